/*
 * Checks that without its native library the chooser reports itself not working and cancels every
 * kind of dialog.
 */
package com.t4l.mac.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JFileChooser;

import org.junit.Test;

/**
 * Run by its own Surefire execution, whose java.library.path lacks the native library.
 */
public class MacSandboxFileChooserWithoutLibraryTest {

  @Test
  public void everyShowCallCancels() {
    // Construction is expected to succeed even without the library.
    MacSandboxFileChooser chooser = new MacSandboxFileChooser();
    assertFalse(MacSandboxFileChooser.isWorking());
    // A null parent is passed, so no frame or event thread is needed here.
    assertEquals(JFileChooser.CANCEL_OPTION, chooser.showOpenDialog(null));
    assertEquals(JFileChooser.CANCEL_OPTION, chooser.showSaveDialog(null));
    assertEquals(JFileChooser.CANCEL_OPTION, chooser.showDialog(null, "Choose"));
  }
}
