package net.garrinix.cuthome.helper.easyphotos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.promo.image.engine.ImageLoaderContract;
import app.promo.picker.setting.PhotoPickerSettings;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.helper.easyphotos.ui.widget.PreviewRecyclerView;

/**
 * Full-screen pager over the photos handed in under "keyOfEasyPhotosResult", opened at
 * "keyOfPreviewPhotoIndex". Closing returns RESULT_OK with the index shown last under the same
 * key.
 */
public class PreviewImageActivity extends AppCompatActivity {
    public static final String KEY_INDEX = "keyOfPreviewPhotoIndex";

    public final List<Photo> photos = new ArrayList<>();
    public PreviewRecyclerView listView;
    public TextView indexView;
    public int current;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_preview);
        // The screen draws its own title bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ArrayList<Photo> given = getIntent().getParcelableArrayListExtra(AlbumSelectorActivity.KEY_RESULT);
        if (given != null) {
            photos.addAll(given);
        }
        current = Math.max(0, Math.min(getIntent().getIntExtra(KEY_INDEX, 0), photos.size() - 1));

        indexView = findViewById(R.id.album_preview_index);
        findViewById(R.id.album_preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.album_preview_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(listView);
        listView.setAdapter(new PageAdapter());
        listView.scrollToPosition(current);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) {
                    current = position;
                    showIndex();
                }
            }
        });
        showIndex();
    }

    private void showIndex() {
        indexView.setText(photos.isEmpty() ? "" : String.format(Locale.getDefault(), "%d/%d", current + 1, photos.size()));
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra(KEY_INDEX, current));
        super.finish();
    }

    class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            Photo photo = photos.get(position);
            ImageLoaderContract loader = PhotoPickerSettings.imageLoader;
            if (loader != null) {
                loader.loadUri(PreviewImageActivity.this, photo.uri, image);
            } else {
                image.setImageURI(photo.uri);
            }
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
