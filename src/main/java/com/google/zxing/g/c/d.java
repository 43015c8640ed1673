/*
 * Computes mask penalty scores over a byte grid in which 1 counts as dark, since the helpers treat
 * any 1 as not white. Four scorers share that grid. a sums runs of equal cells in rows and
 * columns, b counts uniform 2x2 blocks, c counts 1011101 patterns with a light margin, and d
 * scores the dark-to-light imbalance. The pattern form of a tells whether a mask pattern selects
 * cell (x, y).
 */
package com.google.zxing.g.c;

/**
 * Penalty scoring for QR code mask patterns.
 */
final class d {

  /**
   * Sums the row and column run scores from the private a.
   */
  static int a(b_2 matrix) {
    return
        a(matrix, true) +
        a(matrix, false);
  }

  static int b(b_2 matrix) {
    byte[][] array = matrix.c();
    int width = matrix.b();
    int height = matrix.a();

    int penalty = 0;

    // Stops one short of each edge so the i+1 and j+1 neighbours exist. Overlapping blocks each
    // count, so a uniform 3x3 area holds 4 blocks and scores 12.
    for(int i = 0; i < height - 1; ++i) {
      for (int j = 0; j < width - 1; ++j) {
        byte value = array[i][j];
        if (value == array[i][j + 1] && value == array[i + 1][j] && value == array[i + 1][j + 1]) {
          penalty += 3;
        }
      }
    }

    return penalty;
  }

  static int c(b_2 matrix) {
    byte[][] array = matrix.c();
    int width = matrix.b();
    int height = matrix.a();
    int penalty = 0;
    for (int i = 0; i < height ; ++i) {
      for (int j = 0; j < width; ++j) {
        byte[] arr = array[i];
        // Row check: seven cells reading 1011101 from j, with four light cells just before or just
        // after them. The j+6 bound keeps the pattern inside the row, and the helpers treat cells
        // past the edge as light.
        if (j + 6 < width
                && arr[j] == 1
                && arr[j + 1] == 0
                && arr[j + 2] == 1
                && arr[j + 3] == 1
                && arr[j + 4] == 1
                && arr[j + 5] == 0
                && arr[j + 6] == 1
                && (a(arr, j - 4, j) || a(arr, j + 7, j + 11))) {
          penalty += 1;
        }
        // The same pattern, read down column j.
        if (i + 6 < height
                && array[i][j] == 1
                && array[i + 1][j] == 0
                && array[i + 2][j] == 1
                && array[i + 3][j] == 1
                && array[i + 4][j] == 1
                && array[i + 5][j] == 0
                && array[i + 6][j] == 1
                && (a(array, j, i - 4, i) || a(array, j, i + 7, i + 11))) {
          penalty += 1;
        }
      }
    }
    // Each match is worth 40.
    return penalty * 40;
  }

  /**
   * True when no cell in [from, to) is 1. Indexes outside the row count as light, so a pattern at
   * the edge still qualifies.
   */
  private static boolean a(byte[] arr, int from, int to) {
    boolean isWhite = true;
    for (int i = from; i < to; ++i) {
      if (i >= 0 && i < arr.length && arr[i] == 1) {
        isWhite = false;
        break;
      }
    }

    return isWhite;
  }

  /**
   * Column form of the check above, stepping through rows i within column col.
   */
  private static boolean a(byte[][] arr , int col, int from, int to) {
    boolean isWhite = true;
    for (int i = from; i < to; ++i) {
      if (i >= 0 && i < arr.length && arr[i][col] == 1) {
        isWhite = false;
        break;
      }
    }

    return isWhite;
  }

  static int d(b_2 matrix) {
    byte[][] array = matrix.c();
    int width = matrix.b();
    int height = matrix.a();
    int numDarkCells = 0;
    for (int i = 0; i < height; ++i) {
      byte[] arr = array[i];
      for (int j = 0; j < width; ++j) {
        if (arr[j] == 1) {
          ++numDarkCells;
        }
      }
    }

    int numTotalCells = matrix.a() * matrix.b();
    // Deviation from half dark, in whole 10 percent steps times 10, with integer division
    // truncating. Example: 60 dark cells of 100 give |120-100|*10/100*10 = 20.
    return Math.abs(numDarkCells * 2 - numTotalCells) * 10 / numTotalCells * 10;
  }

  /**
   * True when the pattern's formula gives 0 at (x, y); pattern numbers outside 0..7 throw.
   * Example: pattern 2 at x 3 gives 3 % 3 = 0, so true.
   */
  static boolean a(int maskPattern, int x, int y) {
    int intermediate;
    switch (maskPattern) {
      case 0:
        intermediate = (y + x) & 0x1;
        break;
      case 1:
        intermediate = y & 0x1;
        break;
      case 2:
        intermediate = x % 3;
        break;
      case 3:
        intermediate = (y + x) % 3;
        break;
      case 4:
        intermediate = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        intermediate = (y * x) % 3 + ((y * x) & 1);
        break;
      case 6:
        intermediate = (((y * x) % 3 + ((y * x) & 1))) & 0x1;
        break;
      case 7:
        intermediate = ((y + x) & 0x1) + (y * x) % 3;
        intermediate &= 0x1;
        break;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return intermediate == 0;
  }
  /**
   * Scans array rows when isHorizontal and columns otherwise. lastValue starts at -1, which no 0
   * or 1 cell matches, so each line starts a fresh run.
   */
  private static int a(b_2 matrix, boolean isHorizontal) {
    int iLimit = isHorizontal ? matrix.a() : matrix.b();
    int jLimit = isHorizontal ? matrix.b() : matrix.a();
    byte[][] array = matrix.c();
    int penalty = 0;
    for (int i = 0; i < iLimit; ++i) {
      int numSameBitCells = 0;
      byte lastValue = -1;
      for (int j = 0; j < jLimit; ++j) {
        byte value = isHorizontal ? array[i][j] : array[j][i];
        if (value == lastValue) {
          ++numSameBitCells;
        } else {
          // A run of n ≥ 5 equal cells scores n - 2; for example, 7 in a row adds 5. The check
          // after the loop scores a run that reaches the end of the line.
          if (numSameBitCells >= 5) {
            penalty += numSameBitCells - 5 + 3;
          }
          numSameBitCells = 1;
          lastValue = value;
        }
      }
      if (numSameBitCells >= 5) {
        penalty += numSameBitCells - 5 + 3;
      }
    }
    return penalty;
  }

}
