// Stand-in for the QR scan library's camera screen: a text field and a button. The text a scan
// would read is typed in; the button returns it under "result_string" and hands it to the current
// scan's success listener.
package com.dolphkon.scanlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dolphkon.scanlib.ScanUtil;

public class ScanActivity extends Activity {

    public EditText resultEdit;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        resultEdit = new EditText(this);
        resultEdit.setHint("扫码内容");
        doneButton = new Button(this);
        doneButton.setText("确定");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(resultEdit.getText().toString());
            }
        });
        layout.addView(resultEdit, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(doneButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    public void finishWithResult(String result) {
        Intent data = new Intent();
        data.putExtra(ScanUtil.EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        ScanUtil scan = ScanUtil.current;
        if (scan != null && scan.builder.successListener != null) {
            scan.builder.successListener.onSuccess("QR_CODE", result);
        }
        finish();
    }
}
