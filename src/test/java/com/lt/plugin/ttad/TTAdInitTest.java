/*
 * Checks TTAd.init's replies. Init succeeds when the SDK is already running from app start or
 * starts with a valid id. It replies missing params when appName is absent, and the SDK's own
 * error for a refused id. After a refusal, a later init repeats the failure with an empty message.
 */
package com.lt.plugin.ttad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.res.Resources;

import com.lt.plugin.host.HostTest;

import org.junit.Test;

public class TTAdInitTest extends HostTest {

    @Test
    public void appStartStartsSdkFromResources() throws Exception {
        // The app id here would be refused: only a repeat, answered by the SDK's state, replies 0.
        call("TTAd", "init", "{\"appId\":\"abc\",\"appName\":\"Demo\"}");
        assertEquals("{\"code\":0,\"message\":\"\"}", replies.get(0).toString());
    }

    @Test
    public void initStartsSdkWhenAppStartHadNoAppId() throws Exception {
        TTAd ttAd = replacePlugin(new TTAd());
        // An empty app id makes initFromApplication skip the SDK start, and showSplash returning
        // false confirms this before init is called.
        Resources resources = withEmptyString(host.getResources(), StringRes.p_ttad_app_id);
        ttAd.initFromApplication(new Application() {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
        assertFalse(ttAd.showSplash(host));

        call("TTAd", "init", "{\"appId\":\"5001\",\"appName\":\"Demo\"}");
        assertEquals("{\"code\":0,\"message\":\"\"}", replies.get(0).toString());
    }

    @Test
    public void initNeedsAppIdAndName() throws Exception {
        call("TTAd", "init", "{\"appId\":\"5001\"}");
        // appId alone is not enough; the call needs appName too.
        assertEquals("{\"code\":1,\"message\":\"missing params\"}", replies.get(0).toString());
    }

    @Test
    public void refusedAppIdRepliesSdkErrorThenRepeatsFailure() throws Exception {
        replacePlugin(new TTAd());
        call("TTAd", "init", "{\"appId\":\"abc\",\"appName\":\"Demo\"}");
        // This id is valid, yet the call still fails. After one refusal, init repeats the failure
        // without trying again.
        call("TTAd", "init", "{\"appId\":\"5001\",\"appName\":\"Demo\"}");
        assertEquals("{\"code\":1,\"message\":\"4000 invalid appId: abc\"}", replies.get(0).toString());
        assertEquals("{\"code\":1,\"message\":\"\"}", replies.get(1).toString());
    }
}
