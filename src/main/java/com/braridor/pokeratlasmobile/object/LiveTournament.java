/*
 * Maps one live tournament record from JSON with Jackson, binding each snake_case key to a
 * camel-case field through annotated getter and setter pairs. The nested live_structure and
 * live_payout arrays become lists of LiveStructure and LivePayout. Dates, times, buy-in and
 * currency locale arrive as raw strings. A Venue object can be attached through setVenue alongside
 * the numeric venue_id; the two are stored independently and nothing keeps them in step.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LiveTournament {

    @JsonProperty("id")
    private Integer id;
    /**
     * Held as a String while id and tournament_id are Integers, so the three are not
     * interchangeable.
     */
    @JsonProperty("tc_id")
    private String tcId;
    /**
     * The six web_text keys, the two web_num keys, entries, web_name and status are typed as
     * Object. Jackson stores whatever JSON type arrives (String, number, Map, List or null), and
     * readers must check the type before casting.
     */
    @JsonProperty("web_text1")
    private Object webText1;
    @JsonProperty("web_text2")
    private Object webText2;
    @JsonProperty("web_text3")
    private Object webText3;
    @JsonProperty("web_text4")
    private Object webText4;
    @JsonProperty("web_text5")
    private Object webText5;
    @JsonProperty("web_text6")
    private Object webText6;
    @JsonProperty("web_num1")
    private Object webNum1;
    @JsonProperty("web_num2")
    private Object webNum2;
    @JsonProperty("entries")
    private Object entries;
    @JsonProperty("web_name")
    private Object webName;
    @JsonProperty("name")
    private String name;
    /**
     * Date and time values stay as the raw JSON strings; this class does not parse them, so format
     * handling sits with the caller.
     */
    @JsonProperty("start_date_time")
    private String startDateTime;
    @JsonProperty("end_entry_time")
    private String endEntryTime;
    @JsonProperty("status")
    private Object status;
    /**
     * The buy-in is text, not a number, so arithmetic needs parsing first; prize_pool below, by
     * contrast, is a Double.
     */
    @JsonProperty("buy_in")
    private String buyIn;
    /**
     * Wrapper type, so a missing player_total reads as null rather than 0.
     */
    @JsonProperty("player_total")
    private Integer playerTotal;
    @JsonProperty("tournament_id")
    private Integer tournamentId;
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("updated_at")
    private String updatedAt;
    /**
     * Kept as the string from the JSON; nothing here checks that it is a valid URL.
     */
    @JsonProperty("clock_url")
    private String clockUrl;
    /**
     * Starts as an empty list, so a payload without live_structure gives an empty list; a JSON
     * null, though, goes through the setter and leaves null.
     */
    @JsonProperty("live_structure")
    private List<LiveStructure> liveStructure = new ArrayList<>();
    /**
     * Same default and null behaviour as liveStructure.
     */
    @JsonProperty("live_payout")
    private List<LivePayout> livePayout = new ArrayList<>();
    /**
     * The locale name is stored as text, and turning it into a Locale or currency format is left
     * to whoever reads it.
     */
    @JsonProperty("currency_locale")
    private String currencyLocale;
    @JsonProperty("venue_id")
    private Integer venueId;
    /**
     * Double, so decimal amounts survive, but the value is a binary floating-point number and may
     * not represent cents exactly.
     */
    @JsonProperty("prize_pool")
    private Double prizePool;
    private Venue venue;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    /**
     * Setters are what Jackson calls on reading, so each one simply stores the incoming value,
     * nulls included.
     */
    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("tc_id")
    public String getTcId() {
        return tcId;
    }

    @JsonProperty("tc_id")
    public void setTcId(String tcId) {
        this.tcId = tcId;
    }

    @JsonProperty("web_text1")
    public Object getWebText1() {
        return webText1;
    }

    @JsonProperty("web_text1")
    public void setWebText1(Object webText1) {
        this.webText1 = webText1;
    }

    @JsonProperty("web_text2")
    public Object getWebText2() {
        return webText2;
    }

    @JsonProperty("web_text2")
    public void setWebText2(Object webText2) {
        this.webText2 = webText2;
    }

    @JsonProperty("web_text3")
    public Object getWebText3() {
        return webText3;
    }

    @JsonProperty("web_text3")
    public void setWebText3(Object webText3) {
        this.webText3 = webText3;
    }

    @JsonProperty("web_text4")
    public Object getWebText4() {
        return webText4;
    }

    @JsonProperty("web_text4")
    public void setWebText4(Object webText4) {
        this.webText4 = webText4;
    }

    @JsonProperty("web_text5")
    public Object getWebText5() {
        return webText5;
    }

    @JsonProperty("web_text5")
    public void setWebText5(Object webText5) {
        this.webText5 = webText5;
    }

    @JsonProperty("web_text6")
    public Object getWebText6() {
        return webText6;
    }

    @JsonProperty("web_text6")
    public void setWebText6(Object webText6) {
        this.webText6 = webText6;
    }

    @JsonProperty("web_num1")
    public Object getWebNum1() {
        return webNum1;
    }

    @JsonProperty("web_num1")
    public void setWebNum1(Object webNum1) {
        this.webNum1 = webNum1;
    }

    @JsonProperty("web_num2")
    public Object getWebNum2() {
        return webNum2;
    }

    @JsonProperty("web_num2")
    public void setWebNum2(Object webNum2) {
        this.webNum2 = webNum2;
    }

    @JsonProperty("entries")
    public Object getEntries() {
        return entries;
    }

    @JsonProperty("entries")
    public void setEntries(Object entries) {
        this.entries = entries;
    }

    @JsonProperty("web_name")
    public Object getWebName() {
        return webName;
    }

    @JsonProperty("web_name")
    public void setWebName(Object webName) {
        this.webName = webName;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("start_date_time")
    public String getStartDateTime() {
        return startDateTime;
    }

    @JsonProperty("start_date_time")
    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    @JsonProperty("end_entry_time")
    public String getEndEntryTime() {
        return endEntryTime;
    }

    @JsonProperty("end_entry_time")
    public void setEndEntryTime(String endEntryTime) {
        this.endEntryTime = endEntryTime;
    }

    @JsonProperty("status")
    public Object getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Object status) {
        this.status = status;
    }

    @JsonProperty("buy_in")
    public String getBuyIn() {
        return buyIn;
    }

    @JsonProperty("buy_in")
    public void setBuyIn(String buyIn) {
        this.buyIn = buyIn;
    }

    @JsonProperty("player_total")
    public Integer getPlayerTotal() {
        return playerTotal;
    }

    @JsonProperty("player_total")
    public void setPlayerTotal(Integer playerTotal) {
        this.playerTotal = playerTotal;
    }

    @JsonProperty("tournament_id")
    public Integer getTournamentId() {
        return tournamentId;
    }

    @JsonProperty("tournament_id")
    public void setTournamentId(Integer tournamentId) {
        this.tournamentId = tournamentId;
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

    @JsonProperty("clock_url")
    public String getClockUrl() {
        return clockUrl;
    }

    @JsonProperty("clock_url")
    public void setClockUrl(String clockUrl) {
        this.clockUrl = clockUrl;
    }

    @JsonProperty("live_structure")
    public List<LiveStructure> getLiveStructure() {
        return liveStructure;
    }

    /**
     * Replaces the list reference itself; a null argument removes the empty-list default.
     */
    @JsonProperty("live_structure")
    public void setLiveStructure(List<LiveStructure> liveStructure) {
        this.liveStructure = liveStructure;
    }

    @JsonProperty("live_payout")
    public List<LivePayout> getLivePayout() {
        return livePayout;
    }

    @JsonProperty("live_payout")
    public void setLivePayout(List<LivePayout> livePayout) {
        this.livePayout = livePayout;
    }

    @JsonProperty("currency_locale")
    public String getCurrencyLocale() {
        return currencyLocale;
    }

    @JsonProperty("currency_locale")
    public void setCurrencyLocale(String currencyLocale) {
        this.currencyLocale = currencyLocale;
    }

    @JsonProperty("venue_id")
    public Integer getVenueId() {
        return venueId;
    }

    @JsonProperty("venue_id")
    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("prize_pool")
    public Double getPrizePool() {
        return prizePool;
    }

    @JsonProperty("prize_pool")
    public void setPrizePool(Double prizePool) {
        this.prizePool = prizePool;
    }

    public Venue getVenue() {
        return venue;
    }

    /**
     * Setting the venue leaves venueId untouched, so the two can disagree unless callers update
     * both.
     */
    public void setVenue(Venue venue) {
        this.venue = venue;
    }
}
