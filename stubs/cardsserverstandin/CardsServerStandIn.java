// Stand-in for the game's cards server: the HTTP API that cardsserverapi/*.kt declares (see notes/http-endpoints.md),
// in memory on 127.0.0.1, answering from what it was sent. Online matches are mirrored into the Firestore
// stand-in's documents onlmatches2/{id}, {id}_players, {id}_commands as ONMSOnlineMatch2FirestoreAPI reads them.
// Point the app at baseUrl() through ModConstants' localhost switch. Its remote settings never mark the ads as paid.
package cardsserverstandin;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class CardsServerStandIn {
    private static final int PAGE = 20;
    private final Gson gson = new Gson();
    private HttpServer server;
    private int port;
    private final FirebaseFirestore firestore = new FirebaseFirestore();
    public final Map<String, String> remoteSettings = new LinkedHashMap<>(Map.of(
            "onmd_android_onlinegame_enabled", "true", "onmd_leaderboards_enabled", "true"));

    public static class Player { public String alias, id, onmadesoftuuid, vendor, status = "O", gameMode = "n.a.", firstButton, firstGameResult; boolean isautoma; public double latitude, longitude; boolean located; }
    public static class Score { public String playerID, leaderboardID; public int points; long endTime; }
    static class P {
        String playerID, alias, abandonerPlayerID; int index; boolean automa, isautoma, invited, acceptedInvite, refusedInvite, suspended,
        askedToSuspend, refusedToSuspend, askedToResumeFromSuspension, refusedToResumeFromSuspension, abandoned, appliedLeaderboardPenaltyOnServer;
    }
    static class M {
        String remoteMatchID, gameID, gameType, status = "M", substatus = "M", shuffledCardsIDs, lastChangedByVendorID;
        long createdAtTimestamp = System.currentTimeMillis(); boolean inviteMatch; int playersCount, firstDealerIndex;
        List<P> partecipants = new ArrayList<>();
    }

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final List<Score> scores = new ArrayList<>();
    final Map<String, M> matches = new LinkedHashMap<>();
    public final Map<String, String> supportGames = new HashMap<>();
    public final Map<String, String> notificationTokens = new HashMap<>();
    public volatile boolean unavailable; // while set, every request is answered 503 (a server under maintenance)
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public CardsServerStandIn() throws IOException {
        restart();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Listens (again, after stop) at the same address, keeping what it holds: the server brought back. */
    public void restart() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        port = server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] raw = ex.getRequestURI().getRawPath().replaceFirst("^/+", "").split("/");
        List<String> s = new ArrayList<>();
        for (String r : raw) s.add(URLDecoder.decode(r.replace("+", "%2B"), StandardCharsets.UTF_8));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(ex.getRequestMethod() + " " + String.join("/", s));
        Object answer = null;
        if (!unavailable) synchronized (this) {
            answer = s.size() > 1 && s.get(0).equals("tls") ? route(s.subList(1, s.size()), body) : null;
        }
        byte[] out = gson.toJson(answer != null ? answer : Map.of("success", false)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(answer != null ? 200 : unavailable ? 503 : 404, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        m.put("success", true);
        return m;
    }

    private Object route(List<String> s, String body) {
        String a = s.get(0);
        int n = s.size();
        switch (a) {
            case "game": // game/config/{gameID}/{vendorID}/1
                List<Map<String, String>> rs = new ArrayList<>();
                remoteSettings.forEach((k, v) -> rs.add(Map.of("key", k, "value", v)));
                return ok("gameConfig", Map.of("gameid", s.get(2), "remotesettings", rs, "server", baseUrl(), "version", 1));
            case "player":
                if (n == 2) { Player p = players.get(s.get(1)); return p == null ? Map.of("success", false) : ok("player", p); }
                Player p = player(s.get(5)); // player/n.a./n.a./{alias}/{gameID}/{playerid}
                p.alias = s.get(3);
                return ok("firebaseJWT", FirebaseAuth.issueCustomToken(p.id), "onmadesoftserverPlayerID", String.valueOf(new ArrayList<>(players.keySet()).indexOf(p.id) + 1),
                        "onmadesoftserverPlayerUUID", p.onmadesoftuuid);
            case "playerstatus":
                if (s.get(1).equals("location")) { Player l = player(s.get(2)); l.vendor = s.get(4); l.latitude = Double.parseDouble(s.get(5)); l.longitude = Double.parseDouble(s.get(6)); l.located = true; return ok(); }
                if (s.get(1).equals("firststartup")) { // firststartup/{firstbutton|firstgameresult}/{playerID}/{gameID}/{vendorID}/{value}: kept only the first time
                    Player f = player(s.get(3));
                    if (s.get(2).equals("firstbutton") && f.firstButton == null) f.firstButton = s.get(6);
                    if (s.get(2).equals("firstgameresult") && f.firstGameResult == null) f.firstGameResult = s.get(6);
                    return ok();
                }
                Player st = player(s.get(1));
                st.vendor = s.get(3); st.status = s.get(4); st.gameMode = s.get(5);
                return ok();
            case "invitableplayersnew": // {gameid}/{inviter}/{recentlyingameonly}/{pagenum}[/{search}]
                return invitable(players.values().stream().filter(x -> !x.id.equals(s.get(2)) && !x.isautoma
                        && (!Boolean.parseBoolean(s.get(3)) || !x.status.equals("O"))), s, 4);
            case "recentopponentsformatch2": { // {gameid}/{playerid}/{pagenum}[/{search}]
                Set<String> ids = new HashSet<>();
                for (M m : matches.values()) if (slot(m, s.get(2)) != null) for (P x : m.partecipants) ids.add(x.playerID);
                return invitable(players.values().stream().filter(x -> ids.contains(x.id) && !x.id.equals(s.get(2))), s, 3);
            }
            case "playerleaderboards": { // {lc}/{gameid}/{playerid}/{hide}
                List<Object> rankings = new ArrayList<>();
                for (String lb : new TreeSet<>(scores.stream().map(x -> x.leaderboardID).collect(Collectors.toList()))) {
                    int rank = rankOf(lb, s.get(3));
                    if (lb.startsWith(s.get(2) + "_") && rank > 0)
                        rankings.add(Map.of("leaderboard", Map.of("enabled", true, "gameid", s.get(2), "id", lb, "title", title(lb),
                                "enddate", LocalDate.now(ZoneOffset.UTC).plusYears(1).withDayOfYear(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()),
                                "ranking", ranking(lb, s.get(3))));
                }
                return ok("playerRankingPage", Map.of("player", player(s.get(3)), "rankings", rankings));
            }
            case "leaderboard":
                if (n == 3) return ok("leaderboardPage", page(s.get(2), table(s.get(2), null), 0, PAGE));
                if (n == 4) { List<String> t = table(s.get(2), null); int i = Math.max(0, t.indexOf(s.get(3)) - 5); return ok("leaderboardPage", page(s.get(2), t, i, i + 11)); }
                return publish(s); // POST {lc}/{gameid}/{playerid}/{strength}/{mode}/{type}/{result}/{start}/{points}/{x2}/{end}
            case "playersranksandscores": { // {gameid}/{mode}/{type}/{ids}
                String lb = s.get(1) + "_" + s.get(2) + "_" + s.get(3);
                List<Object> l = new ArrayList<>();
                for (String id : s.get(4).split("[@^]")) if (rankOf(lb, id) > 0) l.add(Map.of("playerID", id, "rank", rankOf(lb, id), "score", scoreOf(lb, id, null)));
                return ok("playersRanksAndScores", l);
            }
            case "geoleaderboard": return geo(s);
            case "support":
                if (s.get(1).equals("writegame")) { supportGames.put(s.get(2), body); return ok(); }
                return supportGames.containsKey(s.get(2)) ? ok("hexgamedata", supportGames.get(s.get(2))) : Map.of("success", false);
            case "match": notificationTokens.remove(s.get(4)); return ok(); // match/token/delete/{gameid}/{vendorid}
            case "match2": return match2(s, body);
        }
        return null;
    }

    private Player player(String id) {
        return players.computeIfAbsent(id, k -> { Player p = new Player(); p.id = k; p.alias = k; p.onmadesoftuuid = UUID.randomUUID().toString(); return p; });
    }

    private Object invitable(java.util.stream.Stream<Player> found, List<String> s, int pageAt) {
        String search = s.size() > pageAt + 1 ? s.get(pageAt + 1).toLowerCase() : "";
        List<Map<String, Object>> l = found.filter(x -> x.alias.toLowerCase().contains(search))
                .map(x -> Map.<String, Object>of("alias", x.alias, "id", x.id, "isautoma", x.isautoma, "status", inviteStatus(x)))
                .collect(Collectors.toList());
        int from = Math.min(l.size(), (Integer.parseInt(s.get(pageAt)) - 1) * PAGE); // pages count from 1
        return ok("players", l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    // Player status O/M/P/N (+ game mode) as InviteablePlayerStatus letters.
    private static String inviteStatus(Player p) {
        switch (p.status) {
            case "M": return "M";
            case "P": return p.gameMode.equals("onl") ? "O" : "F";
            case "N": return "I";
            default: return "N";
        }
    }

    private static String title(String lb) {
        String[] p = lb.split("_");
        return (p[1].equals("off") ? "Offline" : "Online") + " " + (p[2].equals("sin") ? "single" : "score") + " games";
    }

    // Scores of the leaderboard summed per player, optionally only from a time; player ids by score, highest first.
    private int scoreOf(String lb, String id, Long since) {
        return scores.stream().filter(x -> x.leaderboardID.equals(lb) && x.playerID.equals(id) && (since == null || x.endTime >= since)).mapToInt(x -> x.points).sum();
    }

    private List<String> table(String lb, Long since) {
        return scores.stream().filter(x -> x.leaderboardID.equals(lb) && (since == null || x.endTime >= since)).map(x -> x.playerID).distinct()
                .sorted(Comparator.comparingInt((String id) -> -scoreOf(lb, id, since))).collect(Collectors.toList());
    }

    private int rankOf(String lb, String id) {
        return table(lb, null).indexOf(id) + 1;
    }

    private Map<String, Object> ranking(String lb, String id) {
        return Map.of("rank", rankOf(lb, id), "score", scoreOf(lb, id, null));
    }

    private Map<String, Object> page(String lb, List<String> ids, int from, int to) {
        List<Object> rankings = new ArrayList<>();
        for (int i = from; i < Math.min(to, ids.size()); i++) rankings.add(Map.of("player", player(ids.get(i)), "ranking", ranking(lb, ids.get(i))));
        return Map.of("allPlayersCount", ids.size(), "leaderbaordID", lb, "rankings", rankings, "title", title(lb));
    }

    private Object publish(List<String> s) {
        Score sc = new Score();
        sc.playerID = s.get(3);
        sc.leaderboardID = s.get(2) + "_" + s.get(5).substring(0, 3) + "_" + s.get(6).substring(0, 3); // "offline"/"single" or "off"/"sin"
        sc.points = Integer.parseInt(s.get(9)) * (s.get(10).equals("1") ? 2 : 1);
        sc.endTime = Long.parseLong(s.get(11));
        player(sc.playerID);
        scores.add(sc);
        Map<String, Object> r = ranking(sc.leaderboardID, sc.playerID);
        return ok("ranksAndScores", List.of(Map.of("leaderboardLocalizedName", title(sc.leaderboardID), "rank", r.get("rank"), "score", r.get("score"))));
    }

    // {gameid}/{lc}/{playerid}/{vendorid}/{lat}/{lng}/{year}/{single}/{offline}/{minlat}/{maxlat}/{minlng}/{maxlng}
    private Object geo(List<String> s) {
        Player me = player(s.get(3));
        me.latitude = Double.parseDouble(s.get(5)); me.longitude = Double.parseDouble(s.get(6)); me.located = true;
        String lb = s.get(1) + "_" + (Boolean.parseBoolean(s.get(9)) ? "off" : "onl") + "_" + (Boolean.parseBoolean(s.get(8)) ? "sin" : "sco");
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        long since = (Boolean.parseBoolean(s.get(7)) ? today.withDayOfYear(1) : today.withDayOfMonth(1)).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        double minLat = Double.parseDouble(s.get(10)), maxLat = Double.parseDouble(s.get(11)), minLng = Double.parseDouble(s.get(12)), maxLng = Double.parseDouble(s.get(13));
        List<String> ids = table(lb, since).stream().filter(id -> { Player p = player(id); return p.located && p.latitude >= minLat && p.latitude <= maxLat
                && p.longitude >= minLng && p.longitude <= maxLng; }).collect(Collectors.toList());
        List<Object> rankings = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) rankings.add(Map.of("player", player(ids.get(i)), "ranking", Map.of("rank", i + 1, "score", scoreOf(lb, ids.get(i), since))));
        return ok("leaderboardPage", Map.of("allPlayersCount", ids.size(), "leaderbaordID", lb, "rankings", rankings, "title", title(lb)));
    }

    // ---------------------------------------------------------------- online matches

    // Data messages sent to players' devices (Cloud Messaging), oldest first; one for a device that registered this
    // process's FCM token is handed to the app's messaging service, on a thread of its own as the system does.
    public final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<>());
    // A human player whose device has not pinged a match in progress for this long is expelled, an automa in the seat.
    public long pingTimeoutMillis = 90_000;
    private final Map<String, Long> lastPings = new HashMap<>();

    private void send(String playerID, Map<String, String> data) {
        Map<String, String> m = new HashMap<>(data);
        m.put("telvezoMessageUUID", UUID.randomUUID().toString());
        messages.add(m);
        Player p = players.get(playerID);
        if (p != null && p.vendor != null && FirebaseMessaging.getInstance().getToken().getResult().equals(notificationTokens.get(p.vendor)))
            new Thread(() -> FirebaseMessaging.deliver(com.telvezo.android.cards.App.Companion.getContext(),
                    new RemoteMessage(null, m, UUID.randomUUID().toString()))).start();
    }

    // A match (re)starts as if every player had just pinged.
    private void pinged(M m) {
        for (P p : m.partecipants) lastPings.put(m.remoteMatchID + p.playerID, System.currentTimeMillis());
    }

    private static void abandon(M m, P p) {
        p.abandoned = true; p.abandonerPlayerID = p.playerID; p.playerID = "ABANDONED_" + p.playerID; p.automa = p.isautoma = true;
        if (m.partecipants.stream().allMatch(x -> x.automa)) m.status = "C";
    }

    private static P slot(M m, String playerID) {
        for (P p : m.partecipants) if (playerID.equals(p.playerID)) return p;
        return null;
    }

    private P seat(M m, int index, String playerID, boolean automa) {
        P p = new P();
        p.index = index;
        p.playerID = playerID;
        p.alias = playerID.startsWith("MATCHING_PLAYER_PLACEHOLDER") ? "" : automa ? "Automa " + index : player(playerID).alias;
        p.automa = p.isautoma = automa;
        return p;
    }

    private M newMatch(String gameID, String gameType, int playersCount, String vendor) {
        M m = new M();
        m.remoteMatchID = UUID.randomUUID().toString();
        m.gameID = gameID; m.gameType = gameType; m.playersCount = playersCount; m.lastChangedByVendorID = vendor;
        m.firstDealerIndex = new Random().nextInt(playersCount);
        List<String> cards = new ArrayList<>(); // every possible card uid; the app keeps those its pack holds
        for (int i = 0; i < 128; i++) cards.add(String.valueOf(i));
        Collections.shuffle(cards);
        m.shuffledCardsIDs = String.join("^", cards);
        for (int i = 0; i < playersCount; i++) m.partecipants.add(seat(m, i, "MATCHING_PLAYER_PLACEHOLDER" + i, false));
        matches.put(m.remoteMatchID, m);
        firestore.collection("onlmatches2").document(m.remoteMatchID + "_commands").set(Map.of("commands", List.of()));
        return m;
    }

    // Full when no seat waits for a match or an answer to an invitation: the app then builds the game model.
    private void write(M m) {
        if (m.status.equals("M") && m.partecipants.stream().noneMatch(p -> p.playerID.startsWith("MATCHING_PLAYER_PLACEHOLDER") || (p.invited && !p.acceptedInvite))) {
            m.status = "P"; m.substatus = "B";
            pinged(m);
        }
        firestore.collection("onlmatches2").document(m.remoteMatchID + "_players").set(Map.of("players", m.partecipants));
        firestore.collection("onlmatches2").document(m.remoteMatchID).set(m);
    }

    private Object match2(List<String> s, String body) {
        String a = s.get(1);
        switch (a) {
            case "new": { // {gameid}/{playerid}/{isAutoma}/{alias}/{gametype}/{playerscount}/{vendorid}
                player(s.get(3)).alias = s.get(5);
                int count = Integer.parseInt(s.get(7));
                M m = matches.values().stream().filter(x -> x.status.equals("M") && !x.inviteMatch && x.gameID.equals(s.get(2)) && x.gameType.equals(s.get(6))
                        && x.playersCount == count && slot(x, s.get(3)) == null && x.partecipants.stream().anyMatch(p -> p.playerID.startsWith("MATCHING_PLAYER_PLACEHOLDER")))
                        .findFirst().orElseGet(() -> newMatch(s.get(2), s.get(6), count, s.get(8)));
                for (P p : m.partecipants) if (p.playerID.startsWith("MATCHING_PLAYER_PLACEHOLDER")) {
                    m.partecipants.set(p.index, seat(m, p.index, s.get(3), Boolean.parseBoolean(s.get(4))));
                    break;
                }
                write(m);
                return ok("onlmatch2", m);
            }
            case "newwithinvitees": { // {gameid}/{playerid}/{gametype}/{vendorid}/{invitees}/{playersCount}
                M m = newMatch(s.get(2), s.get(4), Integer.parseInt(s.get(7)), s.get(5));
                m.inviteMatch = true;
                m.partecipants.set(0, seat(m, 0, s.get(3), false));
                String[] invitees = s.get(6).split("@");
                for (int i = 0; i < invitees.length && i + 1 < m.playersCount; i++) {
                    P p = seat(m, i + 1, invitees[i], false);
                    p.invited = true;
                    m.partecipants.set(i + 1, p);
                }
                write(m);
                for (P p : m.partecipants) if (p.invited)
                    send(p.playerID, Map.of("messageIdentifier", "invite2", "remoteMatchID", m.remoteMatchID, "inviterAlias", player(s.get(3)).alias, "gametype", m.gameType,
                            "invitationsAcceptedTillTime", String.valueOf(System.currentTimeMillis() + 60_000), "inviteePlayerId", p.playerID, "playersCount", String.valueOf(m.playersCount),
                            "localizedAlertTitleKey", "Invitation to Play Cards Online", "localizedAlertMessageKey", "'%@' would like to play a '" + (m.gameType.equals("sin") ? "Single" : "Score") + " Game' with you"));
                return ok("onlmatch2", m);
            }
            case "fbtoken": notificationTokens.put(s.get(4), body); return ok(); // fbtoken/upsert/{gameid}/{vendorid}/{playerid}
            case "loadmatchesinprogressorsuspended": // {gameid}/{playerid}/{gametype}
                return ok("matches2InProgress", matches.values().stream().filter(m -> m.gameType.equals(s.get(4)) && (m.status.equals("P") || m.status.equals("S"))
                        && slot(m, s.get(3)) != null).collect(Collectors.toList()));
            case "refreshMatchingGameOnlineStartTime": {
                M m = matches.get(s.get(2));
                if (m == null) return Map.of("success", false);
                m.createdAtTimestamp = System.currentTimeMillis();
                return ok();
            }
        }
        M m = matches.get(a.equals("ping") || a.equals("delete") || a.equals("refusetosuspend") || a.equals("refusetoresumesuspended")
                || a.equals("fillunmatchedplayerswithautomas") || a.equals("loadmatch") || a.equals("changestatus") ? s.get(3) : s.get(4));
        if (m == null) return Map.of("success", false);
        P me = s.size() > 3 ? slot(m, s.get(3)) : null;
        switch (a) {
            case "ping": { // {gameid}/{remoteMatchid}/{playerid}/{waitingForPlayerIDtoPlay}
                long now = System.currentTimeMillis();
                lastPings.put(m.remoteMatchID + s.get(4), now);
                boolean expelled = false;
                for (P p : m.partecipants)
                    if (m.status.equals("P") && !p.automa && now - lastPings.getOrDefault(m.remoteMatchID + p.playerID, now) > pingTimeoutMillis) { abandon(m, p); expelled = true; }
                if (expelled) write(m);
                if (m.partecipants.stream().anyMatch(p -> s.get(4).equals(p.abandonerPlayerID))) return Map.of("success", false, "reason", "TIMEOUT", "waitingForPlayerIDToPlay", "");
                return ok("waitingForPlayerIDToPlay", s.get(5), "reason", "");
            }
            case "loadmatch": return ok("onlmatch2", m);
            case "acceptinvite": if (me == null) return Map.of("success", false); me.acceptedInvite = true; m.lastChangedByVendorID = s.get(5); break;
            case "refuseinvite": if (me == null) return Map.of("success", false); me.refusedInvite = true; break;
            case "delete": m.status = "D"; break;
            case "changestatus": m.status = s.get(4); break;
            case "fillunmatchedplayerswithautomas":
                for (P p : new ArrayList<>(m.partecipants))
                    if (p.playerID.startsWith("MATCHING_PLAYER_PLACEHOLDER") || (p.invited && !p.acceptedInvite)) m.partecipants.set(p.index, seat(m, p.index, "AUTOMA_" + UUID.randomUUID(), true));
                break;
            case "asktosuspend": // the other humans are asked (askedToSuspend); the match is suspended once none is left to answer
                if (me == null) return Map.of("success", false);
                for (P p : m.partecipants) { p.refusedToSuspend = false; p.askedToSuspend = !p.automa && p != me; }
            case "accepttosuspend":
                if (me == null) return Map.of("success", false);
                me.askedToSuspend = false;
                if (m.partecipants.stream().noneMatch(p -> p.askedToSuspend)) {
                    m.status = "S";
                    for (P p : m.partecipants) { p.suspended = true; p.askedToResumeFromSuspension = p.refusedToResumeFromSuspension = false; }
                }
                break;
            case "refusetosuspend":
                for (P p : m.partecipants) if (p.askedToSuspend) { p.refusedToSuspend = true; p.askedToSuspend = false; }
                break;
            case "asktoresumesuspended": // the other humans get a resume request message
                if (me == null) return Map.of("success", false);
                for (P p : m.partecipants) {
                    p.refusedToResumeFromSuspension = false;
                    if (!p.automa && p != me)
                        send(p.playerID, Map.of("messageIdentifier", "resumesuspended", "remoteMatchID", m.remoteMatchID, "unsuspenderAlias", me.alias, "suspendeePlayerId", p.playerID,
                                "resumeFromSuspendAcceptedTillTime", String.valueOf((System.currentTimeMillis() + 60_000) * 1000), "localizedAlertTitleKey", "Let's resume a suspended game",
                                "localizedAlertMessageKey", "'%@' would like to resume a suspended game"));
                }
            case "accepttoresumesuspended":
                if (me == null) return Map.of("success", false);
                me.askedToResumeFromSuspension = true;
                if (m.partecipants.stream().allMatch(p -> p.automa || p.askedToResumeFromSuspension)) {
                    m.status = "P";
                    pinged(m);
                    for (P p : m.partecipants) { p.suspended = false; p.askedToResumeFromSuspension = false; }
                }
                break;
            case "refusetoresumesuspended":
                for (P p : m.partecipants) { p.refusedToResumeFromSuspension = !p.automa && !p.askedToResumeFromSuspension; p.askedToResumeFromSuspension = false; }
                break;
            case "abandon":
                if (me == null) return Map.of("success", false);
                abandon(m, me);
                break;
            default: return null;
        }
        write(m);
        return a.equals("accepttoresumesuspended") || a.equals("acceptinvite") ? ok("onlmatch2", m) : ok();
    }
}
