/*
 * Runs a site search for a query string and hands the parsed PASearchResponse to a listener.
 * search builds the URL and starts a SearchTask. Its onPostExecute delivers a non-null result
 * directly and otherwise sends a GET request marked with removeFromCache(), mapping the body with
 * a Jackson mapper that ignores unknown fields.
 */
package com.braridor.pokeratlasmobile.network;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.response.PASearchResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;

import kotlin.coroutines.Continuation;

public class PASearchManager {

    private static final BaseManager urls = new BaseManager("/api/search");

    public static void search(String query, @NonNull final RequestListener<PASearchResponse> listener) {
        // The query is sent in the search parameter of /api/search.
        String url = urls.apiUrl().addParam("search", query).toString();

        SearchTask searchTask = new SearchTask(url, listener);
        searchTask.execute();
    }

    private static class SearchTask extends AsyncTaskCoroutine<Void, Void, PASearchResponse> {

        private final String url;
        private final RequestListener<PASearchResponse> requestListener;


        SearchTask(String url, @NonNull final RequestListener<PASearchResponse> requestListener) {
            this.url = url;
            this.requestListener = requestListener;
        }

        @Override
        public void onPostExecute(PASearchResponse result) {
            // A non-null result skips the network entirely; null falls through to the server
            // request.
            if (result != null) {
                requestListener.onFinished(result);
            } else {
                new PAJsonRequest(Request.Method.GET, url, response -> {
                    try {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                        // If mapping fails, the catch reports the localized json_error text and
                        // onFinished is not called.
                        requestListener.onFinished(mapper.readValue(response.toString(), PASearchResponse.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (Response.ErrorListener) error -> {
                    // Transport failures pass the request error's own message through.
                    requestListener.onError(error.getMessage());
                }).removeFromCache().enqueue(false);
            }
        }

        @Override
        public Object doInBackground(Void[] params, Continuation<? super PASearchResponse> continuation) {
            return null;
        }

    }

    public interface RequestListener<T> {
        void onFinished(T data);
        /**
         * No-op unless overridden; separate from the same-named interfaces in the other managers.
         */
        default void onError(String message){}
    }
}
