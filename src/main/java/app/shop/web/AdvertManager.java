/*
 * Keeps advert material parsed from shared preferences, a per-day count of blocked page views, and
 * a disk cache of advert images. The single lazily created instance reads the stored JSON and
 * today's count when it is built. increaseBanCount bumps the count and stamps it with today's
 * date, and loadBanCount yields 0 whenever that stamp is not today, so the count restarts each
 * calendar day. Images are stored under the MD5 of their URL in the directory from getCacheDir2,
 * which is how downloadAdvert and getLocalPath reach the same file.
 */
package app.shop.web;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import android.os.Environment;
import android.text.TextUtils;

import com.garrario.module_base.entity.advert.AdvertBean;

import java.io.File;
import java.text.SimpleDateFormat;

public class AdvertManager {

    public static AdvertManager instance;

    /**
     * 广告素材
     */
    public AdvertBean advertBean;

    /**
     * 广告屏蔽pv次数
     */
    public int banCount;

    public static AdvertManager getInstance() {
        if (instance == null) {
            instance = new AdvertManager();
        }
        return instance;
    }

    public AdvertManager() {
        try {
            // When nothing is stored or parsing throws, both fields keep their defaults (null and
            // 0), and the exception is only printed.
            String json = SPUtils.getInstance().getString("advertBan_key", "");
            if (json != null && !TextUtils.isEmpty(json)) {
                advertBean = GsonUtils.fromJson(json, AdvertBean.class);
                banCount = loadBanCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加屏蔽pv
     */
    public void increaseBanCount() {
        // This starts from loadBanCount rather than the field, so a count from an earlier day is
        // dropped: with yesterday's date and 5 stored, this stores 1.
        banCount = loadBanCount() + 1;
        SPUtils.getInstance().put("advertBan_count_key", banCount);

        // The date is written on every increment so that loadBanCount keeps treating the stored
        // count as today's.
        SPUtils.getInstance().put(
                "sp_advert_date",
                TimeUtils.millis2String(System.currentTimeMillis(),
                        new SimpleDateFormat("yyyy年MM月dd日")));
    }

    /**
     * 下载图片
     */
    public final void downloadAdvert(String url) {
        String fileNameMD5 = FileDownloader.md5(url);
        String cacheDir = getCacheDir2();
        File file = new File(cacheDir, fileNameMD5);
        // Any existing file under the hashed name ends the call without a network request.
        if (file.exists()) {
            return;
        }
        // Only URLs starting with http, which includes https, are fetched. The listener only logs,
        // so a failure leaves no file and a later call tries again.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            FileDownloader.download(url, cacheDir, fileNameMD5, new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(File outputFile) {
                    LogUtils.d("onSuccess " + outputFile.getAbsolutePath());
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
    }


    /**
     * Returns the path where downloadAdvert stores the file whether or not it exists yet, so
     * callers check existence themselves; an empty URL gives an empty string.
     */
    public final String getLocalPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileNameMD5 = FileDownloader.md5(url);
        String cacheDir = getCacheDir2();
        File file = new File(cacheDir, fileNameMD5);
        return file.getAbsolutePath();
    }

    public String getCacheDir2() {
        // The external cache is used only while external storage is mounted, otherwise the
        // internal cache. The same URL can therefore map to different paths if the storage state
        // changes between download and lookup.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return com.blankj.utilcode.util.Utils.getApp().getExternalCacheDir().getPath();
        }
        return com.blankj.utilcode.util.Utils.getApp().getCacheDir().getPath();
    }

    /**
     * 获取屏蔽pv
     */
    public final int loadBanCount() {
        // -1 comes back only if today's date is stored without a count; any other date, or none,
        // gives 0.
        int count = SPUtils.getInstance().getInt("advertBan_count_key", -1);
        String advertDate = SPUtils.getInstance().getString("sp_advert_date", "");
        String todayDate = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy年MM月dd日"));
        if (todayDate.equals(advertDate)) {
            return count;
        } else {
            return 0;
        }
    }
}
