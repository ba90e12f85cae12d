// Stand-in for the app's backend (its REST API), for tests only: a small working server on the loopback address with a free port.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers every BaseApiService path with the envelope {"code","msg","data"} (HTTP 200; code 200
 * success, 401 not logged in, other codes errors), computed from in-memory state that starts
 * from seed.json. It also serves "img/NAME.png" (a small generated picture per name), stores
 * uploads sent to "upload/files" and serves them back under "files/".
 *
 * Use: {@code StubServer s = new StubServer(); s.start();} then point the app at
 * {@code s.getBaseUrl()} (NetManager.putUrl(KEY_URL0 and KEY_RES, ...), applyUrls()); {@code s.stop()}.
 */
public class StubServer {
    private HttpServer server;
    private ExecutorService executor;
    private StubBackend backend;
    private final Map<String, byte[]> uploads = new HashMap<>();

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        s.start();
        System.out.println("[stubserver] listening at " + s.getBaseUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        backend = new StubBackend(getBaseUrl(), readSeed());
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://HOST:PORT/" of the running server. */
    public String getBaseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code issued for the phone (also printed to the log), or null. */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** The SMS template type (the app's "type" argument) of the last code sent to the phone, or null. */
    public String lastSmsType(String phone) {
        return backend.lastSmsType(phone);
    }

    /** Test-only purchase: the user (by id or phone) owns every paid course from now on. */
    public void markCourseBought(String userIdOrPhone) {
        backend.markCourseBought(userIdOrPhone);
    }

    /** Test-only release: the version record becomes this build, whose APK is served under files/. */
    public void publishVersion(String name, String code) {
        String file = "files/app-" + code + ".apk";
        synchronized (uploads) {
            uploads.put(file, ("APK " + name).getBytes(StandardCharsets.UTF_8));
        }
        backend.publishVersion(name, code, getBaseUrl() + file);
    }

    /** Test-only: the user's (id or phone) paid course was bought once and has expired. */
    public void markCourseExpired(String userIdOrPhone) {
        backend.markCourseExpired(userIdOrPhone);
    }

    /** Test-only teacher review of the user's (id or phone) homework for a lesson: passed or failed. */
    public void reviewHomework(String userIdOrPhone, String lessonId, boolean passed) {
        backend.reviewHomework(userIdOrPhone, lessonId, passed);
    }

    /** The seed from the class path (stubserver/seed.json), else from stubs/server/stubserver/seed.json under the working directory. */
    private static String readSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File("stubs/server/stubserver/seed.json").toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("files/")) {
                byte[] file;
                synchronized (uploads) {
                    file = uploads.get(path);
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = new JsonObject();
            List<String[]> files = new ArrayList<>();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                json = StubBackend.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                for (String[] part : multipart(body, type)) {
                    if (part[1] == null) {
                        params.put(part[0], part[2]);
                    } else if (part[0].equals("file")) {
                        String name = "files/" + System.nanoTime() + "-" + part[1].replaceAll("[^A-Za-z0-9._-]", "_");
                        synchronized (uploads) {
                            uploads.put(name, part[2].getBytes(StandardCharsets.ISO_8859_1));
                        }
                        files.add(new String[]{name, part[1]});
                    }
                }
            }
            JsonObject answer = backend.call(ex.getRequestMethod() + " " + path, params, json, files,
                    ex.getRequestHeaders().getFirst("Authorization"));
            int status = answer.get("code").getAsInt() == 404 ? 404 : 200;
            send(ex, status, "application/json; charset=utf-8", StubBackend.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("msg", String.valueOf(e));
            send(ex, 500, "application/json; charset=utf-8", error.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Parts as {name, filename or null, content as ISO-8859-1 text}. */
    private static List<String[]> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<String[]> parts = new ArrayList<>();
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf("\r\n" + boundary, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, split);
            String name = attribute(headers, "name");
            parts.add(new String[]{name, attribute(headers, "filename"), part.substring(split + 4)});
            at = next + 2;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    /** A 96x64 PNG in two shades of a colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        int w = 96, h = 64, hash = name.hashCode();
        int r = 64 + (hash & 0x7f), g = 64 + ((hash >> 8) & 0x7f), b = 64 + ((hash >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int light = ((x / 16 + y / 16) % 2) * 60;
                raw.write(Math.min(255, r + light));
                raw.write(Math.min(255, g + light));
                raw.write(Math.min(255, b + light));
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
