package com.t4l.prefs;

import java.util.prefs.Preferences;

/**
 * Holds the preferences that options are stored in.
 */
public class PreferenceManager {

  /**
   * The user's roaming preferences.
   */
  public static Preferences roaming = Preferences.userNodeForPackage(PreferenceManager.class);
}
