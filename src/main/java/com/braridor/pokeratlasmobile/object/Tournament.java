/*
 * Holds one tournament record as a mutable bean that Jackson maps to and from JSON, binding each
 * snake_case key to a camelCase field through the same @JsonProperty name on the field, its getter
 * and its setter. On reading, Jackson creates the object with the implicit no-argument constructor
 * and then calls the annotated setter for each key present, so any key missing from the input
 * leaves its field null. On writing, it reads the getters, skips every null value and writes the
 * rest in the sequence the property-order list gives. No method computes, converts or checks
 * anything; every value is stored and returned exactly as the JSON typed it.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Every field is a wrapper, String or Object, so all start as null, and NON_NULL means an instance
 * with only setId(5) and setName("X") serialises to just those two keys, id first as the order
 * list puts it. The class declares no constructor, so Jackson relies on the implicit no-argument
 * one; adding a constructor with parameters removes that default and Jackson can then no longer
 * instantiate the class unless that constructor is annotated for it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "area_id",
        "venue_id",
        "series_id",
        "tournament_id",
        "tournament_starting_time_id",
        "game_type_id",
        "addon_type_id",
        "limit_type_id",
        "city_id",
        "state_id",
        "addon_cost",
        "addon_chips",
        "admin_fee",
        "buy_in",
        "days",
        "entry_fee_notes",
        "level_duration",
        "level_duration_notes",
        "name",
        "rebuys",
        "registration_notes",
        "starting_chips",
        "starting_chips_notes",
        "starting_blinds",
        "bounties",
        "bounty_amount",
        "staff_bonus_amount",
        "staff_bonus_chips",
        "avg_players",
        "avg_places_paid",
        "avg_first_prize",
        "guarantee",
        "blind_structure_link",
        "general_notes",
        "global_priority",
        "area_priority",
        "location_priority",
        "special_event",
        "structure_image_uid",
        "structure_url",
        "registration_open_date",
        "registration_close_date",
        "start_date",
        "start_time_hour",
        "start_time_min",
        "starting_time_notes",
        "end_date",
        "registration_open_time_hour",
        "registration_open_time_min",
        "registration_close_time_hour",
        "registration_close_time_min",
        "slug",
        "average_length",
        "rebuy_chips",
        "rebuy_cost",
        "event_number",
        "event_type_cd",
        "starting_blinds_notes",
        "staff_bonus_notes",
        "ante_type_cd",
        "ante_notes",
        "venue_notes",
        "reentries_cd",
        "reentry_notes",
        "rebuy_notes",
        "addon_notes",
        "bounty_notes",
        "guarantee_notes",
        "breaks",
        "break_frequency",
        "break_notes",
        "structure_notes",
        "internal_title",
        "added_money",
        "added_money_notes",
        "total_buy_in",
        "featured",
        "frequency_type_cd",
        "frequency_type_notes",
        "average_length_notes",
        "starting_times_notes",
        "created_at",
        "updated_at",
        "start_time_server",
        "close_time_server",
        "venue_name",
        "starting_flights",
        "perm_id",
        "tournament_starting_time_name",
        "room_name",
        "tournament_restart_id",
        "tournament_restart_name",
        "venue_tweet_link",
        "clock_url",
        "tc_id",
        "currency_locale"
})
public class Tournament {

    // The key in each field annotation must match the key on the matching getter and setter; if
    // the three drift apart, Jackson no longer treats them as one property, so one key could be
    // read into the field while a different key is written out. A key missing from the
    // property-order list is still serialised, but only after all listed ones. Because id is an
    // Integer wrapper, an absent id reads as null rather than 0.
    @JsonProperty("id")
    private Integer id;
    // The area, venue and series identifiers are bare Integer keys; this class holds no reference
    // to the records they point at, so resolving them is left to whatever reads the getters, and
    // venue_name further down is a separate String that nothing keeps in step with venue_id.
    @JsonProperty("area_id")
    private Integer areaId;
    @JsonProperty("venue_id")
    private Integer venueId;
    @JsonProperty("series_id")
    private Integer seriesId;
    // id and tournament_id are stored independently; nothing here derives one from the other or
    // keeps them equal, so code needing a stable key must choose which one to use.
    @JsonProperty("tournament_id")
    private Integer tournamentId;
    @JsonProperty("tournament_starting_time_id")
    private Integer tournamentStartingTimeId;
    // game_type_id, addon_type_id and limit_type_id are raw numbers with no lookup or enum in this
    // class, so an unrecognised value is stored just like a known one.
    @JsonProperty("game_type_id")
    private Integer gameTypeId;
    @JsonProperty("addon_type_id")
    private Integer addonTypeId;
    @JsonProperty("limit_type_id")
    private Integer limitTypeId;
    @JsonProperty("city_id")
    private Integer cityId;
    @JsonProperty("state_id")
    private Integer stateId;
    // The add-on cost arrives as text while the matching chip count is an Integer, so the two need
    // different handling: the cost must be parsed before any arithmetic, and the chips need a null
    // check before unboxing.
    @JsonProperty("addon_cost")
    private String addonCost;
    @JsonProperty("addon_chips")
    private Integer addonChips;
    @JsonProperty("admin_fee")
    private String adminFee;
    // buy_in and admin_fee are Strings like every other money value here, so no currency
    // arithmetic is possible on them without parsing, and a non-numeric value fails only at the
    // point where a caller parses it.
    @JsonProperty("buy_in")
    private String buyIn;
    // days is an Integer and can be null; code that loops over it or does arithmetic with it must
    // test for null first, or a missing key becomes a NullPointerException on unboxing.
    @JsonProperty("days")
    private Integer days;
    @JsonProperty("entry_fee_notes")
    private String entryFeeNotes;
    // level_duration is kept as text rather than a number, so anything that sorts or sums
    // durations has to parse it first and decide what to do with values that are not plain
    // figures.
    @JsonProperty("level_duration")
    private String levelDuration;
    @JsonProperty("level_duration_notes")
    private String levelDurationNotes;
    @JsonProperty("name")
    private String name;
    @JsonProperty("rebuys")
    private String rebuys;
    @JsonProperty("registration_notes")
    private String registrationNotes;
    // starting_chips is a String even though staff_bonus_chips, rebuy_chips and addon_chips are
    // Integers; adding them into a total stack needs this one parsed first, and a non-numeric
    // value makes that parse fail.
    @JsonProperty("starting_chips")
    private String startingChips;
    @JsonProperty("starting_chips_notes")
    private String startingChipsNotes;
    @JsonProperty("starting_blinds")
    private String startingBlinds;
    // bounties has three states: true, false, or null when the key was absent. Under NON_NULL,
    // setBounties(false) still writes "bounties":false, while setBounties(null) writes no key at
    // all.
    @JsonProperty("bounties")
    private Boolean bounties;
    // bounty_amount is independent of the bounties flag: the class lets a record carry an amount
    // while bounties is false or null, and the reverse.
    @JsonProperty("bounty_amount")
    private String bountyAmount;
    @JsonProperty("staff_bonus_amount")
    private String staffBonusAmount;
    @JsonProperty("staff_bonus_chips")
    private Integer staffBonusChips;
    // The three average fields are typed Object, so Jackson binds each by the JSON value's own
    // shape: 12 becomes an Integer, 12.5 a Double, a quoted value a String, an array a List, an
    // object a Map, and JSON null stays null. A number too large for int becomes a Long instead.
    // Readers therefore cannot assume one type across records, and the same key may differ in type
    // between two tournaments.
    @JsonProperty("avg_players")
    private Object avgPlayers;
    @JsonProperty("avg_places_paid")
    private Object avgPlacesPaid;
    @JsonProperty("avg_first_prize")
    private Object avgFirstPrize;
    // guarantee is held as text, separate from guarantee_notes; no currency formatting is applied
    // here, and currency_locale further down is likewise only stored.
    @JsonProperty("guarantee")
    private String guarantee;
    @JsonProperty("blind_structure_link")
    private String blindStructureLink;
    @JsonProperty("general_notes")
    private String generalNotes;
    // The three priority values are plain Integers and the class does no sorting, so any ordering
    // by global, area or location priority happens in the code that reads them, which must also
    // decide where null values go.
    @JsonProperty("global_priority")
    private Integer globalPriority;
    @JsonProperty("area_priority")
    private Integer areaPriority;
    @JsonProperty("location_priority")
    private Integer locationPriority;
    // special_event and, further down, featured are nullable Booleans with the same three states
    // as bounties, so the same null check applies before using either as a condition.
    @JsonProperty("special_event")
    private Boolean specialEvent;
    @JsonProperty("structure_image_uid")
    private String structureImageUid;
    @JsonProperty("structure_url")
    private String structureUrl;
    // The registration and start dates are raw Strings exactly as the JSON gave them; nothing here
    // parses them, so compareTo orders them by character rather than by calendar, and any format
    // error surfaces only where a caller converts them.
    @JsonProperty("registration_open_date")
    private String registrationOpenDate;
    @JsonProperty("registration_close_date")
    private String registrationCloseDate;
    @JsonProperty("start_date")
    private String startDate;
    // Start hour and minute are two independent nullable Integers; the class neither checks their
    // range nor ensures both are set, so one can be present without the other.
    @JsonProperty("start_time_hour")
    private Integer startTimeHour;
    @JsonProperty("start_time_min")
    private Integer startTimeMin;
    // starting_time_notes and starting_times_notes further down are distinct keys that differ only
    // by the plural s, each bound to its own Object field; mixing them up compiles without
    // complaint because both have the same type.
    @JsonProperty("starting_time_notes")
    private Object startingTimeNotes;
    @JsonProperty("end_date")
    private String endDate;
    // Registration opening and closing times use the same split into hour and minute Integers,
    // each nullable on its own, with no check that opening falls before closing or before the
    // start.
    @JsonProperty("registration_open_time_hour")
    private Integer registrationOpenTimeHour;
    @JsonProperty("registration_open_time_min")
    private Integer registrationOpenTimeMin;
    @JsonProperty("registration_close_time_hour")
    private Integer registrationCloseTimeHour;
    @JsonProperty("registration_close_time_min")
    private Integer registrationCloseTimeMin;
    @JsonProperty("slug")
    private String slug;
    @JsonProperty("average_length")
    private String averageLength;
    @JsonProperty("rebuy_chips")
    private Integer rebuyChips;
    @JsonProperty("rebuy_cost")
    private String rebuyCost;
    // event_number is a String, so values compare and sort as text: "10" comes before "9" under
    // String ordering, and numeric order needs parsing first.
    @JsonProperty("event_number")
    private String eventNumber;
    // The _cd fields hold raw integer codes; this class defines no constants or enum for them, so
    // their meaning lives wholly in the code that reads them, and an unknown code is kept without
    // error.
    @JsonProperty("event_type_cd")
    private Integer eventTypeCd;
    @JsonProperty("starting_blinds_notes")
    private String startingBlindsNotes;
    @JsonProperty("staff_bonus_notes")
    private String staffBonusNotes;
    @JsonProperty("ante_type_cd")
    private Integer anteTypeCd;
    @JsonProperty("ante_notes")
    private String anteNotes;
    @JsonProperty("venue_notes")
    private String venueNotes;
    // reentries_cd is an Integer code while rebuys above is a String, so code testing either must
    // handle a different type and a possible null for each.
    @JsonProperty("reentries_cd")
    private Integer reentriesCd;
    @JsonProperty("reentry_notes")
    private String reentryNotes;
    @JsonProperty("rebuy_notes")
    private String rebuyNotes;
    @JsonProperty("addon_notes")
    private String addonNotes;
    @JsonProperty("bounty_notes")
    private String bountyNotes;
    @JsonProperty("guarantee_notes")
    private String guaranteeNotes;
    // breaks is a count held as an Integer while break_frequency is text, so the two cannot be
    // combined without parsing, and either may be null on its own.
    @JsonProperty("breaks")
    private Integer breaks;
    @JsonProperty("break_frequency")
    private String breakFrequency;
    @JsonProperty("break_notes")
    private String breakNotes;
    @JsonProperty("structure_notes")
    private String structureNotes;
    // internal_title is serialised like every other field whenever it is non-null, since no
    // property in this class is marked to be ignored on output.
    @JsonProperty("internal_title")
    private String internalTitle;
    @JsonProperty("added_money")
    private String addedMoney;
    @JsonProperty("added_money_notes")
    private String addedMoneyNotes;
    @JsonProperty("total_buy_in")
    private String totalBuyIn;
    @JsonProperty("featured")
    private Boolean featured;
    @JsonProperty("frequency_type_cd")
    private Integer frequencyTypeCd;
    @JsonProperty("frequency_type_notes")
    private String frequencyTypeNotes;
    @JsonProperty("average_length_notes")
    private String averageLengthNotes;
    @JsonProperty("starting_times_notes")
    private Object startingTimesNotes;
    // created_at and updated_at are raw timestamp strings that the class never sets itself, so a
    // Tournament built locally has both null and, under NON_NULL, writes neither key.
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("updated_at")
    private String updatedAt;
    // start_time_server and close_time_server are text values kept beside the hour and minute
    // fields; nothing here checks that they agree, so a consumer must pick one source for the
    // start time.
    @JsonProperty("start_time_server")
    private String startTimeServer;
    @JsonProperty("close_time_server")
    private String closeTimeServer;
    @JsonProperty("venue_name")
    private String venueName;
    // A null here means the key was absent or sent as JSON null; it is not turned into zero, so a
    // count of 0 and a missing count stay distinguishable.
    @JsonProperty("starting_flights")
    private Integer startingFlights;
    // perm_id is a String while most other identifiers are Integers, so it must be compared with
    // equals and not by numeric value.
    @JsonProperty("perm_id")
    private String permId;
    @JsonProperty("tournament_starting_time_name")
    private String tournamentStartingTimeName;
    @JsonProperty("room_name")
    private String roomName;
    // tournament_restart_id is typed Object, unlike the Integer identifiers above, so it can bind
    // to an Integer, a String or null depending on the JSON, and Integer 7 equals String "7" is
    // false.
    @JsonProperty("tournament_restart_id")
    private Object tournamentRestartId;
    @JsonProperty("tournament_restart_name")
    private String tournamentRestartName;
    // The link fields are plain Strings, not java.net.URL or Uri objects; nothing checks their
    // form here, so a malformed value only fails where a caller parses or opens it.
    @JsonProperty("venue_tweet_link")
    private String venueTweetLink;
    @JsonProperty("clock_url")
    private String clockUrl;
    @JsonProperty("tc_id")
    private String tcId;
    // currency_locale is kept as text and is never turned into a java.util.Locale here; a caller
    // formatting money must build the Locale itself and handle a null value.
    @JsonProperty("currency_locale")
    private String currencyLocale;

    // Each getter returns the stored reference, possibly null; assigning the result to a primitive
    // such as int unboxes it and throws NullPointerException when the key was absent.
    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    // Setters assign without validation. Jackson calls them during deserialisation because of the
    // annotation, so any check added to a setter also runs on every parsed record, and an
    // exception thrown there stops Jackson from building that record.
    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    // The class does not override equals or hashCode, so two instances parsed from identical JSON
    // are unequal and occupy separate HashMap or HashSet entries; compare by getId() or another
    // key when removing duplicates.
    @JsonProperty("area_id")
    public Integer getAreaId() {
        return areaId;
    }

    @JsonProperty("area_id")
    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    @JsonProperty("venue_id")
    public Integer getVenueId() {
        return venueId;
    }

    @JsonProperty("venue_id")
    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("series_id")
    public Integer getSeriesId() {
        return seriesId;
    }

    @JsonProperty("series_id")
    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    @JsonProperty("tournament_id")
    public Integer getTournamentId() {
        return tournamentId;
    }

    @JsonProperty("tournament_id")
    public void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
    }

    @JsonProperty("tournament_starting_time_id")
    public Integer getTournamentStartingTimeId() {
        return tournamentStartingTimeId;
    }

    @JsonProperty("tournament_starting_time_id")
    public void setTournamentStartingTimeId(Integer tournamentStartingTimeId) {
        this.tournamentStartingTimeId = tournamentStartingTimeId;
    }

    @JsonProperty("game_type_id")
    public Integer getGameTypeId() {
        return gameTypeId;
    }

    @JsonProperty("game_type_id")
    public void setGameTypeId(Integer gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    @JsonProperty("addon_type_id")
    public Integer getAddonTypeId() {
        return addonTypeId;
    }

    @JsonProperty("addon_type_id")
    public void setAddonTypeId(Integer addonTypeId) {
        this.addonTypeId = addonTypeId;
    }

    @JsonProperty("limit_type_id")
    public Integer getLimitTypeId() {
        return limitTypeId;
    }

    @JsonProperty("limit_type_id")
    public void setLimitTypeId(Integer limitTypeId) {
        this.limitTypeId = limitTypeId;
    }

    @JsonProperty("city_id")
    public Integer getCityId() {
        return cityId;
    }

    @JsonProperty("city_id")
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    @JsonProperty("state_id")
    public Integer getStateId() {
        return stateId;
    }

    @JsonProperty("state_id")
    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    @JsonProperty("addon_cost")
    public String getAddonCost() {
        return addonCost;
    }

    @JsonProperty("addon_cost")
    public void setAddonCost(String addonCost) {
        this.addonCost = addonCost;
    }

    @JsonProperty("addon_chips")
    public Integer getAddonChips() {
        return addonChips;
    }

    @JsonProperty("addon_chips")
    public void setAddonChips(Integer addonChips) {
        this.addonChips = addonChips;
    }

    @JsonProperty("admin_fee")
    public String getAdminFee() {
        return adminFee;
    }

    @JsonProperty("admin_fee")
    public void setAdminFee(String adminFee) {
        this.adminFee = adminFee;
    }

    @JsonProperty("buy_in")
    public String getBuyIn() {
        return buyIn;
    }

    @JsonProperty("buy_in")
    public void setBuyIn(String buyIn) {
        this.buyIn = buyIn;
    }

    @JsonProperty("days")
    public Integer getDays() {
        return days;
    }

    @JsonProperty("days")
    public void setDays(Integer days) {
        this.days = days;
    }

    @JsonProperty("entry_fee_notes")
    public String getEntryFeeNotes() {
        return entryFeeNotes;
    }

    @JsonProperty("entry_fee_notes")
    public void setEntryFeeNotes(String entryFeeNotes) {
        this.entryFeeNotes = entryFeeNotes;
    }

    @JsonProperty("level_duration")
    public String getLevelDuration() {
        return levelDuration;
    }

    @JsonProperty("level_duration")
    public void setLevelDuration(String levelDuration) {
        this.levelDuration = levelDuration;
    }

    @JsonProperty("level_duration_notes")
    public String getLevelDurationNotes() {
        return levelDurationNotes;
    }

    @JsonProperty("level_duration_notes")
    public void setLevelDurationNotes(String levelDurationNotes) {
        this.levelDurationNotes = levelDurationNotes;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("rebuys")
    public String getRebuys() {
        return rebuys;
    }

    @JsonProperty("rebuys")
    public void setRebuys(String rebuys) {
        this.rebuys = rebuys;
    }

    @JsonProperty("registration_notes")
    public String getRegistrationNotes() {
        return registrationNotes;
    }

    @JsonProperty("registration_notes")
    public void setRegistrationNotes(String registrationNotes) {
        this.registrationNotes = registrationNotes;
    }

    @JsonProperty("starting_chips")
    public String getStartingChips() {
        return startingChips;
    }

    @JsonProperty("starting_chips")
    public void setStartingChips(String startingChips) {
        this.startingChips = startingChips;
    }

    @JsonProperty("starting_chips_notes")
    public String getStartingChipsNotes() {
        return startingChipsNotes;
    }

    @JsonProperty("starting_chips_notes")
    public void setStartingChipsNotes(String startingChipsNotes) {
        this.startingChipsNotes = startingChipsNotes;
    }

    @JsonProperty("starting_blinds")
    public String getStartingBlinds() {
        return startingBlinds;
    }

    @JsonProperty("starting_blinds")
    public void setStartingBlinds(String startingBlinds) {
        this.startingBlinds = startingBlinds;
    }

    // Returns the wrapper, not a primitive, so if (getBounties()) throws NullPointerException when
    // the key was absent; Boolean.TRUE.equals(getBounties()) treats null as false instead.
    @JsonProperty("bounties")
    public Boolean getBounties() {
        return bounties;
    }

    @JsonProperty("bounties")
    public void setBounties(Boolean bounties) {
        this.bounties = bounties;
    }

    @JsonProperty("bounty_amount")
    public String getBountyAmount() {
        return bountyAmount;
    }

    @JsonProperty("bounty_amount")
    public void setBountyAmount(String bountyAmount) {
        this.bountyAmount = bountyAmount;
    }

    @JsonProperty("staff_bonus_amount")
    public String getStaffBonusAmount() {
        return staffBonusAmount;
    }

    @JsonProperty("staff_bonus_amount")
    public void setStaffBonusAmount(String staffBonusAmount) {
        this.staffBonusAmount = staffBonusAmount;
    }

    @JsonProperty("staff_bonus_chips")
    public Integer getStaffBonusChips() {
        return staffBonusChips;
    }

    @JsonProperty("staff_bonus_chips")
    public void setStaffBonusChips(Integer staffBonusChips) {
        this.staffBonusChips = staffBonusChips;
    }

    // Because the declared type is Object, callers should check instanceof Number before calling
    // intValue or doubleValue; a direct cast to Integer throws ClassCastException when the JSON
    // held 12.5, which binds as a Double.
    @JsonProperty("avg_players")
    public Object getAvgPlayers() {
        return avgPlayers;
    }

    @JsonProperty("avg_players")
    public void setAvgPlayers(Object avgPlayers) {
        this.avgPlayers = avgPlayers;
    }

    @JsonProperty("avg_places_paid")
    public Object getAvgPlacesPaid() {
        return avgPlacesPaid;
    }

    @JsonProperty("avg_places_paid")
    public void setAvgPlacesPaid(Object avgPlacesPaid) {
        this.avgPlacesPaid = avgPlacesPaid;
    }

    @JsonProperty("avg_first_prize")
    public Object getAvgFirstPrize() {
        return avgFirstPrize;
    }

    @JsonProperty("avg_first_prize")
    public void setAvgFirstPrize(Object avgFirstPrize) {
        this.avgFirstPrize = avgFirstPrize;
    }

    @JsonProperty("guarantee")
    public String getGuarantee() {
        return guarantee;
    }

    @JsonProperty("guarantee")
    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    @JsonProperty("blind_structure_link")
    public String getBlindStructureLink() {
        return blindStructureLink;
    }

    @JsonProperty("blind_structure_link")
    public void setBlindStructureLink(String blindStructureLink) {
        this.blindStructureLink = blindStructureLink;
    }

    @JsonProperty("general_notes")
    public String getGeneralNotes() {
        return generalNotes;
    }

    @JsonProperty("general_notes")
    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }

    @JsonProperty("global_priority")
    public Integer getGlobalPriority() {
        return globalPriority;
    }

    @JsonProperty("global_priority")
    public void setGlobalPriority(Integer globalPriority) {
        this.globalPriority = globalPriority;
    }

    @JsonProperty("area_priority")
    public Integer getAreaPriority() {
        return areaPriority;
    }

    @JsonProperty("area_priority")
    public void setAreaPriority(Integer areaPriority) {
        this.areaPriority = areaPriority;
    }

    @JsonProperty("location_priority")
    public Integer getLocationPriority() {
        return locationPriority;
    }

    @JsonProperty("location_priority")
    public void setLocationPriority(Integer locationPriority) {
        this.locationPriority = locationPriority;
    }

    @JsonProperty("special_event")
    public Boolean getSpecialEvent() {
        return specialEvent;
    }

    @JsonProperty("special_event")
    public void setSpecialEvent(Boolean specialEvent) {
        this.specialEvent = specialEvent;
    }

    @JsonProperty("structure_image_uid")
    public String getStructureImageUid() {
        return structureImageUid;
    }

    @JsonProperty("structure_image_uid")
    public void setStructureImageUid(String structureImageUid) {
        this.structureImageUid = structureImageUid;
    }

    @JsonProperty("structure_url")
    public String getStructureUrl() {
        return structureUrl;
    }

    @JsonProperty("structure_url")
    public void setStructureUrl(String structureUrl) {
        this.structureUrl = structureUrl;
    }

    @JsonProperty("registration_open_date")
    public String getRegistrationOpenDate() {
        return registrationOpenDate;
    }

    @JsonProperty("registration_open_date")
    public void setRegistrationOpenDate(String registrationOpenDate) {
        this.registrationOpenDate = registrationOpenDate;
    }

    @JsonProperty("registration_close_date")
    public String getRegistrationCloseDate() {
        return registrationCloseDate;
    }

    @JsonProperty("registration_close_date")
    public void setRegistrationCloseDate(String registrationCloseDate) {
        this.registrationCloseDate = registrationCloseDate;
    }

    @JsonProperty("start_date")
    public String getStartDate() {
        return startDate;
    }

    @JsonProperty("start_date")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    // With 19 and 5 a caller that zero-pads the minute gets 19:05, but it must test both getters
    // for null first, because unboxing either one throws.
    @JsonProperty("start_time_hour")
    public Integer getStartTimeHour() {
        return startTimeHour;
    }

    @JsonProperty("start_time_hour")
    public void setStartTimeHour(Integer startTimeHour) {
        this.startTimeHour = startTimeHour;
    }

    @JsonProperty("start_time_min")
    public Integer getStartTimeMin() {
        return startTimeMin;
    }

    @JsonProperty("start_time_min")
    public void setStartTimeMin(Integer startTimeMin) {
        this.startTimeMin = startTimeMin;
    }

    // Returns whatever type Jackson chose for this key: a quoted note arrives as a String and a
    // JSON array as a List, so calling toString on the result gives differently shaped text.
    @JsonProperty("starting_time_notes")
    public Object getStartingTimeNotes() {
        return startingTimeNotes;
    }

    @JsonProperty("starting_time_notes")
    public void setStartingTimeNotes(Object startingTimeNotes) {
        this.startingTimeNotes = startingTimeNotes;
    }

    @JsonProperty("end_date")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("end_date")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("registration_open_time_hour")
    public Integer getRegistrationOpenTimeHour() {
        return registrationOpenTimeHour;
    }

    @JsonProperty("registration_open_time_hour")
    public void setRegistrationOpenTimeHour(Integer registrationOpenTimeHour) {
        this.registrationOpenTimeHour = registrationOpenTimeHour;
    }

    @JsonProperty("registration_open_time_min")
    public Integer getRegistrationOpenTimeMin() {
        return registrationOpenTimeMin;
    }

    @JsonProperty("registration_open_time_min")
    public void setRegistrationOpenTimeMin(Integer registrationOpenTimeMin) {
        this.registrationOpenTimeMin = registrationOpenTimeMin;
    }

    @JsonProperty("registration_close_time_hour")
    public Integer getRegistrationCloseTimeHour() {
        return registrationCloseTimeHour;
    }

    @JsonProperty("registration_close_time_hour")
    public void setRegistrationCloseTimeHour(Integer registrationCloseTimeHour) {
        this.registrationCloseTimeHour = registrationCloseTimeHour;
    }

    @JsonProperty("registration_close_time_min")
    public Integer getRegistrationCloseTimeMin() {
        return registrationCloseTimeMin;
    }

    @JsonProperty("registration_close_time_min")
    public void setRegistrationCloseTimeMin(Integer registrationCloseTimeMin) {
        this.registrationCloseTimeMin = registrationCloseTimeMin;
    }

    @JsonProperty("slug")
    public String getSlug() {
        return slug;
    }

    @JsonProperty("slug")
    public void setSlug(String slug) {
        this.slug = slug;
    }

    @JsonProperty("average_length")
    public String getAverageLength() {
        return averageLength;
    }

    @JsonProperty("average_length")
    public void setAverageLength(String averageLength) {
        this.averageLength = averageLength;
    }

    @JsonProperty("rebuy_chips")
    public Integer getRebuyChips() {
        return rebuyChips;
    }

    @JsonProperty("rebuy_chips")
    public void setRebuyChips(Integer rebuyChips) {
        this.rebuyChips = rebuyChips;
    }

    @JsonProperty("rebuy_cost")
    public String getRebuyCost() {
        return rebuyCost;
    }

    @JsonProperty("rebuy_cost")
    public void setRebuyCost(String rebuyCost) {
        this.rebuyCost = rebuyCost;
    }

    @JsonProperty("event_number")
    public String getEventNumber() {
        return eventNumber;
    }

    @JsonProperty("event_number")
    public void setEventNumber(String eventNumber) {
        this.eventNumber = eventNumber;
    }

    @JsonProperty("event_type_cd")
    public Integer getEventTypeCd() {
        return eventTypeCd;
    }

    // Any integer is accepted, including codes this class assigns no meaning to; no range or enum
    // check runs here or during parsing.
    @JsonProperty("event_type_cd")
    public void setEventTypeCd(Integer eventTypeCd) {
        this.eventTypeCd = eventTypeCd;
    }

    @JsonProperty("starting_blinds_notes")
    public String getStartingBlindsNotes() {
        return startingBlindsNotes;
    }

    @JsonProperty("starting_blinds_notes")
    public void setStartingBlindsNotes(String startingBlindsNotes) {
        this.startingBlindsNotes = startingBlindsNotes;
    }

    @JsonProperty("staff_bonus_notes")
    public String getStaffBonusNotes() {
        return staffBonusNotes;
    }

    @JsonProperty("staff_bonus_notes")
    public void setStaffBonusNotes(String staffBonusNotes) {
        this.staffBonusNotes = staffBonusNotes;
    }

    @JsonProperty("ante_type_cd")
    public Integer getAnteTypeCd() {
        return anteTypeCd;
    }

    @JsonProperty("ante_type_cd")
    public void setAnteTypeCd(Integer anteTypeCd) {
        this.anteTypeCd = anteTypeCd;
    }

    @JsonProperty("ante_notes")
    public String getAnteNotes() {
        return anteNotes;
    }

    @JsonProperty("ante_notes")
    public void setAnteNotes(String anteNotes) {
        this.anteNotes = anteNotes;
    }

    @JsonProperty("venue_notes")
    public String getVenueNotes() {
        return venueNotes;
    }

    @JsonProperty("venue_notes")
    public void setVenueNotes(String venueNotes) {
        this.venueNotes = venueNotes;
    }

    @JsonProperty("reentries_cd")
    public Integer getReentriesCd() {
        return reentriesCd;
    }

    @JsonProperty("reentries_cd")
    public void setReentriesCd(Integer reentriesCd) {
        this.reentriesCd = reentriesCd;
    }

    @JsonProperty("reentry_notes")
    public String getReentryNotes() {
        return reentryNotes;
    }

    @JsonProperty("reentry_notes")
    public void setReentryNotes(String reentryNotes) {
        this.reentryNotes = reentryNotes;
    }

    @JsonProperty("rebuy_notes")
    public String getRebuyNotes() {
        return rebuyNotes;
    }

    @JsonProperty("rebuy_notes")
    public void setRebuyNotes(String rebuyNotes) {
        this.rebuyNotes = rebuyNotes;
    }

    @JsonProperty("addon_notes")
    public String getAddonNotes() {
        return addonNotes;
    }

    @JsonProperty("addon_notes")
    public void setAddonNotes(String addonNotes) {
        this.addonNotes = addonNotes;
    }

    @JsonProperty("bounty_notes")
    public String getBountyNotes() {
        return bountyNotes;
    }

    @JsonProperty("bounty_notes")
    public void setBountyNotes(String bountyNotes) {
        this.bountyNotes = bountyNotes;
    }

    @JsonProperty("guarantee_notes")
    public String getGuaranteeNotes() {
        return guaranteeNotes;
    }

    @JsonProperty("guarantee_notes")
    public void setGuaranteeNotes(String guaranteeNotes) {
        this.guaranteeNotes = guaranteeNotes;
    }

    @JsonProperty("breaks")
    public Integer getBreaks() {
        return breaks;
    }

    @JsonProperty("breaks")
    public void setBreaks(Integer breaks) {
        this.breaks = breaks;
    }

    @JsonProperty("break_frequency")
    public String getBreakFrequency() {
        return breakFrequency;
    }

    @JsonProperty("break_frequency")
    public void setBreakFrequency(String breakFrequency) {
        this.breakFrequency = breakFrequency;
    }

    @JsonProperty("break_notes")
    public String getBreakNotes() {
        return breakNotes;
    }

    @JsonProperty("break_notes")
    public void setBreakNotes(String breakNotes) {
        this.breakNotes = breakNotes;
    }

    @JsonProperty("structure_notes")
    public String getStructureNotes() {
        return structureNotes;
    }

    @JsonProperty("structure_notes")
    public void setStructureNotes(String structureNotes) {
        this.structureNotes = structureNotes;
    }

    @JsonProperty("internal_title")
    public String getInternalTitle() {
        return internalTitle;
    }

    @JsonProperty("internal_title")
    public void setInternalTitle(String internalTitle) {
        this.internalTitle = internalTitle;
    }

    @JsonProperty("added_money")
    public String getAddedMoney() {
        return addedMoney;
    }

    @JsonProperty("added_money")
    public void setAddedMoney(String addedMoney) {
        this.addedMoney = addedMoney;
    }

    @JsonProperty("added_money_notes")
    public String getAddedMoneyNotes() {
        return addedMoneyNotes;
    }

    @JsonProperty("added_money_notes")
    public void setAddedMoneyNotes(String addedMoneyNotes) {
        this.addedMoneyNotes = addedMoneyNotes;
    }

    // Returns the total as the JSON gave it; it is never recomputed from buy_in and admin_fee
    // here, so showing it next to those two shows exactly what was received, even if the figures
    // do not add up.
    @JsonProperty("total_buy_in")
    public String getTotalBuyIn() {
        return totalBuyIn;
    }

    @JsonProperty("total_buy_in")
    public void setTotalBuyIn(String totalBuyIn) {
        this.totalBuyIn = totalBuyIn;
    }

    @JsonProperty("featured")
    public Boolean getFeatured() {
        return featured;
    }

    @JsonProperty("featured")
    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    @JsonProperty("frequency_type_cd")
    public Integer getFrequencyTypeCd() {
        return frequencyTypeCd;
    }

    @JsonProperty("frequency_type_cd")
    public void setFrequencyTypeCd(Integer frequencyTypeCd) {
        this.frequencyTypeCd = frequencyTypeCd;
    }

    @JsonProperty("frequency_type_notes")
    public String getFrequencyTypeNotes() {
        return frequencyTypeNotes;
    }

    @JsonProperty("frequency_type_notes")
    public void setFrequencyTypeNotes(String frequencyTypeNotes) {
        this.frequencyTypeNotes = frequencyTypeNotes;
    }

    @JsonProperty("average_length_notes")
    public String getAverageLengthNotes() {
        return averageLengthNotes;
    }

    @JsonProperty("average_length_notes")
    public void setAverageLengthNotes(String averageLengthNotes) {
        this.averageLengthNotes = averageLengthNotes;
    }

    // Uses the same untyped binding as getStartingTimeNotes but reads the plural key; swapping the
    // two calls compiles silently because both return Object.
    @JsonProperty("starting_times_notes")
    public Object getStartingTimesNotes() {
        return startingTimesNotes;
    }

    @JsonProperty("starting_times_notes")
    public void setStartingTimesNotes(Object startingTimesNotes) {
        this.startingTimesNotes = startingTimesNotes;
    }

    @JsonProperty("created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("updated_at")
    public String getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("updated_at")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @JsonProperty("start_time_server")
    public String getStartTimeServer() {
        return startTimeServer;
    }

    @JsonProperty("start_time_server")
    public void setStartTimeServer(String startTimeServer) {
        this.startTimeServer = startTimeServer;
    }

    @JsonProperty("close_time_server")
    public String getCloseTimeServer() {
        return closeTimeServer;
    }

    @JsonProperty("close_time_server")
    public void setCloseTimeServer(String closeTimeServer) {
        this.closeTimeServer = closeTimeServer;
    }

    @JsonProperty("venue_name")
    public String getVenueName() {
        return venueName;
    }

    @JsonProperty("venue_name")
    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    @JsonProperty("starting_flights")
    public Integer getStartingFlights() {
        return startingFlights;
    }

    @JsonProperty("starting_flights")
    public void setStartingFlights(Integer startingFlights) {
        this.startingFlights = startingFlights;
    }

    @JsonProperty("perm_id")
    public String getPermId() {
        return permId;
    }

    @JsonProperty("perm_id")
    public void setPermId(String permId) {
        this.permId = permId;
    }

    @JsonProperty("tournament_starting_time_name")
    public String getTournamentStartingTimeName() {
        return tournamentStartingTimeName;
    }

    @JsonProperty("tournament_starting_time_name")
    public void setTournamentStartingTimeName(String tournamentStartingTimeName) {
        this.tournamentStartingTimeName = tournamentStartingTimeName;
    }

    @JsonProperty("room_name")
    public String getRoomName() {
        return roomName;
    }

    @JsonProperty("room_name")
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @JsonProperty("tournament_restart_id")
    public Object getTournamentRestartId() {
        return tournamentRestartId;
    }

    // Accepts any Object, and Jackson writes it back by its runtime type, so setting a String
    // produces a quoted JSON value where a number may have been read.
    @JsonProperty("tournament_restart_id")
    public void setTournamentRestartId(Object tournamentRestartId) {
        this.tournamentRestartId = tournamentRestartId;
    }

    @JsonProperty("tournament_restart_name")
    public String getTournamentRestartName() {
        return tournamentRestartName;
    }

    @JsonProperty("tournament_restart_name")
    public void setTournamentRestartName(String tournamentRestartName) {
        this.tournamentRestartName = tournamentRestartName;
    }

    @JsonProperty("venue_tweet_link")
    public String getVenueTweetLink() {
        return venueTweetLink;
    }

    @JsonProperty("venue_tweet_link")
    public void setVenueTweetLink(String venueTweetLink) {
        this.venueTweetLink = venueTweetLink;
    }

    @JsonProperty("clock_url")
    public String getClockUrl() {
        return clockUrl;
    }

    // Stores the text unchecked; an empty string is kept and, unlike null, is still written out,
    // since NON_NULL excludes only null values.
    @JsonProperty("clock_url")
    public void setClockUrl(String clockUrl) {
        this.clockUrl = clockUrl;
    }

    @JsonProperty("tc_id")
    public String getTcId() {
        return tcId;
    }

    @JsonProperty("tc_id")
    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    @JsonProperty("currency_locale")
    public String getCurrencyLocale() {
        return currencyLocale;
    }

    // Setting null removes currency_locale from the next serialised output because NON_NULL skips
    // it, so this class can never emit an explicit JSON null for any field.
    @JsonProperty("currency_locale")
    public void setCurrencyLocale(String currencyLocale) {
        this.currencyLocale = currencyLocale;
    }

}
