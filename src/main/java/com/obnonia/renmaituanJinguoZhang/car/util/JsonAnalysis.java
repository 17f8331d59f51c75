/*
 * Wraps one shared Gson instance in three parse helpers and one serializer. Each parse catches
 * every exception, prints it and returns null. A null result therefore means empty input, bad JSON
 * or a type mismatch alike.
 */
package com.obnonia.renmaituanJinguoZhang.car.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Gson parsing of the ride-hailing replies. Each parse gives null when the text is empty or is not
 * JSON of the asked type, so callers check for null instead of catching.
 */
public class JsonAnalysis {

    /**
     * Gson instances are thread-safe, so one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    /**
     * The whole text as one object of cls.
     */
    public static <T> T analysisJson(String json, Class<T> cls) {
        try {
            // Gson returns null for an empty string without throwing.
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The object under key of the top-level object, e.g. {"driver":{...}} with key "driver". A
     * missing or null member gives null.
     */
    public static <T> T analysisJson(String json, Class<T> cls, String key) {
        try {
            // Throws, and so returns null, when the top level is not a JSON object, for example an
            // array.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement element = object.get(key);
            // get returns null for an absent key and JsonNull for an explicit null, and both cases
            // give null.
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return GSON.fromJson(element, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The whole text as the generic type given, e.g. new TypeToken&lt;List&lt;CarBean&gt;&gt;() {}.getType().
     */
    public static <T> T analysisJson(String json, Type type) {
        try {
            // The Type carries generic arguments that a Class cannot hold.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The object as JSON text (null fields left out).
     */
    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}
