/*
 * Lists the user's tournament purchases 20 per page, filtered by status through four toggle
 * buttons. onCreate binds the views, then starts the first fetch. TournamentsManager reports back
 * to this activity through onFinished or onError. The adapter calls onLastItemVisible to load the
 * next page and onItemSelected to open a receipt. pageNumber and selectedStatusFilter are shared
 * between these paths: a filter change resets the page to 1 and clears the list before fetching
 * again.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.TournamentPurchasesAdapter
import com.braridor.pokeratlasmobile.network.OTRManager
import com.braridor.pokeratlasmobile.network.TournamentsManager
import com.braridor.pokeratlasmobile.objects.TournamentPurchase
import com.braridor.pokeratlasmobile.objects.enums.TournamentPurchaseStatusFilter
import com.braridor.pokeratlasmobile.objects.response.TournamentPurchaseResponse
import com.braridor.pokeratlasmobile.util.Util

class TournamentPurchasesActivity :
    AppCompatActivity(), TournamentPurchasesAdapter.Listener,
    TournamentsManager.RequestListener<TournamentPurchaseResponse> {

    /**
     * Assigned in setupView, which must run before any fetch, because fetching touches progressBar
     * and emptyMessage.
     */
    lateinit var progressBar: ProgressBar
    lateinit var emptyMessage: TextView
    lateinit var availableFilterButton: Button
    lateinit var usedFilterButton: Button
    lateinit var voidedFilterButton: Button
    lateinit var allFilterButton: Button
    private var adapter: TournamentPurchasesAdapter? = null
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page has been
     * added.
     */
    private var pageNumber = 1
    /**
     * Starts at AVAILABLE to match the available button, which setupView marks as selected.
     */
    private var selectedStatusFilter = TournamentPurchaseStatusFilter.AVAILABLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tournament_purchases)

        // Order matters: the views must be bound and the adapter created before the fetch, whose
        // callback uses both.
        setupView()
        setupToolbar()
        setupRecyclerView()

        fetchTournamentPurchases()
    }

    private fun setupView() {
        progressBar = findViewById(R.id.activity_tournament_purchase_progressBar)
        emptyMessage =
            findViewById(R.id.activity_tournament_purchase_empty_message)

        availableFilterButton =
            findViewById(R.id.activity_tournament_purchase_button_filter_available)
        usedFilterButton = findViewById(R.id.activity_tournament_purchase_button_filter_used)
        voidedFilterButton = findViewById(R.id.activity_tournament_purchase_button_filter_voided)
        allFilterButton = findViewById(R.id.activity_tournament_purchase_button_filter_all)

        // Preselected to agree with the default selectedStatusFilter.
        availableFilterButton.isSelected = true
        availableFilterButton.setOnClickListener {
            onSelectedFilterChange(TournamentPurchaseStatusFilter.AVAILABLE)
        }
        usedFilterButton.setOnClickListener {
            onSelectedFilterChange(TournamentPurchaseStatusFilter.USED)
        }
        voidedFilterButton.setOnClickListener {
            onSelectedFilterChange(TournamentPurchaseStatusFilter.VOIDED)
        }
        allFilterButton.setOnClickListener {
            onSelectedFilterChange(TournamentPurchaseStatusFilter.ALL)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.activity_tournament_purchase_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        adapter = TournamentPurchasesAdapter(this)
        val recyclerView: RecyclerView =
            findViewById(R.id.activity_tournament_purchase_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun fetchTournamentPurchases() {
        emptyMessage.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        // Requests 20 items for the current page, with the filter sent as the lowercased enum
        // name; for example, VOIDED becomes "voided".
        TournamentsManager.getTournamentPurchases(
            pageNumber,
            20,
            selectedStatusFilter.name.lowercase(),
            this
        )
    }

    private fun onSelectedFilterChange(statusFilter: TournamentPurchaseStatusFilter) {
        // Tapping the filter already in use does nothing, so the list is neither cleared nor
        // reloaded.
        if (statusFilter == selectedStatusFilter) return

        // Each branch leaves exactly one of the four buttons selected.
        when (statusFilter) {
            TournamentPurchaseStatusFilter.ALL -> {
                allFilterButton.isSelected = true
                availableFilterButton.isSelected = false
                usedFilterButton.isSelected = false
                voidedFilterButton.isSelected = false
            }

            TournamentPurchaseStatusFilter.AVAILABLE -> {
                availableFilterButton.isSelected = true
                allFilterButton.isSelected = false
                usedFilterButton.isSelected = false
                voidedFilterButton.isSelected = false
            }

            TournamentPurchaseStatusFilter.USED -> {
                usedFilterButton.isSelected = true
                availableFilterButton.isSelected = false
                allFilterButton.isSelected = false
                voidedFilterButton.isSelected = false
            }

            TournamentPurchaseStatusFilter.VOIDED -> {
                voidedFilterButton.isSelected = true
                usedFilterButton.isSelected = false
                availableFilterButton.isSelected = false
                allFilterButton.isSelected = false
            }
        }
        // The filter, page and list are reset before fetching, so results for the new filter start
        // at page 1 rather than being appended to the old list.
        selectedStatusFilter = statusFilter
        pageNumber = 1
        adapter?.clear()
        fetchTournamentPurchases()
    }

    override fun onFinished(responseObject: TournamentPurchaseResponse?, page: Int) {
        progressBar.visibility = View.GONE
        // A null or empty response leaves pageNumber unchanged, so the next fetch asks for the
        // same page again; the empty message shows only when nothing was listed before.
        if (responseObject == null || !Util.isPresent(responseObject.purchases)) {
            if (pageNumber == 1) emptyMessage.visibility = View.VISIBLE
            return
        }
        emptyMessage.visibility = View.GONE
        // The second argument is pageNumber * 20, e.g. 40 on page 2.
        adapter?.addPurchases(responseObject.purchases ?: listOf(), pageNumber * 20)
        pageNumber++
    }

    /**
     * Only the spinner is hidden and no message is shown; pageNumber is unchanged, so the next
     * scroll to the end asks for the same page again.
     */
    override fun onError(errorMessage: String?) {
        progressBar.visibility = View.GONE
    }

    /**
     * Each call fetches whatever page pageNumber currently holds.
     */
    override fun onLastItemVisible(position: Int) {
        fetchTournamentPurchases()
    }

    override fun onItemSelected(item: TournamentPurchase) {
        // The receipt URL is built from the purchase's slug, receipt id and perm id, then opened
        // in the portrait web view with the isPokerAtlasRequest flag set.
        val url = OTRManager.getReceiptUrl(
            item.tournamentSlug,
            item.receiptId,
            item.permId
        )
        val intent = Intent(this, PokerAtlasWebViewPortrait::class.java)
        intent.putExtra("url", url)
        intent.putExtra("isPokerAtlasRequest", true)
        startActivity(intent)
    }
}
