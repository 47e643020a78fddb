package com.pribevel.yunzhiniao;

import android.os.Environment;

/**
 * App-wide settings.
 */
public final class Config {

    /**
     * Directory that pictures saved from chats are downloaded into.
     */
    public static final String PHOTO_SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + "/wfc/photo";

    private Config() {
    }
}
