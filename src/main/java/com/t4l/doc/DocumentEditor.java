package com.t4l.doc;

/**
 * An editor of a document made of pages.
 */
public interface DocumentEditor {

  /**
   * Returns the width of the given page in points.
   */
  double getPageWidth(int page);

  /**
   * Returns the height of the given page in points.
   */
  double getPageHeight(int page);
}
