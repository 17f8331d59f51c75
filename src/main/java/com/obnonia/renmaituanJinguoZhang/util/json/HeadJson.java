/*
 * Wraps one JSON response: the constructor parses the text once, and the accessors read top-level
 * fields, returning defaults instead of throwing. The raw text is kept for toString even when
 * parsing fails.
 */
package com.obnonia.renmaituanJinguoZhang.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Reads the fields of one JSON object answer. A missing field, or text that is no JSON object,
 * gives "" for strings, 0 for numbers and null for lists.
 */
public class HeadJson {

    private static final Gson GSON = new Gson();

    private final String json;
    private JsonObject object;

    public HeadJson(String json) {
        this.json = json;
        // Any parse failure, including malformed text, leaves object null, and every accessor then
        // treats all fields as missing.
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element != null && element.isJsonObject()) {
                object = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            object = null;
        }
    }

    private JsonElement field(String key) {
        // A JSON null counts as missing, so {"name": null} gives "" from parsingString.
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        return object.get(key);
    }

    /** A field as text; objects and arrays give their JSON text. */
    public String parsingString(String key) {
        JsonElement element = field(key);
        if (element == null) {
            return "";
        }
        // Numbers and booleans come back as their text: 12 gives "12" and true gives "true".
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public int parsingInt(String key) {
        JsonElement element = field(key);
        try {
            // A numeric string also parses ("12" gives 12), and text that is not a number gives 0.
            return element == null ? 0 : element.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A field holding an array, read as the type that gsonType captures. */
    public <T> T parsingListArray(String key, GsonType<T> gsonType) {
        JsonElement element = field(key);
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        // Gson builds the value with the captured type, such as a List of entities, instead of raw
        // maps.
        return GSON.<T>fromJson(element, gsonType.getType());
    }

    /** The whole answer read as clazz; null when it is no JSON object. */
    public <T> T parsingObject(Class<T> clazz) {
        if (object == null) {
            return null;
        }
        return GSON.fromJson(object, clazz);
    }

    /** 1 when the answer's "isLastPage" (or "lastPage") flag says this is the last page, else 0. */
    public int getIsLastPage() {
        JsonElement element = field("isLastPage");
        if (element == null) {
            element = field("lastPage");
        }
        // isLastPage wins whenever it is present and not null; lastPage is only a fallback.
        if (element == null || !element.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive flag = element.getAsJsonPrimitive();
        if (flag.isBoolean()) {
            return flag.getAsBoolean() ? 1 : 0;
        }
        // Strings and numbers are compared as text, so "1", "true" and 1 give 1, but 1.0 reads as
        // "1.0" and gives 0.
        return "1".equals(flag.getAsString()) || "true".equalsIgnoreCase(flag.getAsString()) ? 1 : 0;
    }

    @Override
    public String toString() {
        return json;
    }
}
