/*
 * Keeps a single OkHttpClient and a single Gson in a lazily created singleton, and wraps each call
 * in a cold Observable: nothing is sent until something subscribes, and every new subscription
 * sends the request again. The three public methods differ only in the HTTP method and in whether
 * the map becomes a body. The base URL and the token are looked up inside subscribe, so a change
 * to either takes effect on the next subscription.
 */
package com.talbedor.app.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.talbedor.app.GApp;
import com.talbedor.app.utils.ConstantVersion3;
import com.talbedor.app.utils.SpUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The v3 network layer. Each request goes to the base URL plus the given path, carries the stored
 * user token as the "token" header, runs on Schedulers.io() and is observed on the main thread.
 * A 2xx response emits its body; any other status ends with a {@link ServerException}; a network
 * failure ends with its IOException. {@link BaseServer} turns these into its callbacks.
 * The base is the system property "talbedor.api.base" (read at each request), otherwise
 * {@link ConstantVersion3#URL}.
 */
public class HttpMoths {
    /**
     * Public so other code can set the property by this name.
     */
    public static final String BASE_PROPERTY = "talbedor.api.base";
    /**
     * Media type of every POST and DELETE body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created on the first getIntance call; access goes through the synchronized method.
     */
    private static HttpMoths instance;

    private final OkHttpClient client;
    private final Gson gson;

    private HttpMoths() {
        // Connecting times out after 15 seconds and reads and writes after 20 each; a timeout
        // arrives as an IOException and so reaches onError.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        // Text values (an EditText's Editable too) are sent as plain JSON strings.
        gson = new GsonBuilder().registerTypeHierarchyAdapter(CharSequence.class, new TypeAdapter<CharSequence>() {
            @Override
            public void write(JsonWriter out, CharSequence value) throws IOException {
                // A null value is written as JSON null instead of going through toString.
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value.toString());
                }
            }

            @Override
            public CharSequence read(JsonReader in) throws IOException {
                // Reading always yields a String, which is a CharSequence.
                return in.nextString();
            }
        }).create();
    }

    /**
     * Synchronized so two threads racing on first use cannot build two clients.
     */
    public static synchronized HttpMoths getIntance() {
        if (instance == null) {
            instance = new HttpMoths();
        }
        return instance;
    }

    /**
     * POST: the map is sent as a JSON object (values may be lists and beans).
     */
    public Observable<String> startServerRequest(String path, Map<String, Object> map) {
        // The map may hold lists and beans; Gson turns the whole map into one JSON object.
        return request("POST", path, map);
    }

    /**
     * GET: the path carries its own query string.
     */
    public Observable<String> startServerRequests(String pathWithQuery) {
        // No map is passed, because a GET never carries a body.
        return request("GET", pathWithQuery, null);
    }

    /**
     * DELETE with the map as a JSON body.
     */
    public Observable<String> startServerDelRequest(String path, Map<String, Object> map) {
        // Unlike GET, a DELETE always carries a body, which is "{}" when the map is null.
        return request("DELETE", path, map);
    }

    private Observable<String> request(final String method, final String path, final Map<String, Object> map) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The path is added right after the base exactly as given, with no encoding.
                Request.Builder builder = new Request.Builder().url(baseUrl() + path);
                String token = token();
                // A null or empty token leaves the header off instead of sending an empty value.
                if (!TextUtils.isEmpty(token)) {
                    builder.header("token", token);
                }
                if ("GET".equals(method)) {
                    builder.get();
                } else {
                    // A null map sends an empty object rather than the text null.
                    String json = map == null ? "{}" : gson.toJson(map);
                    builder.method(method, RequestBody.create(JSON, json));
                }
                Response response;
                try {
                    // execute() blocks, which is fine here because subscribeOn moves this work
                    // onto an io() thread.
                    response = client.newCall(builder.build()).execute();
                } catch (IOException e) {
                    // tryOnError drops the error when the subscriber has already been disposed,
                    // instead of sending it to RxJava's global error handler.
                    emitter.tryOnError(e);
                    return;
                }
                String body;
                try {
                    ResponseBody responseBody = response.body();
                    // string() reads the whole body into memory and closes it; a missing body
                    // counts as empty text.
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // Closed here because reading the body failed before it could close itself.
                    response.close();
                    emitter.tryOnError(e);
                    return;
                }
                // isSuccessful holds only for codes 200 to 299, so a 3xx that OkHttp did not
                // follow also goes to the error branch.
                if (response.isSuccessful()) {
                    emitter.onNext(body);
                    emitter.onComplete();
                } else {
                    // The body is kept in the exception so BaseServer can still read its msg.
                    emitter.tryOnError(new ServerException(response.code(), response.message(), body));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String baseUrl() {
        String base = System.getProperty(BASE_PROPERTY, ConstantVersion3.URL);
        // Removes only one trailing slash, so a base ending in two slashes keeps one of them.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    private static String token() {
        Context context = GApp.getAppContext();
        // A null context gives a null token, so the header is left off.
        return context == null ? null : SpUtil.getString(context, "user_token");
    }

    /**
     * A response whose HTTP status is not 2xx.
     */
    public static class ServerException extends Exception {
        public final int httpCode;
        public final String httpMessage;
        public final String body;

        public ServerException(int httpCode, String httpMessage, String body) {
            // The message reads like "HTTP 404 Not Found", built from the status code and the
            // status text.
            super("HTTP " + httpCode + " " + httpMessage);
            this.httpCode = httpCode;
            this.httpMessage = httpMessage;
            this.body = body;
        }
    }
}
