/*
 * Four states shared by both withdrawal requests; only Error carries a message.
 */
package com.braridor.pokeratlasmobile.ui.viewmodel

sealed class WithdrawUIState {
    object Idle : WithdrawUIState()
    object Loading : WithdrawUIState()
    object Success : WithdrawUIState()
    data class Error(val message: String) : WithdrawUIState()
}
