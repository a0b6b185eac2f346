package com.lt.plugin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginContext;
import com.lt.plugin.SplashCapable;
import com.lt.plugin.deviceownerauth.PDeviceOwnerAuth;
import com.lt.plugin.ttad.TTAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host app that loads these plug-ins (an app builder's runtime), run under
 * Robolectric, which plays the device. Its Application makes the plug-ins and starts those that
 * implement IPluginApplicationInit; its activity is their PluginContext and asks SplashCapable ones
 * for a splash screen. Then it reads commands from standard input, one a line:
 * <pre>
 * PLUGIN METHOD JSON     calls the plug-in's method by name, e.g. TTAd init {"appId":"5001","appName":"Demo"}
 * splash                 asks for the splash screen again
 * wait MS                lets the main looper's clock run
 * tap NAME               clicks the view with that id name, or that description, in the front window
 * show                   prints the views of the front window
 * finger none|enrolled   takes away or enrolls the device's finger
 * touch ok|bad           puts a matching or another finger on the sensor
 * </pre>
 * and prints "reply JSON", "event TYPE JSON", "splash true|false", "open ACTIVITY", "finish
 * ACTIVITY" and "error ..." lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Host.App.class, qualifiers = "xhdpi")
public class Host {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class App extends Application {
        public final Map<String, PluginBase> plugins = new LinkedHashMap<>();

        @Override
        public void onCreate() {
            super.onCreate();
            for (PluginBase plugin : new PluginBase[] {new TTAd(), new PDeviceOwnerAuth()}) {
                plugin.setEventSink((type, params) -> System.out.println("event " + type + " " + params));
                plugins.put(plugin.getClass().getSimpleName(), plugin);
                if (plugin instanceof IPluginApplicationInit) ((IPluginApplicationInit) plugin).initFromApplication(this);
            }
        }
    }

    public static class HostActivity extends PluginContext {
        private FrameLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new FrameLayout(this);
            setContentView(container);
            showSplash();
        }

        @Override
        public ViewGroup getContainer() {
            return container;
        }

        void showSplash() {
            for (PluginBase plugin : ((App) getApplication()).plugins.values()) {
                if (plugin instanceof SplashCapable) System.out.println("splash " + ((SplashCapable) plugin).showSplash(this));
            }
        }

        /** Calls plugin.method(params, this, callback) by name, as the host does. */
        public void call(String plugin, String method, JSONObject params, PluginCallback callback) throws Exception {
            PluginBase target = ((App) getApplication()).plugins.get(plugin);
            if (target == null) throw new IllegalArgumentException("no plug-in " + plugin);
            try {
                target.getClass().getMethod(method, JSONObject.class, PluginContext.class, PluginCallback.class)
                        .invoke(target, params, this, callback);
            } catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
        }
    }

    private final List<Activity> activities = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        activities.add(host);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; settle()) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "":
                        break;
                    case "splash":
                        host.showSplash();
                        break;
                    case "wait":
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                        break;
                    case "tap":
                        View view = find(frontWindow(), words[1]);
                        if (view == null) throw new IllegalArgumentException("no view " + words[1]);
                        view.performClick();
                        break;
                    case "show":
                        print(frontWindow(), "");
                        break;
                    case "finger":
                        finger.setDefaultFingerprints("enrolled".equals(words[1]) ? 1 : 0);
                        break;
                    case "touch":
                        if ("ok".equals(words[1])) finger.authenticationSucceeds();
                        else finger.authenticationFails();
                        break;
                    default:
                        JSONObject params = new JSONObject(words.length > 2 ? words[2] : "{}");
                        host.call(words[0], words[1], params, result -> System.out.println("reply " + result));
                }
            } catch (Exception e) {
                System.out.println("error " + line + ": " + e);
            }
        }
    }

    /** Runs the main looper, opens the activities that were started and notes those that finished. */
    private void settle() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(type, intent).setup().get());
            System.out.println("open " + type.getSimpleName());
            shadowOf(Looper.getMainLooper()).idle();
        }
        activities.removeIf(activity -> {
            if (activity.isFinishing()) System.out.println("finish " + activity.getClass().getSimpleName());
            return activity.isFinishing();
        });
    }

    private View frontWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activities.get(activities.size() - 1).getWindow().getDecorView();
    }

    private static View find(View view, String name) {
        if (name.equals(idName(view)) || name.equals(String.valueOf(view.getContentDescription()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(View view, String indent) {
        String name = idName(view);
        String id = view.getId() == View.NO_ID ? "" : " #" + (name != null ? name : view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() != null ? " (" + view.getContentDescription() + ")" : "";
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int top = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
        System.out.println(indent + view.getClass().getSimpleName() + id + text + description
                + " " + view.getWidth() + "x" + view.getHeight() + (top != 0 ? " top=" + top : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    /** The id's resource name; null for a view whose id is none or set in code. */
    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
