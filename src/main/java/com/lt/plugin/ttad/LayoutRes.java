/*
 * Copies the native ad layout id from R under a name that belongs to the plugin.
 */
package com.lt.plugin.ttad;

/**
 * Layout resource ids that this plugin inflates, taken from the R that aapt builds from res/.
 */
public final class LayoutRes {
   public static final int plg_general_native = R.layout.plg_general_native;
}
