/*
 * Drives an in-person cash withdrawal: it loads wallet balances, records the chosen property,
 * checks an entered amount against that property's available cash balance, then submits a
 * withdrawal with a PIN. Each of the two network calls moves its own state LiveData to Loading and
 * then to Success or Error, and stores its result in a separate LiveData. createWithdrawRequest
 * reads the selected property and the current amount, so selectProperty and a valid
 * onClaimAmountChanged have to come before it.
 */
package com.braridor.pokeratlasmobile.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.braridor.pokeratlasmobile.network.BankTellerWithdrawalsManager
import com.braridor.pokeratlasmobile.objects.BankTellerWithdrawal
import com.braridor.pokeratlasmobile.objects.response.BankTellerWithdrawalsResponse
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse

import java.math.BigDecimal

class WithdrawInPersonViewModel : ViewModel() {

    val propertyListUIState: MutableLiveData<WithdrawUIState> = MutableLiveData(WithdrawUIState.Idle)
    val withdrawRequestUIState: MutableLiveData<WithdrawUIState> = MutableLiveData(WithdrawUIState.Idle)
    val selectedProperty = MutableLiveData<VenueAccountResponse?>()
    val isConfirmAmountButtonEnabled = MutableLiveData(false)
    val currentWithdrawAmount = MutableLiveData<BigDecimal?>(BigDecimal.ZERO)
    val withdrawal = MutableLiveData<BankTellerWithdrawal?>()
    val bankTellerWithdrawalResponse = MutableLiveData<BankTellerWithdrawalsResponse?>()

    fun selectProperty(property: VenueAccountResponse) {
        selectedProperty.value = property
    }

    /**
     * The amount must be strictly above zero and strictly below the balance, so with a balance of
     * 100 an entry of 100 disables the button. An invalid entry leaves currentWithdrawAmount at
     * its last valid value. With no property selected or a null balance, nothing changes.
     */
    fun onClaimAmountChanged(newValue: BigDecimal) {
        selectedProperty.value?.availableCashBalance?.let {
            if (newValue > BigDecimal.ZERO && newValue < BigDecimal(it.toString())) {
                isConfirmAmountButtonEnabled.value = true
                currentWithdrawAmount.value = newValue
            } else {
                isConfirmAmountButtonEnabled.value = false
            }
        }
    }

    fun fetchWalletBalances() {
        propertyListUIState.value = WithdrawUIState.Loading
        BankTellerWithdrawalsManager.getBalances(
            object : BankTellerWithdrawalsManager.RequestListener<BankTellerWithdrawalsResponse> {
                override fun onFinished(responseObject: BankTellerWithdrawalsResponse) {
                    propertyListUIState.value = WithdrawUIState.Success
                    bankTellerWithdrawalResponse.value = responseObject
                }

                override fun onError(errorMessage: String?) {
                    // A null message becomes an empty string, so Error always holds a non-null
                    // message.
                    propertyListUIState.value = WithdrawUIState.Error(errorMessage.orEmpty())
                }
            }
        )
    }

    fun createWithdrawRequest(pin: String) {
        // Throws if no property is selected, if its venueId is null, or if the amount was cleared
        // by resetWithdrawRequest and no valid amount has been entered since.
        val propertyId = selectedProperty.value!!.venueId!!
        val amount =  currentWithdrawAmount.value!!
        withdrawRequestUIState.value = WithdrawUIState.Loading
        BankTellerWithdrawalsManager.createWithdrawal(
            propertyId,
            pin,
            amount,
            object : BankTellerWithdrawalsManager.RequestListener<BankTellerWithdrawal> {
                override fun onFinished(responseObject: BankTellerWithdrawal) {
                    withdrawRequestUIState.value = WithdrawUIState.Success
                    withdrawal.value = responseObject
                }

                override fun onError(errorMessage: String?) {
                    withdrawRequestUIState.value = WithdrawUIState.Error(errorMessage.orEmpty())
                }
            }
        )
    }

    /**
     * The selected property and both state LiveData keep their values. Because the amount becomes
     * null, a new valid amount must be entered before createWithdrawRequest will work again.
     */
    fun resetWithdrawRequest() {
        currentWithdrawAmount.value = null
        isConfirmAmountButtonEnabled.value = false
        withdrawal.value = null
    }
}
