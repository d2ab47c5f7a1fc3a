/*
 * Shows one digital player card and keeps it current. On creation it asks the wallet in
 * PokerAtlasSingleton for a fresh copy of cardUser using the stored pin. The menu's remove item
 * deletes the card from that wallet after the user confirms. Each wallet call is preceded by
 * showing the progress bar, and its listener hides the bar again on both success and error.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.state.DigitalPlayerCardWallet
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton

import java.lang.ref.WeakReference

class PlayerCardActivity : CardActivity() {
    private var removed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        refreshCard()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_player_card, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_remove) {
            removeCardPrompt()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing without a card or a venue id. A venue marked inactive (false, not null) gets a
     * non-cancelable dialog whose only button removes the card. Otherwise the card is refreshed
     * with the activity's pin, if there is one, and the wallet is asked to save that pin.
     */
    private fun refreshCard() {
        val card = cardUser
        card?.apply {
            venueId?.let {
                if (venueIsActive == false) {
                    AlertDialog.Builder(this@PlayerCardActivity).apply {
                        setCancelable(false)
                        setTitle(getString(R.string.title_bad_beat))
                        setMessage(getString(R.string.digital_player_card_not_available))
                        setPositiveButton(getString(R.string.dialog_ok)) { _, _ -> removeCard() }
                    }.also { it.create().show() }
                } else {
                    this@PlayerCardActivity.pin?.also { refreshCardWithPin(it, savePinToWallet = true) }
                }
            }
        }
    }

    private fun refreshCardWithPin(pin: String, savePinToWallet: Boolean = false) {
        showProgressBar()

        val card = cardUser
        card?.also {
            // The error dialog is built only if the activity behind this weak reference still
            // exists and is neither finishing nor destroyed, so a late callback does not open a
            // dialog on a closed screen.
            val reference = WeakReference<PlayerCardActivity>(this)

            PokerAtlasSingleton.digitalPlayerCardWallet?.getFreshCard(card, pin, savePinToWallet,
                    object : DigitalPlayerCardWallet.CardListener {
                override fun onSuccess(card: CardUser) {
                    hideProgressBar()
                    setupCardData(card)
                }

                override fun onError(errorMessage: String) {
                    hideProgressBar()
                    reference.get()?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            AlertDialog.Builder(it).apply {
                                // Dismissing the error also leaves the screen through
                                // onBackPressed.
                                setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                                    dialog.dismiss()
                                    onBackPressed()
                                }

                                setTitle(R.string.title_bad_beat)
                                setMessage(errorMessage)
                                setCancelable(false)
                            }.also { it.create().show() }
                        }
                    }
                }
            })
        }
    }

    /**
     * With no card there is nothing to remove, so only a toast appears. Otherwise removal waits
     * for the user to confirm in a non-cancelable dialog.
     */
    private fun removeCardPrompt() {
        if (cardUser == null) {
            Toast.makeText(this@PlayerCardActivity, getString(R.string.card_cant_remove),
                    Toast.LENGTH_LONG).show()
        } else {
            AlertDialog.Builder(this@PlayerCardActivity).apply {
                setTitle(getString(R.string.card_remove_from_wallet))
                setMessage(getString(R.string.card_remove_from_wallet_youre_sure))
                setCancelable(false)
                setPositiveButton(getString(R.string.button_remove_card)) { _, _ -> removeCard() }
                setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
            }.also { it.create().show() }
        }
    }

    /**
     * On success the card is marked removed and the activity closes. On failure the wallet's
     * message is shown as a toast and the screen stays open, so the user can try again.
     */
    private fun removeCard() {
        showProgressBar()

        PokerAtlasSingleton.digitalPlayerCardWallet?.removeCard(cardUser,
                object : DigitalPlayerCardWallet.RemoveListener {
            override fun onSuccess() {
                hideProgressBar()
                removed = true
                finish()
            }

            override fun onError(errorMessage: String) {
                hideProgressBar()
                Toast.makeText(this@PlayerCardActivity, errorMessage, Toast.LENGTH_LONG).show()
            }
        })
    }
}
