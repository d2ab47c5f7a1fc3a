/*
 * Builds a sectioned list of a country's areas for a SuperSLIM layout: the constructor flattens
 * each state into a header item followed by one item per area, and onBindViewHolder turns each
 * item's section data into GridSLM layout params. Sections alternate between a linear and a grid
 * section manager, and each item records the position of its section's header. setHeaderDisplay
 * and setMarginsFixed change header layout state and rebind only the header rows. Tapping an area
 * row passes its Area to the AreaListListener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.object.Country;
import com.braridor.pokeratlasmobile.object.State;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;

public class AreaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Section manager value mapped to LinearSLM in onBindViewHolder; any other value selects
     * GridSLM.
     */
    private static final int LINEAR = 0;

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_CONTENT = 2;

    private final Context mContext;
    private AreaListListener mListener;
    private final ArrayList<AreaItem> mAreaItems;

    private int mHeaderDisplay;
    /**
     * Read only when binding header rows, where it turns off automatic start and end margins and,
     * unless the header overlays, makes the header full width.
     */
    private boolean mMarginsFixed;

    public AreaListAdapter(Context context, int headerDisplay, Country country, AreaListListener listener) {
        mContext = context;
        mHeaderDisplay = headerDisplay;
        mListener = listener;

        mAreaItems = new ArrayList<>();
        if (country != null) {
            // Starts at -1 so the first state gets 0 (linear), then the value alternates 1, 0, 1
            // for later states.
            int sectionManager = -1;
            int areaCount = 0;
            int headerCount = 0;
            for (State state : country.getStates()) {
                sectionManager = (sectionManager + 1) % 2;
                // position of this state's header in the flat item list
                int sectionFirstPosition = areaCount + headerCount;
                // Worked example: state A with two areas, then state B with one. A's header lands
                // at 0 and its areas at 1 and 2, all with first position 0; B's header is at
                // areaCount 2 plus headerCount 1, which is 3. A state with no areas adds only its
                // header, so the sum stays correct.
                headerCount++;
                String stateAbbreviation = state.getAbbreviation();
                mAreaItems.add(new AreaItem(null, stateAbbreviation, true, false, sectionManager, sectionFirstPosition));
                // only the first area of a section after earlier areas shows a divider
                boolean isDivider = areaCount != 0;
                for (Area area : state.getAreas()) {
                    mAreaItems.add(new AreaItem(area, area.getShortName(), false, isDivider, sectionManager, sectionFirstPosition));
                    areaCount++;
                    isDivider = false;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.area_list_header_item, parent, false);
            return new AreaHeaderViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.area_list_item, parent, false);
        return new AreaItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaItem areaItem = mAreaItems.get(position);

        View itemView = holder.itemView;
        // The holder class, chosen through getItemViewType, decides how the item binds; header
        // rows ignore the area and the divider flag.
        if (holder instanceof AreaHeaderViewHolder) {
            ((AreaHeaderViewHolder) holder).bindItem(areaItem.text);
        } else if(holder instanceof AreaItemViewHolder) {
            ((AreaItemViewHolder) holder).bindItem(areaItem.text, areaItem.isDivider, areaItem.area);
        }

        final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // 500 dp converted to pixels with the screen density; at density 2.0 this is 1000 px.
        int columnWidth = Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, dm));
        // Layout params are rebuilt from the view's current ones on every bind and set back at the
        // end, so reused views pick up this item's section data.
        GridSLM.LayoutParams lp =
                GridSLM.LayoutParams.from(itemView.getLayoutParams());
        if (areaItem.isHeader) {
            lp.headerDisplay = mHeaderDisplay;
            // Inline headers, or fixed margins with a non-overlay header, span the full width;
            // other headers wrap their content.
            if (lp.isHeaderInline()
                    || (mMarginsFixed && !lp.isHeaderOverlay())) {
                lp.width = GridSLM.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = GridSLM.LayoutParams.WRAP_CONTENT;
            }
            lp.headerStartMarginIsAuto = !mMarginsFixed;
            lp.headerEndMarginIsAuto = !mMarginsFixed;
        }
        lp.setSlm(areaItem.sectionManager == LINEAR ? LinearSLM.ID : GridSLM.ID);
        lp.setColumnWidth(columnWidth);
        // Every item, header included, gets the header position of its section as computed in the
        // constructor.
        lp.setFirstPosition(areaItem.sectionFirstPosition);
        itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemViewType(int position) {
        return mAreaItems.get(position).isHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mAreaItems.size();
    }

    /**
     * Both lookups index the flat item list by adapter position, so an out-of-range position
     * throws IndexOutOfBoundsException.
     */
    public boolean isItemHeader(int adapterPosition) {
        return mAreaItems.get(adapterPosition).isHeader;
    }

    public String itemToString(int adapterPosition) {
        return mAreaItems.get(adapterPosition).text;
    }

    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;

        notifyHeaderChanges();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyHeaderChanges();
    }

    /**
     * Only header rows are notified, since the header display mode and the margin flag are read
     * only in the header branch of onBindViewHolder.
     */
    private void notifyHeaderChanges() {
        for (int i = 0; i < mAreaItems.size(); i++) {
            if (mAreaItems.get(i).isHeader) {
                notifyItemChanged(i);
            }
        }
    }

    private static class AreaItem {
        public Area area;
        public String text;
        public boolean isHeader;
        public boolean isDivider;
        /**
         * 0 or 1, alternating per state; 0 selects LinearSLM.
         */
        public int sectionManager;
        /**
         * Adapter position of the header that starts this item's section.
         */
        public int sectionFirstPosition;

        public AreaItem(Area area, String text, boolean isHeader, boolean isDivider, int sectionManager, int sectionFirstPosition) {
            this.area = area;
            this.text = text;
            this.isHeader = isHeader;
            this.isDivider = isDivider;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
        }
    }

    public class AreaItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RobotoTextView textView;
        private View divider;
        private RobotoTextView indicatorText;
        private Area area;

        AreaItemViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.area_list_item_text);
            divider = itemView.findViewById(R.id.area_list_item_divider);
            indicatorText = itemView.findViewById(R.id.area_list_item_indicator_text);
        }

        public void bindItem(String text, boolean isDivider, Area area) {
            textView.setText(text);
            // The indicator shows the first character, so text must be non-empty; an empty string
            // throws StringIndexOutOfBoundsException.
            indicatorText.setText(text.substring(0, 1));
            divider.setVisibility(isDivider ? View.VISIBLE : View.GONE);
            this.area = area;
        }

        @Override
        public String toString() {
            return textView.getText().toString();
        }

        @Override
        public void onClick(View v) {
            // Header rows never use this holder, but a null area is still ignored; mListener is
            // called without a null check, so the constructor's listener must be non-null for area
            // taps.
            if(area != null) {
                mListener.onAreaClicked(area);
            }
        }
    }

    public class AreaHeaderViewHolder extends RecyclerView.ViewHolder {
        private RobotoTextView textView;

        AreaHeaderViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.area_list_header_text);
        }

        public void bindItem(String text) {
            textView.setText(text);
        }

        @Override
        public String toString() {
            return textView.getText().toString();
        }
    }

    public interface AreaListListener {
        void onAreaClicked(Area area);
    }
}
