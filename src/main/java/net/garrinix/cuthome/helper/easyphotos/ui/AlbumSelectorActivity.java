package net.garrinix.cuthome.helper.easyphotos.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.promo.image.engine.ImageLoaderContract;
import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;

/**
 * The album: lists the device's images and/or videos from MediaStore, newest first, lets the user
 * pick up to the count and hands the picks back under "keyOfEasyPhotosResult" (and, when a target
 * screen is set, starts it with the same extras). Started by PhotoPicker.start.
 */
public class AlbumSelectorActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "keyOfEasyPhotosResult";
    public static final String KEY_RESULT_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";
    public static final String EXTRA_MEDIA_KINDS = "keyOfAlbumMediaKinds";
    public static final String EXTRA_MAX_COUNT = "keyOfAlbumMaxCount";
    public static final String EXTRA_MAX_VIDEOS = "keyOfAlbumMaxVideos";
    public static final String EXTRA_MIN_COUNT = "keyOfAlbumMinCount";
    public static final String EXTRA_MIN_SIZE = "keyOfAlbumMinSize";
    public static final String EXTRA_TARGET = "keyOfAlbumTarget";
    /** Also handed to the target screen, with the request code the picker was started with. */
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_GROUP_ID = "projectGroupId";

    private static final int SPAN = 4;
    private static final int PERMISSION_REQUEST = 1;

    public final List<Photo> photos = new ArrayList<>();
    public final List<Photo> selected = new ArrayList<>();
    public int mediaKinds;
    public int maxCount;
    public int maxVideos;
    public int minCount;
    public RecyclerView listView;
    public TextView doneView;
    public TextView emptyView;
    public AlbumAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_selector);
        // The screen draws its own title bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Intent intent = getIntent();
        mediaKinds = intent.getIntExtra(EXTRA_MEDIA_KINDS, PhotoPicker.TYPE_IMAGE);
        maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 0);
        maxVideos = intent.getIntExtra(EXTRA_MAX_VIDEOS, 0);
        minCount = Math.max(1, intent.getIntExtra(EXTRA_MIN_COUNT, 1));

        TextView titleView = findViewById(R.id.album_title);
        if (mediaKinds == PhotoPicker.TYPE_VIDEO) {
            titleView.setText("全部视频");
        } else if (mediaKinds == PhotoPicker.TYPE_IMAGE) {
            titleView.setText("全部图片");
        }
        findViewById(R.id.album_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneView = findViewById(R.id.album_done);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        emptyView = findViewById(R.id.album_empty);
        listView = findViewById(R.id.album_list);
        listView.setLayoutManager(new GridLayoutManager(this, SPAN));
        adapter = new AlbumAdapter();
        listView.setAdapter(adapter);
        updateDone();

        String[] needed = neededPermissions();
        for (String permission : needed) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(needed, PERMISSION_REQUEST);
                return;
            }
        }
        load();
    }

    private String[] neededPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            List<String> list = new ArrayList<>();
            if ((mediaKinds & PhotoPicker.TYPE_IMAGE) != 0) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if ((mediaKinds & PhotoPicker.TYPE_VIDEO) != 0) {
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            return list.toArray(new String[0]);
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            // Whatever was granted is listed; without any grant the list stays empty.
            load();
        }
    }

    public void load() {
        photos.clear();
        photos.addAll(queryMedia(getContentResolver(), mediaKinds, getIntent().getLongExtra(EXTRA_MIN_SIZE, 0)));
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Images and/or videos of the external volume, newest first, at least minSize bytes. */
    public static List<Photo> queryMedia(ContentResolver resolver, int kinds, long minSize) {
        List<Photo> list = new ArrayList<>();
        if ((kinds & PhotoPicker.TYPE_IMAGE) != 0) {
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, minSize, list);
        }
        if ((kinds & PhotoPicker.TYPE_VIDEO) != 0) {
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, minSize, list);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private static void query(ContentResolver resolver, Uri base, boolean video, long minSize, List<Photo> out) {
        List<String> columns = new ArrayList<>();
        Collections.addAll(columns, MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE);
        if (video) {
            columns.add(MediaStore.Video.VideoColumns.DURATION);
        }
        Cursor cursor;
        try {
            cursor = resolver.query(base, columns.toArray(new String[0]), null, null, null);
        } catch (SecurityException e) {
            return;
        }
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long size = getLong(cursor, MediaStore.MediaColumns.SIZE);
                if (size < minSize) {
                    continue;
                }
                String type = getString(cursor, MediaStore.MediaColumns.MIME_TYPE);
                if (type == null) {
                    type = video ? "video/mp4" : "image/jpeg";
                }
                Uri uri = ContentUris.withAppendedId(base, getLong(cursor, MediaStore.MediaColumns._ID));
                out.add(new Photo(getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME), uri,
                        getString(cursor, MediaStore.MediaColumns.DATA),
                        getLong(cursor, MediaStore.MediaColumns.DATE_MODIFIED),
                        (int) getLong(cursor, MediaStore.MediaColumns.WIDTH),
                        (int) getLong(cursor, MediaStore.MediaColumns.HEIGHT), size,
                        video ? getLong(cursor, MediaStore.Video.VideoColumns.DURATION) : 0, type));
            }
        } finally {
            cursor.close();
        }
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** Picks or unpicks one item, within the counts. */
    public void toggle(Photo photo) {
        int index = selected.indexOf(photo);
        if (index >= 0) {
            selected.remove(index);
        } else if (maxCount > 0 && selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else if (photo.isVideo() && maxVideos > 0 && videoCount() >= maxVideos) {
            Toast.makeText(this, "最多只能选择" + maxVideos + "个视频", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(photo);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private int videoCount() {
        int n = 0;
        for (Photo p : selected) {
            if (p.isVideo()) {
                n++;
            }
        }
        return n;
    }

    private void updateDone() {
        doneView.setEnabled(selected.size() >= minCount);
        doneView.setText(maxCount > 0
                ? String.format(Locale.getDefault(), "完成(%d/%d)", selected.size(), maxCount)
                : String.format(Locale.getDefault(), "完成(%d)", selected.size()));
    }

    /** Hands the picks back, and starts the target screen with them when one was set. */
    public void done() {
        if (selected.size() < minCount) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(KEY_RESULT, new ArrayList<>(selected));
        data.putExtra(KEY_RESULT_ORIGINAL, false);
        String target = getIntent().getStringExtra(EXTRA_TARGET);
        if (target != null) {
            try {
                Intent next = new Intent(this, Class.forName(target));
                next.putExtras(data);
                next.putExtra(EXTRA_REQUEST_CODE, getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
                next.putExtra(EXTRA_GROUP_ID, getIntent().getSerializableExtra(EXTRA_GROUP_ID));
                startActivity(next);
            } catch (ClassNotFoundException e) {
                Toast.makeText(this, "无法打开编辑页面", Toast.LENGTH_SHORT).show();
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
            int side = getResources().getDisplayMetrics().widthPixels / SPAN;
            view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Photo photo = photos.get(position);
            ImageLoaderContract loader = PhotoPickerSettings.imageLoader;
            if (loader != null) {
                loader.loadUri(AlbumSelectorActivity.this, photo.uri, holder.image);
            } else if (!photo.isVideo()) {
                holder.image.setImageURI(photo.uri);
            } else {
                holder.image.setImageDrawable(null);
            }
            holder.duration.setVisibility(photo.isVideo() ? View.VISIBLE : View.GONE);
            holder.duration.setText(formatDuration(photo.duration));
            int number = selected.indexOf(photo) + 1;
            holder.number.setText(number > 0 ? String.valueOf(number) : "");
            holder.number.setBackgroundColor(number > 0 ? 0xFF3C7BFF : 0x66000000);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(photo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView duration;
            final TextView number;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.album_item_image);
                duration = view.findViewById(R.id.album_item_duration);
                number = view.findViewById(R.id.album_item_number);
            }
        }
    }
}
