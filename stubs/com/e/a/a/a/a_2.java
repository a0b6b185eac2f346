package com.e.a.a.a;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Stand-in for an outside fingerprint helper library, over Android's FingerprintManager. ʼ() tells
 * whether the device has the hardware and an enrolled finger; authenticate starts an
 * authentication and cancelAuthentication cancels it.
 */
@SuppressWarnings("deprecation")
public class a_2 {
    private final FingerprintManager manager;
    private CancellationSignal cancel;

    public a_2(Context context) {
        manager = context.getSystemService(FingerprintManager.class);
    }

    public boolean ʼ() {
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public void authenticate(FingerprintManager.AuthenticationCallback callback) {
        cancel = new CancellationSignal();
        manager.authenticate(null, cancel, 0, callback, null);
    }

    public void cancelAuthentication() {
        if (cancel != null) cancel.cancel();
        cancel = null;
    }
}
