package com.lt.plugin.deviceownerauth;

import com.lt.plugin.a_2;
import com.lt.plugin.aq;
import com.lt.plugin.as;
import com.lt.plugin.q;

import org.json.JSONObject;

public class PDeviceOwnerAuth implements q {

    public void deviceOwnerAuthAvailable(JSONObject object, a_2 activity, aq result) {
        boolean available = new com.e.a.a.a.a_2(activity).ʼ();
        as.ʻ(available, result);
    }

    public void deviceOwnerAuth(JSONObject object, a_2 activity, aq result) {
        com.e.a.a.a.a_2 fp = new com.e.a.a.a.a_2(activity);
        // When this check fails, false is reported and no dialog is shown, matching what
        // deviceOwnerAuthAvailable reports.
        if (!fp.ʼ()) {
            as.ʻ(false, result);
            return;
        }

        String reason = object.optString("reason");
        a.ʻ(fp, new com.lt.plugin.b() {
            @Override
            public void callback(Object o) {
                // The callback value must be a non-null Boolean; anything else throws before
                // result is reached.
                handleResult((Boolean) o);
            }

            // Reports the authentication outcome back to the caller
            public void handleResult(Boolean success) {
                as.ʻ(success.booleanValue(), result);
            }
        }, reason).show(activity.getFragmentManager(), "Fingerprint");
    }
}
