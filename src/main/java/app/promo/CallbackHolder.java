/*
 * Holds one ActionCallback; FileNameComparator takes a holder of this type in its constructor.
 */
package app.promo;

public class CallbackHolder {
    public ActionCallback callback;

    public interface ActionCallback {
    }
}
