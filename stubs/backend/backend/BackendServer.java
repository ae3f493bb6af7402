/*
 * Stand-in for the association's web service, written for this project's tests and start: a small
 * HTTP server on 127.0.0.1 that the app reaches through the JVM's HTTP proxy setting, whatever host
 * its URLs name.
 *
 * - POST: the last path segment names the web-service method (WebService answers it).
 * - GET /uploads/<name>: a picture uploaded earlier, as posted.
 * - GET of any other .png/.jpg/.jpeg/.gif path: one plain placeholder picture.
 * - GET of anything else: a small plain HTML page titled from the path (for the WebViews).
 *
 * Tests: BackendServer server = BackendServer.start(0); server.useAsProxy(); ... server.stop();
 * server.records("members") gives copies of the records it holds. Alone: java backend.BackendServer PORT.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class BackendServer {

    /** The seed records, relative to the working directory (the project root under Maven). */
    public static final Path DATA_FILE = Paths.get("stubs", "backend", "backend-data.json");

    private static final String JSON = "application/json; charset=utf-8";
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final WebService service;
    private final HttpServer http;
    private final ExecutorService workers;
    private final byte[] placeholder;

    private BackendServer(int port, WebService service) throws IOException {
        this.service = service;
        this.placeholder = placeholderPng();
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.workers = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0: any free port) with the records of DATA_FILE. */
    public static BackendServer start(int port) throws IOException {
        return start(port, DATA_FILE);
    }

    /** Starts on 127.0.0.1 (port 0: any free port) with the records of the given data file. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        String data = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new BackendServer(port, new WebService(new JsonParser().parse(data).getAsJsonObject()));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP proxy (read per connection by HttpURLConnection and OkHttp) at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        http.stop(0);
        workers.shutdownNow();
    }

    /** Copies of the records of one kind ("members", "wishes", "rsvps", "feedback", "otp", ...). */
    public List<JsonObject> records(String kind) {
        return service.snapshot(kind);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = readAll(exchange.getRequestBody());
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                Request request = Request.parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject answer = service.call(last, request);
                if (answer == null) {
                    send(exchange, 404, JSON, gson.toJson(WebService.refused("Unknown method " + last)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, JSON, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/uploads/")) {
                byte[] picture = service.upload(last);
                if (picture == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "No such upload".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, isPng(picture) ? "image/png" : "image/jpeg", picture);
                }
            } else if (last.toLowerCase().matches(".*\\.(png|jpe?g|gif)")) {
                send(exchange, 200, "image/png", placeholder);
            } else {
                send(exchange, 200, "text/html; charset=utf-8", page(uri, path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** A plain page whose title is the path's last name (its folder's for index pages), or the host. */
    private static String page(URI uri, String path) {
        String[] segments = path.replaceAll("^/+|/+$", "").split("/+");
        String title = "";
        for (int i = segments.length - 1; i >= 0 && title.isEmpty(); i--) {
            String name = segments[i].replaceAll("\\.[A-Za-z0-9]+$", "");
            title = name.equalsIgnoreCase("index") ? "" : name.replaceAll("[-_]+", " ");
        }
        title = title.isEmpty() ? (uri.getHost() != null ? uri.getHost() : "Home")
                : Character.toUpperCase(title.charAt(0)) + title.substring(1);
        title = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n"
                + "<body><h1>" + title + "</h1><p>This page is served by the test stand-in.</p></body></html>\n";
    }

    /** A 64x64 solid slate-blue square, made once. */
    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0x7A8FB0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static boolean isPng(byte[] data) {
        return data.length > 4 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // No kept-alive connections: each request finds the server the proxy setting names now.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
