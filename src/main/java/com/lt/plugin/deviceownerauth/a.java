/*
 * Shows a dialog with the caller's reason and, once the fragment starts, asks fp to authenticate.
 * Every way out (a matching finger, a finger that does not match, an error, or the dialog going
 * away) ends in done, which replies once and closes both the sensor request and the dialog.
 * Instances must come from ʻ, because nothing else sets fp, callback or reason.
 */
package com.lt.plugin.deviceownerauth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import com.lt.plugin.PluginCallback;

/**
 * Fingerprint prompt. It shows the reason and authenticates through the helper while it is shown.
 * The callback gets Boolean.TRUE on success and Boolean.FALSE on cancel, a finger that does not
 * match, or an error, once.
 */
@SuppressWarnings("deprecation")
public class a extends DialogFragment {
    private com.e.a.a.a.a_2 fp;
    private PluginCallback callback;
    private String reason;

    /**
     * Sets the fields directly on the new fragment. onCreateDialog, onStart and done read them
     * without a null check, so the dialog must be made here before it is shown.
     */
    static a ʻ(com.e.a.a.a.a_2 fp, PluginCallback callback, String reason) {
        a dialog = new a();
        dialog.fp = fp;
        dialog.callback = callback;
        dialog.reason = reason;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cancel button has no listener, but tapping it still dismisses the dialog, and that
        // reaches onDismiss and replies false.
        return new AlertDialog.Builder(getActivity())
                .setMessage(reason)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts in onStart, after the dialog exists. The first of the three results to reach done
        // decides the reply; any later result finds callback null.
        fp.authenticate(new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                done(true);
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that does not match ends the prompt at once. The user gets no retry.
                done(false);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                done(false);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        done(false);
    }

    /**
     * Clears callback before doing anything else, so the onDismiss that dismissAllowingStateLoss
     * brings about finds it null and returns. For example, a match calls done(true) and then the
     * dismissal calls done(false), which does nothing, so the only reply is true.
     */
    private void done(boolean success) {
        if (callback == null) return;
        PluginCallback reply = callback;
        callback = null;
        // On the cancel-button path the sensor is still listening when onDismiss calls
        // done(false), so the request is stopped here.
        fp.cancelAuthentication();
        // The state-loss variant lets done dismiss even if the activity has already saved its
        // state.
        dismissAllowingStateLoss();
        reply.callback(success);
    }
}
