/*
 * Declares a listener type with no methods to implement.
 */
package app.camera.listen;

public interface MarkerListener {
}
