/*
 * Copies the two view ids of plg_general_native from R. Tests use them to find the express ad's
 * container and its close button.
 */
package com.lt.plugin.ttad;

/**
 * View ids in plg_general_native, taken from the R that aapt builds from res/.
 */
public final class IdRes {
   public static final int native_container = R.id.native_container;

   public static final int native_close = R.id.native_close;
}
