package com.lt.plugin;

/**
 * Stand-in for the host app's reply helper (outside code). A reply is {"code": .., "message": ..},
 * or {"code": 0, "result": ..} for a yes/no answer. Nothing is sent to a null callback.
 */
public final class PluginResult {
    public static void reply(int code, String message, PluginCallback callback) {
        send(callback, code, "message", message);
    }

    public static void reply(String message, PluginCallback callback) {
        reply(0, message, callback);
    }

    public static void reply(boolean result, PluginCallback callback) {
        send(callback, 0, "result", result);
    }

    private static void send(PluginCallback callback, int code, String key, Object value) {
        if (callback != null) callback.callback(PluginUtils.newEventParams(2).put("code", code).put(key, value).build());
    }
}
