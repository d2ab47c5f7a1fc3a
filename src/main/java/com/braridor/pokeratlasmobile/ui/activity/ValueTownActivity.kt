/*
 * Shows the Value Town deals screen, or a coming-soon layout when PokerAtlasApp.hasValueTown is
 * false. In the enabled case it wires a featured pager and a deals list to the deals LiveData of
 * ValueTownViewModel, then asks the view model to load; observers switch views on each ViewState
 * and submit lists to the adapters. Location filters go from a dialog to the view model, whose
 * selectedLocations LiveData drives a count badge. Non-pro users on the coming-soon layout get an
 * embedded paywall card, and a purchase or restore from it runs setupView again.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.ValueTownDealsAdapter
import com.braridor.pokeratlasmobile.adapter.ValueTownFeaturedDealsAdapter
import com.braridor.pokeratlasmobile.databinding.ActivityValueTownBinding
import com.braridor.pokeratlasmobile.objects.ValueTownDeal
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.fragment.LocationFilterListDialogFragment
import com.braridor.pokeratlasmobile.ui.fragment.RequirePaywallCardFragment
import com.braridor.pokeratlasmobile.ui.viewmodel.ValueTownViewModel
import com.braridor.pokeratlasmobile.ui.viewmodel.ViewState
import com.braridor.pokeratlasmobile.util.isProUser
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import kotlinx.coroutines.launch

class ValueTownActivity : AppCompatActivity() {

    private lateinit var binding: ActivityValueTownBinding
    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    private val viewModel: ValueTownViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValueTownBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupView()
    }

    /**
     * Sends the toolbar up action through the back dispatcher so any registered back callbacks
     * also apply; returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Runs from onCreate and again after a paywall purchase or restore; each run re-reads the
     * feature flag and, in the disabled branch, the pro status.
     */
    private fun setupView() {
        if (PokerAtlasApp.hasValueTown) {
            binding.layoutComingSoon.root.visibility = View.GONE
            binding.valueTownContainer.visibility = View.VISIBLE
            setupValueTown()
            // The observers are registered in setupValueTown before the load is requested.
            viewModel.loadDeals()
        } else {
            binding.layoutComingSoon.root.visibility = View.VISIBLE
            binding.valueTownContainer.visibility = View.GONE
            // Pro users on the disabled path see only the coming-soon message, with no paywall
            // card.
            if (!isProUser()) {
                binding.layoutComingSoon.valueTownRequiredPaywallCard.visibility = View.VISIBLE
                setupUpgradeToProCard()
            }
        }
    }

    private fun setupValueTown() {
        val featuredAdapter = ValueTownFeaturedDealsAdapter(
            onClick = { deal ->
                goToDetails(deal)
            }
        )
        val dealsAdapter = ValueTownDealsAdapter(
            onSelected = { deal ->
                goToDetails(deal)
            }
        )

        binding.featuredViewPager.adapter = featuredAdapter
        // The tab configuration callback is empty, so the tabs carry no text and act as page
        // indicators, one per featured page.
        TabLayoutMediator(binding.featuredTabLayout, binding.featuredViewPager) { _, _ ->
        }.attach()

        binding.dealsList.layoutManager = LinearLayoutManager(this)
        binding.dealsList.adapter = dealsAdapter

        viewModel.deals.observe(this) { state ->
            when (state) {
                is ViewState.Idle -> {
                }
                is ViewState.Loading -> {
                    // Loading hides the container that setupView made visible, until a result
                    // arrives.
                    binding.valueTownContainer.visibility = View.GONE
                    binding.emptyMessageDeals.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is ViewState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    // A null deals list counts as empty, so deals = null shows the empty message.
                    if (state.data.deals.orEmpty().isEmpty()) {
                        binding.valueTownContainer.visibility = View.GONE
                        binding.emptyMessageDeals.visibility = View.VISIBLE
                    } else {
                        binding.emptyMessageDeals.visibility = View.GONE
                        binding.valueTownContainer.visibility = View.VISIBLE
                        dealsAdapter.submitList(state.data.deals)
                    }
                    // Featured deals are submitted in both branches, even when the regular list is
                    // empty.
                    featuredAdapter.submitList(state.data.featured)
                }
                is ViewState.Error -> {
                    // Errors reuse the empty-deals message.
                    binding.progressBar.visibility = View.GONE
                    binding.valueTownContainer.visibility = View.GONE
                    binding.emptyMessageDeals.visibility = View.VISIBLE
                }
            }
        }

        // Update location badge count when selected locations change
        viewModel.selectedLocations.observe(this) { locations ->
            if (locations.isEmpty()) {
                binding.selectedLocationsCountContainer.visibility = View.GONE
            } else {
                binding.selectedLocationsCountContainer.visibility = View.VISIBLE
                // The badge shows the selection count; for example, three selected locations
                // display "3".
                binding.selectedLocationCountText.text = locations.size.toString()
            }
        }

        // Set up the location button click listener
        binding.locationButton.setOnClickListener {
            // The dialog starts from the current selection, or from an empty list if the LiveData
            // has no value yet. Applying pushes the new selection to the view model, which updates
            // the badge through the observer above.
            LocationFilterListDialogFragment(
                initialFilters = viewModel.selectedLocations.value ?: emptyList(),
                onApply = { selected ->
                    viewModel.setSelectedLocations(selected)
                }
            ).show(supportFragmentManager, "LocationBottomSheet")
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.valueTownToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The icon exists only after the up button is enabled, so this tint must follow
        // setDisplayHomeAsUpEnabled; the safe call skips it if there is no icon.
        binding.valueTownToolbar.navigationIcon?.setTint(
            ContextCompat.getColor(this, R.color.white)
        )
    }

    private fun setupUpgradeToProCard() {
        val paywall = RequirePaywallCardFragment.newInstance(
            buttonText = getString(R.string.required_paywall_value_town_text)
        )
        // replace swaps any card already in the container, so repeated calls do not stack cards.
        supportFragmentManager.beginTransaction()
            .replace(R.id.value_town_required_paywall_card, paywall)
            .commit()
        observePaywallResult(paywall)
    }

    private fun goToDetails(deal: ValueTownDeal) {
        ValueTownDetailActivity.launchActivity(
            this,
            deal
        )
    }

    /**
     * repeatOnLifecycle collects only while the activity is at least STARTED: it cancels on stop
     * and restarts on start, and lifecycleScope ends it on destroy. Only Purchased or Restored
     * rerun setupView; all other results are ignored.
     */
    private fun observePaywallResult(paywall: RequirePaywallCardFragment) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                paywall.paywallResult.collect {
                    when (it) {
                        is PaywallResult.Purchased,
                        is PaywallResult.Restored
                                -> this@ValueTownActivity.setupView()
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }
}
