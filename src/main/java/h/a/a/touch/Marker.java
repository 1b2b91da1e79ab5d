package h.a.a.touch;

/**
 * The editor host of an edit tab (EditPanelController): it opens the edit panel.
 */
public interface Marker {
    void showPanel();
}
