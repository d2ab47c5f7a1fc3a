/*
 * Loads the deals list filtered by the locations the user selected and exposes it as a ViewState.
 */
package com.braridor.pokeratlasmobile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.braridor.pokeratlasmobile.network.ValueTownManager
import com.braridor.pokeratlasmobile.objects.response.ValueTownDealsResponse

import kotlinx.coroutines.launch

class ValueTownViewModel : ViewModel() {
    private val _deals = MutableLiveData<ViewState<ValueTownDealsResponse>>()
    val deals: LiveData<ViewState<ValueTownDealsResponse>> = _deals

    /**
     * Writing this directly does not reload; only setSelectedLocations triggers loadDeals.
     */
    val selectedLocations = MutableLiveData<List<String>>()

    fun loadDeals() {
        viewModelScope.launch {
            _deals.value = ViewState.Loading
            ValueTownManager.getDeals(
                selectedLocations.value ?: emptyList(),
                onSuccess = { response -> _deals.value = ViewState.Success(response) },
                onError = { error -> _deals.value = ViewState.Error(error ?: "") }
            )
        }
    }

    fun setSelectedLocations(locations: List<String>) {
        selectedLocations.value = locations
        loadDeals()
    }
}
