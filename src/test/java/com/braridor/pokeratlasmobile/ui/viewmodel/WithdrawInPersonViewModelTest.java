/*
 * Checks the confirm-amount rule of WithdrawInPersonViewModel. A helper builds a model, selects a
 * venue account with the given balance, enters an amount and reads whether the confirm button is
 * enabled.
 */
package com.braridor.pokeratlasmobile.ui.viewmodel;

import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WithdrawInPersonViewModelTest {

    /**
     * Each call builds a new model, so no state carries from one case to the next. The balance
     * goes in as the last constructor argument.
     */
    private static boolean accepted(double balance, String amount) {
        WithdrawInPersonViewModel model = new WithdrawInPersonViewModel();
        model.selectProperty(new VenueAccountResponse(1, "Pat", "Rivera", "7001234", 101, "Desert Star", null,
                null, null, 1, balance));
        model.onClaimAmountChanged(new BigDecimal(amount));
        return model.isConfirmAmountButtonEnabled().getValue();
    }

    @Test
    public void amountMustBeAboveZeroAndBelowTheBalance() {
        // Zero is rejected, while one cent and the balance minus a cent pass. The full 12.34 is
        // rejected, so the amount must stay strictly below the balance.
        assertEquals(false, accepted(12.34, "0.00"));
        assertEquals(true, accepted(12.34, "0.01"));
        assertEquals(true, accepted(12.34, "12.33"));
        assertEquals(false, accepted(12.34, "12.34"));
        // 0.1 as a double is not exactly a tenth; these cases pin that 0.10 still counts as equal
        // to the balance and 0.09 as below it.
        assertEquals(false, accepted(0.1, "0.10"));
        assertEquals(true, accepted(0.1, "0.09"));
        assertEquals(false, accepted(42.5, "42.51"));
    }
}
