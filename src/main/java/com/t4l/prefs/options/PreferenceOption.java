/*
 * Holds an option's three keys: the storage key subclasses read and write under, and the keys of
 * its label and tooltip.
 */
package com.t4l.prefs.options;

/**
 * One option of a preference page, stored under its key.
 */
public abstract class PreferenceOption {
  /**
   * BooleanOption uses this as its java.util.prefs key, so two options with the same key share one
   * stored value.
   */
  private final String key;
  private final String labelKey;
  private final String tooltipKey;

  public PreferenceOption(String key, String labelKey, String tooltipKey) {
    this.key = key;
    this.labelKey = labelKey;
    this.tooltipKey = tooltipKey;
  }

  /**
   * Returns the key the option is stored under.
   */
  public String getKey() { return key; }

  /**
   * Returns the key of the option's label.
   */
  public String getLabelKey() { return labelKey; }

  /**
   * Returns the key of the option's tooltip.
   */
  public String getTooltipKey() { return tooltipKey; }
}
