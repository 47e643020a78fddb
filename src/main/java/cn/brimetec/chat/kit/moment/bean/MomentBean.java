/*
 * Holds one moment post with its comments, likers, images and videos, and derives the display
 * pieces a list row needs. initViewData must run after the fields are filled. It flattens images
 * into two index-aligned string lists, builds the liker span, calls build on every comment and
 * sets the two show flags. makePraiseSpan turns a liker list into clickable names after an icon,
 * and getLimitTenPraiseSpan rebuilds that text from the last ten likers when there are more than
 * ten. getUserName and getUserImage look the user up in ChatManager by userId rather than only
 * returning the stored fields.
 */
package cn.brimetec.chat.kit.moment.bean;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.brimetec.chat.kit.span.TextClickSpan;
import cn.brimetec.chat.kit.span.VerticalImageSpan;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.Utils;
import com.garrario.module_base.entity.PicBean;
import com.garrario.module_base.entity.VideoBean;
import com.garrario.module_me.R;

import java.util.ArrayList;
import java.util.List;

public class MomentBean {

    private String addTime;//添加时间
    /**
     * 地址
     */
    private String address; //地址
    /**
     * 评论
     */
    private List<CommentBean> comment;
    /**
     * 朋友圈内容
     */
    private String content; //朋友圈内容
    /**
     * 创建时间，精确到天
     */
    private String day; //创建时间，精确到天
    /**
     *
     * 朋友圈状态
     * */
    private String deleteState; //朋友圈状态
    /**
     * 描述
     */
    private String discuss; //描述
    /**
     * 评论数量
     */
    private int discussNumber; //评论数量
    /**
     * 是否加V
     */
    private int flash; //是否加V
    /**
     * 视频封面
     */
    private String frameImage; //视频封面
    /**
     * 朋友圈id
     */
    private String id; //朋友圈id
    /**
     * 图片数量
     */
    private String imageNum; //图片数量
    /**
     * 点赞的用户列表
     */
    private List<User> likeUser; //点赞的用户列表
    /**
     * 创建时间，精确到月
     */
    private String month; //创建时间，精确到月
    /**
     * 权限存储
     */
    private String powerType; //权限存储
    /**
     * Liker text set by initViewData or setPraiseSpan, and replaced by getLimitTenPraiseSpan when
     * more than ten users liked; it stays null until one of these sets it.
     */
    private SpannableStringBuilder praiseSpan;
    /**
     * 标题
     */
    private String title; //标题
    /**
     * 点赞类型，1是文章，2是案例
     */
    private String type; //点赞类型，1是文章，2是案例
    /**
     * 超链接
     */
    private String url; //超链接
    /**
     * 图片地址列表
     */
    private List<String> urlsContent;
    /**
     * Density values taken from images, each at the same index as the matching URL in urlsContent.
     */
    private List<String> urlsDensityContent;
    /**
     * 客户Id
     */
    private String userId; //客户Id
    /**
     * 头像
     */
    private String userImage; //头像
    /**
     * 客户名称
     */
    private String userName; //客户名称
    /**
     * 视频状态，0没有视频，1存在视频
     */
    private String videoState; //视频状态，0没有视频，1存在视频
    /**
     * Filled whole by setVideos or grown one entry at a time by setVideo; getFrameImage falls back
     * to its first entry.
     */
    private List<VideoBean> videos;
    /**
     * 创建时间，精准到年
     */
    private String year; //创建时间，精准到年
    /**
     * ,0未点赞， 1已点赞
     */
    private String zan; //,0未点赞， 1已点赞
    /**
     * 点赞数量
     */
    private int zanNumber; //点赞数量
    /**
     * 图片集合
     */
    private List<PicBean> images; //图片集合
    /**
     * Both flags are recomputed by initViewData and stay false until it runs or a setter changes
     * them.
     */
    private boolean isShowPraise=false; //点赞显示
    private boolean isShowComment=false; //评论显示


    /**
     * 点赞列表
     */
    public static SpannableStringBuilder makePraiseSpan(Context context, List<User> likes) {

        // A null or empty list returns null, so callers must handle a missing span.
        if (likes != null && likes.size() > 0) {
            SpannableStringBuilder span = new SpannableStringBuilder();
            // Two leading spaces: the first is covered by the icon span below, and the second
            // separates the icon from the first name.
            span.append("  ");
            int likSize = likes.size();

            for (int i = 0; i < likSize; i++) {
                User likeUser = likes.get(i);
                String nickname = likeUser.getUserName();
                // Offsets are taken before appending, so the click span covers only the name and
                // not the following comma. For names "Ann" and "Bo": the text starts at length 2,
                // Ann covers 2 to 5, ", " brings the length to 7, and Bo covers 7 to 9, giving "
                // Ann, Bo".
                int nickNameStart = span.length();
                int nickNameStop = nickNameStart + nickname.length();
                span.append(nickname);
                // No separator is added after the last name.
                if (i != likSize - 1) {
                    span.append(", ");
                }

                // Each name gets its own click span, carrying that user's id as its data.
                TextClickSpan span1 = new TextClickSpan(context, nickname);
                span1.setData(likeUser.getUserId());
                span.setSpan(span1, nickNameStart, nickNameStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Placed over index 0 to 1, the first leading space, which the loop never moves
            // because names are only appended after it.
            VerticalImageSpan imageSpan = new VerticalImageSpan(ContextCompat.getDrawable(context, R.mipmap.like_green));
            span.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
        return null;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getDateStr() {
        // Joins year, month and day with no separator, so "a", "b" and "c" give "abc"; by Java
        // string concatenation a null part appears as the text "null".
        return getYear()+getMonth()+getDay();
    }

    public String getDay() {
        return day;
    }

    public String getDeleteState() {
        return deleteState;
    }

    public String getDiscuss() {
        return discuss;
    }

    public int getDiscussNumber() {
        return discussNumber;
    }

    public int getFlash() {
        return flash;
    }


    public String getFrameImage() {
        // Prefers the stored cover. If it is null or empty and at least one video exists, the
        // first video's getPS1 value is returned; otherwise the stored value is returned, which
        // may itself be null or empty.
        if (!TextUtils.isEmpty(frameImage)) {
            return frameImage;
        } else if (videos != null && videos.size() > 0) {
            return videos.get(0).getPS1();
        } else {
            return frameImage;
        }
    }

    public String getId() {
        return id;
    }

    public List<PicBean> getImage() {
        return images;
    }

    public String getImageNum() {
        return imageNum;
    }

    public List<User> getLikeUser() {
        return likeUser;
    }

    /**
     * 超过10个点赞人时只取最后10个生成点赞列表
     */
    public SpannableStringBuilder getLimitTenPraiseSpan() {
        // With 15 likers, subList(5, 15) keeps the last ten, at indices 5 to 14; with ten or
        // fewer, the span from initViewData is returned unchanged. The subList is a view over
        // likeUser, and praiseSpan is overwritten on every call that takes this branch.
        if (getLikeUser() != null && getLikeUser().size() > 10) {
            praiseSpan = makePraiseSpan(Utils.getApp(), getLikeUser().subList(getLikeUser().size() - 10, getLikeUser().size()));
        }
        return praiseSpan;
    }

    public String getMonth() {
        return month;
    }

    public String getPowerType() {
        return powerType;
    }

    public SpannableStringBuilder getPraiseSpan() {
        return praiseSpan;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getUrlsContent() {
        return urlsContent;
    }

    public List<String> getUrlsDensityContent() {
        return urlsDensityContent;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        // When ChatManager knows the user, the portrait is stored into userImage, so a later call
        // still returns it even if that lookup then fails; otherwise the stored userImage is
        // returned.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId, false);
        if (userInfo != null) {
            userImage = userInfo.portrait;
        }
        return userImage;
    }

    public String getUserName() {
        // The display name comes from ChatManager for userId; the userName field written by
        // setUserName is not read here.
        return ChatManager.Instance().getUserDisplayName(userId);
    }

    public String getVideoState() {
        return videoState;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public String getYear() {
        return year;
    }

    public String getZan() {
        return zan;
    }

    public int getZanNumber() {
        return zanNumber;
    }

    public void initViewData() {
        // The lists are only rebuilt when images is set; with null images, any lists given through
        // the setters are kept. Both lists are created fresh on each call and grow in step, one
        // entry per picture.
        if (images != null) {
            urlsContent = new ArrayList<>();
            urlsDensityContent = new ArrayList<>();
            for (PicBean bean : images) {
                urlsContent.add(bean.getImageUrl());
                urlsDensityContent.add(bean.getDensity());
            }
        }

        // Builds from the full liker list, which getLimitTenPraiseSpan later trims for long lists;
        // with no likers praiseSpan is left as it was.
        if (getLikeUser() != null && getLikeUser().size() > 0) {
            setPraiseSpan(MomentBean.makePraiseSpan(Utils.getApp(), getLikeUser()));
            isShowPraise = true;
        } else {
            isShowPraise = false;
        }
        if (getComment() != null && getComment().size() > 0) {
            // Each comment builds its own span using the application context from Utils.getApp().
            for (CommentBean bean : getComment()) {
                bean.build(Utils.getApp());
            }
            isShowComment = true;
        } else {
            isShowComment = false;
        }
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public boolean isShowPraise() {
        return isShowPraise;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public void setDiscussNumber(int discussNumber) {
        this.discussNumber = discussNumber;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(List<PicBean> image) {
        this.images = image;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public void setLikeUser(List<User> likeUser) {
        this.likeUser = likeUser;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setPraiseSpan(SpannableStringBuilder praiseSpan) {
        this.praiseSpan = praiseSpan;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
    }

    public void setShowPraise(boolean showPraise) {
        isShowPraise = showPraise;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlsContent(List<String> urlsContent) {
        this.urlsContent = urlsContent;
    }

    public void setUrlsDensityContent(List<String> urlsDensityContent) {
        this.urlsDensityContent = urlsDensityContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Appends rather than replaces: each call wraps the string in a new VideoBean and adds it,
     * creating the list on first use.
     */
    public void setVideo(String video) {
        if (videos == null) {
            videos = new ArrayList<>();
        }
        videos.add(new VideoBean(video));
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }
}
