/*
 * Gives each named boolean resource a fixed int id. Nineteen ids run in one sequence, and eighteen
 * of them are inlined constants. Code elsewhere reads the fields statically; there is no instance.
 */
package com.lt.plugin.ttad;

/**
 * Values run consecutively from 2130968576 with no two fields sharing one. Changing an initialised
 * value takes effect in callers only after they are recompiled, since compile-time constants are
 * copied into them.
 */
public final class BoolRes {
   /**
    * The sequence starts here, and each field below is this value plus its position.
    */
   public static final int abc_action_bar_embed_tabs = 2130968576;

   public static final int abc_config_actionMenuItemAllCaps = 2130968577;

   public static final int m3_sys_typescale_body_large_text_all_caps = 2130968578;

   public static final int m3_sys_typescale_body_medium_text_all_caps = 2130968579;

   public static final int m3_sys_typescale_body_small_text_all_caps = 2130968580;

   public static final int m3_sys_typescale_display_large_text_all_caps = 2130968581;

   public static final int m3_sys_typescale_display_medium_text_all_caps = 2130968582;

   public static final int m3_sys_typescale_display_small_text_all_caps = 2130968583;

   public static final int m3_sys_typescale_headline_large_text_all_caps = 2130968584;

   public static final int m3_sys_typescale_headline_medium_text_all_caps = 2130968585;

   public static final int m3_sys_typescale_headline_small_text_all_caps = 2130968586;

   public static final int m3_sys_typescale_label_large_text_all_caps = 2130968587;

   public static final int m3_sys_typescale_label_medium_text_all_caps = 2130968588;

   public static final int m3_sys_typescale_label_small_text_all_caps = 2130968589;

   public static final int m3_sys_typescale_title_large_text_all_caps = 2130968590;

   public static final int m3_sys_typescale_title_medium_text_all_caps = 2130968591;

   public static final int m3_sys_typescale_title_small_text_all_caps = 2130968592;

   /**
    * This is the eighteenth id, 2130968576 + 17. The next value, + 18 = 2130968594, goes to
    * p_ttad_bottom, and statusBarDarkText takes + 19.
    */
   public static final int mtrl_btn_textappearance_all_caps = 2130968593;

   /**
    * Set in the static block rather than here, so this is not a compile-time constant and callers
    * read it at run time.
    */
   public static final int p_ttad_bottom;

   /**
    * Although this field comes after p_ttad_bottom in the source, it is a constant variable, so
    * its value is already fixed before the static block runs.
    */
   public static final int statusBarDarkText = 2130968595;

   static {
      // 2130968594 fills the gap between mtrl_btn_textappearance_all_caps and statusBarDarkText.
      p_ttad_bottom = 2130968594;
   }
}
