/*
 * Keeps one advert (AdvertBean) and decides whether it may be shown. receiveAdvert stores a new
 * advert as JSON in SharedPreferences and downloads its resource into the app cache directory,
 * under a file named by the md5 of the URL. needAdvertShow returns true only when the advert's
 * state is not "1", its frequency is above today's show count and that file already exists. The
 * daily count is stored in SharedPreferences together with today's date, is raised by
 * advertCountAdd, and reads as 0 once the stored date is not today. getFile and getTimeLength read
 * the current advert and need it to be non-null.
 */
package com.garrario.module_base.advert;

import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.garrario.module_base.entity.advert.AdvertBean;
import com.garrario.module_base.util.bussiness.DownloadManager;
import com.garrario.module_base.util.pure.DataUtil;

import java.io.File;
import java.text.SimpleDateFormat;

public class AdvertUtil {
    public static final String SP_KEY = "advertBan_key";
    public static final String SP_count_KEY = "advertBan_count_key";
    private static final String SP_COUNT_DATE = "sp_advert_date";
    private static AdvertUtil advertUtil;
    /**
     * Loaded from SP_KEY in the constructor; null when nothing is stored, when the JSON fails to
     * parse, or after setAdvertEmpty.
     */
    private AdvertBean currentAdvert;
    /**
     * In-memory copy of today's show count, set only in the constructor and in advertCountAdd, so
     * needAdvertShow does not see a change of date until one of those runs again.
     */
    private int currentAdvertFrequence;

    public AdvertUtil() {
        // Any parse or storage exception is printed and leaves currentAdvert null, so
        // needAdvertShow then returns false.
        try {
            String data = SPUtils.getInstance().getString(SP_KEY);
            if (data != null && !TextUtils.isEmpty(data)) {
                currentAdvert = GsonUtils.fromJson(data, AdvertBean.class);
                currentAdvertFrequence = getTodayAdvertCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadUrl(String uri) {
        String fileName = DownloadManager.md5(uri);
        String path = getSavePath();
        File file = new File(path, fileName);
        // Returns early when the file is already there, so repeated calls for the same URL do not
        // download it again.
        if (file.exists()) {
            return;
        }
        // The listener only logs; needAdvertShow finds out whether the download worked by checking
        // that the file exists.
        DownloadManager.download(uri, path, fileName, new DownloadManager.OnDownloadListener() {
            @Override
            public void onSuccess(File file) {
                LogUtils.d("onSuccess " + file.getAbsolutePath());
            }

            @Override
            public void onFail() {
                LogUtils.d("onFail");
            }

            @Override
            public void onProgress(int progress) {
                LogUtils.d("onProgress" + progress);
            }
        });
    }

    /**
     * Uses the same md5 name and save directory as downloadUrl, so the path matches where the
     * download writes. An empty URL gives "".
     */
    private String getFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileName = DownloadManager.md5(url);
        String path = getSavePath();
        File file = new File(path, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static AdvertUtil getInstance() {
        if (advertUtil == null) {
            advertUtil = new AdvertUtil();
        }
        return advertUtil;
    }

    private String getToday() {
        // The count is kept per calendar day, using SimpleDateFormat's default time zone.
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月dd日"));
    }

    private int getTodayAdvertCount() {
        int simpleCount = SPUtils.getInstance().getInt(SP_count_KEY);
        String sp_date = SPUtils.getInstance().getString(SP_COUNT_DATE);
        // Example: a count of 2 stored with yesterday's date returns 0, and the same count stored
        // with today's date returns 2.
        if (getToday().equals(sp_date)) {
            return simpleCount;
        }
        return 0;
    }

    private void saveAdvertCount() {
        SPUtils.getInstance().put(SP_count_KEY, currentAdvertFrequence);
        SPUtils.getInstance().put(SP_COUNT_DATE, getToday());
    }

    public void advertCountAdd() {
        // Re-reads the stored count instead of incrementing the field, so a count left over from
        // an earlier day restarts at 1.
        currentAdvertFrequence = getTodayAdvertCount() + 1;
        saveAdvertCount();
    }

    public File getFile() {
        String filePath = getFilePath(currentAdvert.getResource());
        return new File(filePath);
    }

    public String getSavePath() {
        String path = "";
        // Uses the external cache when storage is mounted and the internal cache otherwise.
        // downloadUrl and getFilePath both call this, so a file saved under one directory is not
        // found if the storage state changes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Utils.getApp().getExternalCacheDir().getPath();
        } else {
            path = Utils.getApp().getCacheDir().getPath();
        }
        return path;
    }

    public int getTimeLength() {
        // Throws NumberFormatException when the length is not an integer string, and
        // NullPointerException when there is no current advert.
        return Integer.valueOf(currentAdvert.getLength());
    }

    public boolean needAdvertShow() {
        if (currentAdvert == null || TextUtils.isEmpty(currentAdvert.getFrequency())) {
            return false;
        } else {
            // State "1" hides the advert whatever its frequency or file.
            if ("1".equals(currentAdvert.getState())) {
                return false;
            }
            // Example: frequency "3" with 2 shows today passes; after a third advertCountAdd, 3 >
            // 3 fails and the method returns false.
            if (DataUtil.stringToInt(currentAdvert.getFrequency()) > currentAdvertFrequence) {
                if (TextUtils.isEmpty(currentAdvert.getResource())) {
                    return false;
                } else {
                    String filePath = getFilePath(currentAdvert.getResource());
                    File file = new File(filePath);
                    if (file.exists()) {
                        //文件存在
                        return true;
                    } else {
                        // A missing file starts a download and the method still returns false; a
                        // later call returns true once the file has been written.
                        downloadUrl(currentAdvert.getResource());
                    }
                }
            }
        }
        return false;
    }

    public void receiveAdvert(AdvertBean advert) {
        if (advert == null) {
            return;
        }
        try {
            // Adverts are compared only by resource URL, so a new advert with the same URL but a
            // changed frequency, state or length is ignored and the stored one is kept.
            if (advert.getResource() != null && currentAdvert != null && advert.getResource().equals(currentAdvert.getResource())) {
                //两者一致，不做处理
            } else {
                currentAdvert = advert;
                // Persisted so that the constructor restores it on the next start.
                SPUtils.getInstance().put(SP_KEY, GsonUtils.toJson(advert));
                LogUtils.d("接收新的广告 " + GsonUtils.toJson(advert));
                if (!TextUtils.isEmpty(advert.getResource())) {
                    downloadUrl(advert.getResource());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdvertEmpty() {
        // The daily count is left untouched; the constructor treats the stored "" as no advert.
        SPUtils.getInstance().put(SP_KEY, "");
        currentAdvert = null;
    }
}
