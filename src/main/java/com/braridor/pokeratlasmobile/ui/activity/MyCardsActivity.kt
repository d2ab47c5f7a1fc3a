/*
 * Shows the user's player cards in a two-column grid and sends each tap to card details, the
 * PokerAtlas ID screen or the bankroll web view. When OTR mode is on, setupWallet first fetches
 * the wallet from WalletManager; its success and error callbacks both rebuild the adapter and then
 * load cards. With OTR mode off, the fetch is skipped. setupCards asks the digital player card
 * wallet for cards, puts a PAID entry first and, in OTR mode, a BANKROLL entry second, then hands
 * the list to the adapter. The fields mWallet, shouldShowAdapterWithoutWallet and isOTREnabled are
 * shared between these steps and decide whether the grid is built at all.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.MyCardsAdapter
import com.braridor.pokeratlasmobile.network.WalletManager
import com.braridor.pokeratlasmobile.objects.CardListType
import com.braridor.pokeratlasmobile.objects.CardListViewModel
import com.braridor.pokeratlasmobile.objects.CardUser
import com.braridor.pokeratlasmobile.objects.Wallet
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse
import com.braridor.pokeratlasmobile.state.DigitalPlayerCardWallet
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CameraPermissionUtil
import com.braridor.pokeratlasmobile.ui.util.PINInputDialog

/**
 * Registers itself as the adapter's Listener, so card taps arrive in onCardClick.
 */
class MyCardsActivity : AppCompatActivity(), MyCardsAdapter.Listener {

    /**
     * Stays null until the wallet request answers with a wallet. It is also null when that request
     * fails or OTR mode is off, and openWallet then takes the create path.
     */
    private var mWallet: Wallet? = null
    private lateinit var adapter: MyCardsAdapter
    private val cardsList = mutableListOf<CardListViewModel>()
    private val loader: ProgressBar by lazy { findViewById(R.id.my_cards_progressBar) }
    private val emptyWalletNotice: View by lazy { findViewById(R.id.my_cards_no_cards_view) }
    /**
     * Read from PokerAtlasApp.hasOTRMode when the activity is constructed and again in each
     * onResume, so a mode change made while the screen was paused takes effect on return.
     */
    var isOTREnabled: Boolean

    private fun isOTREnabledFlag(): Boolean {
        return PokerAtlasApp.hasOTRMode
    }

    /**
     * Allows the grid and card list to be built without a wallet. It is set true when OTR mode is
     * off or the wallet request fails, and false once a wallet response arrives.
     */
    private var shouldShowAdapterWithoutWallet = false

    private fun updateIsOTRFlag() {
        isOTREnabled = isOTREnabledFlag()
    }

    init {
        isOTREnabled = isOTREnabledFlag()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_cards)
        setupWallet()
        setupToolbar()
    }

    private fun setupWallet() {
        if (!isOTREnabled)
        {
            shouldShowAdapterWithoutWallet = true
            setupRecyclerView()
            setupCards()
            return
        }
        WalletManager.getWallet(object : WalletManager.RequestListener<ShowWalletResponse> {
            override fun onFinished(responseObject: ShowWalletResponse?) {
                mWallet = responseObject?.wallet
                shouldShowAdapterWithoutWallet = false
                setupRecyclerView()
                setupCards()
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                super.onError(errorMessage, errorCode)
                shouldShowAdapterWithoutWallet = true
                setupRecyclerView()
                setupCards()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so on first launch the wallet fetch starts
        // twice. This setupCards call only does work when an earlier pass already set a wallet or
        // the no-wallet flag. In OTR mode on first launch neither is set yet, so cards wait for
        // the wallet callback.
        setupCards()
        // Refreshed before setupWallet so that the OTR branch it chooses matches the current mode.
        updateIsOTRFlag()
        setupWallet()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.my_cards_toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        // Uses the same gate as setupCards: with OTR on and no wallet answer yet, nothing is
        // built. Otherwise each call replaces any earlier adapter with a fresh one that carries
        // the current, possibly null, mWallet.
        if (mWallet == null && !shouldShowAdapterWithoutWallet)
        {
            return
        }
        adapter = MyCardsAdapter(this, this, mWallet)
        val recyclerView: RecyclerView = findViewById(R.id.my_cards_recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter
    }

    private fun showProgressBar() {
        loader.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        loader.visibility = View.GONE
    }

    private fun cardTypeExists(cardType: CardListType): Boolean {
        return cardsList.any { it.type == cardType }
    }

    /**
     * Only the fixed PAID and BANKROLL entries go through this type check. Fetched cards are added
     * directly, so repeats among them are not filtered.
     */
    private fun addCardToList(card: CardListViewModel) {
        if (!cardTypeExists(card.type)) {
            cardsList.add(card)
        }
    }

    private fun setupCards() {
        // Every path that makes this condition pass calls setupRecyclerView first, so the lateinit
        // adapter has been assigned by the time onSuccess uses it.
        if (mWallet == null && !shouldShowAdapterWithoutWallet)
        {
            return
        }
        showProgressBar()

        PokerAtlasSingleton.digitalPlayerCardWallet?.getCards(object : DigitalPlayerCardWallet.CardsListener {
            override fun onSuccess(cards: List<CardUser>) {
                // Cleared on every answer so overlapping calls from onResume and setupWallet don't
                // stack entries.
                cardsList.clear()
                // Grid order is PAID first, then BANKROLL in OTR mode, then the fetched cards in
                // the order received. Because PAID is always added after the clear, the list holds
                // at least one entry from here on.
                addCardToList(CardListViewModel(CardListType.PAID))
                if (isOTREnabled) {
                    addCardToList(CardListViewModel(CardListType.BANKROLL))
                }
                cardsList.addAll(cards.map { CardListViewModel(it) })

                hideProgressBar()
                adapter.updateCards(cardsList)
                emptyWalletNotice.visibility = if (cardsList.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Leaves cardsList and the adapter as they were after any earlier success.
            override fun onError(errorMessage: String) {
                hideProgressBar()
                Toast.makeText(this@MyCardsActivity, errorMessage, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onCardClick(card: CardListViewModel) {
        // Entries with a local CardUser open card details. Entries without one are the fixed PAID
        // or BANKROLL tiles, routed by their type.
        val cardUser = card.localCard
        if (cardUser != null) {
            // A PIN stored for the card's venue skips the prompt, but only when the card also has
            // a playerId. Otherwise the user has to type a PIN.
            val sharedPin = cardUser.venueId?.let { PokerAtlasSingleton.getPinFor(it) }
            if (cardUser.playerId != null && sharedPin != null) {
                showCardDetails(cardUser, sharedPin)
            } else {
                val venue = cardUser.venue
                // When venue is null, the formatted title receives a null short name.
                val title = getString(R.string.title_pin_for, venue?.shortName)
                PINInputDialog.display(this, title, object: PINInputDialog.Listener {
                    override fun onOk(dialog: DialogInterface, pin: String) {
                        // An empty or whitespace-only entry just closes the dialog without opening
                        // details.
                        if (pin.trim().isBlank()) {
                            dialog.dismiss()
                        } else {
                            showCardDetails(cardUser, pin)
                        }
                    }

                    override fun onCancel(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                })
            }
        }
        else if (card.type == CardListType.PAID)
        {
            showPokerAtlasIdDetails()
        }
        else if (card.type == CardListType.BANKROLL)
        {
            openWallet()
        }
    }

    private fun showPokerAtlasIdDetails() {
        Intent(this, PokerAtlasIdActivity::class.java).apply {
            startActivity(this)
        }
    }

    private fun openWallet() {
        // There are three outcomes. A wallet without a processorUuid triggers a fresh wallet
        // fetch, which rebuilds the grid. A wallet with one opens its bankroll page. No wallet at
        // all leads to creating one.
        mWallet?.let { nnmWallet ->
            if (nnmWallet.processorUuid == null)
            {
                setupWallet()
            }
            else {
                val url = WalletManager.getBankrollURL(nnmWallet.processorUuid)
                val intent = Intent(this, PokerAtlasWebViewPortrait::class.java)
                intent.putExtra("url", url)
                intent.putExtra("isPokerAtlasRequest", true)

                this.startActivity(intent)
            }
        } ?:
        run {
            val cameraPermissionUtil = CameraPermissionUtil()
            // Only a result of false stops here; creation goes ahead otherwise.
            if (cameraPermissionUtil.checkCameraPermission(this) == false) {
                return
            }
            createWallet()
        }
    }

    private fun createWallet() {
        val intent = Intent(this@MyCardsActivity, PokerAtlasWebViewPortrait::class.java)
        intent.putExtra("url", WalletManager.getNewBankrollURL())
        intent.putExtra("isPokerAtlasRequest", true);
        startActivity(intent)
    }

    private fun showCardDetails(card: CardUser, pin: String) {
        val intent = Intent(this@MyCardsActivity, PlayerCardActivity::class.java)
        // The CardUser travels as a Gson JSON string under "cardUser", with the PIN beside it
        // under "pin", for PlayerCardActivity to read.
        intent.putExtra("cardUser", Gson().toJson(card, CardUser::class.java))
        intent.putExtra("pin", pin)
        startActivity(intent)
    }
}
