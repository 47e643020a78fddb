/*
 * Shows one file message's icon, name, size and remaining retention time, with one button that
 * either opens the local copy or downloads it. startActivity passes the Message as a parcelable
 * extra, which afterViews reads back. afterViews then asks MessageViewModel for the local path and
 * labels the button by whether that file exists. onBtnClick repeats the lookup at tap time, and
 * download writes to a temporary sibling file that is renamed on success.
 */
package cn.brimetec.chat.kit.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.utils.DownloadManager;
import com.garrario.module_base.util.pure.FileUtils;
import cn.brimetec.chat.kit.viewmodel.MessageViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.util.pure.FileIconUtil;

import java.io.File;

public class FileDetailActivity extends WfcBaseActivity {
    @BindView(R.id.iv_file_icon)
    ImageView ivFileIcon;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_file_tip)
    TextView tvFileTip;
    @BindView(R.id.btn_ok)
    Button btnOk;

    protected MessageViewModel messageViewModel;
    private Message fileMsg;
    private FileMessageContent content;

    /**
     * Looks the path up again instead of caching it, so a download finished since the screen
     * opened is found; a null path makes the tap do nothing.
     */
    @OnClick(R.id.btn_ok)
    public void onBtnClick() {
        File file = messageViewModel.mediaMessageContentFile(fileMsg);
        if (file == null) {
            return;
        }
        if (file.exists()) {
            // 打开文件
            Intent intent = FileUtils.getViewIntent(this, file);
            // Checking for a handler first avoids the ActivityNotFoundException that startActivity
            // throws when no installed app accepts the intent.
            if (intent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, "找不到能打开此文件的应用", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(intent);
        } else {
            // 下载
            download(file);
        }
    }

    private void download(File targetFile) {
        // Downloading into name + ".tmp" beside the target keeps a partial file from passing the
        // exists() check in onBtnClick; only onSuccess moves it to the real name.
        DownloadManager.download(content.remoteUrl, targetFile.getParent(), targetFile.getName() + ".tmp", new DownloadManager.OnDownloadListener() {
            @Override
            public void onSuccess(File file) {
                file.renameTo(targetFile);
                ToastUtils.showShort("下载成功");
                btnOk.setText("打开");
            }

            @Override
            public void onFail() {
                ToastUtils.showShort("失败");
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    /**
     * The extra key "fileMsg" must match the one afterViews reads, and the message content must be
     * a FileMessageContent or the cast there fails.
     */
    public static void startActivity(Context context, Message msg) {
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra("fileMsg", msg);
        context.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_file_detail;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);

        fileMsg = getIntent().getParcelableExtra("fileMsg");
        content = (FileMessageContent) fileMsg.content;

        ivFileIcon.setImageResource(FileIconUtil.getFileTypeToIcon(content.getName()));

        tvFileName.setText(content.getName());
        tvFileSize.setText(FileUtils.getReadableFileSize(content.getSize()));

        // When no local path can be derived, setOverTime is skipped, so the button text and expiry
        // tip keep their layout defaults.
        File file = messageViewModel.mediaMessageContentFile(fileMsg);
        if (file == null) {
            return;
        }
        if (file.exists()) {
            btnOk.setText("打开");
        } else {
            btnOk.setText("下载");
        }

        setOverTime();
    }

    // 文件保存期为 7 天
    private void setOverTime() {
        long overTime = System.currentTimeMillis() - fileMsg.serverTime;
        // Age is measured from the server timestamp, and 604800000 ms is 7 × 24 × 3600 × 1000.
        // Past that age the button stays visible but disabled, whether or not a local copy exists.
        if (overTime > 604800000L) {
            tvFileTip.setText("文件已过期或已被清理");
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setEnabled(false);
        } else {
            long leftOverTime = 604800000L - overTime;
            // Integer division truncates: 2.5 days left (216000000 ms) shows 2 days, and less than
            // one day shows 0.
            int days = (int) (leftOverTime / (1000 * 60 * 60 * 24));
            tvFileTip.setText("文件还有" + days + "天过期");
            btnOk.setVisibility(View.VISIBLE);
        }
    }
}
