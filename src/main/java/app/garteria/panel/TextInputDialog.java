/*
 * Shows a bottom-anchored AlertDialog that either lets the user edit text in an EditText or just
 * displays it, and passes the text to a listener on confirm. The constructor only stores the
 * settings. show() inflates the layout, builds and shows the dialog, then styles its window and
 * fills the views. dismiss() closes whatever dialog the last show() built. Confirm does not close
 * the dialog, so the listener has to call dismiss() when it should close. Every dismissal, whether
 * by cancel, an outside touch or a call to dismiss(), hides the soft keyboard.
 */
package app.garteria.panel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import net.garrinix.cuthome.R;

/**
 * 文本输入对话框
 */
public class TextInputDialog {

    public Activity activity;
    public AlertDialog dialog;
    public String title;
    public String content;
    public String hint;
    /**
     * When true the content goes into the editable field; otherwise it is shown read-only in a
     * TextView.
     */
    public boolean editable;
    public OnTextConfirmListener listener;


    public TextInputDialog(Activity activity, boolean isEdit, String title, String content, String hint, OnTextConfirmListener listener) {


        this.activity = activity;
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.editable = isEdit;
        this.listener = listener;
    }

    public void dismiss() {
        // Does nothing if show() has not yet built a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * 对话框按钮点击后的回调
     */
    public interface OnTextConfirmListener {

        void onConfirm(String s);

    }

    public void show() {

        // Inflated with a null parent because setView attaches it to the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_text_input, null);
        dialog =
                new AlertDialog.Builder(activity, R.style.textInputDialog).setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        // Everything below runs after show(), so the dialog is already visible while its window
        // and views are configured.
        dialog.show();

        WindowManager.LayoutParams params =
                dialog.getWindow().
                        getAttributes();
        // Together with FLAG_DIM_BEHIND, this darkens the activity behind the dialog by 20%.
        params.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Spans the full screen width, while the height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setWindowAnimations(R.style.BottomInputStyle);//设置窗口弹出动画


        TextView titleTextView = view.findViewById(R.id.dialog_title_hint);
        TextView contentTextView = view.findViewById(R.id.dialog_title_content);

        titleTextView.setText(title);


        // ---加入 EditText---
        final EditText editText = view.findViewById(R.id.dialog_title_content_input);

        if (editable) {
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            editText.setText(content);
            Editable etext = editText.getText();
            // Puts the cursor at the end of the text; for content "abc" the selection is 3, so
            // typing appends.
            Selection.setSelection(etext, etext.length());
            editText.setHint(hint);
            contentTextView.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content);
        }


        // -----取消按钮-----
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        // ----确认按钮------
        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the EditText in both modes, but only editable mode copied content into it.
                listener.onConfirm(editText.getText().toString());
            }
        });
        // --dismiss监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // peekDecorView returns null when the activity window has no decor yet, in which
                // case there is no window token to hide the keyboard from.
                View view = activity.getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager imm =
                            (InputMethodManager) view.getContext().getSystemService(Context
                                    .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

    }

}
