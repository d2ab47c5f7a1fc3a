/*
 * Static client for the user-account endpoints under "/api/users". Each public method builds its
 * URL from the shared BaseManager, puts arguments in the query string or a JSON body, and enqueues
 * a PAJsonRequest (or a PAStringRequest for activation). Replies are parsed with a fresh Jackson
 * ObjectMapper that ignores unknown properties, and every outcome reaches the caller's
 * RequestListener as onFinished or as onError(message, code), with codes such as "bad_json",
 * "unknown", "network", "rate_limit" or a code taken from the server. Profile edits all go through
 * updateUser, and several mutating calls clear the cached "show" response before notifying the
 * caller so a later showUser does not see stale data. showUser runs through GetShowUserTask, which
 * always ends in a network GET.
 */
package com.braridor.pokeratlasmobile.network;

import static com.braridor.pokeratlasmobile.state.PokerAtlasApp.getMsg;
import static com.braridor.pokeratlasmobile.state.PokerAtlasSingleton.getInstance;
import static com.braridor.pokeratlasmobile.util.Util.isDeviceOnline;
import static com.braridor.pokeratlasmobile.util.Util.isPresent;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.object.request.SetPasswordRequest;
import com.braridor.pokeratlasmobile.object.response.SetPasswordResponse;
import com.braridor.pokeratlasmobile.objects.ProfileObject;
import com.braridor.pokeratlasmobile.object.SettingsObject;
import com.braridor.pokeratlasmobile.objects.request.CreateUserRequest;
import com.braridor.pokeratlasmobile.objects.request.ReportRequest;
import com.braridor.pokeratlasmobile.objects.response.CheckInResponse;
import com.braridor.pokeratlasmobile.objects.response.CreateUserResponse;
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse;
import com.braridor.pokeratlasmobile.objects.response.FavoriteResponse;
import com.braridor.pokeratlasmobile.objects.response.ReportResponse;
import com.braridor.pokeratlasmobile.objects.response.ResendEmailVerificationResponse;
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse;
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse;
import com.braridor.pokeratlasmobile.object.response.TableCaptainPlayerResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.PAUri;
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, and the only shared data is the URL builder
 * below and the Volley cache entry that clearShowCache removes.
 */
public class UserManager {
    /**
     * Every endpoint in this class is resolved from this root through apiUrl. This is why the show
     * URL built in showUser and the one rebuilt in clearShowCache produce the same string.
     */
    private static final BaseManager urls = new BaseManager("/api/users");

    /**
     * Sends only the birthdate, and only when it is present. An absent birthdate still POSTs an
     * empty body through updateUser. A JSONException reports failed_to_update with "bad_json", and
     * the listener must be non-null here.
     */
    public static void updateBirthdate(final ProfileObject profile, final RequestListener<ShowUserResponse> requestListener) {
        try {
            JSONObject params = new JSONObject();
            if (isPresent(profile.getBirthdate())) {
                params.put("birthdate", profile.getBirthdate());
            }
            updateUser(params, requestListener);
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
        }
    }

    /**
     * Both keys are put unconditionally, but org.json drops a key whose value is null. So a null
     * phone or country code is left out of the body rather than sent as null.
     */
    public static void updatePhone(String phone, String countryCode, final RequestListener<ShowUserResponse> requestListener) {
        try {
            JSONObject params = new JSONObject();
            params.put("phone", phone);
            params.put("country_code", countryCode);
            updateUser(params, requestListener);
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
        }
    }

    /**
     * Each optional field is sent only when present, so absent fields are left out of the body.
     * Phone is the exception: it is always included, as an empty string when the profile has none.
     * Password changes travel through this call as current_password and new_password alongside the
     * other fields.
     */
    public static void updateProfile(final ProfileObject profile, final RequestListener<ShowUserResponse> requestListener) {
        try {
            JSONObject params = new JSONObject();
            if (isPresent(profile.getEmail())) {
                params.put("email", profile.getEmail());
            }
            params.put("phone", isPresent(profile.getPhone()) ? profile.getPhone() : "");
            if (isPresent(profile.getCountryId())) {
                params.put("country_id", profile.getCountryId());
            }
            if (isPresent(profile.getCityState())) {
                params.put("city_state", profile.getCityState());
            }
            if (isPresent(profile.getCurrentPassword())) {
                params.put("current_password", profile.getCurrentPassword());
            }
            if (isPresent(profile.getNewPassword())) {
                params.put("new_password", profile.getNewPassword());
            }
            if (isPresent(profile.getImage())) {
                params.put("image", profile.getImage());
            }
            if (isPresent(profile.getBirthdate())) {
                params.put("birthdate", profile.getBirthdate());
            }
            updateUser(params, requestListener);
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
        }
    }

    /**
     * The only update that tolerates a null listener here. updateUser checks for null too, so a
     * fire-and-forget call with null works on every path. push_sms is sent as a JSON boolean, not
     * as a string.
     */
    public static void updatePush(boolean push, final RequestListener<ShowUserResponse> requestListener) {
        try {
            JSONObject params = new JSONObject();
            params.put("push_sms", push);
            updateUser(params, requestListener);
        } catch (JSONException e) {
            e.printStackTrace();
            if (requestListener != null) {
                requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
            }
        }
    }

    /**
     * Each setting is a nullable Boolean, and null ones are skipped so the server sees only
     * changed keys. Values are sent as strings: Boolean.TRUE for newsletter becomes
     * "newsletter":"true", not the JSON literal true.
     */
    public static void updateSettings(SettingsObject settings, final RequestListener<ShowUserResponse> requestListener) {
        try {
            JSONObject params = new JSONObject();

            if (settings.isNewsLetter() != null) {
                params.put("newsletter", String.valueOf(settings.isNewsLetter()));
            }
            if (settings.isCommentAuthored() != null) {
                params.put("comment_notification_authored", String.valueOf(settings.isCommentAuthored()));
            }
            if (settings.isCommentCommented() != null) {
                params.put("comment_notification_commented", String.valueOf(settings.isCommentCommented()));
            }
            if (settings.getPushNotifications() != null) {
                params.put("push_notifications", String.valueOf(settings.getPushNotifications()));
            }
            if (settings.getReminderPush() != null) {
                params.put("reminder_push", String.valueOf(settings.getReminderPush()));
            }
            if (settings.getReminderSms() != null) {
                params.put("reminder_sms", String.valueOf(settings.getReminderSms()));
            }
            if (settings.getReminderEmail() != null) {
                params.put("reminder_email", String.valueOf(settings.getReminderEmail()));
            }
            updateUser(params, requestListener);
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
        }
    }

    /**
     * Routed through updateUser like the other profile edits, so the listener receives the updated
     * ShowUserResponse and the show cache is cleared on success.
     */
    public static void updateWaitlistRegInfo(final ProfileObject profile, final RequestListener<ShowUserResponse> requestListener) {
        try {
            JSONObject params = new JSONObject();
            // Only present fields are sent, so absent names, alias and phone keep their current
            // values. The alias goes out under "alias_name".
            if (isPresent(profile.getFirstName())) {
                params.put("first_name", profile.getFirstName());
            }
            if (isPresent(profile.getLastName())) {
                params.put("last_name", profile.getLastName());
            }
            if (isPresent(profile.getAlias())) {
                params.put("alias_name", profile.getAlias());
            }
            if (isPresent(profile.getPhone())) {
                params.put("phone", profile.getPhone());
            }
            updateUser(params, requestListener);
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
        }
    }

    /**
     * The URL has no parameters, which keeps it identical to the key that clearShowCache targets.
     * GetShowUserTask does the actual request.
     */
    public static void showUser(final RequestListener<ShowUserResponse> requestListener) {
        String url = urls.apiUrl("show").toString();
        new GetShowUserTask(url, requestListener).execute();
    }

    /**
     * The show request always bypasses the cache, so useCache changes nothing.
     */
    public static void showUser(final RequestListener<ShowUserResponse> requestListener, boolean useCache) {
        showUser(requestListener);
    }

    /**
     * The username parameter makes this URL differ from the plain show URL, so clearShowCache does
     * not touch its cache entry. The task still forces a fresh fetch for it.
     */
    public static void showUserByUsername(String username, final RequestListener<ShowUserResponse> requestListener) {
        String url = urls.apiUrl("show").addParam("username", username).toString();
        new GetShowUserTask(url, requestListener).execute();
    }

    /**
     * The venue is passed in the query string with a fixed type of "Venue", and no body is sent.
     * On success the show cache is cleared before onFinished, so a listener that immediately
     * reloads the user sees the new favorite.
     */
    public static void addFavorite(Integer venueId, final RequestListener<FavoriteResponse> requestListener) {
        String url = urls.apiUrl("add_favorite").addParam("type", "Venue").addParam("id", venueId).toString();
        new PAJsonRequest(Request.Method.POST, url, (JSONObject response) -> {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                FavoriteResponse jr = mapper.readValue(response.toString(), FavoriteResponse.class);
                clearShowCache();
                requestListener.onFinished(jr);
            } catch (IOException e) {
                e.printStackTrace();
                requestListener.onError(getMsg(R.string.json_error), "bad_json");
            }
        },
                (VolleyError error) -> {
                    // Passes Volley's raw message, which may be null, with the generic code
                    // "unknown". No server error body is parsed here.
                    requestListener.onError(error.getMessage(), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * Unlike addFavorite, no type parameter is sent, only the id. The success path likewise clears
     * the show cache before notifying.
     */
    public static void removeFavoriteById(Integer venueId, final RequestListener<FavoriteResponse> requestListener) {
        String url = urls.apiUrl("remove_favorite").addParam("id", venueId).toString();
        new PAJsonRequest(Request.Method.POST, url, (JSONObject response) -> {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                FavoriteResponse jr = mapper.readValue(response.toString(), FavoriteResponse.class);
                clearShowCache();
                requestListener.onFinished(jr);
            } catch (IOException e) {
                e.printStackTrace();
                requestListener.onError(getMsg(R.string.json_error), "bad_json");
            }
        },
                (VolleyError error) -> {
                    requestListener.onError(error.getMessage(), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * Shared sink for every profile edit above. The caller-built params are POSTed to "update",
     * and the reply is parsed as a ShowUserResponse. The listener may be null, and every callback
     * is guarded for that.
     */
    public static void updateUser(JSONObject params, final RequestListener<ShowUserResponse> requestListener) {
        String url = urls.apiUrl("update").toString();

        new PAJsonRequest(Request.Method.POST,
                url,
                params,
                (JSONObject response) -> {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    try {
                        ShowUserResponse jr = mapper.readValue(response.toString(), ShowUserResponse.class);
                        // The cache is cleared even when no listener is attached, so a
                        // null-listener update still invalidates the stale user.
                        clearShowCache();
                        if (requestListener != null) {
                            requestListener.onFinished(jr);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (requestListener != null) {
                            requestListener.onError(getMsg(R.string.json_error), "bad_json");
                        }
                    }
                },
                (VolleyError error) -> {
                    if (requestListener != null) {
                        requestListener.onError(error.getMessage(), "unknown");
                    }
                }
        ).enqueue(false);
    }

    /**
     * The request object is serialized by Jackson into a string and re-parsed as a JSONObject, so
     * the body's field names follow Jackson's mapping of CreateUserRequest. After a successful
     * parse that yields a username, a new-account analytics event is logged with the method
     * "standard" before the listener is called.
     */
    public static void register(CreateUserRequest request, final RequestListener<CreateUserResponse> requestListener) {
        String url = urls.apiUrl("create").toString();
        try {
            JSONObject params = new JSONObject(new ObjectMapper().writeValueAsString(request));
            new PAJsonRequest(Request.Method.POST,
                    url,
                    params,
                    (JSONObject response) -> {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        try {
                            CreateUserResponse jr = mapper.readValue(response.toString(), CreateUserResponse.class);
                            if (jr != null && jr.getUser() != null && isPresent(jr.getUser().getUsername())) {
                                new FirebaseAnalyticsHelper(PokerAtlasApp.getContext())
                                        .logNewAccount(jr.getUser().getUsername(), "standard");
                            }
                            requestListener.onFinished(jr);
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestListener.onError(getMsg(R.string.json_error), "bad_json");
                        }
                    },
                    (VolleyError error) -> requestListener.onError(error.getMessage(), "unknown")
            ).enqueue(false);
        } catch (JsonProcessingException | JSONException e) {
            // On a serialization failure this method only prints the trace: the listener gets
            // neither onFinished nor onError, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Serialized the same way as register, but a failure to build the body is reported as
     * could_not_submit_report. The success handler catches any Exception, not just IOException,
     * when parsing the reply.
     */
    public static void sendReport(ReportRequest request, final RequestListener<ReportResponse> requestListener) {
        String url = urls.apiUrl("report").toString();
        try {
            JSONObject params = new JSONObject(new ObjectMapper().writeValueAsString(request));
            new PAJsonRequest(Request.Method.POST,
                    url,
                    params,
                    (JSONObject response) -> {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        try {
                            ReportResponse jr = mapper.readValue(response.toString(), ReportResponse.class);
                            requestListener.onFinished(jr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestListener.onError(getMsg(R.string.json_error), "bad_json");
                        }
                    },
                    (VolleyError error) -> requestListener.onError(error.getMessage(), "unknown")
            ).enqueue(false);
        } catch (JsonProcessingException | JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.could_not_submit_report), "bad_json");
        }
    }

    public static void setPassword(SetPasswordRequest request, final RequestListener<SetPasswordResponse> requestListener) {
        String url = urls.apiUrl("set_password").toString();
        try {
            // Same Jackson-to-JSONObject conversion as in register. A failed request passes the
            // error body on, which the caller reads as a CreateUserErrorResponse.
            JSONObject params = new JSONObject(new ObjectMapper().writeValueAsString(request));
            new PAJsonRequest(Request.Method.POST,
                    url,
                    params,
                    (JSONObject response) -> {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        try {
                            SetPasswordResponse jr = mapper.readValue(response.toString(), SetPasswordResponse.class);
                            requestListener.onFinished(jr);
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestListener.onError(getMsg(R.string.json_error), "bad_json");
                        }
                    },
                    (VolleyError error) -> requestListener.onError(error.getMessage(), "unknown")
            ).enqueue(false);
        } catch (JsonProcessingException | JSONException e) {
            // A failure to build the body reports json_error with "bad_json", and no request is
            // made.
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.json_error), "bad_json");
        }
    }

    /**
     * The email goes in a JSON body to "password_reset_create". On error, the Volley message is
     * treated as a JSON ErrorResponse and its error text is forwarded. The code is always
     * "unknown" here, even when the server supplied one.
     */
    public static void resetPassword(String email, final RequestListener<SuccessResponse> requestListener) {
        String url = urls.apiUrl("password_reset_create").toString();
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);

            new PAJsonRequest(Request.Method.POST,
                    url,
                    params,
                    (JSONObject response) -> {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        try {
                            SuccessResponse jr = mapper.readValue(response.toString(), SuccessResponse.class);
                            requestListener.onFinished(jr);
                        } catch (IOException e) {
                            e.printStackTrace();
                            requestListener.onError(getMsg(R.string.json_error), "bad_json");
                        }
                    },
                    (VolleyError ex) -> {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            ErrorResponse jr = mapper.readValue(ex.getMessage(), ErrorResponse.class);
                            requestListener.onError(jr.getError(), "unknown");
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestListener.onError(getMsg(R.string.resetting_password_error), "unknown");
                        }
                    }
            ).enqueue(false);
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.resetting_password_error), "bad_json");
        }
    }

    public static void updateAlias(String alias, Integer venueId, final RequestListener<SuccessResponse> requestListener) {
        PAUri uri = urls.apiUrl("request_alias");
        // alias_name and venue_id are added only when given, so a null venueId sends the alias
        // request with no venue.
        if (alias != null) {
            uri.addParam("alias_name", alias);
        }
        if (venueId != null) {
            uri.addParam("venue_id", venueId);
        }
        String url = uri.toString();
        // On success the show cache is cleared, because the alias is part of the shown user. This
        // call also serves as the second step of updateAliasAndBirthdateOwl, sharing that caller's
        // listener.
        new PAJsonRequest(Request.Method.POST, url, (JSONObject response) -> {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                SuccessResponse jr = mapper.readValue(response.toString(), SuccessResponse.class);
                clearShowCache();
                requestListener.onFinished(jr);
            } catch (IOException e) {
                e.printStackTrace();
                requestListener.onError(getMsg(R.string.json_error), "bad_json");
            }
        },
                (VolleyError error) -> {
                    requestListener.onError(error.getMessage(), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * The caller chooses what kind of thing is checked into through type, and venueId is sent as
     * its id. Both go in the query string. A successful check-in clears the show cache.
     */
    public static void checkIn(String type, Integer venueId, final RequestListener<CheckInResponse> requestListener) {
        String url = urls.apiUrl("check_in").addParam("checkinable_type", type).addParam("checkinable_id", venueId).toString();
        new PAJsonRequest(Request.Method.POST, url,
                (JSONObject response) -> {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    try {
                        CheckInResponse jr = mapper.readValue(response.toString(), CheckInResponse.class);
                        clearShowCache();
                        requestListener.onFinished(jr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(getMsg(R.string.json_error), "bad_json");
                    }
                },
                (VolleyError error) -> {
                    requestListener.onError(error.getMessage(), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * Runs two requests in sequence. First it POSTs names and birthdate to "update". Only if that
     * reply carries a user does it call updateAlias with the profile's alias and venueId. The
     * listener's onFinished therefore receives the SuccessResponse from request_alias, never the
     * ShowUserResponse. A reply without a user reports failed_to_update with "unknown", and the
     * alias request is not sent.
     */
    public static void updateAliasAndBirthdateOwl(Integer venueId, final ProfileObject profile, final RequestListener<SuccessResponse> requestListener) {
        String url = urls.apiUrl("update").toString();

        JSONObject params = new JSONObject();
        try {
            if (isPresent(profile.getFirstName())) {
                params.put("first_name", profile.getFirstName());
            }
            if (isPresent(profile.getLastName())) {
                params.put("last_name", profile.getLastName());
            }
            if (isPresent(profile.getBirthdate())) {
                params.put("birthdate", profile.getBirthdate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requestListener.onError(getMsg(R.string.failed_to_update), "bad_json");
            // Returns before any request is made, so a body-building failure produces exactly one
            // onError and no network traffic.
            return;
        }

        new PAJsonRequest(Request.Method.POST,
                url,
                params,
                (JSONObject response) -> {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    try {
                        ShowUserResponse jr = mapper.readValue(response.toString(), ShowUserResponse.class);
                        clearShowCache();
                        if (jr.getUser() != null) {
                            updateAlias(profile.getAlias(), venueId, requestListener);
                        } else {
                            requestListener.onError(getMsg(R.string.failed_to_update), "unknown");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(getMsg(R.string.json_error), "bad_json");
                    }
                },
                (VolleyError error) -> {
                    requestListener.onError(error.getMessage(), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * The email is sent under the "username" query parameter. On error, the server's own error
     * text and code are forwarded when the Volley message parses as an ErrorResponse. Otherwise
     * the fallback is resending_email_error with "bad_json".
     */
    public static void resendEmailVerification(String email, final RequestListener<ResendEmailVerificationResponse> requestListener) {
        String url = urls.apiUrl("resend_verification").addParam("username", email).toString();
        new PAJsonRequest(Request.Method.POST, url, (JSONObject response) -> {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                ResendEmailVerificationResponse jr = mapper.readValue(response.toString(), ResendEmailVerificationResponse.class);
                requestListener.onFinished(jr);
            } catch (IOException e) {
                e.printStackTrace();
                requestListener.onError(getMsg(R.string.json_error), "bad_json");
            }
        },
                (VolleyError ex) -> {
                    try {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        ErrorResponse jr = mapper.readValue(ex.getMessage(), ErrorResponse.class);
                        requestListener.onError(jr.getError(), jr.getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                        requestListener.onError(getMsg(R.string.resending_email_error), "bad_json");
                    }
                }
        ).enqueue(false);
    }

    /**
     * Removes the cached entry for the plain show URL, under a key made of "0:" followed by that
     * URL. 0 is Volley's Request.Method.GET value. The key must match the one under which the show
     * response is stored, so any change to the show URL or the key format must be mirrored here.
     * Username-specific show URLs are not affected.
     */
    public static void clearShowCache() {
        String url = urls.apiUrl("show").toString();
        VolleySingleton.removeFromCache("0:" + url);
    }

    /**
     * The URL comes whole from the caller and is not built from the users root. The device is
     * checked for connectivity first: offline returns check_connection_and_try_again with
     * "network" and sends nothing. On success the raw response string is passed straight to
     * onFinished.
     */
    public static void activateAccount(String url, final RequestListener<String> requestListener) {
        if (isDeviceOnline(PokerAtlasApp.getContext())) {
            PAStringRequest req = new PAStringRequest(url,
                    requestListener::onFinished,
                    (VolleyError error) -> requestListener.onError(error.getMessage(), "unknown")
            );
            req.enqueue();
        } else {
            requestListener.onError(getMsg(R.string.check_connection_and_try_again), "network");
        }
    }

    /**
     * Issues a DELETE to "/api/users/<id>", with the id taken from the app singleton's current
     * user. The listener type is contravariant, so a listener of any supertype of SuccessResponse
     * is accepted. This call does not clear the show cache.
     */
    public static void deleteAccount(final RequestListener<? super SuccessResponse> requestListener) {
        String url = urls.apiUrl(getInstance().getUserId()).toString();
        new PAJsonRequest(Request.Method.DELETE, url, (JSONObject response) -> {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                SuccessResponse jr = mapper.readValue(response.toString(), SuccessResponse.class);
                requestListener.onFinished(jr);
            } catch (IOException e) {
                e.printStackTrace();
                requestListener.onError(getMsg(R.string.json_error), "bad_json");
            }
        },
                (VolleyError error) -> {
                    requestListener.onError(error.getMessage(), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * A GET with the venue id in the query string, parsed as a TableCaptainPlayerResponse.
     */
    public static void getPlayerCard(Integer venueId, final RequestListener<TableCaptainPlayerResponse> requestListener) {
        String url = urls.apiUrl("player_card").addParam("venue_id", venueId).toString();
        new PAJsonRequest(Request.Method.GET, url, (JSONObject response) -> {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                TableCaptainPlayerResponse jr = mapper.readValue(response.toString(), TableCaptainPlayerResponse.class);
                requestListener.onFinished(jr);
            } catch (IOException e) {
                e.printStackTrace();
                requestListener.onError(getMsg(R.string.json_error), "bad_json");
            }
        },
                (VolleyError error) -> {
                    // The server error is parsed only when a message is present. If it parses and
                    // carries error text, that text and the server code are forwarded and the
                    // handler returns. Every other case, including a parse exception, falls
                    // through to the generic failed_to_send_verification message.
                    if (error != null && isPresent(error.getMessage())) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            ErrorResponse jr = mapper.readValue(error.getMessage(), ErrorResponse.class);
                            if (jr != null && isPresent(jr.getError())) {
                                requestListener.onError(jr.getError(), jr.getCode());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    requestListener.onError(getMsg(R.string.failed_to_send_verification), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * The reply is parsed into a plain Object, which for a JSON object is a Jackson Map, so
     * callers receive no typed fields.
     */
    public static void sendTfaToken(final RequestListener<Object> requestListener) {
        String url = urls.apiUrl("send_tfa_token").toString();
        new PAJsonRequest(Request.Method.GET,
                url,
                (JSONObject response) -> {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    try {
                        Object jr = mapper.readValue(response.toString(), Object.class);
                        requestListener.onFinished(jr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(getMsg(R.string.json_error), "bad_json");
                    }
                },
                (VolleyError error) -> {
                    // Only a null error skips parsing. A missing message makes parsing fail inside
                    // the try, and both cases end at the shared failed_to_send_verification
                    // fallback.
                    if (error != null) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            ErrorResponse jr = mapper.readValue(error.getMessage(), ErrorResponse.class);
                            if (jr != null && isPresent(jr.getError())) {
                                requestListener.onError(jr.getError(), jr.getCode());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    requestListener.onError(getMsg(R.string.failed_to_send_verification), "unknown");
                }
        ).enqueue(false);
    }

    /**
     * The code to verify is sent as the "tfa_token" query parameter. A successful reply is parsed
     * as a ShowUserResponse, but the show cache is not cleared here.
     */
    public static void verifyTfaToken(String autoCodeToVerify, final RequestListener<ShowUserResponse> requestListener) {
        String url = urls.apiUrl("verify_tfa_token").addParam("tfa_token", autoCodeToVerify).toString();
        new PAJsonRequest(Request.Method.POST,
                url,
                (JSONObject response) -> {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    try {
                        ShowUserResponse jr = mapper.readValue(response.toString(), ShowUserResponse.class);
                        requestListener.onFinished(jr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        requestListener.onError(getMsg(R.string.json_error), "bad_json");
                    }
                },
                (VolleyError error) -> {
                    // The message is checked for presence before parsing. Server error text and
                    // code win when available, and anything else yields
                    // failed_to_send_verification with "unknown".
                    String message = error.getMessage();
                    if (isPresent(message)) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            ErrorResponse jr = mapper.readValue(message, ErrorResponse.class);
                            if (jr != null && isPresent(jr.getError())) {
                                requestListener.onError(jr.getError(), jr.getCode());
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    requestListener.onError(getMsg(R.string.failed_to_send_verification), "unknown");
                }
        ).enqueue(false);
    }

    // Handle results
    public interface RequestListener<T> {
        /**
         * Receives the parsed response object, or for activateAccount the raw response string.
         */
        void onFinished(T response);

        // convenience to provide default implementation
        default void onError(String error, String code) {
            onError(error);
        }

        default void onError(String error) {
        }
    }

    /**
     * Wraps the show request in an AsyncTaskCoroutine. It keeps the final URL and listener to use
     * when the task completes.
     */
    private static class GetShowUserTask extends AsyncTaskCoroutine<Void, Void, ShowUserResponse> {
        private final String url;
        private final RequestListener<ShowUserResponse> requestListener;

        GetShowUserTask(String url, RequestListener<ShowUserResponse> requestListener) {
            this.url = url;
            this.requestListener = requestListener;
        }

        // nothing is loaded in the background, the user is always fetched from the network
        @Override
        public Object doInBackground(Void[] params, Continuation<? super ShowUserResponse> continuation) {
            return null;
        }

        @Override
        public void onPostExecute(ShowUserResponse showUserResponse) {
            if (showUserResponse != null) {
                requestListener.onFinished(showUserResponse);
            } else {
                // Connectivity is checked before building the request, so offline callers get
                // error_internet with "network" and no request is queued.
                if (!isDeviceOnline(PokerAtlasApp.getContext())) {
                    requestListener.onError(getMsg(R.string.error_internet), "network");
                    return;
                }
                new PAJsonRequest(Request.Method.GET,
                        url,
                        (JSONObject response) -> {
                            ObjectMapper mapper = new ObjectMapper();
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            try {
                                ShowUserResponse jr = mapper.readValue(response.toString(), ShowUserResponse.class);
                                requestListener.onFinished(jr);
                            } catch (IOException e) {
                                e.printStackTrace();
                                requestListener.onError(getMsg(R.string.json_error), "bad_json");
                            }
                        },
                        (VolleyError error) -> {
                            // Errors are classified in a fixed order. A 429 status maps to
                            // too_many_requests_wait with "rate_limit". Otherwise a TimeoutError
                            // or NetworkError maps to error_timeout with "network". Anything else
                            // keeps Volley's raw message with "unknown".
                            String message = error.getMessage();
                            String code = "unknown";
                            // 429: too many requests
                            if (error.networkResponse != null && error.networkResponse.statusCode == 429) {
                                message = getMsg(R.string.too_many_requests_wait);
                                code = "rate_limit";
                            } else if (error instanceof TimeoutError || error instanceof NetworkError) {
                                message = getMsg(R.string.error_timeout);
                                code = "network";
                            }
                            requestListener.onError(message, code);
                        }
                ).removeFromCache().enqueue(false);
            }
        }
    }


}
