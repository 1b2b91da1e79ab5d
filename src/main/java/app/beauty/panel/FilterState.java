/*
 * Process-wide static holder for the current filter name, which starts empty.
 */
package app.beauty.panel;

public class FilterState {
    public static String currentFilter = "";
}
