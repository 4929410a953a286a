/*
 * Describes a preference page by its name key, its options, the group it appears under and its
 * priority within that group.
 */
package com.t4l.prefs;

import com.t4l.prefs.options.PreferenceOption;

/**
 * One page of preferences.
 */
public interface Preference {

  /**
   * Priority value 0; the Ease of Access page is expected to report it.
   */
  int LOW_PRIORITY = 0;

  /**
   * Returns the name's key.
   */
  String getName();

  /**
   * Returns the options this page offers.
   */
  PreferenceOption[] getOptions();

  /**
   * Returns the group the page is shown under.
   */
  PreferenceGroup getGroup();

  /**
   * Returns the priority of the page within its group.
   */
  int getPriority();
}
