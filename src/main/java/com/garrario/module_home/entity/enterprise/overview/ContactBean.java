package com.garrario.module_home.entity.enterprise.overview;

/**
 * The "contact us" part of an organisation overview: an optional image and the contact entries,
 * which arrive as a JSON array text in contact (parsed into ContactItemBean).
 */
public class ContactBean {
    private String image;
    private String contact;

    public String getImage() {
        return image;
    }

    public String getContact() {
        return contact;
    }

    /**
     * One contact entry: a title (for example "Phone") and its text.
     */
    public static class ContactItemBean {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
