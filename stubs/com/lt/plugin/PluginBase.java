package com.lt.plugin;

import org.json.JSONObject;

import java.util.function.BiConsumer;

/**
 * Stand-in for the host app's plug-in base class (outside code). The host hands each plug-in a
 * sink, and sendEvent passes an event type with its params to it.
 */
public abstract class PluginBase {
    private BiConsumer<String, JSONObject> eventSink;

    public void setEventSink(BiConsumer<String, JSONObject> eventSink) {
        this.eventSink = eventSink;
    }

    protected void sendEvent(String type, JSONObject params) {
        if (eventSink != null) eventSink.accept(type, params);
    }
}
