// Stands in for the tournament clock socket of the app's server: answers each "Instance" query for
// a live tournament with its clock, computed from the stored structure and the current time, and
// sends it again every few seconds to each socket that asked.
package standin;

import static standin.StandInServer.integer;
import static standin.StandInServer.num;
import static standin.StandInServer.obj;
import static standin.StandInServer.objects;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Each text message that parses as a Query/Instance object is kept as the connection's attachment
 * and answered at once. After onStart, a daemon ticker resends the answer for every attached query
 * every 5 seconds, and stop shuts the ticker down before the socket. send looks up the
 * live_tournaments row whose tc_id equals Msg_ActionId while holding the server's lock, then puts
 * the clock JSON, as a string, inside a one-element Results array; an unknown id sends nothing.
 * clock walks the level durations from the start time to find the current level and holds at the
 * last one. It reports status 0 before the start or when there are no levels, 2 when
 * paused_remaining is set, and 1 otherwise.
 */
final class ClockSocket extends WebSocketServer {
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private final StandInServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in clock");
        t.setDaemon(true);
        return t;
    });

    ClockSocket(StandInServer server, InetSocketAddress address) {
        super(address);
        this.server = server;
        setReuseAddr(true);
    }

    void awaitStart() throws InterruptedException {
        started.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        ticker.scheduleAtFixedRate(() -> getConnections().forEach(c -> {
            if (c.getAttachment() != null && c.isOpen()) send(c, c.getAttachment());
        }), 5, 5, TimeUnit.SECONDS);
        started.countDown();
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        ticker.shutdownNow();
        super.stop(timeout);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject query = JsonParser.parseString(message).getAsJsonObject();
        if ("Query".equals(str(query, "Msg_Type")) && "Instance".equals(str(query, "Msg_Action"))) {
            conn.setAttachment(query);
            send(conn, query);
        }
    }

    private void send(WebSocket conn, JsonObject query) {
        String tcId = str(query, "Msg_ActionId");
        JsonObject data;
        synchronized (server) {
            JsonObject lt = server.first("live_tournaments", o -> tcId != null && tcId.equals(str(o, "tc_id")));
            if (lt == null) return;
            data = clock(lt, ZonedDateTime.now(ZoneOffset.UTC));
        }
        String now = ZonedDateTime.now(ZoneOffset.UTC).format(UTC);
        JsonArray results = new JsonArray();
        results.add(obj("Updated", now, "Data", data.toString()));
        conn.send(obj("Msg_Type", "Response", "Msg_SourceId", "stand-in", "Msg_ObjectId", tcId, "Msg_Action", "Instance",
                "Msg_ActionId", tcId, "Msg_Created", str(query, "Msg_Created"), "Msg_ClientId", str(query, "Msg_ClientId"),
                "Results", results).toString());
    }

    /** The clock of a live tournament at the given time, from its start, structure, entries and payouts. */
    static JsonObject clock(JsonObject lt, ZonedDateTime now) {
        ZonedDateTime start = StandInServer.time(str(lt, "start_date_time")).withZoneSameInstant(ZoneOffset.UTC);
        List<JsonObject> levels = objects(lt.get("live_structure"));
        int entries = integer(lt, "player_total") == null ? 0 : integer(lt, "player_total");
        int remaining = integer(lt, "entries_remaining") == null ? entries : integer(lt, "entries_remaining");
        int rebuys = integer(lt, "rebuy_count") == null ? 0 : integer(lt, "rebuy_count");
        int addOns = integer(lt, "add_on_count") == null ? 0 : integer(lt, "add_on_count");
        long chips = (long) num(lt, "starting_chips") * (entries + rebuys + addOns);
        JsonArray payouts = new JsonArray();
        objects(lt.get("live_payout")).forEach(p -> payouts.add(obj("Name", str(p, "Name"), "Value", String.format(Locale.US, "$%,.0f", num(p, "Value")),
                "Comment", str(p, "Comment"))));
        JsonObject c = obj("Name", str(lt, "name"), "Color", str(lt, "clock_color"), "Entries", entries,
                "EntriesRemaining", remaining, "RebuyCount", rebuys, "AddOnCount", addOns, "ChipsTotal", chips,
                "ChipsAverage", remaining > 0 ? chips / remaining : 0, "Guarantee", num(lt, "guarantee"),
                "TotalPrizePool", num(lt, "prize_pool"), "PayoutList", payouts, "HidePayoutsOnClock", false,
                "ShowAlternates", false, "MessageDisplay", str(lt, "message_text") != null, "MessageText", str(lt, "message_text"),
                "ServerTime", now.format(UTC), "StartTime", start.format(UTC));
        String regEnd = str(lt, "end_entry_time");
        if (regEnd != null) {
            c.addProperty("RegistrationEndTime", StandInServer.time(regEnd).withZoneSameInstant(ZoneOffset.UTC).format(UTC));
        }
        if (now.isBefore(start) || levels.isEmpty()) {
            c.addProperty("Status", 0);
            return c;
        }
        ZonedDateTime levelStart = start;
        int i = 0;
        while (true) {
            ZonedDateTime end = levelStart.plus(length(levels.get(i)));
            if (now.isBefore(end) || i == levels.size() - 1) break;
            levelStart = end;
            i++;
        }
        JsonObject level = levels.get(i);
        ZonedDateTime levelEnd = levelStart.plus(length(level));
        String paused = str(lt, "paused_remaining");
        // A paused clock stands where it stopped (the level's end less what is left of it) and sends its times as what
        // is left from there, HH:mm:ss.fff; a registration that has closed is left as 00:00:00.
        ZonedDateTime stood = paused == null ? null : levelEnd.minusNanos(LocalTime.parse(paused).toNanoOfDay());
        c.addProperty("Status", paused != null ? 2 : 1);
        if (paused != null) c.addProperty("RemainingTime", paused);
        if (paused != null && regEnd != null) {
            Duration reg = Duration.between(stood, StandInServer.time(regEnd));
            c.addProperty("RegistrationEndTime", reg.isNegative() ? "00:00:00" : left(reg));
        }
        c.addProperty("LevelName", str(level, "Name"));
        c.addProperty("LevelType", str(level, "Type"));
        c.addProperty("LevelDuration", str(level, "Duration"));
        c.addProperty("LevelDurationText", String.valueOf(length(level).toMinutes()));
        c.addProperty("LevelEndDateTime", levelEnd.format(UTC));
        c.addProperty("LevelSmallBigAnte10K", blinds(level));
        ZonedDateTime at = levelEnd;
        for (int j = i + 1; j < levels.size(); j++) {
            JsonObject next = levels.get(j);
            boolean isBreak = "break".equalsIgnoreCase(str(next, "Type"));
            if (!isBreak && !c.has("NextSmallBigAnte10K")) c.addProperty("NextSmallBigAnte10K", blinds(next));
            if (isBreak && !c.has("NextBreakTime")) {
                c.addProperty("NextBreakTime", paused != null ? left(Duration.between(stood, at)) : at.format(UTC));
                c.addProperty("NextBreakLength", length(next).toMinutes());
            }
            at = at.plus(length(next));
        }
        return c;
    }

    private static String left(Duration d) {
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", d.toHours(), d.toMinutesPart(), d.toSecondsPart(), d.toMillisPart());
    }

    private static Duration length(JsonObject level) {
        return Duration.ofSeconds(LocalTime.parse(str(level, "Duration")).toSecondOfDay());
    }

    private static String blinds(JsonObject level) {
        int ante = integer(level, "Ante") == null ? 0 : integer(level, "Ante");
        return integer(level, "SmallBlind") + "-" + integer(level, "BigBlind") + (ante > 0 ? "-" + ante : "");
    }
}
