/*
 * Exposes two plugin actions that reply through PluginResult.reply: one returns a boolean check
 * from a helper built on the context, the other repeats that check and, if it passes, shows a
 * dialog whose outcome is replied later.
 */
package com.lt.plugin.deviceownerauth;

import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.lt.plugin.PluginResult;

import org.json.JSONObject;

public class PDeviceOwnerAuth extends PluginBase {

    public void deviceOwnerAuthAvailable(JSONObject object, PluginContext activity, PluginCallback result) {
        boolean available = new com.e.a.a.a.a_2(activity).ʼ();
        PluginResult.reply(available, result);
    }

    public void deviceOwnerAuth(JSONObject object, PluginContext activity, PluginCallback result) {
        com.e.a.a.a.a_2 fp = new com.e.a.a.a.a_2(activity);
        // A failed check replies false at once and shows no dialog.
        if (!fp.ʼ()) {
            PluginResult.reply(false, result);
            return;
        }

        // optString yields an empty string when the request lacks a reason key.
        String reason = object.optString("reason");
        a.ʻ(fp, new PluginCallback() {
            @Override
            public void callback(Object o) {
                // The cast throws ClassCastException if the dialog passes a non-Boolean value.
                handleResult((Boolean) o);
            }

            // Reports the authentication outcome back to the caller
            public void handleResult(Boolean success) {
                PluginResult.reply(success, result);
            }
        }, reason).show(activity.getFragmentManager(), "Fingerprint");
    }
}
