/*
 * Marker interface with no members; BitmapSaver casts its instances to
 * PuzzleActivity.SaveResultHandler.
 */
package app.puzzle.save;

public interface SaveResultTarget {
}
