package app.config;

import android.os.Environment;

/**
 * 各个存储路径的定义
 */
public class StorageConfig {

    /**
     * 文件输出目录
     */
    public static final String outputDir = Environment.getExternalStorageDirectory() + "/DCIM/SampleStudio";


}
