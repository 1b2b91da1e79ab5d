/*
 * Mutable state for one sticker, tied to the Host given at construction: scale starts at 1 and x
 * and y start at 0.
 */
package sticker.editor;

public class StickerState{
    public Host host;
    public float scale = 1;
    public float x;
    public float y;

    public StickerState(Host host){
        this.host = host;
    }

    public interface Host{

    }
}
