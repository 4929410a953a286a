package com.t4l.print;

import com.t4l.doc.DocumentEditor;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * A print layout that centers on each page by each DocumentEditor's size.
 *
 */
public class DocumentEditorPrintLayout extends PrintLayout {

  DocumentEditor docEditor;

  /**
   * Constructs a print layout with the default values, using the given
   * DocumentEditor's page size to decide the cell size.
   */
  public DocumentEditorPrintLayout(DocumentEditor doc) { this.docEditor = doc; }

  /**
   * Constructs a print layout with the given values.
   */
  public DocumentEditorPrintLayout(int rows, int columns, PageFormat pageFormat, Insets insets, int innerPadding, int[] flipPattern) {
    super(rows, columns, pageFormat, insets, innerPadding, flipPattern);
  }

  /**
   * Constructs a print layout with the given values.
   */
  public DocumentEditorPrintLayout(int rows, int columns, PageFormat pageFormat) {
    super(rows, columns, pageFormat);
  }

  /**
   * Construct a print layout with the given values.
   */
  public DocumentEditorPrintLayout(PrintLayout printLayout) {
    super(printLayout);
  }

  /**
   * Sets the given DocumentEditor to layout the size with when getting cell layouts.
   */
  public void setDocumentEditor(DocumentEditor doc) { this.docEditor = doc; }

  /**
   * Returns a two-dimensional array of the layout of each page for the given cell count.
   * The first array dimension represents the pages and the second array dimension represents
   * the cells on that page. The pages index is implied and may be derived by the index of the
   * first array dimension. The returned array will have the correct dimensions to hold all of
   * the cells.
   */
  @Override
  public Rectangle2D[][] getCellLayout(final int numberOfCells) {
    // Get all of the settings from the PageFormat and this PrintLayout
    PageFormat pageFormat = createPageFormat();
    Insets insets = getInsets();
    int innerPadding = getInnerPadding();
    int[] flipPattern = getFlipPattern();
    int colCount = getColumns();
    int rowCount = getRows();

    final int cellsPerPage = colCount * rowCount;
    // Rounds up. For example, 10 cells at 2x2 per page gives (10 + 3) / 4 = 3 pages. Zero cells
    // gives an empty layout; zero rows or columns divides by zero.
    int pageCount = (numberOfCells + cellsPerPage - 1) / cellsPerPage;

    Rectangle2D[][] layout = new Rectangle2D[pageCount][];

    // calc cellWidth and cellHeight without padding, then fit them to the
    // doc editor's page proportions
    double maxWidth = pageFormat.getWidth() - insets.left - insets.right - innerPadding * (colCount - 1);
    // This is the space left after the insets and the padding between cells, before splitting it
    // among rows and columns.
    double maxHeight = pageFormat.getHeight() - insets.bottom - insets.top - innerPadding * (rowCount - 1);
    double cellWidth = maxWidth / colCount;
    double cellHeight = maxHeight / rowCount;

    // Without a document editor the cells fill all of the available space.
    if(docEditor != null) {
      double pageWidth = docEditor.getPageWidth(0), pageHeight = docEditor.getPageHeight(0);

      // The smaller factor wins so the page fits in both directions. For example, a 200x300 cell
      // and a 100x100 page give wFact 2 and hFact 3, so the height shrinks to 200.
      double wFact = cellWidth/pageWidth, hFact = cellHeight/pageHeight;
      if(wFact >= hFact) {
        cellWidth = pageWidth * hFact;
      }
      else {
        cellHeight  = pageHeight * wFact;
      }
    }


    // Center the grid of cells, including padding, on the page
    double x0 = pageFormat.getWidth()*0.5 - (cellWidth*colCount + innerPadding *(colCount-1)) * 0.5;
    // The grid is centred, so the insets only cap its size and leave it out of centre only when
    // they are unequal.
    double y0 = pageFormat.getHeight()*0.5 - (cellHeight*rowCount + innerPadding *(rowCount-1)) * 0.5;

    int cellsLaidOut = 0;
    // For each page...
    for(int p = 0; p < pageCount && cellsLaidOut < numberOfCells; p++) {

      // The last page holds only the remainder. For example, 10 cells at 4 per page leaves min(10
      // - 8, 4) = 2 cells on page 3.
      int cellsOnPage = Math.min(numberOfCells - p*cellsPerPage, cellsPerPage);

      Rectangle2D[] cells = new Rectangle2D[cellsOnPage];
      layout[p] = cells;

      // Set the rectangular dimensions within the page for each cell using padding
      // for each row...
      for(int r = 0; r < rowCount; r++) {

        // ... With each column...
        for(int c = 0; c < colCount; c++) {
          int ptr = r * colCount + c;
          // This stops the current row once the page's cell count is reached, so later slots stay
          // unfilled.
          if(ptr >= cellsOnPage)
            break;

          double x, y, w, h;

          x = x0 + c * cellWidth + c * innerPadding;
          y = y0 + r * cellHeight + r * innerPadding;
          h = cellHeight;
          w = cellWidth;

          // The flip pattern repeats through the modulo, so it must not be empty. Code 2 mirrors
          // across, 3 mirrors down, and 1 does both. Other codes leave the cell unflipped. A
          // mirrored cell keeps its place because its origin moves to the far edge and its size
          // turns negative.
          int flip = flipPattern[((p * cellsPerPage) + ptr) % flipPattern.length];
          if (flip == 2 ) {  // horizontal flip
            x = x + cellWidth;
            w = -cellWidth;
          } else if (flip == 3) {
            y = y + cellHeight;
            h = -cellHeight;
          } else if(flip == 1) {
            x = x + cellWidth;
            y = y + cellHeight;
            w = -cellWidth;
            h = -cellHeight;
          }

          // Finish setting the rectangle and adding to the layout.
          cells[ptr] = new Rectangle2D.Double(x, y, w, h);
          cellsLaidOut ++;
        }
      }

    }
    return layout;
  }

}
