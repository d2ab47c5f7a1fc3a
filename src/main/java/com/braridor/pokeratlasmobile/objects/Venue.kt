/*
 * Models one poker venue as Jackson reads it from snake_case JSON, mostly as nullable properties
 * that keep their defaults when a key is absent. Computed getters build a phone number, a map
 * position, a featured flag, an online-type flag and live-status checks from those raw values. The
 * class is also a parent row for an expandable RecyclerView list, whose children are the venue's
 * cash games, each paired with the venue's logo URL. toMini copies a subset of the fields into a
 * lighter VenueMini.
 */
package com.braridor.pokeratlasmobile.objects

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import com.braridor.pokeratlasmobile.`object`.CashGameWithImageUrl
import com.braridor.pokeratlasmobile.objects.enums.VenueType

/**
 * Unknown JSON keys are skipped instead of failing the parse, and null properties are left out
 * when the object is written back to JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Venue() : ParentListItem {

    @JsonProperty("id")
    var id: Int? = null

    @JsonProperty("area_id")
    var areaId: Int? = null

    /**
     * These start as empty strings, but an explicit JSON null still overwrites them because the
     * type is nullable.
     */
    @JsonProperty("name")
    var name: String? = ""

    @JsonProperty("short_name")
    var shortName: String? = ""

    @JsonProperty("announcement")
    var announcement: String? = null

    @JsonProperty("announcement_image")
    var announcementImage: String? = null

    @JsonProperty("tables")
    var tables: Int? = null

    @JsonProperty("currency_locale")
    var currencyLocale: String? = null

    @JsonProperty("venue_type_cd")
    var venueTypeCd: Int? = null

    @JsonProperty("address")
    var address: String? = null

    @JsonProperty("full_address")
    var fullAddress: String? = null

    @JsonProperty("city_state")
    var cityState: String? = null

    @JsonProperty("about")
    var about: String? = null

    @JsonProperty("image")
    var image: Image? = null

    /**
     * isFeatured applies !! to this value, so it must stay non-null; the default and the init
     * block both set 0.
     */
    @JsonProperty("area_priority")
    var areaPriority: Int? = 0

    @JsonProperty("avg_rating")
    var avgRating: Float? = null

    @JsonProperty("reviews_count")
    var reviewsCount: Int? = null

    @JsonProperty("age_requirement")
    var ageRequirement: Int? = null

    // Hours
    @JsonProperty("owl_hours")
    var owlHours: DailyHours? = null

    @JsonProperty("hours")
    var hours: String? = null

    @JsonProperty("daily_hours")
    var dailyHours: DailyHours? = null

    @JsonProperty("business_status_cd")
    var businessStatusCd: Int? = null

    // Features
    @JsonProperty("has_cash_games_cd")
    var hasCashGamesCd: Int? = null

    @JsonProperty("has_non_smoking_cd")
    var hasNonSmokingCd: Int? = null

    @JsonProperty("has_wifi_cd")
    var hasWifiCd: Int? = null

    @JsonProperty("has_televisions_cd")
    var hasTelevisionsCd: Int? = null

    @JsonProperty("has_self_serve_drink_station_cd")
    var hasSelfServeDrinkStationCd: Int? = null

    @JsonProperty("has_free_parking_cd")
    var hasFreeParkingCd: Int? = null

    @JsonProperty("has_valet_parking_cd")
    var hasValetParkingCd: Int? = null

    @JsonProperty("has_cocktail_service_cd")
    var hasCocktailServiceCd: Int? = null

    @JsonProperty("has_food_tableside_cd")
    var hasFoodTablesideCd: Int? = null

    @JsonProperty("has_order_food_at_table_cd")
    var hasOrderFoodAtTableCd: Int? = null

    @JsonProperty("has_phone_in_list_cd")
    var hasPhoneInListCd: Int? = null

    @JsonProperty("has_usb_chargers_cd")
    var hasUsbChargersCd: Int? = null

    @JsonProperty("has_check_cashing_cd")
    var hasCheckCashingCd: Int? = null

    @JsonProperty("has_discounted_hotel_rates_cd")
    var hasDiscountedHotelRatesCd: Int? = null

    @JsonProperty("has_comps_offered_cd")
    var hasCompsOfferedCd: Int? = null

    @JsonProperty("has_auto_shufflers_cd")
    var hasAutoShufflersCd: Int? = null

    @JsonProperty("has_restrooms_near_room_cd")
    var hasRestroomsNearRoomCd: Int? = null

    @JsonProperty("has_massage_cd")
    var hasMassageCd: Int? = null

    @JsonProperty("has_currency_exchange_cd")
    var hasCurrencyExchangeCd: Int? = null

    @JsonProperty("has_jackpots_cd")
    var hasJackpotsCd: Int? = null

    /**
     * Boolean flags like these fall back to their declared default only when the key is missing,
     * not when JSON sends null.
     */
    @JsonProperty("allow_mobile_registration")
    var allowMobileRegistration : Boolean? = false

    @JsonProperty("always_show_waitlist_names")
    var alwaysShowWaitlistNames : Boolean? = false
    // Contact
    @JsonProperty("general_phone")
    var generalPhone: String? = null

    @JsonProperty("poker_phone")
    var pokerPhone: String? = null

    // Poker room phone first, then the general one
    val phoneNumber: String
        get() = pokerPhone ?: generalPhone ?: ""

    @JsonProperty("latitude")
    var latitude: Double? = null

    @JsonProperty("longitude")
    var longitude: Double? = null

    @JsonProperty("announcement_ads")
    var announcementAds: List<AnnouncementAd> = mutableListOf()

    /**
     * When either latitude or longitude is null, the !! throws a NullPointerException, which is
     * caught and printed, so callers get null rather than a LatLng at an invalid position.
     */
    val coordinates: LatLng?
        get() {
            return try {
                LatLng(latitude!!, longitude!!)
            } catch (exception : Exception) {
                exception.printStackTrace()
                null
            }
        }

    // Board
    @JsonProperty("show_clocks")
    private var showClocks: Boolean? = true
    /**
     * The private field and this accessor share the show_clocks key, so the value can be read but
     * has no public setter.
     */
    @JsonProperty("show_clocks")
    fun showClocks(): Boolean? { return showClocks }


    @JsonProperty("show_live")
    var showLive : Boolean? = false

    @JsonProperty("always_show_live_info")
    var alwaysShowLiveInfo: Boolean? = false

    @JsonProperty("max_wait_list")
    var maxWaitlist: Int? = null

    @JsonProperty("show_waitlist_names")
    var showWaitlistNames: Boolean? = null

    @JsonProperty("waitlist_minutes_allowed")
    var waitlistMinutesAllowed: Int? = null

    @JsonProperty("waitlist_grace_period", required = false)
    var waitlistGracePeriod: Int? = null

    @JsonProperty("waitlist_registration_radius")
    var waitlistRegistrationRadius: Int? = null


    // Other
    @JsonProperty("other_info")
    var otherInfo: String? = null

    @JsonProperty("comps_and_promotions")
    var compsAndPromotions: String? = null

    @JsonProperty("rewards_program_name")
    var rewardsProgramName: String? = null

    @JsonProperty("rewards_program_url")
    var rewardsProgramUrl: String? = null

    @JsonProperty("twitter")
    var twitter: String? = null

    @JsonProperty("show_take_over")
    var showTakeOver : Boolean? = null

    @JsonProperty("take_over_image_url")
    var takeOverImageUrl : String? = null

    @JsonProperty("take_over_link")
    var takeOverLink: String? = null

    @get:JsonProperty("cash_games")
    var cashGames: List<CashGame>? = ArrayList()

    // Falls back to 50 when the server sends no radius
    @get:JsonProperty("waitlist_fence_radius")
    var waitlistFenceRadius: Int? = null
        get() = field ?: 50

    @get:JsonProperty("has_cash_games")
    var hasCashGames: Boolean? = true

    @get:JsonProperty("live_cash_games_count")
    var liveCashGameCount: Int? = null

    @get:JsonProperty("has_upcoming_tournaments", required = false)
    var hasUpcomingTournaments: Boolean? = true

    @get:JsonProperty("tournaments_today_count", required = false)
    var tournamentsTodayCount: Int? = null

    @get:JsonProperty("has_upcoming_series")
    var hasUpcomingSeries: Boolean? = false

    /**
     * These return true only when the stored value is exactly true, so both null and false give
     * false.
     */
    fun hasUpcomingTournaments(): Boolean = hasUpcomingTournaments == true
    fun hasUpcomingSeries(): Boolean = hasUpcomingSeries == true

    @JsonProperty("has_live_table_games")
    private var hasLiveTableGames: Boolean? = false
    @JsonProperty("has_live_table_games")
    fun hasLiveTableGames(): Boolean? { return hasLiveTableGames }

    @JsonProperty("has_online_club_access")
    private var hasOnlineClubAccess: Boolean? = false
    /**
     * Unlike the other private flags, this one also has a setter bound to the same key, so it can
     * be written as well as read.
     */
    @JsonProperty("has_online_club_access")
    fun hasOnlineClubAccess(): Boolean? { return hasOnlineClubAccess }
    @JsonProperty("has_online_club_access")
    fun setHasOnlineClubAccess(hasOnlineClubAccess: Boolean?) { this.hasOnlineClubAccess = hasOnlineClubAccess }

    @get:JsonProperty("enable_balance_lookup")
    var enableBalanceLookup: Boolean? = false

    /**
     * Defaults to not_supported when the JSON has no owl_status key.
     */
    @JsonProperty("owl_status")
    var owlStatus = "not_supported"

    @get:JsonProperty("url")
    var url : String? = null

    /**
     * Any value other than not_supported counts as supported, including strings the three checks
     * below don't recognise.
     */
    fun owlSupported(): Boolean {
        return owlStatus != "not_supported"
    }

    /**
     * Each of these checks matches one exact string, so a supported status may still satisfy none
     * of them.
     */
    fun owlOnline(): Boolean {
        return owlStatus == "open"
    }

    fun owlOffline(): Boolean {
        return owlStatus == "offline"
    }

    fun owlClosed(): Boolean {
        return owlStatus == "closed"
    }

    @JsonProperty("supports_linked_accounts")
    var supportsLinkedAccounts: Boolean? = false

    @JsonProperty("user_has_linked_venue_account")
    var userHasLinkedVenueAccount: Boolean? = false

    @JsonProperty("enable_digital_player_card")
    var enableDigitalPlayerCard: Boolean? = null

    @JsonProperty("pro_walled")
    var proWalled : Boolean? = true

    @JsonProperty("show_overall_rating")
    var showOverallRating : Boolean? = true

    @JsonProperty("slug")
    var slug : String? = null

    @JsonProperty("allows_reviews")
    fun allowsReviews() : Boolean? { return allowsReviews }
    /**
     * The private field is read only through allowsReviews(), which shares the same key.
     */
    @JsonProperty("allows_reviews")
    private var allowsReviews : Boolean? = false

    /**
     * The comparison is strict: a priority of 5 is featured, while 4 is not.
     */
    val isFeatured: Boolean
        get() = this.areaPriority!! > FEATURED_PRIORITY

    /**
     * Each cash game is wrapped with the same logo URL from image, so both cashGames and image
     * must be non-null here. An empty cashGames gives an empty child list.
     */
    override fun getChildItemList(): List<*> {
        val cashGamesWithImageUrl = ArrayList<CashGameWithImageUrl>(cashGames!!.size)
        for (cashGame in cashGames!!)
            cashGamesWithImageUrl.add(CashGameWithImageUrl(cashGame, image!!.url))
        return cashGamesWithImageUrl
    }

    /**
     * The venue's row starts collapsed, so its cash games show only after the user expands it.
     */
    override fun isInitiallyExpanded(): Boolean {
        return false
    }

    /**
     * True only when venueTypeCd equals the id of ONLINE_POKER or ONLINE_CASINO; a null code gives
     * false.
     */
    val isOnlinePoker: Boolean
        get() = venueTypeCd != null && venueTypeCd == VenueType.ONLINE_POKER.id || venueTypeCd != null && venueTypeCd == VenueType.ONLINE_CASINO.id

    val logoUrl: String?
        get() = image?.url

    /**
     * Copies seventeen fields. The Image object is assigned by reference, so the venue and the
     * mini share it. Cash games, hours, owl status and features are not carried over.
     */
    fun toMini(): VenueMini {
        val mini = VenueMini()
        mini.id = id
        mini.areaId = areaId
        mini.name = name
        mini.shortName = shortName
        mini.fullAddress = fullAddress
        mini.image = image
        mini.cityState = cityState
        mini.areaPriority = areaPriority
        mini.generalPhone = generalPhone
        mini.pokerPhone = pokerPhone
        mini.latitude = latitude
        mini.longitude = longitude
        mini.slug = slug
        mini.url = url
        mini.showLive = showLive
        mini.alwaysShowLiveInfo = alwaysShowLiveInfo
        mini.alwaysShowWaitlistNames = alwaysShowWaitlistNames

        return mini
    }

    companion object {
        /**
         * 480 minutes is eight hours.
         */
        const val MAX_SHOWABLE_WAIT_LIST_MINUTES = 480
        private const val FEATURED_PRIORITY = 4
    }

    /**
     * The init block runs after the property initializers above, so it sets the same values again.
     * Jackson fills in JSON values after construction, so a payload still overrides both fields.
     */
    init {
        areaPriority = 0
        hasCashGames = true

    }
}
