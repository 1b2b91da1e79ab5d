package support.outline;

import android.widget.EditText;

import app.util2.LogUtil2;

/**
 * Small string helpers of the login screen: input text, URL assembly and a debug log line.
 */
public class OutlineSupport {

    /** The input's text without surrounding blanks; "" when it holds nothing. */
    public static String textOf(EditText input) {
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    /** Appends the parts in order to the builder and returns the whole. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Logs label and value as one line. */
    public static void concat(String label, String value) {
        LogUtil2.log(label + value);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
