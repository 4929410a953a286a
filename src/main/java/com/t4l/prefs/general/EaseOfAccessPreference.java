/*
 * Builds the accessibility-group preference at low priority under one name key, holding the large
 * dialog font option and, when built with a boolean, also the context menus option.
 */
package com.t4l.prefs.general;

import com.t4l.prefs.Preference;
import com.t4l.prefs.PreferenceGroup;
import com.t4l.prefs.options.ContextMenusActiveOption;
import com.t4l.prefs.options.LargeDialogFontOption;
import com.t4l.prefs.options.PreferenceOption;

/**
 * Related to disabilities.
 */
public class EaseOfAccessPreference extends BasicPreference
{
  private static final String EASE_OF_ACCESS_PREFERENCE_NAME = "Preference.EaseOfAccess";

  public EaseOfAccessPreference() {
    super(EASE_OF_ACCESS_PREFERENCE_NAME, new PreferenceOption[] {new LargeDialogFontOption()}, PreferenceGroup.ACCESSIBILITY_GROUP, Preference.LOW_PRIORITY);
  }
  /**
   * The boolean reaches only ContextMenusActiveOption, which also stores it as that class's shared
   * static default.
   */
  public EaseOfAccessPreference(boolean activeContextualMenuDefault) {
    super(EASE_OF_ACCESS_PREFERENCE_NAME, new PreferenceOption[] {new LargeDialogFontOption(), new ContextMenusActiveOption(activeContextualMenuDefault)},
      PreferenceGroup.ACCESSIBILITY_GROUP, Preference.LOW_PRIORITY);
  }
}
