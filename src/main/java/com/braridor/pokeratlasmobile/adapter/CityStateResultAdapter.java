/*
 * Lists city and state search results in a RecyclerView, showing the current filter matches when
 * there are any and otherwise the recent city-states read from PokerAtlasSingleton. The filter
 * does a case-insensitive prefix match over the list given to setCityStates and publishes an empty
 * list when the query is empty or yields more than 50 matches, which brings the recent list back.
 * Row 0 is inflated with its own layout, and clicks pass the row's CityState to the listener.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CityState;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class CityStateResultAdapter extends RecyclerView.Adapter<CityStateResultAdapter.ViewHolder> implements Filterable {
    /**
     * Full set searched by the filter; it is never displayed directly.
     */
    private List<CityState> mCityStates = new ArrayList<>();
    /**
     * Current matches; when empty, getItemCount and onBindViewHolder fall back to the recent list.
     */
    private List<CityState> mFilteredCityStates = new ArrayList<>();
    /**
     * Read once when the adapter is built; later changes in the singleton are not picked up unless
     * the singleton returns the same list object.
     */
    private List<CityState> mRecentCityStates = new ArrayList<>();
    private SearchResultClickListener mListener;
    private static final int TYPE_FIRST_ITEM = 0;
    private static final int TYPE_ITEM = 1;
    private CityStateFilter mCityStatesFilter;

    public CityStateResultAdapter(SearchResultClickListener listener) {
        mListener = listener;
        mRecentCityStates = PokerAtlasSingleton.getInstance().getRecentCityStates();
        // Builds the filter up front; the returned instance is not needed here.
        getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType marks only position 0 as the first item, so only the top row uses the
        // first-item layout.
        int layoutId = viewType == TYPE_FIRST_ITEM ? R.layout.search_result_row_first_item : R.layout.search_result_row;
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same precedence as getItemCount: matches first, recent list otherwise, so positions
        // always index the list being counted.
        if (mFilteredCityStates.size() > 0) {
            holder.cityState = mFilteredCityStates.get(position);
            holder.label.setText(mFilteredCityStates.get(position).getName());
        }
        else if (mRecentCityStates.size() > 0) {
            holder.cityState = mRecentCityStates.get(position);
            holder.label.setText(mRecentCityStates.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        if (mFilteredCityStates.size() == 0){
            return mRecentCityStates.size();
        }
        return mFilteredCityStates.size();
    }

    @Override
    public Filter getFilter() {
        if (mCityStatesFilter == null) {
            mCityStatesFilter = new CityStateFilter();
        }
        return mCityStatesFilter;
    }

    /**
     * Does not refresh the list; the new data is only seen on the next filter pass.
     */
    public void setCityStates(List<CityState> cityStates) {
        mCityStates = cityStates;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RobotoTextView label;
        CityState cityState;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            label = itemView.findViewById(R.id.search_row_text);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onCitySearchResultClick(cityState);
            }
        }
    }

    private class CityStateFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Defaults to an empty list, so a null or empty query, or too many matches, publishes
            // empty results and the recent list shows.
            results.count = 0;
            results.values = new ArrayList<>();
            if (constraint != null) {
                if (constraint.length() > 0) {
                    ArrayList<CityState> suggestions = new ArrayList<>();
                    for (CityState cityState : mCityStates) {
                        if (cityState.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestions.add(cityState);
                        }
                    }
                    // Only update result if we have at most 50 matches
                    if (suggestions.size() <= 50) {
                        results.values = suggestions;
                        results.count = suggestions.size();
                    }
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList, never null.
            mFilteredCityStates = (List<CityState>) results.values;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position){
        if (position == 0) {
            return TYPE_FIRST_ITEM;
        }
        else {
            return TYPE_ITEM;
        }
    }

    public interface SearchResultClickListener {
        void onCitySearchResultClick(CityState cityState);
    }
}
