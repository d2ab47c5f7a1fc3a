/*
 * A CardView that shows one titled section of cash-game details as a list of label/value rows. The
 * constructor picks a DetailType whose text, resolved through PokerAtlasApp.getMsg, becomes the
 * card heading, and the field enums supply resolved labels that callers can pass to addField. Each
 * addField call inflates one row into the body container and records it in mFieldViews.
 * removeLastFieldDivider can then hide the divider under the most recent row once all rows are
 * added. The card reuses the tournament_details layouts and the tournamentDetailCardStyle
 * attribute.
 */
package com.braridor.pokeratlasmobile.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.util.ArrayList;
import java.util.List;

public class CashGameDetailsCard extends CardView
{
    /**
     * Each constant holds a string resource id, and getName resolves it on every call rather than
     * caching the text.
     */
    public enum DetailType
    {
        GENERAL_GAME_INFO(R.string.detail_type_general),
        STAKES(R.string.detail_type_stakes),
        RAKE(R.string.detail_type_rake),
        COMPS_PROMOS(R.string.detail_type_comps)
        ;

        private final int stringResource;

        DetailType(int stringResource)
        {
            this.stringResource = stringResource;
        }

        public String getName()
        {
            return PokerAtlasApp.getMsg(stringResource);
        }
    }

    /**
     * The labels come back as plain Strings from getFieldName; the card never reads these enums
     * itself, so callers pass the resolved text into addField.
     */
    public enum GeneralGameInfoField
    {
        RUNS(R.string.general_game_info_runs),
        GAME(R.string.general_game_info_game),
        LIMIT(R.string.general_game_info_limit),
        MIN_BUYIN(R.string.general_game_info_min_buy_in),
        MAX_BUYIN(R.string.general_game_info_max_buy_in),
        BUYIN_DETAILS(R.string.general_game_info_buy_in_details),
        PLAYERS_PER_TABLE(R.string.general_game_info_players_per_table),
        ELECTRONIC_TABLE(R.string.general_game_info_electronic_table)
        ;

        private final int stringResource;

        GeneralGameInfoField(int stringResource)
        {
            this.stringResource = stringResource;
        }

        public String getFieldName()
        {
            return PokerAtlasApp.getMsg(stringResource);
        }
    }

    public enum StakesField
    {
        BLINDS(R.string.stakes_field_blinds),
        BET_SIZES(R.string.stakes_field_bet_sizes),
        BRING_IN(R.string.stakes_field_bring_in),
        ANTE(R.string.stakes_field_ante),
        STRADDLE(R.string.stakes_field_straddle),
        KILL(R.string.stakes_field_kill),
        NOTES(R.string.stakes_field_notes)
        ;

        private final int stringResource;

        StakesField(int stringResource)
        {
            this.stringResource = stringResource;
        }

        public String getFieldName()
        {
            return PokerAtlasApp.getMsg(stringResource);
        }
    }

    public enum RakeField
    {
        HOUSE_RAKE(R.string.rake_field_house_rake),
        NO_FLOP_RAKE(R.string.rake_field_no_flop_rake),
        POT_MIN(R.string.rake_field_pot_minimum)
        ;

        private final int stringResource;

        RakeField(int stringResource)
        {
            this.stringResource = stringResource;
        }

        public String getFieldName()
        {
            return PokerAtlasApp.getMsg(stringResource);
        }
    }

    public enum CompsAndPromosField
    {
        COMP_RATE(R.string.comps_and_promos_field_comp_rate),
        OTHER_BONUSES(R.string.comps_and_promos_field_other_bonuses)
        ;

        private final int stringResource;

        CompsAndPromosField(int stringResource)
        {
            this.stringResource = stringResource;
        }

        public String getFieldName()
        {
            return PokerAtlasApp.getMsg(stringResource);
        }
    }

    private Context mContext;
    private DetailType mDetailType;
    /**
     * Rows are stored in the same order they are appended to mFieldContainer, so the last element
     * is always the bottom row that removeLastFieldDivider targets.
     */
    private final List<View> mFieldViews = new ArrayList<View>();

    private View mView;
    private LinearLayout mFieldContainer;

    /**
     * Without an explicit type, the heading falls back to GENERAL_GAME_INFO.
     */
    public CashGameDetailsCard(Context context)
    {
        super(context, null, R.attr.tournamentDetailCardStyle);

        init(context, DetailType.GENERAL_GAME_INFO);
    }

    public CashGameDetailsCard(Context context, DetailType detailType)
    {
        super(context, null, R.attr.tournamentDetailCardStyle);

        init(context, detailType);
    }

    private void init(Context context, DetailType detailType)
    {
        mContext = context;
        mDetailType = detailType;

        // Inflated with no parent and then attached by addView; the container and heading lookups
        // below search this inflated tree.
        mView = inflate(context, R.layout.tournament_details_cardview_layout, null);
        addView(mView);

        mFieldContainer = mView.findViewById(R.id.tournament_details_cardview_body_container);

        RobotoTextView typeText = mView.findViewById(R.id.tournament_details_cardview_type_text);
        typeText.setText(mDetailType.getName());
    }

    /**
     * Appends one row at the bottom of the container, and no check is made for repeated field
     * names. A row added after removeLastFieldDivider shows its own divider, while the earlier row
     * keeps its divider hidden.
     */
    public void addField(String fieldName, String value)
    {
        View fieldView = inflate(mContext, R.layout.tournament_details_cardview_item, null);

        RobotoTextView fieldNameView = fieldView.findViewById(R.id.tournament_details_cardview_item_field);
        fieldNameView.setText(fieldName);

        RobotoTextView valueView = fieldView.findViewById(R.id.tournament_details_cardview_item_value);
        valueView.setText(value);

        mFieldViews.add(fieldView);
        mFieldContainer.addView(fieldView);
    }

    /**
     * Joins the values into one row with one value per line, for example ["1/2", "2/5"] becomes
     * "1/2\n2/5". An empty list yields an empty value.
     */
    public void addField(String field, List<String> values)
    {
        addField(field, String.join("\n", values));
    }

    /**
     * Meant to be called after the last addField. GONE removes the divider's space from the layout
     * as well as hiding it.
     */
    public void removeLastFieldDivider()
    {
        // With no rows there is no divider to hide, so this is a no-op.
        if (mFieldViews.isEmpty())
            return;

        View lastDivider = mFieldViews.get(mFieldViews.size() - 1).findViewById(R.id.tournament_details_cardview_item_divider);
        // Guards against a row layout that has no view with the divider id.
        if (lastDivider != null)
        {
            lastDivider.setVisibility(View.GONE);
        }
    }
}
