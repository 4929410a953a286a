/*
 * Strips the last extension from a file's name.
 */
package com.t4l.io;

import java.io.File;

/**
 * File helpers.
 */
public class MiscIO {

  /**
   * Returns the file's name without its last suffix: "report.txt" gives "report", "notes" gives "notes".
   */
  public static String getFileNameWithoutSuffix(File f) {
    String name = f.getName();
    // Only the last dot counts, so "a.b.txt" gives "a.b", and ".profile" gives an empty name.
    int dot = name.lastIndexOf('.');
    return (dot < 0 ? name : name.substring(0, dot));
  }
}
