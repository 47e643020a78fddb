package app.shop.web;

import a.f.a.c.a.t0;
import a.h.a.a.g_2;
import a.h.a.a.j_2;
import a.h.a.a.n_2;
import a.h.a.a.t;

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
            String str = n_2.a().a_5.getString("advertBan_key", "");
            if (str != null && !TextUtils.isEmpty(str)) {
                advertBean = g_2.a(str, AdvertBean.class);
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
        banCount++;
        n_2.a().a_5.edit().putInt("advertBan_count_key", banCount).apply();

        n_2.a().a_5.edit().putString(
                "sp_advert_date",
                t.f(System.currentTimeMillis(),
                        new SimpleDateFormat("yyyy年MM月dd日"))).apply();
    }

    /**
     * 下载图片
     */
    public final void downloadAdvert(String url) {
        String fileNameMD5 = FileDownloader.md5(url);
        String cacheDir2 = getCacheDir2();
        File file2 = new File(cacheDir2, fileNameMD5);
        if (file2.exists()) {
            return;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            FileDownloader.download(url, cacheDir2, fileNameMD5, new FileDownloader.DownloadListener() {
                @Override
                public void onSuccess(File outputFile) {
                    j_2.a("onSuccess " + outputFile.getAbsolutePath());
                }

                @Override
                public void onFail() {
                    j_2.a("onFail");
                }

                @Override
                public void onProgress(int progress) {
                    j_2.a("onProgress" + progress);
                }
            });
        }
    }


    public final String getLocalPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileNameMD5 = FileDownloader.md5(url);
        String cacheDir2 = getCacheDir2();
        File file2 = new File(cacheDir2, fileNameMD5);
        String absolutePath = file2.getAbsolutePath();
        return absolutePath;
    }

    public String getCacheDir2() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return t0.l0().getExternalCacheDir().getPath();
        }
        return t0.l0().getCacheDir().getPath();
    }

    /**
     * 获取屏蔽pv
     */
    public final int loadBanCount() {
        int count = n_2.a().a_5.getInt("advertBan_count_key", -1);
        String advertDate = n_2.a().a_5.getString("sp_advert_date", "");
        String todayDate = t.f(System.currentTimeMillis(), new SimpleDateFormat("yyyy年MM月dd日"));
        if (todayDate.equals(advertDate)) {
            return count;
        } else {
            return 0;
        }
    }
}
