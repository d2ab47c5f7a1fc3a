/*
 * Takes a shared or deep-linked URI from the launching intent and opens the matching screen of the
 * app. onCreate drops a leading two-character segment, maps the first remaining segment to a
 * WebPath and calls one launcher per type. Most launchers check that the path holds an id, show
 * the spinning logo, fetch the object through a network manager (sometimes chaining venue, series
 * or category requests), pass the result on as Gson JSON extras or static fields, start the detail
 * screen and finish. Most missing data and errors fall back to DispatchActivity.
 * isRecognizableLink applies the same canonicalization as a static check before a link is routed
 * here.
 */
package com.braridor.pokeratlasmobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.network.CashGamesManager;
import com.braridor.pokeratlasmobile.network.SeriesManager;
import com.braridor.pokeratlasmobile.network.TableTalkManager;
import com.braridor.pokeratlasmobile.network.TournamentsManager;
import com.braridor.pokeratlasmobile.network.UserManager;
import com.braridor.pokeratlasmobile.network.VenuesManager;
import com.braridor.pokeratlasmobile.objects.CashGame;
import com.braridor.pokeratlasmobile.objects.Series;
import com.braridor.pokeratlasmobile.objects.TableTalk;
import com.braridor.pokeratlasmobile.objects.TableTalkCategory;
import com.braridor.pokeratlasmobile.objects.Tournament;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.enums.WebPath;
import com.braridor.pokeratlasmobile.objects.response.CashGameResponse;
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse;
import com.braridor.pokeratlasmobile.object.response.TableTalkResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareReceiverActivity extends Activity {
    /**
     * Set once in onCreate from the intent data; launchTournament later reads its "topid" query
     * parameter and launchUserAction sends its full string.
     */
    private Uri deepLinkUri;
    /**
     * Canonicalized segments: index 0 picks the launcher and index 1 (index 2 for table talk)
     * holds the id. It is read inside async callbacks, so it must be set before any launcher runs.
     */
    private List<String> deepLinkPath;
    /**
     * Shown and animated only while a network request is pending; hidden again before any screen
     * change that follows a request.
     */
    private ImageView loadingLogo;
    private Animation loadingAnim;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or loadingLogo would be null and the first
        // startLoadingAnimation would throw.
        setContentView(R.layout.activity_share_receiver);

        this.loadingLogo = this.findViewById(R.id.loading_logo);
        this.loadingAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.loading_anim);
        // A null URI means there is no link to route, so the generic entry screen opens instead.
        this.deepLinkUri = this.getIntent().getData();
        if (this.deepLinkUri == null) {
            startDispatchActivity();
            return;
        }

        this.deepLinkPath = canonicalized(this.deepLinkUri.getPathSegments());
        // we skip the country in the canonicalized version, so it's ok
        // to look at the paths without asking for country.
        if (this.deepLinkPath == null || this.deepLinkPath.isEmpty()) {
            startDispatchActivity();
            return;
        }

        // WebPath.find returns null for a first segment it does not know, and that case also goes
        // to the entry screen.
        final WebPath path = WebPath.find(this.deepLinkPath.get(0));
        if (path == null) {
            startDispatchActivity();
            return;
        }

        switch (path) {
            case CASH_GAME:
                launchCashGame();
                break;
            case PREFS:
                launchSettings();
                break;
            case SERIES:
                launchSeries();
                break;
            case TABLE_TALK:
                launchTableTalk();
                break;
            case VENUE:
                launchVenue();
                break;
            case TOURNAMENT:
                launchTournament();
                break;
            case USERS:
                launchUserAction();
                break;
            // WebPath values that have no case here go back instead of to DispatchActivity; on a
            // plain Activity the default back action finishes it.
            default:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Returns a canonicalized path representation, removing the first segment if it happens to be just a country. We
     * assume that countries are represented as two-letter codes and that 'go' is part of a share link.
     */
    private static List<String> canonicalized(final List<String> incoming) {
        // Null or empty input is returned unchanged; both callers test for null and empty
        // afterwards.
        if (incoming == null || incoming.isEmpty()) {
            return incoming;
        }

        // Any two-character first segment except "go" is dropped. For example
        // ["us","poker-room","42"] becomes ["poker-room","42"], while ["go","x"] and ["usa","x"]
        // are left as they are.
        if (incoming.get(0).length() == 2 && !incoming.get(0).equals("go")) {
            // subList returns a view over the incoming list that skips index 0; indexes used later
            // count from the segment after the dropped one.
            return incoming.subList(1, incoming.size());
        }

        return incoming;
    }

    /**
     * Launch the venue detail page.
     */
    private void launchVenue() {
        // The venue id sits at index 1, so a bare ["poker-room"] has nothing to load.
        if (this.deepLinkPath.size() <= 1) {
            startDispatchActivity();
            return;
        }

        startLoadingAnimation();

        final String venueId = this.deepLinkPath.get(1);
        VenuesManager.getVenueById(venueId, true, new VenuesManager.RequestListener<VenueResponse>() {
            @Override
            public void onFinished(VenueResponse response, int responseCode) {
                // The animation stops first so that neither branch leaves the logo spinning.
                stopLoadingAnimation();
                // A non-null response is assumed here; only the venue inside it is tested.
                if (response.getVenue() != null) {
                    final Intent intent = new Intent(ShareReceiverActivity.this, PokerRoomActivity.class);
                    // PokerRoomActivity receives the venue as JSON under "venue".
                    intent.putExtra("venue", new Gson().toJson(response.getVenue(), Venue.class));
                    // An optional third segment picks the first tab by substring:
                    // ["poker-room","42","cash-games"] gives defaultTab "Cash", any segment
                    // containing "tournaments" gives "Tourneys", and anything else leaves the
                    // extra unset.
                    if (deepLinkPath.size() > 2) {
                        final String tab = deepLinkPath.get(2);
                        if (tab.contains("cash-games")) {
                            intent.putExtra("defaultTab", "Cash");
                        } else if (tab.contains("tournaments")) {
                            intent.putExtra("defaultTab", "Tourneys");
                        }
                    }
                    startActivity(intent);
                    // Finishing removes this routing screen, so going back from the detail page
                    // does not land on it.
                    finish();
                } else {
                    startDispatchActivity();
                }
            }

            @Override
            public void onError(final String errorMessage) {
                stopLoadingAnimation();
                startDispatchActivity();
            }
        });
    }

    /**
     * Launch the series detail page.
     */
    private void launchSeries() {
        if (this.deepLinkPath.size() <= 1) {
            startDispatchActivity();
            return;
        }
        startLoadingAnimation();
        SeriesManager.getSeriesById(this.deepLinkPath.get(1), new SeriesManager.RequestListener<SingleSeriesResponse>() {

            @Override
            public void onFinished(final SingleSeriesResponse response) {
                if (response.getSeries() != null) {
                    stopLoadingAnimation();
                    if (response.getSeries() != null) {
                        // The series is handed over through a static field rather than an extra,
                        // so it must be assigned before startActivity.
                        SeriesDetailsActivity.SERIES = response.getSeries();
                        final Intent intent = new Intent(ShareReceiverActivity.this, SeriesDetailsActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        startDispatchActivity();
                    }
                }else{
                    stopLoadingAnimation();
                    startDispatchActivity();
                }
            }

            @Override
            public void onError(final String errorMessage) {
                stopLoadingAnimation();
                startDispatchActivity();
            }

        });
    }

    /**
     * Launch the tournament detail page. Requires the "topid" query parameter.
     */
    private void launchTournament() {
        // A tournament link needs both an id at index 1 and a present "topid" value, e.g.
        // .../poker-tournament/123?topid=9; both are passed to getTournamentByPermId.
        final String seriesId = this.deepLinkUri.getQueryParameter("topid");
        if (this.deepLinkPath.size() <= 1 || !Util.isPresent(seriesId)) {
            startDispatchActivity();
            return;
        }

        startLoadingAnimation();

        final String courseId = this.deepLinkPath.get(1);
        // Requests chain tournament, then venue, then series. Only a failure of the first request
        // aborts; the later ones only leave out the venue or series.
        TournamentsManager.getTournamentByPermId(courseId, seriesId, new TournamentsManager.RequestListener<TournamentResponse>() {
            @Override
            public void onFinished(TournamentResponse response, int responseCode) {
                final Tournament tournament = response.getTournament();
                if (tournament != null) {
                    // Tournament found, get the venue

                    VenuesManager.getVenueById(tournament.getVenueId().intValue(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse response, int responseCode) {
                            // The venue may be null here; startTournamentActivity then omits the
                            // "venue" extra.
                            final Venue venue = response.getVenue();

                            // The series is fetched only when the tournament carries a series id,
                            // and a failed series request still opens the tournament with no
                            // series.
                            if (tournament.getSeriesId() != null) {
                                SeriesManager.getSeriesById(tournament.getSeriesId().intValue(), new SeriesManager.RequestListener<SingleSeriesResponse>() {
                                    @Override
                                    public void onFinished(SingleSeriesResponse response) {
                                        startTournamentActivity(tournament, venue, response.getSeries());
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        startTournamentActivity(tournament, venue, null);
                                    }
                                });
                            } else {
                                startTournamentActivity(tournament, venue, null);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // If the venue request fails, the tournament opens with neither venue
                            // nor series; the series request is skipped.
                            startTournamentActivity(tournament, null, null);
                        }
                    });

                } else {
                    // No tournament in the response means there is nothing to show, so the entry
                    // screen opens.
                    stopLoadingAnimation();
                    startDispatchActivity();
                }
            }

            @Override
            public void onError(String errorMessage) {
                stopLoadingAnimation();
                startDispatchActivity();
            }
        });
    }

    /**
     * Final step of the tournament chain, called from nested callbacks, which is why it stops the
     * animation itself. The series goes into a static field only when it is non-null, so a null
     * series leaves whatever value the field already held. The venue extra is added only when a
     * venue exists.
     */
    private void startTournamentActivity(final Tournament tournament, final Venue venue, final Series series) {

        stopLoadingAnimation();

        if (series != null) {
            TournamentDetailsBaseActivity.SERIES = series;
        }

        final Intent intent = new Intent(this, TournamentDetailsWithVenueImageActivity.class);
        intent.putExtra("tournament", new Gson().toJson(tournament, Tournament.class));

        if (venue != null) {
            intent.putExtra("venue", new Gson().toJson(venue, Venue.class));
        }

        startActivity(intent);
        finish();
    }

    /**
     * Launch the cash game detail page.
     */
    private void launchCashGame() {
        // The cash game id is read from index 1, so a path with a single segment goes to the entry
        // screen.
        if (this.deepLinkPath.size() <= 1) {
            startDispatchActivity();
            return;
        }

        startLoadingAnimation();

        final String cashGameId = this.deepLinkPath.get(1);
        CashGamesManager.getCashGameById(cashGameId, new CashGamesManager.RequestListener<CashGameResponse>() {
            @Override
            public void onFinished(final CashGameResponse response) {
                if (response.getCashGame() != null) {
                    final CashGame cashGame = response.getCashGame();
                    // A cash game screen needs its venue, so a second request is chained using the
                    // game's venue id. Unlike tournaments, any venue failure abandons the link.
                    VenuesManager.getVenueById(cashGame.getVenueId().intValue(), true, new VenuesManager.RequestListener<VenueResponse>() {
                        @Override
                        public void onFinished(VenueResponse response, int responseCode) {
                            stopLoadingAnimation();

                            if (response.getVenue() != null) {
                                // Both objects are passed as JSON extras, "cashGame" and "venue".
                                final Intent intent = new Intent(ShareReceiverActivity.this, OfferedCashGameDetailsActivity.class);
                                intent.putExtra("cashGame", new Gson().toJson(cashGame, CashGame.class));
                                intent.putExtra("venue", new Gson().toJson(response.getVenue(), Venue.class));
                                startActivity(intent);
                                finish();
                            } else {
                                startDispatchActivity();
                            }
                        }

                        // Unable to retrieve venue of linked cash game, the most effective action at this moment is to bail out.
                        @Override
                        public void onError(String errorMessage) {
                            stopLoadingAnimation();
                            startDispatchActivity();
                        }
                    });
                } else {
                    stopLoadingAnimation();
                    startDispatchActivity();
                }
            }

            @Override
            public void onError(String errorMessage) {
                stopLoadingAnimation();
                startDispatchActivity();
            }
        });
    }

    /**
     * Handles only paths of exactly three segments ending in "activate", e.g.
     * ["users","abc","activate"]. The whole link is sent to activateAccount, and success and error
     * both lead to the same sign-in dialog. When the device is offline, a toast appears and this
     * activity stays open without finishing.
     */
    private void launchUserAction() {
        if (this.deepLinkPath.size() == 3 && this.deepLinkPath.get(2).equals("activate")) {
            if(Util.isDeviceOnline(this.getApplicationContext())) {
                // The complete URI string, including host and query, is sent rather than only the
                // path segments.
                final String url = this.deepLinkUri.toString();

                startLoadingAnimation();
                UserManager.activateAccount(url, new UserManager.RequestListener<String>() {
                    @Override
                    public void onFinished(String token) {
                        stopLoadingAnimation();
                        startSigninActivity();
                    }

                    @Override
                    public void onError(String message, String key) {
                        stopLoadingAnimation();
                        startSigninActivity();
                    }
                });
            }else{
                Toast.makeText(this, getString(R.string.check_connection_and_try_again), Toast.LENGTH_LONG).show();
            }
        } else {
            startDispatchActivity();
        }
    }

    /**
     * Launch the settings page 
     */
    private void launchSettings() {
        // Settings needs no id and no request, so it opens straight away.
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }

    /**
     * Launch the table talk detail page.
     */
    private void launchTableTalk() {
        // The id is at index 2, so at least three segments are needed; ["table-talk", x, "77"]
        // loads "77".
        if (this.deepLinkPath.size() <= 2) {
            startDispatchActivity();
            return;
        }

        startLoadingAnimation();

        final String tableTalkId = this.deepLinkPath.get(2);
        TableTalkManager.getTableTalkById(tableTalkId, true, new TableTalkManager.RequestListener<TableTalkResponse>() {
            @Override
            public void onFinished(TableTalkResponse response) {
                if (response.getTableTalk() != null) {
                    final TableTalk tableTalk = response.getTableTalk();
                    // Categories are fetched only after the post exists. An empty result or an
                    // error both fall back to an empty list, so the post always opens.
                    TableTalkManager.getTableTalkCategories(new TableTalkManager.RequestListener<List<TableTalkCategory>>() {
                        @Override
                        public void onFinished(List<TableTalkCategory> categories) {
                            if (Util.isPresent(categories)) {
                                startTableTalkActivity(tableTalk, categories);
                            } else {
                                // This is in case if categories are not successfully retrieved from the server, this is for graceful fallback.
                                startTableTalkActivity(tableTalk, new ArrayList<TableTalkCategory>());
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // This is for graceful fallback.
                            startTableTalkActivity(tableTalk, new ArrayList<TableTalkCategory>());
                        }
                    });
                } else {
                    stopLoadingAnimation();
                    startDispatchActivity();
                }
            }

            @Override
            public void onError(String errorMessage) {
                stopLoadingAnimation();
                startDispatchActivity();
            }
        });
    }

    /**
     * Opens TableTalkActivity with the post as JSON. A "categories" extra is added only for a
     * non-empty list, so the fallback empty list reaches the screen as a missing extra. The
     * TypeToken supplies the generic List<TableTalkCategory> type, which a class literal cannot
     * express for Gson.
     */
    private void startTableTalkActivity(final TableTalk tableTalk, final List<TableTalkCategory> categories) {
        stopLoadingAnimation();

        final Intent intent = new Intent(this, TableTalkActivity.class);
        intent.putExtra("tableTalk", new Gson().toJson(tableTalk, TableTalk.class));
        if (Util.isPresent(categories)) {
            intent.putExtra("categories", new Gson().toJson(categories, new TypeToken<List<TableTalkCategory>>() {
            }.getType()));
        }
        startActivity(intent);
        finish();
    }

    /**
     * Starting signin activity
     */
    private void startSigninActivity() {
        // Logs the screen view, then shows a dialog that the user must confirm before sign-in
        // opens.
        FirebaseAnalyticsHelper.logScreenView(this ,getString(R.string.email_verification_page));
        AlertDialog.Builder dialog = new AlertDialog.Builder(ShareReceiverActivity.this)
        .setPositiveButton(getString(R.string.dialog_ok), (dialog1, which) -> {
            Intent intent = new Intent(ShareReceiverActivity.this, SignInActivity.class);
            // NEW_TASK with CLEAR_TOP starts SignInActivity afresh and clears activities above an
            // existing instance of it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            dialog1.dismiss();
            finish();
        });
        // The dialog cannot be cancelled, so the OK button is the only way out, and OK also
        // finishes this activity.
        dialog.setCancelable(false)
            .setTitle(getString(R.string.welcome_to_pokeratlas))
            .setMessage(getString(R.string.account_activate));
        dialog.create().show();
    }

    /**
     * Starting dispatch activity
     */
    private void startDispatchActivity() {
        // The common fallback for unusable links and failed requests; this activity finishes so it
        // does not stay in the back stack.
        final Intent intent = new Intent(this, DispatchActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Start the loading animation.
     */
    private void startLoadingAnimation() {
        // The logo is visible only while loading; stopLoadingAnimation hides it with GONE.
        this.loadingLogo.setVisibility(View.VISIBLE);
        this.loadingLogo.startAnimation(this.loadingAnim);
    }

    /**
     * End the loading animation.
     */
    private void stopLoadingAnimation() {
        this.loadingLogo.setVisibility(View.GONE);
        // clearAnimation stops the running animation so it does not keep going on the hidden view.
        this.loadingLogo.clearAnimation();
    }

    /**
     * Checks whether a URL would be handled here: the host must be the configured host or web host,
     * and the first canonicalized segment must be one of the literal names below.
     */
    public static boolean isRecognizableLink(String textUrl) {
        Uri uri = Uri.parse(textUrl);
        // The authority must equal either the app host or the web host; Uri.getAuthority includes
        // any port, so a host with a port does not match.
        if (!PokerAtlasSingleton.getInstance().getPokerAtlasHost().equals(uri.getAuthority())
            && !PokerAtlasSingleton.getInstance().getPokerAtlasWebHost().equals(uri.getAuthority())) return false;

        // The same canonicalization as onCreate applies, so ["us","poker-room"] is recognized as
        // "poker-room".
        List<String> paths = canonicalized(uri.getPathSegments());
        if (paths == null || paths.isEmpty()) return false;

        String startPath = paths.get(0);
        // These literal names are checked on their own, without WebPath.find. "users" is accepted
        // with any further segments, although launchUserAction acts only on the three-segment
        // activate form.
        return "poker-cash-game".equals(startPath) ||
            "poker-room".equals(startPath) ||
            "poker-tournament".equals(startPath) ||
            "poker-tournament-series".equals(startPath) ||
            "prefs".equals(startPath) ||
            "table-talk".equals(startPath) ||
        "users".equals(startPath);
    }
}
