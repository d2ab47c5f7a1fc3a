/*
 * Takes the PIN typed for one player card and opens that card's details in the poker room screen.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.DialogInterface
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.ui.util.PINInputDialog

class PlayerCardPinListener(
        private val activity: PokerRoomActivity,
        private val cardUser: CardUser) : PINInputDialog.Listener {

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onOk(dialog: DialogInterface, pin: String) {
        // Trimming makes whitespace-only input blank, so it closes the dialog without opening
        // anything.
        if (pin.trim { it <= ' ' }.isBlank()) {
            dialog.dismiss()
        } else {
            activity.showCardDetails(cardUser, pin)
        }
    }
}
