// Stand-in for XUI (com.xuexiang.xui): the disk cache strategies an image load may ask for. ALL
// keeps both the source and the transformed image on disk.
package com.xuexiang.xui.widget.imageview.strategy;

public enum DiskCacheStrategyEnum {
    ALL
}
