/*
 * Downloads a product archive through OkGo and imports it into the local database. Progress goes
 * to the LoadingDialog, and on a download error the dialog closes and host.downloadListener
 * receives false. On success the archive is unzipped into unzipDir, and each top-level folder
 * whose name is not yet stored becomes a ProductBean. Its 图片素材 and 视频素材 subfolders yield base
 * MaterialBean rows joined to the product. Each material's 宣传图片 or 宣传视频 folders yield promotional
 * MaterialBean rows linked through MaterialRelationBean. ExtractCallback then shows the outcome,
 * deletes the archive and notifies the listener.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.promo.CallbackHolder;
import app.promo.FileNameComparator;
import app.video.ui.LoadingDialog;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;

import org.greenrobot.greendao.AbstractDao;

public class DownloadCallback extends com.lzy.okgo.callback.FileCallback {
    /**
     * Supplies the activity for the result dialogs and the listener that is told the outcome.
     */
    public final DownloadHost host;
    /**
     * Folder the archive is extracted into and then scanned. If it is null or empty, onSuccess
     * stops after extraction without importing anything.
     */
    public final String unzipDir;
    public final LoadingDialog progressDialog;


    public DownloadCallback(DownloadHost host, String fileName, String destinationFolder, String unzipDir, LoadingDialog progressDialog) {
        super(fileName, destinationFolder);
        this.host = host;
        this.unzipDir = unzipDir;
        this.progressDialog = progressDialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
        // progress.fraction is a fraction, so 0.375 becomes 37 after truncation.
        int percentage = (int) (progress.fraction * 100.0f);

        // 设置进度刻度和当前值
        progressDialog.setProgress(percentage);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<File> response) {
        super.onError(response);

        // Reports false here; onFinish also dismisses this same dialog.
        progressDialog.dismiss();
        host.downloadListener.download(false);
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> result) {
        File downloadedFile = result.body();

        // 对下载好的文件解压。
        if (!MiscUtils.unzipFile(downloadedFile, unzipDir)) {
            LoadingDialog activeDialog = new LoadingDialog( host.activity);
            activeDialog.showLoadingWithMessage("解压文件出现异常");
            activeDialog.showError(false);

            if (downloadedFile.exists()) {
                downloadedFile.delete();
            }

            new Handler().postDelayed(new DismissTask(host,  activeDialog), 2000);
            host.downloadListener.download(false);
            return;
        }

        // The holder carries the ExtractCallback used for the final report, and is also handed to
        // FileNameComparator when the material folders are sorted.
        CallbackHolder callbackHolder = new CallbackHolder();
        callbackHolder.callback = new ExtractCallback(host, downloadedFile);


        // Returning here skips onExtracted: no result dialog appears, the archive is kept and the
        // listener is not called.
        if (unzipDir == null || unzipDir.equals("")) {
            return;
        }

        File dir = new File(unzipDir);

        if (dir.exists()) {
            Log.d("ContentValues", "文件存在");

            File[] files = dir.listFiles();
            Log.d("ContentValues", "files.length:" + files.length);
            // After the scan, success is reported even if no product was added; an empty folder is
            // reported as failure.
            if (files.length > 0) {
                // 获取已有产品的排序号
                List<ProductBean> productList = ProductDao.getInstance().queryList();
                // Every new product in this archive gets the first stored product's orderIndex
                // plus one, or 1 when nothing is stored yet. For example, if the first product has
                // index 4, each new one gets 5.
                int orderIndex = 0;
                if (productList.size() > 0) {
                    ProductBean mod = productList.get(0);
                    orderIndex = mod.getOrderIndex();
                }

                for (File file : files) {
                    String fileName = file.getName();

                    // 跳过隐藏文件和 "__" 开头的目录
                    if (fileName.startsWith(".") || fileName.startsWith("__")) {
                        continue;
                    }
                    ProductBean product = new ProductBean();

                    // Plain files at the top level are skipped; only folders become products.
                    if (file.isDirectory()) {
                        product.setProductName(fileName);
                        product.setOrderIndex(orderIndex + 1);
                        product.setIsFromFile(true);
                        product.setFileDirPath(file.getPath());

                        // A product whose name already exists is left unchanged and its folder is
                        // not scanned, so importing the same archive again adds nothing.
                        if (ProductDao.queryUniqueByName(fileName) == null) {
                            // 存入到数据表中
                            long newId = ProductDao.insert(product);

                            File[] cates = file.listFiles();
                            // The product row is kept even when its folder has no entries.
                            if (cates.length <= 0) {
                                continue;
                            }

                            for (File category : cates) {
                                if (!category.isDirectory()) {
                                    continue;
                                }

                                String categoryName = category.getName();
                                // -1 marks an unrecognised folder. isForType 0 marks base
                                // materials, as opposed to 1 for the promotional files handled
                                // below.
                                int isPhoto = -1;
                                int isForType = -1;

                                // Only 图片素材 (picture materials, isPhoto 1) and 视频素材 (video
                                // materials, isPhoto 0) are imported; every other category folder
                                // is skipped.
                                if (categoryName.equals("图片素材")) {
                                    isPhoto = 1;
                                    isForType = 0;
                                } else if (categoryName.equals("视频素材")) {
                                    isPhoto = 0;
                                    isForType = 0;
                                }

                                if (isPhoto == -1) {
                                    continue;
                                }

                                File[] materials = category.listFiles();
                                if (materials.length <= 0) {
                                    continue;
                                }

                                for (File material : materials) {
                                    if (!material.isDirectory()) {
                                        continue;
                                    }

                                    File[] cuts = material.listFiles();
                                    if (cuts.length <= 0) {
                                        continue;
                                    }

                                    // The sort decides which entry counts as the material itself:
                                    // cuts[0] must be a file, and the later entries are searched
                                    // for promotional folders.
                                    Arrays.sort(cuts, new FileNameComparator(callbackHolder));

                                    // 第一个文件为素材本身，其余目录为宣传素材
                                    File cut = cuts[0];
                                    long materialId;
                                    // If the first entry is a folder, materialId becomes -1 and
                                    // the whole material is skipped, promotional folders included.
                                    if (!cut.isDirectory()) {
                                        MaterialBean materialBean = new MaterialBean();
                                        materialBean.setIsPhoto(isPhoto);
                                        materialBean.setIsForeType(isForType);
                                        materialBean.setPath(cut.getPath());
                                        materialBean.setTitle(cut.getName());
                                        AbstractDao materialDao = App.daoSession.materialBeanDao;
                                        // insertOrReplace returns the row id, which is used for
                                        // the product join and for the promo relations.
                                        materialId = materialDao.insertOrReplace(materialBean);

                                        // 对 ProductJoinMaterialBean 表进行处理
                                        ProductJoinMaterialBean bean = new ProductJoinMaterialBean();
                                        bean.setProductId(newId);
                                        bean.setMaterialId(materialId);
                                        AbstractDao productJoinMaterialDao = App.daoSession.productJoinMaterialBeanDao;
                                        productJoinMaterialDao.insertOrReplace(bean);
                                    } else {
                                        materialId = -1;
                                    }

                                    if (materialId != -1) {
                                        // Starts at 1 because index 0 is the material file itself.
                                        for (int index = 1; index < cuts.length; index++) {
                                            File promo = cuts[index];
                                            if (!promo.isDirectory()) {
                                                continue;
                                            }
                                            Log.d("ContentValues", "素材id" + materialId);

                                            String promoName = promo.getName();
                                            int promoIsPhoto = -1;
                                            int promoForeType = -1;
                                            // 宣传图片 holds promotional pictures and 宣传视频 promotional
                                            // videos. Both get foreType 1, and folders with other
                                            // names are skipped.
                                            if (promoName.equals("宣传图片")) {
                                                promoIsPhoto = 1;
                                                promoForeType = 1;
                                            } else if (promoName.equals("宣传视频")) {
                                                promoIsPhoto = 0;
                                                promoForeType = 1;
                                            }

                                            if (promoIsPhoto == -1) {
                                                continue;
                                            }

                                            File[] promoFiles = promo.listFiles();
                                            if (promoFiles.length <= 0) {
                                                continue;
                                            }

                                            for (File promoFile : promoFiles) {
                                                // Nested folders inside a promo folder are ignored;
                                                // each file becomes one promo MaterialBean marked as
                                                // checked.
                                                boolean directory = promoFile.isDirectory();
                                                String path = promoFile.getPath();
                                                if (directory) {
                                                    continue;
                                                }
                                                MaterialBean promoMaterial = new MaterialBean();
                                                promoMaterial.setIsPhoto(promoIsPhoto);
                                                promoMaterial.setIsForeType(promoForeType);
                                                promoMaterial.setPath(path);
                                                promoMaterial.setTitle(promoFile.getName());
                                                promoMaterial.setChecked(true);
                                                AbstractDao materialDao = App.daoSession.materialBeanDao;
                                                long promoId = materialDao.insertOrReplace(promoMaterial);
                                                Log.d("ContentValues", "插入宣传素材");

                                                // 对 MaterialRelationBean 表进行处理
                                                MaterialRelationBean materialRelationBean = new MaterialRelationBean();
                                                // The base material becomes the back setting and the
                                                // promo the fore setting, and the relation also
                                                // keeps the promo file path.
                                                materialRelationBean.setBackSettingId(materialId);
                                                materialRelationBean.setForeSettingId(promoId);
                                                materialRelationBean.setPath(path);
                                                AbstractDao materialRelationDao = App.daoSession.materialRelationBeanDao;
                                                materialRelationDao.insertOrReplace(materialRelationBean);
                                                Log.d("ContentValues", "素材关联宣传素材");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                ((ExtractCallback) callbackHolder.callback).onExtracted(true);

            } else {
                ((ExtractCallback) callbackHolder.callback).onExtracted(false);
            }
        } else {
            // A missing unzipDir is created and reported as failure.
            Log.d("ContentValues", "文件不存在");
            // 如果文件夹不存在就创建
            if (!dir.exists()) {
                // 创建文件夹
                dir.mkdirs();

            }
            ((ExtractCallback) callbackHolder.callback).onExtracted(false);

        }
    }

}
