/*
 * Stand-in backend (stubs/backend), part 3 of 3: the socket.io signalling server for calls and
 * presence, on netty-socketio (socket.io 2 / Engine.IO 3, which io.socket:socket.io-client 1.0.1
 * speaks). "init" ties a socket to a user id; request, callrequest, call, callend, busy, end and
 * timeout go to the user named in "to"; "userlist" and "fcmstatus" tell every socket who is online.
 */
package com.daltetix.opd.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class Signalling {

    private static final String[] RELAYED = {"request", "callrequest", "call", "callend", "busy", "end", "timeout"};

    private final Object lock;
    private final SocketIOServer server;
    private final Map<UUID, Integer> userOf = new HashMap<>();
    private final Set<Integer> busy = new HashSet<>();
    /** The REST part: it knows which users can be reached by push when no socket of theirs is open. */
    Api api;

    Signalling(int port, Object lock) {
        this.lock = lock;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> client.sendEvent("connection", "connected"));
        server.addDisconnectListener(client -> {
            synchronized (lock) {
                Integer user = userOf.remove(client.getSessionId());
                if (user != null && !online().contains(user)) busy.remove(user);
            }
            userList();
        });
        server.addEventListener("init", Object.class, (client, data, ack) -> {
            Integer user = Api.toInt(data == null ? null : data instanceof Map ? String.valueOf(((Map<?, ?>) data).get("id")) : String.valueOf(data));
            synchronized (lock) {
                if (user != null && user >= 0) userOf.put(client.getSessionId(), user);
            }
            BackendServer.log("socket " + client.getSessionId() + " is user " + user);
            client.sendEvent("init", map(Api.obj("id", user, "status", "connected")));
            userList();
        });
        server.addEventListener("logout", Object.class, (client, data, ack) -> {
            synchronized (lock) {
                userOf.remove(client.getSessionId());
            }
            userList();
        });
        for (String event : RELAYED)
            server.addEventListener(event, Object.class, (client, data, ack) -> relay(client, event, data));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private void relay(SocketIOClient client, String event, Object data) {
        if (!(data instanceof Map)) return;
        Map<?, ?> payload = (Map<?, ?>) data;
        Integer to = Api.toInt(String.valueOf(payload.get("to")));
        Integer from = Api.toInt(String.valueOf(payload.get("from")));
        BackendServer.log("socket " + event + " from " + from + " to " + to + ": " + payload);
        if (to == null) return;
        if (event.equals("request")) {
            boolean reachableByPush;
            synchronized (lock) {
                if (busy.contains(to)) {
                    client.sendEvent("busy", payload);
                    return;
                }
                reachableByPush = !online().contains(to) && api != null && api.pushCall(to, payload);
                if (!online().contains(to) && !reachableByPush) {
                    client.sendEvent("failed", payload);
                    return;
                }
                busy.add(to);
                if (from != null) busy.add(from);
            }
            if (!reachableByPush) sendTo(to, "request", payload);
            client.sendEvent("callrequest", payload);
        } else {
            synchronized (lock) {
                if (event.equals("call")) {
                    busy.add(to);
                    if (from != null) busy.add(from);
                } else if (event.equals("callend") || event.equals("end") || event.equals("timeout")) {
                    busy.remove(to);
                    if (from != null) busy.remove(from);
                }
            }
            sendTo(to, event, payload);
        }
        userList();
    }

    private void sendTo(int user, String event, Object payload) {
        List<UUID> sessions = new ArrayList<>();
        synchronized (lock) {
            for (Map.Entry<UUID, Integer> e : userOf.entrySet()) if (e.getValue() == user) sessions.add(e.getKey());
        }
        for (UUID s : sessions) {
            SocketIOClient c = server.getClient(s);
            if (c != null) c.sendEvent(event, payload);
        }
    }

    private Set<Integer> online() {
        return new TreeSet<>(userOf.values());
    }

    /** Tells every socket who is online and who is in a call: {allusers: ["12", ...], busyusers: [...]}. */
    private void userList() {
        List<String> all = new ArrayList<>(), inCall = new ArrayList<>();
        synchronized (lock) {
            for (int u : online()) all.add(String.valueOf(u));
            for (int u : new TreeSet<>(busy)) inCall.add(String.valueOf(u));
        }
        Map<String, Object> m = new HashMap<>();
        m.put("allusers", all);
        m.put("busyusers", inCall);
        server.getBroadcastOperations().sendEvent("userlist", m);
    }

    void broadcast(String event, JsonObject payload) {
        server.getBroadcastOperations().sendEvent(event, map(payload));
    }

    /** A JSON value as plain maps, lists, strings, whole numbers and booleans for the socket library. */
    private static Object map(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), map(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(map(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsLong() : p.getAsDouble();
        return p.getAsString();
    }
}
