/*
 * Turns a raw reply string into an HttpResult whose data is typed by the subclass's generic
 * argument, then hands it to onRequestSecuss. resultType finds that argument by walking up the
 * class hierarchy. If the typed parse throws, withoutData parses the reply again with data
 * dropped, and only replies whose code is not 200 are delivered that way. Replies that cannot be
 * parsed, or that are empty, go to onErrorListener instead.
 */
package com.mobile.myzx.help;

import com.fastlib.net.Request;
import com.fastlib.net.SimpleListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses a reply into HttpResult whose data has the type the subclass names, then calls onRequestSecuss.
 * A failed reply whose data has another shape (e.g. "" or []) still arrives, with null data.
 */
public abstract class NewSimpleListener<T> extends SimpleListener {
    private static final Gson GSON = new Gson();

    public abstract void onRequestSecuss(Request r, HttpResult<T> result, T data);

    @Override
    public void onResponseListener(Request r, String raw) {
        HttpResult<T> result;
        try {
            result = GSON.fromJson(raw, resultType());
        } catch (RuntimeException e) {
            result = withoutData(raw);
            // A 200 reply whose data cannot be read as T is treated as an error, so success is
            // never delivered with data that failed to parse.
            if (result == null || result.getCode() == 200) {
                onErrorListener(r, e);
                return;
            }
        }
        // Gson returns null rather than throwing for an empty reply string, so that case is caught
        // here.
        if (result == null) {
            onErrorListener(r, new JsonParseException("empty reply from " + r.getUrl()));
            return;
        }
        onRequestSecuss(r, result, result.getData());
    }

    private Type resultType() {
        // The walk stops at the first class that directly extends NewSimpleListener. A subclass
        // that extends it raw, without a type argument, falls through to the plain HttpResult
        // type.
        for (Class<?> c = getClass(); c != NewSimpleListener.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NewSimpleListener.class) {
                return TypeToken.getParameterized(HttpResult.class, ((ParameterizedType) t).getActualTypeArguments()[0]).getType();
            }
        }
        return HttpResult.class;
    }

    @SuppressWarnings("unchecked")
    private static <T> HttpResult<T> withoutData(String raw) {
        try {
            JsonObject o = JsonParser.parseString(raw).getAsJsonObject();
            o.remove("data");
            return GSON.fromJson(o, HttpResult.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
