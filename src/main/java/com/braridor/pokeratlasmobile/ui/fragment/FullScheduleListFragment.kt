/*
 * Shows an already-loaded set of tournaments as a date-grouped list, with no filter button or
 * timeline. newInstance stores the tournaments and series as JSON strings in the arguments.
 * onCreate parses them into mTournaments and mSeriesList and clears the arguments, and
 * onSaveInstanceState writes both back. makeTournamentsRequest makes no network call: it groups
 * mTournaments through createTournamentsMap, feeds the map to the adapter and scrolls to the first
 * date not before today.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braridor.pokeratlasmobile.adapter.TournamentsAdapter
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.ui.activity.TournamentDetailsWithVenueImageActivity
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.sort.DateComparator
import com.braridor.pokeratlasmobile.util.sort.TournamentTimeComparator
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class FullScheduleListFragment : TournamentsFragmentBase() {
    /**
     * Both lists start empty and stay that way when the arguments carry no usable JSON.
     */
    private var mTournaments: List<Tournament> = ArrayList<Tournament>()
    private var mSeriesList: List<Series> = ArrayList<Series>()
    companion object {
        @JvmStatic
        fun newInstance(tournaments: List<Tournament>?, seriesList: List<com.braridor.pokeratlasmobile.objects.Series>?): FullScheduleListFragment {
            val fragment = FullScheduleListFragment()
            val args = Bundle()

            // The TypeToken records the element type of the generic list, so the JSON can be read
            // back as Series and Tournament objects.
            val seriesListJson = Gson().toJson(seriesList, object : TypeToken<List<com.braridor.pokeratlasmobile.objects.Series>>() { }.type)
            args.putString("seriesList", seriesListJson)

            val tournamentsJson = Gson().toJson(tournaments, object : TypeToken<List<Tournament>>(){}.type)
            args.putString("tournaments", tournamentsJson)


            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The let also runs when the arguments or the key are missing, with a null value; parsing
        // happens only when Util.isPresent accepts the string.
        arguments?.getString("tournaments").let { serializedObject ->
            if (Util.isPresent(serializedObject)) {
                val listType = object: TypeToken<List<Tournament>>(){}.type
                mTournaments = Gson().fromJson(serializedObject, listType)
            }
        }

        arguments?.getString("seriesList").let { serializedObject ->
            if (Util.isPresent(serializedObject)) {
                val listType = object : TypeToken<List<com.braridor.pokeratlasmobile.objects.Series>>(){ }.type
                mSeriesList = Gson().fromJson<List<com.braridor.pokeratlasmobile.objects.Series>>(serializedObject, listType)
            }
        }

        // Runs after both reads; onSaveInstanceState puts both lists back before the state is
        // saved.
        arguments?.clear()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both lists go back into the arguments so a recreated fragment reads them again.
        arguments?.putString("tournaments", Gson().toJson(mTournaments, object : TypeToken<List<Tournament>>(){}.type))
        arguments?.putString("seriesList", Gson().toJson(mSeriesList, object : TypeToken<List<Series>>(){}.type))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // we want a simple list, so hide the unwanted UI elements
        filterButton.visibility = View.GONE
        mTimeline.visibility = View.GONE
    }

    override fun setAdapter(): TournamentsAdapter {
        return TournamentsAdapter(requireActivity(), mSeriesList, this)
    }

    override fun makeTournamentsRequest() {

        // Resetting mTourneyDetailsList before copying mTournaments keeps repeated calls from
        // adding the same tournaments twice.
        mAdapter.clearAll()
        mTourneyDetailsList.clear()
        mTourneyDetailsList.addAll(mTournaments)

        val map = createTournamentsMap()
        mAdapter.addTournamentsMap(map)
        //Update the vertical RecyclerView with the array list and the map of the tournaments.
        mAdapter.setLastItemMinimum(500)

        // scroll to today
        if (mRecyclerView != null) {
            val keys = mAdapter.dateKeys
            val positions = mAdapter.datePositions
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("US/Pacific")
            var today = Date()
            try {
                // Formatting and reparsing in US/Pacific gives midnight Pacific of the current
                // Pacific date; at 02:00 UTC, when it is still the previous evening in Pacific,
                // today becomes midnight of that previous day.
                today = sdf.parse(sdf.format(today))
            } catch (e: ParseException) {
                // If parsing fails, today keeps the current time, so keys earlier than that moment
                // today are passed over.
                e.printStackTrace();
            } // remove time
            // Takes the first key in dateKeys order that is not before today, and skips the scroll
            // when there is none; datePositions is read as parallel to dateKeys, so the key's
            // index picks the adapter position.
            val todaysKey: Date? = keys.firstOrNull { it >= today }
            todaysKey?.let { mRecyclerView.scrollToPosition(positions.get(keys.indexOf(it))) }
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false)
        }
    }

    /**
     * Drops tournaments whose startTimeServer does not parse with this pattern. The TreeMap uses
     * DateComparator for both lookups and ordering, so it decides which start times share a key.
     */
    override fun createTournamentsMap(): TreeMap<Date, List<Tournament>> {
        // Create a DateComparator, map each tournament to its start date, and sort the map's keys.
        val map: TreeMap<Date, List<Tournament>> = TreeMap(DateComparator())

        for (tournament: Tournament in mTourneyDetailsList) {
            val startDate: Date? = DateUtil.dateFromString(tournament.startTimeServer, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            if (startDate != null) {
                if (map.containsKey(startDate)) {
                    // Copies the stored list, appends and stores an immutable copy back; a key
                    // that held [A] then holds [A, B].
                    var savedTourneys = map.get(startDate)?.toMutableList() ?: ArrayList()
                    savedTourneys.add(tournament)
                    map.put(startDate, savedTourneys.toList())
                } else {
                    val newTourneys = arrayListOf(tournament)
                    map.put(startDate, newTourneys)
                }
            }
        }

        // Sort the tournaments for each key (each value in the map) by their time, earliest first.
        for (tourneyList: List<Tournament> in map.values) {
            // The sort works in place, so the lists already in the map are reordered without being
            // put back.
            Collections.sort(tourneyList, TournamentTimeComparator())
        }
        return map
    }

    override fun nextActivityIntent(): Intent {
        return Intent(getActivity(), TournamentDetailsWithVenueImageActivity::class.java)
    }

    override fun onPaywallResult(result: PaywallResult) {}

}
