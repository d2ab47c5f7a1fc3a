// Stands in for the app's own server: the routing table of the REST API the app's network managers
// call, the web pages it opens and the ad redirects, each answer computed from the store.
package standin;

import static standin.StandInServer.bool;
import static standin.StandInServer.copy;
import static standin.StandInServer.fail;
import static standin.StandInServer.field;
import static standin.StandInServer.integer;
import static standin.StandInServer.ints;
import static standin.StandInServer.json;
import static standin.StandInServer.miles;
import static standin.StandInServer.money;
import static standin.StandInServer.now;
import static standin.StandInServer.num;
import static standin.StandInServer.obj;
import static standin.StandInServer.objects;
import static standin.StandInServer.page;
import static standin.StandInServer.pick;
import static standin.StandInServer.present;
import static standin.StandInServer.sorted;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Holds the route table and the helpers that shape stored rows into answers. The static register
 * method builds an instance bound to the server and adds every route once. Handlers that change
 * state edit the stored JsonObject rows in place. Answers are built from copy(...) of a row before
 * keys are added or removed.
 */
final class Api {
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /**
     * The boolean settings a user can switch. updateUser stores any of them the body sends, and
     * fullUser writes each one out, so every key appears in the answer.
     */
    private static final List<String> PREFERENCES = List.of("newsletter", "comment_notification_authored", "comment_notification_commented",
            "push_notifications", "reminder_push", "reminder_sms", "reminder_email", "push_sms");
    private final StandInServer s;

    private Api(StandInServer s) {
        this.s = s;
    }

    /**
     * Binds a new Api to the given server and adds all of its routes in one pass.
     */
    static void register(StandInServer s) {
        new Api(s).routes();
    }

    /**
     * Routes are grouped by the app manager that calls them. A handler returns its answer, either
     * JSON or a StandInServer.Resp, or throws a failure with a status, built by fail or by
     * StandInServer.Fail.
     */
    private void routes() {
        // Apps: features and status (AppsManager)
        s.on("GET", "/api/features", r -> obj("features", s.config.get("features")));
        s.on("GET", "/api/features/show", r -> {
            r.userOrNull();
            return obj("features", s.config.get("features"));
        });
        s.on("GET", "/api/apps/status", r -> {
            JsonObject st = copy(s.config.getAsJsonObject("app_status"));
            String min = str(s.config, "min_version");
            // force_update is true only when min_version is configured, a version is given and
            // compareVersions puts it below the minimum. Version "2.9" against minimum "2.10"
            // compares 9 with 10, so the update is forced.
            st.addProperty("force_update", min != null && r.q("version") != null && compareVersions(r.q("version"), min) < 0);
            return st;
        });

        // Session and user (SessionManager, UserManager)
        s.on("POST", "/api/users/login", r -> {
            String name = r.bs("username"), password = r.bs("password");
            // The username or the e-mail address both log in, matched without regard to case. The
            // password is compared exactly.
            JsonObject u = name == null ? null : s.first("users", o -> name.equalsIgnoreCase(str(o, "username"))
                    || name.equalsIgnoreCase(str(o, "email")));
            // An unknown name and a wrong password both give code 1 with the same message.
            if (u == null || !Objects.equals(password, str(u, "password"))) {
                return obj("code", 1, "message", "The username or password is not correct.");
            }
            // The activation check runs before the disabled check, so an account that is
            // unverified and also disabled answers code 4, not 2.
            if (!bool(u, "activated")) return obj("code", 4, "message", "Please verify your e-mail address first.");
            if (bool(u, "disabled")) return obj("code", 2, "message", "This account is disabled.");
            String token = s.token();
            // Each login adds a new token row holding the hwid and push token sent with it. The
            // user's earlier token rows stay in the table until logout or logout_all removes them.
            s.all("tokens").add(obj("token", token, "user_id", integer(u, "id"), "hwid", r.bs("hwid"), "push_token", r.bs("token")));
            return obj("code", 0, "token", token);
        });
        s.on("POST", "/api/users/logout", r -> {
            // Removes only the token row of this request; the user's other token rows stay.
            s.all("tokens").removeIf(t -> Objects.equals(r.token, str(t, "token")));
            return obj("success", true);
        });
        s.on("POST", "/api/users/logout_all", r -> {
            int id = integer(r.user(), "id");
            // Removes every token row of the user, including the one used for this request.
            s.all("tokens").removeIf(t -> id == integer(t, "user_id"));
            return obj("success", true);
        });
        s.on("POST", "/api/users/create", this::createUser);
        s.on("GET", "/api/users/show", r -> {
            String name = r.q("username");
            // Without a username, the answer is the caller's own record in the private shape
            // fullUser builds. With a username, it is only the public fields of that user plus
            // their favorites and check-ins.
            if (name == null) return obj("user", fullUser(r.user()));
            JsonObject u = s.first("users", o -> name.equalsIgnoreCase(str(o, "username")));
            if (u == null) throw fail(404, "not_found", "No such user.");
            return obj("user", withLists(publicUser(u), u));
        });
        s.on("POST", "/api/users/update", this::updateUser);
        s.on("POST", "/api/users/request_alias", r -> {
            JsonObject u = r.user();
            String alias = r.q("alias_name");
            // Sending no alias leaves the account unchanged and still reports success; a blank
            // alias is refused.
            if (alias == null) return obj("success", true);
            if (!present(alias)) throw fail(422, "alias", "Please enter an alias.");
            // The o != u identity test lets users resubmit their own alias. The comparison with
            // other users ignores case, so "Ace" counts as taken when another user has "ace".
            if (s.first("users", o -> o != u && alias.equalsIgnoreCase(str(o, "alias_name"))) != null) {
                throw fail(422, "alias_taken", "That alias is already taken.");
            }
            setAlias(u, alias);
            return obj("success", true);
        });
        s.on("POST", "/api/users/set_password", r -> {
            JsonObject u = r.user();
            String pw = r.bs("password");
            // The password needs at least six characters and an exact repeat in password_confirm.
            // Either fault gives the same 422, keyed to password.
            if (pw == null || pw.length() < 6 || !pw.equals(r.bs("password_confirm"))) {
                throw new StandInServer.Fail(422, obj("error", obj("password", List.of("must be at least 6 characters and match the confirmation"))));
            }
            u.addProperty("password", pw);
            return obj("success", true);
        });
        s.on("POST", "/api/users/password_reset_create", r -> {
            String email = r.bs("email");
            JsonObject u = email == null ? null : s.first("users", o -> email.equalsIgnoreCase(str(o, "email")));
            if (u == null) throw fail(422, "not_found", "There is no account with that e-mail address.");
            // Only a reset row with a fresh token is stored; the answer carries just success.
            s.insert("password_resets", obj("user_id", integer(u, "id"), "token", s.token(), "created_at", now()));
            return obj("success", true);
        });
        s.on("POST", "/api/users/resend_verification", r -> {
            String name = r.q("username");
            JsonObject u = name == null ? null : s.first("users", o -> name.equalsIgnoreCase(str(o, "email"))
                    || name.equalsIgnoreCase(str(o, "username")));
            if (u == null) throw fail(422, "not_found", "There is no account with that e-mail address.");
            // Success comes only for an account that is still unverified. Nothing in the store
            // changes for it.
            if (bool(u, "activated")) throw fail(422, "activated", "This account is already verified.");
            return obj("success", true);
        });
        s.on("POST", "/api/users/add_favorite", r -> {
            JsonObject u = r.user();
            // type defaults to Venue. favoriteTarget must find a row of that type and id, or the
            // call fails with 422.
            String type = r.q("type") == null ? "Venue" : r.q("type");
            Integer id = r.qi("id");
            if (id == null || favoriteTarget(type, id) == null) throw fail(422, "not_found", "Nothing to add.");
            JsonObject f = s.first("favorites", o -> integer(o, "user_id").equals(integer(u, "id"))
                    && type.equals(str(o, "favoriteable_type")) && id.equals(integer(o, "favoriteable_id")));
            // Adding the same favorite twice returns the existing row. Only the first add records
            // a favorite.create activity.
            if (f == null) {
                f = s.insert("favorites", obj("user_id", integer(u, "id"), "favoriteable_type", type, "favoriteable_id", id));
                activity(u, "favorite.create", type, id);
            }
            return obj("favorite", favorite(f));
        });
        s.on("POST", "/api/users/remove_favorite", r -> {
            JsonObject u = r.user();
            JsonObject f = s.find("favorites", r.qi("id"));
            // A favorite that belongs to another user fails the same way as one that does not
            // exist.
            if (f == null || !integer(f, "user_id").equals(integer(u, "id"))) throw fail(422, "not_found", "No such favorite.");
            s.all("favorites").remove(f);
            JsonObject out = favorite(f);
            // The answer is built from the removed row with destroyed set to true, which tells a
            // removal apart from an add.
            out.addProperty("destroyed", true);
            return obj("favorite", out);
        });
        s.on("POST", "/api/users/check_in", r -> {
            JsonObject u = r.user();
            String type = r.q("checkinable_type");
            Integer id = r.qi("checkinable_id");
            if (id == null || favoriteTarget(type, id) == null) throw fail(422, "not_found", "Nothing to check in to.");
            // Check-ins are not merged: each call inserts a new row and records its own
            // check_in.create activity.
            JsonObject c = s.insert("check_ins", obj("user_id", integer(u, "id"), "checkinable_type", type,
                    "checkinable_id", id, "created_at", now()));
            activity(u, "check_in.create", type, id);
            return obj("check_in", checkIn(c));
        });
        s.on("POST", "/api/users/report", r -> {
            JsonObject u = r.userOrNull();
            if (!present(r.bs("message"))) throw fail(422, "message", "Please describe the issue.");
            JsonObject f = copy(r.body);
            // The whole body is stored as feedback. user_id is null when no user came with the
            // report, and only the new row's id is answered.
            f.addProperty("user_id", u == null ? null : integer(u, "id"));
            f.addProperty("created_at", now());
            return obj("feedback", pick(s.insert("feedback", f), "id"));
        });
        s.on("GET", "/api/users/player_card", r -> {
            JsonObject u = r.user();
            Integer venueId = r.qi("venue_id");
            // venue_id may be absent. Objects.equals then matches a card that was stored without a
            // venue.
            JsonObject card = s.first("player_cards", c -> integer(c, "user_id").equals(integer(u, "id"))
                    && Objects.equals(venueId, integer(c, "venue_id")));
            if (card == null) throw fail(422, "not_found", "There is no player card on file for this venue.");
            return obj("table_captain_player", obj("player_card", str(card, "number")));
        });
        s.on("GET", "/api/users/send_tfa_token", r -> {
            JsonObject u = r.user();
            if (!present(str(u, "phone"))) throw fail(422, "no_phone", "Please add your phone number first.");
            // The code is the fixed tfa_code from the server config. It stays on the user until
            // verify_tfa_token removes it.
            u.addProperty("tfa_code", str(s.config, "tfa_code"));
            return obj("sent", true, "phone", str(u, "phone"));
        });
        s.on("POST", "/api/users/verify_tfa_token", r -> {
            JsonObject u = r.user();
            // A missing stored code fails like a wrong one. On success the code is removed, so a
            // second try with the same code fails until send_tfa_token runs again.
            if (str(u, "tfa_code") == null || !str(u, "tfa_code").equals(r.q("tfa_token"))) {
                throw fail(422, "bad_token", "That code is not correct.");
            }
            u.remove("tfa_code");
            u.addProperty("tfa_authenticated", true);
            return obj("user", fullUser(u));
        });

        // Digital player cards (DigitalPlayerCardWalletManager)
        s.on("GET", "/api/users/player_cards", r -> obj("player_cards", myCards(r.user())));
        s.on("POST", "/api/users/player_cards", r -> {
            JsonObject u = r.user();
            JsonElement card = r.b("player_card");
            // The card must name an existing venue. addCard then merges it into the user's card
            // with the same venue and number, if there is one.
            if (card == null || !card.isJsonObject() || venue(card.getAsJsonObject()) == null) {
                throw fail(422, "bad_card", "The card needs a venue.");
            }
            return obj("player_card", playerCard(addCard(u, card.getAsJsonObject())));
        });
        s.on("POST", "/api/users/player_cards/sync", r -> {
            JsonObject u = r.user();
            // Wallet cards whose venue is not found are skipped without an error. The answer is
            // the user's whole card list after the sync.
            objects(r.b("wallet")).stream().filter(c -> venue(c) != null).forEach(c -> addCard(u, c));
            return obj("player_cards", myCards(u));
        });
        s.on("POST", "/api/users/player_cards/{id}", r -> {
            JsonObject card = myRow("player_cards", r);
            JsonObject member = s.first("club_members", m -> Objects.equals(integer(m, "venue_id"), integer(card, "venue_id"))
                    && Objects.equals(str(m, "number"), str(card, "number")));
            // The PIN is checked against the club member with this card's venue and number. On
            // success, the member fields listed below are copied onto the stored card, overwriting
            // its values.
            if (member == null || !Objects.equals(str(member, "pin"), r.bs("pin"))) {
                throw fail(422, "bad_pin", "The card number or PIN is not correct.");
            }
            for (String k : List.of("first_name", "last_name", "player_id", "status", "tier_name", "balance", "cash_balance",
                    "birthday", "member_since", "club_status", "club_expiration", "is_player_club")) {
                // Keys that the member row lacks are skipped, so the card keeps its old values for
                // them.
                if (member.has(k)) card.add(k, member.get(k).deepCopy());
            }
            return obj("player_card", playerCard(card));
        });
        s.on("DELETE", "/api/users/player_cards/{id}", r -> {
            s.all("player_cards").remove(myRow("player_cards", r));
            return obj("success", true);
        });
        s.on("DELETE", "/api/users/{id}", r -> {
            JsonObject u = r.user();
            // A user can delete only their own id; a request for any other id fails with 403
            // before anything is removed.
            if (r.pi("id") != integer(u, "id")) throw fail(403, "forbidden", "You can only delete your own account.");
            int id = integer(u, "id");
            s.all("users").remove(u);
            // Rows tied to the user by user_id in these six tables are removed along with the
            // account.
            for (String t : List.of("tokens", "favorites", "check_ins", "player_cards", "notifications", "wallets")) {
                s.all(t).removeIf(o -> Objects.equals(id, integer(o, "user_id")));
            }
            return obj("success", true);
        });

        // Wallet, promotions, club access, withdrawals, linked accounts
        s.on("GET", "/api/wallets", r -> {
            JsonObject u = r.user();
            JsonObject w = s.first("wallets", o -> integer(o, "user_id").equals(integer(u, "id")));
            if (w == null) throw fail(404, "not_found", "No wallet yet.");
            // The user's pending withdrawal, if there is one, is answered next to the wallet;
            // withdraw allows at most one pending withdrawal at a time.
            JsonObject pending = s.first("withdrawals", o -> integer(o, "user_id").equals(integer(u, "id"))
                    && "pending".equals(str(o, "status")));
            return obj("wallet", pick(w, "id", "processor", "processor_uuid", "status", "balance"),
                    "withdrawal", pending == null ? null : withdrawal(pending));
        });
        // Opens the wallet if the user has none, then answers the user in the shape fullUser
        // builds.
        s.on("POST", "/api/wallets/create", r -> obj("user", fullUser(openWallet(r.user()))));
        s.on("POST", "/api/live_connect/promotions_lookup", r -> {
            JsonObject m = member(r.bs("venue_id"), r.bs("player_card"), r.bs("pin"));
            JsonObject out = pick(m, "name", "number", "balance", "birthday", "cash_balance", "club_expiration", "club_status",
                    "created", "first_name", "last_name", "is_player_club", "picture", "player_id", "status", "tier_name",
                    "promotion_categories");
            // member() throws on an unknown card or a wrong PIN, so reaching this line means the
            // lookup matched.
            out.addProperty("is_successful", true);
            out.addProperty("name", str(m, "first_name") + " " + str(m, "last_name"));
            // money() of cash_balance, behind a dollar sign.
            out.addProperty("cash_balance_formatted", "$" + money(num(m, "cash_balance")));
            return out;
        });
        s.on("GET", "/api/promos", r -> obj("promotions", s.all("promotions").stream().map(this::withVenue).toList()));
        s.on("GET", "/api/promos/purchases", r -> {
            JsonObject u = r.user();
            // Newest first, by comparing the time strings; 20 purchases to a page.
            List<JsonObject> mine = sorted(s.where("purchases", p -> integer(p, "user_id").equals(integer(u, "id"))),
                    Comparator.comparing((JsonObject p) -> str(p, "time")).reversed());
            return obj("purchases", page(mine, r, 20).stream().map(this::withVenue).toList());
        });
        s.on("POST", "/api/promos/{id}/register", this::registerPromo);
        s.on("GET", "/api/promos/{receipt}/receipt", r -> {
            JsonObject u = r.user();
            // A receipt is searched for only among the caller's own purchases; anyone else's
            // answers 404.
            JsonObject p = s.first("purchases", o -> r.p.get("receipt").equals(str(o, "receipt_id"))
                    && integer(o, "user_id").equals(integer(u, "id")));
            if (p == null) throw fail(404, "not_found", "No such receipt.");
            return withVenue(p);
        });
        s.on("GET", "/api/bank_teller_withdrawals/balances", r -> {
            JsonObject u = r.user();
            JsonObject w = s.first("wallets", o -> integer(o, "user_id").equals(integer(u, "id")));
            if (w == null) throw fail(422, "no_wallet", "Open a wallet first.");
            return obj("linked_venue_accounts", linkedAccounts(u), "wallet_balance", str(w, "balance"));
        });
        s.on("POST", "/api/bank_teller_withdrawals", this::withdraw);
        s.on("POST", "/api/bank_teller_withdrawals/{id}/cancel", r -> {
            JsonObject w = myRow("withdrawals", r);
            // Only a pending withdrawal can be cancelled. Cancelling puts the amount back on the
            // wallet, reversing the deduction that withdraw made.
            if (!"pending".equals(str(w, "status"))) throw fail(422, "not_pending", "This withdrawal can no longer be cancelled.");
            w.addProperty("status", "cancelled");
            JsonObject wallet = s.first("wallets", o -> integer(o, "user_id").equals(integer(w, "user_id")));
            wallet.addProperty("balance", money(num(wallet, "balance") + num(w, "amount")));
            return obj("withdrawal", withdrawal(w));
        });
        s.on("GET", "/api/linked_venue_accounts", r -> obj("linked_venue_accounts", linkedAccounts(r.user())));
        s.on("GET", "/api/linked_venue_accounts/for_venue", r -> {
            JsonObject u = r.user();
            // Answers the first linked account at the asked venue, or 404 when there is none.
            return linkedAccounts(u).stream().filter(a -> Objects.equals(integer(a, "venue_id"), r.qi("venue_id")))
                    .findFirst().map(a -> obj("linked_venue_account", a))
                    .orElseThrow(() -> fail(404, "not_found", "No linked account for this venue."));
        });
        s.on("DELETE", "/api/linked_venue_accounts/{id}", r -> {
            s.all("linked_venue_accounts").remove(myRow("linked_venue_accounts", r));
            return obj("success", true);
        });

        // Areas, cities, venues, search
        s.on("GET", "/api/areas/autocomplete", r -> {
            String term = lower(r.q("term"));
            JsonArray out = new JsonArray();
            // lower turns a missing term into "", which every name contains, so a call with no
            // term lists every area that is not pseudo.
            realAreas().filter(a -> lower(str(a, "name")).contains(term) || lower(str(a, "short_name")).contains(term))
                    .forEach(a -> out.add(obj("id", integer(a, "id"), "label", str(a, "name"))));
            return out;
        });
        s.on("GET", "/api/areas/country_state", r -> {
            JsonArray countries = new JsonArray();
            // Builds a tree: countries, the states in each country, then the areas of each state,
            // each level in first-seen order. abbreviation repeats the state value as stored.
            realAreas().map(a -> str(a, "country")).distinct().forEach(country -> {
                JsonArray states = new JsonArray();
                realAreas().filter(a -> country.equals(str(a, "country"))).map(a -> str(a, "state")).distinct()
                        .forEach(st -> states.add(obj("name", st, "abbreviation", st, "areas",
                                realAreas().filter(a -> st.equals(str(a, "state"))).map(this::area).toList())));
                countries.add(obj("name", country, "states", states));
            });
            return obj("countries", countries);
        });
        s.on("GET", "/api/areas/{id}", r -> obj("area", area(s.need("areas", r.pi("id")))));
        s.on("GET", "/api/areas", r -> {
            List<JsonObject> found;
            String query = r.q("query");
            // There are three ways to search. search_type city reads the query as a city id and
            // answers that city's area. lat and lng give the areas within area_radius_miles,
            // nearest first. Otherwise the text is matched against city names and postal codes,
            // and against an area's name, short name or exact state.
            if ("city".equals(r.q("search_type"))) {
                JsonObject city = s.find("cities", r.qi("query"));
                found = city == null ? List.of() : List.of(s.need("areas", integer(city, "area_id")));
            } else if (r.qd("lat") != null && r.qd("lng") != null) {
                found = byDistance(realAreas().toList(), r.qd("lat"), r.qd("lng"), num(s.config, "area_radius_miles"));
            } else {
                String q = lower(query);
                List<Integer> ids = s.where("cities", c -> lower(str(c, "name")).contains(q) || str(c, "postal_codes") != null
                        && str(c, "postal_codes").contains(q)).stream().map(c -> integer(c, "area_id")).toList();
                // Unlike autocomplete, an empty text finds no areas here.
                found = realAreas().filter(a -> !q.isEmpty() && (ids.contains(integer(a, "id")) || lower(str(a, "name")).contains(q)
                        || lower(str(a, "short_name")).contains(q) || lower(str(a, "state")).equals(q))).toList();
            }
            return obj("areas", found.stream().map(this::area).toList());
        });
        s.on("GET", "/api/cities/autocomplete_city_state", r -> {
            String term = lower(r.q("term"));
            JsonArray out = new JsonArray();
            s.where("cities", c -> lower(str(c, "name")).contains(term)).forEach(c -> out.add(pick(c, "id", "name")));
            return out;
        });
        s.on("GET", "/api/venues", r -> {
            JsonObject u = r.userOrNull();
            List<JsonObject> found;
            Integer areaId = r.qi("area_id");
            // area_id 11 is handled apart from real areas: it answers the venues the user has
            // favorited, and none for a caller with no user.
            if (areaId != null && areaId == 11) {
                found = s.where("venues", v -> isFavorite(u, "Venue", integer(v, "id")));
            } else if (areaId != null) {
                found = s.where("venues", v -> areaId.equals(integer(v, "area_id")));
            } else if (r.qd("lat") != null && r.qd("lng") != null) {
                found = byDistance(s.all("venues"), r.qd("lat"), r.qd("lng"), num(s.config, "venue_radius_miles"));
            } else {
                found = s.all("venues");
            }
            // favorites=1 narrows the result of any branch above to the user's favorited venues.
            if ("1".equals(r.q("favorites"))) found = found.stream().filter(v -> isFavorite(u, "Venue", integer(v, "id"))).toList();
            // Without lat, venues are ordered by area_priority (missing values last), then by
            // name. With lat, the list keeps its order, which is nearest first when byDistance
            // built it.
            if (r.qd("lat") == null) {
                found = sorted(found, Comparator.comparing((JsonObject v) -> integer(v, "area_priority"), Comparator.nullsLast(Comparator.naturalOrder()))
                        .thenComparing(v -> str(v, "name")));
            }
            // 25 venues to a page. venueOut is given the user so it can set
            // user_has_linked_venue_account.
            return obj("venues", page(found, r, 25).stream().map(v -> venueOut(v, u)).toList());
        });
        // Each venue part answers 404 when the stored venue lacks that part (see venuePart).
        s.on("GET", "/api/venues/{id}/club_access", r -> venuePart(r, "venue_club_access"));
        s.on("GET", "/api/venues/{id}/player_card", r -> venuePart(r, "venue_player_card"));
        s.on("GET", "/api/venues/{id}/rewards_program", r -> venuePart(r, "venue_rewards_program"));
        // The key may be the venue's numeric id or its slug.
        s.on("GET", "/api/venues/{id}", r -> obj("venue", venueOut(venueByKey(r.p.get("id")), r.userOrNull())));
        s.on("GET", "/api/search", r -> {
            String q = lower(r.q("search"));
            // An empty or missing search text answers two empty lists, not everything.
            if (q.isEmpty()) return obj("venues", List.of(), "series", List.of());
            JsonObject u = r.userOrNull();
            return obj("venues", s.where("venues", v -> matches(v, q, "name", "short_name", "city_state"))
                            .stream().map(v -> venueOut(v, u)).toList(),
                    "series", s.where("series", x -> matches(x, q, "name", "short_name")).stream().map(x -> series(x, false)).toList());
        });

        // Tournaments, series, cash games, live info
        s.on("GET", "/api/tournaments/purchases", r -> {
            JsonObject u = r.user();
            String status = r.q("status") == null ? "all" : r.q("status");
            List<JsonObject> mine = s.where("tournament_purchases", p -> integer(p, "user_id").equals(integer(u, "id"))
                    && ("all".equals(status) || status.equals(str(p, "status"))));
            List<JsonObject> pageRows = page(mine, r, 20);
            // In the metadata, page defaults to 1, per_page echoes whatever was sent, and total
            // counts the filtered purchases before paging.
            return obj("metadata", obj("page", r.qi("page") == null ? 1 : r.qi("page"), "per_page", r.qi("per_page"), "total", mine.size()),
                    "purchases", pageRows.stream().map(p -> {
                        // The venue is found through the tournament whose slug the purchase names.
                        // A purchase whose tournament is gone gets venue null.
                        JsonObject out = copy(p), t = s.first("tournaments", o -> Objects.equals(str(o, "slug"), str(p, "tournament_slug")));
                        out.add("venue", t == null ? null : venueMini(venue(t)));
                        return out;
                    }).toList());
        });
        s.on("GET", "/api/tournaments/{id}", r -> {
            String key = r.p.get("id");
            // A tournament may be named by its id, perm_id or slug; the first row that fits is
            // used.
            JsonObject t = s.first("tournaments", o -> key.equals(String.valueOf(integer(o, "id"))) || key.equals(str(o, "perm_id"))
                    || key.equals(str(o, "slug")));
            if (t == null) throw fail(404, "not_found", "No such tournament.");
            return obj("tournament", withReceipt(tournament(t), r.userOrNull()));
        });
        s.on("GET", "/api/tournaments", this::tournaments);
        s.on("GET", "/api/series", r -> {
            String today = LocalDate.now(StandInServer.ZONE).toString();
            Integer venueId = r.qi("venue_id");
            // today is an ISO yyyy-MM-dd string, so comparing the text orders the days correctly
            // when end_date has the same form. A series stays listed through its end day.
            List<JsonObject> found = sorted(s.where("series", x -> str(x, "end_date").compareTo(today) >= 0
                    && (venueId == null || venueId.equals(integer(x, "venue_id")))), Comparator.comparing(x -> str(x, "start_date")));
            return obj("series", found.stream().map(x -> series(x, false)).toList());
        });
        s.on("GET", "/api/series/{id}", r -> {
            String key = r.p.get("id");
            JsonObject x = s.first("series", o -> key.equals(String.valueOf(integer(o, "id"))) || key.equals(str(o, "slug")));
            if (x == null) throw fail(404, "not_found", "No such series.");
            return obj("series", series(x, true));
        });
        s.on("GET", "/api/cash_games/{id}", r -> {
            String key = r.p.get("id");
            JsonObject g = s.first("cash_games", o -> key.equals(String.valueOf(integer(o, "id"))) || key.equals(str(o, "slug")));
            if (g == null) throw fail(404, "not_found", "No such game.");
            return obj("cash_game", g);
        });
        // Both live routes answer under live_cash_games; liveGames splits the rows by whether the
        // category is "Table Game".
        s.on("GET", "/api/live/cash_games", r -> obj("live_cash_games", liveGames(r, false)));
        s.on("GET", "/api/live/table_games", r -> obj("live_cash_games", liveGames(r, true)));
        s.on("GET", "/api/live/tournaments", r -> {
            List<Integer> venueIds = venueIds(r);
            String tcId = r.q("tc_id");
            // When tc_id is given it selects the tournaments on its own, and the venue ids are
            // ignored.
            return obj("live_tournaments", s.where("live_tournaments", lt -> tcId != null ? tcId.equals(str(lt, "tc_id"))
                    : venueIds.contains(integer(lt, "venue_id"))).stream().map(this::liveTournament).toList());
        });
        s.on("GET", "/api/live/tournaments/{tc}/chip_counts", r -> {
            JsonObject lt = s.first("live_tournaments", o -> r.p.get("tc").equals(str(o, "tc_id")));
            if (lt == null) throw fail(404, "not_found", "No such tournament.");
            List<JsonObject> counts = objects(lt.get("live_chip_counts"));
            // 50 counts to a page, together with the total before paging.
            return obj("live_chip_counts", page(counts, r, 50), "live_chip_counts_total", counts.size());
        });

        // Reminders (ReminderManager)
        s.on("GET", "/api/notifications", r -> {
            JsonObject u = r.user();
            return obj("notifications", s.where("notifications", n -> integer(n, "user_id").equals(integer(u, "id")))
                    .stream().map(this::reminder).toList());
        });
        s.on("POST", "/api/notifications", r -> {
            JsonObject u = r.user();
            // tournament_id or series_id names what to be reminded of. reminderStart must find one
            // of them before the row is stored, because setOffset derives notify_at from it.
            JsonObject n = obj("user_id", integer(u, "id"), "tournament_id", integer(r.body, "tournament_id"),
                    "series_id", integer(r.body, "series_id"));
            if (reminderStart(n) == null) throw fail(422, "not_found", "Nothing to remind you of.");
            // setOffset throws on a bad offset before the insert, so a failed request stores
            // nothing.
            setOffset(n, r.bs("notify_at_offset"));
            return reminder(s.insert("notifications", n));
        });
        s.on("PUT", "/api/notifications/{id}", r -> {
            JsonObject n = myRow("notifications", r);
            setOffset(n, r.bs("notify_at_offset"));
            return reminder(n);
        });
        s.on("DELETE", "/api/notifications/{id}", r -> {
            s.all("notifications").remove(myRow("notifications", r));
            return obj("success", true);
        });

        // Reviews, table talk, activities
        s.on("GET", "/api/reviews", r -> {
            // The filters are tried in the order venue_id, user_id, area_id, and the first one
            // present wins. area_id goes through the area of the reviewed venue. With none of
            // them, every review is listed.
            Predicate<JsonObject> test = r.qi("venue_id") != null ? o -> r.qi("venue_id").equals(integer(o, "reviewable_id"))
                    : r.qi("user_id") != null ? o -> r.qi("user_id").equals(integer(o, "user_id"))
                    : r.qi("area_id") != null ? o -> {
                        JsonObject v = s.find("venues", integer(o, "reviewable_id"));
                        return v != null && r.qi("area_id").equals(integer(v, "area_id"));
                    } : o -> true;
            // Newest first by created_at, 20 reviews to a page.
            List<JsonObject> found = sorted(s.where("reviews", test), Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
            return obj("reviews", page(found, r, 20).stream().map(this::review).toList());
        });
        s.on("POST", "/api/reviews/create", this::createReview);
        s.on("GET", "/api/reviews/{id}", r -> obj("review", review(s.need("reviews", r.pi("id")))));
        s.on("GET", "/api/table_talks", r -> {
            List<JsonObject> found = sorted(s.all("table_talks"), Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
            return obj("table_talks", page(found, r, 20).stream().map(t -> tableTalk(t, false)).toList());
        });
        // Answered as a bare array, in ascending position order.
        s.on("GET", "/api/table_talks/categories", r -> json(sorted(s.all("table_talk_categories"),
                Comparator.comparing((JsonObject c) -> integer(c, "position")))));
        s.on("POST", "/api/table_talks/create", this::createTableTalk);
        s.on("GET", "/api/table_talks/{id}", r -> obj("table_talk", tableTalk(s.need("table_talks", r.pi("id")), true)));
        s.on("POST", "/api/table_talks/{id}/comment", r -> {
            JsonObject u = r.user();
            JsonObject t = s.need("table_talks", r.pi("id"));
            JsonElement c = r.b("table_talk_comment");
            // The comment arrives nested as table_talk_comment.body_bbcode. It is stored as
            // markup() HTML, and it moves the talk's updated_at to now.
            String body = c != null && c.isJsonObject() ? str(c.getAsJsonObject(), "body_bbcode") : null;
            if (!present(body)) throw fail(422, "body", "Please write a comment.");
            JsonObject comment = s.insert("comments", obj("table_talk_id", integer(t, "id"), "user_id", integer(u, "id"),
                    "body_markup", markup(body), "created_at", now()));
            t.addProperty("updated_at", now());
            activity(u, "table_talk_comment.create", "TableTalk", integer(t, "id"));
            return comment(comment);
        });
        s.on("GET", "/api/activities", r -> {
            r.userOrNull();
            List<JsonObject> found = sorted(s.all("activities"), Comparator.comparing((JsonObject o) -> str(o, "created_at")).reversed());
            return obj("activities", page(found, r, 20).stream().map(this::activityOut).toList());
        });

        // Waitlist (WaitlistManager)
        s.on("GET", "/api/waitlist/check_user", r -> {
            JsonObject u = r.user();
            // The age check runs only when age is sent, and it fails by itself before the profile
            // checks. Period counts whole years, so a birthdate with 20 full years fails age 21.
            if (r.qi("age") != null) {
                if (!present(str(u, "birthdate"))) throw fail(422, "no_dob", "Please add your birthdate.");
                if (Period.between(LocalDate.parse(str(u, "birthdate")), LocalDate.now(StandInServer.ZONE)).getYears() < r.qi("age")) {
                    throw fail(422, "too_young", "You must be " + r.qi("age") + " or older.");
                }
            }
            // Every missing profile part is collected, so a single 422 of the form
            // {"error":{field:[message]}} names all of them.
            JsonObject errors = new JsonObject();
            if (!present(str(u, "first_name"))) errors.add("first_name", json(List.of("can't be blank")));
            if (!present(str(u, "last_name"))) errors.add("last_name", json(List.of("can't be blank")));
            if (!present(str(u, "phone"))) errors.add("phone", json(List.of("can't be blank")));
            if (!bool(u, "tfa_authenticated")) errors.add("tfa_authenticated", json(List.of("phone number is not verified")));
            if (!present(str(u, "alias_name"))) errors.add("alias", json(List.of("can't be blank")));
            if (bool(u, "disabled")) errors.add("disabled", json(List.of("account is disabled")));
            if (errors.size() > 0) throw new StandInServer.Fail(422, obj("error", errors));
            return obj("success", true);
        });
        s.on("POST", "/api/waitlist/register", this::waitlistRegister);
        s.on("POST", "/api/waitlist/update", r -> {
            JsonObject reg = registration(r);
            // gameIds checks the new list before anything changes, so a game that cannot be joined
            // leaves the registration as it was.
            List<String> games = gameIds(r, reg), old = new ArrayList<>();
            reg.getAsJsonArray("game_ids").forEach(g -> old.add(g.getAsString()));
            // game_ids is set three times in turn. First it holds the dropped games, so
            // leaveWaitlists removes the user there. Then it holds the added games, so
            // joinWaitlists adds the user there. Last it holds the full new list. Going from A,B
            // to B,C leaves A, joins C and leaves the entry on B untouched.
            reg.add("game_ids", json(old.stream().filter(g -> !games.contains(g)).toList()));
            leaveWaitlists(reg);
            reg.add("game_ids", json(games.stream().filter(g -> !old.contains(g)).toList()));
            joinWaitlists(reg);
            reg.add("game_ids", json(games));
            return obj("transaction_id", str(reg, "transaction_id"), "game_ids", reg.get("game_ids"));
        });
        s.on("POST", "/api/waitlist/cancel", r -> {
            JsonObject reg = registration(r);
            // leaveWaitlists reads game_ids, so it has to run before the list is emptied below.
            leaveWaitlists(reg);
            reg.addProperty("status", "cancelled");
            reg.add("game_ids", new JsonArray());
            return obj("transaction_id", str(reg, "transaction_id"));
        });
        s.on("POST", "/api/waitlist/arrived", r -> {
            JsonObject reg = registration(r);
            reg.addProperty("status", "arrived");
            reg.addProperty("arrived_at", now());
            return obj("transaction_id", str(reg, "transaction_id"), "status", "arrived");
        });
        s.on("GET", "/api/waitlist/current_games", r -> {
            JsonObject reg = registration(r);
            return obj("transaction_id", str(reg, "transaction_id"), "game_ids", reg.get("game_ids"));
        });

        // Ads (AdsManager)
        s.on("GET", "/api/ads/splash_ads", r -> obj("splash_ads", ads("splash_ads", r)));
        // The carousel comes from carousel_ads rows but answers under the splash_ads key.
        s.on("GET", "/api/ads/carousel", r -> obj("splash_ads", ads("carousel_ads", r)));
        s.on("GET", "/api/ads/slides", r -> obj("slides", ads("slides", r)));
        s.on("GET", "/api/ads/inline_ads", r -> obj("inline_ads", ads("inline_ads", r).stream()
                .filter(a -> r.q("identifier") == null || r.q("identifier").equals(str(a, "identifier"))).toList()));
        // Answers a single ad: the first one that fits, or an empty object when none does.
        s.on("GET", "/api/ads/owl", r -> ads("owl_ads", r).stream().findFirst().orElse(new JsonObject()));
        s.on("GET", "/api/ads/waitlist", r -> ads("waitlist_ads", r).stream().findFirst().orElse(new JsonObject()));
        s.on("GET", "/api/ads/announcements", r -> obj("announcement_ads", ads("announcement_ads", r)));

        // Value Town (ValueTownManager)
        s.on("GET", "/api/value_town/deals", r -> {
            List<String> states = r.qs("with_state");
            String today = LocalDate.now(StandInServer.ZONE).toString();
            // A deal is listed while its end_date is absent or today or later. When states are
            // asked, a deal with no states list, or an empty one, still shows; otherwise one of
            // its states must be among those asked.
            List<JsonObject> found = s.where("deals", d -> (str(d, "end_date") == null || str(d, "end_date").compareTo(today) >= 0)
                    && (states.isEmpty() || !d.has("states") || d.getAsJsonArray("states").isEmpty()
                    || d.getAsJsonArray("states").asList().stream().anyMatch(x -> states.contains(x.getAsString()))))
                    .stream().map(this::deal).toList();
            // featured_deals is the subset of the already shaped deals whose featured flag is
            // true.
            return obj("deals", found, "featured_deals", found.stream().filter(d -> bool(d, "featured")).toList());
        });
        // deal() hides the redemption fields; only the redeem route reveals them.
        s.on("GET", "/api/value_town/deals/{id}", r -> deal(s.need("deals", r.pi("id"))));
        s.on("GET", "/api/value_town/deals/{id}/redeem", r -> {
            JsonObject u = r.user();
            JsonObject d = s.need("deals", r.pi("id"));
            JsonObject red = s.first("redemptions", o -> integer(o, "deal_id").equals(integer(d, "id"))
                    && integer(o, "user_id").equals(integer(u, "id")));
            // There is one redemption per user and deal, and later calls answer the first one. A
            // deal of redemption_type code gets code_prefix, a dash and eight upper-cased token
            // characters; any other type hands out the fixed redemption_value.
            if (red == null) {
                String value = "code".equals(str(d, "redemption_type"))
                        ? str(d, "code_prefix") + "-" + s.token().substring(0, 8).toUpperCase(Locale.US) : str(d, "redemption_value");
                red = s.insert("redemptions", obj("deal_id", integer(d, "id"), "user_id", integer(u, "id"),
                        "redemption_type", str(d, "redemption_type"), "redemption_value", value,
                        "redemption_instructions", str(d, "redemption_instructions"), "created_at", now()));
            }
            return pick(red, "redemption_type", "redemption_value", "redemption_instructions");
        });

        // Other hosts: web pages, ad redirects, images, activation links, the Date header
        s.on("GET", "/", r -> StandInServer.Resp.html("Stand-in server", "<p>" + now() + "</p>"));
        s.on("GET", "/go/{id}", r -> {
            JsonObject link = s.first("go_links", o -> r.p.get("id").equals(str(o, "id")));
            if (link == null) throw fail(404, "not_found", "No such link.");
            return StandInServer.Resp.redirect(str(link, "location"));
        });
        s.on("GET", "/img/{name}", r -> image(r.p.get("name")));
        s.on("GET", "/docs/{name}", r -> {
            String url = s.baseUrl() + "/docs/" + r.p.get("name");
            // A document is served only when some tournament's structure_url names this exact URL.
            // Every served document is the same minimal PDF.
            if (s.first("tournaments", t -> url.equals(str(t, "structure_url"))) == null) throw fail(404, "not_found", "No such document.");
            return new StandInServer.Resp(200, "application/pdf",
                    ("%PDF-1.4\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        });
        s.on("GET", "/users/{code}/activate", r -> {
            JsonObject u = s.first("users", o -> r.p.get("code").equals(str(o, "activation_code")));
            if (u == null) throw fail(404, "not_found", "This activation link is not valid.");
            // Activation sets the flag and records a user.create activity with no target.
            // activation_code stays on the row.
            u.addProperty("activated", true);
            activity(u, "user.create", null, null);
            return new StandInServer.Resp(200, "text/plain; charset=utf-8", "Account activated".getBytes(StandardCharsets.UTF_8));
        });
        // Page text comes from the info_pages config, keyed by the page segment; title() turns
        // that segment into the heading.
        s.on("GET", "/{lang}/info/{page}", r -> StandInServer.Resp.html(title(r.p.get("page")),
                "<p>" + str(s.config.getAsJsonObject("info_pages"), r.p.get("page")) + "</p>"));
        s.on("GET", "/{lang}/wallets/locations", r -> StandInServer.Resp.html("Wallet locations",
                s.all("venues").stream().map(v -> "<p>" + str(v, "name") + ", " + str(v, "full_address") + "</p>").collect(Collectors.joining())));
        s.on("GET", "/wallets/new", r -> StandInServer.Resp.html("Open a wallet",
                "<form method=\"post\" action=\"/wallets\"><button>Open wallet</button></form>"));
        s.on("POST", "/wallets", r -> {
            // openWalletRow returns an existing wallet, so repeated form posts lead to the same
            // wallet page, in webview layout.
            JsonObject w = openWalletRow(r.user());
            return StandInServer.Resp.redirect("/wallets/" + str(w, "processor_uuid") + "?layout=webview");
        });
        s.on("GET", "/wallets/{uuid}", r -> {
            JsonObject w = s.first("wallets", o -> r.p.get("uuid").equals(str(o, "processor_uuid")));
            if (w == null) throw fail(404, "not_found", "No such wallet.");
            return StandInServer.Resp.html("Wallet", "<p>Balance: $" + str(w, "balance") + "</p>");
        });
        s.on("GET", "/promotions/{id}/purchase", r -> {
            JsonObject promo = s.need("promotions", r.pi("id"));
            return StandInServer.Resp.html("Pay " + r.q("amount"), "<p>" + str(withVenue(promo).getAsJsonObject("venue"), "name")
                    + "</p><form method=\"post\"><input type=\"hidden\" name=\"amount\" value=\"" + r.q("amount")
                    + "\"><input type=\"hidden\" name=\"card_origin\" value=\"" + r.q("card_origin") + "\"><button>Pay</button></form>");
        });
        s.on("POST", "/promotions/{id}/purchase", r -> {
            r.user();
            s.need("promotions", r.pi("id"));
            // A card payment needs a payment service that can't be had here: it declines, as the Stripe stand-in does.
            return StandInServer.Resp.redirect("/close-webview?error=card_declined");
        });
        s.on("GET", "/close-webview", r -> StandInServer.Resp.html("Done", ""));
        s.on("GET", "/poker-tournament/{slug}/register", r -> {
            JsonObject t = s.first("tournaments", o -> r.p.get("slug").equals(str(o, "slug")));
            if (t == null) throw fail(404, "not_found", "No such tournament.");
            return StandInServer.Resp.html("Register: " + str(t, "name"), "<p>Buy-in " + str(tournament(t), "total_buy_in") + "</p>");
        });
        s.on("GET", "/poker-tournament/{slug}/receipts/{id}", r -> {
            JsonObject p = s.first("tournament_purchases", o -> r.p.get("id").equals(str(o, "receipt_id")));
            if (p == null) throw fail(404, "not_found", "No such receipt.");
            return StandInServer.Resp.html("Receipt " + str(p, "receipt_id"), "<p>" + str(p, "tournament_name") + ", "
                    + str(p, "buy_in") + "</p>");
        });
        s.on("GET", "/tournament-registrations", r -> {
            JsonObject u = r.user();
            return StandInServer.Resp.html("Tournament registrations", s.where("tournament_purchases", p -> integer(p, "user_id").equals(integer(u, "id")))
                    .stream().map(p -> "<p>" + str(p, "tournament_name") + "</p>").collect(Collectors.joining()));
        });
        s.on("GET", "/linked-venue-accounts/new", r -> StandInServer.Resp.html("Link your account", "<p>" + r.q("venue") + "</p>"));
        s.on("GET", "/table-captain", r -> StandInServer.Resp.html("Table Captain", ""));
        // Registers a plain page for each kind. kind is a fresh variable on each pass, so each
        // handler keeps its own value.
        for (String kind : List.of("poker-room", "poker-tournament", "poker-tournament-series", "poker-cash-game", "table-talk", "partners")) {
            s.on("GET", "/" + kind + "/{slug}", r -> StandInServer.Resp.html(title(kind) + ": " + r.p.get("slug"), ""));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Users

    private Object createUser(StandInServer.Req r) {
        String username = r.bs("username"), email = r.bs("email"), password = r.bs("password"), birthdate = r.bs("birthdate");
        // Errors are collected per field in the shape {"error":{field:[message]}}, so a single 422
        // reports every problem.
        JsonObject errors = new JsonObject();
        // Usernames and e-mail addresses must be unique without regard to case.
        if (!present(username)) errors.add("username", json(List.of("can't be blank")));
        else if (s.first("users", o -> username.equalsIgnoreCase(str(o, "username"))) != null) {
            errors.add("username", json(List.of("has already been taken")));
        }
        if (email == null || !email.matches(EMAIL)) errors.add("email", json(List.of("is invalid")));
        else if (s.first("users", o -> email.equalsIgnoreCase(str(o, "email"))) != null) {
            errors.add("email", json(List.of("has already been taken")));
        }
        // A short password is reported instead of a confirmation mismatch, so at most one password
        // message comes back.
        if (password == null || password.length() < 6) errors.add("password", json(List.of("is too short (minimum is 6 characters)")));
        else if (!password.equals(r.bs("password_confirmation"))) errors.add("password", json(List.of("doesn't match confirmation")));
        if (!present(birthdate)) errors.add("birthdate", json(List.of("can't be blank")));
        if (errors.size() > 0) throw new StandInServer.Fail(422, obj("error", errors));
        // A new account starts unactivated, with a fresh activation_code that the
        // /users/{code}/activate page matches. Until then, login answers code 4.
        JsonObject u = s.insert("users", obj("username", username, "email", email, "password", password, "birthdate", birthdate,
                "created_at", now(), "activated", false, "activation_code", s.token(), "is_pro", false, "preferred_locale", "en",
                "push_sms", bool(r.body, "push_sms")));
        // These four preferences count as set only when the form sends the string "true"; push_sms
        // above goes through bool on the body instead.
        for (String k : List.of("newsletter", "comment_notification_authored", "comment_notification_commented", "push_notifications")) {
            u.addProperty(k, "true".equals(r.bs(k)));
        }
        return obj("user", fullUser(u));
    }

    private Object updateUser(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject b = r.body;
        // Only keys present in the body change. The e-mail is checked for its form and for use by
        // another account before anything is written.
        String email = str(b, "email");
        if (email != null && !email.matches(EMAIL)) throw fail(422, "email", "Please enter a valid e-mail address.");
        if (email != null && s.first("users", o -> o != u && email.equalsIgnoreCase(str(o, "email"))) != null) {
            throw fail(422, "email", "That e-mail address is already in use.");
        }
        // A new password needs the current one. A wrong current password fails before any field of
        // the row is written.
        if (str(b, "new_password") != null) {
            if (!Objects.equals(str(b, "current_password"), str(u, "password"))) {
                throw fail(422, "password", "The current password is not correct.");
            }
            u.addProperty("password", str(b, "new_password"));
        }
        // A changed phone number is no longer verified, so waitlist/check_user reports it until
        // verify_tfa_token succeeds again.
        if (str(b, "phone") != null && !Objects.equals(str(b, "phone"), str(u, "phone"))) u.addProperty("tfa_authenticated", false);
        for (String k : List.of("email", "phone", "country_code", "country_id", "city_state", "birthdate", "first_name", "last_name",
                "preferred_locale")) {
            if (str(b, k) != null) u.addProperty(k, str(b, k));
        }
        for (String k : PREFERENCES) {
            // A preference changes only when the body has its key; the stored value is the key
            // read through bool.
            if (str(b, k) != null) u.addProperty(k, bool(b, k));
        }
        if (present(str(b, "alias_name"))) setAlias(u, str(b, "alias_name"));
        if (present(str(b, "image"))) {
            // The image arrives as base64 and is decoded with the MIME decoder, which skips line
            // breaks. It is kept in uploads under a generated png name, and /img/{name} serves it
            // back at image_url.
            String name = "upload-" + integer(u, "id") + "-" + s.token().substring(0, 6) + ".png";
            s.uploads.put(name, Base64.getMimeDecoder().decode(str(b, "image")));
            u.addProperty("image_url", s.baseUrl() + "/img/" + name);
        }
        return obj("user", fullUser(u));
    }

    private void setAlias(JsonObject u, String alias) {
        u.addProperty("alias_name", alias);
        u.addProperty("alias_display", alias);
        // alias_short keeps the first eight characters, so "PokerKing99" gives "PokerKin". Aliases
        // are approved at once.
        u.addProperty("alias_short", alias.length() > 8 ? alias.substring(0, 8) : alias);
        u.addProperty("is_alias_approved", true);
    }

    private JsonObject fullUser(JsonObject u) {
        // The private shape of a user: the row with favorites and check-ins, minus the password,
        // codes and account flags, with every preference key written out.
        JsonObject out = withLists(copy(u), u);
        for (String k : List.of("password", "activation_code", "tfa_code", "activated", "disabled")) out.remove(k);
        for (String k : PREFERENCES) out.addProperty(k, bool(u, k));
        // tmp_alias: the name the user appears as on waitlists; needs_alias_short: the alias does not fit its short form.
        out.addProperty("tmp_alias", str(u, "alias_display"));
        // For "PokerKing99" the short form is "PokerKin", so this is true; for "Ace" it is false.
        out.addProperty("needs_alias_short", present(str(u, "alias_name")) && !str(u, "alias_name").equals(str(u, "alias_short")));
        return out;
    }

    /** The user's favorites and check-ins added to an answer about the user. */
    private JsonObject withLists(JsonObject out, JsonObject u) {
        out.add("favorites", json(s.where("favorites", f -> integer(f, "user_id").equals(integer(u, "id"))).stream().map(this::favorite).toList()));
        out.add("check_ins", json(s.where("check_ins", c -> integer(c, "user_id").equals(integer(u, "id"))).stream().map(this::checkIn).toList()));
        return out;
    }

    private JsonObject publicUser(JsonObject u) {
        // A null user gives null, so answers about a deleted user carry user: null.
        return u == null ? null : pick(u, "id", "username", "image_url", "created_at", "city_state", "alias_display", "is_pro", "admin_role_cd");
    }

    private JsonObject favorite(JsonObject f) {
        return pick(f, "id", "favoriteable_id", "favoriteable_type", "destroyed");
    }

    private JsonObject checkIn(JsonObject c) {
        return pick(c, "id", "checkinable_type", "checkinable_id", "created_at");
    }

    private JsonObject favoriteTarget(String type, int id) {
        // Maps a favoriteable or checkinable type to its row. Tournament matches on tournament_id,
        // the same key the recurring_tournament_id filter uses, while TournamentOccurrence matches
        // the row's own id. An unknown or null type gives null.
        return switch (type == null ? "" : type) {
            case "Venue" -> s.find("venues", id);
            case "Series" -> s.find("series", id);
            case "Tournament" -> s.first("tournaments", t -> Objects.equals(id, integer(t, "tournament_id")));
            case "TournamentOccurrence" -> s.find("tournaments", id);
            case "CashGame" -> s.find("cash_games", id);
            default -> null;
        };
    }

    private boolean isFavorite(JsonObject u, String type, Integer id) {
        // Always false for a caller with no user.
        return u != null && s.first("favorites", f -> integer(f, "user_id").equals(integer(u, "id"))
                && type.equals(str(f, "favoriteable_type")) && Objects.equals(id, integer(f, "favoriteable_id"))) != null;
    }

    private void activity(JsonObject u, String key, String type, Integer id) {
        s.insert("activities", obj("key", key, "user_id", integer(u, "id"), "recipient_type", type, "recipient_id", id, "created_at", now()));
    }

    private JsonObject activityOut(JsonObject a) {
        JsonObject u = s.find("users", integer(a, "user_id"));
        JsonObject out = obj("key", str(a, "key"), "created_at", str(a, "created_at"));
        if (u != null) out.add("owner", obj("username", str(u, "username"), "image_url", str(u, "image_url"), "pro", bool(u, "is_pro")));
        Integer id = integer(a, "recipient_id");
        String type = str(a, "recipient_type");
        if (id != null && type != null) {
            // TableTalk and Review targets are looked up in their own tables; every other type
            // goes through favoriteTarget.
            JsonObject target = "TableTalk".equals(type) ? s.find("table_talks", id) : "Review".equals(type) ? s.find("reviews", id)
                    : favoriteTarget(type, id);
            if (target != null) {
                // The venue shown is the id itself for a Venue, the reviewed venue for a Review,
                // the first of venue_ids when the target has that list (table talks), and
                // otherwise the target's venue_id.
                JsonObject v = s.find("venues", "Venue".equals(type) ? id : "Review".equals(type) ? integer(target, "reviewable_id")
                        : target.has("venue_ids") ? ints(target.get("venue_ids")).stream().findFirst().orElse(null) : integer(target, "venue_id"));
                // The title is taken from the title key when it is set, else from name.
                out.add("recipient", obj("id", id, "title", str(target, str(target, "title") != null ? "title" : "name"),
                        "venue_id", v == null ? null : integer(v, "id"), "venue_name", v == null ? null : str(v, "name"),
                        "short_name", v == null ? null : str(v, "short_name")));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Cards, wallet, promotions, withdrawals

    private JsonObject myRow(String table, StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject row = s.find(table, r.pi("id"));
        // A row of another user answers 404, the same as a missing row, and the caller sees
        // nothing of it.
        if (row == null || !Objects.equals(integer(row, "user_id"), integer(u, "id"))) throw fail(404, "not_found", "Not found.");
        return row;
    }

    private JsonObject addCard(JsonObject u, JsonObject card) {
        JsonObject existing = s.first("player_cards", c -> integer(c, "user_id").equals(integer(u, "id"))
                && Objects.equals(integer(c, "venue_id"), integer(card, "venue_id")) && Objects.equals(str(c, "number"), str(card, "number")));
        JsonObject row = existing != null ? existing : s.insert("player_cards", obj("user_id", integer(u, "id")));
        // Sent keys overwrite the row's values, but id and user_id are never taken from the sent
        // card, so the row keeps the identity it was inserted with.
        card.entrySet().forEach(e -> {
            if (!e.getKey().equals("id") && !e.getKey().equals("user_id")) row.add(e.getKey(), e.getValue().deepCopy());
        });
        return row;
    }

    private List<JsonObject> myCards(JsonObject u) {
        return s.where("player_cards", c -> integer(c, "user_id").equals(integer(u, "id"))).stream().map(this::playerCard).toList();
    }

    private JsonObject playerCard(JsonObject c) {
        JsonObject out = copy(c);
        JsonObject v = venue(c);
        out.addProperty("cash_balance_formatted", "$" + money(num(c, "cash_balance")));
        // A venue or card program that isn't there is left out: the app's model keeps its own defaults for an absent key.
        if (v != null) out.add("venue", venueOut(v, null));
        if (v != null && v.has("venue_player_card")) out.add("venue_player_card", v.get("venue_player_card"));
        out.add("user", publicUser(s.find("users", integer(c, "user_id"))));
        return out;
    }

    /** The club member a card number and PIN name at a venue, else a lookup error. */
    private JsonObject member(String venueId, String number, String pin) {
        JsonObject m = s.first("club_members", o -> Objects.equals(str(o, "venue_id"), venueId) && Objects.equals(str(o, "number"), number));
        if (m == null || !Objects.equals(str(m, "pin"), pin)) throw fail(422, "not_found", "The card number or PIN is not correct.");
        return m;
    }

    private JsonObject openWalletRow(JsonObject u) {
        // Returns the user's wallet, or makes one with a 0.00 balance and a fresh processor_uuid
        // when there is none, so repeated calls return the same wallet.
        JsonObject w = s.first("wallets", o -> integer(o, "user_id").equals(integer(u, "id")));
        return w != null ? w : s.insert("wallets", obj("user_id", integer(u, "id"), "processor", "stand-in",
                "processor_uuid", s.token(), "status", "active", "balance", "0.00"));
    }

    private JsonObject openWallet(JsonObject u) {
        openWalletRow(u);
        return u;
    }

    private Object registerPromo(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject promo = s.find("promotions", r.pi("id"));
        // Every check is collected and reported together as {"errors":[...]}; nothing changes
        // unless all checks pass.
        List<String> errors = new ArrayList<>();
        if (promo == null) errors.add("This promotion is not available.");
        // amount is quantity times the promotion's unit value: quantity 4 at value 25 is 100,
        // which must lie within value_min to value_max.
        double amount = promo == null ? 0 : num(r.body, "quantity") * num(promo, "value");
        if (promo != null && (amount < num(promo, "value_min") || amount > num(promo, "value_max"))) {
            errors.add("The amount must be between " + str(promo, "value_min") + " and " + str(promo, "value_max") + ".");
        }
        if (!"1".equals(r.bs("waiver")) || !"1".equals(r.bs("terms"))) errors.add("Please accept the waiver and the terms.");
        JsonObject card = promo == null ? null : s.first("player_cards", c -> integer(c, "user_id").equals(integer(u, "id"))
                && Objects.equals(integer(c, "venue_id"), integer(promo, "venue_id")));
        JsonObject m = card == null ? null : s.first("club_members", o -> Objects.equals(integer(o, "venue_id"), integer(card, "venue_id"))
                && Objects.equals(str(o, "number"), str(card, "number")));
        // The PIN is checked against the club member behind the user's player card at the
        // promotion's venue. Having no card there counts as a wrong PIN.
        if (m == null || !Objects.equals(str(m, "pin"), r.bs("pin_code"))) errors.add("The PIN is not correct.");
        JsonObject wallet = s.first("wallets", o -> integer(o, "user_id").equals(integer(u, "id")));
        // The wallet pays the amount plus the venue's fee. With convenience_fee 250 and
        // convenience_percent 3, an amount of 100 costs 100 + 2.5 + 3 = 105.5.
        double total = promo == null ? 0 : amount + fee(promo, amount);
        if (wallet == null || num(wallet, "balance") < total) errors.add("Your wallet balance is too low.");
        if (!errors.isEmpty()) throw new StandInServer.Fail(422, obj("errors", errors));
        // wallet cannot be null here, because a missing wallet added an error above. The order is:
        // debit the wallet, credit the card, then record the purchase.
        wallet.addProperty("balance", money(num(wallet, "balance") - total));
        credit(card, amount);
        return withVenue(purchase(u, promo, amount));
    }

    private double fee(JsonObject promo, double amount) {
        JsonObject access = s.find("venues", integer(promo, "venue_id")).getAsJsonObject("venue_club_access");
        // A venue without venue_club_access charges no fee. convenience_fee is divided by 100 as a
        // flat part, and convenience_percent is a percent of the amount.
        return access == null ? 0 : num(access, "convenience_fee") / 100 + amount * num(access, "convenience_percent") / 100;
    }

    /** Bought credit goes on the player card: the club member's balance, the user's card and linked account of that number. */
    private void credit(JsonObject card, double amount) {
        for (String[] t : List.of(new String[]{"club_members", "number", "cash_balance"}, new String[]{"player_cards", "number", "cash_balance"},
                new String[]{"linked_venue_accounts", "player_card_number", "available_cash_balance"})) {
            // Rows are matched on the card's venue and number, using each table's own column
            // names, and every match gets the amount added to its balance column.
            s.where(t[0], o -> Objects.equals(integer(o, "venue_id"), integer(card, "venue_id")) && Objects.equals(str(o, t[1]), str(card, "number")))
                    .forEach(o -> o.addProperty(t[2], num(o, t[2]) + amount));
        }
    }

    private JsonObject purchase(JsonObject u, JsonObject promo, double amount) {
        // The fee is worked out again in the same way registerPromo charged it, so the stored
        // total matches what left the wallet.
        double fee = fee(promo, amount);
        JsonObject pc = s.first("player_cards", c -> integer(c, "user_id").equals(integer(u, "id"))
                && Objects.equals(integer(c, "venue_id"), integer(promo, "venue_id")));
        // voucher_number counts up from 100000 using the number of purchases before this one,
        // since the size is read before the insert. receipt_id is R followed by ten upper-cased
        // token characters.
        return s.insert("purchases", obj("user_id", integer(u, "id"), "venue_id", integer(promo, "venue_id"), "promotion_id",
                integer(promo, "id"), "currency_locale", "en-US", "status", "complete", "time", now(), "player_card",
                pc == null ? null : str(pc, "number"), "sub_total", money(amount), "convenience_fee", money(fee),
                "total", money(amount + fee), "receipt_id", "R" + s.token().substring(0, 10).toUpperCase(Locale.US),
                "voucher_number", String.valueOf(100000 + s.all("purchases").size())));
    }

    private JsonObject withVenue(JsonObject o) {
        JsonObject out = copy(o);
        JsonObject v = venue(o);
        if (v != null) out.add("venue", venueOut(v, null));
        return out;
    }

    private JsonObject withdrawal(JsonObject w) {
        return withVenue(w);
    }

    private List<JsonObject> linkedAccounts(JsonObject u) {
        return s.where("linked_venue_accounts", a -> integer(a, "user_id").equals(integer(u, "id"))).stream().map(a -> {
            JsonObject out = copy(a);
            // The pin is removed from the answer; withdraw compares it against the stored row.
            out.remove("pin");
            JsonObject v = venue(a);
            out.addProperty("venue_name", v == null ? null : str(v, "name"));
            out.addProperty("venue_logo_url", v == null ? null : str(v.getAsJsonObject("image"), "url"));
            return out;
        }).toList();
    }

    private Object withdraw(StandInServer.Req r) {
        JsonObject u = r.user();
        Integer venueId = integer(r.body, "venue_id");
        // A withdrawal needs a linked account at the venue with the right PIN, an amount above 0
        // and no larger than the wallet balance, and no other pending withdrawal. In this class,
        // the money comes back only through the cancel route.
        JsonObject account = s.first("linked_venue_accounts", a -> integer(a, "user_id").equals(integer(u, "id"))
                && Objects.equals(venueId, integer(a, "venue_id")));
        if (account == null) throw fail(422, "not_linked", "Link your account at this venue first.");
        if (!Objects.equals(str(account, "pin"), r.bs("pin"))) throw fail(422, "bad_pin", "The PIN is not correct.");
        JsonObject wallet = s.first("wallets", o -> integer(o, "user_id").equals(integer(u, "id")));
        double amount = num(r.body, "amount");
        if (amount <= 0 || wallet == null || amount > num(wallet, "balance")) {
            throw fail(422, "amount", "The amount must be more than 0 and no more than your wallet balance.");
        }
        if (s.first("withdrawals", o -> integer(o, "user_id").equals(integer(u, "id")) && "pending".equals(str(o, "status"))) != null) {
            throw fail(422, "pending", "You already have a pending withdrawal.");
        }
        wallet.addProperty("balance", money(num(wallet, "balance") - amount));
        // The withdrawal expires one day after it is made and carries a six-character lookup code;
        // the balance was already lowered on the line above.
        JsonObject w = s.insert("withdrawals", obj("user_id", integer(u, "id"), "venue_id", venueId, "amount", money(amount),
                "status", "pending", "expires_at", ZonedDateTime.now(StandInServer.ZONE).plusDays(1).format(StandInServer.TS),
                "lookup_code", s.token().substring(0, 6).toUpperCase(Locale.US), "player_card_number", str(account, "player_card_number"),
                "withdrawal_info", "Show the code at the cage of " + str(venue(account), "name") + " within 24 hours."));
        return obj("withdrawal", withdrawal(w));
    }

    // ---------------------------------------------------------------------------------------------
    // Areas and venues

    private java.util.stream.Stream<JsonObject> realAreas() {
        // Areas flagged pseudo are left out of every search and listing that goes through here.
        return s.all("areas").stream().filter(a -> !bool(a, "pseudo"));
    }

    private JsonObject area(JsonObject a) {
        return pick(a, "id", "short_name", "latitude", "longitude");
    }

    private List<JsonObject> byDistance(List<JsonObject> rows, double lat, double lng, double radius) {
        // Keeps the rows within radius miles and orders them nearest first; the distance is
        // computed twice per row, once to filter and once to sort.
        return rows.stream().filter(o -> miles(lat, lng, num(o, "latitude"), num(o, "longitude")) <= radius)
                .sorted(Comparator.comparingDouble(o -> miles(lat, lng, num(o, "latitude"), num(o, "longitude")))).toList();
    }

    private JsonObject venue(JsonObject o) {
        return s.find("venues", integer(o, "venue_id"));
    }

    private JsonObject venueByKey(String key) {
        JsonObject v = s.first("venues", o -> key.equals(String.valueOf(integer(o, "id"))) || key.equals(str(o, "slug")));
        if (v == null) throw fail(404, "not_found", "No such venue.");
        return v;
    }

    private Object venuePart(StandInServer.Req r, String key) {
        JsonObject part = venueByKey(r.p.get("id")).getAsJsonObject(key);
        if (part == null) throw fail(404, "not_found", "Not offered at this venue.");
        return obj(key, part);
    }

    private JsonObject venueOut(JsonObject v, JsonObject u) {
        // The full public venue. The stored parts and the time-zone and tc fields are removed.
        // Review stats, cash games, live counts and upcoming flags are added, and the feature
        // flags come from which parts the stored venue has.
        JsonObject out = copy(v);
        for (String k : List.of("venue_club_access", "venue_player_card", "venue_rewards_program", "time_zone_name", "time_zone_offset", "tc_id")) {
            out.remove(k);
        }
        int id = integer(v, "id");
        List<JsonObject> reviews = s.where("reviews", o -> integer(o, "reviewable_id") == id);
        out.addProperty("reviews_count", reviews.size());
        // avg_rating is 0 when there are no reviews, because average() of an empty stream is
        // empty.
        out.addProperty("avg_rating", reviews.stream().mapToDouble(o -> num(o, "rating")).average().orElse(0));
        List<JsonObject> games = s.where("cash_games", g -> integer(g, "venue_id") == id);
        out.add("cash_games", json(games));
        out.addProperty("has_cash_games", !games.isEmpty());
        out.addProperty("live_cash_games_count", s.where("live_cash_games", g -> integer(g, "venue_id") == id
                && !"Table Game".equals(str(g, "category"))).size());
        out.addProperty("has_live_table_games", s.first("live_cash_games", g -> integer(g, "venue_id") == id
                && "Table Game".equals(str(g, "category"))) != null);
        String today = LocalDate.now(StandInServer.ZONE).toString();
        out.addProperty("has_upcoming_series", s.first("series", x -> integer(x, "venue_id") == id
                && str(x, "end_date").compareTo(today) >= 0) != null);
        // The first ten characters of start_time_server, its date part, are compared as text with
        // today.
        out.addProperty("has_upcoming_tournaments", s.first("tournaments", t -> integer(t, "venue_id") == id
                && str(t, "start_time_server").substring(0, 10).compareTo(today) >= 0) != null);
        out.addProperty("has_online_club_access", v.has("venue_club_access"));
        out.addProperty("enable_digital_player_card", v.has("venue_player_card"));
        out.addProperty("enable_balance_lookup", v.has("venue_rewards_program"));
        out.add("announcement_ads", json(s.where("announcement_ads", a -> Objects.equals(integer(a, "venue_id"), id))));
        // u only affects this flag; with a null user it is false.
        out.addProperty("user_has_linked_venue_account", u != null && s.first("linked_venue_accounts",
                a -> integer(a, "user_id").equals(integer(u, "id")) && integer(a, "venue_id") == id) != null);
        return out;
    }

    private JsonObject venueMini(JsonObject v) {
        return v == null ? null : pick(v, "image", "latitude", "longitude", "id", "area_id", "name", "short_name", "area_priority",
                "slug", "city_state", "time_zone_offset", "time_zone_name", "url", "poker_phone", "general_phone", "full_address",
                "tc_id", "show_live", "always_show_live_info", "always_show_waitlist_names");
    }

    private boolean matches(JsonObject o, String q, String... keys) {
        for (String k : keys) if (lower(str(o, k)).contains(q)) return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Tournaments, series, live games

    private Object tournaments(StandInServer.Req r) {
        JsonObject u = r.userOrNull();
        List<String> ids = r.qs("id");
        List<String> buyIns = r.qs("with_buy_in_level"), games = r.qs("with_game_type"), events = r.qs("with_event_type");
        // start_date is the device's time with its offset (today's as -0800, a picked day's as -08:00): a tournament
        // counts from that day on, in that offset.
        ZonedDateTime asked = r.q("start_date") == null ? ZonedDateTime.now(StandInServer.ZONE)
                : ZonedDateTime.parse(r.q("start_date"), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]"));
        LocalDate from = asked.toLocalDate();
        Integer areaId = r.qi("area_id"), venueId = r.qi("venue_id"), recurring = r.qi("recurring_tournament_id");
        List<JsonObject> found = s.where("tournaments", t -> {
            // An id list overrides every other filter, and a recurring id overrides the rest. Only
            // after those do the area, venue, date, buy-in, game, event and favorite filters apply
            // together.
            if (!ids.isEmpty()) return ids.contains(String.valueOf(integer(t, "id")));
            if (recurring != null) return recurring.equals(integer(t, "tournament_id"));
            JsonObject v = venue(t);
            // Each start is moved to the asked time's zone before its date is compared. A start at
            // 01:00 UTC falls on the previous day for an asked time at -08:00, and is kept when
            // that previous day is the asked day.
            return (areaId == null || v != null && areaId.equals(integer(v, "area_id")))
                    && (venueId == null || venueId.equals(integer(t, "venue_id")))
                    && !StandInServer.time(str(t, "start_time_server")).withZoneSameInstant(asked.getZone()).toLocalDate().isBefore(from)
                    && (buyIns.isEmpty() || buyIns.contains(String.valueOf(integer(t, "buy_in_level"))))
                    && (games.isEmpty() || games.contains(String.valueOf(integer(t, "game_type_cd"))))
                    && (!events.contains("seniors") || bool(t, "seniors_only")) && (!events.contains("ladies") || bool(t, "ladies_only"))
                    && (!"1".equals(r.q("with_venue_favorited")) || isFavorite(u, "Venue", integer(t, "venue_id")));
        });
        // Sorted by the start instant, 25 tournaments to a page.
        found = sorted(found, Comparator.comparing(t -> StandInServer.time(str(t, "start_time_server"))));
        return obj("tournaments", page(found, r, 25).stream().map(t -> withReceipt(tournament(t), u)).toList());
    }

    /** The tournament with the receipt id of the user's purchase of it, if any. */
    private JsonObject withReceipt(JsonObject t, JsonObject u) {
        JsonObject bought = u == null ? null : s.first("tournament_purchases", o -> integer(o, "user_id").equals(integer(u, "id"))
                && str(t, "slug").equals(str(o, "tournament_slug")));
        // receipt_id is added to t itself, so both callers pass the answer that tournament() built
        // rather than a stored row.
        if (bought != null) t.addProperty("receipt_id", str(bought, "receipt_id"));
        return t;
    }

    private JsonObject tournament(JsonObject t) {
        JsonObject out = copy(t);
        JsonObject v = venue(t);
        out.add("venue", venueMini(v));
        out.addProperty("area_id", v == null ? null : integer(v, "area_id"));
        out.addProperty("currency_locale", v == null ? null : str(v, "currency_locale"));
        // The total buy-in: the entry fee, the bounty of a bounty event and the admin fee.
        double total = num(t, "buy_in") + (bool(t, "bounties") ? num(t, "bounty_amount") : 0) + num(t, "admin_fee");
        // Buy-in 100 with a bounty of 50 and an admin fee of 10 gives 160.0. BigDecimal turns that
        // into "160.0", stripTrailingZeros into 1.6E+2, and toPlainString into "160".
        out.addProperty("total_buy_in", BigDecimal.valueOf(total).stripTrailingZeros().toPlainString());
        JsonObject x = s.find("series", integer(t, "series_id"));
        if (x != null) out.add("series", obj("id", integer(x, "id"), "image", obj("url", str(x, "logo_url")), "name", str(x, "name"),
                "short_name", str(x, "short_name"), "venue_id", integer(x, "venue_id"), "venue_name", str(venue(x), "name")));
        ZonedDateTime start = StandInServer.time(str(t, "start_time_server"));
        // Hour and minute of the start, as time() reads start_time_server, in the zone it carries.
        out.addProperty("start_time_hour", start.getHour());
        out.addProperty("start_time_min", start.getMinute());
        // tc_id is copied from the live tournament whose tournament_id is this row's id.
        JsonObject lt = s.first("live_tournaments", o -> Objects.equals(integer(o, "tournament_id"), integer(t, "id")));
        if (lt != null) out.addProperty("tc_id", str(lt, "tc_id"));
        return out;
    }

    private JsonObject series(JsonObject x, boolean withTournaments) {
        JsonObject out = copy(x);
        JsonObject v = venue(x);
        out.add("venue", v == null ? null : venueOut(v, null));
        out.addProperty("venue_name", v == null ? null : str(v, "name"));
        out.addProperty("city_state", v == null ? null : str(v, "city_state"));
        if (withTournaments) {
            out.add("tournaments", json(sorted(s.where("tournaments", t -> Objects.equals(integer(t, "series_id"), integer(x, "id"))),
                    Comparator.comparing((JsonObject t) -> StandInServer.time(str(t, "start_time_server")))).stream().map(this::tournament).toList()));
        }
        return out;
    }

    private List<Integer> venueIds(StandInServer.Req r) {
        List<Integer> ids = new ArrayList<>(r.qs("venue_ids").stream().map(Integer::valueOf).toList());
        if (r.qi("venue_id") != null) ids.add(r.qi("venue_id"));
        return ids;
    }

    private List<JsonObject> liveGames(StandInServer.Req r, boolean tableGames) {
        List<Integer> ids = venueIds(r);
        // Comparing tableGames with the "Table Game" test keeps table games when tableGames is
        // true and every other category when it is false.
        return s.where("live_cash_games", g -> ids.contains(integer(g, "venue_id")) && tableGames == "Table Game".equals(str(g, "category")))
                .stream().map(g -> {
                    JsonObject out = copy(g);
                    List<JsonObject> players = objects(g.get("waitlist_players"));
                    // waiting is the number of entries in waitlist_players, which joinWaitlists
                    // and leaveWaitlists keep up to date.
                    out.addProperty("waiting", players.size());
                    out.add("waitlist_names", json(players.stream().map(p -> str(p, "name")).toList()));
                    JsonObject v = venue(g);
                    out.add("venue", v == null ? null : venueOut(v, null));
                    out.addProperty("always_show_waitlist_names", v != null && bool(v, "always_show_waitlist_names"));
                    return out;
                }).toList();
    }

    private JsonObject liveTournament(JsonObject lt) {
        JsonObject out = copy(lt);
        out.addProperty("live_chip_counts_total", objects(lt.get("live_chip_counts")).size());
        JsonObject v = venue(lt);
        out.addProperty("currency_locale", v == null ? null : str(v, "currency_locale"));
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Reminders

    private ZonedDateTime reminderStart(JsonObject n) {
        JsonObject t = s.find("tournaments", integer(n, "tournament_id"));
        // A tournament wins over a series when both ids are set. A series counts from midnight of
        // its start_date in StandInServer.ZONE. The result is null when neither is found.
        if (t != null) return StandInServer.time(str(t, "start_time_server"));
        JsonObject x = s.find("series", integer(n, "series_id"));
        return x == null ? null : LocalDate.parse(str(x, "start_date")).atStartOfDay(StandInServer.ZONE);
    }

    private void setOffset(JsonObject n, String offset) {
        // The offset is a count followed by h or d: "2h" puts notify_at two hours before the
        // start, "1d" one day before. Anything else fails before the row is touched.
        if (offset == null || !offset.matches("\\d+[hd]")) throw fail(422, "notify_at_offset", "Choose when to be reminded.");
        int amount = Integer.parseInt(offset.substring(0, offset.length() - 1));
        // start must not be null here. POST checks reminderStart first, and PUT works on a stored
        // row that passed that check.
        ZonedDateTime start = reminderStart(n);
        n.addProperty("notify_at_offset", offset);
        n.addProperty("notify_at", (offset.endsWith("h") ? start.minusHours(amount) : start.minusDays(amount)).format(StandInServer.TS));
    }

    private JsonObject reminder(JsonObject n) {
        JsonObject out = pick(n, "id", "notify_at", "notify_at_offset");
        JsonObject t = s.find("tournaments", integer(n, "tournament_id"));
        JsonObject x = s.find("series", integer(n, "series_id"));
        if (t != null) out.add("tournament", tournament(t));
        if (x != null) out.add("series", series(x, false));
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Reviews and table talk

    private JsonObject review(JsonObject o) {
        JsonObject out = copy(o);
        JsonObject u = s.find("users", integer(o, "user_id"));
        out.add("user", publicUser(u));
        out.addProperty("user_image_url", u == null ? null : str(u, "image_url"));
        return out;
    }

    private Object createReview(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject v = s.find("venues", integer(r.body, "venue_id"));
        JsonElement body = r.b("review");
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Integer rating = integer(in, "rating");
        // The venue check runs before the content check, so a venue that takes no reviews is
        // reported even for an empty review.
        if (v == null || !bool(v, "allows_reviews")) throw fail(422, "venue", "This venue does not take reviews.");
        if (rating == null || rating < 1 || rating > 5 || !present(str(in, "headline")) || !present(str(in, "body"))) {
            throw fail(422, "review", "Please give a rating, a headline and a review.");
        }
        JsonObject names = s.config.getAsJsonObject("review_categories");
        JsonArray categories = new JsonArray();
        // Each category rating takes its name from the review_categories config, looked up by the
        // category id.
        objects(field(in, "review_categories")).forEach(c -> categories.add(obj("name", str(names, str(c, "id")), "rating", integer(c, "rating"))));
        // There is one review per user and venue. A second post rewrites the first in place,
        // keeping its created_at and responses, and only the first post records review.publish.
        JsonObject row = s.first("reviews", o -> integer(o, "user_id").equals(integer(u, "id")) && integer(o, "reviewable_id").equals(integer(v, "id")));
        if (row == null) {
            row = s.insert("reviews", obj("user_id", integer(u, "id"), "reviewable_id", integer(v, "id"), "created_at", now(),
                    "review_responses", new JsonArray()));
            activity(u, "review.publish", "Review", integer(row, "id"));
        }
        row.addProperty("rating", rating);
        row.addProperty("headline", str(in, "headline"));
        row.addProperty("body", str(in, "body"));
        row.add("category_ratings", categories);
        return review(row);
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = s.find("users", integer(c, "user_id"));
        return obj("body_markup", str(c, "body_markup"), "created_at", str(c, "created_at"), "pro", u != null && bool(u, "is_pro"),
                "user_id", integer(c, "user_id"), "user", publicUser(u));
    }

    private JsonObject tableTalk(JsonObject t, boolean withComments) {
        JsonObject out = copy(t);
        JsonObject u = s.find("users", integer(t, "user_id"));
        List<JsonObject> comments = s.where("comments", c -> integer(c, "table_talk_id").equals(integer(t, "id")));
        out.add("user", publicUser(u));
        out.addProperty("user_image_url", u == null ? null : str(u, "image_url"));
        out.addProperty("comments_count", comments.size());
        if (withComments) out.add("comments", json(comments.stream().map(this::comment).toList()));
        return out;
    }

    private Object createTableTalk(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonElement body = r.b("table_talk");
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject category = s.find("table_talk_categories", integer(in, "table_talk_category_id"));
        if (!present(str(in, "title")) || !present(str(in, "body_bbcode")) || category == null) {
            throw fail(422, "table_talk", "Please give a title, a category and a post.");
        }
        // A read_only category takes posts only from users who have an admin_role_cd.
        if (bool(category, "read_only") && integer(u, "admin_role_cd") == null) throw fail(422, "read_only", "This category is read only.");
        // published comes from publish in the outer body, not from the table_talk object.
        JsonObject t = s.insert("table_talks", obj("title", str(in, "title"), "user_id", integer(u, "id"),
                "body_markup", markup(str(in, "body_bbcode")), "table_talk_category_id", integer(category, "id"),
                "venue_ids", json(ints(field(in, "venue_ids"))), "published", bool(r.body, "publish"), "created_at", now(), "updated_at", now()));
        activity(u, "table_talk.publish", "TableTalk", integer(t, "id"));
        return tableTalk(t, true);
    }

    /** BBCode as the server stores it for display: escaped text with [b], [i], [u] and line breaks as HTML. */
    private static String markup(String bbcode) {
        // & is escaped first so that the &lt; and &gt; made next are not escaped again. "a<b
        // [b]x[/b]" becomes "a&lt;b <b>x</b>".
        String html = bbcode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        for (String tag : List.of("b", "i", "u")) html = html.replace("[" + tag + "]", "<" + tag + ">").replace("[/" + tag + "]", "</" + tag + ">");
        return html.replace("\n", "<br>");
    }

    // ---------------------------------------------------------------------------------------------
    // Waitlist

    private Object waitlistRegister(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject v = s.find("venues", integer(r.body, "venue_id"));
        if (v == null || !bool(v, "allow_mobile_registration")) throw fail(422, "venue", "This venue does not take waitlist sign-ups.");
        // A user may have only one waiting registration per venue.
        if (s.first("waitlist_registrations", o -> integer(o, "user_id").equals(integer(u, "id")) && integer(o, "venue_id").equals(integer(v, "id"))
                && "waiting".equals(str(o, "status"))) != null) {
            throw fail(422, "registered", "You are already on a waitlist here.");
        }
        JsonObject reg = obj("user_id", integer(u, "id"), "venue_id", integer(v, "id"), "transaction_id", s.token(), "status", "waiting",
                "created_at", now(), "push_sms", bool(r.body, "push_sms"));
        // game_ids is set before the insert because joinWaitlists reads it. gameIds may throw, and
        // then nothing is stored.
        reg.add("game_ids", json(gameIds(r, reg)));
        s.insert("waitlist_registrations", reg);
        joinWaitlists(reg);
        activity(u, "waitlist_registration.record", "Venue", integer(v, "id"));
        // The allowed minutes default to 30. The warning comes ten minutes before the countdown
        // ends, but not before now: 30 minutes gives +20 and +30, and 5 gives +0 and +5.
        int minutes = integer(v, "waitlist_minutes_allowed") == null ? 30 : integer(v, "waitlist_minutes_allowed");
        return obj("alias_used", str(u, "alias_display"), "transaction_id", str(reg, "transaction_id"), "game_ids", reg.get("game_ids"),
                "no_show_warning", ZonedDateTime.now(StandInServer.ZONE).plusMinutes(Math.max(minutes - 10, 0)).format(StandInServer.TS),
                "no_show_countdown", ZonedDateTime.now(StandInServer.ZONE).plusMinutes(minutes).format(StandInServer.TS));
    }

    private JsonObject registration(StandInServer.Req r) {
        JsonObject u = r.user();
        JsonObject reg = s.first("waitlist_registrations", o -> Objects.equals(r.q("transaction_id"), str(o, "transaction_id"))
                && integer(o, "user_id").equals(integer(u, "id")));
        if (reg == null) throw fail(404, "not_found", "No such waitlist registration.");
        return reg;
    }

    private List<String> gameIds(StandInServer.Req r, JsonObject reg) {
        List<String> ids = new ArrayList<>();
        JsonElement games = r.b("game_id_local");
        if (games != null && games.isJsonArray()) games.getAsJsonArray().forEach(g -> ids.add(g.getAsString()));
        // Each id must be a live game at the registration's venue that allows online registration.
        // The empty check comes after this loop, which an empty list passes.
        for (String id : ids) {
            JsonObject g = s.first("live_cash_games", o -> id.equals(str(o, "game_id_local")) && integer(o, "venue_id").equals(integer(reg, "venue_id")));
            if (g == null || !bool(g, "allow_online_registration")) throw fail(422, "game", "Game " + id + " does not take sign-ups.");
        }
        if (ids.isEmpty()) throw fail(422, "game", "Choose at least one game.");
        return ids;
    }

    private void joinWaitlists(JsonObject reg) {
        JsonObject u = s.find("users", integer(reg, "user_id"));
        for (JsonObject g : gamesOf(reg)) {
            if (!g.has("waitlist_players")) g.add("waitlist_players", new JsonArray());
            // Entries carry the alias and the registration's transaction_id, which leaveWaitlists
            // matches to remove them.
            g.getAsJsonArray("waitlist_players").add(obj("name", str(u, "alias_display"), "status", 0, "is_paged", false,
                    "sign_up_method", "app", "transaction_id", str(reg, "transaction_id")));
        }
    }

    private void leaveWaitlists(JsonObject reg) {
        for (JsonObject g : gamesOf(reg)) {
            JsonArray kept = new JsonArray();
            // Rebuilds the list without this registration's entries; the entries of other players
            // keep their order.
            objects(g.get("waitlist_players")).stream().filter(p -> !Objects.equals(str(p, "transaction_id"), str(reg, "transaction_id"))).forEach(kept::add);
            g.add("waitlist_players", kept);
        }
    }

    private List<JsonObject> gamesOf(JsonObject reg) {
        List<String> ids = new ArrayList<>();
        reg.getAsJsonArray("game_ids").forEach(x -> ids.add(x.getAsString()));
        return s.where("live_cash_games", g -> integer(g, "venue_id").equals(integer(reg, "venue_id")) && ids.contains(str(g, "game_id_local")));
    }

    // ---------------------------------------------------------------------------------------------
    // Ads, deals, pages, images

    private List<JsonObject> ads(String table, StandInServer.Req r) {
        Integer areaId = r.qi("area_id"), venueId = r.qi("venue_id");
        // An ad with no area_id or no venue_id fits any area or venue, and a filter that is not
        // asked lets every ad through.
        return s.where(table, a -> (areaId == null || a.get("area_id") == null || areaId.equals(integer(a, "area_id")))
                && (venueId == null || a.get("venue_id") == null || venueId.equals(integer(a, "venue_id"))));
    }

    private JsonObject deal(JsonObject d) {
        JsonObject out = copy(d);
        // The redemption fields are hidden until the redeem route hands them out.
        for (String k : List.of("code_prefix", "redemption_value", "redemption_instructions")) out.remove(k);
        return out;
    }

    private Object image(String name) throws IOException {
        // Uploads are served first. Any other name gets a generated 64x64 checkerboard of 16-pixel
        // squares: pixel (20,5) gives 1+0, odd, so white; pixel (20,20) gives 1+1, even, so
        // coloured.
        byte[] upload = s.uploads.get(name);
        if (upload != null) return new StandInServer.Resp(200, "image/png", upload);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The low 24 bits of the name's hashCode become the RGB colour, so the same name gives the
        // same image each time.
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StandInServer.Resp(200, "image/png", out.toByteArray());
    }

    private static String title(String slug) {
        String t = slug.replace('-', ' ');
        // "poker-room" becomes "Poker room"; an empty slug stays empty.
        return t.isEmpty() ? t : Character.toUpperCase(t.charAt(0)) + t.substring(1);
    }

    private static String lower(String v) {
        return v == null ? "" : v.toLowerCase(Locale.US).trim();
    }

    private static int compareVersions(String a, String b) {
        // Versions split on runs of non-digits, and missing or empty parts count as 0. "2.10.1"
        // against "2.9" compares 2 with 2, then 10 with 9, and is greater. "v1.2" splits into "",
        // "1", "2", so its leading "" counts as 0.
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
