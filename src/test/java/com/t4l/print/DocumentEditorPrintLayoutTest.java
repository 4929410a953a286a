/*
 * Lays out cells through DocumentEditorPrintLayout on a 612 x 792 page and compares the rectangles
 * exactly. It covers the split into pages, fitting and centring to an editor page's shape, the
 * behaviour with no editor, and flip codes that mirror cells by giving them a negative width or
 * height.
 */
package com.t4l.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t4l.doc.DocumentEditor;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

import org.junit.Test;

/**
 * Lays out cells as the program's print code does, fitted to a document editor's page.
 */
public class DocumentEditorPrintLayoutTest {

  /** The default PageFormat is 612 x 792 points. */
  private static final PageFormat LETTER = new PageFormat();

  /**
   * Only the page's proportions matter: a 100 x 100 page yields 264 x 264 cells, the same as any
   * square would.
   */
  private static DocumentEditor page(final double width, final double height) {
    return new DocumentEditor() {
      public double getPageWidth(int page) { return width; }
      public double getPageHeight(int page) { return height; }
    };
  }

  /**
   * Rectangle2D.Double equality compares all four values exactly, so expectations must be exact
   * doubles.
   */
  private static void assertRect(double x, double y, double w, double h, Rectangle2D r) {
    assertEquals(new Rectangle2D.Double(x, y, w, h), r);
  }

  @Test
  public void splitsCellsIntoPages() {
    DocumentEditorPrintLayout layout = new DocumentEditorPrintLayout(2, 2, LETTER);
    layout.setDocumentEditor(page(300, 400));
    Rectangle2D[][] pages = layout.getCellLayout(10);
    // With 4 cells a page, 10 cells need 3 pages, the last holding the remaining 2.
    assertEquals(3, pages.length);
    assertEquals(4, pages[0].length);
    assertEquals(4, pages[1].length);
    assertEquals(2, pages[2].length);
  }

  @Test
  public void fitsToEditorPageAndCentres() {
    // Across: 612 - 72 - 12 = 528, halved gives 264. Down: 792 - 72 - 12 = 708, halved gives 354.
    DocumentEditorPrintLayout layout =
      new DocumentEditorPrintLayout(2, 2, LETTER, new Insets(36, 36, 36, 36), 12, new int[] {0});
    // Inside the insets and padding each cell may be 264 x 354; a square page makes it 264 x 264.
    layout.setDocumentEditor(page(100, 100));
    Rectangle2D[] cells = layout.getCellLayout(4)[0];
    // The whole 540 x 540 block is centred, not each cell: (720 - 540) / 2 = 90, so the top is 36
    // + 90 = 126 and the second row starts at 126 + 264 + 12 = 402.
    assertRect(36, 126, 264, 264, cells[0]);
    assertRect(312, 126, 264, 264, cells[1]);
    assertRect(36, 402, 264, 264, cells[2]);
    assertRect(312, 402, 264, 264, cells[3]);

    layout.setDocumentEditor(null);
    cells = layout.getCellLayout(4)[0];
    // With no editor, cells fill their whole slots, so cell 3 starts at 36 + 264 + 12 = 312 across
    // and 36 + 354 + 12 = 402 down.
    assertRect(36, 36, 264, 354, cells[0]);
    assertRect(312, 402, 264, 354, cells[3]);
  }

  @Test
  public void flipsByPattern() {
    Rectangle2D[] cells = new DocumentEditorPrintLayout(2, 2, LETTER, new Insets(0, 0, 0, 0), 0,
        new int[] {2, 3, 1, 0}).getCellLayout(4)[0];
    // Zero insets give 306 x 396 cells. Code 2 mirrors left-right (x moves to the right edge,
    // width negative), 3 mirrors top-bottom, 1 does both, and 0 leaves the cell as laid out.
    assertRect(306, 0, -306, 396, cells[0]);
    assertRect(306, 396, 306, -396, cells[1]);
    assertRect(306, 792, -306, -396, cells[2]);
    assertRect(306, 396, 306, 396, cells[3]);

    // Every second cell is mirrored, counted across pages whatever the cell count.
    DocumentEditorPrintLayout alternate =
      new DocumentEditorPrintLayout(2, 1, LETTER, new Insets(0, 0, 0, 0), 0, new int[] {0, 2});
    // With 2 cells a page and pattern {0, 2}, the second page's first cell is the third overall
    // and takes code 0. With 4 cells the fourth takes code 2.
    for(int n = 3; n <= 4; n++) {
      Rectangle2D[] second = alternate.getCellLayout(n)[1];
      assertTrue(second[0].getWidth() > 0);
      if(n == 4)
        assertTrue(second[1].getWidth() < 0);
    }
  }
}
