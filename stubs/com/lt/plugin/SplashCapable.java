package com.lt.plugin;

/**
 * Stand-in for the host app's hook (outside code): the host's first screen calls it as it opens;
 * true means the plug-in started a splash screen.
 */
public interface SplashCapable {
    boolean showSplash(PluginContext context);
}
