package com.lt.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the host app's base of ad screens (outside code). start opens one with the ad's code
 * id and load timeout; it lays out the ad container, above a plain bottom strip (where the host
 * puts the app's own brand) when bottom is set, and hands the container to showSplashAd. A failed
 * ad finishes the screen.
 */
public abstract class AdActivityBase extends Activity {
    private static final String BOTTOM = "bottom";
    private static final String TIMEOUT = "timeout";
    private static final String CODE_ID = "codeId";

    public static void start(Context context, Class<? extends AdActivityBase> activity, boolean bottom, int timeout, String codeId) {
        context.startActivity(new Intent(context, activity)
                .putExtra(BOTTOM, bottom)
                .putExtra(TIMEOUT, timeout)
                .putExtra(CODE_ID, codeId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (getIntent().getBooleanExtra(BOTTOM, false)) {
            View strip = new View(this);
            strip.setBackgroundColor(Color.LTGRAY);
            root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PluginUtils.dpToPx(this, 100)));
        }
        setContentView(root);
        showSplashAd(container, getIntent().getStringExtra(CODE_ID), getIntent().getIntExtra(TIMEOUT, 0));
    }

    protected abstract void showSplashAd(ViewGroup container, String codeId, int timeout);

    protected void onSplashResult(boolean success) {
        if (!success) finish();
    }
}
