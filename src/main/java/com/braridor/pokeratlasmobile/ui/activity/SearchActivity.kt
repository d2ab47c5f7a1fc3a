/*
 * Runs a search screen. Typing in the toolbar SearchView starts a remote search once the query is
 * long enough, and the results go to SearchResultAdapter. Tapping a venue or series opens its
 * details screen and closes this one. An empty query shows recent searches instead; these are held
 * in recentSearches and saved to SharedPreferences as JSON. onCreate must create the adapter
 * before loadRecentSearches runs, because loading pushes the list straight into it, and
 * currentQuery lets late responses for older text be ignored.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.SearchResultAdapter
import com.braridor.pokeratlasmobile.network.PASearchManager
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.PASearchResponse
import com.braridor.pokeratlasmobile.ui.util.NavigationBarUtils
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

class SearchActivity : AppCompatActivity(), SearchView.OnQueryTextListener, SearchResultAdapter.SearchResultClickListener {

    private lateinit var searchAdapter: SearchResultAdapter
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var analytics: FirebaseAnalyticsHelper
    /**
     * Newest first and capped at MAXIMUM_RECENT_SEARCHES. Each pair is a type tag, "Venue" or
     * "Series", plus the object itself.
     */
    private var recentSearches = mutableListOf<Pair<String, Any>>()
    private var currentQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        analytics = FirebaseAnalyticsHelper(this)
        // The same constant names both the preferences file and the key inside it.
        sharedPreferences = getSharedPreferences(RECENT_SEARCHES_KEY, Context.MODE_PRIVATE)

        val toolbar = findViewById<Toolbar>(R.id.search_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.search_pokeratlas)
        }

        searchAdapter = SearchResultAdapter(this, this)
        findViewById<RecyclerView>(R.id.search_recyclerview).apply {
            adapter = searchAdapter
            layoutManager = LinearLayoutManager(this@SearchActivity)
        }

        loadRecentSearches()
        NavigationBarUtils.setColor(window, NavigationBarUtils.Color.DARK)
    }

    // Recent searches are stored as a JSON list of (type name, item JSON) pairs.
    private fun loadRecentSearches() {
        // Any exception while reading is treated as having no saved history.
        val json = try {
            sharedPreferences.getString(RECENT_SEARCHES_KEY, null)
        } catch (e: Exception) {
            null
        }
        json?.let {
            // The stored JSON is decoded in two steps: first the list of tag/JSON-string pairs,
            // then each string into its class by tag. mapNotNull drops entries with an unknown
            // tag.
            val type = object : TypeToken<List<Pair<String, String>>>() {}.type
            recentSearches = Gson().fromJson<List<Pair<String, String>>>(it, type)
                .mapNotNull { (searchType, jsonData) ->
                    when (searchType) {
                        "Venue" -> searchType to Gson().fromJson(jsonData, Venue::class.java)
                        "Series" -> searchType to Gson().fromJson(jsonData, Series::class.java)
                        else -> null
                    }
                }.toMutableList()
            // This passes the adapter a copy, while the empty-query branch of onQueryTextChange
            // passes the live list.
            searchAdapter.setRecentSearches(recentSearches.toList())
        }
    }

    private fun saveRecentSearch(searchResult: Any) {
        val searchType = when (searchResult) {
            is Venue -> "Venue"
            is Series -> "Series"
            else -> return
        }
        // Removes any entry of the same type with the same name, so choosing an item again moves
        // it to the front instead of listing it twice.
        recentSearches.removeAll {
            (searchResult is Venue && it.second is Venue && (searchResult as Venue).name == (it.second as Venue).name) ||
                    (searchResult is Series && it.second is Series && (searchResult as Series).name == (it.second as Series).name)
        }
        recentSearches.add(0, searchType to searchResult)
        // For example, with five saved entries, choosing a new item F makes [F, A, B, C, D, E],
        // and E is dropped. Choosing C instead gives [C, A, B, D, E] with nothing trimmed.
        if (recentSearches.size > MAXIMUM_RECENT_SEARCHES) recentSearches.removeAt(recentSearches.size - 1)
        // Each item is turned into its own JSON string inside the pair, which matches the two-step
        // decode in loadRecentSearches.
        val json = Gson().toJson(recentSearches.map { it.first to Gson().toJson(it.second) })
        sharedPreferences.edit().putString(RECENT_SEARCHES_KEY, json).apply()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView

        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // A very large max width lets the search field fill the toolbar.
            maxWidth = 10000
            queryHint = getString(R.string.search_hint)
            // Opens the search view expanded rather than as an icon.
            isIconified = false
            setOnQueryTextListener(this@SearchActivity)
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Submitting is marked as handled and does nothing else; searching is driven only by text
     * changes.
     */
    override fun onQueryTextSubmit(query: String): Boolean = true

    override fun onQueryTextChange(newText: String): Boolean {
        currentQuery = newText
        if (newText.isEmpty()) {
            searchAdapter.setRecentSearches(recentSearches)
        } else if (newText.length >= SEARCH_THRESHOLD) {
            PASearchManager.search(newText, object : PASearchManager.RequestListener<PASearchResponse> {
                override fun onFinished(responseObject: PASearchResponse) {
                    // If a response for "pok" arrives after the user has typed "poke", newText no
                    // longer matches currentQuery, so it is discarded.
                    if (newText != currentQuery) return
                    val venues = responseObject.venues ?: emptyList()
                    val series = responseObject.series ?: emptyList()
                    searchAdapter.setSearchResults(venues, series)
                    searchAdapter.filter.filter(newText)
                }

                override fun onError(errorMessage: String?) {
                    // Unlike results, errors are shown even when they belong to an older query.
                    Toast.makeText(this@SearchActivity, errorMessage ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                }
            })
        }

        return true
    }

    override fun onSearchResultClick(searchResult: Any?) {
        when (searchResult) {
            is Venue -> {
                analytics.logSearch("Venue", searchResult.name)
                saveRecentSearch(searchResult)
                startActivity(Intent(this, PokerRoomActivity::class.java).apply {
                    // The venue is passed to PokerRoomActivity as a JSON extra under "venue".
                    putExtra("venue", Gson().toJson(searchResult, Venue::class.java))
                })
                // Closing this screen means Back from the details screen skips the search screen.
                finish()
            }
            is Series -> {
                analytics.logSearch("Series", searchResult.name)
                saveRecentSearch(searchResult)
                startActivity(Intent(this, SeriesDetailsActivity::class.java).apply {
                    // The series is handed over through a static field, which is set before
                    // startActivity runs.
                    SeriesDetailsActivity.SERIES = searchResult
                })
                finish()
            }
        }
    }

    companion object {
        private const val MAXIMUM_RECENT_SEARCHES = 5
        private const val RECENT_SEARCHES_KEY = "recent_searches"
        private const val SEARCH_THRESHOLD = 3
    }
}
