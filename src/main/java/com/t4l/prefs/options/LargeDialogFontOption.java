/*
 * Defines a boolean option for larger dialog fonts, off by default, stored under one key in the
 * roaming preferences.
 */
package com.t4l.prefs.options;

import com.t4l.prefs.PreferenceManager;

/**
 * Option to de/activate large fonts.
 */
public class LargeDialogFontOption extends BooleanOption {
  public static String LARGE_DIALOG_FONT_PREFERENCE_KEY = "dialog.font.large";
  private static final String LABEL_KEY = "prefsLargerFontSize";
  private static final String TOOLTIP_KEY = "prefsLargerFontSizeTooltip";
  private static final boolean DEFAULT_VALUE = false;

  public LargeDialogFontOption()
  {
    super(LARGE_DIALOG_FONT_PREFERENCE_KEY, LABEL_KEY, TOOLTIP_KEY, DEFAULT_VALUE);
  }

  /**
   * Convenience method for getting this option.
   */
  public static boolean isActive() {
    // Yields false when the roaming store is null; otherwise the stored value, with DEFAULT_VALUE
    // as fallback.
    return PreferenceManager.roaming != null
      && PreferenceManager.roaming.getBoolean(LARGE_DIALOG_FONT_PREFERENCE_KEY, DEFAULT_VALUE);
  }
}
