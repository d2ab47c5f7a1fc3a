/*
 * Builds wallet web-view URLs and performs wallet API calls, reporting results through a
 * RequestListener whose onError carries a message and a short error-type tag. Account creation
 * serializes the request object with Jackson, POSTs it to the create endpoint, and logs a
 * new-account analytics event when the reply contains a username. Wallet loading runs through
 * GetWalletTask: a non-null background result is delivered directly; otherwise, after an online
 * check, the wallet is fetched over the network. HTTP status and Volley error class are then
 * mapped to tags such as rate_limit, network and not_found.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.request.CreateUserRequest;
import com.braridor.pokeratlasmobile.objects.response.CreateUserResponse;
import com.braridor.pokeratlasmobile.objects.response.ShowWalletResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.PAUri;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletManager {
    /**
     * Base for the API calls under /api/wallets; the bankroll URLs below use the app's API base
     * URL through PAUri instead.
     */
    private static final BaseManager urls = new BaseManager("/api/wallets");

    /**
     * Builds the API base URL with path segments wallets and the given id, plus layout=webview;
     * for id 42 the path ends in wallets/42.
     */
    public static String getBankrollURL(String id) {
        PAUri uri = PAUri.withPath(PokerAtlasSingleton.getInstance().getApiBaseUrl(), "wallets", id);
        uri.addParam("layout", "webview");
        return uri.toString();
    }

    /**
     * Same shape as getBankrollURL, with the fixed segment new in place of an id.
     */
    public static String getNewBankrollURL() {
        PAUri uri = PAUri.withPath(PokerAtlasSingleton.getInstance().getApiBaseUrl(), "wallets", "new");
        uri.addParam("layout", "webview");
        return uri.toString();
    }

    /**
     * Serializes createUser to a JSON string with Jackson, then rebuilds it as the JSONObject
     * request body for the create endpoint.
     */
    public static void register(final CreateUserRequest createUser, final RequestListener<CreateUserResponse> requestListener) {
        final String url = urls.apiUrl("create").toString();

        try {
            String stringBody = new ObjectMapper().writeValueAsString(createUser);
            new PAJsonRequest(Request.Method.POST, url,
                    new JSONObject(stringBody),
                    (JSONObject object) -> {
                        try {
                            final ObjectMapper oMapper = new ObjectMapper();
                            oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            final CreateUserResponse response = oMapper.readValue(object.toString(), CreateUserResponse.class);

                            // Analytics needs a present username, so each link of the chain is
                            // null-checked first; the listener is notified either way.
                            if (response != null && response.getUser() != null && Util.isPresent(response.getUser().getUsername())) {
                                final FirebaseAnalyticsHelper fbah = new FirebaseAnalyticsHelper(PokerAtlasApp.getContext());
                                fbah.logNewAccount(response.getUser().getUsername(), "standard");
                            }
                            requestListener.onFinished(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error), "bad_json");
                        }
                    }, error -> {
                        // Every request failure here, HTTP errors included, carries the bad_json
                        // tag.
                        requestListener.onError(error.getMessage(), "bad_json");
                    }).enqueue(false);
        } catch (JsonProcessingException | JSONException e) {
            e.printStackTrace();
        }
    }

    public static void getWallet(final RequestListener<ShowWalletResponse> requestListener) {
        final String url = urls.apiUrl().toString();
        // The URL is the bare /api/wallets root; the task chooses between its background result
        // and a network fetch.
        new GetWalletTask(url, requestListener).execute();
    }

    private static class GetWalletTask extends AsyncTaskCoroutine<Void, Void, ShowWalletResponse> {
        private final String url;
        private final RequestListener<ShowWalletResponse> requestListener;

        GetWalletTask(String url, RequestListener<ShowWalletResponse> requestListener) {
            this.url = url;
            this.requestListener = requestListener;
        }

        @Override
        public void onPostExecute(ShowWalletResponse response) {
            // A non-null result from the background step skips the network entirely.
            if (response != null) {
                requestListener.onFinished(response);
                return;
            }

            // An offline device fails fast with the error_internet message and the network tag,
            // without sending a request.
            if (!Util.isDeviceOnline(PokerAtlasApp.getContext())) {
                requestListener.onError(PokerAtlasApp.getMsg(R.string.error_internet), "network");
                return;
            }

            // Unlike register, this request calls removeFromCache before it is enqueued.
            new PAJsonRequest(
                    Request.Method.GET,
                    url,
                    (JSONObject jsonResponse) -> {
                        try {
                            final ObjectMapper objectMapper = new ObjectMapper();
                            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            final ShowWalletResponse walletResponse = objectMapper.readValue(jsonResponse.toString(), ShowWalletResponse.class);

                            requestListener.onFinished(walletResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error), "bad_json");
                        }
                    },
                    (VolleyError volleyError) -> {
                        String errorMessage = volleyError.getMessage();
                        String errorType;

                        final NetworkResponse networkResponse = volleyError.networkResponse;
                        // Order matters: a 429 is tagged rate_limit before anything else is
                        // checked, and a 404 is tagged not_found only when the error is not a
                        // TimeoutError or NetworkError; any other error keeps Volley's raw message
                        // with the tag unknown.
                        if (networkResponse != null && networkResponse.statusCode == 429) {
                            errorMessage = PokerAtlasApp.getMsg(R.string.too_many_requests_wait);
                            errorType = "rate_limit";
                        } else if (volleyError instanceof TimeoutError || volleyError instanceof NetworkError) {
                            errorMessage = PokerAtlasApp.getMsg(R.string.error_timeout);
                            errorType = "network";
                        } else if (networkResponse != null && networkResponse.statusCode == 404) {
                            errorMessage = PokerAtlasApp.getMsg(R.string.error_not_found);
                            errorType = "not_found";
                        } else {
                            errorType = "unknown";
                        }

                        requestListener.onError(errorMessage, errorType);
                    })
            .removeFromCache()
            .enqueue(false);
        }

        @Override
        public Object doInBackground(Void[] params, Continuation<? super ShowWalletResponse> continuation) {
            return null;
        }
    }

    /**
     * Wallet listener; in this class errorType is one of bad_json, network, rate_limit, not_found
     * or unknown, and onError is a no-op by default.
     */
    public interface RequestListener<T> {
        default void onError(String error, String errorType) {}
        void onFinished(T t);
    }
}
