package app.touch;

/**
 * Maps a TextSticker touch mode to the branch its gesture handler takes: 1 the close icon was hit,
 * 4 the text body (one finger moves it, two scale it), 5 outside the text (touches pass through),
 * 0 no touch recorded.
 */
public final class TouchModes {
    public static final int MODE_CLOSE = 1;
    public static final int MODE_EDITOR = 5;
    public static final int MODE_SWITCH = 6;

    private TouchModes() {
    }

    public static int index(int touchMode) {
        switch (touchMode) {
            case MODE_CLOSE:
                return 1;
            case MODE_EDITOR:
                return 4;
            case MODE_SWITCH:
                return 5;
            default:
                return 0;
        }
    }
}
