/*
 * Shows one deal that arrives as JSON in the launching Intent, then refreshes it and handles
 * redemption through a view model. onCreate decodes the deal, renders it at once, then asks the
 * view model to reload it by id. Two LiveData observers drive the progress bar and the buttons: a
 * successful reload re-renders the deal, and a successful redemption is handled according to its
 * type. Pro status decides whether the redeem button or the get-pro button is shown, and a
 * purchase or restore from the paywall makes that choice again.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.ActivityValueTownDetailBinding
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.braridor.pokeratlasmobile.objects.ValueTownDeal
import com.braridor.pokeratlasmobile.objects.ValueTownRedemption
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.fragment.BasicBottomSheetFragment
import com.braridor.pokeratlasmobile.ui.viewmodel.ValueTownDetailsViewModel
import com.braridor.pokeratlasmobile.ui.viewmodel.ViewState
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.isProUser
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult

class ValueTownDetailActivity : AppCompatActivity(), PaywallManager.Listener {
    /**
     * Holds the decoded deal, which each successful reload replaces; it stays null when the extra
     * is missing, and then nothing is rendered or wired.
     */
    private var deal: ValueTownDeal? = null
    private val viewModel: ValueTownDetailsViewModel by viewModels()
    private lateinit var binding: ActivityValueTownDetailBinding
    private var paywallManager: PaywallManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValueTownDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dealJson = intent.getStringExtra(DEAL_JSON)
        deal = Gson().fromJson(dealJson, ValueTownDeal::class.java)
        setupToolbar()
        setupRedeemButton()
        setupObservers()
        // Renders the Intent's copy right away, so the screen is filled before the reload
        // finishes; no reload starts when the deal has no id.
        showDealDetails()
        deal?.id?.let { viewModel.loadDealDetails(it) }
        // The paywall manager is created after the click listeners are set, which is why those
        // listeners reach it with a null-safe call.
        this.paywallManager = PaywallManager(this, this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.valueTownToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.valueTownToolbar.navigationIcon?.setTint(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
    }

    /**
     * Makes the initial choice by pro status, so exactly one of the two buttons is visible.
     */
    private fun setupRedeemButton() {
        if (isProUser()) {
            binding.redeemButton.visibility = View.VISIBLE
            binding.includedProButton.btnGetPro.visibility = View.GONE
        } else {
            binding.redeemButton.visibility = View.GONE
            binding.includedProButton.btnGetPro.visibility = View.VISIBLE
        }
    }

    /**
     * The flag shows or hides whichever button pro status selects, and the other button stays
     * gone; for example, a non-pro user with visible=true sees the get-pro button and no redeem
     * button.
     */
    private fun setRedeemButtonVisibility(visible: Boolean) {
        if (isProUser()) {
            binding.redeemButton.visibility = if (!visible) View.GONE else View.VISIBLE
            binding.includedProButton.btnGetPro.visibility = View.GONE
        } else {
            binding.redeemButton.visibility = View.GONE
            binding.includedProButton.btnGetPro.visibility = if (!visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Both observers share the progress bar and the buttons. Loading and error hide the active
     * button, so after an error it stays hidden until a later success.
     */
    private fun setupObservers() {
        viewModel.selectedDeal.observe(this) { state: ViewState<ValueTownDeal> ->
            when (state) {
                ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    setRedeemButtonVisibility(false)
                }

                is ViewState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    setRedeemButtonVisibility(false)
                }
                is ViewState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    setRedeemButtonVisibility(true)
                    // Swapping the deal before re-rendering makes the listeners registered in
                    // showDealDetails capture the refreshed data.
                    deal = state.data
                    showDealDetails()
                }

                ViewState.Idle -> {}
            }
        }
        viewModel.redemption.observe(this) { state: ViewState<ValueTownRedemption> ->
            when (state) {
                ViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    setRedeemButtonVisibility(false)
                }

                is ViewState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    setRedeemButtonVisibility(false)
                }

                is ViewState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    setRedeemButtonVisibility(true)
                    // The button is shown again before redeem runs; for the code type, redeem then
                    // hides it.
                    redeem(state.data)
                }

                ViewState.Idle -> {}
            }
        }
    }

    private fun showDealDetails() {
        // When the deal is null, no fields are filled and neither button gets a click listener.
        deal?.let { deal ->
            deal.image?.url?.let { url ->
                binding.dealImageview.visibility = View.VISIBLE
                PokerAtlasApp.glide(url)
                    .into(binding.dealImageview)
            } ?: run {
                binding.dealImageview.visibility = View.GONE
            }

            binding.includedDealCard.dealTitle.text = deal.title
            binding.includedDealCard.dealDesc.text = deal.details
            binding.includedDealCard.partnerName.text = deal.partner?.name
            PokerAtlasApp.glide(deal.partner?.image?.url)
                .into(binding.includedDealCard.partnerImage)
            // The expiry label is set only when the end date parses; otherwise it keeps its layout
            // text.
            deal.endDate?.let { endDate ->
                DateUtil.fromISO8601Date(endDate)?.let { date ->
                    binding.includedDealCard.expiresAt.text = binding.root.context.getString(
                        R.string.expires_at,
                        DateUtil.formattedDateTime(date, "MM/dd/yy", false, false)
                    )
                }
            }
            deal.partner?.externalLink?.let { url ->
                binding.partnerLinkContainer.visibility = View.VISIBLE
                // Uses the partner's own link text when present; otherwise it formats a default
                // string with the partner name, which may itself be null.
                val partnerHyperlink =
                    deal.partner?.externalLinkText ?: getString(
                        R.string.visit_partner_website,
                        deal.partner?.name
                    )
                binding.partnerLinkTextview.text = partnerHyperlink
                binding.partnerLinkTextview.setOnClickListener { launchWebView(url) }
            } ?: run {
                binding.partnerLinkContainer.visibility = View.GONE
            }
            // The call-out container is hidden for every deal.
            binding.includedDealCard.callOutContainer.visibility = View.GONE
            deal.terms?.let { terms ->
                binding.includedDealCard.termsDivider.visibility = View.VISIBLE
                binding.includedDealCard.termsTextview.visibility = View.VISIBLE
                binding.includedDealCard.termsTextview.setOnClickListener { showTerms(terms) }
            } ?: run {
                binding.includedDealCard.termsDivider.visibility = View.GONE
                binding.includedDealCard.termsTextview.visibility = View.GONE
            }
            // A null or empty label leaves the button's existing text in place.
            deal.redeemLabel?.let {
                if (it.isNotEmpty()) {
                    binding.redeemButton.text = it
                }
            }
            binding.includedProButton.btnGetPro.setOnClickListener {
                paywallManager?.launchPaywallIfNeeded()
            }
            binding.redeemButton.setOnClickListener {
                // Pro status is checked at click time rather than at render time, so a user
                // without pro is sent to the paywall. A deal with no id makes the click do
                // nothing.
                isProUser().let {
                    if (it) {
                        deal.id?.let { dealId ->
                            viewModel.redeem(dealId)
                        }
                    } else {
                        paywallManager?.launchPaywallIfNeeded()
                    }
                }
            }
        }
    }

    private fun showTerms(content: String) {
        val fragment = BasicBottomSheetFragment(getString(R.string.terms_of_service), content)
        fragment.show(supportFragmentManager, "termsSheetFragment")
    }

    private fun showHowToRedeem(content: String) {
        val fragment = BasicBottomSheetFragment(getString(R.string.how_to_redeem), content)
        fragment.show(supportFragmentManager, "redeemSheetFragment")
    }

    /**
     * Any type other than the three listed does nothing. A null instructions or value field is
     * passed on as an empty string.
     */
    private fun redeem(response: ValueTownRedemption) {
        when (response.type) {
            "instructions" -> response.instructions.let { instructions -> showHowToRedeem(instructions ?: "") }
            "link" -> response.value.let { url -> launchWebView(url ?: "") }
            "code" -> response.value.let { value ->
                showCode(value ?: "")
                // Hides the redeem button once a code is on screen; a later success state from
                // either observer would show it again.
                binding.redeemButton.visibility = View.GONE
            }
        }
    }

    private fun showCode(code: String) {
        binding.couponContainer.visibility = View.VISIBLE
        binding.couponTextview.text = code
        // A tap copies the code to the clipboard as plain text, with no visible confirmation.
        binding.couponTextview.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copied_text", code)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Opens the URL in the in-app portrait web view with the open-in-browser option enabled; an
     * empty URL from redeem is passed through unchanged.
     */
    private fun launchWebView(url: String) {
        val intent = Intent(this, PokerAtlasWebViewPortrait::class.java)
        intent.putExtra("url", url)
        intent.putExtra("showOpenInBrowser", true)
        intent.putExtra("isPokerAtlasRequest", true)
        startActivity(intent)
    }

    override fun onPaywallResult(result: PaywallResult) {
        // Only a purchase or a restore re-runs the button choice; any other result leaves the
        // buttons as they are.
        if (result is PaywallResult.Purchased || result is PaywallResult.Restored) {
            setupRedeemButton()
        }
    }

    companion object {
        /**
         * The extra key that launchActivity writes and onCreate reads; both sides serialize with
         * the same ValueTownDeal class, so the JSON round-trips.
         */
        const val DEAL_JSON = "deal_json"

        @JvmStatic
        fun launchActivity(context: Context, deal: ValueTownDeal) {
            val intent = Intent(context, ValueTownDetailActivity::class.java)
            // Serializes the whole deal into the Intent, so the detail screen can render it before
            // any network reload.
            intent.putExtra(DEAL_JSON, Gson().toJson(deal, ValueTownDeal::class.java))
            context.startActivity(intent)
        }
    }
}
