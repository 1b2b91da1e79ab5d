/*
 * A background thread that fills a list of VideoClipInfo entries with thumbnails taken at even
 * steps across the video. run empties the output directory first. For each entry it grabs the
 * nearest sync frame, scales it to 30 %, saves it as a JPEG and records the path and time on the
 * entry. After each entry it sends message 1 with that entry's index through the ExtractState
 * handler. Setting state.cancelled stops the loop before the next frame.
 */
package h.a.a.download.frames;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import net.garrinix.cuthome.bean.VideoClipInfo;

/**
 *
 * ClassName: {@link FrameExtractor}
 */
public class FrameExtractor extends Thread {
    public String videoPath;
    public List<VideoClipInfo> clips;
    public String outputDir;
    public float totalDuration;
    public int frameCount;

    public ExtractState state;

    public FrameExtractor(Handler handler,List<VideoClipInfo> clips, String videoPath, String ptah, float duration, int count) {
        this.videoPath=videoPath;
        this.clips=clips;
        this.outputDir = ptah;
        this.totalDuration = duration;
        this.frameCount = count;
        state=new ExtractState(handler);
    }

    @Override
    public void run() {
        super.run();

        //清理缩略图文件夹
        if (!TextUtils.isEmpty(outputDir)) {
            File targetDir = new File(outputDir);
            AppUtils.clearDirectory(targetDir);
        }

        //开始抽取帧图片
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String thumbPath="";
        // totalDuration is in seconds: 20 s over 5 frames gives a 4 s step.
        float interval = totalDuration / frameCount;//缩略图之间的间隔
        for (int i = 0; i < clips.size(); i++) {
            if(state.cancelled){
                try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
                break;
            }
            VideoClipInfo clipInfo = clips.get(i);
            // thumbTime is in milliseconds (i = 2 gives 8000); getFrameAtTime takes microseconds,
            // hence the further × 1000.
            long thumbTime=(long) (i*interval*1000);
            Bitmap bitmap =  retriever.getFrameAtTime(thumbTime*1000,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap!=null){
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Scales to 30 %: a 1920×1080 frame becomes 576×324.
                matrix.postScale(0.3f,0.3f);
                Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if(!bitmap.isRecycled()){
                    bitmap.recycle();
                }
                // The millisecond prefix keeps file names distinct between runs that take frames
                // at the same times.
                String filename=System.currentTimeMillis()+"_"+thumbTime+".jpeg";
                thumbPath=saveJPGE(newbitmap,outputDir,filename);
                if(newbitmap!=null&&!newbitmap.isRecycled()){
                    newbitmap.recycle();
                }
            }else{
                // When no frame can be read, the entry gets a null path but still gets its time
                // and message, so each index is reported.
                thumbPath=null;
            }
            clipInfo.setPath(thumbPath);
            clipInfo.setTime(thumbTime);
            Message message = state.handler.obtainMessage(1);
            message.arg1=i;
            state.handler.sendMessage(message);
        }
        try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }
    }


    /**
     * Returns "" for a null bitmap and otherwise the file's absolute path. IOExceptions are
     * printed, not thrown. mkdir creates only the last directory of path. The JPEG is written at
     * quality 80.
     */
    public static String saveJPGE(Bitmap bitmap, String path, String name) {
        if (bitmap == null) {
            return "";
        }
        File folderFile = new File(path);
        if (!folderFile.exists()) {
            folderFile.mkdir();
        }
        File file = new File(folderFile, name);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
