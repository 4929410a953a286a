/*
 * Filters chooser entries by name suffix, ignoring case, and always lets directories through so a
 * user can still move between folders.
 */
package com.t4l.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter that accepts directories and the files with one of the given suffixes.
 */
public class SuffixFilter extends FileFilter {

  private final String description;
  /**
   * Kept as passed, not copied, so getSuffixes hands back this same array.
   */
  private final String[] suffixes;

  /**
   * Constructs a filter with the given description for the given suffixes, each without its dot.
   */
  public SuffixFilter(String description, String... suffixes) {
    this.description = description;
    this.suffixes = suffixes;
  }

  /**
   * Returns the suffixes, each without its dot.
   */
  public String[] getSuffixes() { return suffixes; }

  /**
   * Accepts directories, and files whose name ends with "." and one of the suffixes, ignoring case.
   */
  @Override
  public boolean accept(File f) {
    // Directories pass before any name test, so a folder named "x.doc" still shows.
    if(f.isDirectory())
      return true;
    // Lower-casing both sides makes "NOTES.TXT" match "txt".
    String name = f.getName().toLowerCase();
    for(String suffix : suffixes) {
      // The dot is required, so "mytxt" does not match "txt"; an empty suffixes array rejects
      // every file.
      if(name.endsWith("." + suffix.toLowerCase()))
        return true;
    }
    return false;
  }

  /**
   * Returns the description.
   */
  @Override
  public String getDescription() { return description; }
}
