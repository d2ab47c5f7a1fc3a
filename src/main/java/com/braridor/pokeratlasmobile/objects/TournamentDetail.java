/*
 * Holds one tournament's detail record as read from JSON, mapping each capitalised JSON key onto a
 * private field through Jackson annotations and exposing it through a plain getter and setter
 * pair. Jackson builds the object through the implicit no-argument constructor, calls the
 * annotated setters while reading, and uses the getters when writing the object back out. No rule
 * ties the fields to one another: totals, counts, flags and display strings are stored as
 * received, and none is derived from another. There is no static or shared state and no required
 * call order beyond setting a value before reading it.
 */
package com.braridor.pokeratlasmobile.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A JSON key with no matching property is skipped instead of making Jackson fail, so extra keys in
 * the payload do not break parsing. The same setting means a mistyped key string in any annotation
 * below goes unreported, and that field just stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TournamentDetail {

    /**
     * Every field is a reference type (String, Object, Float, Integer or Boolean), so a key that
     * is absent from the JSON, or sent as JSON null, leaves the field null. A caller that unboxes
     * it into a float, int or boolean then gets a NullPointerException.
     */
    @JsonProperty("Name")
    private String name;
    /**
     * Typed as Object, so Jackson's untyped handling picks the runtime type from the JSON token. A
     * string becomes a String, a number a numeric wrapper, an object a Map and an array a List.
     * Callers must test with instanceof before casting.
     */
    @JsonProperty("WebName")
    private Object webName;
    /**
     * Kept as the raw text from the JSON, with no date parsing or time-zone handling here. Any
     * format or zone interpretation is left to whoever reads it, and a malformed value is stored
     * without complaint.
     */
    @JsonProperty("Start_DateTime")
    private String startDateTime;
    @JsonProperty("TournamentId")
    private String tournamentId;
    /**
     * Gets the same untyped treatment as the WebName field above: its runtime class depends on the
     * JSON token. It is null when the key is absent, and the null is then dropped on output.
     */
    @JsonProperty("MultiFlightGroup")
    private Object multiFlightGroup;
    /**
     * This is the only currency marker in the record; the amount fields below carry no currency of
     * their own. Amounts from two records are therefore comparable only when their codes match.
     */
    @JsonProperty("CurrencyCode")
    private String currencyCode;
    /**
     * Amounts are single-precision Float, so a JSON decimal is rounded to the nearest float. For
     * example, 0.1 is held approximately, and sums a caller builds from several of these can
     * differ in the last digits from the decimal figures sent.
     */
    @JsonProperty("WinnerTips")
    private Float winnerTips;
    @JsonProperty("PrizePoolAdjustment")
    private Float prizePoolAdjustment;
    @JsonProperty("SetupId")
    private String setupId;
    /**
     * PrizePool, Overlay, PromotionalTotal and ExclusionsTotal are stored exactly as sent. Nothing
     * here checks that they agree with each other or recomputes one from the rest.
     */
    @JsonProperty("PrizePool")
    private Float prizePool;
    @JsonProperty("Overlay")
    private Float overlay;
    @JsonProperty("PromotionalTotal")
    private Float promotionalTotal;
    @JsonProperty("ExclusionsTotal")
    private Float exclusionsTotal;
    /**
     * Per-entry amounts such as BuyIn sit beside a matching Total field, and the two are
     * independent here. Changing BuyIn through its setter leaves BuyInTotal as it was, so a caller
     * that edits one must set the other itself.
     */
    @JsonProperty("BuyIn")
    private Float buyIn;
    @JsonProperty("BuyInTotal")
    private Float buyInTotal;
    @JsonProperty("EntryFee")
    private Float entryFee;
    @JsonProperty("EntryFeeTotal")
    private Float entryFeeTotal;
    /**
     * HouseFeePerPlayer, HouseFeeFixed and the house-fee totals arrive as separate keys. This
     * class does not choose between them or combine them, so which one to show or sum is decided
     * by the caller.
     */
    @JsonProperty("HouseFeePerPlayer")
    private Float houseFeePerPlayer;
    @JsonProperty("HouseFeePerPlayerTotal")
    private Float houseFeePerPlayerTotal;
    @JsonProperty("HouseFeeFixed")
    private Float houseFeeFixed;
    @JsonProperty("HouseFeeTotal")
    private Float houseFeeTotal;
    @JsonProperty("HouseFeeNet")
    private Float houseFeeNet;
    @JsonProperty("PromotionalPerPlayerTotal")
    private Float promotionalPerPlayerTotal;
    @JsonProperty("PromotionalPerPlayer")
    private Float promotionalPerPlayer;
    @JsonProperty("PromotionalFixed")
    private Float promotionalFixed;
    /**
     * The percentage is stored with no scaling; the class never multiplies or divides it. Whether
     * a value such as 10 means ten percent is fixed by the sender, not here.
     */
    @JsonProperty("PromotionalPercentage")
    private Float promotionalPercentage;
    @JsonProperty("PromotionalPercentTotal")
    private Float promotionalPercentTotal;
    /**
     * Boolean flags are wrapper Booleans with three states: true, false, or null when the key was
     * missing. Boolean.TRUE.equals(getHasTips()) treats null as false without unboxing.
     */
    @JsonProperty("HasTips")
    private Boolean hasTips;
    @JsonProperty("TipsFixed")
    private Float tipsFixed;
    @JsonProperty("TipsPerPlayerTotal")
    private Float tipsPerPlayerTotal;
    @JsonProperty("TipsPerPlayer")
    private Float tipsPerPlayer;
    @JsonProperty("TipsPercentage")
    private Float tipsPercentage;
    @JsonProperty("TipsPercentTotal")
    private Float tipsPercentTotal;
    @JsonProperty("TipsTotal")
    private Float tipsTotal;
    /**
     * Typed as Integer, while the neighbouring HouseFeeFromGuarantee is a Boolean. Callers read
     * this one as a number, not as a flag.
     */
    @JsonProperty("TipsFromGuarantee")
    private Integer tipsFromGuarantee;
    @JsonProperty("Guarantee")
    private Float guarantee;
    /**
     * AdjustedGuarantee is a separately stored value and is not computed from Guarantee here; the
     * two can disagree if the source sends them that way.
     */
    @JsonProperty("AdjustedGuarantee")
    private Float adjustedGuarantee;
    @JsonProperty("HouseFeeFromGuarantee")
    private Boolean houseFeeFromGuarantee;
    /**
     * Bounties, dealer add-ons, add-ons and rebuys each have their own key for the Selected and
     * Excluded flags and for the per-unit and total amounts. A null in any one of them only means
     * that key was missing, not that the feature is off.
     */
    @JsonProperty("BountyExcluded")
    private Boolean bountyExcluded;
    @JsonProperty("BountySelected")
    private Boolean bountySelected;
    @JsonProperty("BountyEach")
    private Float bountyEach;
    @JsonProperty("BountyTotal")
    private Float bountyTotal;
    @JsonProperty("DealerAddOnSelected")
    private Boolean dealerAddOnSelected;
    @JsonProperty("DealerAddOnPrice")
    private Float dealerAddOnPrice;
    /**
     * Chip counts are Integer, so they hold whole numbers up to 2,147,483,647. A larger number in
     * the JSON does not fit this type, and Jackson reports an error instead of storing it.
     */
    @JsonProperty("DealerAddOnChips")
    private Integer dealerAddOnChips;
    @JsonProperty("DealerAddOnTotalChips")
    private Integer dealerAddOnTotalChips;
    @JsonProperty("DealerAddOnTotalPrice")
    private Float dealerAddOnTotalPrice;
    @JsonProperty("AddOnSelected")
    private Boolean addOnSelected;
    @JsonProperty("AddOnExcluded")
    private Boolean addOnExcluded;
    @JsonProperty("AddOnPrice")
    private Float addOnPrice;
    @JsonProperty("AddOnChips")
    private Integer addOnChips;
    @JsonProperty("AddOnTotalChips")
    private Integer addOnTotalChips;
    @JsonProperty("AddOnTotalPrice")
    private Float addOnTotalPrice;
    /**
     * AddOnFee and AddOnTotalFee are held apart from AddOnPrice and AddOnTotalPrice. Nothing here
     * adds price and fee into one charge.
     */
    @JsonProperty("AddOnFee")
    private Float addOnFee;
    @JsonProperty("AddOnTotalFee")
    private Float addOnTotalFee;
    @JsonProperty("RebuySelected")
    private Boolean rebuySelected;
    @JsonProperty("RebuyExcluded")
    private Boolean rebuyExcluded;
    @JsonProperty("RebuyPrice")
    private Float rebuyPrice;
    @JsonProperty("RebuyChips")
    private Integer rebuyChips;
    @JsonProperty("RebuyTotalChips")
    private Integer rebuyTotalChips;
    @JsonProperty("RebuyTotalPrice")
    private Float rebuyTotalPrice;
    /**
     * RebuyFee and RebuyTotalFee follow the same split as the add-on fee fields above and are
     * likewise not derived from RebuyPrice or RebuyCount.
     */
    @JsonProperty("RebuyFee")
    private Float rebuyFee;
    @JsonProperty("RebuyTotalFee")
    private Float rebuyTotalFee;
    /**
     * Entry and count fields are Integer and are not linked in this class. For example, a record
     * with Entries 100 and EntriesBusted 40 keeps whatever EntriesRemaining the JSON sent, rather
     * than 60 computed here.
     */
    @JsonProperty("Entries")
    private Integer entries;
    @JsonProperty("EntriesPaid")
    private Integer entriesPaid;
    @JsonProperty("EntriesBusted")
    private Integer entriesBusted;
    @JsonProperty("DealerAddOnCount")
    private Integer dealerAddOnCount;
    @JsonProperty("AddOnCount")
    private Integer addOnCount;
    @JsonProperty("RebuyCount")
    private Integer rebuyCount;
    @JsonProperty("ChipsTotal")
    private Integer chipsTotal;
    @JsonProperty("StartingChips")
    private Integer startingChips;
    @JsonProperty("StartingChipsTotal")
    private Integer startingChipsTotal;
    /**
     * Fields ending in Display hold ready-made text from the source. They are not built from the
     * count fields, so they can disagree with those numbers if the source sends them that way.
     */
    @JsonProperty("EntriesAndRemainingDisplay")
    private String entriesAndRemainingDisplay;
    @JsonProperty("EntriesRemaining")
    private Integer entriesRemaining;
    @JsonProperty("PlacesPaid")
    private Integer placesPaid;
    @JsonProperty("AddOnAndDealerTotalCount")
    private Integer addOnAndDealerTotalCount;
    @JsonProperty("AddOnAndDealerDisplay")
    private String addOnAndDealerDisplay;
    @JsonProperty("AddOnAndRebuyDisplay")
    private String addOnAndRebuyDisplay;
    /**
     * Stored as sent, not recomputed from ChipsTotal and EntriesRemaining. A caller dividing
     * 1,000,000 chips among 30 remaining entries in int arithmetic gets 33,333, with the remainder
     * truncated.
     */
    @JsonProperty("ChipsAverage")
    private Integer chipsAverage;
    /**
     * TotalMoneyTaken, TotalTipsAndDealer and the payout and deduction amounts below are
     * independent stored values; no total here is summed from its parts.
     */
    @JsonProperty("TotalMoneyTaken")
    private Float totalMoneyTaken;
    @JsonProperty("TotalTipsAndDealer")
    private Float totalTipsAndDealer;
    @JsonProperty("EndOfFlightBonus")
    private Float endOfFlightBonus;
    @JsonProperty("PayoutTotal")
    private Float payoutTotal;
    @JsonProperty("PayoutCount")
    private Integer payoutCount;
    @JsonProperty("HasEndOfFlightPayout")
    private Boolean hasEndOfFlightPayout;
    /**
     * Typed as Float, so it holds an amount rather than a yes-or-no flag.
     */
    @JsonProperty("ExcludeFromPayout")
    private Float excludeFromPayout;
    @JsonProperty("PrizepoolNotDistributed")
    private Float prizepoolNotDistributed;
    @JsonProperty("TotalDeductions")
    private Float totalDeductions;
    @JsonProperty("TotalReceived")
    private Float totalReceived;
    @JsonProperty("PrizepoolCalculated")
    private Float prizepoolCalculated;
    /**
     * The key is matched with exactly this spelling and case. Renaming the Java field alone keeps
     * the binding, because the annotation carries the key, but editing the annotation string
     * detaches it from the payload. With unknown keys ignored, such a mismatch passes silently and
     * the value stays null.
     */
    @JsonProperty("TournamentUndistrubuted")
    private Float tournamentUndistrubuted;

    /**
     * Each getter and setter repeats its field's key. The three must stay identical, because
     * Jackson merges them into one property, and differing names lead to a conflict error or two
     * separate properties.
     */
    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    /**
     * Setters store the value as given, with no validation, trimming or null check. Passing null
     * clears the field, and it then drops out of serialized output.
     */
    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the very reference Jackson stored, so a Map or List obtained here and then changed
     * also changes this record.
     */
    @JsonProperty("WebName")
    public Object getWebName() {
        return webName;
    }

    @JsonProperty("WebName")
    public void setWebName(Object webName) {
        this.webName = webName;
    }

    /**
     * Returns the unparsed date text, or null if the key was missing; callers must handle both
     * before parsing.
     */
    @JsonProperty("Start_DateTime")
    public String getStartDateTime() {
        return startDateTime;
    }

    @JsonProperty("Start_DateTime")
    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    @JsonProperty("TournamentId")
    public String getTournamentId() {
        return tournamentId;
    }

    @JsonProperty("TournamentId")
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    @JsonProperty("MultiFlightGroup")
    public Object getMultiFlightGroup() {
        return multiFlightGroup;
    }

    @JsonProperty("MultiFlightGroup")
    public void setMultiFlightGroup(Object multiFlightGroup) {
        this.multiFlightGroup = multiFlightGroup;
    }

    /**
     * A null here means no currency was received, which leaves the amount fields without a stated
     * currency.
     */
    @JsonProperty("CurrencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    @JsonProperty("CurrencyCode")
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @JsonProperty("WinnerTips")
    public Float getWinnerTips() {
        return winnerTips;
    }

    @JsonProperty("WinnerTips")
    public void setWinnerTips(Float winnerTips) {
        this.winnerTips = winnerTips;
    }

    @JsonProperty("PrizePoolAdjustment")
    public Float getPrizePoolAdjustment() {
        return prizePoolAdjustment;
    }

    @JsonProperty("PrizePoolAdjustment")
    public void setPrizePoolAdjustment(Float prizePoolAdjustment) {
        this.prizePoolAdjustment = prizePoolAdjustment;
    }

    @JsonProperty("SetupId")
    public String getSetupId() {
        return setupId;
    }

    @JsonProperty("SetupId")
    public void setSetupId(String setupId) {
        this.setupId = setupId;
    }

    /**
     * Returns a boxed Float, so comparing two results with == compares references. Use equals or
     * floatValue to compare values.
     */
    @JsonProperty("PrizePool")
    public Float getPrizePool() {
        return prizePool;
    }

    @JsonProperty("PrizePool")
    public void setPrizePool(Float prizePool) {
        this.prizePool = prizePool;
    }

    @JsonProperty("Overlay")
    public Float getOverlay() {
        return overlay;
    }

    @JsonProperty("Overlay")
    public void setOverlay(Float overlay) {
        this.overlay = overlay;
    }

    @JsonProperty("PromotionalTotal")
    public Float getPromotionalTotal() {
        return promotionalTotal;
    }

    @JsonProperty("PromotionalTotal")
    public void setPromotionalTotal(Float promotionalTotal) {
        this.promotionalTotal = promotionalTotal;
    }

    @JsonProperty("ExclusionsTotal")
    public Float getExclusionsTotal() {
        return exclusionsTotal;
    }

    @JsonProperty("ExclusionsTotal")
    public void setExclusionsTotal(Float exclusionsTotal) {
        this.exclusionsTotal = exclusionsTotal;
    }

    @JsonProperty("BuyIn")
    public Float getBuyIn() {
        return buyIn;
    }

    @JsonProperty("BuyIn")
    public void setBuyIn(Float buyIn) {
        this.buyIn = buyIn;
    }

    @JsonProperty("BuyInTotal")
    public Float getBuyInTotal() {
        return buyInTotal;
    }

    @JsonProperty("BuyInTotal")
    public void setBuyInTotal(Float buyInTotal) {
        this.buyInTotal = buyInTotal;
    }

    @JsonProperty("EntryFee")
    public Float getEntryFee() {
        return entryFee;
    }

    @JsonProperty("EntryFee")
    public void setEntryFee(Float entryFee) {
        this.entryFee = entryFee;
    }

    @JsonProperty("EntryFeeTotal")
    public Float getEntryFeeTotal() {
        return entryFeeTotal;
    }

    @JsonProperty("EntryFeeTotal")
    public void setEntryFeeTotal(Float entryFeeTotal) {
        this.entryFeeTotal = entryFeeTotal;
    }

    @JsonProperty("HouseFeePerPlayer")
    public Float getHouseFeePerPlayer() {
        return houseFeePerPlayer;
    }

    @JsonProperty("HouseFeePerPlayer")
    public void setHouseFeePerPlayer(Float houseFeePerPlayer) {
        this.houseFeePerPlayer = houseFeePerPlayer;
    }

    @JsonProperty("HouseFeePerPlayerTotal")
    public Float getHouseFeePerPlayerTotal() {
        return houseFeePerPlayerTotal;
    }

    @JsonProperty("HouseFeePerPlayerTotal")
    public void setHouseFeePerPlayerTotal(Float houseFeePerPlayerTotal) {
        this.houseFeePerPlayerTotal = houseFeePerPlayerTotal;
    }

    @JsonProperty("HouseFeeFixed")
    public Float getHouseFeeFixed() {
        return houseFeeFixed;
    }

    @JsonProperty("HouseFeeFixed")
    public void setHouseFeeFixed(Float houseFeeFixed) {
        this.houseFeeFixed = houseFeeFixed;
    }

    @JsonProperty("HouseFeeTotal")
    public Float getHouseFeeTotal() {
        return houseFeeTotal;
    }

    @JsonProperty("HouseFeeTotal")
    public void setHouseFeeTotal(Float houseFeeTotal) {
        this.houseFeeTotal = houseFeeTotal;
    }

    @JsonProperty("HouseFeeNet")
    public Float getHouseFeeNet() {
        return houseFeeNet;
    }

    @JsonProperty("HouseFeeNet")
    public void setHouseFeeNet(Float houseFeeNet) {
        this.houseFeeNet = houseFeeNet;
    }

    @JsonProperty("PromotionalPerPlayerTotal")
    public Float getPromotionalPerPlayerTotal() {
        return promotionalPerPlayerTotal;
    }

    @JsonProperty("PromotionalPerPlayerTotal")
    public void setPromotionalPerPlayerTotal(Float promotionalPerPlayerTotal) {
        this.promotionalPerPlayerTotal = promotionalPerPlayerTotal;
    }

    @JsonProperty("PromotionalPerPlayer")
    public Float getPromotionalPerPlayer() {
        return promotionalPerPlayer;
    }

    @JsonProperty("PromotionalPerPlayer")
    public void setPromotionalPerPlayer(Float promotionalPerPlayer) {
        this.promotionalPerPlayer = promotionalPerPlayer;
    }

    @JsonProperty("PromotionalFixed")
    public Float getPromotionalFixed() {
        return promotionalFixed;
    }

    @JsonProperty("PromotionalFixed")
    public void setPromotionalFixed(Float promotionalFixed) {
        this.promotionalFixed = promotionalFixed;
    }

    @JsonProperty("PromotionalPercentage")
    public Float getPromotionalPercentage() {
        return promotionalPercentage;
    }

    @JsonProperty("PromotionalPercentage")
    public void setPromotionalPercentage(Float promotionalPercentage) {
        this.promotionalPercentage = promotionalPercentage;
    }

    @JsonProperty("PromotionalPercentTotal")
    public Float getPromotionalPercentTotal() {
        return promotionalPercentTotal;
    }

    @JsonProperty("PromotionalPercentTotal")
    public void setPromotionalPercentTotal(Float promotionalPercentTotal) {
        this.promotionalPercentTotal = promotionalPercentTotal;
    }

    /**
     * May return null, so a statement such as if (getHasTips()) throws a NullPointerException when
     * the key was absent.
     */
    @JsonProperty("HasTips")
    public Boolean getHasTips() {
        return hasTips;
    }

    @JsonProperty("HasTips")
    public void setHasTips(Boolean hasTips) {
        this.hasTips = hasTips;
    }

    @JsonProperty("TipsFixed")
    public Float getTipsFixed() {
        return tipsFixed;
    }

    @JsonProperty("TipsFixed")
    public void setTipsFixed(Float tipsFixed) {
        this.tipsFixed = tipsFixed;
    }

    @JsonProperty("TipsPerPlayerTotal")
    public Float getTipsPerPlayerTotal() {
        return tipsPerPlayerTotal;
    }

    @JsonProperty("TipsPerPlayerTotal")
    public void setTipsPerPlayerTotal(Float tipsPerPlayerTotal) {
        this.tipsPerPlayerTotal = tipsPerPlayerTotal;
    }

    @JsonProperty("TipsPerPlayer")
    public Float getTipsPerPlayer() {
        return tipsPerPlayer;
    }

    @JsonProperty("TipsPerPlayer")
    public void setTipsPerPlayer(Float tipsPerPlayer) {
        this.tipsPerPlayer = tipsPerPlayer;
    }

    @JsonProperty("TipsPercentage")
    public Float getTipsPercentage() {
        return tipsPercentage;
    }

    @JsonProperty("TipsPercentage")
    public void setTipsPercentage(Float tipsPercentage) {
        this.tipsPercentage = tipsPercentage;
    }

    @JsonProperty("TipsPercentTotal")
    public Float getTipsPercentTotal() {
        return tipsPercentTotal;
    }

    @JsonProperty("TipsPercentTotal")
    public void setTipsPercentTotal(Float tipsPercentTotal) {
        this.tipsPercentTotal = tipsPercentTotal;
    }

    @JsonProperty("TipsTotal")
    public Float getTipsTotal() {
        return tipsTotal;
    }

    @JsonProperty("TipsTotal")
    public void setTipsTotal(Float tipsTotal) {
        this.tipsTotal = tipsTotal;
    }

    /**
     * Returns null, not zero, when no value was read, just like the other Integer getters.
     */
    @JsonProperty("TipsFromGuarantee")
    public Integer getTipsFromGuarantee() {
        return tipsFromGuarantee;
    }

    @JsonProperty("TipsFromGuarantee")
    public void setTipsFromGuarantee(Integer tipsFromGuarantee) {
        this.tipsFromGuarantee = tipsFromGuarantee;
    }

    @JsonProperty("Guarantee")
    public Float getGuarantee() {
        return guarantee;
    }

    @JsonProperty("Guarantee")
    public void setGuarantee(Float guarantee) {
        this.guarantee = guarantee;
    }

    @JsonProperty("AdjustedGuarantee")
    public Float getAdjustedGuarantee() {
        return adjustedGuarantee;
    }

    @JsonProperty("AdjustedGuarantee")
    public void setAdjustedGuarantee(Float adjustedGuarantee) {
        this.adjustedGuarantee = adjustedGuarantee;
    }

    @JsonProperty("HouseFeeFromGuarantee")
    public Boolean getHouseFeeFromGuarantee() {
        return houseFeeFromGuarantee;
    }

    @JsonProperty("HouseFeeFromGuarantee")
    public void setHouseFeeFromGuarantee(Boolean houseFeeFromGuarantee) {
        this.houseFeeFromGuarantee = houseFeeFromGuarantee;
    }

    @JsonProperty("BountyExcluded")
    public Boolean getBountyExcluded() {
        return bountyExcluded;
    }

    @JsonProperty("BountyExcluded")
    public void setBountyExcluded(Boolean bountyExcluded) {
        this.bountyExcluded = bountyExcluded;
    }

    @JsonProperty("BountySelected")
    public Boolean getBountySelected() {
        return bountySelected;
    }

    @JsonProperty("BountySelected")
    public void setBountySelected(Boolean bountySelected) {
        this.bountySelected = bountySelected;
    }

    /**
     * A bounty amount can be present while BountySelected is false or null; this class does not
     * hide one based on the other.
     */
    @JsonProperty("BountyEach")
    public Float getBountyEach() {
        return bountyEach;
    }

    @JsonProperty("BountyEach")
    public void setBountyEach(Float bountyEach) {
        this.bountyEach = bountyEach;
    }

    @JsonProperty("BountyTotal")
    public Float getBountyTotal() {
        return bountyTotal;
    }

    @JsonProperty("BountyTotal")
    public void setBountyTotal(Float bountyTotal) {
        this.bountyTotal = bountyTotal;
    }

    @JsonProperty("DealerAddOnSelected")
    public Boolean getDealerAddOnSelected() {
        return dealerAddOnSelected;
    }

    @JsonProperty("DealerAddOnSelected")
    public void setDealerAddOnSelected(Boolean dealerAddOnSelected) {
        this.dealerAddOnSelected = dealerAddOnSelected;
    }

    @JsonProperty("DealerAddOnPrice")
    public Float getDealerAddOnPrice() {
        return dealerAddOnPrice;
    }

    @JsonProperty("DealerAddOnPrice")
    public void setDealerAddOnPrice(Float dealerAddOnPrice) {
        this.dealerAddOnPrice = dealerAddOnPrice;
    }

    @JsonProperty("DealerAddOnChips")
    public Integer getDealerAddOnChips() {
        return dealerAddOnChips;
    }

    @JsonProperty("DealerAddOnChips")
    public void setDealerAddOnChips(Integer dealerAddOnChips) {
        this.dealerAddOnChips = dealerAddOnChips;
    }

    @JsonProperty("DealerAddOnTotalChips")
    public Integer getDealerAddOnTotalChips() {
        return dealerAddOnTotalChips;
    }

    @JsonProperty("DealerAddOnTotalChips")
    public void setDealerAddOnTotalChips(Integer dealerAddOnTotalChips) {
        this.dealerAddOnTotalChips = dealerAddOnTotalChips;
    }

    @JsonProperty("DealerAddOnTotalPrice")
    public Float getDealerAddOnTotalPrice() {
        return dealerAddOnTotalPrice;
    }

    @JsonProperty("DealerAddOnTotalPrice")
    public void setDealerAddOnTotalPrice(Float dealerAddOnTotalPrice) {
        this.dealerAddOnTotalPrice = dealerAddOnTotalPrice;
    }

    @JsonProperty("AddOnSelected")
    public Boolean getAddOnSelected() {
        return addOnSelected;
    }

    @JsonProperty("AddOnSelected")
    public void setAddOnSelected(Boolean addOnSelected) {
        this.addOnSelected = addOnSelected;
    }

    @JsonProperty("AddOnExcluded")
    public Boolean getAddOnExcluded() {
        return addOnExcluded;
    }

    @JsonProperty("AddOnExcluded")
    public void setAddOnExcluded(Boolean addOnExcluded) {
        this.addOnExcluded = addOnExcluded;
    }

    @JsonProperty("AddOnPrice")
    public Float getAddOnPrice() {
        return addOnPrice;
    }

    @JsonProperty("AddOnPrice")
    public void setAddOnPrice(Float addOnPrice) {
        this.addOnPrice = addOnPrice;
    }

    @JsonProperty("AddOnChips")
    public Integer getAddOnChips() {
        return addOnChips;
    }

    @JsonProperty("AddOnChips")
    public void setAddOnChips(Integer addOnChips) {
        this.addOnChips = addOnChips;
    }

    @JsonProperty("AddOnTotalChips")
    public Integer getAddOnTotalChips() {
        return addOnTotalChips;
    }

    @JsonProperty("AddOnTotalChips")
    public void setAddOnTotalChips(Integer addOnTotalChips) {
        this.addOnTotalChips = addOnTotalChips;
    }

    @JsonProperty("AddOnTotalPrice")
    public Float getAddOnTotalPrice() {
        return addOnTotalPrice;
    }

    @JsonProperty("AddOnTotalPrice")
    public void setAddOnTotalPrice(Float addOnTotalPrice) {
        this.addOnTotalPrice = addOnTotalPrice;
    }

    @JsonProperty("AddOnFee")
    public Float getAddOnFee() {
        return addOnFee;
    }

    @JsonProperty("AddOnFee")
    public void setAddOnFee(Float addOnFee) {
        this.addOnFee = addOnFee;
    }

    @JsonProperty("AddOnTotalFee")
    public Float getAddOnTotalFee() {
        return addOnTotalFee;
    }

    @JsonProperty("AddOnTotalFee")
    public void setAddOnTotalFee(Float addOnTotalFee) {
        this.addOnTotalFee = addOnTotalFee;
    }

    @JsonProperty("RebuySelected")
    public Boolean getRebuySelected() {
        return rebuySelected;
    }

    @JsonProperty("RebuySelected")
    public void setRebuySelected(Boolean rebuySelected) {
        this.rebuySelected = rebuySelected;
    }

    @JsonProperty("RebuyExcluded")
    public Boolean getRebuyExcluded() {
        return rebuyExcluded;
    }

    @JsonProperty("RebuyExcluded")
    public void setRebuyExcluded(Boolean rebuyExcluded) {
        this.rebuyExcluded = rebuyExcluded;
    }

    @JsonProperty("RebuyPrice")
    public Float getRebuyPrice() {
        return rebuyPrice;
    }

    @JsonProperty("RebuyPrice")
    public void setRebuyPrice(Float rebuyPrice) {
        this.rebuyPrice = rebuyPrice;
    }

    @JsonProperty("RebuyChips")
    public Integer getRebuyChips() {
        return rebuyChips;
    }

    @JsonProperty("RebuyChips")
    public void setRebuyChips(Integer rebuyChips) {
        this.rebuyChips = rebuyChips;
    }

    @JsonProperty("RebuyTotalChips")
    public Integer getRebuyTotalChips() {
        return rebuyTotalChips;
    }

    @JsonProperty("RebuyTotalChips")
    public void setRebuyTotalChips(Integer rebuyTotalChips) {
        this.rebuyTotalChips = rebuyTotalChips;
    }

    @JsonProperty("RebuyTotalPrice")
    public Float getRebuyTotalPrice() {
        return rebuyTotalPrice;
    }

    @JsonProperty("RebuyTotalPrice")
    public void setRebuyTotalPrice(Float rebuyTotalPrice) {
        this.rebuyTotalPrice = rebuyTotalPrice;
    }

    @JsonProperty("RebuyFee")
    public Float getRebuyFee() {
        return rebuyFee;
    }

    @JsonProperty("RebuyFee")
    public void setRebuyFee(Float rebuyFee) {
        this.rebuyFee = rebuyFee;
    }

    @JsonProperty("RebuyTotalFee")
    public Float getRebuyTotalFee() {
        return rebuyTotalFee;
    }

    @JsonProperty("RebuyTotalFee")
    public void setRebuyTotalFee(Float rebuyTotalFee) {
        this.rebuyTotalFee = rebuyTotalFee;
    }

    /**
     * Returns null, not zero, when no Entries key was read. An expression such as getEntries() -
     * getEntriesBusted() unboxes both and fails if either is null.
     */
    @JsonProperty("Entries")
    public Integer getEntries() {
        return entries;
    }

    @JsonProperty("Entries")
    public void setEntries(Integer entries) {
        this.entries = entries;
    }

    @JsonProperty("EntriesPaid")
    public Integer getEntriesPaid() {
        return entriesPaid;
    }

    @JsonProperty("EntriesPaid")
    public void setEntriesPaid(Integer entriesPaid) {
        this.entriesPaid = entriesPaid;
    }

    @JsonProperty("EntriesBusted")
    public Integer getEntriesBusted() {
        return entriesBusted;
    }

    @JsonProperty("EntriesBusted")
    public void setEntriesBusted(Integer entriesBusted) {
        this.entriesBusted = entriesBusted;
    }

    @JsonProperty("DealerAddOnCount")
    public Integer getDealerAddOnCount() {
        return dealerAddOnCount;
    }

    @JsonProperty("DealerAddOnCount")
    public void setDealerAddOnCount(Integer dealerAddOnCount) {
        this.dealerAddOnCount = dealerAddOnCount;
    }

    @JsonProperty("AddOnCount")
    public Integer getAddOnCount() {
        return addOnCount;
    }

    @JsonProperty("AddOnCount")
    public void setAddOnCount(Integer addOnCount) {
        this.addOnCount = addOnCount;
    }

    @JsonProperty("RebuyCount")
    public Integer getRebuyCount() {
        return rebuyCount;
    }

    @JsonProperty("RebuyCount")
    public void setRebuyCount(Integer rebuyCount) {
        this.rebuyCount = rebuyCount;
    }

    @JsonProperty("ChipsTotal")
    public Integer getChipsTotal() {
        return chipsTotal;
    }

    @JsonProperty("ChipsTotal")
    public void setChipsTotal(Integer chipsTotal) {
        this.chipsTotal = chipsTotal;
    }

    @JsonProperty("StartingChips")
    public Integer getStartingChips() {
        return startingChips;
    }

    @JsonProperty("StartingChips")
    public void setStartingChips(Integer startingChips) {
        this.startingChips = startingChips;
    }

    @JsonProperty("StartingChipsTotal")
    public Integer getStartingChipsTotal() {
        return startingChipsTotal;
    }

    @JsonProperty("StartingChipsTotal")
    public void setStartingChipsTotal(Integer startingChipsTotal) {
        this.startingChipsTotal = startingChipsTotal;
    }

    /**
     * Returns the display text exactly as received; the class does no formatting of its own.
     */
    @JsonProperty("EntriesAndRemainingDisplay")
    public String getEntriesAndRemainingDisplay() {
        return entriesAndRemainingDisplay;
    }

    @JsonProperty("EntriesAndRemainingDisplay")
    public void setEntriesAndRemainingDisplay(String entriesAndRemainingDisplay) {
        this.entriesAndRemainingDisplay = entriesAndRemainingDisplay;
    }

    @JsonProperty("EntriesRemaining")
    public Integer getEntriesRemaining() {
        return entriesRemaining;
    }

    @JsonProperty("EntriesRemaining")
    public void setEntriesRemaining(Integer entriesRemaining) {
        this.entriesRemaining = entriesRemaining;
    }

    @JsonProperty("PlacesPaid")
    public Integer getPlacesPaid() {
        return placesPaid;
    }

    @JsonProperty("PlacesPaid")
    public void setPlacesPaid(Integer placesPaid) {
        this.placesPaid = placesPaid;
    }

    @JsonProperty("AddOnAndDealerTotalCount")
    public Integer getAddOnAndDealerTotalCount() {
        return addOnAndDealerTotalCount;
    }

    @JsonProperty("AddOnAndDealerTotalCount")
    public void setAddOnAndDealerTotalCount(Integer addOnAndDealerTotalCount) {
        this.addOnAndDealerTotalCount = addOnAndDealerTotalCount;
    }

    @JsonProperty("AddOnAndDealerDisplay")
    public String getAddOnAndDealerDisplay() {
        return addOnAndDealerDisplay;
    }

    @JsonProperty("AddOnAndDealerDisplay")
    public void setAddOnAndDealerDisplay(String addOnAndDealerDisplay) {
        this.addOnAndDealerDisplay = addOnAndDealerDisplay;
    }

    @JsonProperty("AddOnAndRebuyDisplay")
    public String getAddOnAndRebuyDisplay() {
        return addOnAndRebuyDisplay;
    }

    @JsonProperty("AddOnAndRebuyDisplay")
    public void setAddOnAndRebuyDisplay(String addOnAndRebuyDisplay) {
        this.addOnAndRebuyDisplay = addOnAndRebuyDisplay;
    }

    /**
     * Returns the stored average, which can be null even when ChipsTotal and the entry counts are
     * present.
     */
    @JsonProperty("ChipsAverage")
    public Integer getChipsAverage() {
        return chipsAverage;
    }

    @JsonProperty("ChipsAverage")
    public void setChipsAverage(Integer chipsAverage) {
        this.chipsAverage = chipsAverage;
    }

    @JsonProperty("TotalMoneyTaken")
    public Float getTotalMoneyTaken() {
        return totalMoneyTaken;
    }

    @JsonProperty("TotalMoneyTaken")
    public void setTotalMoneyTaken(Float totalMoneyTaken) {
        this.totalMoneyTaken = totalMoneyTaken;
    }

    @JsonProperty("TotalTipsAndDealer")
    public Float getTotalTipsAndDealer() {
        return totalTipsAndDealer;
    }

    @JsonProperty("TotalTipsAndDealer")
    public void setTotalTipsAndDealer(Float totalTipsAndDealer) {
        this.totalTipsAndDealer = totalTipsAndDealer;
    }

    @JsonProperty("EndOfFlightBonus")
    public Float getEndOfFlightBonus() {
        return endOfFlightBonus;
    }

    @JsonProperty("EndOfFlightBonus")
    public void setEndOfFlightBonus(Float endOfFlightBonus) {
        this.endOfFlightBonus = endOfFlightBonus;
    }

    /**
     * The payout total is not checked against the prize-pool fields, so the two can differ without
     * any warning.
     */
    @JsonProperty("PayoutTotal")
    public Float getPayoutTotal() {
        return payoutTotal;
    }

    @JsonProperty("PayoutTotal")
    public void setPayoutTotal(Float payoutTotal) {
        this.payoutTotal = payoutTotal;
    }

    /**
     * PayoutCount and PlacesPaid are separate keys, and either can be null on its own.
     */
    @JsonProperty("PayoutCount")
    public Integer getPayoutCount() {
        return payoutCount;
    }

    @JsonProperty("PayoutCount")
    public void setPayoutCount(Integer payoutCount) {
        this.payoutCount = payoutCount;
    }

    @JsonProperty("HasEndOfFlightPayout")
    public Boolean getHasEndOfFlightPayout() {
        return hasEndOfFlightPayout;
    }

    @JsonProperty("HasEndOfFlightPayout")
    public void setHasEndOfFlightPayout(Boolean hasEndOfFlightPayout) {
        this.hasEndOfFlightPayout = hasEndOfFlightPayout;
    }

    /**
     * Returns a Float amount despite the verb-like name, or null when absent.
     */
    @JsonProperty("ExcludeFromPayout")
    public Float getExcludeFromPayout() {
        return excludeFromPayout;
    }

    @JsonProperty("ExcludeFromPayout")
    public void setExcludeFromPayout(Float excludeFromPayout) {
        this.excludeFromPayout = excludeFromPayout;
    }

    @JsonProperty("PrizepoolNotDistributed")
    public Float getPrizepoolNotDistributed() {
        return prizepoolNotDistributed;
    }

    @JsonProperty("PrizepoolNotDistributed")
    public void setPrizepoolNotDistributed(Float prizepoolNotDistributed) {
        this.prizepoolNotDistributed = prizepoolNotDistributed;
    }

    @JsonProperty("TotalDeductions")
    public Float getTotalDeductions() {
        return totalDeductions;
    }

    @JsonProperty("TotalDeductions")
    public void setTotalDeductions(Float totalDeductions) {
        this.totalDeductions = totalDeductions;
    }

    @JsonProperty("TotalReceived")
    public Float getTotalReceived() {
        return totalReceived;
    }

    @JsonProperty("TotalReceived")
    public void setTotalReceived(Float totalReceived) {
        this.totalReceived = totalReceived;
    }

    /**
     * Jackson matches keys case-sensitively by default, so PrizepoolCalculated and PrizePool are
     * distinct keys and must keep their exact casing.
     */
    @JsonProperty("PrizepoolCalculated")
    public Float getPrizepoolCalculated() {
        return prizepoolCalculated;
    }

    @JsonProperty("PrizepoolCalculated")
    public void setPrizepoolCalculated(Float prizepoolCalculated) {
        this.prizepoolCalculated = prizepoolCalculated;
    }

    @JsonProperty("TournamentUndistrubuted")
    public Float getTournamentUndistrubuted() {
        return tournamentUndistrubuted;
    }

    /**
     * Like the other setters, this stores the argument unchanged, and a null makes the key
     * disappear from serialized output.
     */
    @JsonProperty("TournamentUndistrubuted")
    public void setTournamentUndistrubuted(Float tournamentUndistrubuted) {
        this.tournamentUndistrubuted = tournamentUndistrubuted;
    }

}
