// Stand-in for the author's web services, which can't be had: a small HTTP server on 127.0.0.1
// that answers the three look-ups the apps make, from its data file, and serves the thumbnails of
// the videos it hands out. Run it by hand with: java stubs/webservices/WebServices.java PORT DATAFILE
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebServices {
    /** Every request's path and query, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> adUnits = new HashMap<>();
    private final Map<String, List<String[]>> videos = new HashMap<>();
    private final byte[] thumbnail;
    private final HttpServer server;
    private int userIDs;

    /**
     * Reads the data file (tab-separated lines "admob APP AD_UNIT_ID" and "video APP ID NAME TAG";
     * # starts a comment) and the thumbnail.png beside it, and starts serving on the port, 0 for a
     * free one.
     */
    public WebServices(int port, String dataFile) throws IOException {
        File data = new File(dataFile);
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f[0].equals("admob"))
                adUnits.put(f[1], f[2]);
            else if (f[0].equals("video"))
                videos.computeIfAbsent(f[1], k -> new ArrayList<>()).add(new String[]{f[2], f[3], f[4]});
        }
        thumbnail = Files.readAllBytes(new File(data.getAbsoluteFile().getParentFile(), "thumbnail.png").toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        WebServices services = new WebServices(Integer.parseInt(args[0]), args[1]);
        System.out.println("serving on " + services.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String adUnit(String appID) {
        return adUnits.getOrDefault(appID, "X");
    }

    /** The app's videos as id, name and tag. */
    public List<String[]> videos(String appID) {
        return videos.getOrDefault(appID, Collections.emptyList());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        String appID = null;
        for (String pair : query == null ? new String[0] : query.split("&"))
            if (pair.startsWith("appID="))
                appID = URLDecoder.decode(pair.substring(6), "UTF-8");
        if (path.startsWith("/thumbnails/")) {
            String name = path.substring("/thumbnails/".length());
            boolean known = videos.values().stream().flatMap(List::stream).anyMatch(v -> v[1].equals(name));
            send(exchange, known ? 200 : 404, "image/png", known ? thumbnail : new byte[0]);
        } else if (!path.endsWith("/getUserID") && !path.endsWith("/getAdmobID") && !path.endsWith("/getKZupdate")) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (appID == null || appID.isEmpty()) {
            send(exchange, 400, "text/plain", "appID is missing".getBytes(StandardCharsets.UTF_8));
        } else {
            String answer;
            if (path.endsWith("/getUserID")) {
                synchronized (this) {
                    answer = appID + "-user-" + ++userIDs;
                }
            } else if (path.endsWith("/getAdmobID")) {
                answer = adUnit(appID);
            } else {
                StringBuilder json = new StringBuilder("[");
                for (String[] v : videos(appID)) {
                    json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(v[0])
                            .append(",\"name\":\"").append(escape(v[1]))
                            .append("\",\"tag\":\"").append(escape(v[2]))
                            .append("\",\"path\":\"").append(url()).append("/thumbnails/").append(escape(v[1])).append("\"}");
                }
                answer = json.append("]").toString();
            }
            send(exchange, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
