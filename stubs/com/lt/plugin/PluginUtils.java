package com.lt.plugin;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host app's plug-in helpers (outside code).
 */
public final class PluginUtils {
    private static final Gson GSON = new Gson();

    /** The JSON text as an object of the type, or null when it does not fit the type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void logError(Context context, String message) {
        Log.e("Plugin", message);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static EventParams newEventParams(int size) {
        return new EventParams(size);
    }

    /** Builds a JSON object in the order of put; a Map value becomes an object, null a JSON null. */
    public static final class EventParams {
        private final Map<String, Object> values;

        EventParams(int size) {
            values = new LinkedHashMap<>(size);
        }

        public EventParams put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public JSONObject build() {
            return new JSONObject(values);
        }
    }
}
