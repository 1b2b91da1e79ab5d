/*
 * Provides one editing form that is configured entirely by an EditSingleInfo object passed in the
 * intent. The isMultiLineInput flag picks between a single-line and a multi-line set of views. The
 * title, hint, input hint, optional bottom hint, input type and focus are applied only to the
 * chosen set. Submit and close go through listeners that receive this activity, as do the row taps
 * and the bottom-hint taps, whose listener classes differ between the two modes.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.listener.ChooseCourseListener;
import app.ui.listener.ClearHintListener;
import app.ui.listener.ClearNameListener;
import app.ui.listener.CourseLiveLinkClickListener;
import app.ui.listener.EditSingleInfoCloseListener;
import app.ui.listener.SingleInfoSubmitListener;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditSingleInfoActivity extends BaseActivity {
    //数据字段
    public EditSingleInfo editInfo;
    /**
     * Copied from editInfo during onCreate; it decides which of the two view sets gets each
     * setting below.
     */
    public boolean multiLine;
    //视图
    public ImageView backBtn;
    public TextView titleT;
    public TextView
        singleLineHint,
        singleLineBottomHint;
    public EditText singleLineInput;
    public RelativeLayout singleLineRow;
    public TextView
        multiLineHint,
        multiLineBottomHint,
        typeHint;
    public EditText multiLineInput;
    public RelativeLayout multiLineRow;

    public TextView confirmT;
    public LinearLayout singleLineContainer;
    public LinearLayout multiLineContainer;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_single_info);
        //获取数据
        Intent intent = this.getIntent();
        if (intent != null) {
            // The caller must supply this extra. The setup below calls methods on editInfo without
            // a null check, so an intent without it throws.
            editInfo = (EditSingleInfo) intent.getSerializableExtra("editSingleInfo");
        }
        //视图
        backBtn = findViewById(R.id.return_img_btn);
        titleT = findViewById(R.id.activity_title_name_t);
        confirmT = findViewById(R.id.confirm_tv);
        //单行输入视图
        singleLineContainer = findViewById(R.id.single_line_container);
        multiLineContainer = findViewById(R.id.multi_line_container);
        singleLineHint = findViewById(R.id.single_line_hint);
        singleLineInput = findViewById(R.id.single_line_input_et);
        singleLineRow = findViewById(R.id.single_line_row);
        singleLineBottomHint = findViewById(R.id.single_line_bottom_hint);
        typeHint = findViewById(R.id.type_hint_t);
        //多行输入视图
        multiLineHint = findViewById(R.id.multi_line_hint);
        multiLineInput = findViewById(R.id.multi_line_input_et);
        multiLineRow = findViewById(R.id.multi_line_row);
        multiLineBottomHint = findViewById(R.id.multi_line_bottom_hint);
        //单/多行输入界面配置
        multiLine = editInfo.isMultiLineInput();
        // Only the multi-line case changes visibility. The single-line case relies on the layout's
        // initial visibility of the two containers.
        if (multiLine) {
            singleLineContainer.setVisibility(View.GONE);
            multiLineContainer.setVisibility(View.VISIBLE);
        }
        //标题
        titleT.setText(editInfo.getTitle());
        confirmT.setText("完成");
        confirmT.setVisibility(View.VISIBLE);
        confirmT.setOnClickListener(new SingleInfoSubmitListener(this));
        //返回
        backBtn.setOnClickListener(new EditSingleInfoCloseListener(this));
        String hintStr = editInfo.getHintStr();
        // The hint goes only to the active mode's label. A null or empty hint keeps the layout's
        // own text.
        if (hintStr != null && !hintStr.isEmpty()) {
            if (multiLine) {
                multiLineHint.setText(hintStr);
            } else {
                singleLineHint.setText(hintStr);
            }
        }
        //提示
        String inputHintStr = editInfo.getInputHintStr();
        if (inputHintStr != null && !inputHintStr.isEmpty()) {
            if (multiLine) {
                multiLineInput.setHint(inputHintStr);
            } else {
                singleLineInput.setHint(inputHintStr);
            }
        }
        // A type of 101 reveals the type hint view, whichever mode is active.
        if (editInfo.getType() == 101) {
            typeHint.setVisibility(View.VISIBLE);
        }
        //输入类型
        int inputType = editInfo.getInputType();
        if (multiLine) {
            //多行输入
            String bottomHintStr = editInfo.getBottomHintStr();
            // The bottom hint is shown only when it is non-empty. setHint displays it in hint
            // style while the view has no text of its own.
            if (bottomHintStr != null && !bottomHintStr.isEmpty()) {
                multiLineBottomHint.setVisibility(View.VISIBLE);
                //可点击的底部提示
                multiLineBottomHint.setHint(bottomHintStr);
                // In multi-line mode the bottom hint and the row use CourseLiveLinkClickListener
                // and ClearHintListener. Single-line mode uses ChooseCourseListener and
                // ClearNameListener.
                multiLineBottomHint.setOnClickListener(new CourseLiveLinkClickListener(this));
            }
            multiLineRow.setOnClickListener(new ClearHintListener(this));
            // An input type of 0 or below keeps the input type declared in the layout.
            if (inputType > 0)
                multiLineInput.setInputType(inputType);
            // Focus goes to the active input so editing starts there.
            multiLineInput.requestFocus();
        } else {
            //单行输入
            String bottomHintStr = editInfo.getBottomHintStr();
            if (bottomHintStr != null && !bottomHintStr.isEmpty()) {
                singleLineBottomHint.setVisibility(View.VISIBLE);
                //可点击的底部提示
                singleLineBottomHint.setHint(bottomHintStr);
                singleLineBottomHint.setOnClickListener(new ChooseCourseListener(this));
            }
            singleLineRow.setOnClickListener(new ClearNameListener(this));
            if (inputType > 0)
                singleLineInput.setInputType(inputType);
            singleLineInput.requestFocus();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    //EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
