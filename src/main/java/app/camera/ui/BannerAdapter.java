/*
 * Binds one XBanner page for a PosterImage, as either a looping video or a scaled image, and picks
 * the kind from the path's suffix. Each video page is recorded in the panel's bannerPlayers so
 * that BannerPageListener can start and pause it as pages change. Images are measured first, so
 * the view's height keeps the picture's aspect ratio at the adapter's width, limited to maxHeight.
 */
package app.camera.ui;

import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.InputStream;

import com.stx.xhb.androidx.XBanner;

import app.promo.AppUtils;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.VideoPlayer;
import net.garrinix.cuthome.modul.lvmu.bean.BannerPlayer;
import net.garrinix.cuthome.modul.lvmu.bean.PosterImage;

public class BannerAdapter implements XBanner.XBannerAdapter {

    /**
     * Width in pixels given to image views; scaled heights are computed from it.
     */
    private final int width;

    /**
     * Upper limit for the scaled image height.
     */
    private final int maxHeight;

    private final LvmuPanelWindow panel;

    public BannerAdapter(LvmuPanelWindow panel, int width, int maxHeight) {
        this.panel = panel;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        try {
            PosterImage item = (PosterImage) model;
            ImageView imageView = view.findViewById(R.id.iv_image);
            VideoPlayer videoPlayer = view.findViewById(R.id.video_player);
            // Restarting the player when it completes makes each banner video loop.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();
                }
            });
            String videoUrl = item.getPath();
            // Records the player, page index and path; BannerPageListener reads these to switch
            // playback on page changes.
            BannerPlayer bp = new BannerPlayer();
            bp.setPlayer(videoPlayer);
            bp.setPosition(position);
            bp.setPath(videoUrl);
            // The suffix is the text after the last dot: "clip.mp4" gives "mp4", and a path with
            // no dot gives "", which takes the image branch; any suffix containing "mp4" counts as
            // video.
            int dot = videoUrl.lastIndexOf(".");
            String suffix = "";
            if (dot != -1) {
                suffix = videoUrl.substring(dot + 1);
            }
            if (suffix.contains("mp4")) {
                //视频解析
                imageView.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                //避免加载重复的视频
                if (!panel.bannerPlayers.contains(bp)) {
                    // Only page 0 starts playing when it is bound; other video pages are only
                    // recorded here and start when BannerPageListener sees them selected.
                    if (position == 0) {
                        videoPlayer.setVideoPath(videoUrl);
                        videoPlayer.setVolume(this.panel.videoVolume);
                        videoPlayer.start();
                    }
                    panel.bannerPlayers.add(bp);
                }
            } else {
                //图片解析
                imageView.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                //重新设置layoutParams
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and
                // loads no pixels, so measuring is cheap.
                options.inJustDecodeBounds = true;
                // Type 0 paths are parsed as content URIs and read through the ContentResolver;
                // any other type is read as a file path.
                if (item.getType() == 0) {
                    Uri uri = Uri.parse(item.getPath());
                    try (InputStream in = this.panel.activity.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, options);
                    }
                } else {
                    BitmapFactory.decodeFile(item.getPath(), options);
                }
                int w = options.outWidth;
                int h = options.outHeight;
                // Worked example: width 1080 with a 1920x1080 image gives 1080 * 1080 / 1920 = 607
                // after integer division, and a result above maxHeight is clamped to it.
                int th = width * h / w;
                if (th > maxHeight) {
                    th = maxHeight;
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, th);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageView.setLayoutParams(params);
                AppDataHelper.loadUrlImageNoFade(this.panel.activity, AppUtils.resolveUrl(item.getPath()), imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
