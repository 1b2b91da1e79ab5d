/*
 * Starts one product download when run. It shows a progress LoadingDialog, keeps a URL starting
 * with https and otherwise prefixes ApiUrls.BASE_URL, tags the GET request with host, and hands
 * the response to DownloadCallback.
 */
package app.util2;

import app.config.ApiUrls;
import app.video.ui.LoadingDialog;

public class DownloadTask implements Runnable {

    public final DownloadHost host;
    public final String url;
    public final String fileName;
    public final String materialDir;
    public final String saveDir;


    public DownloadTask(DownloadHost host, String url, String fileName, String materialDir, String saveDir) {
        this.host = host;
        this.url = url;
        this.fileName=fileName;
        this.materialDir = materialDir;
        this.saveDir = saveDir;
    }

    @Override
    public void run() {


        LoadingDialog progressDialog = new LoadingDialog( host.activity);
        progressDialog.showProgress("正在下载产品...");

        String downloadURL = url.startsWith("https") ? url : (ApiUrls.BASE_URL + url);
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(downloadURL);
        request.tag(host);
        // materialDir is the folder the archive is saved into, and saveDir the folder it is
        // unzipped into and scanned.
        request.execute( new DownloadCallback(host, fileName, materialDir, saveDir, progressDialog));
    }

}
