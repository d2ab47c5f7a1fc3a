/*
 * Shows a country's areas in a sectioned RecyclerView and passes the area the user taps up to the
 * host activity. The country arrives as a JSON string in the fragment arguments, written by
 * newInstance and decoded in onViewCreated. onViewCreated also restores the header display mode
 * and the fixed-margins flag from saved state, or from resource defaults, and hands both to the
 * adapter. Clicks go from the adapter to this fragment, then on to the listener captured in
 * onAttach.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.AreaListAdapter;
import com.braridor.pokeratlasmobile.objects.Area;
import com.braridor.pokeratlasmobile.object.Country;
import com.braridor.pokeratlasmobile.ui.activity.AreaSelectionActivity;
import com.tonicartos.superslim.LayoutManager;

public class AreaSelectionListFragment extends Fragment implements AreaListAdapter.AreaListListener
{
    /**
     * Bundle keys for the two layout settings, written in onSaveInstanceState and read back in
     * onViewCreated after recreation.
     */
    private static final String KEY_HEADER_POSITIONING = "key_header_mode";
    private static final String KEY_MARGINS_FIXED = "key_margins_fixed";

    private AreaListViewHolder mViews;
    private AreaListAdapter mAdapter;
    /**
     * Stays null when the arguments carry an empty string, and is passed to the adapter as is.
     */
    private Country mCountry;

    private int mHeaderDisplay;
    private boolean mAreMarginsFixed;

    private AreaSelectionListFragmentListener mListener;

    public interface AreaSelectionListFragmentListener
    {
        void onAreaClicked(Area area);
    }

    public static AreaSelectionListFragment newInstance(Country country)
    {
        // Turns the Country into a plain string so it fits in the argument Bundle; onViewCreated
        // decodes it with the same class.
        String areasString = new Gson().toJson(country, Country.class);

        AreaSelectionListFragment fragment = new AreaSelectionListFragment();

        Bundle args = new Bundle();
        args.putString("areasJson", areasString);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_area_selection_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The empty default means a missing key leaves mCountry null rather than failing to parse.
        String areasJson = getArguments().getString("areasJson", "");
        if(!areasJson.isEmpty())
        {
            mCountry = new Gson().fromJson(areasJson, Country.class);
        }

        // Saved values take priority over the resource defaults, and the defaults inside getInt
        // and getBoolean cover a saved Bundle that lacks either key.
        if(savedInstanceState != null)
        {
            mHeaderDisplay = savedInstanceState.getInt(KEY_HEADER_POSITIONING,
                    getResources().getInteger(R.integer.default_header_display));
            mAreMarginsFixed = savedInstanceState.getBoolean(KEY_MARGINS_FIXED,
                    getResources().getBoolean(R.bool.default_margins_fixed));
        }
        else
        {
            mHeaderDisplay = getResources().getInteger(R.integer.default_header_display);
            mAreMarginsFixed = getResources().getBoolean(R.bool.default_margins_fixed);
        }

        mViews = new AreaListViewHolder(view);

        // The SuperSLim LayoutManager is set before the adapter, and the adapter receives the
        // header mode both in its constructor and through setHeaderDisplay.
        mViews.initViews(new LayoutManager(getActivity()));
        mAdapter = new AreaListAdapter(getActivity(), mHeaderDisplay, mCountry, this);

        mAdapter.setMarginsFixed(mAreMarginsFixed);
        mAdapter.setHeaderDisplay(mHeaderDisplay);

        mViews.setAdapter(mAdapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Only the two layout settings are saved, because the country is rebuilt from the
        // arguments on every onViewCreated.
        outState.putInt(KEY_HEADER_POSITIONING, mHeaderDisplay);
        outState.putBoolean(KEY_MARGINS_FIXED, mAreMarginsFixed);
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // The listener is set only when the host is an AreaSelectionActivity; if the cast fails,
        // the stack trace is printed, mListener stays null, and later clicks are dropped.
        if (context instanceof AreaSelectionActivity)
        {
            try
            {
                mListener = (AreaSelectionListFragmentListener) context;
            }
            catch (ClassCastException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAreaClicked(Area area) {
        // Null areas and a missing host listener are ignored, so a tap never throws here.
        if (area != null && mListener != null) {
            mListener.onAreaClicked(area);
        }
    }

    /**
     * Holds the RecyclerView, found once in the inflated layout, so that setup calls go through
     * one reference.
     */
    private static class AreaListViewHolder
    {
        private final RecyclerView mRecyclerView;

        public AreaListViewHolder(View itemView)
        {
            mRecyclerView = itemView.findViewById(R.id.area_selection_list_recycler_view);
        }

        public void initViews(LayoutManager layoutManager)
        {
            mRecyclerView.setLayoutManager(layoutManager);
        }

        public void setAdapter(RecyclerView.Adapter<?> sectionedAdapter)
        {
            mRecyclerView.setAdapter(sectionedAdapter);
        }
    }
}
