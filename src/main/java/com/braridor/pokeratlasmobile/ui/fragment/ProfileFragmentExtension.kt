/*
 * Opens the portrait web view activity on a wallet bankroll page from ProfileFragment, either to
 * create a new bankroll or to show an existing one by processor UUID, and flags both intents with
 * "isPokerAtlasRequest".
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent

import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPortrait

fun ProfileFragment.createWalletWebview() {
    val newBankrollIntent = Intent(requireContext(), PokerAtlasWebViewPortrait::class.java)
    newBankrollIntent.putExtra("url", WalletManager.getNewBankrollURL())
    newBankrollIntent.putExtra("isPokerAtlasRequest", true)
    startActivity(newBankrollIntent)
}

fun ProfileFragment.openWalletWebview(processorUuid: String) {
    val existingBankrollIntent = Intent(requireContext(), PokerAtlasWebViewPortrait::class.java)
    existingBankrollIntent.putExtra("url", WalletManager.getBankrollURL(processorUuid))
    existingBankrollIntent.putExtra("isPokerAtlasRequest", true)
    // Only the existing-bankroll intent carries the "pan" extra.
    existingBankrollIntent.putExtra("pan", "pan")
    startActivity(existingBankrollIntent)
}
