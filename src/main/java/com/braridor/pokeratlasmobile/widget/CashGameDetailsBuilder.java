/*
 * Turns a CashGame into up to four detail cards for display: general info, stakes, rake, and comps
 * and promotions. Each static builder creates a CashGameDetailsCard of one DetailType and adds a
 * labelled field only for values the game has. It then calls removeLastFieldDivider and returns
 * null if it added nothing, so callers can skip empty sections. Money values are formatted with
 * the game's currency locale through Util. The builders share no state.
 */
package com.braridor.pokeratlasmobile.widget;

import android.content.Context;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.enums.KillType;
import com.braridor.pokeratlasmobile.objects.enums.RakeType;
import com.braridor.pokeratlasmobile.objects.enums.StraddleType;
import com.braridor.pokeratlasmobile.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CashGameDetailsBuilder {


    /**
     * Each field here holds a single string, unlike the other builders, which pass a list of lines
     * per field. Returns null when no field was added.
     */
    public static CashGameDetailsCard buildGeneralInfo(Context context, CashGame cashGame) {
        CashGameDetailsCard generalCard = new CashGameDetailsCard(context, CashGameDetailsCard.DetailType.GENERAL_GAME_INFO);

        boolean hasGeneralInfo = false;
        if (cashGame.getGameTypeLong() != null) {
            hasGeneralInfo = true;
            generalCard.addField(context.getString(R.string.tournament_detail_game_type), cashGame.getGameTypeLong());
        }
        if (Util.isPresent(cashGame.getMinBuyIn())) {
            hasGeneralInfo = true;
            generalCard.addField(CashGameDetailsCard.GeneralGameInfoField.MIN_BUYIN.getFieldName(),
                    Util.currencyFormat(cashGame.getMinBuyIn().doubleValue(), cashGame.getCurrencyLocale()));
        }
        if (Util.isPresent(cashGame.getMaxBuyIn())) {
            hasGeneralInfo = true;
            generalCard.addField(CashGameDetailsCard.GeneralGameInfoField.MAX_BUYIN.getFieldName(),
                    Util.currencyFormat(cashGame.getMaxBuyIn().doubleValue(), cashGame.getCurrencyLocale()));
        }
        if (Util.isPresent(cashGame.getBuyInDetails())) {
            hasGeneralInfo = true;
            generalCard.addField(CashGameDetailsCard.GeneralGameInfoField.BUYIN_DETAILS.getFieldName(),
                    cashGame.getBuyInDetails());
        }
        // A null, zero or negative table size is left out rather than shown.
        if (cashGame.getPlayersPerTable() != null && cashGame.getPlayersPerTable() > 0) {
            hasGeneralInfo = true;
            generalCard.addField(CashGameDetailsCard.GeneralGameInfoField.PLAYERS_PER_TABLE.getFieldName(),
                    "" + cashGame.getPlayersPerTable());
        }
        // Only code 1 adds a row (the yes_title string); any other code adds nothing.
        if (cashGame.getElectronicTableCd() != null && cashGame.getElectronicTableCd() == 1) {
            hasGeneralInfo = true;
            generalCard.addField(CashGameDetailsCard.GeneralGameInfoField.ELECTRONIC_TABLE.getFieldName(),
                    context.getString(R.string.yes_title));
        }
        // This runs before the emptiness check, so it is also called on cards that end up
        // discarded.
        generalCard.removeLastFieldDivider();
        if (!hasGeneralInfo) {
            return null;
        }
        return  generalCard;
    }

    /**
     * Each field receives a list of strings, one line per entry, such as a type label followed by
     * free-text notes.
     */
    public static CashGameDetailsCard buildStakes(Context context, CashGame cashGame) {
        CashGameDetailsCard card = new CashGameDetailsCard(context, CashGameDetailsCard.DetailType.STAKES);
        final String currencyLocale = cashGame.getCurrencyLocale();

        boolean hasInfo = false;
        Double firstBlind = cashGame.getFirstBlind();
        Double smallBlind = cashGame.getSmallBlind();
        Double bigBlind = cashGame.getBigBlind();
        // With all three blinds present, the formatted amounts are joined as first/small/big. For
        // example, 1, 2 and 5 give 1/2/5, each in the locale's currency style. The common
        // two-blind case gives small/big.
        if (Util.isPresent(firstBlind) || Util.isPresent(smallBlind) || Util.isPresent(bigBlind)) {
            hasInfo = true;
            List<String> blindsEntries = new ArrayList<>();
            String blindsString = "";
            if (Util.isPresent(firstBlind)) {
                blindsString += Util.currencyFormat(firstBlind.doubleValue(), currencyLocale) + "/";
            }
            if (Util.isPresent(smallBlind)) {
                blindsString += Util.currencyFormat(smallBlind.doubleValue(), currencyLocale);
            }
            if (Util.isPresent(bigBlind)) {
                blindsString += "/" + Util.currencyFormat(bigBlind.doubleValue(), currencyLocale);
            }
            blindsEntries.add(blindsString);
            card.addField(CashGameDetailsCard.StakesField.BLINDS.getFieldName(), blindsEntries);
        }

        Double smallBet = cashGame.getSmallBet();
        Double bigBet = cashGame.getBigBet();
        if (Util.isPresent(smallBet) || Util.isPresent(bigBet)) {
            hasInfo = true;
            List<String> betEntries = new ArrayList<>();
            String betsString = "";
            if (Util.isPresent(smallBet)) {
                betsString += Util.currencyFormat(smallBet.doubleValue(), currencyLocale) + "/";
            }
            if (Util.isPresent(bigBet)) {
                betsString += Util.currencyFormat(bigBet.doubleValue(), currencyLocale);
            }
            betEntries.add(betsString);
            card.addField(CashGameDetailsCard.StakesField.BET_SIZES.getFieldName(), betEntries);
        }

        if (Util.isPresent(cashGame.getBringIn())) {
            hasInfo = true;
            // Double-brace initialization creates an anonymous ArrayList subclass holding one
            // entry. It can read cashGame and currencyLocale because both are effectively final.
            List<String> bringInList = new ArrayList<String> () {
                {add(Util.currencyFormat(cashGame.getBringIn().doubleValue(), currencyLocale));}
            };
            card.addField(CashGameDetailsCard.StakesField.BRING_IN.getFieldName(), bringInList);
        }

        // Either the amount or the notes alone is enough to add the field. When both exist, the
        // amount line comes first.
        if (Util.isPresent(cashGame.getAnte()) || Util.isPresent(cashGame.getAnteNotes())) {
            hasInfo = true;
            List<String> anteList = new ArrayList<>();
            if (Util.isPresent(cashGame.getAnte())) {
                anteList.add(Util.currencyFormat(cashGame.getAnte().doubleValue(), currencyLocale));
            }
            if (Util.isPresent(cashGame.getAnteNotes())) {
                anteList.add(cashGame.getAnteNotes());
            }
            card.addField(CashGameDetailsCard.StakesField.ANTE.getFieldName(), anteList);
        }

        // A type code of -1 is treated like null, meaning no straddle type. The notes alone still
        // add the field.
        if ((cashGame.getStraddleTypeCd() != null && cashGame.getStraddleTypeCd() != -1) ||
                Util.isPresent(cashGame.getStraddleNotes())) {
            hasInfo = true;
            List<String> straddleEntries = new ArrayList<>();
            if (cashGame.getStraddleTypeCd() != null && cashGame.getStraddleTypeCd() != -1) {
                StraddleType straddleType = StraddleType.find(cashGame.getStraddleTypeCd());
                // An unknown code yields no label, but any notes are still listed.
                if (straddleType != null) {
                    straddleEntries.add(straddleType.getLabel(context));
                }
            }
            if (Util.isPresent(cashGame.getStraddleNotes())) {
                straddleEntries.add(cashGame.getStraddleNotes());
            }
            card.addField(CashGameDetailsCard.StakesField.STRADDLE.getFieldName(), straddleEntries);
        }

        // Same rules as straddle: -1 or null means no kill type, and the notes alone suffice.
        if ((cashGame.getKillTypeCd() != null && cashGame.getKillTypeCd() != -1) ||
                Util.isPresent(cashGame.getKillNotes())) {
            hasInfo = true;
            List<String> killEntries = new ArrayList<>();
            if (cashGame.getKillTypeCd() != null && cashGame.getKillTypeCd() != -1) {
                KillType killType = KillType.find(cashGame.getKillTypeCd());
                if (killType != null) {
                    killEntries.add(killType.getLabel(context));
                }
            }
            if (Util.isPresent(cashGame.getKillNotes())) {
                killEntries.add(cashGame.getKillNotes());
            }
            card.addField(CashGameDetailsCard.StakesField.KILL.getFieldName(), killEntries);
        }

        if (Util.isPresent(cashGame.getStakesDetails())) {
            hasInfo = true;
            List<String> notesList = new ArrayList<String>() {
                {add(cashGame.getStakesDetails());}
            };
            card.addField(CashGameDetailsCard.StakesField.NOTES.getFieldName(), notesList);
        }


        card.removeLastFieldDivider();

        if (!hasInfo) {
            return null;
        }

        return card;
    }

    /**
     * Builds up to three fields: house rake (type text plus notes), no-flop rake and minimum pot.
     * Returns null if none were added.
     */
    public static CashGameDetailsCard buildRake(Context context, CashGame cashGame) {
        CashGameDetailsCard card = new CashGameDetailsCard(context, CashGameDetailsCard.DetailType.RAKE);

        boolean hasRakeInfo = false;

        // Unlike straddle and kill, there is no -1 check here; any non-null code is passed to
        // RakeType.find.
        if (cashGame.getRakeTypeCd() != null || Util.isPresent(cashGame.getRakeNotes())) {
            hasRakeInfo = true;
            List<String> houseRakeEntries = new ArrayList<>();
            if (cashGame.getRakeTypeCd() != null) {
                RakeType rakeType = RakeType.find(cashGame.getRakeTypeCd());
                if (rakeType != null) {
                    String rakeTypeString;
                    // Each type needs its own amounts. PERCENTAGE needs both percentage and max:
                    // the raw percentage and the max formatted with change fill the
                    // rake_type_percentage string. The three per-time and per-hand types need
                    // rakeAmount, and STAGGERED needs rakeMax. When a required amount is missing
                    // the text is set to "".
                    switch (rakeType) {
                        case PERCENTAGE:
                            if (Util.isPresent(cashGame.getRakePercentage()) &&
                                    Util.isPresent(cashGame.getRakeMax())) {
                                final String maxLabel =
                                        Util.currencyFormatWithChange(cashGame.getRakeMax().doubleValue(), cashGame.getCurrencyLocale());
                                rakeTypeString = context.getString(R.string.rake_type_percentage,
                                        cashGame.getRakePercentage(), maxLabel);
                            } else {
                                rakeTypeString = "";
                            }
                            break;
                        case PER_HALF_HOUR:
                            if (Util.isPresent(cashGame.getRakeAmount())) {
                                rakeTypeString = context.getString(R.string.rake_type_per_half_hour,
                                        Util.currencyFormatWithChange(cashGame.getRakeAmount().doubleValue(), cashGame.getCurrencyLocale()));
                            } else {
                                rakeTypeString = "";
                            }
                            break;
                        case PER_HOUR:
                            if (Util.isPresent(cashGame.getRakeAmount())) {
                                rakeTypeString = context.getString(R.string.rake_type_per_hour,
                                        Util.currencyFormatWithChange(cashGame.getRakeAmount().doubleValue(), cashGame.getCurrencyLocale()));
                            } else {
                                rakeTypeString = "";
                            }
                            break;
                        case PER_HAND:
                            if (Util.isPresent(cashGame.getRakeAmount())) {
                                rakeTypeString = context.getString(R.string.rake_type_per_hand,
                                        Util.currencyFormatWithChange(cashGame.getRakeAmount().doubleValue(), cashGame.getCurrencyLocale()));
                            } else {
                                rakeTypeString = "";
                            }
                            break;
                        case STAGGERED:
                            if (Util.isPresent(cashGame.getRakeMax())) {
                                rakeTypeString = context.getString(R.string.rake_type_staggered,
                                        Util.currencyFormatWithChange(cashGame.getRakeMax().doubleValue(), cashGame.getCurrencyLocale()));
                            } else {
                                rakeTypeString = "";
                            }
                            break;
                        default:
                            rakeTypeString = "";
                            break;
                    }
                    // The "" set for missing amounts is passed through Util.isPresent, which
                    // decides whether the text is listed.
                    if (Util.isPresent(rakeTypeString)) {
                        houseRakeEntries.add(rakeTypeString);
                    }
                }
            }
            if (Util.isPresent(cashGame.getRakeNotes())) {
                houseRakeEntries.add(cashGame.getRakeNotes());
            }
            if (!houseRakeEntries.isEmpty()) {
                card.addField(CashGameDetailsCard.RakeField.HOUSE_RAKE.getFieldName(), houseRakeEntries);
            } else {
                // Resets the flag so that a rake type with no usable text and no notes does not
                // count as info. The no-flop and minimum-pot sections below can still set it back
                // to true.
                hasRakeInfo = false;
            }
        }

        if (cashGame.getRakeWhenNoFlop() != null) {
            hasRakeInfo = true;
            final String noRakeText = context.getString(R.string.no_flop_no_drop);
            final String finalNoFlopRake;
            // Only a positive amount is shown as money. For example, 1.0 shows the formatted
            // amount, while 0.0 or a negative value shows the no_flop_no_drop string.
            if (cashGame.getRakeWhenNoFlop().doubleValue() > 0.0) {
                finalNoFlopRake = Util.currencyFormatWithChange(cashGame.getRakeWhenNoFlop().doubleValue(), cashGame.getCurrencyLocale());
            } else {
                finalNoFlopRake = noRakeText;
            }
            List<String> noFlopEntries = new ArrayList<String>() {
                {add(finalNoFlopRake);}
            };
            card.addField(CashGameDetailsCard.RakeField.NO_FLOP_RAKE.getFieldName(), noFlopEntries);
        }

        // The minimum pot is shown with change formatting, like the other rake amounts.
        if (Util.isPresent(cashGame.getRakeMinPot())) {
            hasRakeInfo = true;
            List<String> rakeMinEntries = new ArrayList<String>() {
                {add(Util.currencyFormatWithChange(cashGame.getRakeMinPot().doubleValue(), cashGame.getCurrencyLocale()));}
            };
            card.addField(CashGameDetailsCard.RakeField.POT_MIN.getFieldName(), rakeMinEntries);
        }

        card.removeLastFieldDivider();

        if (!hasRakeInfo) {
            return null;
        }

        return card;
    }

    /**
     * Builds the comp-rate and other-bonuses fields. Returns null if neither was added.
     */
    public static CashGameDetailsCard buildCompsPromos(Context context, CashGame cashGame) {
        CashGameDetailsCard card = new CashGameDetailsCard(context, CashGameDetailsCard.DetailType.COMPS_PROMOS);

        boolean hasInfo = false;

        if (Util.isPresent(cashGame.getCompRate()) || Util.isPresent(cashGame.getCompNotes())) {
            hasInfo = true;
            List<String> compEntries = new ArrayList<>();
            if (Util.isPresent(cashGame.getCompRate())) {
                // The rate is formatted with change, trimmed, and the per_hour string is appended
                // with no separator, so any spacing must come from that resource.
                compEntries.add(Util.currencyFormatWithChange(cashGame.getCompRate().doubleValue(),
                        cashGame.getCurrencyLocale()).trim() +  context.getString(R.string.per_hour));
            }
            if (Util.isPresent(cashGame.getCompNotes())) {
                compEntries.add(cashGame.getCompNotes().trim());
            }
            card.addField(CashGameDetailsCard.CompsAndPromosField.COMP_RATE.getFieldName(), compEntries);
        }

        // Bonus text is trimmed before display, like the comp notes.
        if (Util.isPresent(cashGame.getOtherBonuses())) {
            hasInfo = true;
            List<String> otherBonusEntries = new ArrayList<String>() {
                {add(cashGame.getOtherBonuses().trim());}
            };
            card.addField(CashGameDetailsCard.CompsAndPromosField.OTHER_BONUSES.getFieldName(), otherBonusEntries);
        }

        // As in the other builders, this runs even when the card is about to be discarded as
        // empty.
        card.removeLastFieldDivider();

        if (!hasInfo) {
            return null;
        }

        return card;
    }


}
