/*
 * Reads and writes one boolean under the option's key in PreferenceManager.roaming, falling back
 * to a fixed default.
 */
package com.t4l.prefs.options;

import com.t4l.prefs.PreferenceManager;

/**
 * An option that is on or off, stored in the roaming preferences.
 */
public class BooleanOption extends PreferenceOption {
  private final boolean defaultValue;

  public BooleanOption(String key, String labelKey, String tooltipKey, boolean defaultValue) {
    super(key, labelKey, tooltipKey);
    this.defaultValue = defaultValue;
  }

  /**
   * Returns the stored value, or the default when unset.
   */
  public boolean getValue() {
    // Looks up the roaming field at each call, so replacing that node, as OptionsTest does,
    // redirects every option.
    return PreferenceManager.roaming.getBoolean(getKey(), defaultValue);
  }

  /**
   * Stores the given value.
   */
  public void setValue(boolean value) {
    PreferenceManager.roaming.putBoolean(getKey(), value);
  }
}
