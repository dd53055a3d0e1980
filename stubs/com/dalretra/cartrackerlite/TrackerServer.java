// Stand-in for the app's tracker server, https://www.tracker-server.example/Other/CarTracker,
// which can't be had here; keytool makes its certificate at each start. It keeps each phone's last positions, per TelNum:
//   updatepositiongps.php?TelNum=&LatG=&LngG= and updatepositionnet.php?TelNum=&LatN=&LngN= store them;
//   checkexiststelnum.php?TelNum= answers 1 for a number that sent a position, else 0;
//   selectposition.php?TelNum= answers that number's last GPS and network positions.
package com.dalretra.cartrackerlite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class TrackerServer {

    static final String HOST = "www.tracker-server.example";
    static final String PATH = "/Other/CarTracker/";

    public final Map<String, Map<String, String>> positions = new ConcurrentHashMap<>();
    public final HttpsServer server;
    public final SSLContext tls;

    public TrackerServer(int port) throws Exception {
        File store = File.createTempFile("tracker", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "tracker".toCharArray();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-keystore", store.getPath(), "-storepass", "tracker", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST)
                .inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance(store, pass);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX");
        keyManagers.init(keys, pass);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(PATH, this::handle);
        server.start();
    }

    // Starts it on a free port behind the JVM's HTTPS proxy, a tunnel, and has the JVM trust it, so the app's URLs reach it
    public static TrackerServer startAsProxy() throws Exception {
        TrackerServer tracker = new TrackerServer(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(tracker.tls.getSocketFactory());
        ServerSocket proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    InputStream in = client.getInputStream();
                    for (int last = 0, b; last != 0x0d0a0d0a && (b = in.read()) >= 0; ) {
                        last = last << 8 | b;
                    }
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                    Socket target = new Socket(InetAddress.getLoopbackAddress(), tracker.server.getAddress().getPort());
                    pipe(in, target.getOutputStream());
                    pipe(target.getInputStream(), client.getOutputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        return tracker;
    }

    static void pipe(InputStream in, OutputStream out) {
        new Thread(() -> {
            try (in; out) {
                in.transferTo(out);
            } catch (IOException e) {
                // the tunnel's other side closed
            }
        }).start();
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

    public static void main(String[] args) throws Exception {
        TrackerServer tracker = new TrackerServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Tracker server on https://127.0.0.1:" + tracker.server.getAddress().getPort() + PATH);
    }
}
