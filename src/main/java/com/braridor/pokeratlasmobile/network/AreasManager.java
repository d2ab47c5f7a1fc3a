/*
 * Looks up areas through the areas endpoint: term autocomplete, the full country/state grouping, a
 * single area by id, and area lists by city id, coordinates or free text. Every method builds a
 * URL, sends one GET request, parses the JSON body with a Jackson mapper that ignores unknown
 * fields, and reports through RequestListener. The three list lookups share makeAreasRequest and
 * differ only in query parameters. Parse failures report the localized json_error message, while
 * transport failures report the request error's own message.
 */
package com.braridor.pokeratlasmobile.network;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.object.response.AllAreasResponse;
import com.braridor.pokeratlasmobile.objects.AreaAutoComplete;
import com.braridor.pokeratlasmobile.objects.response.AreaResponse;
import com.braridor.pokeratlasmobile.objects.response.AreasResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AreasManager {

    private static final BaseManager urls = new BaseManager("/api/areas");

    public static void getAreaAutoComplete(String term, @NonNull final RequestListener<List<AreaAutoComplete>> listener) {
        String url = urls.apiUrl("autocomplete").addParam("term", term).toString();
        new PAJsonArrayRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                // Elements are parsed one at a time. An empty array yields an empty list, but a
                // single element that is not an object or fails to map sends the whole call to
                // onError, with no partial list delivered.
                List<AreaAutoComplete> list = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    AreaAutoComplete autoComplete = mapper.readValue(response.getJSONObject(i).toString(), AreaAutoComplete.class);
                    // Null mapping results are skipped rather than added.
                    if (autoComplete != null)
                        list.add(autoComplete);
                }

                listener.onFinished(list);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    /**
     * All areas, grouped by country and state, for the area picker.
     */
    public static void getAllAreasCountryState(@NonNull final RequestListener<AllAreasResponse> listener) {
        // The grouping endpoint is a fixed segment under /api/areas with no query parameters.
        String url = urls.apiUrl("country_state").toString();
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                listener.onFinished(mapper.readValue(response.toString(), AllAreasResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public static void getAreaFromCityId(Integer cityId, @NonNull final RequestListener<AreasResponse> listener) {
        // Uses the same query parameter as getAreaFromSearchString; the only difference in the URL
        // is the added search_type=city.
        makeAreasRequest(urls.apiUrl().addParam("query", cityId).addParam("search_type", "city").toString(), listener);
    }

    public static void getAreaFromId(Integer areaId, @NonNull final RequestListener<AreaResponse> listener) {
        // Unlike the list lookups, the id is a path segment and the body maps to a single
        // AreaResponse.
        String url = urls.apiUrl(areaId).toString();
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                listener.onFinished(mapper.readValue(response.toString(), AreaResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public static void getAreaFromLocation(double latitude, double longitude, @NonNull final RequestListener<AreasResponse> listener) {
        // Coordinates go out as separate lat and lng parameters through the same shared request as
        // the other list lookups.
        makeAreasRequest(urls.apiUrl().addParam("lat", latitude).addParam("lng", longitude).toString(), listener);
    }

    public static void getAreaFromSearchString(String query, @NonNull final RequestListener<AreasResponse> listener) {
        makeAreasRequest(urls.apiUrl().addParam("query", query).toString(), listener);
    }

    private static void makeAreasRequest(String url, @NonNull final RequestListener<AreasResponse> listener) {
        new PAJsonRequest(Request.Method.GET, url, response -> {
            try {
                ObjectMapper mapper = new ObjectMapper();
                // Unknown JSON fields are ignored, so extra server fields do not break parsing,
                // but a malformed body or mismatched types still throw IOException.
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                listener.onFinished(mapper.readValue(response.toString(), AreasResponse.class));
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(PokerAtlasApp.getMsg(R.string.json_error));
            }
        }, (Response.ErrorListener) error -> {
            // The request error's message is passed through without the localized fallback used
            // for parse failures.
            listener.onError(error.getMessage());
        }).enqueue(false);
    }

    public interface RequestListener<T> {
        void onFinished(T data);
        /**
         * Default is a no-op. This interface is a separate type from the same-named listeners in
         * the other managers, so a listener object built for one cannot be passed to another.
         */
        default void onError(String message){}
    }
}
