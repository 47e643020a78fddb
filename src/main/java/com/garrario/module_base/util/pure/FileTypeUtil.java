package com.garrario.module_base.util.pure;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * File types.
 */
public class FileTypeUtil {

    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * The MIME type of a file by its extension, e.g. "image/jpeg" for a.JPG;
     * "application/octet-stream" when the extension is missing or unknown.
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return DEFAULT_MIME_TYPE;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? DEFAULT_MIME_TYPE : type;
    }
}
