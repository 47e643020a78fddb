// Stand-in for lqr imagepicker: one picked image.
package com.lqr.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute file path of the image. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
