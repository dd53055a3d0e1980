// Stand-in for the app's tracker server, http://www.tracker-server.example/Other/CarTracker,
// which can't be had here. It keeps each phone's last positions in memory, per TelNum:
//   updatepositiongps.php?TelNum=&LatG=&LngG= and updatepositionnet.php?TelNum=&LatN=&LngN= store them;
//   checkexiststelnum.php?TelNum= answers 1 for a number that sent a position, else 0;
//   selectposition.php?TelNum= answers that number's last GPS and network positions.
package com.dalretra.cartrackerlite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackerServer {

    static final String PATH = "/Other/CarTracker/";

    public final Map<String, Map<String, String>> positions = new ConcurrentHashMap<>();
    public final HttpServer server;

    public TrackerServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    // Starts it on a free port and makes it the JVM's HTTP proxy, so the app's unchanged URLs reach it
    public static TrackerServer startAsProxy() throws IOException {
        TrackerServer tracker = new TrackerServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(tracker.server.getAddress().getPort()));
        return tracker;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String telNum = params.remove("TelNum");
        String page = exchange.getRequestURI().getPath().substring(PATH.length());
        int status = 200;
        String body = "";
        if (telNum == null) {
            status = 400;
        } else if (page.equals("updatepositiongps.php") || page.equals("updatepositionnet.php")) {
            positions.computeIfAbsent(telNum, k -> new ConcurrentHashMap<>()).putAll(params);
        } else if (page.equals("checkexiststelnum.php")) {
            body = positions.containsKey(telNum) ? "1" : "0";
        } else if (page.equals("selectposition.php")) {
            Map<String, String> p = positions.getOrDefault(telNum, Map.of());
            body = "GPS: " + p.getOrDefault("LatG", "-") + ", " + p.getOrDefault("LngG", "-")
                    + "  Network: " + p.getOrDefault("LatN", "-") + ", " + p.getOrDefault("LngN", "-");
        } else {
            status = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        TrackerServer tracker = new TrackerServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Tracker server on http://127.0.0.1:" + tracker.server.getAddress().getPort() + PATH);
    }
}
