/*
 * Backs an autocomplete dropdown whose items may be CityState objects, shown by name, or
 * AreaAutoComplete objects, shown by label. Typing runs the filter, which does a case-insensitive
 * prefix match over the source list and replaces the adapter's own items with the matches. The
 * filter searches mCityStatesOrAreas, while getView reads the adapter's items that publishResults
 * rebuilds, so setCityStates changes what is searched, not what is currently shown.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.AreaAutoComplete;
import com.braridor.pokeratlasmobile.objects.CityState;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

public class CityStateOrAreaAdapter extends ArrayAdapter<Object> {
    private final Context mContext;
    /**
     * Source list searched by the filter; items of any other type are shown blank and never match.
     */
    private List<Object> mCityStatesOrAreas = new ArrayList<>();
    private CityStateOrAreaFilter mFilter;

    public CityStateOrAreaAdapter(Context context,int textViewResourceId, List<Object> cityStatesOrAreas) {
        super(context, textViewResourceId, cityStatesOrAreas);
        mCityStatesOrAreas = cityStatesOrAreas;
        mContext = context;
    }

    /**
     * Only replaces the list searched by the filter; the visible items change on the next filter
     * pass.
     */
    public void setCityStates(List<Object> cityStatesOrAreas) {
        mCityStatesOrAreas = cityStatesOrAreas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View row = convertView;
        if(row == null) {
            row = View.inflate(mContext, R.layout.spinner_dropdown_item, null);

        }

        // getItem reads the adapter's own item list, which publishResults rebuilds after each
        // filter pass.
        Object cityStateOrArea = this.getItem(position);
        String text = "";

        if (cityStateOrArea instanceof CityState) {
            text = ((CityState) cityStateOrArea).getName();
        }
        else if (cityStateOrArea instanceof AreaAutoComplete){
            text = ((AreaAutoComplete) cityStateOrArea).getLabel();
        }

        RobotoTextView textView = row.findViewById(R.id.spinner_dropdown_item_textview);
        textView.setText(text);
        return row;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every filter request goes through one instance.
        if (mFilter == null) {
            mFilter = new CityStateOrAreaFilter();
        }
        return mFilter;
    }

    private class CityStateOrAreaFilter extends Filter {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            String str = "";
            if (resultValue instanceof CityState) {
                str = ((CityState) resultValue).getName();
            }
            else if (resultValue instanceof AreaAutoComplete){
                str = ((AreaAutoComplete) resultValue).getLabel();
            }
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null constraint gives a result with count 0, which empties the list; an empty
            // string matches every item, since any name starts with it.
            if (constraint != null) {
                ArrayList<Object> suggestions = new ArrayList<>();
                String constraintString = constraint.toString();
                for (Object cityOrArea : mCityStatesOrAreas) {
                    if (cityOrArea instanceof CityState) {
                        // Both sides are lower-cased, so "san" matches "San Jose" and "SAN
                        // ANTONIO" but not "Santa" in the middle of a name.
                        if (((CityState) cityOrArea).getName().toLowerCase().startsWith(constraintString.toLowerCase())) {
                            suggestions.add(cityOrArea);
                        }
                    }
                    else {
                        if (cityOrArea instanceof AreaAutoComplete) {
                            if (((AreaAutoComplete) cityOrArea).getLabel().toLowerCase().startsWith(constraintString.toLowerCase())) {
                                suggestions.add(cityOrArea);
                            }
                        }
                    }
                }
                results.values = suggestions;
                results.count = suggestions.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Clearing first makes each pass replace the shown items instead of appending to them.
            clear();
            if (filterResults != null && filterResults.count > 0) {
                // The cast holds because performFiltering only ever stores an ArrayList of the
                // matched source items.
                addAll((List<Object>) filterResults.values);
            }
            notifyDataSetChanged();
        }
    }
}
