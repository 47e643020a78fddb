/*
 * Maps a MIME type string to a file icon resource by substring checks, falling back to a default
 * icon for null or unmatched types.
 */
package com.garrario.module_base.util.pure;

import com.garrario.module_base.R;

public class FileIconUtil {

    public static int getFileTypeToIcon(String mimeType) {
        // Order matters here. Office Open XML types such as
        // application/vnd.openxmlformats-officedocument.spreadsheetml.sheet contain "doc" within
        // "officedocument", so the Word check excludes them and they reach the PowerPoint or Excel
        // branches.
        if (mimeType == null)
            return R.mipmap.ic_default_file;
        else if ((mimeType.contains("doc") || mimeType.contains("docx"))
                && !mimeType.contains("spreadsheetml") && !mimeType.contains("presentationml"))
            return R.mipmap.ic_word;
        else if (mimeType.contains("ppt") || mimeType.contains("pptx") || mimeType.contains("presentationml"))
            return R.mipmap.ic_ppt;
        else if (mimeType.contains("pdf"))
            return R.mipmap.ic_pdf;
        else if (mimeType.contains("txt"))
            return R.mipmap.ic_file_txt;
        else if (mimeType.contains("xls") || mimeType.contains("xlsx") || mimeType.contains("spreadsheetml"))
            return R.mipmap.ic_excel;
        else {
            return R.mipmap.ic_default_file;
        }
    }

}
