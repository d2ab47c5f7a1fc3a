/*
 * Turns a tournament occurrence id, passed as a string extra, into the tournament details screen.
 * It falls back to DispatchActivity when the id is missing, can't be parsed, or doesn't resolve to
 * a tournament. The lookups run as a chain of callbacks: tournament, then its venue, then its
 * series when it has one. Each step hands what it already has to startTournamentActivity. A failed
 * venue or series lookup still opens the details screen with that part null, but a failed
 * tournament lookup does not. Every exit path calls finish(), and the loading logo animates while
 * the lookups run.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.util.Util;

public class TournamentRouterActivity extends Activity {

    private ImageView mLoadingLogo;
    /**
     * Loaded once in onCreate and reused by both startLoadingAnimation and stopLoadingAnimation.
     */
    private Animation mLoadingAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receiver);

        mLoadingLogo = findViewById(R.id.loading_logo);
        mLoadingAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_anim);

        // The id arrives as a string. "1234" parses to 1234. "12a" throws NumberFormatException,
        // which is logged, and id stays null. A value rejected by Util.isPresent is never parsed;
        // either way a null id routes to dispatch.
        String tournamentId = getIntent().getStringExtra("tournament_occurrence_id");
        Integer id = null;
        try{
            if(Util.isPresent(tournamentId)){
                id = Integer.valueOf(tournamentId);
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        if(id != null){
            launchTournament(id);
        }else{
            startDispatchActivity();
        }
    }

    private void launchTournament(int occurrence_id){
        startLoadingAnimation();
        TournamentsManager.getTournamentById(occurrence_id, new TournamentsManager.RequestListener<TournamentResponse>() {
            @Override
            public void onFinished(TournamentResponse tournamentResponse, int statusCode) {
                // A response that carries no tournament is treated the same as a request error.
                if(tournamentResponse.getTournament() != null){
                    Tournament tournament = tournamentResponse.getTournament();
                    VenuesManager.getVenueById(tournament.getVenueId(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse venueResponse, int statusCode) {
                            // The venue may be null here and is passed on as is;
                            // startTournamentActivity adds the venue extra only when it is
                            // non-null.
                            Venue venue = venueResponse.getVenue();
                            // A tournament without a series id skips the third request and opens
                            // the details screen straight away.
                            if(tournament.getSeriesId() != null){
                                SeriesManager.getSeriesById(tournament.getSeriesId(), new SeriesManager.RequestListener<SingleSeriesResponse>() {
                                    @Override
                                    public void onFinished(SingleSeriesResponse response) {
                                        startTournamentActivity(tournament, venue, response.getSeries());
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // A failed series lookup still opens the details screen,
                                        // just without a series.
                                        startTournamentActivity(tournament, venue, null);
                                    }
                                });
                            }else{
                                startTournamentActivity(tournament, venue, null);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed venue lookup skips the series lookup, even when the
                            // tournament has a series id.
                            startTournamentActivity(tournament, null, null);
                        }
                    });
                }else{
                    stopLoadingAnimation();
                    startDispatchActivity();
                }
            }

            @Override
            public void onError(String error) {
                stopLoadingAnimation();
                startDispatchActivity();
            }
        });
    }

    private void startTournamentActivity(Tournament tournament, Venue venue, Series series){
        stopLoadingAnimation();
        // The series is handed over through a static field rather than the intent, and the field
        // is written only when a series was found; a null series leaves it unchanged.
        if(series != null){
            TournamentDetailsBaseActivity.SERIES = series;
        }
        Intent intent = new Intent(this, TournamentDetailsWithVenueImageActivity.class);
        // The tournament and venue travel as Gson JSON strings under the keys "tournament" and
        // "venue", so the receiving activity must parse them back into the same classes.
        intent.putExtra("tournament", new Gson().toJson(tournament, Tournament.class));
        if(venue != null){
            intent.putExtra("venue", new Gson().toJson(venue, Venue.class));
        }
        startActivity(intent);
        finish();
    }

    /**
     * This is the target for every failure path; finish() removes the router so back does not
     * return to it.
     */
    private void startDispatchActivity(){
        Intent intent = new Intent(this, DispatchActivity.class);
        startActivity(intent);
        finish();
    }

    private void startLoadingAnimation(){
        mLoadingLogo.setVisibility(View.VISIBLE);
        mLoadingLogo.startAnimation(mLoadingAnim);
    }

    private void stopLoadingAnimation(){
        mLoadingLogo.setVisibility(View.GONE);
        // Hiding the view alone would not stop the animation; clearAnimation cancels it.
        mLoadingLogo.clearAnimation();
    }

}
