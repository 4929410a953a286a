/*
 * Runs each job in turn from main. Both dialogs run inside one invokeAndWait, so main waits for
 * them. Then the Ease of Access options are printed and one is written. Last, a 2 x 2 layout over
 * a 300 x 400 editor page is split for CELLS cells. Every result only goes to standard output.
 */
import com.t4l.doc.DocumentEditor;
import com.t4l.io.SuffixFilter;
import com.t4l.mac.jni.MacSandboxFileChooser;
import com.t4l.prefs.general.EaseOfAccessPreference;
import com.t4l.prefs.options.BooleanOption;
import com.t4l.prefs.options.ContextMenusActiveOption;
import com.t4l.prefs.options.LargeDialogFontOption;
import com.t4l.prefs.options.PreferenceOption;
import com.t4l.print.DocumentEditorPrintLayout;

import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Runs each job once: an open and a save through the file chooser over FOLDER, the Ease of Access
 * options, and the print layout of CELLS cells. Usage: Example FOLDER CELLS
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // Made absolute so the chooser and the save name get a full path rather than one relative to
    // the working directory.
    File folder = new File(args[0]).getAbsoluteFile();
    JFrame frame = new JFrame("Example");
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(new JMenu("File"));
    frame.setJMenuBar(menuBar);
    frame.setSize(300, 200);
    // Swing components are used on the event thread, and invokeAndWait blocks main until both
    // dialogs have returned.
    SwingUtilities.invokeAndWait(() -> {
      frame.setVisible(true);
      MacSandboxFileChooser chooser = new MacSandboxFileChooser();
      chooser.setCurrentDirectory(folder);
      chooser.setFileFilter(new SuffixFilter("Text", "txt"));
      // result is a JFileChooser constant: APPROVE_OPTION, CANCEL_OPTION or ERROR_OPTION.
      int result = chooser.showOpenDialog(frame);
      System.out.println("open: " + result + " " + chooser.getSelectedFile());
      chooser.setSelectedFile(new File(folder, "example.txt"));
      result = chooser.showSaveDialog(frame);
      System.out.println("save: " + result + " " + chooser.getSelectedFile());
    });

    EaseOfAccessPreference preference = new EaseOfAccessPreference(true);
    // Each option is cast to BooleanOption, so a page offering any other kind of option would
    // throw ClassCastException here.
    for(PreferenceOption option : preference.getOptions())
      System.out.println(option.getKey() + " = " + ((BooleanOption)option).getValue());
    ((BooleanOption)preference.getOptions()[0]).setValue(true);
    // Printed after the first option was written to the user's persistent preferences, where that
    // value stays after the run.
    System.out.println("LargeDialogFontOption.isActive() = " + LargeDialogFontOption.isActive());
    System.out.println("ContextMenusActiveOption.isActive() = " + ContextMenusActiveOption.isActive());

    DocumentEditorPrintLayout layout = new DocumentEditorPrintLayout(2, 2, new PageFormat());
    layout.setDocumentEditor(new DocumentEditor() {
      public double getPageWidth(int page) { return 300; }
      public double getPageHeight(int page) { return 400; }
    });
    // Integer.parseInt throws NumberFormatException unless CELLS is a whole number; 10 cells give
    // pages of 4, 4 and 2.
    Rectangle2D[][] pages = layout.getCellLayout(Integer.parseInt(args[1]));
    for(int p = 0; p < pages.length; p++)
      System.out.println("page " + (p + 1) + ": " + Arrays.toString(pages[p]));
    // Needed because the visible frame keeps the event thread, and so the JVM, running after main
    // returns.
    System.exit(0);
  }
}
