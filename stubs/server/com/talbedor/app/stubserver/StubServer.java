// The plain stand-in for the shop's API server (which can't be had): it answers each request with
// the JSON stored for the request's path in a data folder (<dataDir>/<path>.json; 404 with "{}"
// where none is stored) and records every request it got. A PUT (an upload to the object store)
// stores its body at <dataDir>/<path> and answers 200. It listens on 127.0.0.1 only.
// Tests start it in-process; main(dataDir, port) runs it alone and prints each request.
package com.talbedor.app.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {
    private final File dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private volatile PrintStream log;

    /**
     * One request as the server got it.
     */
    public static class Request {
        public final String method;
        /** The path, decoded, e.g. "/user/category/home/info". */
        public final String path;
        /** The query string, decoded, or null. */
        public final String query;
        /** Query parameters, decoded. */
        public final Map<String, String> queryParams;
        /** Fields of a urlencoded or multipart form body (text parts only). */
        public final Map<String, String> form;
        /** The body text when it is JSON, else null. */
        public final String json;
        /** The "token" header, or null. */
        public final String token;
        /** Set once the answer has been written. */
        public volatile boolean answered;

        Request(String method, String path, String query, Map<String, String> queryParams,
                Map<String, String> form, String json, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.queryParams = queryParams;
            this.form = form;
            this.json = json;
            this.token = token;
        }

        /** A query parameter or else a form field, or null. */
        public String param(String name) {
            return queryParams.containsKey(name) ? queryParams.get(name) : form.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query)
                    + (form.isEmpty() ? "" : " form=" + form)
                    + (json == null ? "" : " json=" + json)
                    + (token == null ? "" : " token=" + token);
        }
    }

    private StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /** Starts a server answering from dataDir on the port (0 = any free port). */
    public static StubServer start(File dataDir, int port) throws IOException {
        StubServer stub = new StubServer(dataDir, port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>", the value for the app's base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The requests got so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    /** The requests got so far for one path. */
    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<Request>();
        for (Request request : requests()) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> form = new LinkedHashMap<String, String>();
            String json = null;
            String type = contentType == null ? "" : contentType.toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(body, form);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, form);
            } else {
                String trimmed = body.trim();
                if (type.contains("json") || trimmed.startsWith("{") || trimmed.startsWith("[")) {
                    json = body;
                }
            }
            Map<String, String> queryParams = new LinkedHashMap<String, String>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                parseUrlEncoded(rawQuery, queryParams);
            }
            Request request = new Request(exchange.getRequestMethod(), path, query, queryParams, form, json,
                    exchange.getRequestHeaders().getFirst("token"));
            requests.add(request);
            PrintStream out = log;
            if (out != null) {
                out.println(request);
            }

            boolean put = "PUT".equals(exchange.getRequestMethod());
            File file = new File(dataDir, path.replaceFirst("^/+", "") + (put ? "" : ".json")).getCanonicalFile();
            int status = 404;
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            boolean inside = file.getPath().startsWith(dataDir.getPath() + File.separator);
            if (put && inside) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), raw);
                status = 200;
            } else if (inside && file.isFile()) {
                status = 200;
                reply = Files.readAllBytes(file.toPath());
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, reply.length);
            OutputStream os = exchange.getResponseBody();
            os.write(reply);
            os.close();
            request.answered = true;
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Text parts of a multipart body; file parts are left out. */
    private static void parseMultipart(String body, String contentType, Map<String, String> into) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find() || headers.contains("filename=")) {
                continue;
            }
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            into.put(name.group(1), value);
        }
    }

    /** args: dataDir [port]; runs until killed and prints each request. */
    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length < 1) {
            System.err.println("usage: StubServer <dataDir> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer stub = new StubServer(new File(args[0]), port);
        stub.log = System.out;
        stub.server.start();
        System.out.println("stub server on " + stub.baseUrl() + " answering from " + stub.dataDir);
        Thread.currentThread().join();
    }
}
