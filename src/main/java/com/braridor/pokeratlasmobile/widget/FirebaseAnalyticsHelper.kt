/*
 * Wraps Firebase Analytics event logging for the app. A static call logs screen views from any
 * Activity. An instance reads the current user id and area from PokerAtlasSingleton once, at
 * construction, and stamps them onto later events, so a helper built before sign-in or before an
 * area change keeps the old values. Some events start from stdBundle to carry user_id and area_id,
 * while others build a bare Bundle with only their own fields. The nested objects hold string
 * constants that callers pass as navigation, content, share or search types.
 */
package com.braridor.pokeratlasmobile.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.Util

@Suppress("MemberVisibilityCanBePrivate", "unused")
class FirebaseAnalyticsHelper(context: Context) {

    companion object {

        /**
         * Upper bound passed to Util.truncate for the screen name parameter.
         */
        private const val MAX_SCREEN_NAME = 100

        @JvmStatic
        fun logScreenView(activity: Activity, screenName: String?) {
            // A null screen name logs nothing at all.
            if (screenName == null) {
                return
            }
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, Util.truncate(screenName, MAX_SCREEN_NAME))
            // Uses the Activity as the context, so screen views need no helper instance and carry
            // no user or area ids.
            val analytics = FirebaseAnalytics.getInstance(activity)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

    }

    /**
     * Values for the nav_item_id parameter of logNavigationClick.
     */
    object NavItemID {
        const val APP_SEARCH = "app_search"
        const val AREA_SEARCH = "area_search"
        const val CASH_GAMES = "cash_games"
        const val HOME = "home"
        const val LIVE_CASH_MAP = "live_cash_map"
        const val OFFERED_CASH_REPORT_ISSUE = "offered_cash_report_issue"
        const val MY_OVERALL_RATING = "my_overall_rating"
        const val VENUE_CHECK_IN = "venue_check_in"
        const val LIVE_CASH = "live_cash"
        const val MY_CARDS = "my_cards"
        const val OFFERED_CASH = "offered_cash"
        const val OFFERED_CASH_MAP = "offered_cash_map"
        const val PROFILE = "profile"
        const val LIVE_CLOCKS = "live_clocks"
        const val POKER_ROOMS = "poker_rooms"
        const val POKER_ROOMS_MAP = "poker_rooms_map"
        const val PROFILE_CHECK_INS = "profile_check_ins"
        const val LIVE_CLOCKS_MAP = "live_clocks_map"
        const val POST_TABLE_TALK = "post_table_talk"
        const val PROFILE_FAVORITES = "profile_favorites"
        const val RECENT_ACTION = "recent_action"
        const val PROFILE_REVIEWS = "profile_reviews"
        const val REQUIRE_PAYWALL = "require_paywall"
        const val PROFILE_SCHEDULE = "profile_schedule"
        const val REVIEWS = "reviews"
        const val PURCHASE_HISTORY = "purchase_history"
        const val SERIES = "series"
        const val SERIES_CHECK_IN = "series_check_in"
        const val TABLE_TALK = "table_talk"
        const val SERIES_MAP = "series_map"
        const val SERIES_REPORT_ISSUE = "series_report_issue"
        const val TABLE_TALK_REPORT_ISSUE = "table_talk_report_issue"
        const val SERIES_REVIEW = "series_review"
        const val TOURNAMENT_REPORT_ISSUE = "tournament_report_issue"
        const val SERIES_TABLE_TALK = "series_table_talk"
        const val TOURNEYS = "tourneys"
        const val VENUE_REPORT_ISSUE = "venue_report_issue"
        const val UPCOMING = "upcoming"
        const val VENUE_REVIEW = "venue_review"
        const val UPCOMING_MAP = "upcoming_map"
        const val VENUE_REVIEWS = "venue_reviews"
        const val VENUE_REVIEWS_SLIDER = "venue_reviews_slider"
        const val VENUE_TABLE_TALK = "venue_table_talk"

    }

    /**
     * Values for the CONTENT_TYPE parameter of logSelectContent.
     */
    object ContentType {
        const val VENUE = "venue"
        const val VENUE_CHECK_IN = "venue_check_in"
        const val VENUE_REVIEW = "venue_review"
        const val VENUE_FAVORITE = "venue_favorite"
        const val VENUE_CALL = "venue_call"
        const val VENUE_DIRECTIONS = "venue_directions"
        const val TAKEOVER_AD = "takeover_ad"
        const val SLIDER_AD = "slider_ad"
        const val ANNOUNCEMENT_AD = "announcement_ad"
    }

    /**
     * Values that logShare sends in the CONTENT_TYPE parameter.
     */
    object ShareType {
        const val SERIES = "series"
        const val TOURNAMENT = "tournament"
        const val CASH_GAME = "cash_game"
        const val VENUE = "venue"
        const val APP = "app"
    }

    /**
     * Capitalized values for the type parameter of logSearch, unlike the lowercase constants in
     * the other groups.
     */
    object SearchType {
        const val SERIES = "Series"
        const val VENUE = "Venue"
    }

    private val firebase: FirebaseAnalytics
    /**
     * Snapshot of the singleton's user id, fixed for the life of this helper.
     */
    private val userId: Int
    private val areaId: Int
    /**
     * Area short name, sent only by the ad impression and ad click events.
     */
    private var areaName: String

    /**
     * With no area set, areaId becomes -1 and areaName becomes the literal "blank", so every event
     * from such a helper carries those values.
     */
    init {
        val area = PokerAtlasSingleton.getInstance().area
        firebase = FirebaseAnalytics.getInstance(context)
        userId = PokerAtlasSingleton.getInstance().userId
        areaId = area?.id ?: -1
        areaName = area?.shortName ?: "blank"
    }

    /**
     * Shared base for the navigation, content, share, rating, favorite, check-in, owl and search
     * events: a fresh Bundle holding user_id and area_id, to which callers add their own keys
     * afterwards.
     */
    private fun stdBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("user_id", userId)
        bundle.putInt("area_id", areaId)
        return bundle
    }

    // Occurs when someone taps a navigation item.
    fun logNavigationClick(itemId: String?) {
        val eventBundle = stdBundle()
        // A null itemId does not stop the event from being logged.
        eventBundle.putString("nav_item_id", itemId)
        firebase.logEvent("navigation_click", eventBundle)
    }

    // This event is logged when a user selects content.
    fun logSelectContent(id: Int, contentType: String?) {
        val eventBundle = stdBundle()
        // The item id goes in as an Int under the standard ITEM_ID key.
        eventBundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id)
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        firebase.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, eventBundle)
    }

    // Share Tournament, Venue, Series, etc...
    fun logShare(id: Int, shareType: String?) {
        val eventBundle = stdBundle()
        eventBundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id)
        // The share type reuses the standard CONTENT_TYPE key, the same key that select-content
        // events use for their type.
        eventBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, shareType)
        firebase.logEvent(FirebaseAnalytics.Event.SHARE, eventBundle)
    }

    // This event is logged when a user rates the app itself
    fun logRateApp() {
        val eventBundle = stdBundle()
        // Carries only the standard user_id and area_id fields.
        firebase.logEvent("rate_app", eventBundle)
    }

    // Occurs when someone requests the rate dialog.
    fun logRateAppRequested() {
        val eventBundle = stdBundle()
        firebase.logEvent("rate_app_requested", eventBundle)
    }

    // This event is logged when a user favorites something
    fun logFavorite(label: String?) {
        val eventBundle = stdBundle()
        eventBundle.putString("label", label)
        firebase.logEvent("favorite", eventBundle)
    }

    // This event is logged when a user checks in
    fun logCheckin(label: String?) {
        val eventBundle = stdBundle()
        eventBundle.putString("label", label)
        firebase.logEvent("check_in", eventBundle)
    }

    // Logs an owl action for a venue
    fun logOwl(venue: String?, action: String?) {
        val eventBundle = stdBundle()
        // Action and venue are stored under separate string keys next to the standard ids.
        eventBundle.putString("action", action)
        eventBundle.putString("venue", venue)
        firebase.logEvent("owl", eventBundle)
    }

    // This event is logged when a user searches for a venue or series
    fun logSearch(type: String?, name: String?) {
        val eventBundle = stdBundle()
        eventBundle.putString("type", type)
        eventBundle.putString("name", name)
        firebase.logEvent("search", eventBundle)
    }

    // This event is logged when a user creates a new PokerAtlas account
    fun logNewAccount(username: String?, method: String?) {
        // Built without stdBundle, so account events carry no user_id or area_id, only a fixed
        // platform value.
        val eventBundle = Bundle()
        eventBundle.putString("username", username)
        eventBundle.putString("method", method)
        eventBundle.putString("platform", "Android")
        firebase.logEvent("new_account", eventBundle)
    }

    // When an ad is shown in the app, and ad made it into view, then the event is logged.
    fun logAdImpression(link: String?) {
        val eventBundle = Bundle()
        eventBundle.putString("ad_link", link)
        // Ad events identify the area by name rather than by id and include no user id.
        eventBundle.putString("area_name", areaName)
        firebase.logEvent("ads_impression", eventBundle)
    }

    // When an ad view is clicked, event is logged
    fun logAdClick(link: String?) {
        val eventBundle = Bundle()
        eventBundle.putString("ad_link", link)
        eventBundle.putString("area_name", areaName)
        firebase.logEvent("ads_click", eventBundle)
    }

    // User signs out
    fun logSignOut(userName: String?) {
        // Sign-in, sign-out and join events send only the user name.
        val eventBundle = Bundle()
        eventBundle.putString("user_name", userName)
        firebase.logEvent("sign_out", eventBundle)
    }

    // User signs in
    fun logSignIn(userName: String?) {
        val eventBundle = Bundle()
        eventBundle.putString("user_name", userName)
        firebase.logEvent("sign_in", eventBundle)
    }

    // When someone creates a new PokerAtlas user account
    fun logJoinPokerAtlas(userName: String?) {
        val eventBundle = Bundle()
        eventBundle.putString("user_name", userName)
        firebase.logEvent("join_poker_atlas", eventBundle)
    }

    // Directions is clicked
    fun logDirections(venueName: String?) {
        val eventBundle = Bundle()
        eventBundle.putString("venue", venueName)
        // Adds user_id by hand but no area_id, unlike stdBundle.
        eventBundle.putInt("user_id", userId)
        firebase.logEvent("directions", eventBundle)
    }

    /**
     * The Firebase event name logged here is rewardsLoginClick, in camelCase unlike the snake_case
     * names elsewhere, so reports must query that exact string.
     */
    fun logRegwardsLoginClick(venueName: String?, userName: String?) {
        val eventBundle = Bundle()
        eventBundle.putString("venue", venueName)
        eventBundle.putString("user_name", userName)
        firebase.logEvent("rewardsLoginClick", eventBundle)
    }
}
