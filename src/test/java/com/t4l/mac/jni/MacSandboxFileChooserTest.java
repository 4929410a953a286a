/*
 * Each test builds a visible frame with a menu bar and a chooser over a fresh folder filtered to
 * .txt. It then runs dialogs on the event thread through onEventThread and checks the returned
 * constant, the selection and side effects on files and the frame. tearDown disposes the frame.
 */
package com.t4l.mac.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.t4l.io.SuffixFilter;

import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Shows the chooser from a showing JFrame with a menu bar, on the event thread, as an app does.
 */
public class MacSandboxFileChooserTest {

  /**
   * Gives each test a fresh temporary folder that is removed afterwards, so files made by one test
   * never reach another.
   */
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  private JFrame frame;
  private JMenuBar menuBar;
  private MacSandboxFileChooser chooser;
  private File folder;

  @Before
  public void setUp() throws Exception {
    // Created before invokeAndWait because newFolder throws a checked IOException, which the
    // Runnable lambda cannot.
    folder = temp.newFolder("docs");
    SwingUtilities.invokeAndWait(() -> {
      frame = new JFrame("test");
      menuBar = new JMenuBar();
      frame.setJMenuBar(menuBar);
      frame.setSize(200, 100);
      frame.setVisible(true);
      chooser = new MacSandboxFileChooser();
      chooser.setCurrentDirectory(folder);
      // Only .txt files pass, which is why c.doc is never chosen below.
      chooser.setFileFilter(new SuffixFilter("Text", "txt"));
    });
  }

  @After
  public void tearDown() throws Exception {
    // Disposed on the event thread so no frame is left over for the next test.
    SwingUtilities.invokeAndWait(() -> frame.dispose());
  }

  /**
   * Runs one show call on the event thread and passes its int back through a one-element array,
   * since the lambda cannot assign a local.
   */
  private int onEventThread(Callable<Integer> show) throws Exception {
    int[] result = new int[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        result[0] = show.call();
      } catch(Exception e) {
        // Callable.call may throw a checked exception that Runnable cannot; wrapped here, it comes
        // out of invokeAndWait as an InvocationTargetException and fails the test.
        throw new RuntimeException(e);
      }
    });
    return result[0];
  }

  @Test
  public void openChoosesMatchingFilesByName() throws Exception {
    // Made in the order b then a, so the expected choice of a.txt shows selection goes by name,
    // not creation order.
    new File(folder, "b.txt").createNewFile();
    new File(folder, "a.txt").createNewFile();
    new File(folder, "c.doc").createNewFile();
    assertEquals(JFileChooser.APPROVE_OPTION, onEventThread(() -> chooser.showOpenDialog(frame)));
    assertEquals(new File(folder, "a.txt"), chooser.getSelectedFile());
    // The current directory is expected to stay the folder the chooser started in.
    assertEquals(folder, chooser.getCurrentDirectory());

    chooser.setMultiSelectionEnabled(true);
    assertEquals(JFileChooser.APPROVE_OPTION, onEventThread(() -> chooser.showDialog(frame, "Choose")));
    // Both .txt files are expected, sorted by name, with c.doc left out.
    assertArrayEquals(new File[] {new File(folder, "a.txt"), new File(folder, "b.txt")}, chooser.getSelectedFiles());
  }

  @Test
  public void saveReplacesFileAndRestoresMenuBar() throws Exception {
    File old = new File(folder, "report.txt");
    old.createNewFile();
    // The suggested name has the wrong suffix; the test expects it to become report.txt, the file
    // that already exists.
    chooser.setSelectedFile(new File(folder, "report.doc"));
    assertEquals(JFileChooser.APPROVE_OPTION, onEventThread(() -> chooser.showSaveDialog(frame)));
    assertEquals(old, chooser.getSelectedFile());
    // The existing file is expected to be gone once the save is approved.
    assertFalse(old.exists());
    // assertSame checks that the very same JMenuBar instance is back on the frame, not just an
    // equal one.
    assertSame(menuBar, frame.getJMenuBar());
  }

  @Test
  public void cancelAndNoPermission() throws Exception {
    new File(folder, "c.doc").createNewFile();
    // With only a non-matching file present, open is expected to cancel.
    assertEquals(JFileChooser.CANCEL_OPTION, onEventThread(() -> chooser.showOpenDialog(frame)));

    new File(folder, "c.doc").delete();
    // File.delete fails on a non-empty directory, hence c.doc goes first; the chooser is then left
    // on a directory that no longer exists and is expected to return ERROR_OPTION.
    folder.delete();
    assertEquals(JFileChooser.ERROR_OPTION, onEventThread(() -> chooser.showOpenDialog(frame)));
  }
}
