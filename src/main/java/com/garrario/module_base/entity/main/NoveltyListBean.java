/*
 * Holds one post in a list along with its author, organization, counters and the viewer's collect
 * and praise flags. Most fields have two accessor names that reach the same storage, for example
 * getZan and getIsPraise, or getAddTime and getCreateTime, so writing through one name changes
 * what the other returns. getDay, getMonth and getYear turn createTime into separate date parts
 * for display, unless a caller has set that part directly.
 */
package com.garrario.module_base.entity.main;

import app.common.DateFormats;

import com.garrario.module_base.entity.ImageBean;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NoveltyListBean {
    /**
     * The post id is reached only through getNoveltyId and setNoveltyId; this class has no getId.
     */
    private String id;//动态id
    private String userId;
    private String noveltyTitle;//标题
    private String noveltyContent;//内容
    private List<ImageBean> noveltyImage;//数组
    private String frameImage;//首帧
    private String verifyState;//动态状态
    private String userNickName;//名字
    private String userImg;//头像
    /**
     * Both flags are Strings with two accessor pairs each (getCollection and getIsCollection,
     * getZan and getIsPraise), and either pair may be used.
     */
    private String isCollection;//是否收藏
    private String isPraise;//是否点赞
    private String orgId;//构建社区的id
    /**
     * The counters discussNumber, praiseNumber and collectionNumber are Strings, so a caller that
     * needs arithmetic must parse them, while viewNumber is an int that defaults to 0.
     */
    private String discussNumber;//评论数
    private String discuss;//是否评论
    private String praiseNumber;//点赞数
    private String collectionNumber;//收藏数
    private String remark;//驳回
    private int viewNumber;//浏览数
    private String orgName;//机构名称
    private String shareUrl;//分享连接
    private int orgState;//加入机构的状态
    private int fileType;//类型
    private String type;//动态状态类型
    private int videoState;//1 图片, 2 视频
    private String cover;//封面
    private String address;//地址

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    private String words;//文案


    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * A null part means it is derived from createTime on every call; a non-null value set through
     * a setter takes precedence over createTime, and derived values are never written back into
     * these fields.
     */
    private String day, month, year;

    /**
     * createTime backs both getCreateTime and getAddTime, and it is the source of the day, month
     * and year getters.
     */
    private String createTime;


    /**
     * The day of the month is returned without padding: day 5 gives "5", not "05". The result is
     * null only when both day and createTime are null.
     */
    public String getDay() {
        if (day == null) {
            if (getAddTime() != null) {
                // The string is parsed again and a new Calendar is built on each call, in the
                // default time zone, so a caller that wants a fixed value must store it with
                // setDay.
                Date date = DateFormats.parseDate(getAddTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                return day;
            }
        } else {
            return day;
        }
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Uses the same rule as getDay, but returns a two-digit month.
     */
    public String getMonth() {
        if (month == null) {
            if (getAddTime() != null) {
                Date date = DateFormats.parseDate(getAddTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                DecimalFormat formatter = new DecimalFormat("00");
                // 不足的位数则补0
                return formatter.format(calendar.get(Calendar.MONTH) + 1);
            } else {
                return month;
            }
        } else {
            return month;
        }
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * The year is returned as String.valueOf of Calendar.YEAR with no padding or trimming.
     */
    public String getYear() {

        if (year == null) {
            if (getAddTime() != null) {
                Date date = DateFormats.parseDate(getAddTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return String.valueOf(calendar.get(Calendar.YEAR));
            } else {
                return year;
            }
        } else {
            return year;
        }
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
    return createTime;
    }

    public String getHost() {
    return host;
    }

    public void setCreateTime(String createTime) {
    this.createTime = createTime;
    }

    public void setHost(String host) {
    this.host = host;
    }

    /**
     * host is a plain String whose only accessors are getHost and setHost.
     */
    private  String host;

    public String getCollection() {
        return isCollection;
    }

    public void setCollection(String collection) {
        isCollection = collection;
    }

    public String getZan() {
        return isPraise;
    }

    public void setZan(String zan) {
        isPraise = zan;
    }

    public String getNoveltyId() {
        return id;
    }

    public void setNoveltyId(String noveltyId) {
        this.id = noveltyId;
    }

    public String getTitle() {
        return noveltyTitle;
    }

    /**
     * This is the only setter here that returns this, so calls can be chained; the title is stored
     * in noveltyTitle, which getTitle reads.
     */
    public NoveltyListBean setTitle(String title) {
        this.noveltyTitle = title;

        return this;
    }

    public String getUserName() {
        return userNickName;
    }

    /**
     * This writes userNickName, the same field used by getUserNickName and setUserNickName.
     */
    public void setUserName(String userName) {
        this.userNickName = userName;
    }

    public String getAddTime() {
        return createTime;
    }

    public void setAddTime(String addTime) {
        this.createTime = addTime;
    }

    public String getUserImage() {
        return userImg;
    }

    /**
     * This writes userImg, the field that getUserImg also reads.
     */
    public void setUserImage(String userImage) {
        this.userImg = userImage;
    }

    public List<ImageBean> getNoveltyImage() {
        return noveltyImage;
    }

    public void setNoveltyImage(List<ImageBean> noveltyImage) {
        this.noveltyImage = noveltyImage;
    }

    /**
     * This reads remark, the same field as getRemark.
     */
    public String getLoserContent() {
        return remark;
    }

    public void setLoserContent(String loserContent) {
        this.remark = loserContent;
    }

    /**
     * This reads verifyState, the same field as getVerifyState.
     */
    public String getExamine() {
        return verifyState;
    }

    public void setExamine(String examine) {
        this.verifyState = examine;
    }

    /**
     * This reads praiseNumber, the same field as getPraiseNumber.
     */
    public String getZanNumber() {
        return praiseNumber;
    }

    public void setZanNumber(String zanNumber) {
        this.praiseNumber = zanNumber;
    }

    public String getDiscussNumber() {
        return discussNumber;
    }

    public void setDiscussNumber(String discussNumber) {
        this.discussNumber = discussNumber;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public void setCollectionNumber(String collectionNumber) {
        this.collectionNumber = collectionNumber;
    }

    /**
     * content has a getter in this class but no setter.
     */
    private String content;//评论内容

    public String getContent() {
        return content;
    }

    public String getNoveltyContent() {
        return noveltyContent;
    }

    public void setNoveltyContent(String noveltyContent) {
        this.noveltyContent = noveltyContent;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getUserId() {
    return userId;
    }

    public void setUserId(String userId) {
    this.userId = userId;
    }

    public String getOrgId() {
    return orgId;
    }

    public void setOrgId(String orgId) {
    this.orgId = orgId;
    }

    public String getOrgName() {
    return orgName;
    }

    public void setOrgName(String orgName) {
    this.orgName = orgName;
    }

    public String getIsCollection() {
    return isCollection;
    }

    public void setIsCollection(String isCollection) {
    this.isCollection = isCollection;
    }

    public String getIsPraise() {
    return isPraise;
    }

    public void setIsPraise(String isPraise) {
    this.isPraise = isPraise;
    }

    public String getPraiseNumber() {
    return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
    this.praiseNumber = praiseNumber;
    }

    public String getRemark() {
    return remark;
    }

    public void setRemark(String remark) {
    this.remark = remark;
    }

    public String getUserNickName() {
    return userNickName;
    }

    public void setUserNickName(String userNickName) {
    this.userNickName = userNickName;
    }

    public String getUserImg() {
    return userImg;
    }

    public void setUserImg(String userImg) {
    this.userImg = userImg;
    }

    public String getVerifyState() {
    return verifyState;
    }

    public void setVerifyState(String verifyState) {
    this.verifyState = verifyState;
    }

    public int getViewNumber() {
    return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
    this.viewNumber = viewNumber;
    }

    public String getType() {
    return type;
    }

    public int getPosition() {
    return position;
    }

    public void setPosition(int position) {
    this.position = position;
    }

    /**
     * position is a plain int that defaults to 0 and is not tied to any other field.
     */
    private int position;
    public void setType(String type) {
    this.type = type;
    }

    public String getShareUrl() {
    return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
    this.shareUrl = shareUrl;
    }

    public int getOrgState() {
    return orgState;
    }

    public void setOrgState(int orgState) {
    this.orgState = orgState;
    }


}
