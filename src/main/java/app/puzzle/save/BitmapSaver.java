/*
 * Background task that writes a bitmap to a new PNG file in a directory and then closes the puzzle
 * screen with the outcome. run() creates the directory when needed, writes the file and optionally
 * media-scans it, then posts every outcome through activity.runOnUiThread, because setResult,
 * finish and the puzzle view belong to the UI thread. Every branch ends with RESULT_OK and
 * finish(). Only a successful write attaches a Photo under "keyOfEasyPhotosResult", so the
 * receiver tells success from failure by whether that extra is present.
 */
package app.puzzle.save;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.helper.easyphotos.ui.PuzzleActivity;

/**
 * Writes the bitmap as a PNG into the given directory and hands the result back to the puzzle screen.
 */
public class BitmapSaver implements Runnable {

    public final Bitmap bitmap;
    public final String directoryPath;
    public final boolean scanMedia;
    public final String filePrefix;
    public final Activity activity;
    /**
     * Must be a PuzzleActivity.SaveResultHandler, because every branch casts it to reach the
     * activity that receives the result.
     */
    public final SaveResultTarget target;

    public BitmapSaver(String directoryPath, Activity activity, SaveResultTarget target, String filePrefix, Bitmap bitmap,
                       boolean scanMedia) {
        this.directoryPath = directoryPath;
        this.activity = activity;
        this.target = target;
        this.filePrefix = filePrefix;
        this.bitmap = bitmap;
        this.scanMedia = scanMedia;
    }

    @Override
    public void run() {
        File folder = new File(directoryPath);
        // mkdirs runs only when the path is missing or is not a directory; if it then fails, the
        // screen closes with RESULT_OK and no data.
        if ((!folder.exists() || !folder.isDirectory()) && !folder.mkdirs()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((PuzzleActivity.SaveResultHandler) target).activity.setResult(Activity.RESULT_OK);
                    ((PuzzleActivity.SaveResultHandler) target).activity.finish();
                }
            });
            return;
        }

        final File tempFile;
        try {
            // createTempFile inserts a generated part between prefix and suffix and creates a file
            // that did not exist before, so repeated saves get distinct names.
            tempFile = File.createTempFile(filePrefix, ".png", folder);
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                fileOutputStream.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; that
                // IOException then reaches the catch below.
                fileOutputStream.close();
            }

            if (scanMedia) {
                AppUtils.scanFiles(activity, tempFile);
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent result = new Intent();

                    // lastModified is divided by 1000 to give seconds; width and height come from
                    // the on-screen puzzle view, not from the bitmap.
                    Photo resultPhoto = new Photo(tempFile.getName(), AppUtils.getFileUri(((PuzzleActivity.SaveResultHandler) target).activity, tempFile),
                            tempFile.getAbsolutePath()
                            , tempFile.lastModified() / 1000,
                            ((PuzzleActivity.SaveResultHandler) target).activity.puzzleView.getWidth(),
                            ((PuzzleActivity.SaveResultHandler) target).activity.puzzleView.getHeight(),
                            tempFile.length(),
                            AppUtils.getVideoDuration(tempFile.getAbsolutePath()), "image/png");

                    result.putExtra("keyOfEasyPhotosResult", resultPhoto);

                    (((PuzzleActivity.SaveResultHandler) target).activity).setResult(Activity.RESULT_OK, result);
                    (((PuzzleActivity.SaveResultHandler) target).activity).finish();
                }
            });
        } catch (final IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                    (((PuzzleActivity.SaveResultHandler) target).activity).setResult(Activity.RESULT_OK);
                    (((PuzzleActivity.SaveResultHandler) target).activity).finish();
                }
            });
        }
    }
}
