/*
 * Saves the inherited cardUser into the digital player card wallet when the save action in the
 * menu is tapped. The progress bar helpers and cardUser come from CardActivity. On success, a
 * dialog that cannot be cancelled tells the user the card is in the wallet, and its OK button
 * closes the activity. On error, the progress bar is hidden and the wallet's message is shown as a
 * toast.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.state.DigitalPlayerCardWallet
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

class LoginCardActivity : CardActivity() {

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This menu provides the action_save item handled below.
        menuInflater.inflate(R.menu.menu_save_player_card, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item is passed to CardActivity's handling.
        if (item.itemId == R.id.action_save) {
            saveCard()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun saveCard() {
        showProgressBar()
        // The safe call means addCard runs only when PokerAtlasSingleton holds a wallet.
        PokerAtlasSingleton.digitalPlayerCardWallet?.addCard(
            cardUser,
            object : DigitalPlayerCardWallet.CardListener {
                override fun onSuccess(card: CardUser) {
                    hideProgressBar()
                    val builder = AlertDialog.Builder(this@LoginCardActivity)
                    // With cancelling disabled, OK is the only way out of the dialog, and it also
                    // finishes the activity.
                    builder.setCancelable(false)
                    builder.setTitle(getString(R.string.app_slogan))
                    builder.setMessage(getString(R.string.card_now_in_wallet))
                    builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, which ->
                        dialog.dismiss()
                        finish()
                    }

                    val dialog = builder.create()
                    dialog.show()
                }

                override fun onError(errorMessage: String) {
                    hideProgressBar()
                    // The wallet's errorMessage is shown to the user unchanged.
                    Toast.makeText(
                        this@LoginCardActivity,
                        errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
    }
}
