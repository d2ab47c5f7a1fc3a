/*
 * Shows the user's purchase history as a paged list of 20 items per page. onCreate sets up the
 * toolbar, banner ad and list, then requests the first page. When the adapter reports the last
 * item visible, the next page is requested unless one is already pending. This activity is the
 * listener for results, and each non-empty page is appended while the page counter advances.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.adapter.PurchaseHistoryAdapter;
import com.braridor.pokeratlasmobile.network.PromotionsManager;
import com.braridor.pokeratlasmobile.object.response.PurchaseHistoryResponse;
import com.braridor.pokeratlasmobile.ui.util.AdUtil;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

public class PurchaseHistoryActivity extends AppCompatActivity implements PurchaseHistoryAdapter.Listener, PromotionsManager.PagingRequestListener<PurchaseHistoryResponse> {

    private PurchaseHistoryAdapter mAdapter;
    private ProgressBar mProgressBar;
    /**
     * Page to request next, starting at 1; it only advances after a page that has purchases.
     */
    private int mPageNumber = 1;
    /**
     * Blocks a second request while one is in flight, since the adapter can report the last item
     * more than once.
     */
    private boolean mPageRequestPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);

        mProgressBar = findViewById(R.id.purchase_history_progressBar);

        setupToolbar();
        setupBannerAd();
        setupRecyclerView();
        makePurchasesRequest();
        logScreenView();
    }

    private void logScreenView() {
        FirebaseAnalyticsHelper.logScreenView(this, "PurchaseHistory");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.purchase_history_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupBannerAd() {
        AdUtil.setupBannerAd((AdView) findViewById(R.id.purchase_history_banner_adView), findViewById(R.id.banner_dropshadow));
    }

    private void setupRecyclerView() {
        mAdapter = new PurchaseHistoryAdapter(this, this);
        RecyclerView recyclerView = findViewById(R.id.purchase_history_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    private void makePurchasesRequest() {
        mPageRequestPending = true;
        mProgressBar.setVisibility(View.VISIBLE);
        // 20 items per page, which matches the multiplier used in onFinished.
        PromotionsManager.getPurchaseHistory(20, mPageNumber, this);
    }

    @Override
    public void onFinished(PurchaseHistoryResponse data, int page) {
        mPageRequestPending = false;
        mProgressBar.setVisibility(View.GONE);
        // An empty or null page leaves the counter as it is, so reaching the end again asks for
        // the same page.
        if (data != null && Util.isPresent(data.getPurchases())) {
            // Passes the page number times 20 to the adapter, for example 40 for page 2; the
            // counter then moves on to 3.
            mAdapter.addPurchases(data.getPurchases(), mPageNumber * 20);
            mPageNumber += 1;
        }
    }

    @Override
    public void onError(String message) {
        // Clearing the flag lets the next end-of-list event retry the same page.
        mPageRequestPending = false;
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLastItemVisible(int totalItemCount) {
        if (mPageRequestPending) return;
        makePurchasesRequest();
    }
}
