/*
 * One live entry in the home feed: a mutable bean with one getter and one setter per field and no
 * validation, so any String may be null. LivingActivity reads the name, introduction and cover for
 * its title and share payload.
 */
package com.garrario.module_live.entity;

public class HomeLiveItemBean {

    /**
     * Stored as given. Nothing in this class derives it from nowTime or liveStartTime.
     */
    private long diffTime;
    private String id;
    /**
     * Read through isLast rather than getLast.
     */
    private boolean last;
    /**
     * Used as the share image URL.
     */
    private String liveCover;
    private String liveDescription;
    /**
     * A double, so the duration may be fractional.
     */
    private double liveDuration;
    /**
     * Used as the share description, separately from liveDescription.
     */
    private String liveIntroduction;
    private String liveMap;
    /**
     * Shown as the live-room title by refreshLiveInfo, and also used as the share title.
     */
    private String liveName;
    private String liveOrganizer;
    /**
     * The raw start time and liveStartTimeStr are kept as two independent strings. Neither is
     * computed from the other.
     */
    private String liveStartTime;
    private String liveStartTimeStr;
    /**
     * An int code that this class gives no meaning to.
     */
    private int liveStatus;
    /**
     * A single address string, kept separately from the three addresses grouped in liveUrlVo.
     */
    private String liveUrl;
    /**
     * A nested object that may be null independently of liveUrl.
     */
    private LiveUrlVo liveUrlVo;
    private String nowTime;
    private String roomId;
    private String updateTimeStr;
    /**
     * Held as a String, not a number.
     */
    private String viewer;

    public long getDiffTime() {
        return diffTime;
    }

    public String getId() {
        return id;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getLiveDescription() {
        return liveDescription;
    }

    public double getLiveDuration() {
        return liveDuration;
    }

    public String getLiveIntroduction() {
        return liveIntroduction;
    }

    public String getLiveMap() {
        return liveMap;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveOrganizer() {
        return liveOrganizer;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public String getLiveStartTimeStr() {
        return liveStartTimeStr;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public LiveUrlVo getLiveUrlVo() {
        return liveUrlVo;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public String getViewer() {
        return viewer;
    }

    public boolean isLast() {
        return last;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public void setLiveDescription(String liveDescription) {
        this.liveDescription = liveDescription;
    }

    public void setLiveDuration(double liveDuration) {
        this.liveDuration = liveDuration;
    }

    public void setLiveIntroduction(String liveIntroduction) {
        this.liveIntroduction = liveIntroduction;
    }

    public void setLiveMap(String liveMap) {
        this.liveMap = liveMap;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setLiveOrganizer(String liveOrganizer) {
        this.liveOrganizer = liveOrganizer;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveStartTimeStr(String liveStartTimeStr) {
        this.liveStartTimeStr = liveStartTimeStr;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLiveUrlVo(LiveUrlVo liveUrlVo) {
        this.liveUrlVo = liveUrlVo;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }
}
