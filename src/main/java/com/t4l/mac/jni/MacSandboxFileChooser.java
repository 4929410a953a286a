package com.t4l.mac.jni;

import com.t4l.error.ErrorManager;
import com.t4l.io.AbstractIFileChooser;
import com.t4l.io.MiscIO;
import com.t4l.io.SuffixFilter;
import com.t4l.window.WindowManager;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.HeadlessException;
import java.awt.MenuBar;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.filechooser.FileFilter;

/**
 * A native file chooser for sandbox Mac apps.
 */
public class MacSandboxFileChooser extends AbstractIFileChooser {

  /**
   * Cleared only when the native library fails to load; every show method then returns
   * CANCEL_OPTION without opening a dialog.
   */
  private static boolean                 allSystemsGo = true;
  private        String[]                nativeChosenFilePaths = null;

  // Load the library when class is loaded.
  static {
    try {
      System.loadLibrary("MacSandboxFileChooser");
    } catch (Throwable t) {
      // The native code may fail to load; the chooser is then disabled.
      ErrorManager.println(t);
      allSystemsGo = false;
    }
  }
  
  public static boolean isWorking() { return allSystemsGo; }

	public boolean isFullScreenSupported() {
		return true;
	}

  /**
   * Pops up an "Open" dialog box that recieves user selection.
   */
  @Override
  public int showOpenDialog(Component parent) throws HeadlessException {
    if(!allSystemsGo) {
      System.err.println("MSFC: showOpenDialog allSystemsGo==false");
      return JFileChooser.CANCEL_OPTION;
    }
    return showDialog(parent, true, null);
  }

  /**
   * Pops up a "Save" dialog box that recieves user selection.
   */
  @Override
  public int showSaveDialog(Component parent) throws HeadlessException {
    if(!allSystemsGo) {
      System.err.println("MSFC: showSaveDialog allSystemsGo==false");
      return JFileChooser.CANCEL_OPTION;
    }
    return showDialog(parent, false, null);
  }

  
  /**
   * Pops up an "Open" dialog box with the given approve button text.
   */
  @Override
  public int showDialog(Component parent, String approveButtonText)
  {
    if(!allSystemsGo) {
      System.err.println("MSFC: showDialog allSystemsGo==false");
      return JFileChooser.CANCEL_OPTION;
    }
    return showDialog(parent, true, approveButtonText);
  }
  
  /**
   * Pops up a "Save" or "Open" dialog box, as determined by the showOpenDialog.
   */
  public int showDialog(Component parent, boolean showOpenDialog, String approveButtonText)
  {
    if(!allSystemsGo) {
      System.err.println("MSFC: showDialog allSystemsGo==false");
      return JFileChooser.CANCEL_OPTION;
    }

    // -------------------------- Handle Arguments -----------------

    String title = getDialogTitle();
    if(title == null)
      title = "";
    
    // Whether directories may be chosen
    boolean allowDirectories = isDirectorySelectionEnabled()
        || getFileSelectionMode() == JFileChooser.DIRECTORIES_ONLY
        || getFileSelectionMode() == JFileChooser.FILES_AND_DIRECTORIES;      
    
    boolean allowFiles = isFileSelectionEnabled()
      || getFileSelectionMode() == JFileChooser.FILES_ONLY
      || getFileSelectionMode() == JFileChooser.FILES_AND_DIRECTORIES;
    
    boolean allowMultipleSelection = isMultiSelectionEnabled();

    File initialFile = getSelectedFile();
    // The chosen file's name without its suffix is passed to the native side as the base name.
    String promptName = (initialFile != null ? MiscIO.getFileNameWithoutSuffix(initialFile) : "");

    File initialDirectory = getCurrentDirectory();
    String initialDirectoryString = (initialDirectory != null ? initialDirectory.getAbsolutePath() : "");

    FileFilter fileFilter = this.getFileFilter();
    // Stays null when the filter is not a SuffixFilter, so no suffix list is passed to the native
    // dialog.
    String suffixes[] = null;
    if(fileFilter instanceof SuffixFilter)
      suffixes = ((SuffixFilter)fileFilter).getSuffixes();
    
    // -------------------- Show Dialog -------------------------

    String chosenFileStrings[] =
      showDialog(showOpenDialog, title, approveButtonText,
            allowDirectories, allowFiles, allowMultipleSelection,
            promptName, initialDirectoryString, suffixes);
    
    // A null result, an empty array or an empty first path all count as the user cancelling.
    if(chosenFileStrings == null || chosenFileStrings.length == 0 || chosenFileStrings[0].isEmpty())
      return JFileChooser.CANCEL_OPTION;

    // The native side reports a permission failure with this marker in the first slot instead of a
    // path.
    if(chosenFileStrings[0].equals("NO PERMISSION")) {
      System.err.println("MSFC: showDialog no permission to access chosen file");
      return JFileChooser.ERROR_OPTION;
    }

    // When saving, remove any existing file at each chosen path.
    File[] chosenFiles = new File[chosenFileStrings.length];
    for(int i=0; i<chosenFiles.length; i++) {
      File chosenFile = new File(chosenFileStrings[i]);
      // Only Save dialogs delete, so an Open dialog never touches the chosen files.
      if(!showOpenDialog && chosenFile.exists())
        chosenFile.delete();    
      chosenFiles[i] = chosenFile;
    }

    // ---------------------- Report Files ---------------------------
    
    setSelectedFile(chosenFiles[0]);

    setSelectedFiles(chosenFiles);

    // ----------------------- change the current directory too -----------------------
    
    setCurrentDirectory(new File(chosenFiles[0].getParent()));

    return JFileChooser.APPROVE_OPTION;
  }
  
  /**
   * Does nothing.
   */
  public void updateUI() { }
 
  /**
   * Does nothing.
   */
  @Override
  public void rescanCurrentDirectory() {
    // Nothing to do.
  }

  // -------------------------- Language Wrappers -------------------------
  
  // Runs the native dialog on its own thread and keeps dispatching pending events
  //   on this thread until the native call has returned its result.
  private String[] showDialog(final boolean showOpenDialog, final String title, final String prompt, 
                              final boolean allowDirectories, final boolean allowFiles, final boolean allowMultipleSelection,
                              final String initialFile, final String initialDirectory, final String[] suffixes)
  {
    Runnable nativeRunner = new Runnable() {
      @Override
      public void run() {
        nativeChosenFilePaths = showDialogNative(showOpenDialog, title, prompt,
            allowDirectories, allowFiles, allowMultipleSelection,
            initialFile, initialDirectory, suffixes);
      }
    };
    // The native call runs on its own thread so this thread stays free to dispatch events while
    // the dialog is up.
    Thread t = new Thread(nativeRunner, "MacSandboxFileChooser Native Caller");
    t.start();

		// The foremost frame must be a JFrame; both of its menu bars are kept here and put back
		// once the dialog returns.
		JFrame frame = (JFrame)WindowManager.getForemostFrame();
		JMenuBar jMenuBar = frame.getJMenuBar();
		MenuBar menuBar = frame.getMenuBar();
		frame.setJMenuBar(null);    // menu bars are removed while the native dialog is shown
		frame.setMenuBar(null);
		
    // The loop ends only once the native thread has stored a non-null array.
    while(nativeChosenFilePaths == null) {
      try {
        EventQueue eq = Toolkit.getDefaultToolkit().getSystemEventQueue();
        // peekEvent leaves the event queued; it is taken off with getNextEvent only when it can be
        // dispatched here.
        AWTEvent awte = eq.peekEvent();
        Object source = (awte == null) ? null : awte.getSource();
        if (awte instanceof ActiveEvent) {
          awte = eq.getNextEvent();
          ((ActiveEvent)awte).dispatch();
        } else if (source instanceof Component) {
          awte = eq.getNextEvent();
          ((Component)source).dispatchEvent(awte);
        } else if (awte != null) {
          System.out.println("MacSandboxFileChooser could not process unknown event: " + awte);
        }
      }
      catch(Throwable tt) { 
        ErrorManager.println(tt);
      }
    } 
    frame.setJMenuBar(jMenuBar);
    frame.setMenuBar(menuBar);
		
    String tempCopy[] = new String[nativeChosenFilePaths.length];
    System.arraycopy(nativeChosenFilePaths, 0, tempCopy, 0, nativeChosenFilePaths.length);
    // Clearing the field makes the next call wait for its own native result; the caller gets the
    // copy.
    nativeChosenFilePaths = null; // to reset it for next call
    return tempCopy;

  }

  /**
   * Shows a native modal filer/chooser panel.
   * @param showOpenDialog true to open chooser, false to save chooser.
   * @param title Something like "Choose a File".
   * @param prompt The approve button label.
   * @param allowDirectories true to allow directories.
   * @param allowFiles true to allow files.
   * @param allowMultipleSelection true to allow multiple selections.
   * @param baseName The base filename for the dialog.
   * @param initialDirectory The initial directory.
   * @param suffixes The file types to show.
   */
  private native String[] showDialogNative(final boolean showOpenDialog, final String title, final String prompt, 
                                final boolean allowDirectories, final boolean allowFiles, final boolean allowMultipleSelection,
                                final String baseName, final String initialDirectory, final String[] suffixes);   

}
