// Stand-in for XUI (com.xuexiang.xui): an item an image/video preview can show: its image url,
// the on-screen bounds it opens from (may be null) and a video url (null for an image).
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IPreviewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
