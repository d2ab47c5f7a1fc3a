/*
 * Fetches cash game data: one game by id, or live cash games for a list of venues or a single
 * venue. The by-id lookups, with either an Integer or a String id, both route through
 * getCashGameByUrl, which starts a GetCashGameTask. Its onPostExecute delivers a non-null result
 * directly and otherwise issues the network request, marked with removeFromCache(). The live
 * lookups send their request straight away. All parsing uses a Jackson mapper that ignores unknown
 * fields, and results and errors reach a RequestListener.
 */
package com.braridor.pokeratlasmobile.network;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.response.CashGameResponse;
import com.braridor.pokeratlasmobile.object.response.LiveCashGamesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

public class CashGamesManager {

    private static final BaseManager urls = new BaseManager("/api");

    /**
     * Request a specific Cash Game by Id
     *
     * @param cashGameId -- id of cash game
     * @param listener -- callback
     */
    public static void getCashGameById(Integer cashGameId, @NonNull final RequestListener<CashGameResponse> listener) {
        // The base path is /api, so each call adds its own segments; here the URL ends in
        // cash_games/<id>.
        getCashGameByUrl(urls.apiUrl("cash_games", cashGameId).toString(), listener);
    }

    /**
     * Request a specific Cash Game by Id
     *
     * @param cashGameId -- id of cash game
     * @param listener -- callback
     */
    public static void getCashGameById(String cashGameId, @NonNull final RequestListener<CashGameResponse> listener) {
        // Same path as the Integer overload, for ids already held as text.
        getCashGameByUrl(urls.apiUrl("cash_games", cashGameId).toString(), listener);
    }

    public static void getLiveCashGames(List<Integer> venueIds, @NonNull final RequestListener<LiveCashGamesResponse> listener) {
        // The whole venue list goes in one venue_ids parameter; how the list is written into the
        // URL is left to addParam.
        String url = urls.apiUrl("live", "cash_games").addParam("venue_ids", venueIds).toString();
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                listener.onFinished(mapper.readValue(response.toString(), LiveCashGamesResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public static void getLiveCashGamesByVenue(int venueId, @NonNull final RequestListener<LiveCashGamesResponse> listener) {
        // Same live path as getLiveCashGames, but with one venue in venue_id instead of a
        // venue_ids list; the parsing is identical.
        String url = urls.apiUrl("live", "cash_games").addParam("venue_id", venueId).toString();
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                listener.onFinished(mapper.readValue(response.toString(), LiveCashGamesResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    private static void getCashGameByUrl(String url, @NonNull final RequestListener<CashGameResponse> listener) {
        // Each call builds its own task, which holds that call's URL and listener.
        GetCashGameTask getCashGameTask = new GetCashGameTask(url, listener);
        getCashGameTask.execute();
    }

    private static class GetCashGameTask extends AsyncTaskCoroutine<Void, Void, CashGameResponse> {

        private final String url;
        private final RequestListener<CashGameResponse> requestListener;


        GetCashGameTask(String url, @NonNull final RequestListener<CashGameResponse> requestListener) {
            this.url = url;
            this.requestListener = requestListener;
        }

        @Override
        public void onPostExecute(CashGameResponse cache) {
            // A non-null result is handed over without any network request; null falls through to
            // fetching from the server.
            if (cache != null) {
                requestListener.onFinished(cache);
            } else {
                // Unlike the live lookups, this request calls removeFromCache() before
                // enqueue(false).
                new PAJsonRequest(Request.Method.GET, url, response -> {
                    try {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                        // If the body fails to map, control jumps to the catch below, so
                        // onFinished is never reached with a partial object.
                        CashGameResponse cashGameResponse = mapper.readValue(response.toString(), CashGameResponse.class);
                        requestListener.onFinished(cashGameResponse);
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (Response.ErrorListener) error -> {
                    requestListener.onError(error.getMessage());
                }).removeFromCache().enqueue(false);
            }
        }

        @Override
        public Object doInBackground(Void[] params, Continuation<? super CashGameResponse> continuation) {
            return null;
        }

    }

    public interface RequestListener<T> {
        void onFinished(T data);
        /**
         * No-op unless overridden; distinct from the same-named interfaces in the other managers.
         */
        default void onError(String message){}
    }
}
