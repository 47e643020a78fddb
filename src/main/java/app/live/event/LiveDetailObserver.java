/*
 * Fills the pre-live detail screen each time the live item data changes. It stores the item on the
 * activity and records on it the offset between server time and local time. It then loads the
 * description, cover, title, organiser and start time. Depending on the time left until the start,
 * it may show the enter-room button and inflate the countdown area, starting a one-second interval
 * that CountdownConsumer handles. Finally it shortens a long introduction to three lines plus a
 * bold check-more link that IntroExpandClickListener expands.
 */
package app.live.event;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.common.DateFormats;
import app.live.util.LinkSpan;
import app.live.util.TextLayoutUtil;
import app.shop.web.CommonUtils;
import app.ui.widget.DisplayUtils;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_live.activity.LiveSoonDetailActivity;
import com.garrario.module_live.entity.HomeLiveItemBean;

import java.util.concurrent.TimeUnit;

/**
 * 直播详情观察者
 *
 * 功能：
 * - 计算服务器时间与本地时间的时差
 * - 加载直播描述
 * - 配置封面图、标题、时间、机构信息
 * - 距开始不足 10 分钟显示进房按钮，不足 3 天显示倒计时
 * - 简介文本截断 + 展开按钮（超过 3 行时截断，第 4 行为展开）
 */
public final class LiveDetailObserver implements Observer {

    public final LiveSoonDetailActivity activity;

    public LiveDetailObserver(LiveSoonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        HomeLiveItemBean homeLiveItemBean = (HomeLiveItemBean) t;
        activity.liveItem = homeLiveItemBean;
        String nextTime = homeLiveItemBean.getNowTime();
        String currentTime = DateFormats.currentTime();
        // The offset is server now minus local now: a server time of 10:00:05 against a device
        // time of 10:00:00 gives 5000 ms. It is saved on the item for calcTimeDifference, both
        // here and in CountdownConsumer.
        long differ = DateFormats.toMillis(nextTime) - DateFormats.toMillis(currentTime);
        homeLiveItemBean.setDiffTime(differ);
        CommonUtils.loadNoteDetail(activity, activity.agentWeb, activity.liveItem.getLiveDescription());
        AppUtils.loadImageWithPlaceholder(activity, activity.coverImage, activity.liveItem.getLiveMap(), R.mipmap.live_soon_living_default_image);
        activity.titleView.setText(activity.liveItem.getLiveName());
        activity.sourceView.setText(activity.getString(R.string.live_organiser_formatter, activity.liveItem.getLiveOrganizer()));
        activity.timeView.setText(activity.getString(R.string.live_start_time_formatter, activity.liveItem.getLiveStartTimeStr()));
        long timeDifference = AppUtils.calcTimeDifference(activity.liveItem.getLiveStartTimeStr(), activity.liveItem.getDiffTime());
        // 600000 ms is ten minutes before the start.
        if (timeDifference < 600000) {
            activity.showEnterRoomButton();
        }
        // 259200000 ms is three days. statusView and backgroundImage are assigned only in this
        // branch, and CountdownConsumer updates them on every tick.
        if (timeDifference < 259200000) {
            View timeView = ((ViewStub) activity.findViewById(R.id.stub_count_time)).inflate();
            activity.statusView = (TextView) timeView.findViewById(R.id.tv_count_time_text);
            activity.backgroundImage = (ImageView) timeView.findViewById(R.id.icon_time);
            String startTime = activity.liveItem.getLiveStartTimeStr();
            // If the start time has already been reached, the preparing state is shown at once
            // instead of a countdown.
            if (AppUtils.calcTimeDifference(startTime, activity.liveItem.getDiffTime()) <= 0) {
                activity.findViewById(R.id.tv_count_time).setVisibility(View.GONE);
                activity.backgroundImage.setImageResource(R.mipmap.live_soon_wait_icon);
                activity.statusView.setText(R.string.live_is_prepare);
            } else {
                // interval(0, 1 s) emits immediately and then every second. Ticks are observed on
                // the main thread because CountdownConsumer changes views, and the disposable is
                // kept so CountdownConsumer can stop the stream at the start time.
                io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new CountdownConsumer(activity, startTime), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                activity.requestDisposable = disposable;
            }
        }
        TextView introSource = activity.introView;
        String intro = activity.liveItem.getLiveIntroduction();
        Object presetContent = intro;
        // The suffix is three tab characters followed by the check-more string; it is measured
        // together with each candidate prefix.
        String targetBaseContent = app.util.AppUtils.stringToBuilder("\t\t\t").append(activity.getString(cn.rongcloud.im.R.string.check_more)).toString();
        IntroExpandClickListener expandListener = new IntroExpandClickListener(activity);
        ViewGroup parent = (ViewGroup) introSource.getParent();
        // Lines are measured against the screen width minus the parent's start and end padding.
        int horizontalPadding = parent.getPaddingStart() + parent.getPaddingEnd();
        int availableTextWidth = DisplayUtils.getDisplayMetrics2().widthPixels - horizontalPadding;
        int totalLines = TextLayoutUtil.getLineCount2(introSource, availableTextWidth, intro);
        if (totalLines > 3) {
            // The first guess scales the length by 3/totalLines and backs off 10 characters. For
            // example, 400 characters over 8 lines give 400*3/8-10 = 140.
            int truncationIndex = Math.max(0, (intro.length() * 3) / totalLines - 10);
            // The guess shrinks one character at a time while the prefix plus suffix still needs
            // more than 3 lines, stopping at 0.
            while (truncationIndex > 0 && TextLayoutUtil.getLineCount2(introSource, availableTextWidth, intro.substring(0, truncationIndex) + targetBaseContent) > 3) {
                truncationIndex--;
            }
            String truncatedText = intro.substring(0, truncationIndex);
            // 逐字扩展，直到拼上“查看更多”后恰好占满第 4 行
            while (truncationIndex < intro.length() - 1) {
                // previous is the last prefix length known to fit. When one more character pushes
                // the text past 3 lines, the text is cut at previous and the suffix is appended.
                int previous = truncationIndex++;
                if (TextLayoutUtil.getLineCount2(introSource, availableTextWidth, intro.substring(0, truncationIndex) + targetBaseContent) > 3) {
                    truncatedText = intro.substring(0, previous) + targetBaseContent;
                    break;
                }
            }
            SpannableString spannableString = new SpannableString(truncatedText);
            presetContent = spannableString;
            // The span covers only the last four characters of the text.
            spannableString.setSpan(new LinkSpan(expandListener), truncatedText.length() - 4, truncatedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), truncatedText.length() - 4, truncatedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // presetContent is either the plain introduction or the truncated spannable text.
        activity.introView.setText((CharSequence) presetContent);
        // LinkMovementMethod lets clickable spans in the text, such as LinkSpan, respond to taps.
        activity.introView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
