/*
 * Defines a boolean option for whether context menus are active, stored under one key in the
 * roaming preferences.
 */
package com.t4l.prefs.options;

import com.t4l.prefs.PreferenceManager;

/**
 * Option to set as active or not.
 */
public class ContextMenusActiveOption extends BooleanOption
{
  public static String CONTEXT_MENUS_PREFERENCE_KEY = "contextMenus.active";
  private static final String LABEL_KEY = "Preference.ContextMenusCheckBox";
  private static final String TOOLTIP_KEY = "Preference.ContextMenusCheckBoxTooltip";
  private static boolean DEFAULT_VALUE = true;

  public ContextMenusActiveOption(boolean defaultValue)
  {
    super(CONTEXT_MENUS_PREFERENCE_KEY, LABEL_KEY, TOOLTIP_KEY, defaultValue);
    // Each construction overwrites the shared default, so isActive falls back to the value given
    // to the most recently built option, or true if none was built.
    DEFAULT_VALUE = defaultValue;
  }

  /**
   * Convenience method for getting this option.
   */
  public static boolean isActive() {
    // Returns false, not the default, when there is no roaming store.
    return PreferenceManager.roaming != null && PreferenceManager.roaming.getBoolean(CONTEXT_MENUS_PREFERENCE_KEY, DEFAULT_VALUE);
  }
}
