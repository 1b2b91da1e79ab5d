/*
 * Item click handler for the saved-videos list that opens the player screen with the full
 * videoPaths list plus the tapped position as "index".
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.ui.activity.CutVideoPlayerActivity;
import net.garrinix.cuthome.ui.activity.SaveCutVideoActivity;

public class SaveCutItemClickListener implements OnItemClickListener {
    public final SaveCutVideoActivity activity;

    public SaveCutItemClickListener(SaveCutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(activity, CutVideoPlayerActivity.class);
        intent.putStringArrayListExtra("videoList", activity.videoPaths);
        // The adapter position is used directly as the index into videoPaths, so both must keep
        // the same order; for example, tapping the third row sends index 2.
        intent.putExtra("index", position);
        activity.startActivity(intent);
    }
}
