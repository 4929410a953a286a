/*
 * Scans the frames the application has created, preferring the active one and falling back to one
 * that is showing.
 */
package com.t4l.window;

import java.awt.Frame;

/**
 * Finds the program's frames.
 */
public class WindowManager {

  /**
   * Returns the active frame, else the last one showing, else null.
   */
  public static Frame getForemostFrame() {
    Frame foremost = null;
    for(Frame frame : Frame.getFrames()) {
      if(frame.isActive())
        return frame;
      // With no active frame, a later showing frame replaces an earlier one, so the last in
      // getFrames order wins; hidden frames are never returned.
      if(frame.isShowing())
        foremost = frame;
    }
    return foremost;
  }
}
