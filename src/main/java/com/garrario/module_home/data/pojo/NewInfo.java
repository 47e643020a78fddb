/*
 * Holds one news item's text, image and link fields plus three counters, with setters that return
 * the object so calls can be chained. The nine-argument constructor sets every field. The
 * five-argument constructor leaves the counters at 0. The two-argument constructor fills the
 * counters with random numbers. Those two and the no-argument constructor keep the default user
 * name.
 */
package com.garrario.module_home.data.pojo;

/**
 * 新闻信息实体类，可自行扩展
 */
public class NewInfo {
    /**
     * Default user name, which only the nine-argument constructor and setUserName replace.
     */
    private String UserName = "demo_user";
    private String Tag;
    private String Title;
    private String Summary;
    private String ImageUrl;
    private int Praise;
    private int Comment;
    private int Read;
    private String DetailUrl;

    public int getComment() {
        return Comment;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getPraise() {
        return Praise;
    }

    public int getRead() {
        return Read;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTag() {
        return Tag;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Each setter returns this, so a chain like new NewInfo().setTag(t).setTitle(s) builds an item
     * in one expression.
     */
    public NewInfo setComment(int comment) {
        Comment = comment;
        return this;
    }

    public NewInfo setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
        return this;
    }

    public NewInfo setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
        return this;
    }

    public NewInfo setPraise(int praise) {
        Praise = praise;
        return this;
    }

    public NewInfo setRead(int read) {
        Read = read;
        return this;
    }

    public NewInfo setSummary(String summary) {
        Summary = summary;
        return this;
    }

    public NewInfo setTag(String tag) {
        Tag = tag;
        return this;
    }

    public NewInfo setTitle(String title) {
        Title = title;
        return this;
    }

    public NewInfo setUserName(String userName) {
        UserName = userName;
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NewInfo{");
        sb.append("UserName='").append(UserName).append('\'');
        sb.append(", Tag='").append(Tag).append('\'');
        sb.append(", Title='").append(Title).append('\'');
        sb.append(", Summary='").append(Summary).append('\'');
        sb.append(", ImageUrl='").append(ImageUrl).append('\'');
        sb.append(", Praise=").append(Praise);
        // The label here reads CommentPrivate, matching the constructor parameter name, while the
        // value printed is the Comment field.
        sb.append(", CommentPrivate=").append(Comment);
        sb.append(", Read=").append(Read);
        sb.append(", DetailUrl='").append(DetailUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public NewInfo(String userName, String tag, String title, String summary, String imageUrl, int praise, int commentPrivate, int read, String detailUrl) {
        UserName = userName;
        Tag = tag;
        Title = title;
        Summary = summary;
        ImageUrl = imageUrl;
        Praise = praise;
        Comment = commentPrivate;
        Read = read;
        DetailUrl = detailUrl;
    }

    public NewInfo(String tag, String title, String summary, String imageUrl, String detailUrl) {
        Tag = tag;
        Title = title;
        Summary = summary;
        ImageUrl = imageUrl;
        DetailUrl = detailUrl;
    }

    public NewInfo(String tag, String title) {
        Tag = tag;
        Title = title;
        // Math.random() lies in [0, 1), so after truncation Praise is 5 to 104, Comment 5 to 54
        // and Read 50 to 549. For example, 0.5 gives 55, 30 and 300.
        Praise = (int) (Math.random() * 100 + 5);
        Comment = (int) (Math.random() * 50 + 5);
        Read = (int) (Math.random() * 500 + 50);
    }

    public NewInfo() {
    }
}
