package com.lt.plugin;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the host app's plug-in context (outside code): the host's activity, with the view
 * group that plug-ins may put overlays in.
 */
public abstract class PluginContext extends Activity {
    public abstract ViewGroup getContainer();
}
