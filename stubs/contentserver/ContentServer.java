/*
 * Stands in for the app's own content server (the category lists and frame images that
 * FraWhatsDpActivity and the two editors fetch), which cannot be reached from here. It is a small
 * HTTP server on this machine, written with the JDK's com.sun.net.httpserver, that serves real
 * files from a data folder: data/<categoryName>/*.png.
 *
 *   GET /subcategories?category_name=<categoryName>
 *       {"sub_categories":[{"frame_image":"http://<host>/frames/<categoryName>/<file>"}, ...]},
 *       one entry per image file in that category's folder (404 when there is no such folder).
 *   GET /frames/<categoryName>/<file>   the image file itself.
 *
 * Start: java -cp target/classes contentserver.ContentServer [port] [dataDir]
 * (defaults 8080 and stubs/contentserver/data). Tests call start(port, dir) in-process.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/contentserver/data");
        HttpServer server = start(port, dir);
        System.out.println("Content server on http://localhost:" + server.getAddress().getPort() + "/ serving " + dir.getAbsolutePath());
    }

    /** Starts the server on the given port (0 picks a free one) serving the category folders of dir. */
    public static HttpServer start(int port, final File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/subcategories", exchange -> {
            String category = queryParameter(exchange.getRequestURI().getRawQuery(), "category_name");
            File folder = category == null ? null : new File(dir, category);
            if (folder == null || !folder.isDirectory()) {
                send(exchange, 404, "text/plain", ("unknown category " + category).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/frames/" + encode(category) + "/";
            StringBuilder json = new StringBuilder("{\"sub_categories\":[");
            String[] names = folder.list((d, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|webp)") && new File(d, name).isFile());
            Arrays.sort(names);
            for (int i = 0; i < names.length; i++) {
                json.append(i == 0 ? "" : ",").append("{\"frame_image\":\"").append(base).append(encode(names[i])).append("\"}");
            }
            json.append("]}");
            send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/frames/", exchange -> {
            File file = new File(dir, exchange.getRequestURI().getPath().substring("/frames/".length()));
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        });
        server.start();
        return server;
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
