package app.garteria.panel;

/**
 * The link dialog's callback for one configure click; the result closes the dialog through
 * outer.
 */
public class DialogCallback implements MaterialLinkDialog.Callback {

    public final MaterialLinkClickListener outer;

    public DialogCallback(MaterialLinkClickListener outer) {
        this.outer = outer;
    }
}
