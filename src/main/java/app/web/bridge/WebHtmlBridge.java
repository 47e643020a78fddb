/*
 * JavaScript bridge that turns page metadata into a result map for a consumer. The page calls
 * processHTML with three or eight strings. The matching overload builds a map on the IO scheduler
 * holding code, title, url, the host from CommonUtils.getHostUrl, img and content. The map is then
 * delivered to the consumer on the main thread. url is fixed for each bridge, so one instance
 * serves one page address.
 */
package app.web.bridge;

import app.shop.web.CommonUtils;
import app.util.AppUtils;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Map;

import reactive.core.Task;
import reactive.core.TaskResult;
import reactive.core.android.scheduler.MainThreadScheduler;
import reactive.core.functions.ValueConsumer;
import reactive.core.internal.operator.stream.TaskSource;
import g.b.scheduler.SchedulerHolder;

public class WebHtmlBridge {

    /**
     * Receives each built map on the main thread.
     */
    public final ValueConsumer<Map> resultObserver;
    public final String url;

    public WebHtmlBridge(String url, ValueConsumer<Map> observer) {
        this.url = url;
        this.resultObserver = observer;
    }


    /**
     * 文章标题
     *
     * @param title   标题
     * @param content 内容
     * @param img     图片
     */
    @JavascriptInterface
    public void processHTML(String title, String content, String img) {

        // The work moves off the thread that called the bridge, and the map comes back on the main
        // thread, where the consumer can touch views.
        new TaskSource<>(new Task<Map>() {
                    @Override
                    public void run(TaskResult<Map> taskResult) throws Exception {
                        // Every map starts with code set to "1". An empty or null img is stored
                        // exactly as given.
                        Map<String, String> paramMap = AppUtils.newHashMapPair("code", "1");
                        paramMap.put("title", title);
                        paramMap.put("url", url.trim());

                        String host = CommonUtils.getHostUrl(url.trim());
                        paramMap.put("baseUrl", host);
                        paramMap.put("img", img);
                        if (!TextUtils.isEmpty(img)) {
                            // 图片地址缺少协议时补上 https:
                            if (img.startsWith("//")) {
                                paramMap.put("img", AppUtils.stringToBuilder("https:").append(img).toString());
                            } else if (!img.contains("http:") && !img.contains("https:")) {
                                paramMap.put("img", AppUtils.stringToBuilder("https:").append(img).toString());
                            }
                        }

                        paramMap.put("content", content);
                        Log.d("根域名:", host);
                        ((TaskSource.Emitter) taskResult).emit(paramMap);
                    }
                })
                .runOn(SchedulerHolder.IO)
                .deliverOn(MainThreadScheduler.get())
                .consume(resultObserver);
    }


    /**
     * 网页标题
     *
     * @param title   标题
     * @param content 内容
     * @param img     图片
     */
    @JavascriptInterface
    public void processHTML(String title, String titleE, String titleB, String titleC, String titleD, String titleF, String content, String img) {
        new TaskSource<>(new Task<Map>() {
                    @Override
                    public void run(TaskResult<Map> taskResult) throws Exception {
                        Map<String, String> paramMap = AppUtils.newHashMapPair("code", "1");

                        String pageTitle = title;
                        // When the first title is empty, the fallback order is titleB, titleC,
                        // titleD, titleE, titleF, then the trimmed url; titleE is tried after
                        // titleD, not first.
                        if (TextUtils.isEmpty(pageTitle)) {
                            if (!TextUtils.isEmpty(titleB)) {
                                pageTitle = titleB;
                            } else if (!TextUtils.isEmpty(titleC)) {
                                pageTitle = titleC;
                            } else if (!TextUtils.isEmpty(titleD)) {
                                pageTitle = titleD;
                            } else if (!TextUtils.isEmpty(titleE)) {
                                pageTitle = titleE;
                            } else if (!TextUtils.isEmpty(titleF)) {
                                pageTitle = titleF;
                            } else {
                                pageTitle = url.trim();
                            }
                        }

                        paramMap.put("title", pageTitle);
                        paramMap.put("url", url.trim());

                        String host = CommonUtils.getHostUrl(url.trim());
                        paramMap.put("baseUrl", host);
                        paramMap.put("img", img);
                        if (!TextUtils.isEmpty(img)) {
                            // 图片地址缺少协议时补上 https:
                            if (img.startsWith("//")) {
                                // Same scheme rule as the three-argument overload, with plain
                                // string concatenation.
                                paramMap.put("img", "https:" + img);
                            } else if (!img.contains("http:") && !img.contains("https:")) {
                                paramMap.put("img", "https:" + img);
                            }
                        }

                        paramMap.put("content", content);
                        Log.d("根域名:", host);
                        ((TaskSource.Emitter) taskResult).emit(paramMap);
                    }
                })
                .runOn(SchedulerHolder.IO)
                .deliverOn(MainThreadScheduler.get())
                .consume(resultObserver);

    }

    /**
     * A page call with a single argument reaches this overload and produces no result.
     */
    @JavascriptInterface
    public void processHTML(String s) {

    }

}
