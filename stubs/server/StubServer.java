package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the learning server, which cannot be had here: it is not the real backend.
 * On the JDK's own HTTP server, on a loopback port, it answers each endpoint the app posts to with
 * the JSON in stubs/server/data/ for that endpoint (data/PATH.json, PATH as the app names it),
 * serves the files of stubs/server/files/ (downloads, PDF, video, the pictures its answers name),
 * answers the position-path page with the demo user's posts and the position-detail page with one
 * of them, anything else with code -1, and
 * keeps the requests it received for tests to read. Like a server, it takes "//" as "/".
 */
public class StubServer {

    /** One request as received: its path, form fields and uploaded file parts (field name to file name). */
    public static class Received {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<String[]> files = new ArrayList<>();

        Received(String path) {
            this.path = path;
        }
    }

    private final File root;
    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());

    public StubServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // One thread per request, and no connection kept between requests: a slow or stale
        // connection never holds up the next request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base address that ApiConstants.API_URL is pointed at, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Received> received() {
        return received;
    }

    /** The last request to a path that ends with the given endpoint, or null. */
    public Received last(String endpoint) {
        String path = endpoint.replace("?", "");
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (received.get(i).path.endsWith(path)) return received.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // "//a/b" would parse as host a, path /b: collapse the slashes first.
        String path = URI.create(exchange.getRequestURI().toString().replaceAll("/+", "/")).getPath().substring(1);
        Received request = new Received(path);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        }
        received.add(request);

        File data = new File(root, "data/" + path + ".json");
        File file = new File(root, "files/" + path);
        if (!file.isFile()) file = new File(root, "files/" + file.getName());
        byte[] answer;
        String contentType = "application/json; charset=utf-8";
        if (data.isFile()) {
            answer = Files.readAllBytes(data.toPath());
        } else if (path.equals("interfaceapi/userintmgt/user!getPositionPathByUserId.action")) {
            answer = positionPath().getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else if (path.equals("interfaceapi/userintmgt/user!positionDetailApp.action")) {
            answer = positionDetail(request.fields.get("id")).getBytes(StandardCharsets.UTF_8);
            contentType = "text/html; charset=utf-8";
        } else if (file.isFile()) {
            answer = Files.readAllBytes(file.toPath());
            contentType = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html" : "application/octet-stream";
        } else {
            answer = ("{\"code\":-1,\"codeDesc\":\"no stand-in answer for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The page of the demo user's position path: the posts of its login answer, in order. */
    private String positionPath() throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>职位晋升</title></head><body><h1>职位晋升</h1><ol>");
        Matcher post = Pattern.compile("\"positionName\": \"([^\"]*)\"").matcher(login());
        while (post.find()) page.append("<li>").append(post.group(1)).append("</li>");
        return page.append("</ol></body></html>").toString();
    }

    /** The page of one post of the demo user's login answer, or one that says the id is not a post of it. */
    private String positionDetail(String id) throws IOException {
        String text = "没有编号为 " + id + " 的岗位";
        Matcher post = Pattern.compile("\\{\"positionId\": (-?\\d+), \"positionName\": \"([^\"]*)\"").matcher(login());
        while (post.find()) {
            if (post.group(1).equals(id)) text = "岗位：" + post.group(2);
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>岗位晋升</title></head><body><h1>岗位晋升</h1><p>"
                + text + "</p></body></html>";
    }

    private String login() throws IOException {
        return new String(Files.readAllBytes(new File(root, "data/interfaceapi/userintmgt/user!login.action.json").toPath()), StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Received request) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Received request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                request.files.add(new String[]{name, fileName, String.valueOf(value.length())});
            } else if (name != null) {
                request.fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int len; (len = in.read(buffer)) != -1; ) out.write(buffer, 0, len);
        return out.toByteArray();
    }
}
