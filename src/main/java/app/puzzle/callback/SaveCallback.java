/*
 * Callback contract with hooks for the start, success and failure of a save.
 */
package app.puzzle.callback;

public interface SaveCallback {

    void onStart();

    void onSuccess();

    void onFailure();
}
