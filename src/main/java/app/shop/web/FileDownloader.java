/*
 * Downloads a URL into a file through a shared OkHttp client and reports progress, success or
 * failure through a DownloadListener. It also makes the MD5 hex string that other classes use as
 * cache file names. download only enqueues the call and the file is written from OkHttp's
 * callback, so every listener method runs on an OkHttp background thread, not the main thread.
 * When a write fails, the partial file is deleted before onFail.
 */
package app.shop.web;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

/**
 * 文件下载
 */
public class FileDownloader {

    /**
     * One client serves all downloads, so its connection pool and threads are shared.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder().build();

    /**
     * Returns at once; only the listener signals when the download ends.
     */
    public static void download(String url, final String dir, final String fileName, final DownloadListener listener) {
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        final okhttp3.Call call = client.newCall(request);
        okhttp3.Callback callback = new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                listener.onFail();
            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                //将文件保存到本地
                InputStream in = null;
                byte[] buffer = new byte[2048];
                int len = 0;
                FileOutputStream out = null;
                File dirFile = new File(dir);
                // mkdirs returns false both on failure and when the directory already exists. In
                // the existing case createNewFile returns false without throwing, so only an
                // IOException aborts with onFail.
                if (!dirFile.mkdirs()) {
                    try {
                        dirFile.createNewFile();
                    } catch (IOException e) {
                        response.close();
                        listener.onFail();
                        return;
                    }
                }
                String dirPath = dirFile.getAbsolutePath();
                String targetName;
                // Without a file name, the last URL path segment is used: for example,
                // .../img/a.png becomes a.png.
                if (TextUtils.isEmpty(fileName)) {
                    targetName = url.substring(url.lastIndexOf("/") + 1);
                } else {
                    targetName = fileName;
                }
                // Non-2xx responses are closed and reported as failures before any file is
                // created.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFail();
                    return;
                }
                try {
                    in = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(dirPath, targetName);
                    out = new FileOutputStream(file);
                    long progress = 0;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        progress += len;
                        // contentLength is -1 when the size is unknown, so progress is reported
                        // only for known sizes. For example, 2048 of 8192 bytes gives 25.
                        if (total > 0) {
                            int curr = (int) (1.0f * progress / total * 100);
                            listener.onProgress(curr);
                        }
                    }
                    out.flush();
                    listener.onSuccess(file);
                } catch (Exception e) {
                    // The partially written file is removed so that a later exists() check, such
                    // as the one in AdvertManager, does not take it for a finished download.
                    File file = new File(dirPath, targetName);
                    if (file.exists()) {
                        file.delete();
                    }
                    listener.onFail();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignore) {
                        }
                    }

                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        };

        call.enqueue(callback);
    }


    /**
     * 计算md5
     */
    public static String md5(String str) {
        MessageDigest digest;
        try {
            // Each digest byte is hex-encoded in order from the string's bytes in the platform
            // default charset. Callers rely on one URL always giving one name, so changing this
            // encoding orphans files already cached.
            digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                sb.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns null only when MD5 is unavailable; a null input throws from getBytes instead.
        return null;
    }

    /**
     * All three callbacks are invoked from OkHttp's callback thread, and progress is a whole
     * percentage of the known content length.
     */
    public interface DownloadListener {
        void onSuccess(File outputFile);

        void onFail();

        void onProgress(int progress);
    }
}
