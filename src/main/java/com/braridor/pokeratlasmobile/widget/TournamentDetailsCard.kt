/*
 * A card view that shows one titled section of tournament details as a column of label and value
 * rows. Each constructor inflates the card layout, sets the title from a DetailType and keeps the
 * body container. Callers then add rows through the addField overloads, which drop null or empty
 * values and all end in the Spannable version. A final call to finished() hides the divider under
 * the last row, or returns null when no row was added so the caller can leave the card out. An
 * optional click callback is attached only to the blind structure row.
 */
package com.braridor.pokeratlasmobile.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.R

class TournamentDetailsCard : CardView {
    /**
     * label is a string resource id that init shows as the card's title.
     */
    enum class DetailType(val label: Int) {
        TOURNAMENT_INFO(R.string.tournament_detail_tournament_info),
        REGISTRATION(R.string.tournament_detail_registration),
        BUYIN_DETAILS(R.string.tournament_detail_buyin_details),
        FORMAT(R.string.tournament_detail_format),
        SIZE(R.string.tournament_detail_size),
        STRUCTURE(R.string.tournament_detail_structure),
        OTHER_INFO(R.string.tournament_detail_other_info),
        ;
    }

    /**
     * Each field enum holds string resource ids for row labels; callers pass fieldName, an Int, to
     * addField rather than the enum itself.
     */
    enum class TournamentInfoField(val fieldName: Int) {
        EVENT_NUMBER(R.string.tournament_detail_event_number),
        EVENT_NAME(R.string.tournament_detail_event_name),
        EVENT_TYPE(R.string.tournament_detail_event_type),
        GAME_TYPE(R.string.tournament_detail_game_type),
        EVENT_START_DATE(R.string.tournament_detail_event_start_date),
        STARTING_FLIGHTS(R.string.tournament_detail_starting_flights),
        LENGTH_OF_EVENT(R.string.tournament_detail_length_of_event),
        ;
    }

    enum class RegistrationField(val fieldName: Int) {
        START_TIME(R.string.tournament_detail_start_time),
        REGISTRATION_OPENS(R.string.tournament_detail_registration_opens),
        REGISTRATION_CLOSES(R.string.tournament_detail_registration_closes),
        ;
    }

    enum class BuyInDetailsField(val fieldName: Int) {
        TOTAL_BUYIN(R.string.tournament_detail_total_buyin),
        ENTRY_FEE(R.string.tournament_detail_entry_fee),
        ADMIN_FEE(R.string.tournament_detail_admin_fee),
        ;
    }

    enum class FormatField(val fieldName: Int) {
        STARTING_CHIPS(R.string.tournament_detail_starting_chips),
        STAFF_BONUS(R.string.tournament_detail_staff_bonus),
        STAFF_BONUS_CHIPS(R.string.tournament_detail_staff_bonus_chips),
        STARTING_BLINDS(R.string.tournament_detail_starting_blinds),
        ANTE_TYPE(R.string.tournament_detail_ante_type),
        RE_ENTRY(R.string.tournament_detail_re_entry),
        REBUYS(R.string.tournament_detail_rebuys),
        REBUY_COST(R.string.tournament_detail_rebuy_cost),
        REBUY_CHIPS(R.string.tournament_detail_rebuy_chips),
        ADDONS(R.string.tournament_detail_addons),
        ADDON_COST(R.string.tournament_detail_addon_cost),
        ADDON_CHIPS(R.string.tournament_detail_addon_chips),
        BOUNTIES(R.string.tournament_detail_bounties),
        BOUNTY_AMOUNT(R.string.tournament_detail_bounty_amount)
        ;
    }

    enum class SizeField(val fieldName: Int) {
        GUARANTEE(R.string.tournament_detail_guarantee),
        ADDED_MONEY(R.string.tournament_detail_added_money),
        ;
    }

    enum class StructureField(val fieldName: Int) {
        LEVEL_TIME(R.string.tournament_detail_level_time),
        BREAK_LENGTH(R.string.tournament_detail_break_length),
        BREAK_FREQUENCY(R.string.tournament_detail_break_frequency),
        BLIND_STRUCTURE(R.string.tournament_detail_blind_structure),
        STRUCTURE_NOTES(R.string.tournament_detail_structure_notes)
        ;
    }

    enum class OtherInfoField(val fieldName: Int) {
        GENERAL_NOTES(R.string.tournament_detail_general_notes)
        ;
    }

    /**
     * Assigned in init, which every constructor calls, so addField can dereference it with !!.
     */
    private var container: LinearLayout? = null
    /**
     * Set once in init and never changed; when null, no row gets a click handler.
     */
    private var listener: (() -> Unit)? = null
    /**
     * Row views in the order they were added, so isEmpty and finished() can work without walking
     * the container's children.
     */
    private val rows: MutableList<View> = mutableListOf()

    /**
     * With no type given, the card is titled as TOURNAMENT_INFO.
     */
    constructor(context: Context) : super(context, null, R.attr.tournamentDetailCardStyle) {
        init(DetailType.TOURNAMENT_INFO)
    }

    constructor(context: Context, detailType: DetailType) : super(context, null, R.attr.tournamentDetailCardStyle) {
        init(detailType)
    }

    constructor(context: Context, detailType: DetailType, listener: () -> Unit) : super(context, null, R.attr.tournamentDetailCardStyle) {
        init(detailType, listener)
    }

    private fun init(detailType: DetailType, listener: (() -> Unit)? = null) {
        this.listener = listener
        // The layout is inflated without a parent and then added as a child of the card.
        val view = CardView.inflate(context, R.layout.tournament_details_cardview_layout, null)
        addView(view)
        container = view.findViewById(R.id.tournament_details_cardview_body_container)
        view.findViewById<RobotoTextView>(R.id.tournament_details_cardview_type_text).text = context.getString(detailType.label)
    }

    fun addField(@StringRes fieldName: Int, fieldValue: Spannable?) {
        // An empty span adds no row, so a card whose values are all blank stays empty.
        if (fieldValue.isNullOrEmpty()) {
            return
        }

        val view = CardView.inflate(context, R.layout.tournament_details_cardview_item, null)
        val fieldLabel = view.findViewById<RobotoTextView>(R.id.tournament_details_cardview_item_field)
        val value = view.findViewById<RobotoTextView>(R.id.tournament_details_cardview_item_value)
        fieldLabel.text = context.getString(fieldName)
        value.text = fieldValue
        // The blind structure row becomes clickable when a listener was given
        if (fieldName == StructureField.BLIND_STRUCTURE.fieldName && listener != null) {
            value.setTextColor(ContextCompat.getColor(context, R.color.Green900))
            val outValue = TypedValue()
            // Resolves the theme's selectable background so the clickable row shows press
            // feedback; resourceId is then used as the row's background.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            view.setBackgroundResource(outValue.resourceId)
            // listener is read when the click happens; since it is only set in init, it is still
            // the constructor's callback.
            view.setOnClickListener { listener!!.invoke() }
        }
        rows.add(view)
        container!!.addView(view)
    }

    /**
     * The String is wrapped in a SpannableString so every overload ends in the same row-building
     * code.
     */
    fun addField(@StringRes fieldName: Int, fieldValue: String?) {
        if (fieldValue.isNullOrEmpty()) {
            return
        }

        addField(fieldName, SpannableString(fieldValue))
    }

    /**
     * Only a null list returns here; an empty list joins to "" and the String overload then skips
     * it. For example, ["A", "B"] becomes "A\nB", a single row with two lines.
     */
    fun addField(@StringRes fieldName: Int, fieldValues: List<String>?) {
        if (fieldValues == null) {
            return
        }

        addField(fieldName, fieldValues.joinToString("\n"))
    }

    val isEmpty: Boolean
        get() = rows.isEmpty()

    /**
     * Call once after the last addField: it hides the divider of the final row in rows.
     */
    fun finished(): TournamentDetailsCard? {
        if (isEmpty) return null
        val card = rows[rows.size - 1]
        val divider = card.findViewById<View>(R.id.tournament_details_cardview_item_divider)
        // With ?. the visibility is left unchanged if the row has no view with this id.
        divider?.visibility = GONE
        return this
    }
}
