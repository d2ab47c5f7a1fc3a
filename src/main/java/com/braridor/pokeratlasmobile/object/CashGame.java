/*
 * Holds one cash game record that Jackson reads from or writes to JSON. Each field is bound to a
 * snake_case key through @JsonProperty on the field and on its getter and setter, and Jackson
 * merges these into one property per key. On reading, Jackson fills fields through the setters; on
 * writing, it reads them back through the getters, and the class-level NON_NULL rule drops any
 * property whose value is null. Every field is a wrapper type, String or Object, so an absent key
 * leaves null rather than zero or false. Only stakes and game start non-null, and no method
 * validates or derives anything: each accessor only reads or replaces its field.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * On serialization every null property is left out, so an instance whose only set field is id = 5
 * writes just id, stakes and game. The last two are written as empty strings because they default
 * to "" rather than null, and empty strings are not null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CashGame {

    /**
     * Integer rather than int, so a record with no id key keeps null here instead of 0, and
     * callers that unbox getId must check for null first.
     */
    @JsonProperty("id")
    private Integer id;
    /**
     * The Boolean wrapper keeps three states: true, false, and null when the key is missing;
     * unboxing that null in an if test throws NullPointerException.
     */
    @JsonProperty("active")
    private Boolean active;
    @JsonProperty("venue_id")
    private Integer venueId;
    /**
     * Numeric id only; this class maps it to no text, and game is a separate field set
     * independently.
     */
    @JsonProperty("game_type_id")
    private Integer gameTypeId;
    /**
     * Money amounts are Double, so a JSON integer such as 2 reads as 2.0, and a fractional blind
     * such as 0.5 is held as a binary double, which can carry rounding error if amounts are
     * summed.
     */
    @JsonProperty("small_blind")
    private Double smallBlind;
    @JsonProperty("big_blind")
    private Double bigBlind;
    @JsonProperty("limit_type_id")
    private Integer limitTypeId;
    @JsonProperty("ante")
    private Double ante;
    /**
     * Free-text notes are stored as raw strings with no trimming or length limit; the value is
     * null when the key is absent or set to JSON null.
     */
    @JsonProperty("ante_notes")
    private String anteNotes;
    @JsonProperty("kill_notes")
    private String killNotes;
    @JsonProperty("straddle_notes")
    private String straddleNotes;
    @JsonProperty("min_buy_in")
    private Double minBuyIn;
    @JsonProperty("max_buy_in")
    private Double maxBuyIn;
    /**
     * Unlike rakeMax and rakeAmount, which are Double, this rate is held as text, so callers must
     * parse it themselves before any arithmetic.
     */
    @JsonProperty("rake_percentage")
    private String rakePercentage;
    @JsonProperty("rake_max")
    private Double rakeMax;
    /**
     * Typed as Object, so Jackson stores whatever JSON shape arrives. A JSON object becomes a Map,
     * an array a List, a string a String, and a number an Integer, Long or Double depending on its
     * size and form, so readers must check the runtime type before casting.
     */
    @JsonProperty("rake_half_hourly")
    private Object rakeHalfHourly;
    @JsonProperty("rake_notes")
    private String rakeNotes;
    @JsonProperty("jackpot_drop")
    private Object jackpotDrop;
    @JsonProperty("jackpot_qualifier")
    private String jackpotQualifier;
    @JsonProperty("jackpot_notes")
    private String jackpotNotes;
    @JsonProperty("other_bonuses")
    private String otherBonuses;
    @JsonProperty("comp_notes")
    private String compNotes;
    @JsonProperty("general_notes")
    private String generalNotes;
    /**
     * The four priority fields are independent nullable Integers; no method here combines them or
     * picks one over another.
     */
    @JsonProperty("global_priority")
    private Integer globalPriority;
    @JsonProperty("area_priority")
    private Integer areaPriority;
    @JsonProperty("location_priority")
    private Integer locationPriority;
    @JsonProperty("default_priority")
    private Integer defaultPriority;
    /**
     * Timestamps stay as unparsed strings, so any date comparison needs parsing by the caller, and
     * an odd format is never rejected here.
     */
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("updated_at")
    private String updatedAt;
    @JsonProperty("legacy_pnm_id")
    private Integer legacyPnmId;
    /**
     * bring_in, first_blind, small_bet and big_bet sit beside small_blind and big_blind as
     * separate nullable Doubles; nothing here keeps them consistent with each other or with
     * stakes.
     */
    @JsonProperty("bring_in")
    private Double bringIn;
    @JsonProperty("first_blind")
    private Double firstBlind;
    @JsonProperty("small_bet")
    private Double smallBet;
    @JsonProperty("big_bet")
    private Double bigBet;
    @JsonProperty("stakes_details")
    private String stakesDetails;
    @JsonProperty("buy_in_details")
    private String buyInDetails;
    /**
     * The fields ending in _cd are plain Integers with no enum or range check here, so any integer
     * the JSON sends, including a negative one, is stored unchanged.
     */
    @JsonProperty("rake_type_cd")
    private Integer rakeTypeCd;
    @JsonProperty("rake_amount")
    private Double rakeAmount;
    @JsonProperty("rake_min_pot")
    private Double rakeMinPot;
    @JsonProperty("rake_when_no_flop")
    private Double rakeWhenNoFlop;
    @JsonProperty("players_per_table")
    private Integer playersPerTable;
    @JsonProperty("straddle_type_cd")
    private Integer straddleTypeCd;
    @JsonProperty("kill_type_cd")
    private Integer killTypeCd;
    @JsonProperty("has_auto_shufflers_cd")
    private Integer hasAutoShufflersCd;
    @JsonProperty("is_electronic_table_cd")
    private Integer isElectronicTableCd;
    @JsonProperty("run_times_cd")
    private Integer runTimesCd;
    @JsonProperty("run_times_notes")
    private String runTimesNotes;
    /**
     * Held as a single Integer; the class gives it no bitwise or other interpretation.
     */
    @JsonProperty("capabilities")
    private Integer capabilities;
    @JsonProperty("last_pnm_update")
    private String lastPnmUpdate;
    @JsonProperty("comp_rate")
    private Double compRate;
    @JsonProperty("slug")
    private String slug;
    /**
     * An Object like rakeHalfHourly, so the runtime type follows the JSON: a numeric id and a
     * string id arrive as different Java types.
     */
    @JsonProperty("series_id")
    private Object seriesId;
    @JsonProperty("has_jackpot_cd")
    private Integer hasJackpotCd;
    @JsonProperty("jackpot_amount")
    private Object jackpotAmount;
    /**
     * Starts as "" so a record missing this key still yields a non-null string. A JSON null in the
     * input calls setStakes(null) and replaces it, so callers cannot assume non-null.
     */
    @JsonProperty("stakes")
    private String stakes = "";
    /**
     * Follows the same default rule as stakes: an empty string when the key is absent, and null
     * only when the JSON sends null explicitly.
     */
    @JsonProperty("game")
    private String game = "";
    /**
     * Text form of the buy-in, kept separately from the numeric minBuyIn and maxBuyIn; nothing
     * here derives one from the others.
     */
    @JsonProperty("buy_in")
    private String buyIn;
    /**
     * Also an Object, and not linked in code to runTimesCd or runTimesNotes; all three are set
     * independently.
     */
    @JsonProperty("run_times")
    private Object runTimes;
    /**
     * Stored as received; this class does no currency formatting with it.
     */
    @JsonProperty("currency_locale")
    private String currencyLocale;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the wrapper itself, which may be null.
     */
    @JsonProperty("active")
    public Boolean getActive() {
        return active;
    }

    /**
     * Jackson calls this when it reads the active key; a JSON null passes null through.
     */
    @JsonProperty("active")
    public void setActive(Boolean active) {
        this.active = active;
    }

    @JsonProperty("venue_id")
    public Integer getVenueId() {
        return venueId;
    }

    @JsonProperty("venue_id")
    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("game_type_id")
    public Integer getGameTypeId() {
        return gameTypeId;
    }

    @JsonProperty("game_type_id")
    public void setGameTypeId(Integer gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    /**
     * Returns the Double as stored; unboxing it to double throws when it is null.
     */
    @JsonProperty("small_blind")
    public Double getSmallBlind() {
        return smallBlind;
    }

    @JsonProperty("small_blind")
    public void setSmallBlind(Double smallBlind) {
        this.smallBlind = smallBlind;
    }

    @JsonProperty("big_blind")
    public Double getBigBlind() {
        return bigBlind;
    }

    @JsonProperty("big_blind")
    public void setBigBlind(Double bigBlind) {
        this.bigBlind = bigBlind;
    }

    @JsonProperty("limit_type_id")
    public Integer getLimitTypeId() {
        return limitTypeId;
    }

    @JsonProperty("limit_type_id")
    public void setLimitTypeId(Integer limitTypeId) {
        this.limitTypeId = limitTypeId;
    }

    @JsonProperty("ante")
    public Double getAnte() {
        return ante;
    }

    @JsonProperty("ante")
    public void setAnte(Double ante) {
        this.ante = ante;
    }

    @JsonProperty("ante_notes")
    public String getAnteNotes() {
        return anteNotes;
    }

    @JsonProperty("ante_notes")
    public void setAnteNotes(String anteNotes) {
        this.anteNotes = anteNotes;
    }

    @JsonProperty("kill_notes")
    public String getKillNotes() {
        return killNotes;
    }

    @JsonProperty("kill_notes")
    public void setKillNotes(String killNotes) {
        this.killNotes = killNotes;
    }

    @JsonProperty("straddle_notes")
    public String getStraddleNotes() {
        return straddleNotes;
    }

    @JsonProperty("straddle_notes")
    public void setStraddleNotes(String straddleNotes) {
        this.straddleNotes = straddleNotes;
    }

    @JsonProperty("min_buy_in")
    public Double getMinBuyIn() {
        return minBuyIn;
    }

    @JsonProperty("min_buy_in")
    public void setMinBuyIn(Double minBuyIn) {
        this.minBuyIn = minBuyIn;
    }

    /**
     * No check ties maxBuyIn to minBuyIn, so a maximum below the minimum is stored as given.
     */
    @JsonProperty("max_buy_in")
    public Double getMaxBuyIn() {
        return maxBuyIn;
    }

    @JsonProperty("max_buy_in")
    public void setMaxBuyIn(Double maxBuyIn) {
        this.maxBuyIn = maxBuyIn;
    }

    @JsonProperty("rake_percentage")
    public String getRakePercentage() {
        return rakePercentage;
    }

    @JsonProperty("rake_percentage")
    public void setRakePercentage(String rakePercentage) {
        this.rakePercentage = rakePercentage;
    }

    @JsonProperty("rake_max")
    public Double getRakeMax() {
        return rakeMax;
    }

    @JsonProperty("rake_max")
    public void setRakeMax(Double rakeMax) {
        this.rakeMax = rakeMax;
    }

    /**
     * Returns the shared reference, so if Jackson built a Map or List here, changes made through
     * it alter this record.
     */
    @JsonProperty("rake_half_hourly")
    public Object getRakeHalfHourly() {
        return rakeHalfHourly;
    }

    @JsonProperty("rake_half_hourly")
    public void setRakeHalfHourly(Object rakeHalfHourly) {
        this.rakeHalfHourly = rakeHalfHourly;
    }

    @JsonProperty("rake_notes")
    public String getRakeNotes() {
        return rakeNotes;
    }

    @JsonProperty("rake_notes")
    public void setRakeNotes(String rakeNotes) {
        this.rakeNotes = rakeNotes;
    }

    @JsonProperty("jackpot_drop")
    public Object getJackpotDrop() {
        return jackpotDrop;
    }

    @JsonProperty("jackpot_drop")
    public void setJackpotDrop(Object jackpotDrop) {
        this.jackpotDrop = jackpotDrop;
    }

    @JsonProperty("jackpot_qualifier")
    public String getJackpotQualifier() {
        return jackpotQualifier;
    }

    @JsonProperty("jackpot_qualifier")
    public void setJackpotQualifier(String jackpotQualifier) {
        this.jackpotQualifier = jackpotQualifier;
    }

    @JsonProperty("jackpot_notes")
    public String getJackpotNotes() {
        return jackpotNotes;
    }

    @JsonProperty("jackpot_notes")
    public void setJackpotNotes(String jackpotNotes) {
        this.jackpotNotes = jackpotNotes;
    }

    @JsonProperty("other_bonuses")
    public String getOtherBonuses() {
        return otherBonuses;
    }

    @JsonProperty("other_bonuses")
    public void setOtherBonuses(String otherBonuses) {
        this.otherBonuses = otherBonuses;
    }

    @JsonProperty("comp_notes")
    public String getCompNotes() {
        return compNotes;
    }

    @JsonProperty("comp_notes")
    public void setCompNotes(String compNotes) {
        this.compNotes = compNotes;
    }

    @JsonProperty("general_notes")
    public String getGeneralNotes() {
        return generalNotes;
    }

    @JsonProperty("general_notes")
    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }

    /**
     * Returns null when the key was absent, rather than a default priority.
     */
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

    @JsonProperty("default_priority")
    public Integer getDefaultPriority() {
        return defaultPriority;
    }

    @JsonProperty("default_priority")
    public void setDefaultPriority(Integer defaultPriority) {
        this.defaultPriority = defaultPriority;
    }

    /**
     * Returns the exact text that was read, with no timezone handling.
     */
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

    @JsonProperty("legacy_pnm_id")
    public Integer getLegacyPnmId() {
        return legacyPnmId;
    }

    @JsonProperty("legacy_pnm_id")
    public void setLegacyPnmId(Integer legacyPnmId) {
        this.legacyPnmId = legacyPnmId;
    }

    @JsonProperty("bring_in")
    public Double getBringIn() {
        return bringIn;
    }

    @JsonProperty("bring_in")
    public void setBringIn(Double bringIn) {
        this.bringIn = bringIn;
    }

    @JsonProperty("first_blind")
    public Double getFirstBlind() {
        return firstBlind;
    }

    @JsonProperty("first_blind")
    public void setFirstBlind(Double firstBlind) {
        this.firstBlind = firstBlind;
    }

    @JsonProperty("small_bet")
    public Double getSmallBet() {
        return smallBet;
    }

    @JsonProperty("small_bet")
    public void setSmallBet(Double smallBet) {
        this.smallBet = smallBet;
    }

    @JsonProperty("big_bet")
    public Double getBigBet() {
        return bigBet;
    }

    @JsonProperty("big_bet")
    public void setBigBet(Double bigBet) {
        this.bigBet = bigBet;
    }

    @JsonProperty("stakes_details")
    public String getStakesDetails() {
        return stakesDetails;
    }

    @JsonProperty("stakes_details")
    public void setStakesDetails(String stakesDetails) {
        this.stakesDetails = stakesDetails;
    }

    @JsonProperty("buy_in_details")
    public String getBuyInDetails() {
        return buyInDetails;
    }

    @JsonProperty("buy_in_details")
    public void setBuyInDetails(String buyInDetails) {
        this.buyInDetails = buyInDetails;
    }

    /**
     * Returns the raw Integer; any meaning for its values is defined outside this class.
     */
    @JsonProperty("rake_type_cd")
    public Integer getRakeTypeCd() {
        return rakeTypeCd;
    }

    @JsonProperty("rake_type_cd")
    public void setRakeTypeCd(Integer rakeTypeCd) {
        this.rakeTypeCd = rakeTypeCd;
    }

    @JsonProperty("rake_amount")
    public Double getRakeAmount() {
        return rakeAmount;
    }

    @JsonProperty("rake_amount")
    public void setRakeAmount(Double rakeAmount) {
        this.rakeAmount = rakeAmount;
    }

    @JsonProperty("rake_min_pot")
    public Double getRakeMinPot() {
        return rakeMinPot;
    }

    @JsonProperty("rake_min_pot")
    public void setRakeMinPot(Double rakeMinPot) {
        this.rakeMinPot = rakeMinPot;
    }

    @JsonProperty("rake_when_no_flop")
    public Double getRakeWhenNoFlop() {
        return rakeWhenNoFlop;
    }

    @JsonProperty("rake_when_no_flop")
    public void setRakeWhenNoFlop(Double rakeWhenNoFlop) {
        this.rakeWhenNoFlop = rakeWhenNoFlop;
    }

    @JsonProperty("players_per_table")
    public Integer getPlayersPerTable() {
        return playersPerTable;
    }

    @JsonProperty("players_per_table")
    public void setPlayersPerTable(Integer playersPerTable) {
        this.playersPerTable = playersPerTable;
    }

    @JsonProperty("straddle_type_cd")
    public Integer getStraddleTypeCd() {
        return straddleTypeCd;
    }

    @JsonProperty("straddle_type_cd")
    public void setStraddleTypeCd(Integer straddleTypeCd) {
        this.straddleTypeCd = straddleTypeCd;
    }

    @JsonProperty("kill_type_cd")
    public Integer getKillTypeCd() {
        return killTypeCd;
    }

    @JsonProperty("kill_type_cd")
    public void setKillTypeCd(Integer killTypeCd) {
        this.killTypeCd = killTypeCd;
    }

    @JsonProperty("has_auto_shufflers_cd")
    public Integer getHasAutoShufflersCd() {
        return hasAutoShufflersCd;
    }

    @JsonProperty("has_auto_shufflers_cd")
    public void setHasAutoShufflersCd(Integer hasAutoShufflersCd) {
        this.hasAutoShufflersCd = hasAutoShufflersCd;
    }

    @JsonProperty("is_electronic_table_cd")
    public Integer getIsElectronicTableCd() {
        return isElectronicTableCd;
    }

    @JsonProperty("is_electronic_table_cd")
    public void setIsElectronicTableCd(Integer isElectronicTableCd) {
        this.isElectronicTableCd = isElectronicTableCd;
    }

    @JsonProperty("run_times_cd")
    public Integer getRunTimesCd() {
        return runTimesCd;
    }

    @JsonProperty("run_times_cd")
    public void setRunTimesCd(Integer runTimesCd) {
        this.runTimesCd = runTimesCd;
    }

    @JsonProperty("run_times_notes")
    public String getRunTimesNotes() {
        return runTimesNotes;
    }

    @JsonProperty("run_times_notes")
    public void setRunTimesNotes(String runTimesNotes) {
        this.runTimesNotes = runTimesNotes;
    }

    /**
     * Plain Integer passthrough.
     */
    @JsonProperty("capabilities")
    public Integer getCapabilities() {
        return capabilities;
    }

    @JsonProperty("capabilities")
    public void setCapabilities(Integer capabilities) {
        this.capabilities = capabilities;
    }

    @JsonProperty("last_pnm_update")
    public String getLastPnmUpdate() {
        return lastPnmUpdate;
    }

    @JsonProperty("last_pnm_update")
    public void setLastPnmUpdate(String lastPnmUpdate) {
        this.lastPnmUpdate = lastPnmUpdate;
    }

    @JsonProperty("comp_rate")
    public Double getCompRate() {
        return compRate;
    }

    @JsonProperty("comp_rate")
    public void setCompRate(Double compRate) {
        this.compRate = compRate;
    }

    @JsonProperty("slug")
    public String getSlug() {
        return slug;
    }

    @JsonProperty("slug")
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Callers get an Object and must test its type, for example instanceof Integer versus
     * instanceof String.
     */
    @JsonProperty("series_id")
    public Object getSeriesId() {
        return seriesId;
    }

    @JsonProperty("series_id")
    public void setSeriesId(Object seriesId) {
        this.seriesId = seriesId;
    }

    @JsonProperty("has_jackpot_cd")
    public Integer getHasJackpotCd() {
        return hasJackpotCd;
    }

    @JsonProperty("has_jackpot_cd")
    public void setHasJackpotCd(Integer hasJackpotCd) {
        this.hasJackpotCd = hasJackpotCd;
    }

    @JsonProperty("jackpot_amount")
    public Object getJackpotAmount() {
        return jackpotAmount;
    }

    @JsonProperty("jackpot_amount")
    public void setJackpotAmount(Object jackpotAmount) {
        this.jackpotAmount = jackpotAmount;
    }

    /**
     * Returns "" for a fresh instance or a record without the key, and null only after
     * setStakes(null).
     */
    @JsonProperty("stakes")
    public String getStakes() {
        return stakes;
    }

    /**
     * Accepts null, after which NON_NULL drops the stakes key from output instead of writing "".
     */
    @JsonProperty("stakes")
    public void setStakes(String stakes) {
        this.stakes = stakes;
    }

    @JsonProperty("game")
    public String getGame() {
        return game;
    }

    /**
     * Works like setStakes: passing null removes the game key on serialization.
     */
    @JsonProperty("game")
    public void setGame(String game) {
        this.game = game;
    }

    @JsonProperty("buy_in")
    public String getBuyIn() {
        return buyIn;
    }

    @JsonProperty("buy_in")
    public void setBuyIn(String buyIn) {
        this.buyIn = buyIn;
    }

    /**
     * The result may be a Map, List, String, Number, Boolean or null, depending on the JSON value.
     */
    @JsonProperty("run_times")
    public Object getRunTimes() {
        return runTimes;
    }

    @JsonProperty("run_times")
    public void setRunTimes(Object runTimes) {
        this.runTimes = runTimes;
    }

    @JsonProperty("currency_locale")
    public String getCurrencyLocale() {
        return currencyLocale;
    }

    /**
     * Stores the locale text without validating it.
     */
    @JsonProperty("currency_locale")
    public void setCurrencyLocale(String currencyLocale) {
        this.currencyLocale = currencyLocale;
    }
}
