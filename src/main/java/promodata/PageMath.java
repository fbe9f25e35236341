/*
 * Pure integer helpers with no state; cutToFullRows throws ArithmeticException when columns is 0,
 * because it takes count modulo columns.
 */
package promodata;

/**
 * How many items of a grid to show.
 */
public class PageMath {

    /**
     * Drops the items of a last, partly filled row: 7 items in 3 columns give 6.
     */
    public static int cutToFullRows(int count, int columns) {
        return count - count % columns;
    }

    /**
     * Keeps at most the given number of rows: 7 items in 3 columns with 2 rows give 6.
     */
    public static int limitToRows(int count, int columns, int rows) {
        return Math.min(count, columns * rows);
    }
}
