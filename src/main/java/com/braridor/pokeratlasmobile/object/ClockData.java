/*
 * Holds one tournament clock snapshot as a Jackson data-binding bean. When JSON is read, an
 * ObjectMapper fills the private fields through the annotated setters; when the object is written,
 * it reads them back through the annotated getters. Every property is a reference type (a wrapper,
 * String, Object or List), so a key missing from the input leaves its field null, and null fields
 * are dropped again on output. The class computes nothing itself: counts, amounts and their
 * display strings are separate fields that only agree if the sender or the caller sets each of
 * them. Fields typed Object take whatever JSON shape arrives, so readers must check the runtime
 * type before using them.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * On serialization, any property whose value is null is left out. An object built from a message
 * without a given key writes no key for it, and a key sent as an explicit null also disappears on
 * a round trip. Empty strings and empty lists are still written, because this setting only tests
 * for null and not for emptiness.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Msg_Type",
        "Name",
        "TournamentId",
        "Id",
        "Status",
        "Color",
        "ClockName",
        "ClockId",
        "StartTime",
        "CurrencyCode",
        "LocalStartTime",
        "Series",
        "StandardType",
        "StandardLimit",
        "PrizePoolAdjustment",
        "ChipCountAdjustment",
        "CreateStandBy",
        "PlayerErrors",
        "CloseRegistration",
        "HidePayoutsOnClock",
        "ManualEntries",
        "ManualAddOn",
        "ManualDealerAddOn",
        "ManualRebuy",
        "ManualBusted",
        "ClockInfoId",
        "ClockInfoColor",
        "OnlineRegistration",
        "OpenRegistration",
        "OpenRegistration_DateTime",
        "BlindFormat",
        "StandardDisclaimer",
        "SpecialInstruction",
        "PlayerInformation",
        "SeriesName",
        "SeriesNumber",
        "EventType",
        "Restart",
        "Promotion_Id",
        "SetupInstructions",
        "LeaderboardPointId",
        "SetupBlindFormat",
        "SetupEventType",
        "SetupMaxPlayers",
        "PromotionalValue",
        "DisplaySeatedPlayers",
        "DisplayLeaderboard",
        "DisplayPlayersPaid",
        "DisplayBreakOrder",
        "CustomFeature",
        "ServerTime",
        "WebName",
        "WebText1",
        "WebText2",
        "WebText3",
        "WebText4",
        "WebText5",
        "WebText6",
        "WebText7",
        "WebText8",
        "WebText9",
        "WebText10",
        "BuyIn",
        "EntryFee",
        "HouseFee",
        "AddOnPrice",
        "DealerAddOnPrice",
        "RebuyPrice",
        "AddOnExcluded",
        "RebuyExcluded",
        "AddOnSelected",
        "AddOnMax",
        "DealerAddOnSelected",
        "RebuySelected",
        "RebuyMax",
        "Guarantee",
        "ReEntry",
        "ReEntryMax",
        "StructureName",
        "StructureId",
        "CurrentLevel",
        "RemainingTime",
        "LevelEndDateTime",
        "LevelName",
        "LevelGame",
        "LevelLevel",
        "LevelPosition",
        "LevelDuration",
        "LevelDurationText",
        "LevelBigBlind",
        "LevelSmallBlind",
        "LevelLimit1",
        "LevelLimit2",
        "LevelAnte",
        "LevelHalfAnte",
        "LevelColorUp",
        "LevelType",
        "LevelStartText",
        "LevelStartSound",
        "LevelEndText",
        "LevelEndSound",
        "LevelEndSeconds",
        "LevelSmallBigAnte10K",
        "LevelSmallBigHalfAnte10K",
        "SmallBlind10K",
        "BigBlind10K",
        "Ante10K",
        "HalfAnte10K",
        "Limit1K",
        "Limit2K",
        "Limits10K",
        "SmallBig10K",
        "BigLimit1K",
        "AnteSmallLimit1K",
        "NextBreakLength",
        "CanRegister",
        "CanReEntry",
        "CanAddOn",
        "CanRebuy",
        "ShowAlternates",
        "NextAlternate",
        "NextPayoutPlace",
        "AllreadyPaid",
        "NextBreakTime",
        "RegistrationEndTime",
        "ReEntryEndTime",
        "NextSmallBigAnte10K",
        "NextSmallBlind10K",
        "NextBigBlind10K",
        "NextAnte10K",
        "NextHalfAnte10K",
        "NextLimit1K",
        "NextLimit2K",
        "NextSmallBigHalfAnte10K",
        "NextLimits10K",
        "NextLevelName",
        "NextGame",
        "NextBigLimit1K",
        "NextAnteSmallLimit1K",
        "NextSmallBig10K",
        "FlightScope",
        "MultiFlightGroup",
        "MultiFlightName",
        "ReEntryCount",
        "CardsHeld",
        "CardsOpen",
        "Entries",
        "EntriesRemaining",
        "EntriesAndRemainingDisplay",
        "EntriesBusted",
        "EntriesPaid",
        "AddOnCount",
        "DealerAddOnCount",
        "RebuyCount",
        "AddOnAndDealerTotalCount",
        "AddOnAndDealerDisplay",
        "AddOnAndRebuyDisplay",
        "ChipsTotal",
        "ChipsAverage",
        "PlacesPaid",
        "ShowChop",
        "PayoutOverride",
        "ChopAmount",
        "PayoutList",
        "PayoutsRaw",
        "TotalPrizePool",
        "RemainingPrizePool",
        "TotalPrizePoolDisplay",
        "RemainingPrizePoolDisplay",
        "TournamentMsg",
        "Instructions",
        "MessageDisplay",
        "MessageText",
        "MarqueeMessage",
        "EndEntryTime",
        "EndReEntryTime",
        "ReEntryAllowed",
        "ChipCountAvailable"
})
public class ClockData {

    // Jackson builds instances through the implicit public no-argument constructor and then calls
    // the setters. Declaring a constructor with parameters and no no-argument one would stop plain
    // deserialization. Each key is matched exactly, including case and underscores such as
    // Msg_Type, so the Java name may differ from the JSON name.
    @JsonProperty("Msg_Type")
    private String msgType;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("TournamentId")
    private String tournamentId;
    @JsonProperty("Id")
    private String id;
    // Read as a boxed Integer. A missing key leaves null, so unboxing into an int without a null
    // check throws NullPointerException. A JSON number outside the int range makes the whole read
    // fail rather than wrap around.
    @JsonProperty("Status")
    private Integer status;
    @JsonProperty("Color")
    private String color;
    // Typed Object, so Jackson stores whatever the JSON holds here. Text becomes a String, a
    // number becomes a numeric wrapper and true or false becomes a Boolean. A nested object
    // becomes a Map, an array becomes a List, and null stays null. Callers must test the runtime
    // type before casting.
    @JsonProperty("ClockName")
    private Object clockName;
    // Also untyped, so an identifier sent as a number and one sent as text produce different Java
    // classes. Comparing two ClockId values with equals can be false, for example Integer 7
    // against String "7".
    @JsonProperty("ClockId")
    private Object clockId;
    // Times are kept as the raw text received; nothing in this class parses or validates them.
    // Comparing two of these strings only orders them correctly if the sender's format sorts
    // character by character.
    @JsonProperty("StartTime")
    private String startTime;
    // Stored on its own: none of the Float amounts below is tied to it here, so formatting an
    // amount with this currency must be done by the code that reads both.
    @JsonProperty("CurrencyCode")
    private String currencyCode;
    // Kept apart from StartTime with no conversion between them, so setting one never updates the
    // other, and either may be null while the other is present.
    @JsonProperty("LocalStartTime")
    private String localStartTime;
    @JsonProperty("Series")
    private Object series;
    // StandardType and StandardLimit are Integers, while many neighbouring setup values are
    // Object. Only these two can be read with a plain null check instead of a type check.
    @JsonProperty("StandardType")
    private Integer standardType;
    @JsonProperty("StandardLimit")
    private Integer standardLimit;
    @JsonProperty("PrizePoolAdjustment")
    private Object prizePoolAdjustment;
    @JsonProperty("ChipCountAdjustment")
    private Object chipCountAdjustment;
    @JsonProperty("CreateStandBy")
    private Object createStandBy;
    // Integer count as sent. A missing key gives null rather than zero, so code that adds it to
    // other counts must treat null separately.
    @JsonProperty("PlayerErrors")
    private Integer playerErrors;
    @JsonProperty("CloseRegistration")
    private Object closeRegistration;
    // A Boolean wrapper has three states: true, false, and null when the key is absent. A test
    // such as if (getHidePayoutsOnClock()) throws on null, while Boolean.TRUE.equals(...) treats
    // null as false.
    @JsonProperty("HidePayoutsOnClock")
    private Boolean hidePayoutsOnClock;
    // ManualEntries is an Integer, but the other Manual... properties after it are Object. Summing
    // them needs a Number conversion for those and a null check for all of them.
    @JsonProperty("ManualEntries")
    private Integer manualEntries;
    @JsonProperty("ManualAddOn")
    private Object manualAddOn;
    @JsonProperty("ManualDealerAddOn")
    private Object manualDealerAddOn;
    @JsonProperty("ManualRebuy")
    private Object manualRebuy;
    @JsonProperty("ManualBusted")
    private Object manualBusted;
    @JsonProperty("ClockInfoId")
    private Object clockInfoId;
    @JsonProperty("ClockInfoColor")
    private Object clockInfoColor;
    @JsonProperty("OnlineRegistration")
    private Object onlineRegistration;
    @JsonProperty("OpenRegistration")
    private Object openRegistration;
    // The JSON key contains an underscore that the Java name drops. The annotation string, not the
    // field name, decides the key, so renaming the field is harmless but editing this string stops
    // the value from binding.
    @JsonProperty("OpenRegistration_DateTime")
    private Object openRegistrationDateTime;
    @JsonProperty("BlindFormat")
    private Object blindFormat;
    @JsonProperty("StandardDisclaimer")
    private Object standardDisclaimer;
    @JsonProperty("SpecialInstruction")
    private Object specialInstruction;
    @JsonProperty("PlayerInformation")
    private Object playerInformation;
    @JsonProperty("SeriesName")
    private Object seriesName;
    @JsonProperty("SeriesNumber")
    private Object seriesNumber;
    @JsonProperty("EventType")
    private Object eventType;
    @JsonProperty("Restart")
    private Object restart;
    // The order list above also names this property as Promotion_Id. Order entries must use the
    // JSON key; an entry spelled like the Java name would not match, and the property would be
    // written after all listed ones.
    @JsonProperty("Promotion_Id")
    private Object promotionId;
    @JsonProperty("SetupInstructions")
    private Object setupInstructions;
    @JsonProperty("LeaderboardPointId")
    private Object leaderboardPointId;
    @JsonProperty("SetupBlindFormat")
    private Object setupBlindFormat;
    @JsonProperty("SetupEventType")
    private Object setupEventType;
    // Even a value that looks numeric is untyped here. A whole number in range arrives as an
    // Integer, but a larger one becomes a Long and a decimal becomes a Double, so conversion
    // should go through Number.
    @JsonProperty("SetupMaxPlayers")
    private Object setupMaxPlayers;
    @JsonProperty("PromotionalValue")
    private Object promotionalValue;
    // The Display... switches are Object rather than Boolean. A JSON true arrives as Boolean.TRUE,
    // but a sender using 1 or "true" yields an Integer or a String, which a Boolean cast would
    // reject.
    @JsonProperty("DisplaySeatedPlayers")
    private Object displaySeatedPlayers;
    @JsonProperty("DisplayLeaderboard")
    private Object displayLeaderboard;
    @JsonProperty("DisplayPlayersPaid")
    private Object displayPlayersPaid;
    @JsonProperty("DisplayBreakOrder")
    private Object displayBreakOrder;
    @JsonProperty("CustomFeature")
    private Object customFeature;
    // Held as text beside the other time strings. No offset between server time and device time is
    // computed or stored in this class.
    @JsonProperty("ServerTime")
    private String serverTime;
    @JsonProperty("WebName")
    private Object webName;
    // The ten numbered WebText properties are independent fields, not an array. Code that handles
    // all of them must call each getter by name, and a message that omits one leaves just that one
    // null.
    @JsonProperty("WebText1")
    private Object webText1;
    @JsonProperty("WebText2")
    private Object webText2;
    @JsonProperty("WebText3")
    private Object webText3;
    @JsonProperty("WebText4")
    private Object webText4;
    @JsonProperty("WebText5")
    private Object webText5;
    @JsonProperty("WebText6")
    private Object webText6;
    @JsonProperty("WebText7")
    private Object webText7;
    @JsonProperty("WebText8")
    private Object webText8;
    @JsonProperty("WebText9")
    private Object webText9;
    @JsonProperty("WebText10")
    private Object webText10;
    // Money values use Float, which keeps about seven significant digits. For example, 12345678.9
    // sent in JSON is stored as 12345679.0, and 0.1 is held as the nearest binary value, so sums
    // of these fields can drift by small fractions.
    @JsonProperty("BuyIn")
    private Float buyIn;
    @JsonProperty("EntryFee")
    private Float entryFee;
    // No total of BuyIn, EntryFee and HouseFee is kept. A caller needing the full cost adds the
    // three Floats and must handle any of them being null.
    @JsonProperty("HouseFee")
    private Float houseFee;
    @JsonProperty("AddOnPrice")
    private Float addOnPrice;
    @JsonProperty("DealerAddOnPrice")
    private Float dealerAddOnPrice;
    @JsonProperty("RebuyPrice")
    private Float rebuyPrice;
    // The Excluded and Selected flags for add-ons and rebuys are separate Booleans with no rule
    // linking them. Both flags for the same option can be true at once, and this class accepts
    // that.
    @JsonProperty("AddOnExcluded")
    private Boolean addOnExcluded;
    @JsonProperty("RebuyExcluded")
    private Boolean rebuyExcluded;
    @JsonProperty("AddOnSelected")
    private Boolean addOnSelected;
    // Unlike ReEntryMax, which is an Integer, this limit is an Object. A number here arrives as
    // whatever wrapper Jackson picks and must be converted through Number before comparing it with
    // a count.
    @JsonProperty("AddOnMax")
    private Object addOnMax;
    @JsonProperty("DealerAddOnSelected")
    private Boolean dealerAddOnSelected;
    @JsonProperty("RebuySelected")
    private Boolean rebuySelected;
    @JsonProperty("RebuyMax")
    private Object rebuyMax;
    // Stored as a Float like the other amounts. Above 16,777,216 a Float cannot hold every whole
    // unit, so a guarantee of 16,777,217 is stored as 16,777,216.
    @JsonProperty("Guarantee")
    private Float guarantee;
    @JsonProperty("ReEntry")
    private Boolean reEntry;
    // Integer cap beside the ReEntry flag. Nothing here compares it with ReEntryCount, so a count
    // above this cap is stored without complaint.
    @JsonProperty("ReEntryMax")
    private Integer reEntryMax;
    // StructureName and StructureId are both plain Strings; no lookup links the id to the name, so
    // they can disagree if the sender's data does.
    @JsonProperty("StructureName")
    private String structureName;
    @JsonProperty("StructureId")
    private String structureId;
    // CurrentLevel is untyped, while LevelLevel and LevelPosition below are Integers. The class
    // does not relate them, so any of the three may be null while the others are set.
    @JsonProperty("CurrentLevel")
    private Object currentLevel;
    // Held as received text. The class does not count it down, so it is only as current as the
    // last message that set it. LevelEndDateTime is a separate string that is not derived from it.
    @JsonProperty("RemainingTime")
    private String remainingTime;
    @JsonProperty("LevelEndDateTime")
    private String levelEndDateTime;
    @JsonProperty("LevelName")
    private String levelName;
    @JsonProperty("LevelGame")
    private Object levelGame;
    @JsonProperty("LevelLevel")
    private Integer levelLevel;
    @JsonProperty("LevelPosition")
    private Integer levelPosition;
    // LevelDuration and LevelDurationText are both Strings set independently; changing one leaves
    // the other as it was.
    @JsonProperty("LevelDuration")
    private String levelDuration;
    @JsonProperty("LevelDurationText")
    private String levelDurationText;
    // The big and small blinds are Integers, while LevelAnte and the limits are Object. Code
    // formatting a level row must read the blinds with a null check and the ante with a runtime
    // type check.
    @JsonProperty("LevelBigBlind")
    private Integer levelBigBlind;
    @JsonProperty("LevelSmallBlind")
    private Integer levelSmallBlind;
    @JsonProperty("LevelLimit1")
    private Object levelLimit1;
    @JsonProperty("LevelLimit2")
    private Object levelLimit2;
    @JsonProperty("LevelAnte")
    private Object levelAnte;
    // Typed Integer although LevelAnte is Object. It is never computed from the ante, so an ante
    // of 200 does not make this field 100 unless the sender sent 100.
    @JsonProperty("LevelHalfAnte")
    private Integer levelHalfAnte;
    @JsonProperty("LevelColorUp")
    private Object levelColorUp;
    @JsonProperty("LevelType")
    private String levelType;
    @JsonProperty("LevelStartText")
    private Object levelStartText;
    @JsonProperty("LevelStartSound")
    private Object levelStartSound;
    @JsonProperty("LevelEndText")
    private Object levelEndText;
    @JsonProperty("LevelEndSound")
    private Object levelEndSound;
    // Despite holding seconds, this is untyped. A value that arrives as text cannot be cast to
    // Number, so callers should check for both String and Number.
    @JsonProperty("LevelEndSeconds")
    private Object levelEndSeconds;
    // These ...10K and ...1K properties are all Strings, stored exactly as sent. None is derived
    // from the numeric blind fields, so calling setLevelBigBlind leaves these texts unchanged.
    @JsonProperty("LevelSmallBigAnte10K")
    private String levelSmallBigAnte10K;
    @JsonProperty("LevelSmallBigHalfAnte10K")
    private String levelSmallBigHalfAnte10K;
    @JsonProperty("SmallBlind10K")
    private String smallBlind10K;
    @JsonProperty("BigBlind10K")
    private String bigBlind10K;
    @JsonProperty("Ante10K")
    private String ante10K;
    @JsonProperty("HalfAnte10K")
    private String halfAnte10K;
    @JsonProperty("Limit1K")
    private String limit1K;
    @JsonProperty("Limit2K")
    private String limit2K;
    @JsonProperty("Limits10K")
    private String limits10K;
    @JsonProperty("SmallBig10K")
    private String smallBig10K;
    @JsonProperty("BigLimit1K")
    private String bigLimit1K;
    @JsonProperty("AnteSmallLimit1K")
    private String anteSmallLimit1K;
    // Integer length of the next break; null means the key was absent, which this class does not
    // distinguish from a message that had no break to report.
    @JsonProperty("NextBreakLength")
    private Integer nextBreakLength;
    // The Can... flags are stored, not worked out from times or counts. CanRegister can be true
    // while RegistrationEndTime is already past, if that is what was sent.
    @JsonProperty("CanRegister")
    private Boolean canRegister;
    @JsonProperty("CanReEntry")
    private Boolean canReEntry;
    @JsonProperty("CanAddOn")
    private Boolean canAddOn;
    @JsonProperty("CanRebuy")
    private Boolean canRebuy;
    @JsonProperty("ShowAlternates")
    private Boolean showAlternates;
    // Integer value shown beside the ShowAlternates flag. This class reads and writes the two
    // separately, so the value is kept even when the flag is false.
    @JsonProperty("NextAlternate")
    private Integer nextAlternate;
    @JsonProperty("NextPayoutPlace")
    private Object nextPayoutPlace;
    // The key is matched with the exact spelling AllreadyPaid, because @JsonProperty matching is
    // case- and spelling-sensitive. A JSON key spelled any other way is not bound to this field.
    @JsonProperty("AllreadyPaid")
    private Object allreadyPaid;
    // NextBreakTime, RegistrationEndTime and ReEntryEndTime are raw strings. None is parsed here,
    // so a malformed value only surfaces where a caller parses it.
    @JsonProperty("NextBreakTime")
    private String nextBreakTime;
    @JsonProperty("RegistrationEndTime")
    private String registrationEndTime;
    @JsonProperty("ReEntryEndTime")
    private String reEntryEndTime;
    // The Next... strings mirror the current-level strings field by field, but nothing copies them
    // across when a level ends. Each message must carry both sets for the pair to stay accurate.
    @JsonProperty("NextSmallBigAnte10K")
    private String nextSmallBigAnte10K;
    @JsonProperty("NextSmallBlind10K")
    private String nextSmallBlind10K;
    @JsonProperty("NextBigBlind10K")
    private String nextBigBlind10K;
    @JsonProperty("NextAnte10K")
    private String nextAnte10K;
    @JsonProperty("NextHalfAnte10K")
    private String nextHalfAnte10K;
    @JsonProperty("NextLimit1K")
    private String nextLimit1K;
    @JsonProperty("NextLimit2K")
    private String nextLimit2K;
    @JsonProperty("NextSmallBigHalfAnte10K")
    private String nextSmallBigHalfAnte10K;
    @JsonProperty("NextLimits10K")
    private String nextLimits10K;
    @JsonProperty("NextLevelName")
    private String nextLevelName;
    // NextGame is untyped like LevelGame, so the upcoming and current game values may arrive as
    // different Java types and should be compared only after a type check.
    @JsonProperty("NextGame")
    private Object nextGame;
    @JsonProperty("NextBigLimit1K")
    private String nextBigLimit1K;
    @JsonProperty("NextAnteSmallLimit1K")
    private String nextAnteSmallLimit1K;
    @JsonProperty("NextSmallBig10K")
    private String nextSmallBig10K;
    // Flight values are Object, so a group identifier can be a number in one message and text in
    // another, producing different classes for what may be the same group.
    @JsonProperty("FlightScope")
    private Object flightScope;
    @JsonProperty("MultiFlightGroup")
    private Object multiFlightGroup;
    @JsonProperty("MultiFlightName")
    private Object multiFlightName;
    // Integer count of re-entries; it is not checked against ReEntryMax or Entries, and null means
    // the key was absent rather than zero re-entries.
    @JsonProperty("ReEntryCount")
    private Integer reEntryCount;
    // CardsHeld and CardsOpen are separate Integers, and nothing here requires their sum to match
    // any other count.
    @JsonProperty("CardsHeld")
    private Integer cardsHeld;
    @JsonProperty("CardsOpen")
    private Integer cardsOpen;
    // Entries, EntriesRemaining, EntriesBusted and EntriesPaid are independent Integers. The class
    // does not check that they add up, so 120 entries with 80 remaining and 30 busted is accepted
    // as sent.
    @JsonProperty("Entries")
    private Integer entries;
    @JsonProperty("EntriesRemaining")
    private Integer entriesRemaining;
    // A ready-made text set only from JSON or through its setter. setEntries and
    // setEntriesRemaining leave it unchanged, so a caller updating the counts must also set this
    // string, or it will show stale text.
    @JsonProperty("EntriesAndRemainingDisplay")
    private String entriesAndRemainingDisplay;
    @JsonProperty("EntriesBusted")
    private Integer entriesBusted;
    @JsonProperty("EntriesPaid")
    private Integer entriesPaid;
    // AddOnCount, DealerAddOnCount and RebuyCount are stored counts. They are not multiplied by
    // the matching prices to form any amount in this class.
    @JsonProperty("AddOnCount")
    private Integer addOnCount;
    @JsonProperty("DealerAddOnCount")
    private Integer dealerAddOnCount;
    @JsonProperty("RebuyCount")
    private Integer rebuyCount;
    // Stored, not summed. With AddOnCount 10 and DealerAddOnCount 5 this field holds whatever was
    // sent, which need not be 15.
    @JsonProperty("AddOnAndDealerTotalCount")
    private Integer addOnAndDealerTotalCount;
    // AddOnAndDealerDisplay and AddOnAndRebuyDisplay are text prepared by the sender. Like the
    // entries display, they change only through JSON or their own setters.
    @JsonProperty("AddOnAndDealerDisplay")
    private String addOnAndDealerDisplay;
    @JsonProperty("AddOnAndRebuyDisplay")
    private String addOnAndRebuyDisplay;
    // An Integer holds values up to 2,147,483,647. A JSON chip total above that makes reading the
    // whole object fail rather than wrap around.
    @JsonProperty("ChipsTotal")
    private Integer chipsTotal;
    // Stored as sent, not ChipsTotal divided by EntriesRemaining. For example, 1,000,000 chips
    // over 40 remaining would be 25,000, but this field keeps the sender's figure, or null if the
    // key was absent.
    @JsonProperty("ChipsAverage")
    private Integer chipsAverage;
    // Integer count that is not tied to the size of PayoutList or PayoutsRaw; a list shorter than
    // this count is stored as is.
    @JsonProperty("PlacesPaid")
    private Integer placesPaid;
    @JsonProperty("ShowChop")
    private Boolean showChop;
    // Integer stored beside ShowChop and ChopAmount; the class applies it to nothing, so any
    // override logic depends on the code reading it.
    @JsonProperty("PayoutOverride")
    private Integer payoutOverride;
    // A String, while the other amounts are Float. A chop value keeps whatever text formatting was
    // sent and cannot be added to the Float totals without parsing.
    @JsonProperty("ChopAmount")
    private String chopAmount;
    // Starts null, not empty. A message without PayoutList leaves it null, so iterating
    // getPayoutList() needs a null check. An empty JSON array gives an empty list, which is still
    // written as []. Elements are bound to PayoutList through the list's generic type.
    @JsonProperty("PayoutList")
    private List<PayoutList> payoutList = null;
    // Declared independently of PayoutList. Either array can be present or absent, they can differ
    // in length, and nothing keeps their entries aligned by index.
    @JsonProperty("PayoutsRaw")
    private List<PayoutsRaw> payoutsRaw = null;
    // TotalPrizePool and RemainingPrizePool are Floats with the same rounding limits as BuyIn.
    // Nothing checks that the remaining pool is not larger than the total.
    @JsonProperty("TotalPrizePool")
    private Float totalPrizePool;
    @JsonProperty("RemainingPrizePool")
    private Float remainingPrizePool;
    // The ...Display strings for the prize pools are separate texts. Changing a Float pool value
    // through its setter does not reformat the matching display string.
    @JsonProperty("TotalPrizePoolDisplay")
    private String totalPrizePoolDisplay;
    @JsonProperty("RemainingPrizePoolDisplay")
    private String remainingPrizePoolDisplay;
    // TournamentMsg, MessageText and MarqueeMessage are three unrelated Strings. Setting one
    // leaves the others as they were, and each may be null on its own.
    @JsonProperty("TournamentMsg")
    private String tournamentMsg;
    // Untyped, so instructions sent as a JSON array arrive as a List and text arrives as a String.
    // A caller displaying them must handle both.
    @JsonProperty("Instructions")
    private Object instructions;
    // Only a flag beside MessageText. The class does not clear the text when this is false, so
    // callers decide from the flag whether to show the text.
    @JsonProperty("MessageDisplay")
    private Boolean messageDisplay;
    @JsonProperty("MessageText")
    private String messageText;
    @JsonProperty("MarqueeMessage")
    private String marqueeMessage;
    // A separate string from RegistrationEndTime. Both may arrive with different contents, and
    // this class gives neither priority.
    @JsonProperty("EndEntryTime")
    private String endEntryTime;
    @JsonProperty("EndReEntryTime")
    private String endReEntryTime;
    // ReEntry, CanReEntry and ReEntryAllowed are three Boolean flags with no rule linking them.
    // Each is read and written on its own, and any may be null.
    @JsonProperty("ReEntryAllowed")
    private Boolean reEntryAllowed;
    // Last property in both the field list and the order list. A property added after it should
    // also be appended to the order list so its output position stays predictable.
    @JsonProperty("ChipCountAvailable")
    private Boolean chipCountAvailable;

    // Getters and setters repeat their field's key. Jackson writes through the getter and reads
    // through the setter rather than the private field, so any logic added to an accessor runs for
    // every message.
    @JsonProperty("Msg_Type")
    public String getMsgType() {
        return msgType;
    }

    // Setters assign the argument with no checks. Passing null clears the value, and such a
    // property is then left out when the object is written.
    @JsonProperty("Msg_Type")
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("TournamentId")
    public String getTournamentId() {
        return tournamentId;
    }

    @JsonProperty("TournamentId")
    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    @JsonProperty("Id")
    public void setId(String id) {
        this.id = id;
    }

    // Returns null when Status was absent, so callers that need a number must supply their own
    // default.
    @JsonProperty("Status")
    public Integer getStatus() {
        return status;
    }

    @JsonProperty("Status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @JsonProperty("Color")
    public String getColor() {
        return color;
    }

    @JsonProperty("Color")
    public void setColor(String color) {
        this.color = color;
    }

    // Returns the stored untyped value unchanged. If the JSON held an object, the result is a Map
    // keyed by that object's member names.
    @JsonProperty("ClockName")
    public Object getClockName() {
        return clockName;
    }

    // Accepts any Object. When this instance is serialized, Jackson writes the value according to
    // its runtime type, so a value set here with an unusual class changes the JSON shape of
    // ClockName.
    @JsonProperty("ClockName")
    public void setClockName(Object clockName) {
        this.clockName = clockName;
    }

    @JsonProperty("ClockId")
    public Object getClockId() {
        return clockId;
    }

    @JsonProperty("ClockId")
    public void setClockId(Object clockId) {
        this.clockId = clockId;
    }

    @JsonProperty("StartTime")
    public String getStartTime() {
        return startTime;
    }

    @JsonProperty("StartTime")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @JsonProperty("CurrencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    @JsonProperty("CurrencyCode")
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @JsonProperty("LocalStartTime")
    public String getLocalStartTime() {
        return localStartTime;
    }

    @JsonProperty("LocalStartTime")
    public void setLocalStartTime(String localStartTime) {
        this.localStartTime = localStartTime;
    }

    @JsonProperty("Series")
    public Object getSeries() {
        return series;
    }

    @JsonProperty("Series")
    public void setSeries(Object series) {
        this.series = series;
    }

    @JsonProperty("StandardType")
    public Integer getStandardType() {
        return standardType;
    }

    @JsonProperty("StandardType")
    public void setStandardType(Integer standardType) {
        this.standardType = standardType;
    }

    @JsonProperty("StandardLimit")
    public Integer getStandardLimit() {
        return standardLimit;
    }

    @JsonProperty("StandardLimit")
    public void setStandardLimit(Integer standardLimit) {
        this.standardLimit = standardLimit;
    }

    @JsonProperty("PrizePoolAdjustment")
    public Object getPrizePoolAdjustment() {
        return prizePoolAdjustment;
    }

    @JsonProperty("PrizePoolAdjustment")
    public void setPrizePoolAdjustment(Object prizePoolAdjustment) {
        this.prizePoolAdjustment = prizePoolAdjustment;
    }

    @JsonProperty("ChipCountAdjustment")
    public Object getChipCountAdjustment() {
        return chipCountAdjustment;
    }

    @JsonProperty("ChipCountAdjustment")
    public void setChipCountAdjustment(Object chipCountAdjustment) {
        this.chipCountAdjustment = chipCountAdjustment;
    }

    @JsonProperty("CreateStandBy")
    public Object getCreateStandBy() {
        return createStandBy;
    }

    @JsonProperty("CreateStandBy")
    public void setCreateStandBy(Object createStandBy) {
        this.createStandBy = createStandBy;
    }

    @JsonProperty("PlayerErrors")
    public Integer getPlayerErrors() {
        return playerErrors;
    }

    @JsonProperty("PlayerErrors")
    public void setPlayerErrors(Integer playerErrors) {
        this.playerErrors = playerErrors;
    }

    @JsonProperty("CloseRegistration")
    public Object getCloseRegistration() {
        return closeRegistration;
    }

    @JsonProperty("CloseRegistration")
    public void setCloseRegistration(Object closeRegistration) {
        this.closeRegistration = closeRegistration;
    }

    @JsonProperty("HidePayoutsOnClock")
    public Boolean getHidePayoutsOnClock() {
        return hidePayoutsOnClock;
    }

    @JsonProperty("HidePayoutsOnClock")
    public void setHidePayoutsOnClock(Boolean hidePayoutsOnClock) {
        this.hidePayoutsOnClock = hidePayoutsOnClock;
    }

    @JsonProperty("ManualEntries")
    public Integer getManualEntries() {
        return manualEntries;
    }

    @JsonProperty("ManualEntries")
    public void setManualEntries(Integer manualEntries) {
        this.manualEntries = manualEntries;
    }

    @JsonProperty("ManualAddOn")
    public Object getManualAddOn() {
        return manualAddOn;
    }

    @JsonProperty("ManualAddOn")
    public void setManualAddOn(Object manualAddOn) {
        this.manualAddOn = manualAddOn;
    }

    @JsonProperty("ManualDealerAddOn")
    public Object getManualDealerAddOn() {
        return manualDealerAddOn;
    }

    @JsonProperty("ManualDealerAddOn")
    public void setManualDealerAddOn(Object manualDealerAddOn) {
        this.manualDealerAddOn = manualDealerAddOn;
    }

    @JsonProperty("ManualRebuy")
    public Object getManualRebuy() {
        return manualRebuy;
    }

    @JsonProperty("ManualRebuy")
    public void setManualRebuy(Object manualRebuy) {
        this.manualRebuy = manualRebuy;
    }

    @JsonProperty("ManualBusted")
    public Object getManualBusted() {
        return manualBusted;
    }

    @JsonProperty("ManualBusted")
    public void setManualBusted(Object manualBusted) {
        this.manualBusted = manualBusted;
    }

    @JsonProperty("ClockInfoId")
    public Object getClockInfoId() {
        return clockInfoId;
    }

    @JsonProperty("ClockInfoId")
    public void setClockInfoId(Object clockInfoId) {
        this.clockInfoId = clockInfoId;
    }

    @JsonProperty("ClockInfoColor")
    public Object getClockInfoColor() {
        return clockInfoColor;
    }

    @JsonProperty("ClockInfoColor")
    public void setClockInfoColor(Object clockInfoColor) {
        this.clockInfoColor = clockInfoColor;
    }

    @JsonProperty("OnlineRegistration")
    public Object getOnlineRegistration() {
        return onlineRegistration;
    }

    @JsonProperty("OnlineRegistration")
    public void setOnlineRegistration(Object onlineRegistration) {
        this.onlineRegistration = onlineRegistration;
    }

    @JsonProperty("OpenRegistration")
    public Object getOpenRegistration() {
        return openRegistration;
    }

    @JsonProperty("OpenRegistration")
    public void setOpenRegistration(Object openRegistration) {
        this.openRegistration = openRegistration;
    }

    @JsonProperty("OpenRegistration_DateTime")
    public Object getOpenRegistrationDateTime() {
        return openRegistrationDateTime;
    }

    @JsonProperty("OpenRegistration_DateTime")
    public void setOpenRegistrationDateTime(Object openRegistrationDateTime) {
        this.openRegistrationDateTime = openRegistrationDateTime;
    }

    @JsonProperty("BlindFormat")
    public Object getBlindFormat() {
        return blindFormat;
    }

    @JsonProperty("BlindFormat")
    public void setBlindFormat(Object blindFormat) {
        this.blindFormat = blindFormat;
    }

    @JsonProperty("StandardDisclaimer")
    public Object getStandardDisclaimer() {
        return standardDisclaimer;
    }

    @JsonProperty("StandardDisclaimer")
    public void setStandardDisclaimer(Object standardDisclaimer) {
        this.standardDisclaimer = standardDisclaimer;
    }

    @JsonProperty("SpecialInstruction")
    public Object getSpecialInstruction() {
        return specialInstruction;
    }

    @JsonProperty("SpecialInstruction")
    public void setSpecialInstruction(Object specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    @JsonProperty("PlayerInformation")
    public Object getPlayerInformation() {
        return playerInformation;
    }

    @JsonProperty("PlayerInformation")
    public void setPlayerInformation(Object playerInformation) {
        this.playerInformation = playerInformation;
    }

    @JsonProperty("SeriesName")
    public Object getSeriesName() {
        return seriesName;
    }

    @JsonProperty("SeriesName")
    public void setSeriesName(Object seriesName) {
        this.seriesName = seriesName;
    }

    @JsonProperty("SeriesNumber")
    public Object getSeriesNumber() {
        return seriesNumber;
    }

    @JsonProperty("SeriesNumber")
    public void setSeriesNumber(Object seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    @JsonProperty("EventType")
    public Object getEventType() {
        return eventType;
    }

    @JsonProperty("EventType")
    public void setEventType(Object eventType) {
        this.eventType = eventType;
    }

    @JsonProperty("Restart")
    public Object getRestart() {
        return restart;
    }

    @JsonProperty("Restart")
    public void setRestart(Object restart) {
        this.restart = restart;
    }

    @JsonProperty("Promotion_Id")
    public Object getPromotionId() {
        return promotionId;
    }

    @JsonProperty("Promotion_Id")
    public void setPromotionId(Object promotionId) {
        this.promotionId = promotionId;
    }

    @JsonProperty("SetupInstructions")
    public Object getSetupInstructions() {
        return setupInstructions;
    }

    @JsonProperty("SetupInstructions")
    public void setSetupInstructions(Object setupInstructions) {
        this.setupInstructions = setupInstructions;
    }

    @JsonProperty("LeaderboardPointId")
    public Object getLeaderboardPointId() {
        return leaderboardPointId;
    }

    @JsonProperty("LeaderboardPointId")
    public void setLeaderboardPointId(Object leaderboardPointId) {
        this.leaderboardPointId = leaderboardPointId;
    }

    @JsonProperty("SetupBlindFormat")
    public Object getSetupBlindFormat() {
        return setupBlindFormat;
    }

    @JsonProperty("SetupBlindFormat")
    public void setSetupBlindFormat(Object setupBlindFormat) {
        this.setupBlindFormat = setupBlindFormat;
    }

    @JsonProperty("SetupEventType")
    public Object getSetupEventType() {
        return setupEventType;
    }

    @JsonProperty("SetupEventType")
    public void setSetupEventType(Object setupEventType) {
        this.setupEventType = setupEventType;
    }

    @JsonProperty("SetupMaxPlayers")
    public Object getSetupMaxPlayers() {
        return setupMaxPlayers;
    }

    @JsonProperty("SetupMaxPlayers")
    public void setSetupMaxPlayers(Object setupMaxPlayers) {
        this.setupMaxPlayers = setupMaxPlayers;
    }

    @JsonProperty("PromotionalValue")
    public Object getPromotionalValue() {
        return promotionalValue;
    }

    @JsonProperty("PromotionalValue")
    public void setPromotionalValue(Object promotionalValue) {
        this.promotionalValue = promotionalValue;
    }

    @JsonProperty("DisplaySeatedPlayers")
    public Object getDisplaySeatedPlayers() {
        return displaySeatedPlayers;
    }

    @JsonProperty("DisplaySeatedPlayers")
    public void setDisplaySeatedPlayers(Object displaySeatedPlayers) {
        this.displaySeatedPlayers = displaySeatedPlayers;
    }

    @JsonProperty("DisplayLeaderboard")
    public Object getDisplayLeaderboard() {
        return displayLeaderboard;
    }

    @JsonProperty("DisplayLeaderboard")
    public void setDisplayLeaderboard(Object displayLeaderboard) {
        this.displayLeaderboard = displayLeaderboard;
    }

    @JsonProperty("DisplayPlayersPaid")
    public Object getDisplayPlayersPaid() {
        return displayPlayersPaid;
    }

    @JsonProperty("DisplayPlayersPaid")
    public void setDisplayPlayersPaid(Object displayPlayersPaid) {
        this.displayPlayersPaid = displayPlayersPaid;
    }

    @JsonProperty("DisplayBreakOrder")
    public Object getDisplayBreakOrder() {
        return displayBreakOrder;
    }

    @JsonProperty("DisplayBreakOrder")
    public void setDisplayBreakOrder(Object displayBreakOrder) {
        this.displayBreakOrder = displayBreakOrder;
    }

    @JsonProperty("CustomFeature")
    public Object getCustomFeature() {
        return customFeature;
    }

    @JsonProperty("CustomFeature")
    public void setCustomFeature(Object customFeature) {
        this.customFeature = customFeature;
    }

    @JsonProperty("ServerTime")
    public String getServerTime() {
        return serverTime;
    }

    @JsonProperty("ServerTime")
    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @JsonProperty("WebName")
    public Object getWebName() {
        return webName;
    }

    @JsonProperty("WebName")
    public void setWebName(Object webName) {
        this.webName = webName;
    }

    @JsonProperty("WebText1")
    public Object getWebText1() {
        return webText1;
    }

    @JsonProperty("WebText1")
    public void setWebText1(Object webText1) {
        this.webText1 = webText1;
    }

    @JsonProperty("WebText2")
    public Object getWebText2() {
        return webText2;
    }

    @JsonProperty("WebText2")
    public void setWebText2(Object webText2) {
        this.webText2 = webText2;
    }

    @JsonProperty("WebText3")
    public Object getWebText3() {
        return webText3;
    }

    @JsonProperty("WebText3")
    public void setWebText3(Object webText3) {
        this.webText3 = webText3;
    }

    @JsonProperty("WebText4")
    public Object getWebText4() {
        return webText4;
    }

    @JsonProperty("WebText4")
    public void setWebText4(Object webText4) {
        this.webText4 = webText4;
    }

    @JsonProperty("WebText5")
    public Object getWebText5() {
        return webText5;
    }

    @JsonProperty("WebText5")
    public void setWebText5(Object webText5) {
        this.webText5 = webText5;
    }

    @JsonProperty("WebText6")
    public Object getWebText6() {
        return webText6;
    }

    @JsonProperty("WebText6")
    public void setWebText6(Object webText6) {
        this.webText6 = webText6;
    }

    @JsonProperty("WebText7")
    public Object getWebText7() {
        return webText7;
    }

    @JsonProperty("WebText7")
    public void setWebText7(Object webText7) {
        this.webText7 = webText7;
    }

    @JsonProperty("WebText8")
    public Object getWebText8() {
        return webText8;
    }

    @JsonProperty("WebText8")
    public void setWebText8(Object webText8) {
        this.webText8 = webText8;
    }

    @JsonProperty("WebText9")
    public Object getWebText9() {
        return webText9;
    }

    @JsonProperty("WebText9")
    public void setWebText9(Object webText9) {
        this.webText9 = webText9;
    }

    @JsonProperty("WebText10")
    public Object getWebText10() {
        return webText10;
    }

    @JsonProperty("WebText10")
    public void setWebText10(Object webText10) {
        this.webText10 = webText10;
    }

    // Returns a Float or null. Auto-unboxing the result into a float for arithmetic throws
    // NullPointerException when BuyIn was absent.
    @JsonProperty("BuyIn")
    public Float getBuyIn() {
        return buyIn;
    }

    @JsonProperty("BuyIn")
    public void setBuyIn(Float buyIn) {
        this.buyIn = buyIn;
    }

    @JsonProperty("EntryFee")
    public Float getEntryFee() {
        return entryFee;
    }

    @JsonProperty("EntryFee")
    public void setEntryFee(Float entryFee) {
        this.entryFee = entryFee;
    }

    @JsonProperty("HouseFee")
    public Float getHouseFee() {
        return houseFee;
    }

    @JsonProperty("HouseFee")
    public void setHouseFee(Float houseFee) {
        this.houseFee = houseFee;
    }

    @JsonProperty("AddOnPrice")
    public Float getAddOnPrice() {
        return addOnPrice;
    }

    @JsonProperty("AddOnPrice")
    public void setAddOnPrice(Float addOnPrice) {
        this.addOnPrice = addOnPrice;
    }

    @JsonProperty("DealerAddOnPrice")
    public Float getDealerAddOnPrice() {
        return dealerAddOnPrice;
    }

    @JsonProperty("DealerAddOnPrice")
    public void setDealerAddOnPrice(Float dealerAddOnPrice) {
        this.dealerAddOnPrice = dealerAddOnPrice;
    }

    @JsonProperty("RebuyPrice")
    public Float getRebuyPrice() {
        return rebuyPrice;
    }

    @JsonProperty("RebuyPrice")
    public void setRebuyPrice(Float rebuyPrice) {
        this.rebuyPrice = rebuyPrice;
    }

    @JsonProperty("AddOnExcluded")
    public Boolean getAddOnExcluded() {
        return addOnExcluded;
    }

    @JsonProperty("AddOnExcluded")
    public void setAddOnExcluded(Boolean addOnExcluded) {
        this.addOnExcluded = addOnExcluded;
    }

    @JsonProperty("RebuyExcluded")
    public Boolean getRebuyExcluded() {
        return rebuyExcluded;
    }

    @JsonProperty("RebuyExcluded")
    public void setRebuyExcluded(Boolean rebuyExcluded) {
        this.rebuyExcluded = rebuyExcluded;
    }

    @JsonProperty("AddOnSelected")
    public Boolean getAddOnSelected() {
        return addOnSelected;
    }

    @JsonProperty("AddOnSelected")
    public void setAddOnSelected(Boolean addOnSelected) {
        this.addOnSelected = addOnSelected;
    }

    @JsonProperty("AddOnMax")
    public Object getAddOnMax() {
        return addOnMax;
    }

    @JsonProperty("AddOnMax")
    public void setAddOnMax(Object addOnMax) {
        this.addOnMax = addOnMax;
    }

    @JsonProperty("DealerAddOnSelected")
    public Boolean getDealerAddOnSelected() {
        return dealerAddOnSelected;
    }

    @JsonProperty("DealerAddOnSelected")
    public void setDealerAddOnSelected(Boolean dealerAddOnSelected) {
        this.dealerAddOnSelected = dealerAddOnSelected;
    }

    @JsonProperty("RebuySelected")
    public Boolean getRebuySelected() {
        return rebuySelected;
    }

    @JsonProperty("RebuySelected")
    public void setRebuySelected(Boolean rebuySelected) {
        this.rebuySelected = rebuySelected;
    }

    @JsonProperty("RebuyMax")
    public Object getRebuyMax() {
        return rebuyMax;
    }

    @JsonProperty("RebuyMax")
    public void setRebuyMax(Object rebuyMax) {
        this.rebuyMax = rebuyMax;
    }

    @JsonProperty("Guarantee")
    public Float getGuarantee() {
        return guarantee;
    }

    // Stores the Float as given. A negative or zero guarantee is accepted, because no range is
    // enforced anywhere in the class.
    @JsonProperty("Guarantee")
    public void setGuarantee(Float guarantee) {
        this.guarantee = guarantee;
    }

    @JsonProperty("ReEntry")
    public Boolean getReEntry() {
        return reEntry;
    }

    @JsonProperty("ReEntry")
    public void setReEntry(Boolean reEntry) {
        this.reEntry = reEntry;
    }

    @JsonProperty("ReEntryMax")
    public Integer getReEntryMax() {
        return reEntryMax;
    }

    @JsonProperty("ReEntryMax")
    public void setReEntryMax(Integer reEntryMax) {
        this.reEntryMax = reEntryMax;
    }

    @JsonProperty("StructureName")
    public String getStructureName() {
        return structureName;
    }

    @JsonProperty("StructureName")
    public void setStructureName(String structureName) {
        this.structureName = structureName;
    }

    @JsonProperty("StructureId")
    public String getStructureId() {
        return structureId;
    }

    @JsonProperty("StructureId")
    public void setStructureId(String structureId) {
        this.structureId = structureId;
    }

    @JsonProperty("CurrentLevel")
    public Object getCurrentLevel() {
        return currentLevel;
    }

    @JsonProperty("CurrentLevel")
    public void setCurrentLevel(Object currentLevel) {
        this.currentLevel = currentLevel;
    }

    // Returns the last text received. Repeated calls give the same value until a new message or
    // setter call replaces it, since nothing here counts down.
    @JsonProperty("RemainingTime")
    public String getRemainingTime() {
        return remainingTime;
    }

    @JsonProperty("RemainingTime")
    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    @JsonProperty("LevelEndDateTime")
    public String getLevelEndDateTime() {
        return levelEndDateTime;
    }

    @JsonProperty("LevelEndDateTime")
    public void setLevelEndDateTime(String levelEndDateTime) {
        this.levelEndDateTime = levelEndDateTime;
    }

    @JsonProperty("LevelName")
    public String getLevelName() {
        return levelName;
    }

    @JsonProperty("LevelName")
    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    @JsonProperty("LevelGame")
    public Object getLevelGame() {
        return levelGame;
    }

    @JsonProperty("LevelGame")
    public void setLevelGame(Object levelGame) {
        this.levelGame = levelGame;
    }

    @JsonProperty("LevelLevel")
    public Integer getLevelLevel() {
        return levelLevel;
    }

    @JsonProperty("LevelLevel")
    public void setLevelLevel(Integer levelLevel) {
        this.levelLevel = levelLevel;
    }

    @JsonProperty("LevelPosition")
    public Integer getLevelPosition() {
        return levelPosition;
    }

    @JsonProperty("LevelPosition")
    public void setLevelPosition(Integer levelPosition) {
        this.levelPosition = levelPosition;
    }

    @JsonProperty("LevelDuration")
    public String getLevelDuration() {
        return levelDuration;
    }

    @JsonProperty("LevelDuration")
    public void setLevelDuration(String levelDuration) {
        this.levelDuration = levelDuration;
    }

    @JsonProperty("LevelDurationText")
    public String getLevelDurationText() {
        return levelDurationText;
    }

    @JsonProperty("LevelDurationText")
    public void setLevelDurationText(String levelDurationText) {
        this.levelDurationText = levelDurationText;
    }

    @JsonProperty("LevelBigBlind")
    public Integer getLevelBigBlind() {
        return levelBigBlind;
    }

    @JsonProperty("LevelBigBlind")
    public void setLevelBigBlind(Integer levelBigBlind) {
        this.levelBigBlind = levelBigBlind;
    }

    @JsonProperty("LevelSmallBlind")
    public Integer getLevelSmallBlind() {
        return levelSmallBlind;
    }

    @JsonProperty("LevelSmallBlind")
    public void setLevelSmallBlind(Integer levelSmallBlind) {
        this.levelSmallBlind = levelSmallBlind;
    }

    @JsonProperty("LevelLimit1")
    public Object getLevelLimit1() {
        return levelLimit1;
    }

    @JsonProperty("LevelLimit1")
    public void setLevelLimit1(Object levelLimit1) {
        this.levelLimit1 = levelLimit1;
    }

    @JsonProperty("LevelLimit2")
    public Object getLevelLimit2() {
        return levelLimit2;
    }

    @JsonProperty("LevelLimit2")
    public void setLevelLimit2(Object levelLimit2) {
        this.levelLimit2 = levelLimit2;
    }

    @JsonProperty("LevelAnte")
    public Object getLevelAnte() {
        return levelAnte;
    }

    @JsonProperty("LevelAnte")
    public void setLevelAnte(Object levelAnte) {
        this.levelAnte = levelAnte;
    }

    @JsonProperty("LevelHalfAnte")
    public Integer getLevelHalfAnte() {
        return levelHalfAnte;
    }

    @JsonProperty("LevelHalfAnte")
    public void setLevelHalfAnte(Integer levelHalfAnte) {
        this.levelHalfAnte = levelHalfAnte;
    }

    @JsonProperty("LevelColorUp")
    public Object getLevelColorUp() {
        return levelColorUp;
    }

    @JsonProperty("LevelColorUp")
    public void setLevelColorUp(Object levelColorUp) {
        this.levelColorUp = levelColorUp;
    }

    @JsonProperty("LevelType")
    public String getLevelType() {
        return levelType;
    }

    @JsonProperty("LevelType")
    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    @JsonProperty("LevelStartText")
    public Object getLevelStartText() {
        return levelStartText;
    }

    @JsonProperty("LevelStartText")
    public void setLevelStartText(Object levelStartText) {
        this.levelStartText = levelStartText;
    }

    @JsonProperty("LevelStartSound")
    public Object getLevelStartSound() {
        return levelStartSound;
    }

    @JsonProperty("LevelStartSound")
    public void setLevelStartSound(Object levelStartSound) {
        this.levelStartSound = levelStartSound;
    }

    @JsonProperty("LevelEndText")
    public Object getLevelEndText() {
        return levelEndText;
    }

    @JsonProperty("LevelEndText")
    public void setLevelEndText(Object levelEndText) {
        this.levelEndText = levelEndText;
    }

    @JsonProperty("LevelEndSound")
    public Object getLevelEndSound() {
        return levelEndSound;
    }

    @JsonProperty("LevelEndSound")
    public void setLevelEndSound(Object levelEndSound) {
        this.levelEndSound = levelEndSound;
    }

    @JsonProperty("LevelEndSeconds")
    public Object getLevelEndSeconds() {
        return levelEndSeconds;
    }

    @JsonProperty("LevelEndSeconds")
    public void setLevelEndSeconds(Object levelEndSeconds) {
        this.levelEndSeconds = levelEndSeconds;
    }

    @JsonProperty("LevelSmallBigAnte10K")
    public String getLevelSmallBigAnte10K() {
        return levelSmallBigAnte10K;
    }

    @JsonProperty("LevelSmallBigAnte10K")
    public void setLevelSmallBigAnte10K(String levelSmallBigAnte10K) {
        this.levelSmallBigAnte10K = levelSmallBigAnte10K;
    }

    @JsonProperty("LevelSmallBigHalfAnte10K")
    public String getLevelSmallBigHalfAnte10K() {
        return levelSmallBigHalfAnte10K;
    }

    @JsonProperty("LevelSmallBigHalfAnte10K")
    public void setLevelSmallBigHalfAnte10K(String levelSmallBigHalfAnte10K) {
        this.levelSmallBigHalfAnte10K = levelSmallBigHalfAnte10K;
    }

    @JsonProperty("SmallBlind10K")
    public String getSmallBlind10K() {
        return smallBlind10K;
    }

    @JsonProperty("SmallBlind10K")
    public void setSmallBlind10K(String smallBlind10K) {
        this.smallBlind10K = smallBlind10K;
    }

    @JsonProperty("BigBlind10K")
    public String getBigBlind10K() {
        return bigBlind10K;
    }

    @JsonProperty("BigBlind10K")
    public void setBigBlind10K(String bigBlind10K) {
        this.bigBlind10K = bigBlind10K;
    }

    @JsonProperty("Ante10K")
    public String getAnte10K() {
        return ante10K;
    }

    @JsonProperty("Ante10K")
    public void setAnte10K(String ante10K) {
        this.ante10K = ante10K;
    }

    @JsonProperty("HalfAnte10K")
    public String getHalfAnte10K() {
        return halfAnte10K;
    }

    @JsonProperty("HalfAnte10K")
    public void setHalfAnte10K(String halfAnte10K) {
        this.halfAnte10K = halfAnte10K;
    }

    @JsonProperty("Limit1K")
    public String getLimit1K() {
        return limit1K;
    }

    @JsonProperty("Limit1K")
    public void setLimit1K(String limit1K) {
        this.limit1K = limit1K;
    }

    @JsonProperty("Limit2K")
    public String getLimit2K() {
        return limit2K;
    }

    @JsonProperty("Limit2K")
    public void setLimit2K(String limit2K) {
        this.limit2K = limit2K;
    }

    @JsonProperty("Limits10K")
    public String getLimits10K() {
        return limits10K;
    }

    @JsonProperty("Limits10K")
    public void setLimits10K(String limits10K) {
        this.limits10K = limits10K;
    }

    @JsonProperty("SmallBig10K")
    public String getSmallBig10K() {
        return smallBig10K;
    }

    @JsonProperty("SmallBig10K")
    public void setSmallBig10K(String smallBig10K) {
        this.smallBig10K = smallBig10K;
    }

    @JsonProperty("BigLimit1K")
    public String getBigLimit1K() {
        return bigLimit1K;
    }

    @JsonProperty("BigLimit1K")
    public void setBigLimit1K(String bigLimit1K) {
        this.bigLimit1K = bigLimit1K;
    }

    @JsonProperty("AnteSmallLimit1K")
    public String getAnteSmallLimit1K() {
        return anteSmallLimit1K;
    }

    @JsonProperty("AnteSmallLimit1K")
    public void setAnteSmallLimit1K(String anteSmallLimit1K) {
        this.anteSmallLimit1K = anteSmallLimit1K;
    }

    @JsonProperty("NextBreakLength")
    public Integer getNextBreakLength() {
        return nextBreakLength;
    }

    @JsonProperty("NextBreakLength")
    public void setNextBreakLength(Integer nextBreakLength) {
        this.nextBreakLength = nextBreakLength;
    }

    @JsonProperty("CanRegister")
    public Boolean getCanRegister() {
        return canRegister;
    }

    @JsonProperty("CanRegister")
    public void setCanRegister(Boolean canRegister) {
        this.canRegister = canRegister;
    }

    @JsonProperty("CanReEntry")
    public Boolean getCanReEntry() {
        return canReEntry;
    }

    @JsonProperty("CanReEntry")
    public void setCanReEntry(Boolean canReEntry) {
        this.canReEntry = canReEntry;
    }

    @JsonProperty("CanAddOn")
    public Boolean getCanAddOn() {
        return canAddOn;
    }

    @JsonProperty("CanAddOn")
    public void setCanAddOn(Boolean canAddOn) {
        this.canAddOn = canAddOn;
    }

    @JsonProperty("CanRebuy")
    public Boolean getCanRebuy() {
        return canRebuy;
    }

    @JsonProperty("CanRebuy")
    public void setCanRebuy(Boolean canRebuy) {
        this.canRebuy = canRebuy;
    }

    @JsonProperty("ShowAlternates")
    public Boolean getShowAlternates() {
        return showAlternates;
    }

    @JsonProperty("ShowAlternates")
    public void setShowAlternates(Boolean showAlternates) {
        this.showAlternates = showAlternates;
    }

    @JsonProperty("NextAlternate")
    public Integer getNextAlternate() {
        return nextAlternate;
    }

    @JsonProperty("NextAlternate")
    public void setNextAlternate(Integer nextAlternate) {
        this.nextAlternate = nextAlternate;
    }

    @JsonProperty("NextPayoutPlace")
    public Object getNextPayoutPlace() {
        return nextPayoutPlace;
    }

    @JsonProperty("NextPayoutPlace")
    public void setNextPayoutPlace(Object nextPayoutPlace) {
        this.nextPayoutPlace = nextPayoutPlace;
    }

    @JsonProperty("AllreadyPaid")
    public Object getAllreadyPaid() {
        return allreadyPaid;
    }

    @JsonProperty("AllreadyPaid")
    public void setAllreadyPaid(Object allreadyPaid) {
        this.allreadyPaid = allreadyPaid;
    }

    @JsonProperty("NextBreakTime")
    public String getNextBreakTime() {
        return nextBreakTime;
    }

    @JsonProperty("NextBreakTime")
    public void setNextBreakTime(String nextBreakTime) {
        this.nextBreakTime = nextBreakTime;
    }

    @JsonProperty("RegistrationEndTime")
    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    @JsonProperty("RegistrationEndTime")
    public void setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }

    @JsonProperty("ReEntryEndTime")
    public String getReEntryEndTime() {
        return reEntryEndTime;
    }

    @JsonProperty("ReEntryEndTime")
    public void setReEntryEndTime(String reEntryEndTime) {
        this.reEntryEndTime = reEntryEndTime;
    }

    @JsonProperty("NextSmallBigAnte10K")
    public String getNextSmallBigAnte10K() {
        return nextSmallBigAnte10K;
    }

    @JsonProperty("NextSmallBigAnte10K")
    public void setNextSmallBigAnte10K(String nextSmallBigAnte10K) {
        this.nextSmallBigAnte10K = nextSmallBigAnte10K;
    }

    @JsonProperty("NextSmallBlind10K")
    public String getNextSmallBlind10K() {
        return nextSmallBlind10K;
    }

    @JsonProperty("NextSmallBlind10K")
    public void setNextSmallBlind10K(String nextSmallBlind10K) {
        this.nextSmallBlind10K = nextSmallBlind10K;
    }

    @JsonProperty("NextBigBlind10K")
    public String getNextBigBlind10K() {
        return nextBigBlind10K;
    }

    @JsonProperty("NextBigBlind10K")
    public void setNextBigBlind10K(String nextBigBlind10K) {
        this.nextBigBlind10K = nextBigBlind10K;
    }

    @JsonProperty("NextAnte10K")
    public String getNextAnte10K() {
        return nextAnte10K;
    }

    @JsonProperty("NextAnte10K")
    public void setNextAnte10K(String nextAnte10K) {
        this.nextAnte10K = nextAnte10K;
    }

    @JsonProperty("NextHalfAnte10K")
    public String getNextHalfAnte10K() {
        return nextHalfAnte10K;
    }

    @JsonProperty("NextHalfAnte10K")
    public void setNextHalfAnte10K(String nextHalfAnte10K) {
        this.nextHalfAnte10K = nextHalfAnte10K;
    }

    @JsonProperty("NextLimit1K")
    public String getNextLimit1K() {
        return nextLimit1K;
    }

    @JsonProperty("NextLimit1K")
    public void setNextLimit1K(String nextLimit1K) {
        this.nextLimit1K = nextLimit1K;
    }

    @JsonProperty("NextLimit2K")
    public String getNextLimit2K() {
        return nextLimit2K;
    }

    @JsonProperty("NextLimit2K")
    public void setNextLimit2K(String nextLimit2K) {
        this.nextLimit2K = nextLimit2K;
    }

    @JsonProperty("NextSmallBigHalfAnte10K")
    public String getNextSmallBigHalfAnte10K() {
        return nextSmallBigHalfAnte10K;
    }

    @JsonProperty("NextSmallBigHalfAnte10K")
    public void setNextSmallBigHalfAnte10K(String nextSmallBigHalfAnte10K) {
        this.nextSmallBigHalfAnte10K = nextSmallBigHalfAnte10K;
    }

    @JsonProperty("NextLimits10K")
    public String getNextLimits10K() {
        return nextLimits10K;
    }

    @JsonProperty("NextLimits10K")
    public void setNextLimits10K(String nextLimits10K) {
        this.nextLimits10K = nextLimits10K;
    }

    @JsonProperty("NextLevelName")
    public String getNextLevelName() {
        return nextLevelName;
    }

    @JsonProperty("NextLevelName")
    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    @JsonProperty("NextGame")
    public Object getNextGame() {
        return nextGame;
    }

    @JsonProperty("NextGame")
    public void setNextGame(Object nextGame) {
        this.nextGame = nextGame;
    }

    @JsonProperty("NextBigLimit1K")
    public String getNextBigLimit1K() {
        return nextBigLimit1K;
    }

    @JsonProperty("NextBigLimit1K")
    public void setNextBigLimit1K(String nextBigLimit1K) {
        this.nextBigLimit1K = nextBigLimit1K;
    }

    @JsonProperty("NextAnteSmallLimit1K")
    public String getNextAnteSmallLimit1K() {
        return nextAnteSmallLimit1K;
    }

    @JsonProperty("NextAnteSmallLimit1K")
    public void setNextAnteSmallLimit1K(String nextAnteSmallLimit1K) {
        this.nextAnteSmallLimit1K = nextAnteSmallLimit1K;
    }

    @JsonProperty("NextSmallBig10K")
    public String getNextSmallBig10K() {
        return nextSmallBig10K;
    }

    @JsonProperty("NextSmallBig10K")
    public void setNextSmallBig10K(String nextSmallBig10K) {
        this.nextSmallBig10K = nextSmallBig10K;
    }

    @JsonProperty("FlightScope")
    public Object getFlightScope() {
        return flightScope;
    }

    @JsonProperty("FlightScope")
    public void setFlightScope(Object flightScope) {
        this.flightScope = flightScope;
    }

    @JsonProperty("MultiFlightGroup")
    public Object getMultiFlightGroup() {
        return multiFlightGroup;
    }

    @JsonProperty("MultiFlightGroup")
    public void setMultiFlightGroup(Object multiFlightGroup) {
        this.multiFlightGroup = multiFlightGroup;
    }

    @JsonProperty("MultiFlightName")
    public Object getMultiFlightName() {
        return multiFlightName;
    }

    @JsonProperty("MultiFlightName")
    public void setMultiFlightName(Object multiFlightName) {
        this.multiFlightName = multiFlightName;
    }

    @JsonProperty("ReEntryCount")
    public Integer getReEntryCount() {
        return reEntryCount;
    }

    @JsonProperty("ReEntryCount")
    public void setReEntryCount(Integer reEntryCount) {
        this.reEntryCount = reEntryCount;
    }

    @JsonProperty("CardsHeld")
    public Integer getCardsHeld() {
        return cardsHeld;
    }

    @JsonProperty("CardsHeld")
    public void setCardsHeld(Integer cardsHeld) {
        this.cardsHeld = cardsHeld;
    }

    @JsonProperty("CardsOpen")
    public Integer getCardsOpen() {
        return cardsOpen;
    }

    @JsonProperty("CardsOpen")
    public void setCardsOpen(Integer cardsOpen) {
        this.cardsOpen = cardsOpen;
    }

    // Returns the stored count only. It is not recomputed from remaining and busted entries, so it
    // can disagree with them if the sender's values do.
    @JsonProperty("Entries")
    public Integer getEntries() {
        return entries;
    }

    @JsonProperty("Entries")
    public void setEntries(Integer entries) {
        this.entries = entries;
    }

    @JsonProperty("EntriesRemaining")
    public Integer getEntriesRemaining() {
        return entriesRemaining;
    }

    @JsonProperty("EntriesRemaining")
    public void setEntriesRemaining(Integer entriesRemaining) {
        this.entriesRemaining = entriesRemaining;
    }

    @JsonProperty("EntriesAndRemainingDisplay")
    public String getEntriesAndRemainingDisplay() {
        return entriesAndRemainingDisplay;
    }

    @JsonProperty("EntriesAndRemainingDisplay")
    public void setEntriesAndRemainingDisplay(String entriesAndRemainingDisplay) {
        this.entriesAndRemainingDisplay = entriesAndRemainingDisplay;
    }

    @JsonProperty("EntriesBusted")
    public Integer getEntriesBusted() {
        return entriesBusted;
    }

    @JsonProperty("EntriesBusted")
    public void setEntriesBusted(Integer entriesBusted) {
        this.entriesBusted = entriesBusted;
    }

    @JsonProperty("EntriesPaid")
    public Integer getEntriesPaid() {
        return entriesPaid;
    }

    @JsonProperty("EntriesPaid")
    public void setEntriesPaid(Integer entriesPaid) {
        this.entriesPaid = entriesPaid;
    }

    @JsonProperty("AddOnCount")
    public Integer getAddOnCount() {
        return addOnCount;
    }

    @JsonProperty("AddOnCount")
    public void setAddOnCount(Integer addOnCount) {
        this.addOnCount = addOnCount;
    }

    @JsonProperty("DealerAddOnCount")
    public Integer getDealerAddOnCount() {
        return dealerAddOnCount;
    }

    @JsonProperty("DealerAddOnCount")
    public void setDealerAddOnCount(Integer dealerAddOnCount) {
        this.dealerAddOnCount = dealerAddOnCount;
    }

    @JsonProperty("RebuyCount")
    public Integer getRebuyCount() {
        return rebuyCount;
    }

    @JsonProperty("RebuyCount")
    public void setRebuyCount(Integer rebuyCount) {
        this.rebuyCount = rebuyCount;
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

    // Returns an Integer that was range-checked when read. A total that did not fit would have
    // failed deserialization before this getter could be called.
    @JsonProperty("ChipsTotal")
    public Integer getChipsTotal() {
        return chipsTotal;
    }

    @JsonProperty("ChipsTotal")
    public void setChipsTotal(Integer chipsTotal) {
        this.chipsTotal = chipsTotal;
    }

    @JsonProperty("ChipsAverage")
    public Integer getChipsAverage() {
        return chipsAverage;
    }

    @JsonProperty("ChipsAverage")
    public void setChipsAverage(Integer chipsAverage) {
        this.chipsAverage = chipsAverage;
    }

    @JsonProperty("PlacesPaid")
    public Integer getPlacesPaid() {
        return placesPaid;
    }

    @JsonProperty("PlacesPaid")
    public void setPlacesPaid(Integer placesPaid) {
        this.placesPaid = placesPaid;
    }

    @JsonProperty("ShowChop")
    public Boolean getShowChop() {
        return showChop;
    }

    @JsonProperty("ShowChop")
    public void setShowChop(Boolean showChop) {
        this.showChop = showChop;
    }

    @JsonProperty("PayoutOverride")
    public Integer getPayoutOverride() {
        return payoutOverride;
    }

    @JsonProperty("PayoutOverride")
    public void setPayoutOverride(Integer payoutOverride) {
        this.payoutOverride = payoutOverride;
    }

    @JsonProperty("ChopAmount")
    public String getChopAmount() {
        return chopAmount;
    }

    @JsonProperty("ChopAmount")
    public void setChopAmount(String chopAmount) {
        this.chopAmount = chopAmount;
    }

    // Returns the stored list itself, not a copy, so changes a caller makes to it change this
    // object and its next serialized form.
    @JsonProperty("PayoutList")
    public List<PayoutList> getPayoutList() {
        return payoutList;
    }

    // Keeps the caller's list reference. Later changes to that list show through getPayoutList(),
    // and passing null makes PayoutList disappear from the output.
    @JsonProperty("PayoutList")
    public void setPayoutList(List<PayoutList> payoutList) {
        this.payoutList = payoutList;
    }

    @JsonProperty("PayoutsRaw")
    public List<PayoutsRaw> getPayoutsRaw() {
        return payoutsRaw;
    }

    @JsonProperty("PayoutsRaw")
    public void setPayoutsRaw(List<PayoutsRaw> payoutsRaw) {
        this.payoutsRaw = payoutsRaw;
    }

    // Returns the stored Float only. The class never recalculates it from buy-ins and entries: 100
    // entries at a 50.0 buy-in make 5000.0, but this returns whatever was sent.
    @JsonProperty("TotalPrizePool")
    public Float getTotalPrizePool() {
        return totalPrizePool;
    }

    @JsonProperty("TotalPrizePool")
    public void setTotalPrizePool(Float totalPrizePool) {
        this.totalPrizePool = totalPrizePool;
    }

    @JsonProperty("RemainingPrizePool")
    public Float getRemainingPrizePool() {
        return remainingPrizePool;
    }

    @JsonProperty("RemainingPrizePool")
    public void setRemainingPrizePool(Float remainingPrizePool) {
        this.remainingPrizePool = remainingPrizePool;
    }

    @JsonProperty("TotalPrizePoolDisplay")
    public String getTotalPrizePoolDisplay() {
        return totalPrizePoolDisplay;
    }

    @JsonProperty("TotalPrizePoolDisplay")
    public void setTotalPrizePoolDisplay(String totalPrizePoolDisplay) {
        this.totalPrizePoolDisplay = totalPrizePoolDisplay;
    }

    @JsonProperty("RemainingPrizePoolDisplay")
    public String getRemainingPrizePoolDisplay() {
        return remainingPrizePoolDisplay;
    }

    @JsonProperty("RemainingPrizePoolDisplay")
    public void setRemainingPrizePoolDisplay(String remainingPrizePoolDisplay) {
        this.remainingPrizePoolDisplay = remainingPrizePoolDisplay;
    }

    @JsonProperty("TournamentMsg")
    public String getTournamentMsg() {
        return tournamentMsg;
    }

    @JsonProperty("TournamentMsg")
    public void setTournamentMsg(String tournamentMsg) {
        this.tournamentMsg = tournamentMsg;
    }

    @JsonProperty("Instructions")
    public Object getInstructions() {
        return instructions;
    }

    @JsonProperty("Instructions")
    public void setInstructions(Object instructions) {
        this.instructions = instructions;
    }

    // Returns null when MessageDisplay was absent. Boolean.TRUE.equals(getMessageDisplay()) is the
    // null-tolerant way to decide whether to show MessageText.
    @JsonProperty("MessageDisplay")
    public Boolean getMessageDisplay() {
        return messageDisplay;
    }

    @JsonProperty("MessageDisplay")
    public void setMessageDisplay(Boolean messageDisplay) {
        this.messageDisplay = messageDisplay;
    }

    @JsonProperty("MessageText")
    public String getMessageText() {
        return messageText;
    }

    @JsonProperty("MessageText")
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @JsonProperty("MarqueeMessage")
    public String getMarqueeMessage() {
        return marqueeMessage;
    }

    @JsonProperty("MarqueeMessage")
    public void setMarqueeMessage(String marqueeMessage) {
        this.marqueeMessage = marqueeMessage;
    }

    @JsonProperty("EndEntryTime")
    public String getEndEntryTime() {
        return endEntryTime;
    }

    @JsonProperty("EndEntryTime")
    public void setEndEntryTime(String endEntryTime) {
        this.endEntryTime = endEntryTime;
    }

    @JsonProperty("EndReEntryTime")
    public String getEndReEntryTime() {
        return endReEntryTime;
    }

    @JsonProperty("EndReEntryTime")
    public void setEndReEntryTime(String endReEntryTime) {
        this.endReEntryTime = endReEntryTime;
    }

    // Returns only this flag. CanReEntry and ReEntry must be read separately, since this getter
    // does not combine them.
    @JsonProperty("ReEntryAllowed")
    public Boolean getReEntryAllowed() {
        return reEntryAllowed;
    }

    @JsonProperty("ReEntryAllowed")
    public void setReEntryAllowed(Boolean reEntryAllowed) {
        this.reEntryAllowed = reEntryAllowed;
    }

    @JsonProperty("ChipCountAvailable")
    public Boolean getChipCountAvailable() {
        return chipCountAvailable;
    }

    // Final setter. Like the others, it stores the Boolean as given; null removes
    // ChipCountAvailable from the written JSON.
    @JsonProperty("ChipCountAvailable")
    public void setChipCountAvailable(Boolean chipCountAvailable) {
        this.chipCountAvailable = chipCountAvailable;
    }


}
