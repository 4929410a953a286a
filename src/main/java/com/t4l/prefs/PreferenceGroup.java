/*
 * Names the groups a Preference page can return from getGroup.
 */
package com.t4l.prefs;

/**
 * The groups that preference pages are shown under.
 */
public enum PreferenceGroup {
  ACCESSIBILITY_GROUP
}
