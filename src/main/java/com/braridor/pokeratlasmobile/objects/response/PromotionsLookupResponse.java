/*
 * Maps the JSON of a club account lookup onto private fields, each exposed through a getter and
 * setter pair annotated with the same JSON key, so reading and writing use one name per value.
 * Nothing is computed here: values keep the types and formats the server sends, with the cash
 * balance held both as a number and as a string. Every field except successful is a boxed or
 * reference type and stays null when its key is missing. Unknown keys are ignored.
 */
package com.braridor.pokeratlasmobile.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.braridor.pokeratlasmobile.objects.PromotionCategory;

import java.util.List;

/**
 * A player's club account at a venue as the live-connect lookup gives it: card data, balances
 * and the promotions grouped by category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PromotionsLookupResponse {
    /**
     * A primitive boolean, so a missing "is_successful" key reads as false, and with NON_NULL it
     * is always written out.
     */
    @JsonProperty("is_successful")
    private boolean successful;
    @JsonProperty("name")
    private String name;
    @JsonProperty("number")
    private String number;
    /**
     * A boxed Long, so a response without "balance" leaves it null rather than zero, and callers
     * must check before unboxing.
     */
    @JsonProperty("balance")
    private Long balance;
    /**
     * Dates here (birthday, clubExpiration and created) are kept as the raw strings received; no
     * parsing happens in this class.
     */
    @JsonProperty("birthday")
    private String birthday;
    /**
     * The cash balance arrives twice: as a number here and as text in cashBalanceFormatted. The
     * two are stored independently, and nothing here keeps them in step.
     */
    @JsonProperty("cash_balance")
    private Double cashBalance;
    @JsonProperty("cash_balance_formatted")
    private String cashBalanceFormatted;
    @JsonProperty("club_expiration")
    private String clubExpiration;
    @JsonProperty("club_status")
    private String clubStatus;
    @JsonProperty("created")
    private String created;
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    /**
     * A boxed Boolean, unlike successful, so null means the key was absent, as distinct from
     * false.
     */
    @JsonProperty("is_player_club")
    private Boolean isPlayerClub;
    @JsonProperty("picture")
    private String picture;
    /**
     * Held as a string, so an id with leading zeros or letters passes through unchanged.
     */
    @JsonProperty("player_id")
    private String playerId;
    @JsonProperty("status")
    private String status;
    @JsonProperty("tier_name")
    private String tierName;
    /**
     * Promotions arrive already grouped by category, and the list is stored as given.
     */
    @JsonProperty("promotion_categories")
    private List<PromotionCategory> promotionCategories;

    /**
     * Jackson matches this getter to the "is_successful" key through the annotation, not through
     * the isSuccessful bean name.
     */
    @JsonProperty("is_successful")
    public boolean isSuccessful() {
        return successful;
    }

    @JsonProperty("is_successful")
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("number")
    public String getNumber() {
        return number;
    }

    @JsonProperty("number")
    public void setNumber(String number) {
        this.number = number;
    }

    @JsonProperty("balance")
    public Long getBalance() {
        return balance;
    }

    @JsonProperty("balance")
    public void setBalance(Long balance) {
        this.balance = balance;
    }

    @JsonProperty("birthday")
    public String getBirthday() {
        return birthday;
    }

    @JsonProperty("birthday")
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @JsonProperty("cash_balance")
    public Double getCashBalance() {
        return cashBalance;
    }

    @JsonProperty("cash_balance")
    public void setCashBalance(Double cashBalance) {
        this.cashBalance = cashBalance;
    }

    @JsonProperty("cash_balance_formatted")
    public String getCashBalanceFormatted() {
        return cashBalanceFormatted;
    }

    @JsonProperty("cash_balance_formatted")
    public void setCashBalanceFormatted(String cashBalanceFormatted) {
        this.cashBalanceFormatted = cashBalanceFormatted;
    }

    @JsonProperty("club_expiration")
    public String getClubExpiration() {
        return clubExpiration;
    }

    @JsonProperty("club_expiration")
    public void setClubExpiration(String clubExpiration) {
        this.clubExpiration = clubExpiration;
    }

    @JsonProperty("club_status")
    public String getClubStatus() {
        return clubStatus;
    }

    @JsonProperty("club_status")
    public void setClubStatus(String clubStatus) {
        this.clubStatus = clubStatus;
    }

    @JsonProperty("created")
    public String getCreated() {
        return created;
    }

    @JsonProperty("created")
    public void setCreated(String created) {
        this.created = created;
    }

    @JsonProperty("first_name")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("first_name")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("last_name")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("last_name")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The annotation, not the method name, ties this getter to "is_player_club".
     */
    @JsonProperty("is_player_club")
    public Boolean getIsPlayerClub() {
        return isPlayerClub;
    }

    @JsonProperty("is_player_club")
    public void setIsPlayerClub(Boolean isPlayerClub) {
        this.isPlayerClub = isPlayerClub;
    }

    @JsonProperty("picture")
    public String getPicture() {
        return picture;
    }

    @JsonProperty("picture")
    public void setPicture(String picture) {
        this.picture = picture;
    }

    @JsonProperty("player_id")
    public String getPlayerId() {
        return playerId;
    }

    @JsonProperty("player_id")
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("tier_name")
    public String getTierName() {
        return tierName;
    }

    @JsonProperty("tier_name")
    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    @JsonProperty("promotion_categories")
    public List<PromotionCategory> getPromotionCategories() {
        return promotionCategories;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getPromotionCategories.
     */
    @JsonProperty("promotion_categories")
    public void setPromotionCategories(List<PromotionCategory> promotionCategories) {
        this.promotionCategories = promotionCategories;
    }
}
