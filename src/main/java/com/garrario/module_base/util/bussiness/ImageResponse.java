/*
 * Serves WebView image requests from files that Glide downloads. The static getWebResource blocks
 * until the file is ready and wraps it with a MIME type guessed from the URL text. Instances built
 * from a WebView and a URL instead produce their body when getData is called, from the bytes of
 * BitmapUtil's getUrlWait.
 */
package com.garrario.module_base.util.bussiness;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.garrario.module_base.util.pure.BitmapUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class ImageResponse extends WebResourceResponse {
    private String url;
    private WebView webView;

    public ImageResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);

    }
    public ImageResponse(WebView webView, String url){
        // Passes an empty MIME type and encoding and a null stream, because the body comes from
        // the overridden getData.
        this("", "", null);
        this.webView = webView;
        this.url = url;
    }

    public static WebResourceResponse getWebResource(WebView webView, String url) {
        // downloadOnly fetches the raw file into Glide's disk cache without decoding it.
        FutureTarget<File> fileFutureTarget = Glide.with(ActivityUtils.getTopActivity())
                .downloadOnly()
                .load(url)
                .submit();
        try {
            // get() blocks until the download ends; WebView calls shouldInterceptRequest off the
            // main thread.
            File cacheFile = fileFutureTarget.get();
            // Substring test on the whole lowercased URL, so ".../a.jpg?t=png" still gets
            // image/png.
            if(url.toLowerCase().contains("png")){
               return new WebResourceResponse("image/png", "UTF-8", new FileInputStream(cacheFile));
            }else if(url.toLowerCase().contains(".jpg")){
                return new WebResourceResponse("image/jpg", "UTF-8", new FileInputStream(cacheFile));
            }
            return new WebResourceResponse("image/png", "UTF-8", new FileInputStream(cacheFile));
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A null return lets WebView load the request itself.
        return null;
    }

    @Override
    public InputStream getData() {
        // Each call makes a new getUrlWait call and wraps its bytes in a fresh stream.
        return new ByteArrayInputStream(BitmapUtil.getInstance().getUrlWait(url));
    }
}
