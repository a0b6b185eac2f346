package com.lt.plugin;

/**
 * Stand-in for the host app's reply channel of one plug-in call (outside code).
 */
public interface PluginCallback {
    void callback(Object result);
}
