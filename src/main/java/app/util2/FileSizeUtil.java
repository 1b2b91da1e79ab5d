/*
 * Measures files and folders in bytes. fileSize returns the file's length, or 0 with a log line
 * when it does not exist. dirSize adds up files and recurses into subfolders, and returns 0 when
 * listFiles gives null. For example, a folder holding files of 100 and 250 bytes plus a subfolder
 * with 50 bytes totals 400.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileSizeUtil{
    public static final String TAG = "n";

    /**
     *  取得指定文件的大小
     * @param path 文件
     * @return 长整数表示之文件字节数
     * @throws IOException 文件读写錯誤
     */
    public static long fileSize( File path) throws IOException{
        long totalBytes = 0;
        if (path .exists()) {
            totalBytes = path .length();   // 长整数取得文件中的所有字节数
        }
        else { LogUtil2 .log(TAG ,"获取文件大小不存在!");   }
        return totalBytes;
    }

    // 取得指定目录的大小
    public static long dirSize(File dir) throws IOException {
        File[] paths = dir.listFiles();
        long j = 0;   // 字节累加器
        if (paths == null) {
            return j;
        }
        for (int i = 0; i < paths .length; i++) {
            // 子目录递回取得字节数，文件取得文件的大小
            j = (paths[i].isDirectory() ? dirSize(paths[i]) : fileSize(paths[i])) + j;
        }
        return j;
    }
}
