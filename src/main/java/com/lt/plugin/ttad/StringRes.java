/*
 * Copies three string ids from R. Tests blank the app id or the splash id to check that start-up
 * and the splash screen are skipped without them.
 */
package com.lt.plugin.ttad;

/**
 * String resource ids that this plugin reads, taken from the R that aapt builds from res/.
 */
public final class StringRes {
   public static final int p_ttad_app_id = R.string.p_ttad_app_id;

   public static final int p_ttad_app_name = R.string.p_ttad_app_name;

   public static final int p_ttad_splash_id = R.string.p_ttad_splash_id;
}
