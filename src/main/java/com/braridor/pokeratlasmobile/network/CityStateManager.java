/*
 * Fetches city/state autocomplete suggestions for a search term. getCityStateTerm builds the URL
 * and starts a GetCityStatesTask. Its onPostExecute passes the result on when Util.isPresent
 * accepts it; otherwise it requests the JSON array from the server with removeFromCache() and maps
 * each element to a CityState. Errors of either kind reach the listener's onError.
 */
package com.braridor.pokeratlasmobile.network;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.CityState;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public class CityStateManager {

    private static final BaseManager urls = new BaseManager("/api/cities/autocomplete_city_state");

    public static void getCityStateTerm(String term, @NonNull final RequestListener<List<CityState>> listener) {
        // The term is the only parameter; the whole path is fixed in urls.
        String url = urls.apiUrl().addParam("term", term).toString();

        GetCityStatesTask getCityStatesTask = new GetCityStatesTask(url, listener);
        getCityStatesTask.execute();
    }

    private static class GetCityStatesTask extends AsyncTaskCoroutine<Void, Void, List<CityState>> {

        private final String url;
        private final RequestListener<List<CityState>> requestListener;


        GetCityStatesTask(String url, @NonNull final RequestListener<List<CityState>> requestListener) {
            this.url = url;
            this.requestListener = requestListener;
        }

        @Override
        public void onPostExecute(List<CityState> result) {
            if (Util.isPresent(result)) {
                requestListener.onFinished(result);
            } else {
                new PAJsonArrayRequest(Request.Method.GET, url, response -> {
                    try {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                        List<CityState> list = new ArrayList<>();
                        // Each array element is mapped separately. An empty array gives an empty
                        // list, and one bad element sends the whole call to onError with nothing
                        // delivered.
                        for (int i = 0; i < response.length(); i++) {
                            CityState cityState = mapper.readValue(response.getJSONObject(i).toString(), CityState.class);
                            // Null mappings are dropped, so the list can be shorter than the
                            // array.
                            if (cityState != null)
                                list.add(cityState);
                        }

                        requestListener.onFinished(list);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, error -> {
                    // The request error's message is passed as is, unlike parse failures, which
                    // get the localized json_error text.
                    requestListener.onError(error.getMessage());
                }).removeFromCache().enqueue(false);
            }
        }

        @Override
        public Object doInBackground(Void[] params, Continuation<? super List<CityState>> continuation) {
            return null;
        }

    }

    public interface RequestListener<T> {
        void onFinished(T data);
        /**
         * No-op unless overridden; a separate type from the other managers' RequestListener.
         */
        default void onError(String message){}
    }
}
