/*
 * Sends waitlist API calls (arrival, cancel, user checks, current games, registration, update)
 * through PAJsonRequest and hands every outcome to a listener the caller supplies, since all
 * methods return void. Each public method builds its URL from the shared BaseManager rooted at
 * /api/waitlist and enqueues with removeCache false. On success it maps the JSON body with a new
 * Jackson ObjectMapper that ignores unknown properties. The type passed to onError depends on the
 * listener: a message string for RequestListener, an ErrorResponse for CheckUser18RequestListener,
 * a CheckUserErrorResponse for CheckUserRequestListener.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.CheckUserError;
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse;
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistCancelResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistGamesResponse;
import com.braridor.pokeratlasmobile.objects.response.WaitlistRegisterResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.Util;

import java.io.IOException;

import org.json.JSONObject;

public class WaitlistManager {

    /**
     * Shared URL builder; each endpoint below adds its action name to the /api/waitlist base
     * through apiUrl, and some append query parameters.
     */
    private static final BaseManager urls = new BaseManager("/api/waitlist");

    /**
     * Marks arrival for the transaction by POST with transaction_id as a query parameter; the body
     * is mapped to a plain Object, so a JSON object reaches the caller as a Jackson Map rather
     * than a typed response.
     */
    public static void arrived(final String transactionId, final RequestListener<Object> requestListener) {
        final String url =
                urls
                        .apiUrl("arrived")
                        .addParam("transaction_id", transactionId)
                        .toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.POST, url,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        // Unknown JSON fields are ignored so extra server fields do not make the
                        // mapping throw.
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final Object response = oMapper.readValue(object.toString(), Object.class);
                        requestListener.onFinished(response);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        // A mapping failure is reported as the localized json_error text rather
                        // than the exception message.
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (VolleyError volleyError) -> {
                    // Transport and HTTP failures forward Volley's raw message, which can be null.
                    requestListener.onError(volleyError.getMessage());
                }).enqueue(removeCache);
    }

    /**
     * Cancels the waitlist entry for the transaction by POST and maps the body into
     * WaitlistCancelResponse; the error handling matches arrived.
     */
    public static void cancel(final String transactionId, final RequestListener<WaitlistCancelResponse> requestListener) {
        final String url =
                urls
                        .apiUrl("cancel")
                        .addParam("transaction_id", transactionId)
                        .toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.POST, url,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final WaitlistCancelResponse response = oMapper.readValue(object.toString(), WaitlistCancelResponse.class);
                        requestListener.onFinished(response);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (VolleyError volleyError) -> {
                    requestListener.onError(volleyError.getMessage());
                }).enqueue(removeCache);
    }

    /**
     * Queries check_user by GET. Success gives a plain Object, and every failure reaches onError
     * as a CheckUserErrorResponse, never as a string.
     */
    public static void checkUser(final CheckUserRequestListener<Object> requestListener) {
        final String url = urls.apiUrl("check_user").toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.GET, url,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final Object response = oMapper.readValue(object.toString(), Object.class);
                        requestListener.onFinished(response);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(new CheckUserErrorResponse());
                    }
                }, (VolleyError volleyError) -> {
                    // The Volley error message is treated as a JSON body and mapped into
                    // CheckUserErrorResponse. A null or unparsable message lands in the catch
                    // below, which catches any Exception.
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final CheckUserErrorResponse response = oMapper.readValue(volleyError.getMessage(), CheckUserErrorResponse.class);
                        requestListener.onError(response);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        // The fallback sends a newly constructed CheckUserErrorResponse, so the
                        // listener still gets an error callback.
                        requestListener.onError(new CheckUserErrorResponse());
                    }
                }).enqueue(removeCache);
    }

    /**
     * Same check_user call with age=18 added. Errors arrive as an ErrorResponse, which may be
     * tagged update_birthdate when the body instead parses as a CheckUserErrorResponse that names
     * profile fields.
     */
    public static void checkUser18(final CheckUser18RequestListener<Object> requestListener) {
        final String url =
                urls
                        .apiUrl("check_user")
                        .addParam("age", 18)
                        .toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.GET, url,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final Object response = oMapper.readValue(object.toString(), Object.class);
                        requestListener.onFinished(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(new ErrorResponse());
                    }
                }, (VolleyError volleyError) -> {
                    // Default reported when the message cannot be read as an ErrorResponse; the
                    // step below may set its code to update_birthdate.
                    final ErrorResponse response = new ErrorResponse();
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        // A null message is replaced by the json_error text before parsing; if
                        // that text is not valid ErrorResponse JSON, the IOException path handles
                        // it.
                        final String message = volleyError.getMessage() != null ? volleyError.getMessage() : PokerAtlasApp.getMsg(R.string.json_error);
                        requestListener.onError(oMapper.readValue(message, ErrorResponse.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The message isn't readable by the ErrorResponse object, so lets try to
                        // read it with the CheckUserErrorResponse object
                        try {
                            final ObjectMapper oMapper = new ObjectMapper();
                            oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            final CheckUserErrorResponse caseResponse = oMapper.readValue(volleyError.getMessage(), CheckUserErrorResponse.class);
                            CheckUserError error = caseResponse.getError();
                            // Any present phone, tfa-authenticated, first name, last name or alias
                            // entry marks the response with update_birthdate; otherwise it keeps
                            // its default code.
                            if (Util.isPresent(error.getPhone()) || Util.isPresent(error.getTfaAuthenticated()) || Util.isPresent(error.getFirstName()) || Util.isPresent(error.getLastName()) || Util.isPresent(error.getAlias()))
                                response.setCode("update_birthdate");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Reached whether or not the second parse succeeded, so this path makes a
                        // single onError call.
                        requestListener.onError(response);
                    }
                }).enqueue(removeCache);
    }

    /**
     * Fetches the current games for the transaction by GET and maps them into
     * WaitlistGamesResponse; errors arrive as strings, as in arrived.
     */
    public static void getCurrentGames(final String transactionId, final RequestListener<WaitlistGamesResponse> requestListener) {
        final String url =
                urls
                        .apiUrl("current_games")
                        .addParam("transaction_id", transactionId)
                        .toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.GET, url,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final WaitlistGamesResponse response = oMapper.readValue(object.toString(), WaitlistGamesResponse.class);
                        requestListener.onFinished(response);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (VolleyError volleyError) -> {
                    requestListener.onError(volleyError.getMessage());
                }).enqueue(removeCache);
    }

    /**
     * Posts params as the JSON body to register. On failure it prefers the server's error text
     * read from an ErrorResponse body, and otherwise falls back to the error_could_not_register
     * message.
     */
    public static void register(final JSONObject params, final RequestListener<WaitlistRegisterResponse> requestListener) {
        final String url = urls.apiUrl("register").toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.POST, url, params,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final WaitlistRegisterResponse response = oMapper.readValue(object.toString(), WaitlistRegisterResponse.class);
                        requestListener.onFinished(response);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (VolleyError volleyError) -> {
                    String message = volleyError.getMessage();
                    if (Util.isPresent(message)) {
                        try {
                            final ObjectMapper oMapper = new ObjectMapper();
                            oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                            final ErrorResponse response = oMapper.readValue(message, ErrorResponse.class);
                            // Only a parsed response with a present error field is surfaced; the
                            // return keeps the generic message below from being sent as well.
                            if (response != null && Util.isPresent(response.getError())) {
                                requestListener.onError(response.getError());
                                return;
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached when the message is absent, parsing throws, or the ErrorResponse has
                    // no error text.
                    requestListener.onError(PokerAtlasApp.getMsg(R.string.error_could_not_register));
                }).enqueue(removeCache);
    }

    /**
     * Posts params for the transaction to update and maps the reply into WaitlistGamesResponse,
     * the same type getCurrentGames returns.
     */
    public static void update(final String transactionId, final JSONObject params, final RequestListener<WaitlistGamesResponse> requestListener) {
        final String url =
                urls
                        .apiUrl("update")
                        .addParam("transaction_id", transactionId)
                        .toString();

        boolean removeCache = false;

        new PAJsonRequest(Request.Method.POST, url, params,
                (JSONObject object) -> {
                    try {
                        final ObjectMapper oMapper = new ObjectMapper();
                        oMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        final WaitlistGamesResponse response = oMapper.readValue(object.toString(), WaitlistGamesResponse.class);
                        requestListener.onFinished(response);
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
                    }
                }, (VolleyError e) -> {
                    requestListener.onError(e.getMessage());
                }).enqueue(removeCache);
    }

    /**
     * Listener for the endpoints that report errors as strings; onError is a no-op by default, so
     * callers may implement only onFinished.
     */
    public interface RequestListener<T> {
        default void onError(String error) {}
        void onFinished(T t);
    }

    /**
     * Used only by checkUser18; errors come as ErrorResponse objects, and onError is a no-op by
     * default.
     */
    public interface CheckUser18RequestListener<T> {
        default void onError(ErrorResponse error) {}
        void onFinished(T t);
    }

    /**
     * Used only by checkUser; errors come as CheckUserErrorResponse objects, and onError is a
     * no-op by default.
     */
    public interface CheckUserRequestListener<T> {
        default void onError(CheckUserErrorResponse error) {}
        void onFinished(T t);
    }
}
