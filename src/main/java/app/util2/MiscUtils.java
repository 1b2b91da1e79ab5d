/*
 * Static helpers used across the app: copying a bundled font out of assets, formatting a
 * millisecond duration, reading the installed version name, building android.resource URIs,
 * debouncing clicks, copying streams to files and extracting zip archives. The file and stream
 * helpers catch IOException and print the stack trace instead of throwing. They return false, or
 * in readStreamToString the text read so far. Zip extraction checks each file entry's canonical
 * path against the target directory before writing it.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Formatter;

import app.core.view.image.crop.util.CropUtils;
import app.util.AppUtils;
import net.garrinix.cuthome.base.App;

public class MiscUtils {
	/**
	 * @descript    复制assets文件中的字体文件到fonts目录下
	 * @param fontName 字体名称 eg: xx.ttf
	 */
	public static boolean copyFontAsset(String fontName) {
		try {
			// The asset is read from the "fonts" asset folder and written under the same name into
			// the app's "fonts" directory.
			File fontsDir = new File(AppUtils.getFilePath("fonts"));
			if (!fontsDir.exists()){
				fontsDir.mkdirs();
			}

			File file = new File(fontsDir,fontName);

			if(!file.exists()){
				if(!file.createNewFile()){
					return false;
				}
			}else {
				// An existing file of more than 10 bytes counts as a finished earlier copy and is
				// kept. An existing file of 10 bytes or less is overwritten.
				if(file.length() > 10){
					return true;
				}
			}

			try (InputStream is = App.appInstance.getAssets().open("fonts" + "/" + fontName);
					FileOutputStream fos = new FileOutputStream(file)) {

				byte[] buffer = new byte[1024];

				int len = 0;
				while( (len=is.read(buffer)) !=-1 ){
					fos.write(buffer,0,len);
				}
				fos.flush();
			} catch (IOException e) {
				// Deleting the partial file stops the size check above from accepting a truncated
				// font on the next call. The rethrown exception reaches the outer catch, which
				// returns false.
				file.delete();
				throw e;
			}
			return true;
		}catch (IOException e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Integer division drops the milliseconds, and the output shows only minutes and seconds, with
	 * minutes wrapping at 60. For example, 3,725,000 ms is 3725 s, giving s = 5 and m = 62 % 60 =
	 * 2, printed as "02:05".
	 */
	public static String formatDuration(int duration){
		long second = duration / 1000;

		long s = second % 60;
		long m = second / 60 % 60;
		long h = second / 60 / 60;

		return new Formatter().format("%02d:%02d", m,s).toString();
	}

	public static String getVersionName(){
		// This is the fallback returned when the package lookup fails.
		String versionName = "1.0.0";
		try {
			versionName = App.appInstance.getPackageManager()
					.getPackageInfo(App.appInstance.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// keep the default version name
		}

		return versionName;
	}

	/**
	 * Returns the text between the last '/' and the last '.'. For example, "a/b/font.ttf" gives
	 * "font", and "font.ttf" with no slash gives "". If the last dot comes before the last slash,
	 * as in "a.b/c" (pos 3, dotPos 1), substring throws StringIndexOutOfBoundsException.
	 */
	public static String getBaseName(String fileName) {
		int pos = fileName.lastIndexOf("/");
		int dotPos = fileName.lastIndexOf(".");

		if (pos == -1 || dotPos == -1) {
			return "";
		}

		return fileName.substring(pos+1, dotPos);
	}

	/**
	 * Line breaks are lost because readLine strips them, so "a\nb" becomes "ab". The platform
	 * default charset is used, and the stream is not closed here.
	 */
	public static String readStreamToString(InputStream is){
		StringBuilder builder = new StringBuilder();

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line;
		try {
			while ( (line = reader.readLine()) != null){
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return builder.toString();
	}

	public static long lastClickTime;
	/**
	 * Returns true for calls made within 1000 ms of the last call that returned false. Only a
	 * false result moves the timestamp, so a burst of rapid taps is measured from the first
	 * accepted tap. The timestamp is shared static state with no locking.
	 */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {
			return true;
		}

		lastClickTime = System.currentTimeMillis();
		return false;
	}

	public static String getResourceUri(Context context, @DrawableRes int resId){
		Resources resources = context.getResources();
		String uriStr = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ resources.getResourcePackageName(resId)
				+ "/" + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId))
				.toString();

		return uriStr;
	}

	/**
	 * Overwrites any existing file at path and closes the input stream, whether or not the copy
	 * succeeds.
	 */
	public static boolean copyStreamToFile(InputStream inputStream, String path) {
		// Listing the already-declared inputStream in the resource header makes try-with-resources
		// close it too. This form requires the stream to be effectively final.
		try (FileOutputStream fos = new FileOutputStream(path); inputStream) {

			byte[] buffer = new byte[1024];

			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}

			fos.flush();
		} catch (IOException ex) {
			ex.printStackTrace();

			return false;
		}

		return true;
	}
	
	/**
	 * Entry names are decoded as GBK. Folders are created on demand from each file entry's path.
	 * Extraction stops at the first failure and returns false, leaving already-extracted files in
	 * place. Paths are built by plain concatenation, so destDirectory should end with a separator.
	 */
	public static boolean unzipFile(File zipFile, String destDirectory) {

		java.util.zip.ZipFile zf;
		try {
			zf = new java.util.zip.ZipFile(zipFile, java.nio.charset.Charset.forName("GBK"));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		Enumeration<?> entries = zf.entries();
		
		int BUFFER = 1024;

        while (entries.hasMoreElements()) {
        	java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry)entries.nextElement();

            if(entry.isDirectory()){
            	//文件夹
            	String name = entry.getName();
            	String path = destDirectory + name;
                path.trim();
                File file= new File(path);
            } else {
            	//文件
            	String entryName = entry.getName();

                // Splitting on '/' rebuilds the parent folders under destDirectory. For example,
                // "img/a/b.png" creates folders img/a and writes b.png there.
                String[] levelDirs = entryName.split("/");

                File file = new File(destDirectory);
                File destFile = null;
                if(levelDirs.length > 1){
                	for (int i = 0; i < levelDirs.length - 1; i++) {
                		String levelDir = levelDirs[i];
                		file = new File(file, levelDir);
					}

                	//file一定是文件夹
                	String fileName = levelDirs[levelDirs.length-1];

                	destFile = new File(file, fileName);
                	// The containment check runs before mkdirs, so an entry containing "../"
                	// cannot create folders outside the destination.
                	if (!isWithinDirectory(new File(destDirectory), destFile)) {
                		CropUtils.closeQuietly(zf);
                		return false;
                	}

                	if (!file.exists()) {
                		file.mkdirs();
					}
				}
                else {
                	destFile = new File(file, entryName);
                	if (!isWithinDirectory(new File(destDirectory), destFile)) {
                		CropUtils.closeQuietly(zf);
                		return false;
                	}
                }

                BufferedOutputStream bos;
                try {
                	// An existing file with the same name is truncated and overwritten.
                	bos = new BufferedOutputStream(new FileOutputStream(destFile));
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
					CropUtils.closeQuietly(zf);
					return false;
				}
                
                BufferedInputStream bis;
				try {
					bis = new BufferedInputStream(zf.getInputStream(entry));
				} catch (IOException e1) {
					e1.printStackTrace();
					CropUtils.closeQuietly(bos);
					CropUtils.closeQuietly(zf);
					return false;
				}

                int count;
                byte data[] = new byte[BUFFER];
                try {
					while ((count = bis.read(data, 0, BUFFER)) != -1) {
						bos.write(data, 0, count);
					}
				} catch (IOException e) {
					e.printStackTrace();
					CropUtils.closeQuietly(bis);
					CropUtils.closeQuietly(bos);
					CropUtils.closeQuietly(zf);
					return false;
				}

				try {
					// Closing the BufferedOutputStream flushes its last buffered bytes into the
					// file. The streams are closed per entry, so handles do not pile up across a
					// large archive.
					bis.close();
	                bos.close();
				} catch (IOException e) {
					e.printStackTrace();
					CropUtils.closeQuietly(bis);
					CropUtils.closeQuietly(bos);
					CropUtils.closeQuietly(zf);
					return false;
				}
            }
        }
        
        try {
			zf.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links, so a path like "out/../x" is rejected.
	 * Appending the separator stops a sibling such as "/data/out2" from matching the base
	 * "/data/out". An IOException rejects the entry.
	 */
	private static boolean isWithinDirectory(File baseDir, File target) {
		try {
			String basePath = baseDir.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.startsWith(prefix);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
