/*
 * Process-wide holder for the rich text ImageLoader; getInstance creates the single RichTextConfig
 * lazily, locking only around the first creation.
 */
package app.richtext.util;

/**
 * 富文本配置
 */
public class RichTextConfig {
   public ImageLoader imageLoader; // 图片加载器

    public RichTextConfig() {
    }

    public static RichTextConfig instance;

    public static RichTextConfig getInstance() {
        if (instance == null) {
            synchronized (RichTextConfig.class) {
                if (instance == null) {
                    instance = new RichTextConfig();
                }
            }
        }
        return instance;
    }

}
