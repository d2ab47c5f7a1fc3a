/*
 * Holds one promotion record as Jackson binds it from JSON and writes it back, with each
 * snake_case key mapped to a private field by matching @JsonProperty annotations on the field, its
 * getter and its setter. Jackson builds an instance through the no-argument constructor, fills it
 * through the setters and reads it back through the getters. No method transforms a value, so
 * every value comes back exactly as it was stored. Typed fields (String, Integer, Boolean) fail on
 * JSON that cannot be coerced to their type, while Object fields take whatever shape the JSON
 * holds. Only two fields start with non-null defaults, and those defaults change both what is read
 * and what is written.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, any property whose value is null is left out of the written JSON rather than
 * written as null, so a round trip drops keys that were explicitly null on input. The order list
 * mirrors the field declarations. A new property left out of it is written after all the listed
 * ones, so add it here too to keep the output order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "eligible",
        "promotion_id",
        "promotion_name",
        "reward_or_redeem",
        "plus_or_minus",
        "parent_id",
        "parent_name",
        "category",
        "type_code",
        "cash_total",
        "cash_available",
        "cash_required",
        "promotion_total",
        "promotion_available",
        "promotion_required",
        "max_allowed",
        "issued",
        "redeemed",
        "points_option",
        "receipt_definition",
        "cash_pending",
        "promotion_pending",
        "display_order",
        "display_unit",
        "display_required",
        "display_available",
        "display_total",
        "display_qualified",
        "display_pending",
        "display_max",
        "cost",
        "parent_cost",
        "parent_redeemed",
        "promotional_available_cost",
        "parent_points",
        "repeat_interval",
        "repeat_previous_interval",
        "repeat_previous_grace",
        "repeat_instance",
        "start_date",
        "end_date",
        "single_ticket",
        "variable_amt",
        "variable_min",
        "variable_max",
        "clear_history",
        "max_for_group"
})
public class PromotionResult {

    // Starts as false, not null. If the input has no "eligible" key, the setter is never called
    // and the record reads as not eligible. An explicit JSON null does reach the setter and
    // replaces the default; after that getEligible returns null and NON_NULL drops the key on
    // output.
    @JsonProperty("eligible")
    private Boolean eligible = false;
    // Identifiers are held as String, so compare them with equals rather than as numbers.
    @JsonProperty("promotion_id")
    private String promotionId;
    @JsonProperty("promotion_name")
    private String promotionName;
    @JsonProperty("reward_or_redeem")
    private String rewardOrRedeem;
    @JsonProperty("plus_or_minus")
    private String plusOrMinus;
    // parent_id and parent_name go with parent_cost, parent_redeemed and parent_points further
    // down. All of them are separate nullable fields, and nothing here checks that they agree with
    // each other.
    @JsonProperty("parent_id")
    private String parentId;
    @JsonProperty("parent_name")
    private String parentName;
    @JsonProperty("category")
    private String category;
    @JsonProperty("type_code")
    private String typeCode;
    // The cash and promotion amounts are boxed Integers. A missing key leaves null, so unboxing
    // without a check throws NullPointerException. A JSON number outside the int range fails
    // deserialization instead of wrapping around.
    @JsonProperty("cash_total")
    private Integer cashTotal;
    @JsonProperty("cash_available")
    private Integer cashAvailable;
    @JsonProperty("cash_required")
    private Integer cashRequired;
    @JsonProperty("promotion_total")
    private Integer promotionTotal;
    @JsonProperty("promotion_available")
    private Integer promotionAvailable;
    @JsonProperty("promotion_required")
    private Integer promotionRequired;
    // max_allowed, issued and redeemed are separate counts and none is derived from another here.
    // Any figure such as remaining = max_allowed - issued (for example 5 - 2 = 3) has to be
    // computed by the caller after null checks on both operands.
    @JsonProperty("max_allowed")
    private Integer maxAllowed;
    @JsonProperty("issued")
    private Integer issued;
    @JsonProperty("redeemed")
    private Integer redeemed;
    @JsonProperty("points_option")
    private String pointsOption;
    @JsonProperty("receipt_definition")
    private String receiptDefinition;
    // Object-typed fields take the JSON value in Jackson's untyped form: a string becomes String,
    // a whole number Integer or Long, a fraction Double, true or false Boolean, an object a Map
    // and an array a List. Readers must test the runtime type with instanceof before casting.
    @JsonProperty("cash_pending")
    private Object cashPending;
    @JsonProperty("promotion_pending")
    private Object promotionPending;
    @JsonProperty("display_order")
    private Integer displayOrder;
    // display_unit is untyped like the pending fields, unlike its display_ neighbours, which are
    // Strings.
    @JsonProperty("display_unit")
    private Object displayUnit;
    // The display_ values are Strings, so numeric content is held as text and must be parsed
    // before any arithmetic or numeric comparison.
    @JsonProperty("display_required")
    private String displayRequired;
    // Starts as the empty string, so a record without this key reads "" rather than null. Because
    // "" is not null, the value is still written out under NON_NULL. An explicit JSON null
    // replaces it and drops the key.
    @JsonProperty("display_available")
    private String displayAvailable = "";
    @JsonProperty("display_total")
    private String displayTotal;
    @JsonProperty("display_qualified")
    private String displayQualified;
    @JsonProperty("display_pending")
    private String displayPending;
    @JsonProperty("display_max")
    private String displayMax;
    // cost, parent_cost and promotional_available_cost are untyped, so the same key can bind as a
    // number in one record and as a String or Map in another. Check the type on each read.
    @JsonProperty("cost")
    private Object cost;
    @JsonProperty("parent_cost")
    private Object parentCost;
    // parent_redeemed and parent_points, unlike the cost fields beside them, must bind as
    // int-range integers or deserialization fails.
    @JsonProperty("parent_redeemed")
    private Integer parentRedeemed;
    @JsonProperty("promotional_available_cost")
    private Object promotionalAvailableCost;
    @JsonProperty("parent_points")
    private Integer parentPoints;
    // The repeat_ fields are untyped. Because they have a getter and a setter, a read followed by
    // a write reproduces them unchanged, unless they were null, in which case they are dropped.
    @JsonProperty("repeat_interval")
    private Object repeatInterval;
    @JsonProperty("repeat_previous_interval")
    private Object repeatPreviousInterval;
    @JsonProperty("repeat_previous_grace")
    private Object repeatPreviousGrace;
    @JsonProperty("repeat_instance")
    private Object repeatInstance;
    // Dates stay as raw Strings with no parsing or format check, so an empty or malformed date is
    // accepted as is. Comparing or ordering two dates needs parsing first.
    @JsonProperty("start_date")
    private String startDate;
    @JsonProperty("end_date")
    private String endDate;
    // single_ticket through max_for_group are untyped, so a JSON boolean here becomes Boolean and
    // a number becomes Integer or Long. Do not cast without checking.
    @JsonProperty("single_ticket")
    private Object singleTicket;
    @JsonProperty("variable_amt")
    private Object variableAmt;
    @JsonProperty("variable_min")
    private Object variableMin;
    @JsonProperty("variable_max")
    private Object variableMax;
    @JsonProperty("clear_history")
    private Object clearHistory;
    @JsonProperty("max_for_group")
    private Object maxForGroup;

    // Can return null despite the false default, when the input set "eligible" to null. Use
    // Boolean.TRUE.equals(getEligible()) to read it safely as a condition.
    @JsonProperty("eligible")
    public Boolean getEligible() {
        return eligible;
    }

    // Accepts null, which overrides the false default and removes the key from the written JSON.
    @JsonProperty("eligible")
    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    @JsonProperty("promotion_id")
    public String getPromotionId() {
        return promotionId;
    }

    @JsonProperty("promotion_id")
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    @JsonProperty("promotion_name")
    public String getPromotionName() {
        return promotionName;
    }

    @JsonProperty("promotion_name")
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    @JsonProperty("reward_or_redeem")
    public String getRewardOrRedeem() {
        return rewardOrRedeem;
    }

    @JsonProperty("reward_or_redeem")
    public void setRewardOrRedeem(String rewardOrRedeem) {
        this.rewardOrRedeem = rewardOrRedeem;
    }

    @JsonProperty("plus_or_minus")
    public String getPlusOrMinus() {
        return plusOrMinus;
    }

    @JsonProperty("plus_or_minus")
    public void setPlusOrMinus(String plusOrMinus) {
        this.plusOrMinus = plusOrMinus;
    }

    @JsonProperty("parent_id")
    public String getParentId() {
        return parentId;
    }

    @JsonProperty("parent_id")
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @JsonProperty("parent_name")
    public String getParentName() {
        return parentName;
    }

    @JsonProperty("parent_name")
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("type_code")
    public String getTypeCode() {
        return typeCode;
    }

    @JsonProperty("type_code")
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    // Returns null when the input lacked cash_total; every Integer getter in this class behaves
    // the same way.
    @JsonProperty("cash_total")
    public Integer getCashTotal() {
        return cashTotal;
    }

    @JsonProperty("cash_total")
    public void setCashTotal(Integer cashTotal) {
        this.cashTotal = cashTotal;
    }

    @JsonProperty("cash_available")
    public Integer getCashAvailable() {
        return cashAvailable;
    }

    @JsonProperty("cash_available")
    public void setCashAvailable(Integer cashAvailable) {
        this.cashAvailable = cashAvailable;
    }

    @JsonProperty("cash_required")
    public Integer getCashRequired() {
        return cashRequired;
    }

    @JsonProperty("cash_required")
    public void setCashRequired(Integer cashRequired) {
        this.cashRequired = cashRequired;
    }

    @JsonProperty("promotion_total")
    public Integer getPromotionTotal() {
        return promotionTotal;
    }

    @JsonProperty("promotion_total")
    public void setPromotionTotal(Integer promotionTotal) {
        this.promotionTotal = promotionTotal;
    }

    @JsonProperty("promotion_available")
    public Integer getPromotionAvailable() {
        return promotionAvailable;
    }

    @JsonProperty("promotion_available")
    public void setPromotionAvailable(Integer promotionAvailable) {
        this.promotionAvailable = promotionAvailable;
    }

    @JsonProperty("promotion_required")
    public Integer getPromotionRequired() {
        return promotionRequired;
    }

    @JsonProperty("promotion_required")
    public void setPromotionRequired(Integer promotionRequired) {
        this.promotionRequired = promotionRequired;
    }

    @JsonProperty("max_allowed")
    public Integer getMaxAllowed() {
        return maxAllowed;
    }

    @JsonProperty("max_allowed")
    public void setMaxAllowed(Integer maxAllowed) {
        this.maxAllowed = maxAllowed;
    }

    @JsonProperty("issued")
    public Integer getIssued() {
        return issued;
    }

    @JsonProperty("issued")
    public void setIssued(Integer issued) {
        this.issued = issued;
    }

    @JsonProperty("redeemed")
    public Integer getRedeemed() {
        return redeemed;
    }

    @JsonProperty("redeemed")
    public void setRedeemed(Integer redeemed) {
        this.redeemed = redeemed;
    }

    @JsonProperty("points_option")
    public String getPointsOption() {
        return pointsOption;
    }

    @JsonProperty("points_option")
    public void setPointsOption(String pointsOption) {
        this.pointsOption = pointsOption;
    }

    @JsonProperty("receipt_definition")
    public String getReceiptDefinition() {
        return receiptDefinition;
    }

    @JsonProperty("receipt_definition")
    public void setReceiptDefinition(String receiptDefinition) {
        this.receiptDefinition = receiptDefinition;
    }

    // Returns the untyped value as stored, with no conversion, so the caller decides how to treat
    // a String versus a Number.
    @JsonProperty("cash_pending")
    public Object getCashPending() {
        return cashPending;
    }

    @JsonProperty("cash_pending")
    public void setCashPending(Object cashPending) {
        this.cashPending = cashPending;
    }

    @JsonProperty("promotion_pending")
    public Object getPromotionPending() {
        return promotionPending;
    }

    @JsonProperty("promotion_pending")
    public void setPromotionPending(Object promotionPending) {
        this.promotionPending = promotionPending;
    }

    @JsonProperty("display_order")
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    @JsonProperty("display_order")
    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    @JsonProperty("display_unit")
    public Object getDisplayUnit() {
        return displayUnit;
    }

    @JsonProperty("display_unit")
    public void setDisplayUnit(Object displayUnit) {
        this.displayUnit = displayUnit;
    }

    @JsonProperty("display_required")
    public String getDisplayRequired() {
        return displayRequired;
    }

    @JsonProperty("display_required")
    public void setDisplayRequired(String displayRequired) {
        this.displayRequired = displayRequired;
    }

    // Returns "" for records that never had this key, but null if the input sent an explicit null.
    // A check for empty text alone therefore misses the null case, so check for both.
    @JsonProperty("display_available")
    public String getDisplayAvailable() {
        return displayAvailable;
    }

    // Passing null here replaces the "" default and makes the key disappear from the written JSON.
    @JsonProperty("display_available")
    public void setDisplayAvailable(String displayAvailable) {
        this.displayAvailable = displayAvailable;
    }

    @JsonProperty("display_total")
    public String getDisplayTotal() {
        return displayTotal;
    }

    @JsonProperty("display_total")
    public void setDisplayTotal(String displayTotal) {
        this.displayTotal = displayTotal;
    }

    @JsonProperty("display_qualified")
    public String getDisplayQualified() {
        return displayQualified;
    }

    @JsonProperty("display_qualified")
    public void setDisplayQualified(String displayQualified) {
        this.displayQualified = displayQualified;
    }

    @JsonProperty("display_pending")
    public String getDisplayPending() {
        return displayPending;
    }

    @JsonProperty("display_pending")
    public void setDisplayPending(String displayPending) {
        this.displayPending = displayPending;
    }

    @JsonProperty("display_max")
    public String getDisplayMax() {
        return displayMax;
    }

    @JsonProperty("display_max")
    public void setDisplayMax(String displayMax) {
        this.displayMax = displayMax;
    }

    @JsonProperty("cost")
    public Object getCost() {
        return cost;
    }

    @JsonProperty("cost")
    public void setCost(Object cost) {
        this.cost = cost;
    }

    @JsonProperty("parent_cost")
    public Object getParentCost() {
        return parentCost;
    }

    @JsonProperty("parent_cost")
    public void setParentCost(Object parentCost) {
        this.parentCost = parentCost;
    }

    @JsonProperty("parent_redeemed")
    public Integer getParentRedeemed() {
        return parentRedeemed;
    }

    @JsonProperty("parent_redeemed")
    public void setParentRedeemed(Integer parentRedeemed) {
        this.parentRedeemed = parentRedeemed;
    }

    @JsonProperty("promotional_available_cost")
    public Object getPromotionalAvailableCost() {
        return promotionalAvailableCost;
    }

    @JsonProperty("promotional_available_cost")
    public void setPromotionalAvailableCost(Object promotionalAvailableCost) {
        this.promotionalAvailableCost = promotionalAvailableCost;
    }

    @JsonProperty("parent_points")
    public Integer getParentPoints() {
        return parentPoints;
    }

    @JsonProperty("parent_points")
    public void setParentPoints(Integer parentPoints) {
        this.parentPoints = parentPoints;
    }

    @JsonProperty("repeat_interval")
    public Object getRepeatInterval() {
        return repeatInterval;
    }

    @JsonProperty("repeat_interval")
    public void setRepeatInterval(Object repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    @JsonProperty("repeat_previous_interval")
    public Object getRepeatPreviousInterval() {
        return repeatPreviousInterval;
    }

    @JsonProperty("repeat_previous_interval")
    public void setRepeatPreviousInterval(Object repeatPreviousInterval) {
        this.repeatPreviousInterval = repeatPreviousInterval;
    }

    @JsonProperty("repeat_previous_grace")
    public Object getRepeatPreviousGrace() {
        return repeatPreviousGrace;
    }

    @JsonProperty("repeat_previous_grace")
    public void setRepeatPreviousGrace(Object repeatPreviousGrace) {
        this.repeatPreviousGrace = repeatPreviousGrace;
    }

    @JsonProperty("repeat_instance")
    public Object getRepeatInstance() {
        return repeatInstance;
    }

    @JsonProperty("repeat_instance")
    public void setRepeatInstance(Object repeatInstance) {
        this.repeatInstance = repeatInstance;
    }

    // Returns the date text exactly as received; parse it where it is used.
    @JsonProperty("start_date")
    public String getStartDate() {
        return startDate;
    }

    @JsonProperty("start_date")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @JsonProperty("end_date")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("end_date")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("single_ticket")
    public Object getSingleTicket() {
        return singleTicket;
    }

    @JsonProperty("single_ticket")
    public void setSingleTicket(Object singleTicket) {
        this.singleTicket = singleTicket;
    }

    @JsonProperty("variable_amt")
    public Object getVariableAmt() {
        return variableAmt;
    }

    @JsonProperty("variable_amt")
    public void setVariableAmt(Object variableAmt) {
        this.variableAmt = variableAmt;
    }

    @JsonProperty("variable_min")
    public Object getVariableMin() {
        return variableMin;
    }

    @JsonProperty("variable_min")
    public void setVariableMin(Object variableMin) {
        this.variableMin = variableMin;
    }

    @JsonProperty("variable_max")
    public Object getVariableMax() {
        return variableMax;
    }

    @JsonProperty("variable_max")
    public void setVariableMax(Object variableMax) {
        this.variableMax = variableMax;
    }

    @JsonProperty("clear_history")
    public Object getClearHistory() {
        return clearHistory;
    }

    @JsonProperty("clear_history")
    public void setClearHistory(Object clearHistory) {
        this.clearHistory = clearHistory;
    }

    @JsonProperty("max_for_group")
    public Object getMaxForGroup() {
        return maxForGroup;
    }

    // No setter in this class validates its argument, so an instance can hold any mix of nulls and
    // values. Callers must not assume the fields arrive as a complete set.
    @JsonProperty("max_for_group")
    public void setMaxForGroup(Object maxForGroup) {
        this.maxForGroup = maxForGroup;
    }

}
