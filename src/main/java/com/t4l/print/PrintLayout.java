/*
 * Holds the fixed geometry of a printed grid of cells (rows, columns, page format, insets, padding
 * and flip codes). Subclasses turn a cell count into rectangles for each page. Every constructor
 * delegates to the six-argument one, and all fields are final. The Insets, flip array and
 * PageFormat are still objects shared with whoever passed them in, though createPageFormat hands
 * out a clone.
 */
package com.t4l.print;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * How cells are laid out on printed pages: rows and columns of cells inside the insets of a
 * page, with padding between them and a pattern of flips.
 */
public abstract class PrintLayout {

  private final int rows;
  private final int columns;
  private final PageFormat pageFormat;
  private final Insets insets;
  private final int innerPadding;
  /**
   * The codes are taken in turn by successive cells; the default single code 0 gives every cell
   * the same, unflipped placement.
   */
  private final int[] flipPattern;

  /**
   * Constructs a print layout of one cell a page, with no insets, no padding and no flips.
   */
  public PrintLayout() {
    // Through the three-argument constructor this also gets zero insets, zero padding and the
    // pattern {0}.
    this(1, 1, new PageFormat());
  }

  /**
   * Constructs a print layout with the given values.
   */
  public PrintLayout(int rows, int columns, PageFormat pageFormat, Insets insets, int innerPadding, int[] flipPattern) {
    this.rows = rows;
    this.columns = columns;
    this.pageFormat = pageFormat;
    this.insets = insets;
    this.innerPadding = innerPadding;
    this.flipPattern = flipPattern;
  }

  /**
   * Constructs a print layout with the given values, no insets, no padding and no flips.
   */
  public PrintLayout(int rows, int columns, PageFormat pageFormat) {
    // Zero insets and padding leave each cell an exact share of the page: with the default 612 x
    // 792 page and a 2 x 2 grid, 306 x 396.
    this(rows, columns, pageFormat, new Insets(0, 0, 0, 0), 0, new int[] {0});
  }

  /**
   * Constructs a print layout with the values of the given one.
   */
  public PrintLayout(PrintLayout printLayout) {
    // Copies references, not contents, so both layouts share one Insets and one flip array, and a
    // change through getInsets or getFlipPattern shows in both.
    this(printLayout.rows, printLayout.columns, printLayout.pageFormat, printLayout.insets,
        printLayout.innerPadding, printLayout.flipPattern);
  }

  /**
   * Returns a copy of the page format.
   */
  public PageFormat createPageFormat() { return (PageFormat)pageFormat.clone(); }

  /**
   * Returns the number of rows of cells on a page.
   */
  public int getRows() { return rows; }

  /**
   * Returns the number of columns of cells on a page.
   */
  public int getColumns() { return columns; }

  /**
   * Returns the insets of the page.
   */
  public Insets getInsets() { return insets; }

  /**
   * Returns the padding between neighbouring cells.
   */
  public int getInnerPadding() { return innerPadding; }

  /**
   * Returns the flip codes that the cells take in turn.
   */
  public int[] getFlipPattern() { return flipPattern; }

  /**
   * Returns the layout of each page for the given cell count.
   */
  public abstract Rectangle2D[][] getCellLayout(int numberOfCells);
}
