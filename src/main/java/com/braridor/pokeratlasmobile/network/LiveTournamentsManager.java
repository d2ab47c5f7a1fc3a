/*
 * Fetches live tournament data from the live tournaments endpoint: chip counts for one tournament
 * page by page, and live tournament lists for several venues, one venue, or a tc id. Each method
 * sends one GET request, maps the JSON body with a Jackson mapper that ignores unknown fields, and
 * reports to a RequestListener. The tc id and single-venue lookups share
 * makeLiveTournamentsRequest, while getLiveTournaments repeats the same parsing inline.
 */
package com.braridor.pokeratlasmobile.network;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.response.LiveTournamentChipsResponse;
import com.braridor.pokeratlasmobile.object.response.LiveTournamentsResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;
import java.util.List;

public class LiveTournamentsManager {

    private static final BaseManager urls = new BaseManager("/api/live/tournaments");

    /**
     * Takes page before perPage, the reverse of ActivityManager.getActivities, so argument order
     * matters when calling both.
     */
    public static void getLiveTournamentChips(String tcId, int page, int perPage, @NonNull final RequestListener<LiveTournamentChipsResponse> listener) {
        // The tc id is a path segment followed by chip_counts; for example, tcId "abc", page 2 and
        // perPage 25 give <base>/abc/chip_counts with page=2 and per=25.
        String url = urls.apiUrl(tcId, "chip_counts").addParam("page", page).addParam("per", perPage).toString();

        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                // Unlike ActivityManager's paging listener, the page is not echoed back, so
                // callers that track pages must keep the number themselves.
                listener.onFinished(mapper.readValue(response.toString(), LiveTournamentChipsResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public static void getLiveTournaments(List<Integer> venueIds, @NonNull final RequestListener<LiveTournamentsResponse> listener) {
        // All venue ids go in one venue_ids parameter; how the list appears in the URL is up to
        // addParam.
        String url = urls.apiUrl().addParam("venue_ids", venueIds).toString();

        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                listener.onFinished(mapper.readValue(response.toString(), LiveTournamentsResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public static void getLiveTournamentsByTcId(String tcId, @NonNull final RequestListener<LiveTournamentsResponse> listener) {
        // Filters by tc_id as a query parameter, not as the path segment used for chip counts.
        makeLiveTournamentsRequest(urls.apiUrl().addParam("tc_id", tcId).toString(), listener);
    }

    public static void getLiveTournamentsByVenue(int id, @NonNull final RequestListener<LiveTournamentsResponse> listener) {
        makeLiveTournamentsRequest(urls.apiUrl().addParam("venue_id", id).toString(), listener);
    }

    private static void makeLiveTournamentsRequest(String url, @NonNull final RequestListener<LiveTournamentsResponse> listener) {
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                listener.onFinished(mapper.readValue(response.toString(), LiveTournamentsResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public interface RequestListener<T> {
        void onFinished(T data);
        /**
         * No-op unless overridden; distinct from the other managers' interfaces of the same name.
         */
        default void onError(String message){}
    }
}
