package com.t4l.io;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * Base of the file choosers that show a panel of their own instead of a Swing UI.
 */
public abstract class AbstractIFileChooser extends JFileChooser {

  /**
   * Does nothing: there is no Swing file list to scroll.
   */
  @Override
  public void ensureFileIsVisible(File f) { }
}
