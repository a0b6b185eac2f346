/*
 * Runs each TTAd ad method through the host's TTAd, which app start has already initialised. The
 * tests check the events it sends: their order, the slot values echoed in extra_info, the error
 * for an empty code id, and where the express overlay sits in the host container. A fresh TTAd
 * from replacePlugin shows that without init every method replies an error and loads nothing.
 */
package com.lt.plugin.ttad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.lt.plugin.host.HostTest;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

public class TTAdAdsTest extends HostTest {

    @Test
    public void everyAdNeedsInit() throws Exception {
        replacePlugin(new TTAd());
        // Every call has a code id, so the only possible reason for refusal is the missing init.
        for (String method : new String[] {"interactionAd2", "fullScreenVideoAd", "rewardVideoAd", "interactionExpressAd"}) {
            call("TTAd", method, "{\"codeId\":\"901\"}");
        }
        assertEquals(4, replies.size());
        for (JSONObject reply : replies) {
            assertEquals("{\"code\":1,\"message\":\"has not been initialized\"}", reply.toString());
        }
        // There are no events, so the methods reply before asking for any ad.
        assertTrue(events.isEmpty());
    }

    @Test
    public void interactionAd2ShowsAdWithItsFixedSlot() throws Exception {
        // acceptedWidth 10 and HORIZONTAL are passed to show which of them this method actually
        // uses.
        call("TTAd", "interactionAd2", "{\"codeId\":\"901\",\"orientation\":\"HORIZONTAL\",\"acceptedWidth\":10}");
        assertEquals(Arrays.asList("InteractionAd2 onFullScreenVideoAdLoad", "InteractionAd2 onFullScreenVideoCached",
                "InteractionAd2 onAdShow", "InteractionAd2 onVideoComplete", "InteractionAd2 onAdClose"), actions());
        // Index 4 is onAdClose, which also carries the slot back in extra_info.
        JSONObject extra = events.get(4).getJSONObject("extra_info");
        assertEquals("901", events.get(4).getString("codeId"));
        // The value is 500, not 10: the image size in this slot is fixed and does not come from
        // acceptedWidth.
        assertEquals(500, extra.getInt("imageWidth"));
        assertEquals(2, extra.getInt("orientation"));
        // supportDeepLink is true even though the params left it out, so it is fixed as well.
        // HORIZONTAL gives orientation 2 here, while no orientation gives 1 in the next test.
        assertTrue(extra.getBoolean("supportDeepLink"));
    }

    @Test
    public void fullScreenVideoAdShowsAdWithConfiguredSlot() throws Exception {
        call("TTAd", "fullScreenVideoAd", "{\"codeId\":\"902\",\"acceptedWidth\":1080,\"acceptedHeight\":1920}");
        assertEquals(Arrays.asList("FullScreenVideoAd onFullScreenVideoAdLoad", "FullScreenVideoAd onFullScreenVideoCached",
                "FullScreenVideoAd onAdShow", "FullScreenVideoAd onVideoComplete", "FullScreenVideoAd onAdClose"), actions());
        JSONObject extra = events.get(2).getJSONObject("extra_info");
        // For this method the accepted size passes through unchanged, 1080 by 1920.
        assertEquals(1080, extra.getInt("imageWidth"));
        assertEquals(1920, extra.getInt("imageHeight"));
        assertEquals(1, extra.getInt("orientation"));
    }

    @Test
    public void emptyCodeIdReportsLoadError() throws Exception {
        call("TTAd", "interactionAd2", "{\"codeId\":\"\"}");
        call("TTAd", "fullScreenVideoAd", "{\"codeId\":\"\"}");
        // The loader refuses the empty code id, and that refusal arrives as an onError event, not
        // as a reply.
        assertEquals(Arrays.asList("InteractionAd2 onError", "FullScreenVideoAd onError"), actions());
        for (JSONObject event : events) {
            assertEquals(40004, event.getInt("code"));
            assertEquals("empty codeId", event.getString("message"));
            // extra_info is JSON null because no ad was made.
            assertTrue(event.isNull("extra_info"));
        }
        // Once init has passed, these methods send events only and no reply.
        assertTrue(replies.isEmpty());
    }

    @Test
    public void rewardVideoAdReportsReward() throws Exception {
        call("TTAd", "rewardVideoAd", "{\"codeId\":\"903\",\"userId\":\"u1\",\"mediaExtra\":\"order-7\",\"adCount\":1}");
        assertEquals(Arrays.asList("RewardVideoAd onRewardVideoAdLoad", "RewardVideoAd onRewardVideoCached",
                "RewardVideoAd onAdShow", "RewardVideoAd onVideoComplete", "RewardVideoAd onRewardVerify",
                "RewardVideoAd onRewardArrived", "RewardVideoAd onAdClose"), actions());
        // Index 4 is onRewardVerify, which carries amount and name. Index 5 is onRewardArrived,
        // which reports amount 0 in a shorter form.
        assertEquals("verify:true, amount:1, name:reward", events.get(4).getString("message"));
        assertEquals("verify:true, amount:0", events.get(5).getString("message"));
        JSONObject extra = events.get(4).getJSONObject("extra_info");
        // The params values travel through the slot into extra_info.
        assertEquals("u1", extra.getString("userId"));
        assertEquals("order-7", extra.getString("mediaExtra"));
    }

    @Test
    public void rewardVideoAdEndsSilentlyOnConfigThatDoesNotParse() throws Exception {
        // adCount should be an int, so this params object fails to parse.
        call("TTAd", "rewardVideoAd", "{\"codeId\":\"903\",\"adCount\":\"many\"}");
        assertTrue(replies.isEmpty());
        assertTrue(events.isEmpty());
    }

    @Test
    public void expressAdOverlaysContainerBelowTopMargin() throws Exception {
        call("TTAd", "interactionExpressAd", "{\"codeId\":\"904\",\"expressWidth\":300,\"expressHeight\":200,\"top\":50}");
        assertEquals(Arrays.asList("InteractionExpressAd onNativeExpressAdLoad", "InteractionExpressAd onRenderSuccess"), actions());
        // 111 is the id the overlay gets in the host container.
        ViewGroup overlay = host.getContainer().findViewById(111);
        // xhdpi is 2 px per dp, so a top of 50 becomes a 100 px margin.
        assertEquals(100, ((ViewGroup.MarginLayoutParams) overlay.getLayoutParams()).topMargin);
        View ad = ((ViewGroup) overlay.findViewById(IdRes.native_container)).getChildAt(0);
        // At the same density, 300 by 200 becomes 600 by 400 px.
        assertEquals(600, ad.getLayoutParams().width);
        assertEquals(400, ad.getLayoutParams().height);
    }

    @Test
    public void secondExpressAdReplacesFirstAndNegativeTopIsZero() throws Exception {
        call("TTAd", "interactionExpressAd", "{\"codeId\":\"904\",\"expressWidth\":300,\"expressHeight\":200,\"top\":50}");
        // The second load comes while the first overlay is still up, with a negative top.
        call("TTAd", "interactionExpressAd", "{\"codeId\":\"905\",\"expressWidth\":320,\"expressHeight\":100,\"top\":-20}");
        ViewGroup container = host.getContainer();
        // There is one child, so the first overlay was removed, not stacked under the new one.
        assertEquals(1, container.getChildCount());
        ViewGroup overlay = container.findViewById(111);
        // -20 is raised to 0 rather than used as a negative margin.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) overlay.getLayoutParams()).topMargin);
        ViewGroup adContainer = overlay.findViewById(IdRes.native_container);
        assertEquals(1, adContainer.getChildCount());
        // 320 gives 640 px, so the ad now in place is the second one.
        assertEquals(640, adContainer.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void closeButtonTakesOverlayDown() throws Exception {
        call("TTAd", "interactionExpressAd", "{\"codeId\":\"904\",\"expressWidth\":300,\"expressHeight\":200}");
        // The close button takes the overlay down without any call from the page, and reports
        // onAdClose with the code id of the ad that was shown.
        host.getContainer().findViewById(IdRes.native_close).performClick();
        assertNull(host.getContainer().findViewById(111));
        JSONObject close = events.get(events.size() - 1);
        assertEquals("onAdClose", close.getString("action"));
        assertEquals("904", close.getString("codeId"));
    }

    @Test
    public void removeTakesOverlayDownAndReportsCloseOnlyIfShown() throws Exception {
        call("TTAd", "interactionExpressAd", "{\"remove\":true}");
        // Removing when nothing is shown sends no close event.
        assertTrue(events.isEmpty());
        call("TTAd", "interactionExpressAd", "{\"codeId\":\"904\",\"expressWidth\":300,\"expressHeight\":200}");
        call("TTAd", "interactionExpressAd", "{\"remove\":true}");
        assertNull(host.getContainer().findViewById(111));
        assertEquals("InteractionExpressAd onAdClose", actions().get(actions().size() - 1));
        // Three calls give two replies: both removes reply success, and the load in between does
        // not reply.
        assertEquals(2, replies.size());
        for (JSONObject reply : replies) assertEquals("{\"code\":0,\"message\":\"\"}", reply.toString());
    }
}
