/*
 * Calls PDeviceOwnerAuth's two methods through HostTest.call against Robolectric's fingerprint
 * manager shadow. Each test starts that shadow with hardware present and no enrolled finger. The
 * tests require availability to follow enrollment and the prompt to show the given reason. Each
 * prompt must end in exactly one reply: true for a matching finger, and false for cancel, another
 * finger, or no enrolled finger.
 */
package com.lt.plugin.deviceownerauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;

import com.lt.plugin.host.HostTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

public class PDeviceOwnerAuthTest extends HostTest {
    private ShadowFingerprintManager finger;

    @Before
    public void fingerprintDevice() {
        // Hardware present is not enough on its own; the first test checks that availability stays
        // false until a finger is enrolled.
        finger = Shadow.extract(host.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
    }

    private AlertDialog prompt() {
        // The latest dialog Robolectric saw, or null if none was shown. It is cast without a
        // check.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void availableOnlyWithEnrolledFinger() throws Exception {
        call("PDeviceOwnerAuth", "deviceOwnerAuthAvailable", "{}");
        finger.setDefaultFingerprints(1);
        call("PDeviceOwnerAuth", "deviceOwnerAuthAvailable", "{}");
        // Replies come in call order, so the first one is the answer given before any finger was
        // enrolled.
        assertEquals("{\"code\":0,\"result\":false}", replies.get(0).toString());
        assertEquals("{\"code\":0,\"result\":true}", replies.get(1).toString());
    }

    @Test
    public void promptShowsReasonAndRepliesTrueOnMatchingFinger() throws Exception {
        finger.setDefaultFingerprints(1);
        call("PDeviceOwnerAuth", "deviceOwnerAuth", "{\"reason\":\"Confirm payment\"}");
        assertTrue(prompt().isShowing());
        assertEquals("Confirm payment", ((TextView) prompt().findViewById(android.R.id.message)).getText().toString());
        // call has already run the looper, so a reply sent too early would show up here.
        assertTrue(replies.isEmpty());

        finger.authenticationSucceeds();
        // Runs the posted work, including the dismissal, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"code\":0,\"result\":true}", replies.get(0).toString());
        // Exactly one reply shows that the dismissal following success does not add a false.
        assertEquals(1, replies.size());
        assertFalse(prompt().isShowing());
    }

    @Test
    public void promptRepliesFalseOnceOnCancelOrOtherFinger() throws Exception {
        finger.setDefaultFingerprints(1);
        call("PDeviceOwnerAuth", "deviceOwnerAuth", "{\"reason\":\"Confirm payment\"}");
        // The button dismisses the dialog, and the looper run then delivers the false.
        prompt().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        call("PDeviceOwnerAuth", "deviceOwnerAuth", "{\"reason\":\"Confirm payment\"}");
        // On the second prompt, a finger that does not match also ends it with false instead of
        // waiting for another try.
        finger.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        // Two prompts give two replies, so each prompt answered exactly once.
        assertEquals(2, replies.size());
        assertEquals("{\"code\":0,\"result\":false}", replies.get(0).toString());
        assertEquals("{\"code\":0,\"result\":false}", replies.get(1).toString());
        assertFalse(prompt().isShowing());
    }

    @Test
    public void noEnrolledFingerRepliesFalseWithoutPrompt() throws Exception {
        call("PDeviceOwnerAuth", "deviceOwnerAuth", "{\"reason\":\"Confirm payment\"}");
        assertEquals("{\"code\":0,\"result\":false}", replies.get(0).toString());
        // Nothing was shown at all: the false comes before any prompt.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
