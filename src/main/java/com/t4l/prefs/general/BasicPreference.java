/*
 * Implements Preference by returning, unchanged, the four values given to its constructor, for
 * pages whose name, options, group and priority never change.
 */
package com.t4l.prefs.general;

import com.t4l.prefs.Preference;
import com.t4l.prefs.PreferenceGroup;
import com.t4l.prefs.options.PreferenceOption;

/**
 * A preference page with fixed values.
 */
public class BasicPreference implements Preference
{
  private final String name;
  /**
   * The caller's array is stored and returned as is, so later edits to it show up in getOptions.
   */
  private final PreferenceOption[] options;
  private final PreferenceGroup group;
  private final int priority;

  /**
   * No argument is checked, so a null passed in is later returned as null.
   */
  public BasicPreference(String name, PreferenceOption[] options, PreferenceGroup group, int priority) {
    this.name = name;
    this.options = options;
    this.group = group;
    this.priority = priority;
  }

  /**
   * Returns the name's key.
   */
  @Override
  public String getName() { return name; }

  /**
   * Returns the options this page offers.
   */
  @Override
  public PreferenceOption[] getOptions() { return options; }

  /**
   * Returns the group the page is shown under.
   */
  @Override
  public PreferenceGroup getGroup() { return group; }

  /**
   * Returns the priority of the page within its group.
   */
  @Override
  public int getPriority() { return priority; }
}
