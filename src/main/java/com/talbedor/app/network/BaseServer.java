/*
 * Splits each outcome of a request into these callbacks and reads a code and a message out of a
 * JSON body. Parsing never throws here: a body that is not a JSON object is handled like one that
 * has neither key.
 */
package com.talbedor.app.network;

import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a {@link HttpMoths} request, called on the main thread.
 * A 2xx response calls onSuccess(body) and then onResponse(body, code, msg), where code and msg
 * are the body's "code" and "msg" ("message"), or 200 and "" when the body has none.
 * Any other status calls onResponse(body, httpStatus, msg) and then onFailed(msg), msg being the
 * body's "msg" or else the HTTP message.
 * A network failure calls onError().
 */
public abstract class BaseServer implements Observer<String> {

    public abstract void onSuccess(String body);

    public abstract void onError();

    public abstract void onFailed(String message);

    public abstract void onResponse(String body, int code, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String body) {
        // Runs before the body is parsed, so it gets the raw text even when the body is not JSON.
        onSuccess(body);
        JSONObject json = parse(body);
        // Example: the body {"code":401,"msg":"x"} gives onResponse(body, 401, "x"), while the
        // body "ok" fails to parse and gives 200 and "".
        onResponse(body, bodyCode(json, 200), bodyMessage(json, ""));
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpMoths.ServerException) {
            HttpMoths.ServerException error = (HttpMoths.ServerException) e;
            // A null body becomes empty text, which fails to parse, so the message falls back to
            // the HTTP status text.
            String body = error.body == null ? "" : error.body;
            String message = bodyMessage(parse(body), error.httpMessage == null ? "" : error.httpMessage);
            onResponse(body, error.httpCode, message);
            // onResponse always runs before onFailed for the same error.
            onFailed(message);
        } else {
            // Any other Throwable, such as an IOException from the network, reaches onError() with
            // no arguments, so its details are not passed on.
            onError();
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Any exception, including a JSONException for text that is not a JSON object, turns into
     * null.
     */
    private static JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            return null;
        }
    }

    private static int bodyCode(JSONObject json, int fallback) {
        if (json == null || !json.has("code")) {
            return fallback;
        }
        // A code that is not numeric, such as "abc", also gives the fallback.
        return json.optInt("code", fallback);
    }

    private static String bodyMessage(JSONObject json, String fallback) {
        if (json != null) {
            // msg wins when both keys exist, and a JSON null in either is skipped, so
            // {"msg":null,"message":"m"} gives "m".
            if (json.has("msg") && !json.isNull("msg")) {
                return json.optString("msg");
            }
            if (json.has("message") && !json.isNull("message")) {
                return json.optString("message");
            }
        }
        return fallback;
    }
}
