/*
 * Drives a deal detail screen through two independent LiveData streams, one for loading a deal and
 * one for redeeming it. Each stream moves to Loading, then Success or Error, from ValueTownManager
 * callbacks.
 */
package com.braridor.pokeratlasmobile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braridor.pokeratlasmobile.network.ValueTownManager
import com.braridor.pokeratlasmobile.objects.ValueTownDeal
import com.braridor.pokeratlasmobile.objects.ValueTownRedemption

import kotlinx.coroutines.launch

class ValueTownDetailsViewModel : ViewModel() {
    private val _selectedDeal = MutableLiveData<ViewState<ValueTownDeal>>()
    val selectedDeal: LiveData<ViewState<ValueTownDeal>> = _selectedDeal

    private val _redemption =
        MutableLiveData<ViewState<ValueTownRedemption>>()
    val redemption: LiveData<ViewState<ValueTownRedemption>> =
        _redemption

    fun loadDealDetails(dealId: Int) {
        viewModelScope.launch {
            // Loading is posted before the request so observers can show progress, and an error
            // with a null message becomes an empty string.
            _selectedDeal.value = ViewState.Loading
            ValueTownManager.getDeal(dealId,
                onSuccess = { deal -> _selectedDeal.value = ViewState.Success(deal) },
                onError = { error -> _selectedDeal.value = ViewState.Error(error ?: "")}
            )
        }
    }

    /**
     * Each call starts a fresh redemption request, and the later callback overwrites redemption's
     * value.
     */
    fun redeem(dealId: Int) {
        viewModelScope.launch {
            _redemption.value = ViewState.Loading
            ValueTownManager.redeem(
                dealId = dealId,
                onSuccess = { redemption -> _redemption.value = ViewState.Success(redemption) },
                onError = { error -> _redemption.value = ViewState.Error(error ?: "") },
            )
        }
    }

}
