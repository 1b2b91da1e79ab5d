/*
 * Shows the file paths passed in the "cut_video_list" intent extra as a three-column grid. It also
 * sets the toolbar title and a home action button. All click handling is delegated to listener
 * objects that receive this activity.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageListAdapter;
import app.ui.listener.SaveCutHomeClickListener;
import app.ui.listener.SaveCutItemClickListener;
import app.ui.listener.SaveCutVideoFinishListener;

import java.util.ArrayList;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveCutVideoActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;
    public ImageView actionButton;

    public RecyclerView recyclerView;
    public ImageListAdapter cutVideoAdapter;
    /**
     * Created eagerly, so the adapter always gets a list even when the extra is missing or empty.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_cut_video);
        Intent mIntent = getIntent();
        if (mIntent!=null) {
            ArrayList<String> cutVideoList = mIntent.getStringArrayListExtra("cut_video_list");
            // A missing or empty extra leaves videoPaths empty, and the grid shows nothing.
            if (cutVideoList!=null && !cutVideoList.isEmpty()) {
                videoPaths.addAll(cutVideoList);
            }
        }

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_label);
        actionButton = findViewById(R.id.action_button);

        titleText.setText("裁剪预览");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setImageResource(R.drawable.baseline_home_24);

        backButton.setOnClickListener(new SaveCutVideoFinishListener(this));
        actionButton.setOnClickListener(new SaveCutHomeClickListener(this));

        recyclerView = findViewById(R.id.recycler_view);
        NestedScrollView scrollView = findViewById(R.id.scrollView);

        // The adapter is given videoPaths itself, so the adapter and the activity share one list.
        cutVideoAdapter = new ImageListAdapter(videoPaths);
        // Three columns, so the paths fill rows left to right, three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(cutVideoAdapter);
        cutVideoAdapter.setOnItemClickListener(new SaveCutItemClickListener(this));
    }

    @Override
    public void handleMessage(Message message) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {}
}
