/*
 * Fetches one page of activities from the activities endpoint and hands the parsed
 * ActivitiesResponse, together with the requested page number, to a paging listener. Parse
 * failures and request errors both end in the listener's onError.
 */
package com.braridor.pokeratlasmobile.network;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.response.ActivitiesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;

public class ActivityManager {

    private static final BaseManager urls = new BaseManager("/api/activities");

    public static void getActivities(int perPage, int page, @NonNull final PagingRequestListener<ActivitiesResponse> listener) {
        String url = urls.apiUrl().addParam("per", perPage).addParam("page", page).toString();
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                // The requested page is echoed back, e.g. getActivities(20, 3, l) ends in
                // onFinished(data, 3), so the caller can tell which page arrived.
                listener.onFinished(mapper.readValue(response.toString(), ActivitiesResponse.class), page);
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public interface PagingRequestListener<T> {
        void onFinished(T data, int page);
        /**
         * No-op unless overridden, so a listener that skips it silently drops errors.
         */
        default void onError(String message){}
    }
}
