/*
 * Sends recoverable throwables to standard error with their stack traces, nowhere else.
 */
package com.t4l.error;

/**
 * Reports errors that the program recovers from.
 */
public class ErrorManager {

  /**
   * Prints the given throwable with its stack trace on System.err.
   */
  public static void println(Throwable t) {
    t.printStackTrace(System.err);
  }
}
