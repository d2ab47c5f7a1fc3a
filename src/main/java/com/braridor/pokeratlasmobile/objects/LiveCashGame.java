/*
 * Carries one cash game row parsed by Jackson, where every field is boxed or a reference, so a
 * missing key reads as null. Each field has a getter and a setter that carry the same JSON key as
 * the field, and the setters store values as given without checks. Placeholder rows made with the
 * no-arg constructor hold only what callers set on them, so all their other fields stay null. The
 * extra getWaitListPlayers accessor reads the same field as getWaitlistPlayers.
 */
package com.braridor.pokeratlasmobile.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A live cash game row of a venue. The list screens also add placeholder rows built with the
 * no-arg constructor (id -88 header, -99 footer, -11 section label).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LiveCashGame {
    /**
     * Boxed, so a row sent without an id reads null, which keeps it apart from the negative ids of
     * placeholder rows.
     */
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("game_name")
    private String gameName;
    /**
     * Kept as a string as sent, separate from the numeric id.
     */
    @JsonProperty("game_id_local")
    private String gameIdLocal;
    @JsonProperty("category")
    private String category;
    @JsonProperty("notes1")
    private String notes1;
    /**
     * Both counts arrive boxed, and unboxing a null one into an int throws, so check tables and
     * waiting before doing arithmetic with them.
     */
    @JsonProperty("tables")
    private Integer tables;
    @JsonProperty("waiting")
    private Integer waiting;
    /**
     * Names and player entries are two separate lists; nothing here keeps them the same length or
     * order.
     */
    @JsonProperty("waitlist_names")
    private List<String> waitlistNames;
    @JsonProperty("waitlist_players")
    private List<WaitlistPlayer> waitlistPlayers;
    @JsonProperty("allow_online_registration")
    private Boolean allowOnlineRegistration;
    /**
     * Raw timestamp string as sent; it is not parsed here.
     */
    @JsonProperty("updated_at")
    private String updatedAt;
    /**
     * The nested venue and venueId are filled from separate keys, so either can be present without
     * the other.
     */
    @JsonProperty("venue")
    private Venue venue;
    @JsonProperty("venue_id")
    private Integer venueId;
    /**
     * Boxed Booleans like this one have three states, with null meaning the key was absent.
     */
    @JsonProperty("promo")
    private Boolean promo;
    @JsonProperty("always_show_waitlist_names")
    private Boolean alwaysShowWaitlistNames;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("game_name")
    public String getGameName() {
        return gameName;
    }

    @JsonProperty("game_name")
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @JsonProperty("game_id_local")
    public String getGameIdLocal() {
        return gameIdLocal;
    }

    @JsonProperty("game_id_local")
    public void setGameIdLocal(String gameIdLocal) {
        this.gameIdLocal = gameIdLocal;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("notes1")
    public String getNotes1() {
        return notes1;
    }

    @JsonProperty("notes1")
    public void setNotes1(String notes1) {
        this.notes1 = notes1;
    }

    @JsonProperty("tables")
    public Integer getTables() {
        return tables;
    }

    @JsonProperty("tables")
    public void setTables(Integer tables) {
        this.tables = tables;
    }

    @JsonProperty("waiting")
    public Integer getWaiting() {
        return waiting;
    }

    @JsonProperty("waiting")
    public void setWaiting(Integer waiting) {
        this.waiting = waiting;
    }

    @JsonProperty("waitlist_names")
    public List<String> getWaitlistNames() {
        return waitlistNames;
    }

    @JsonProperty("waitlist_names")
    public void setWaitlistNames(List<String> waitlistNames) {
        this.waitlistNames = waitlistNames;
    }

    @JsonProperty("waitlist_players")
    public List<WaitlistPlayer> getWaitlistPlayers() {
        return waitlistPlayers;
    }

    /**
     * Stores the list reference, which getWaitListPlayers also returns.
     */
    @JsonProperty("waitlist_players")
    public void setWaitlistPlayers(List<WaitlistPlayer> waitlistPlayers) {
        this.waitlistPlayers = waitlistPlayers;
    }

    @JsonProperty("allow_online_registration")
    public Boolean getAllowOnlineRegistration() {
        return allowOnlineRegistration;
    }

    @JsonProperty("allow_online_registration")
    public void setAllowOnlineRegistration(Boolean allowOnlineRegistration) {
        this.allowOnlineRegistration = allowOnlineRegistration;
    }

    @JsonProperty("updated_at")
    public String getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty("updated_at")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @JsonProperty("venue")
    public Venue getVenue() {
        return venue;
    }

    @JsonProperty("venue")
    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    @JsonProperty("venue_id")
    public Integer getVenueId() {
        return venueId;
    }

    @JsonProperty("venue_id")
    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("promo")
    public Boolean getPromo() {
        return promo;
    }

    @JsonProperty("promo")
    public void setPromo(Boolean promo) {
        this.promo = promo;
    }

    @JsonProperty("always_show_waitlist_names")
    public Boolean getAlwaysShowWaitlistNames() {
        return alwaysShowWaitlistNames;
    }

    @JsonProperty("always_show_waitlist_names")
    public void setAlwaysShowWaitlistNames(Boolean alwaysShowWaitlistNames) {
        this.alwaysShowWaitlistNames = alwaysShowWaitlistNames;
    }

    /**
     * Same list as getWaitlistPlayers.
     */
    public List<WaitlistPlayer> getWaitListPlayers() {
        // Reads the field directly, so it is null exactly when getWaitlistPlayers is.
        return waitlistPlayers;
    }
}
