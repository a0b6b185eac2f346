/*
 * Base class for plug-in tests. Before each test it builds and resumes Host.HostActivity under
 * Robolectric with Host.App, and sends every plug-in's events into events. Tests call plug-ins by
 * name through call, which stores each reply in replies and then idles the main looper so that
 * posted work finishes before the assertions. A plug-in swapped in with replacePlugin only affects
 * calls made after the swap.
 */
package com.lt.plugin.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import com.lt.plugin.PluginBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Starts the host stand-in and calls its plug-ins as it does, keeping their replies and events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Host.App.class, qualifiers = "xhdpi")
public abstract class HostTest {
    /**
     * Replies in the order the plug-ins gave them.
     */
    protected final List<JSONObject> replies = new ArrayList<>();
    /** Each event's params, with its type added under "type". */
    protected final List<JSONObject> events = new ArrayList<>();
    protected Host.HostActivity host;

    @Before
    public void startHost() {
        // setup drives the activity through create, start and resume before any plug-in is called.
        host = Robolectric.buildActivity(Host.HostActivity.class).setup().get();
        // Only the plug-ins present now get this sink. One added later has to come through
        // replacePlugin.
        for (PluginBase plugin : app().plugins.values()) plugin.setEventSink(this::keepEvent);
    }

    private void keepEvent(String type, JSONObject params) {
        try {
            // put adds type to the event's own params object and returns that object. A checked
            // JSONException becomes a test failure.
            events.add(params.put("type", type));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Host.App app() {
        return (Host.App) RuntimeEnvironment.getApplication();
    }

    /** Puts plugin in the host under its name, in place of the one made at app start. */
    protected <T extends PluginBase> T replacePlugin(T plugin) {
        plugin.setEventSink(this::keepEvent);
        // Keyed by simple class name, which is the same string tests pass to call, for example
        // TTAd.
        app().plugins.put(plugin.getClass().getSimpleName(), plugin);
        return plugin;
    }

    /** Calls the plug-in method by name as the host does, then runs the main looper. */
    protected void call(String plugin, String method, String json) throws Exception {
        // Each reply is cast to JSONObject. Idling afterwards means replies sent through posts are
        // also stored before call returns.
        host.call(plugin, method, new JSONObject(json), result -> replies.add((JSONObject) result));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "TYPE action" of each event so far. */
    protected List<String> actions() {
        List<String> actions = new ArrayList<>();
        // optString gives an empty string for a missing field, so an event without an action
        // appears as "TYPE ".
        for (JSONObject event : events) actions.add(event.optString("type") + " " + event.optString("action"));
        return actions;
    }

    /** The app's resources, but for the string resource id, which is empty. */
    protected static Resources withEmptyString(Resources resources, int id) {
        // A new Resources over the same assets, display and configuration. Only getString(int) is
        // overridden.
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getString(int resId) {
                // Matches on the id alone, so that id gives an empty string in every
                // configuration.
                return resId == id ? "" : resources.getString(resId);
            }
        };
    }
}
