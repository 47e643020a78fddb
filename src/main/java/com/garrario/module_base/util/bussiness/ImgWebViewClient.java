/*
 * Intercepts WebView requests whose URL contains "fileType=image" and answers them through
 * ImageResponse.getWebResource, while all other requests go to the superclass. A second path keeps
 * images on disk. cacheImages serves the file named PHOTO_SAVE_DIR plus the URL's md5 when it
 * exists, and otherwise queues the URL in imageUrls. onPageFinished then hands a non-empty queue
 * to an AsyncTask, which downloads each queued URL to that file name.
 */
package com.garrario.module_base.util.bussiness;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class ImgWebViewClient extends WebViewClient {
    /**
     * File names are this string joined directly to the md5 text, with nothing between them.
     */
    String PHOTO_SAVE_DIR = Environment.getExternalStorageDirectory().getPath()+"/wfc/photo";
    /**
     * Filled by cacheImages and read on the AsyncTask's background thread. Nothing here clears it,
     * so every later onPageFinished walks the whole list again.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * This WebView, fixed at construction, is the one passed to ImageResponse, not the view
     * argument of each callback.
     */
    private final WebView webView;

    public ImgWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if (url != null) {
            final String urlStr = url.toString();
            // Matches anywhere in the URL, the query included.
            if (urlStr.contains("fileType=image")) {
                return ImageResponse.getWebResource(webView, urlStr);
            }else {
                return super.shouldInterceptRequest(view, request);
            }
        }
        // A request with no URI gets the default handling.
        return super.shouldInterceptRequest(view, request);
    }
    private WebResourceResponse cacheImages(String url){
        WebResourceResponse response = null;
        if(url.contains("fileType=image")) {
            String md5 = DownloadManager.md5(url);
            // Only an existing, non-empty file counts as cached; a zero-length file sends the URL
            // to the queue.
            if(cachedImageIsExist(PHOTO_SAVE_DIR+md5)){
                try {
                    FileInputStream fileInputStream = new FileInputStream(PHOTO_SAVE_DIR+md5);
                    response = new WebResourceResponse("image/png", "UTF-8", fileInputStream);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, response stays null and WebView loads the
                    // request normally.
                    LogUtils.e(e.getMessage());
                }
            }else {
                imageUrls.add(url);
            }
        }
        return response;
    }
    private boolean cachedImageIsExist(String path){
        File file = new File(path);
        return file.exists()&&file.length()>0;
    }
    private File getDirPath() {
        File dir = new File(PHOTO_SAVE_DIR);

        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        LogUtils.d("onPageCommitVisible"+url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.d("onPageFinished"+url);
        // Downloads start only after a page finishes, and only when something is queued.
        if(!imageUrls.isEmpty()){
            LogUtils.d("onPageFinished:"+GsonUtils.toJson(imageUrls));
            saveImages();
        }
    }

    private void saveImages(){
        new SaveImage().execute();
    }

    private class SaveImage extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String result;
            try {
                File dir = getDirPath();
                // file is assigned before the loop so the result message can use it; after the
                // loop it is the last URL's target.
                File file = dir;

                for (String imageUrl : imageUrls) {
                    String md5 = DownloadManager.md5(imageUrl);
                    file = new File(PHOTO_SAVE_DIR+md5);

                    // One connection serves both the size check and the download.
                    HttpURLConnection httpConnection = (HttpURLConnection) (new URL(imageUrl).openConnection());
                    LogUtils.e(httpConnection.getHeaderField("Content-Length"));
                    // 本地文件已存在且大小与服务器一致时跳过下载
                    if (file.exists()&&httpConnection.getHeaderField("Content-Length").equals(String.valueOf(file.length()))) continue;
                    // Reached only when the local file is missing or its length differs from the
                    // server's Content-Length.
                    InputStream inputStream = null;
                    httpConnection.setRequestMethod("GET");
                    httpConnection.setConnectTimeout(20000);

                    if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = httpConnection.getInputStream();
                    }
                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    byte[] byArray = new byte[4096];
                    int readbyte;

                    // Opening the stream truncates any existing file, so an outdated copy is
                    // replaced.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    while ((readbyte = inputStream.read(byArray)) != -1) {
                        fileOutputStream.write(byArray, 0, readbyte);
                    }
                    fileOutputStream.close();
                }
                result = "图片已保存至：" + file.getAbsolutePath();
            } catch (Exception e) {
                result = "保存失败！" + e.getLocalizedMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread; the outcome is only logged.
            LogUtils.e(result);
        }

    }

}
