// Stand-in for the hule app-update library: the "new version" reminder. There is no downloader
// here: "update" opens the apk URL with ACTION_VIEW. A forced update can't be put off.
package com.open.hule.library.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.open.hule.library.entity.AppUpdate;

public class UpdateRemindDialog extends BaseDialog {

    private static final String ARG_UPDATE = "appUpdate";

    public static UpdateRemindDialog newInstance(AppUpdate appUpdate) {
        UpdateRemindDialog dialog = new UpdateRemindDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_UPDATE, appUpdate);
        dialog.setArguments(args);
        dialog.setCancelable(!appUpdate.isForceUpdate());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppUpdate update = (AppUpdate) requireArguments().getSerializable(ARG_UPDATE);
        StringBuilder message = new StringBuilder();
        if (update.getUpdateContentTitle() != 0) {
            message.append(getString(update.getUpdateContentTitle()));
        }
        message.append(update.getNewVersionCode());
        if (!TextUtils.isEmpty(update.getFileSize())) {
            message.append(" (").append(update.getFileSize()).append(')');
        }
        if (!TextUtils.isEmpty(update.getUpdateInfo())) {
            message.append('\n').append(update.getUpdateInfo());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openDownload(update));
        if (update.getUpdateTitle() != 0) {
            builder.setTitle(update.getUpdateTitle());
        }
        if (!update.isForceUpdate()) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }

    private void openDownload(AppUpdate update) {
        if (TextUtils.isEmpty(update.getNewVersionUrl())) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getNewVersionUrl())));
        } catch (ActivityNotFoundException ignored) {
            // nothing can open the link
        }
    }
}
