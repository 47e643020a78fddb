package app.shop.cache;

/**
 * File extensions and their MIME types, for uploads.
 */
public class MimeTypes {

    public static final String[][] MIME_TYPES = {
            {"jpg", "image/jpeg"},
            {"jpeg", "image/jpeg"},
            {"png", "image/png"},
            {"gif", "image/gif"},
            {"webp", "image/webp"},
            {"bmp", "image/bmp"},
            {"mp4", "video/mp4"},
            {"3gp", "video/3gpp"},
            {"mov", "video/quicktime"},
            {"mp3", "audio/x-mpeg"},
            {"amr", "audio/amr"},
            {"wav", "audio/x-wav"},
            {"txt", "text/plain"},
            {"pdf", "application/pdf"},
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"zip", "application/zip"},
    };
}
