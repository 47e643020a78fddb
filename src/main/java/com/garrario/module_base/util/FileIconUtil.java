/*
 * Picks an attachment icon resource from the ending of a file name, with a default icon for
 * anything unmatched.
 */
package com.garrario.module_base.util;

import com.garrario.module_base.R;

/**
 * 根据文件后缀名返回附件对应的图标
 */
public class FileIconUtil {

    public static int getFileTypeToIcon(String fileName){
        if (fileName == null){
            return R.mipmap.ic_default_file;
        }
        // Matching is a case-sensitive suffix test with no dot. "report.DOC" gets the default
        // icon, while a name like "mydoc" gets the Word icon.
        if (fileName.endsWith("doc") || fileName.endsWith("docx")){
            return R.mipmap.ic_word;
        } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx")){
            return R.mipmap.ic_ppt;
        } else if (fileName.endsWith("pdf")){
            return R.mipmap.ic_pdf;
        }else if(fileName.endsWith("txt")){
            return R.mipmap.ic_file_txt;
        }else if (fileName.endsWith("xls") || fileName.endsWith("xlsx")){
            return R.mipmap.ic_excel;
        } else {
            return R.mipmap.ic_default_file;
        }
    }
}
