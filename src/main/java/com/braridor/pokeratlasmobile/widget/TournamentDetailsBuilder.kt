/*
 * Converts one Tournament into labelled detail cards, one per DetailType. Each public builder
 * creates a TournamentDetailsCard, adds field-name and value pairs from private formatted helpers
 * in a fixed order, and returns whatever card.finished() yields. A helper returns null when its
 * field has nothing to show. Otherwise it returns a String, a Spannable, or a list that pairs a
 * formatted value with free-text notes. Restart events take different paths: they get no format
 * card, no registration close, and a buy-in card holding only a red restart label. No state is
 * kept between calls.
 */
package com.braridor.pokeratlasmobile.widget

import android.content.Context
import android.content.Intent
import android.text.Spannable

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.enums.AddOnType
import com.braridor.pokeratlasmobile.objects.enums.AnteType
import com.braridor.pokeratlasmobile.objects.enums.EventType
import com.braridor.pokeratlasmobile.objects.enums.ReEntries
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasWebViewPDF
import com.braridor.pokeratlasmobile.ui.util.TextUtil.addColorTo
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.DateUtil.formatRegTimeFromUtc
import com.braridor.pokeratlasmobile.util.DateUtil.getDateHeader
import com.braridor.pokeratlasmobile.util.DateUtil.tourneyDateFromString
import com.braridor.pokeratlasmobile.util.transformWord
import com.braridor.pokeratlasmobile.util.Util.calculateBountyBuyin
import com.braridor.pokeratlasmobile.util.Util.checkAmount
import com.braridor.pokeratlasmobile.util.Util.currencyFormat
import com.braridor.pokeratlasmobile.util.Util.formatNumber
import com.braridor.pokeratlasmobile.util.Util.isPresent
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.BuyInDetailsField
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.DetailType
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.FormatField
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.OtherInfoField
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.RegistrationField
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.SizeField
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.StructureField
import com.braridor.pokeratlasmobile.widget.TournamentDetailsCard.TournamentInfoField

import java.text.DecimalFormat
import java.time.LocalDate

import kotlin.jvm.JvmStatic

object TournamentDetailsBuilder {
    /**
     * Returns null if the tournament is not a valid event type.
     */
    @JvmStatic
    fun buildTournamentInfo(context: Context?, tournament: Tournament): TournamentDetailsCard? {
        // A missing or -1 event type code suppresses the whole info card, so callers must handle a
        // null return rather than an empty card.
        if (tournament.eventTypeCd == null || tournament.eventTypeCd!! == -1) {
            return null
        }

        // context is non-null-asserted here, so passing null throws a NullPointerException before
        // any field is built. The same holds in every builder except buildStructure, whose
        // parameter is already non-null.
        val card = TournamentDetailsCard(context!!, DetailType.TOURNAMENT_INFO)
        // Fields are added in a fixed sequence and any value may be null; what the card does with
        // a null value is left to addField.
        card.addField(TournamentInfoField.EVENT_NUMBER.fieldName, formattedEventNumber(tournament))
        card.addField(TournamentInfoField.EVENT_NAME.fieldName, formattedName(tournament))
        card.addField(TournamentInfoField.EVENT_TYPE.fieldName, formattedEventType(context, tournament))
        card.addField(TournamentInfoField.GAME_TYPE.fieldName, formattedGameType(tournament))
        card.addField(TournamentInfoField.EVENT_START_DATE.fieldName, formattedEventStartTime(tournament))
        card.addField(TournamentInfoField.STARTING_FLIGHTS.fieldName, formattedStartingFlights(tournament))
        card.addField(TournamentInfoField.LENGTH_OF_EVENT.fieldName, formattedEventLength(context, tournament))
        return card.finished()
    }

    /**
     * Builds the registration card from three timings; the start time uses a different DateUtil
     * helper than the two registration times.
     */
    @JvmStatic
    fun buildRegistration(context: Context?, tournament: Tournament): TournamentDetailsCard? {
        val card = TournamentDetailsCard(context!!, DetailType.REGISTRATION)
        card.addField(RegistrationField.START_TIME.fieldName, formattedStartTime(tournament))
        card.addField(RegistrationField.REGISTRATION_OPENS.fieldName, formattedRegOpens(tournament))
        card.addField(RegistrationField.REGISTRATION_CLOSES.fieldName, formattedRegCloses(tournament))
        return card.finished()
    }

    @JvmStatic
    fun buildBuyinDetails(context: Context?, tournament: Tournament): TournamentDetailsCard? {
        val card = TournamentDetailsCard(context!!, DetailType.BUYIN_DETAILS)
        // For restarts this adds only the red restart label, and the three helpers below all
        // return null. For other events it returns null and the helpers below supply the values.
        // Both this call and the next pass the TOTAL_BUYIN field name.
        card.addField(BuyInDetailsField.TOTAL_BUYIN.fieldName, formattedBuyInRestart(context, tournament))
        card.addField(BuyInDetailsField.TOTAL_BUYIN.fieldName, formattedBuyIn(tournament))
        card.addField(BuyInDetailsField.ENTRY_FEE.fieldName, formattedEntryFee(tournament))
        card.addField(BuyInDetailsField.ADMIN_FEE.fieldName, formattedAdminFee(tournament))
        return card.finished()
    }

    @JvmStatic
    fun buildFormat(context: Context?, tournament: Tournament): TournamentDetailsCard? {
        // Restart events get no format card at all, so none of the chip, blind, rebuy, add-on or
        // bounty helpers run for them.
        if (tournament.isRestart) {
            return null
        }
        val card = TournamentDetailsCard(context!!, DetailType.FORMAT)
        card.addField(FormatField.STARTING_CHIPS.fieldName, formattedStartingChips(tournament))
        card.addField(FormatField.STAFF_BONUS.fieldName, formattedStaffBonus(tournament))
        card.addField(FormatField.STAFF_BONUS_CHIPS.fieldName, formattedStaffBonusChips(tournament))
        card.addField(FormatField.STARTING_BLINDS.fieldName, formattedStartingBlinds(tournament))
        card.addField(FormatField.ANTE_TYPE.fieldName, formattedAnteType(context, tournament))
        card.addField(FormatField.RE_ENTRY.fieldName, formattedReentries(context, tournament))
        card.addField(FormatField.REBUYS.fieldName, formattedRebuys(tournament))
        card.addField(FormatField.REBUY_COST.fieldName, formattedRebuyCost(tournament))
        card.addField(FormatField.REBUY_CHIPS.fieldName, formattedRebuyChips(tournament))
        card.addField(FormatField.ADDONS.fieldName, formattedAddons(context, tournament))
        card.addField(FormatField.ADDON_COST.fieldName, formattedAddonCost(tournament))
        card.addField(FormatField.ADDON_CHIPS.fieldName, formattedAddonChips(tournament))
        card.addField(FormatField.BOUNTIES.fieldName, formattedBounties(context, tournament))
        card.addField(FormatField.BOUNTY_AMOUNT.fieldName, formattedBountyAmount(tournament))
        return card.finished()
    }

    @JvmStatic
    fun buildSize(context: Context?, tournament: Tournament): TournamentDetailsCard? {
        // Guarantee always yields a non-empty list, falling back to a "none" string, while added
        // money may be null.
        val card = TournamentDetailsCard(context!!, DetailType.SIZE)
        card.addField(SizeField.GUARANTEE.fieldName, formattedGuarantee(context, tournament))
        card.addField(SizeField.ADDED_MONEY.fieldName, formattedAddedMoney(tournament))
        return card.finished()
    }

    /**
     * Unlike the other builders this takes a non-null Context, because the click action below
     * captures it to start an activity.
     */
    @JvmStatic
    fun buildStructure(context: Context, tournament: Tournament): TournamentDetailsCard? {
        // The trailing lambda is the card's click action: it opens PokerAtlasWebViewPDF with the
        // tournament's structureUrl under the "url" extra key.
        val card = TournamentDetailsCard(context, DetailType.STRUCTURE) {
            val intent = Intent(context, PokerAtlasWebViewPDF::class.java)
            intent.putExtra("url", tournament.structureUrl)
            context.startActivity(intent)
        }
        card.addField(StructureField.LEVEL_TIME.fieldName, formattedLevelTime(context, tournament))
        card.addField(StructureField.BREAK_LENGTH.fieldName, formattedBreakLength(context, tournament))
        card.addField(StructureField.BREAK_FREQUENCY.fieldName, formattedBreakFrequency(tournament))
        // The blind-structure row shows only a localized "view" label when a structure URL exists;
        // the URL itself is used by the click action above.
        card.addField(StructureField.BLIND_STRUCTURE.fieldName, formattedStructureUrl(context, tournament))
        card.addField(StructureField.STRUCTURE_NOTES.fieldName, formattedStructureNotes(tournament))
        return card.finished()
    }

    /**
     * Builds a card with a single general-notes field.
     */
    @JvmStatic
    fun buildOtherInfo(context: Context?, tournament: Tournament): TournamentDetailsCard? {
        val card = TournamentDetailsCard(context!!, DetailType.OTHER_INFO)
        card.addField(OtherInfoField.GENERAL_NOTES.fieldName, formattedGeneralNotes(tournament))
        return card.finished()
    }

    /**
     * Only checks the field for null, whereas formattedEventStartTime tests the same field with
     * isPresent.
     */
    private fun hasStartTime(tournament: Tournament): Boolean {
        return tournament.startTimeServer != null
    }

    private fun formattedEventNumber(tournament: Tournament): String? {
        if (!isPresent(tournament.eventNumber)) return null

        val eventNumber = tournament.eventNumber!!
        // contains matches anywhere in the text, so "12" becomes "Event #12", while "Event #12" or
        // "Main Event #3" pass through unchanged.
        return if (eventNumber.contains("Event #")) tournament.eventNumber else "Event #" + tournament.eventNumber
    }

    private fun formattedName(tournament: Tournament): String? {
        return if (!isPresent(tournament.name)) {
            null
        } else tournament.name
    }

    /**
     * Null in gives null out, so a missing label leaves the field empty. Otherwise the label and
     * the localized restart title are handed to addColorTo with the Red700 colour resource.
     */
    private fun withRestartsInRed(context: Context, str : String? ) : Spannable? {
        return if (str == null) {
            null
        }
        else {
            addColorTo ( str, context.getString(R.string.restart_title), R.color.Red700)
        }
    }
    private fun formattedEventType(context: Context, tournament: Tournament): Spannable? {
        // EventType.find may still return null for a code that passed buildTournamentInfo's check,
        // and that null flows through as a null label.
        val type = EventType.find(tournament.eventTypeCd)
        return withRestartsInRed(context, type?.getLabel(context))
    }

    private fun formattedGameType(tournament: Tournament): String? {
        return tournament.gameTypeLong
    }

    private fun formattedEventStartTime(tournament: Tournament): String? {
        if (!isPresent(tournament.startTimeServer)) return null

        val ts = tournament.startTimeServer!!
        // The venue's time zone name is null when the venue is absent, and it is passed on to
        // tourneyDateFromString as is.
        val tz = tournament.venue?.timeZoneName
        // If the timestamp cannot be turned into a LocalDate, the elvis return on the next line
        // drops the field.
        val tourneyDate: LocalDate?
        tourneyDate = tourneyDateFromString(ts, tz) ?: return null

        val dateHeader = getDateHeader(tourneyDate)
        // When getDateHeader gives no header, LocalDate.toString supplies the ISO yyyy-MM-dd form
        // instead.
        return dateHeader ?: tourneyDate.toString()
    }

    /**
     * Any non-null count is shown as its plain toString, including zero.
     */
    private fun formattedStartingFlights(tournament: Tournament): String? {
        return if (tournament.startingFlights != null) {
            tournament.startingFlights.toString()
        } else null
    }

    private fun formattedEventLength(context: Context, tournament: Tournament): String? {
        if (tournament.days != null) {
            val day = tournament.days!!
            // day both picks the plural form and fills the format argument, so 1 and 3 select
            // different plural strings with the number inserted.
            return context.resources.getQuantityString(R.plurals.unit_days_inline, day, day)
        }
        return null
    }

    /**
     * startTimeServer is formatted via its toString with the venue time zone. formattedRegCloses
     * reuses this same text to compare against the close time.
     */
    private fun formattedStartTime(tournament: Tournament): String? {
        return if (!hasStartTime(tournament)) null
               else DateUtil.formatStartTimeFromUtc(tournament.startTimeServer.toString(), tournament.venue?.timeZoneName)
    }

    /**
     * Unlike registration close, this has no restart check, so restarts still show when
     * registration opens.
     */
    private fun formattedRegOpens(tournament: Tournament): String? {
        return if (tournament.registrationOpensAt == null) null
               else formatRegTimeFromUtc(tournament.registrationOpensAt.toString(), tournament.venue?.timeZoneName)
    }

    /**
     * Returns null for restarts, or when there is neither a close time nor notes. Otherwise it
     * returns a list of at most two entries, close time first and notes second.
     */
    private fun formattedRegCloses(tournament: Tournament): List<String>? {
        if (tournament.isRestart) {
            return null
        }
        if (!isPresent(tournament.registrationNotes) && tournament.registrationClosesAt == null) {
            return null
        }

        val fieldValue: MutableList<String> = ArrayList()
        if (tournament.registrationClosesAt != null) {
            // The close time is dropped when it equals the formatted start time, ignoring case. If
            // that happens and there are no notes, the result is an empty list rather than null.
            val closeTimeStr = formatRegTimeFromUtc(tournament.registrationClosesAt.toString(), tournament.venue?.timeZoneName)
            // don't show the time if it's the same as the start time
            if (isPresent(closeTimeStr) && !(hasStartTime(tournament) && closeTimeStr!!.equals(formattedStartTime(tournament), ignoreCase = true))) {
                fieldValue.add(closeTimeStr!!)
            }
        }
        if (isPresent(tournament.registrationNotes)) {
            fieldValue.add(tournament.registrationNotes!!)
        }
        return fieldValue
    }

    private fun formattedBuyInRestart(context: Context, tournament: Tournament) : Spannable? {
        // Passing the restart title itself through withRestartsInRed makes the whole label red.
        return if (!tournament.isRestart) null else withRestartsInRed (context, context.getString(R.string.restart_title) )
    }
    private fun formattedBuyIn(tournament: Tournament): String? {
        return if (!tournament.isRestart && isPresent(tournament.totalBuyIn)) {
                currencyFormat(tournament.totalBuyIn, tournament.currencyLocale)
               }
               else null
    }

    private fun formattedEntryFee(tournament: Tournament): String? {
        return if (!tournament.isRestart && isPresent(tournament.buyIn)) {
                    // bounties is a nullable Boolean, so only an explicit true uses
                    // calculateBountyBuyin with the bounty amount; false and null show the plain
                    // buy-in.
                    if (tournament.bounties == true) calculateBountyBuyin(tournament.buyIn, tournament.bountyAmount, tournament.currencyLocale)
                else currencyFormat (tournament.buyIn, tournament.currencyLocale)
                }
                else null
    }

    /**
     * Follows the same shape as formattedRegCloses. It returns null for restarts or when both the
     * admin fee and entry-fee notes are absent; otherwise the fee line comes first and the notes
     * second.
     */
    private fun formattedAdminFee(tournament: Tournament): List<String>? {
        if (tournament.isRestart) {
            return null
        }

        if (!isPresent(tournament.adminFee) && !isPresent(tournament.entryFeeNotes)) {
            return null
        }
        val fieldValue: MutableList<String> = ArrayList()
        if (isPresent(tournament.adminFee)) {
            // The formatted amount is substituted into the admin_fee_total string resource through
            // PokerAtlasApp.getMsg rather than through the Context.
            fieldValue.add(PokerAtlasApp.getMsg(R.string.admin_fee_total,
                    currencyFormat(tournament.adminFee, tournament.currencyLocale)))
        }
        if (isPresent(tournament.entryFeeNotes)) {
            fieldValue.add(tournament.entryFeeNotes!!)
        }
        return fieldValue
    }

    private fun formattedStartingChips(tournament: Tournament): List<String>? {
        // && binds tighter than ||, so this reads as (chips present and not the literal "0") or
        // chip notes present. A "0" chip count with no notes therefore yields null.
        if (isPresent(tournament.startingChips) && tournament.startingChips != "0" || isPresent(tournament.startingChipsNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (isPresent(tournament.startingChips) && tournament.startingChips != "0") {
                fieldValue.add(formatNumber(tournament.startingChips))
            }
            if (isPresent(tournament.startingChipsNotes)) {
                fieldValue.add(tournament.startingChipsNotes!!)
            }
            return fieldValue
        }
        return null
    }

    /**
     * Amounts are gated by checkAmount rather than isPresent, and notes alone are enough to
     * produce a one-entry list.
     */
    private fun formattedStaffBonus(tournament: Tournament): List<String>? {
        if (checkAmount(tournament.staffBonusAmount) || isPresent(tournament.staffBonusNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (checkAmount(tournament.staffBonusAmount)) {
                fieldValue.add(currencyFormat(tournament.staffBonusAmount, tournament.currencyLocale))
            }
            if (isPresent(tournament.staffBonusNotes)) {
                fieldValue.add(tournament.staffBonusNotes!!)
            }
            return fieldValue
        }
        return null
    }

    private fun formattedStaffBonusChips(tournament: Tournament): String? {
        if (tournament.staffBonusChips == null) return null

        return try {
            // The "#,###" pattern groups digits, so 15000 prints as 15,000 where the default
            // locale uses a comma separator. If formatting throws NumberFormatException, the raw
            // toString value is shown instead.
            numberFormat.format(tournament.staffBonusChips)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            tournament.staffBonusChips.toString()
        }
    }

    private fun formattedStartingBlinds(tournament: Tournament): List<String>? {
        if (isPresent(tournament.startingBlinds) || isPresent(tournament.startingBlindsNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (isPresent(tournament.startingBlinds)) {
                fieldValue.add(tournament.startingBlinds!!)
            }
            if (isPresent(tournament.startingBlindsNotes)) {
                fieldValue.add(tournament.startingBlindsNotes!!)
            }
            return fieldValue
        }
        return null
    }

    private fun formattedAnteType(context: Context, tournament: Tournament): List<String>? {
        // Either a code or notes is enough to start the list. A code that maps to NONE, UNKNOWN or
        // no type adds nothing, so a code-only tournament can yield an empty list.
        if (tournament.anteTypeCd != null || isPresent(tournament.anteNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (tournament.anteTypeCd != null) {
                val code = tournament.anteTypeCd!!
                val type = AnteType.find(code)
                if (type != null && type != AnteType.NONE && type != AnteType.UNKNOWN) {
                    // The "Big Blind" phrase is passed through transformWord with the big_blind
                    // string resource, for both the label and the notes.
                    fieldValue.add(transformWord(type.getLabel(context), "Big Blind", R.string.big_blind))
                }
            }
            if (isPresent(tournament.anteNotes)) {
                fieldValue.add(transformWord(tournament.anteNotes, "Big Blind", R.string.big_blind))
            }
            return fieldValue
        }
        return null
    }

    private fun formattedReentries(context: Context, tournament: Tournament): List<String>? {
        if (tournament.reentriesCd != null || isPresent(tournament.reentryNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (tournament.reentriesCd != null) {
                val type = ReEntries.find(tournament.reentriesCd)
                // If ReEntries.find returns null and there are no notes, the method returns an
                // empty list.
                if (type != null) {
                    // Two transformWord passes run in sequence, first for "Unlimited" and then for
                    // lowercase "levels"; the notes below get the same treatment.
                    fieldValue.add(transformWord(transformWord(type.getLabel(context), "Unlimited",
                            R.string.unlimited), "levels", R.string.level))
                }
            }
            if (isPresent(tournament.reentryNotes)) {
                fieldValue.add(transformWord(transformWord(tournament.reentryNotes, "Unlimited",
                        R.string.unlimited), "levels", R.string.level))
            }
            return fieldValue
        }
        return null
    }

    private fun formattedRebuys(tournament: Tournament): List<String>? {
        if (isPresent(tournament.rebuys) || isPresent(tournament.rebuyNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (isPresent(tournament.rebuys)) {
                // Both the rebuy count and the notes go through transformWord for the word "None".
                fieldValue.add(transformWord(tournament.rebuys, "None", R.string.none_title))
            }
            if (isPresent(tournament.rebuyNotes)) {
                fieldValue.add(transformWord(tournament.rebuyNotes, "None", R.string.none_title))
            }
            return fieldValue
        }
        return null
    }

    private fun formattedRebuyCost(tournament: Tournament): String? {
        // checkAmount decides whether the cost is shown. The same gate applies to the add-on,
        // staff bonus, bounty, guarantee and added-money amounts.
        return if (!checkAmount(tournament.rebuyCost)) {
            null
        } else currencyFormat(tournament.rebuyCost, tournament.currencyLocale)
    }

    private fun formattedRebuyChips(tournament: Tournament): String? {
        if (tournament.rebuyChips == null) return null

        return try {
            numberFormat.format(tournament.rebuyChips)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            tournament.rebuyChips.toString()
        }
    }

    private fun formattedAddons(context: Context, tournament: Tournament): List<String>? {
        // Grouped as (id set and known to AddOnType) or notes present. Unlike ante and re-entry,
        // an unknown id with no notes therefore gives null, not an empty list.
        if (tournament.addonTypeId != null && AddOnType.find(tournament.addonTypeId!!) != null || isPresent(tournament.addonNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (tournament.addonTypeId != null) {
                val type = AddOnType.find(tournament.addonTypeId)
                if (type != null) {
                    fieldValue.add(transformWord(type.getLabel(context), "None", R.string.none_title))
                }
            }
            if (isPresent(tournament.addonNotes)) {
                fieldValue.add(transformWord(tournament.addonNotes, "None", R.string.none_title))
            }
            return fieldValue
        }
        return null
    }

    private fun formattedAddonCost(tournament: Tournament): String? {
        return if (!checkAmount(tournament.addonCost)) {
            null
        } else currencyFormat(tournament.addonCost, tournament.currencyLocale)
    }

    /**
     * A custom getter builds a new DecimalFormat on each access, so the three chip formatters
     * never share formatter state.
     */
    private val numberFormat: DecimalFormat
        get() = DecimalFormat("#,###")

    private fun formattedAddonChips(tournament: Tournament): String? {
        if (tournament.addonChips == null) return null

        return try {
            numberFormat.format(tournament.addonChips)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            tournament.addonChips.toString()
        }
    }

    private fun formattedBounties(context: Context, tournament: Tournament): String? {
        // Null bounties omit the field; true and false map to the localized yes and no titles.
        if (tournament.bounties == null) {
            return null
        }
        return context.getString(
            if (tournament.bounties == true) R.string.yes_title else R.string.no_title
        )
    }

    private fun formattedBountyAmount(tournament: Tournament): List<String>? {
        // The bounty amount and bounty notes each appear independently. The amount also feeds
        // formattedEntryFee when bounties is true.
        if (checkAmount(tournament.bountyAmount) || isPresent(tournament.bountyNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (checkAmount(tournament.bountyAmount)) {
                fieldValue.add(currencyFormat(tournament.bountyAmount, tournament.currencyLocale))
            }
            if (isPresent(tournament.bountyNotes)) {
                fieldValue.add(tournament.bountyNotes!!)
            }
            return fieldValue
        }
        return null
    }

    private fun formattedGuarantee(context: Context, tournament: Tournament): List<String> {
        val fieldValue: MutableList<String> = ArrayList()
        if (checkAmount(tournament.guarantee)) {
            fieldValue.add(currencyFormat(tournament.guarantee, tournament.currencyLocale))
        }
        if (isPresent(tournament.guaranteeNotes)) {
            fieldValue.add(tournament.guaranteeNotes!!)
        }
        if (fieldValue.isEmpty()) {
            // When neither a guarantee amount nor notes exist, the field shows the feminine "none"
            // string, so this helper never returns null or an empty list.
            fieldValue.add(context.getString(R.string.none_title_female))
        }
        return fieldValue
    }

    private fun formattedAddedMoney(tournament: Tournament): List<String>? {
        if (checkAmount(tournament.addedMoney) || isPresent(tournament.addedMoneyNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (checkAmount(tournament.addedMoney)) {
                fieldValue.add(currencyFormat(tournament.addedMoney, tournament.currencyLocale))
            }
            if (isPresent(tournament.addedMoneyNotes)) {
                fieldValue.add(tournament.addedMoneyNotes!!)
            }
            return fieldValue
        }
        return null
    }

    private fun formattedLevelTime(context: Context, tournament: Tournament): List<String>? {
        if (isPresent(tournament.levelDuration) || isPresent(tournament.levelDurationNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (isPresent(tournament.levelDuration)) {
                // levelDuration is inserted into the duration_minutes string as is, while breaks
                // is converted with toString first.
                fieldValue.add(context.getString(R.string.duration_minutes, tournament.levelDuration))
            }
            if (isPresent(tournament.levelDurationNotes)) {
                fieldValue.add(tournament.levelDurationNotes!!)
            }
            return fieldValue
        }
        return null
    }

    private fun formattedBreakLength(context: Context, tournament: Tournament): List<String>? {
        if (tournament.breaks != null || isPresent(tournament.breakNotes)) {
            val fieldValue: MutableList<String> = ArrayList()
            if (tournament.breaks != null) {
                fieldValue.add(context.getString(R.string.duration_minutes, tournament.breaks.toString()))
            }
            if (isPresent(tournament.breakNotes)) {
                fieldValue.add(tournament.breakNotes!!)
            }
            return fieldValue
        }
        return null
    }

    private fun formattedBreakFrequency(tournament: Tournament): String? {
        return if (!isPresent(tournament.breakFrequency)) {
            // Uses capitalised "Levels", unlike the lowercase "levels" rewritten for re-entries.
            null
        } else transformWord(tournament.breakFrequency!!, "Levels", R.string.level)
    }

    private fun formattedStructureUrl(context: Context, tournament: Tournament): String? {
        // Returns a fixed localized label, not the URL.
        return if (isPresent(tournament.structureUrl)) context.getString(R.string.view_title) else null
    }

    private fun formattedStructureNotes(tournament: Tournament): String? {
        return if (isPresent(tournament.structureNotes)) tournament.structureNotes else null
    }

    /**
     * Returns null unless isPresent accepts the general notes.
     */
    private fun formattedGeneralNotes(tournament: Tournament): String? {
        return if (isPresent(tournament.generalNotes)) tournament.generalNotes else null
    }
}
