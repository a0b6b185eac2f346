package com.lt.plugin;

import android.app.Application;

/**
 * Stand-in for the host app's hook (outside code): the host's Application calls it at app start.
 */
public interface IPluginApplicationInit {
    void initFromApplication(Application context);
}
