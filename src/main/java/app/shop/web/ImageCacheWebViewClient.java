/*
 * WebView client that serves image requests from Glide's download cache. After a page finishes, it
 * also saves the entries of its urls list into a pictures folder in external files storage.
 * Requests whose URL contains fileType=image are fetched by Glide synchronously inside
 * shouldInterceptRequest and answered from the downloaded file; all others get the default
 * handling. When onPageFinished finds urls non-empty, it starts an AsyncTask that writes each URL
 * to a file named by its MD5. The task downloads again only when the file is missing or its size
 * differs from the server's Content-Length.
 */
package app.shop.web;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.just.agentweb.WebViewClient;
import app.attrs.AppUtils;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageCacheWebViewClient extends WebViewClient {

    public final WebView webView;
    public final List<String> urls = new ArrayList<>();
    /**
     * The path is built when the client is constructed, so AppUtils.sAppContext must already be
     * set.
     */
    public String cacheDir = AppUtils.sAppContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/imgWebViewClient";

    public ImageCacheWebViewClient(WebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        LogUtils.d("onPageCommitVisible" + url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (uri != null) {
            String url = uri.toString();
            // Only URLs carrying fileType=image are intercepted; everything else, including a null
            // URI, falls through to the parent class.
            if (url.contains("fileType=image")) {
                int defResId = PlaceholderResponse.placeholderType;
                // Glide is started with the current top activity, so the request is tied to that
                // activity's lifecycle.
                com.bumptech.glide.request.FutureTarget downloadOnly = Glide
                        .with(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                        .downloadOnly()
                        .load(url)
                        .submit();
                try {
                    // get() blocks until Glide has the file. WebView calls shouldInterceptRequest
                    // off the main thread, so only this resource waits.
                    File image = (File) ((com.bumptech.glide.request.RequestFutureTarget) downloadOnly).get();
                    // The MIME type comes from the URL text: any URL containing png gives
                    // image/png, otherwise .jpg gives image/jpg, and anything else defaults to
                    // image/png.
                    return url.toLowerCase().contains("png")
                            ? new WebResourceResponse("image/png", "UTF-8", new FileInputStream(image))
                            : url.toLowerCase().contains(".jpg")
                            ? new WebResourceResponse("image/jpg", "UTF-8", new FileInputStream(image))
                            : new WebResourceResponse("image/png", "UTF-8", new FileInputStream(image));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning null after a failure lets the WebView load the resource itself.
                return null;
            } else {
                return super.shouldInterceptRequest(view, request);
            }
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        LogUtils.d("onPageFinished" + url);

        // Nothing is downloaded unless urls holds entries at the moment the page finishes.
        if (!urls.isEmpty()) {
            LogUtils.d("onPageFinished:" + GsonUtils.toJson(urls));
            new ImageDownloadTask().execute();
        }
    }

    public class ImageDownloadTask extends AsyncTask<String, Integer, String> {
        @Override
        public String doInBackground(String... params) {
            StringBuilder sb = new StringBuilder();
            try {
                File cacheDirFile = new File(cacheDir);
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdirs();
                }
                for (String u : urls) {
                    String fileNameMD5 = FileDownloader.md5(u);
                    // The variable is reused as each URL's target file, so the message after the
                    // loop names only the last one.
                    cacheDirFile = new File(cacheDir, fileNameMD5);
                    URL url = new URL(u);
                    HttpURLConnection connection = (HttpURLConnection) url
                            .openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(20 * 1000);
                    try {
                        // Reading the header opens the connection. An existing file whose length
                        // equals Content-Length is kept, so a cached 10240-byte file with a header
                        // of 10240 is not read again.
                        if (!cacheDirFile.exists()
                                || !connection.getHeaderField("Content-Length").equals(
                                String.valueOf(cacheDirFile.length()))) {
                            InputStream in = null;
                            // A non-200 status skips this URL, and continue still runs the finally
                            // below, which disconnects.
                            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                                continue;
                            }
                            in = connection.getInputStream();
                            int len;
                            byte tmp[] = new byte[4096];
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(cacheDirFile);
                                while ((len = in.read(tmp)) != -1) {
                                    fos.write(tmp, 0, len);
                                }
                            } finally {
                                // Both streams are closed even when writing throws; the exception
                                // still reaches the outer catch.
                                if (fos != null) {
                                    fos.close();
                                }
                                in.close();
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                }
                sb.append("图片已保存至：").append(cacheDirFile.getAbsolutePath());
            } catch (Exception e) {
                // Any exception from one URL stops the remaining URLs, and the task reports
                // failure.
                sb.append("保存失败！").append(e.getLocalizedMessage());
            }
            return sb.toString();
        }

        @Override
        public void onPostExecute(String result) {
        }
    }
}
