/*
 * Builds a full-screen dialog listing a live tournament's chip counts, starting from the counts it
 * already holds. When the tournament has a tcId, a scroll listener fetches further pages through
 * LiveTournamentsManager and appends them to ChipCountsAdapter. Its loading and exhausted flags
 * allow only one request at a time. Fetching stops once a page comes back empty or the adapter
 * holds liveChipCountsTotal counts. The window is sized after show, and a screen view is logged
 * when the venue is known.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.adapter.ChipCountsAdapter
import com.braridor.pokeratlasmobile.databinding.ChipCountsDialogBinding
import com.braridor.pokeratlasmobile.network.LiveTournamentsManager
import com.braridor.pokeratlasmobile.objects.LiveTournament
import com.braridor.pokeratlasmobile.objects.response.LiveTournamentChipsResponse
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import java.util.Date

object LiveChipCountsDialog {

    /**
     * Shows the tournament's chip counts. The counts it carries are the first page; the next pages
     * load from the server as the list is scrolled to its end, until the total is reached.
     */
    @JvmStatic
    fun display(activity: Activity, liveTournament: LiveTournament) {
        // Without chip counts, no dialog is shown. The !! below relies on this early return.
        if (!Util.isPresent(liveTournament.liveChipCounts)) return
        val firstPage = liveTournament.liveChipCounts!!

        val binding = ChipCountsDialogBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.chipCountsCloseImage.setOnClickListener {
            dialog.dismiss()
        }

        binding.chipCountsGameText.text = liveTournament.name
        liveTournament.venue?.let { venue ->
            binding.chipCountsVenueText.text = venue.name
        }

        // The list's time falls back to now when the tournament gives no update time.
        val adapter = ChipCountsAdapter(activity, firstPage, liveTournament.getUpdatedAtTime() ?: Date())
        val layoutManager = LinearLayoutManager(activity)
        binding.chipCountsRecyclerView.layoutManager = layoutManager
        binding.chipCountsRecyclerView.adapter = adapter

        // Without tcId no further pages can be requested, so only the first page is shown.
        val tcId = liveTournament.tcId
        if (tcId != null) {
            binding.chipCountsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var loading = false
                private var exhausted = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (loading || exhausted || adapter.getChipCountsSize() >= liveTournament.liveChipCountsTotal) return
                    // Fetches only once the last row the adapter reports is on screen.
                    if (layoutManager.findLastVisibleItemPosition() < adapter.lastItemPosition) return
                    loading = true
                    adapter.startLoading()
                    // Pages are as long as the first one, so the next page follows the counts shown.
                    val perPage = firstPage.size
                    // Example: with a first page of 20 and 40 counts shown, this asks for page 40
                    // / 20 + 1 = 3, with 20 per page.
                    val nextPage = adapter.getChipCountsSize() / perPage + 1
                    LiveTournamentsManager.getLiveTournamentChips(tcId, nextPage, perPage,
                        object : LiveTournamentsManager.RequestListener<LiveTournamentChipsResponse> {
                            override fun onFinished(data: LiveTournamentChipsResponse?) {
                                val counts = data?.liveChipCounts.orEmpty()
                                // An empty page ends paging for good, even when the total has not
                                // been reached.
                                exhausted = counts.isEmpty()
                                adapter.appendLiveChipCounts(counts)
                                loading = false
                            }

                            override fun onError(message: String?) {
                                // A failed load appends nothing and leaves exhausted unset, so the
                                // next scroll to the end tries again.
                                adapter.appendLiveChipCounts(emptyList())
                                loading = false
                            }
                        })
                }
            })
        }

        dialog.show()

        dialog.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.white)
        }

        // Logged only when the tournament has a venue, under a name built from its short name.
        liveTournament.venue?.let { venue ->
            FirebaseAnalyticsHelper.logScreenView(activity, "${venue.shortName}-ChipCounts")
        }
    }
}
