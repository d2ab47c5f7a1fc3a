/*
 * Shows a paged list of table talk posts with their categories, a banner ad and a post button.
 * Once the view exists, it fetches the categories first. Whether that succeeds or fails, it then
 * asks for the first page of 20 posts, and it requests later pages when the adapter reports the
 * last item visible. The fragment stays registered for bus events while its view lives, and an
 * UpdateTableTalkList event rebuilds the adapter and restarts paging from page 1. A tap opens
 * TableTalkActivity with the post and the cached categories passed as JSON extras.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.TableTalkAdapter;
import com.braridor.pokeratlasmobile.bus.PABus;
import com.braridor.pokeratlasmobile.network.TableTalkManager;
import com.braridor.pokeratlasmobile.objects.TableTalk;
import com.braridor.pokeratlasmobile.objects.TableTalkCategory;
import com.braridor.pokeratlasmobile.objects.response.GetTableTalksResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity;
import com.braridor.pokeratlasmobile.ui.activity.TableTalkActivity;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.util.AdLauncher;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TableTalkFragment extends Fragment implements TableTalkAdapter.TableTalkAdapterListener, TableTalkManager.PagingRequestListener<GetTableTalksResponse> {

    private View mView;
    private RecyclerView mRecyclerView;
    private TableTalkAdapter mAdapter;
    private ProgressBar mProgressBar;

    private Context mContext;
    private FragmentActivity mActivity;

    /**
     * Set in onAttach only when the host is a PokerAtlasActivity that implements this interface;
     * otherwise it stays null and taps on the post button do nothing.
     */
    private TableTalkFragmentListener mListener;

    /**
     * Starts empty and is replaced only by a non-empty category response, so it is never null when
     * passed to the adapter or serialized; the list rebuild in updateTableTalkList reuses it.
     */
    private List<TableTalkCategory> mCategories = new ArrayList<>();
    private FirebaseAnalyticsHelper mAnalyticsHelper;

    public static TableTalkFragment newInstance() {
        return new TableTalkFragment();
    }

    public TableTalkFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_talk, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so bus events stop arriving once the
        // views they update are gone.
        PokerAtlasSingleton.unregisterForEvents(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PokerAtlasSingleton.registerForEvents(this);
        // mContext is already set here because onAttach runs before onViewCreated in the fragment
        // lifecycle.
        mAnalyticsHelper = new FirebaseAnalyticsHelper(mContext);
        mView = view;
        mProgressBar = view.findViewById(R.id.table_talk_progressBar);
        mAdapter = new TableTalkAdapter(mContext, this);
        mRecyclerView = view.findViewById(R.id.table_talk_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        setupBannerAd();
        // Starts the request chain: categories first, then the first page of posts from inside the
        // category callbacks.
        makeTableTalkCategoriesRequest();
        setupPostLayout();
        logScreenView();
    }


    private void setupBannerAd() {
        AdView adView = mView.findViewById(R.id.table_talk_banner_adView);
        View gradient = mView.findViewById(R.id.banner_dropshadow);
        AdUtil.setupBannerAd(adView, gradient);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A PokerAtlasActivity that does not implement the listener only logs the
        // ClassCastException, leaving mListener null; other hosts are not cast at all.
        if (context instanceof PokerAtlasActivity) {
            try {
                mListener = (TableTalkFragmentListener) context;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        mContext = context;
        mActivity = getActivity();
    }

    private void makeTableTalkCategoriesRequest() {
        mProgressBar.setVisibility(View.VISIBLE);
        TableTalkManager.getTableTalkCategories(new TableTalkManager.RequestListener<List<TableTalkCategory>>() {
            @Override
            public void onFinished(List<TableTalkCategory> completions) {
                // An empty or failed category load keeps the previous mCategories. The post
                // request runs in both callbacks, so the list still loads without categories.
                if (Util.isPresent(completions)) {
                    mCategories = completions;
                    mAdapter.addCategories(completions);
                }
                mProgressBar.setVisibility(View.GONE);
                makeTableTalkRequest();
            }

            @Override
            public void onError(String errorMessage) {
                mProgressBar.setVisibility(View.GONE);
                makeTableTalkRequest();
            }
        });
    }

    /**
     * The next page to request, starting at 1. It advances only after a page returns posts, so a
     * failed or empty page is requested again on the next scroll to the end.
     */
    protected int mPageNumber = 1;
    /**
     * True while a page request is in flight; it stops onLastItemVisible from starting a second
     * request for the same page.
     */
    private boolean mPageRequestPending = false;
    private void makeTableTalkRequest() {
        mPageRequestPending = true;
        mProgressBar.setVisibility(View.VISIBLE);
        // Pages hold 20 posts, and this fragment receives the result through onFinished or
        // onError.
        TableTalkManager.getAllTableTalks(20, mPageNumber, this);
    }

    private void setupPostLayout() {
        FrameLayout container = mView.findViewById(R.id.table_talk_post_container);
        container.setOnClickListener( (v) -> {
            if (mListener != null) {
                mListener.onPostTableTalkClick();
            }
        });
    }

    @Override
    public void onTableTalkClick(TableTalk tableTalk) {
        if (tableTalk == null) return;
        Intent intent = new Intent(mContext ,TableTalkActivity.class );
        intent.putExtra("tableTalk", new Gson().toJson(tableTalk,TableTalk.class));
        // Categories are attached only when some were loaded, so the detail screen may get no
        // "categories" extra. The TypeToken keeps the generic list type for Gson.
        if (Util.isPresent(mCategories)) {
            Type listType = new TypeToken<List<TableTalkCategory>>(){}.getType();
            String categoryString = new Gson().toJson(mCategories, listType);
            intent.putExtra("categories", categoryString);
        }
        startActivity(intent);
    }

    @Override
    public void onLastItemVisible(int position) {
        if (mPageRequestPending) return;
        makeTableTalkRequest();
    }

    @Override
    public void onAdClick(String url) {
        AdLauncher.handleAdClick(url, getActivity());
    }


    @Override
    public void onFinished(GetTableTalksResponse response, int page) {
        mPageRequestPending = false;
        mProgressBar.setVisibility(View.GONE);
        if (response != null && Util.isPresent(response.getTableTalks())) {
            // The second argument is the page number before it advances, times 20: it is 20 after
            // page 1 and 40 after page 2.
            mAdapter.addTableTalks(response.getTableTalks(), mPageNumber * 20);
            mPageNumber++;
        }

    }

    @Override
    public void onError(String errorMessage) {
        // Clearing the flag lets the next last-item signal retry the same page, because
        // mPageNumber was not advanced.
        mPageRequestPending = false;
        mProgressBar.setVisibility(View.GONE);
    }

    @Subscribe
    public void updateTableTalkList(PABus.UpdateTableTalkList event) {
        // waits briefly for the fragment to be attached before reloading the list
        try {
            // Polls on a background thread up to 6 times at 250 ms each, so it gives up after
            // about 1.5 seconds if getActivity() stays null. An interrupted sleep is logged and
            // still counts toward the 6.
            Thread sleeper = new Thread( () -> {
                int ct = 0;
                while (getActivity() == null && ct < 6) {
                    ct++;
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (getActivity() == null) return ;

                // Views and the adapter are touched only on the UI thread. The new adapter drops
                // the old posts, the cached categories are added back, and paging restarts at page
                // 1.
                getActivity().runOnUiThread(()-> {
                    mAdapter = new TableTalkAdapter(getActivity(), this);
                    mAdapter.addCategories(mCategories);
                    mPageNumber = 1;
                    mRecyclerView.setAdapter(mAdapter);
                    makeTableTalkRequest();
                });
            });
            sleeper.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logScreenView() {
        FirebaseAnalyticsHelper.logScreenView(mActivity, "TableTalk-Home");
    }

    public interface TableTalkFragmentListener {
        void onPostTableTalkClick();
    }

}
