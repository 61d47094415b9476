/*
 * Reads the whole body as text and closes the response, then either returns that text or parses it
 * with Gson into the subclass's type argument.
 */
package com.talbedor.app.okgofile;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback whose body is the JSON reply read (with Gson) into the type argument the
 * subclass names, e.g. {@code new okgoCallback<HomeRecyclerResponse<List<HomeRecyclerModel>>>()}.
 * When that argument is String or no concrete type (a type variable), the body is the reply text.
 */
public abstract class okgoCallback<T> extends AbsCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String text;
        try {
            text = body == null ? null : body.string();
        } finally {
            // Closed in finally so the connection is released even when reading the body throws.
            response.close();
        }
        Type type = bodyType();
        if (text == null || type == null || type == String.class) {
            return (T) text;
        }
        return new Gson().fromJson(text, type);
    }

    private Type bodyType() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        // Only the first type argument of the runtime class's direct superclass is read: new
        // okgoCallback<List<Item>>(){} yields List<Item>, while a type variable or wildcard falls
        // through to null and the reply text is returned.
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (type instanceof Class || type instanceof ParameterizedType) {
            return type;
        }
        return null;
    }
}
