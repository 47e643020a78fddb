/*
 * Holds the data for a text-and-image news row. ZiXunUtil builds it when a source item has a
 * cover, or when it has neither a cover nor images. It fills the fields through the setters, each
 * of which returns this for chaining.
 */
package com.garrario.module_news.entity;

public class ZiXuTextImgBean {


    private String addTime;

    private String address;

    private String content;

    /**
     * A non-empty cover is what sends an item to this bean whatever its image count. Otherwise the
     * cover is empty or null, because the bean is also built for items with no images.
     */
    private String cover;

    private String frameImage;

    private String discussNumber;

    private String id;

    /**
     * Kept as a string; ZiXunUtil stores the fixed value "1" here for every item it builds.
     */
    private String videoState;

    private boolean isArticel;

    private String title;


    public String getAddTime(){
        return addTime;
    }

    public String getAddress(){
        return address;
    }

    /**
     * ZiXunUtil fills this from the source item's words text.
     */
    public String getContent(){
        return content;
    }

    public String getCover(){
        return cover;
    }

    public String getDiscussNumber(){
        return discussNumber;
    }

    public String getFrameImage(){
        return frameImage;
    }

    public String getId(){
        return id;
    }

    public boolean getIsArticel(){
        return isArticel;
    }

    public String getTitle(){
        return title;
    }

    public String getVideoState(){
        return videoState;
    }

    /**
     * Writes videoState exactly as setVideoState does, so either name works in a chain.
     */
    public ZiXuTextImgBean set(String videoState){
        this.videoState=videoState;
        return this;
    }

    public ZiXuTextImgBean setAddTime(String addTime){
        this.addTime=addTime;
        return this;
    }

    public ZiXuTextImgBean setAddress(String address){
        this.address=address;
        return this;
    }

    public ZiXuTextImgBean setContent(String content){
        this.content=content;
        return this;
    }

    public ZiXuTextImgBean setCover(String cover){
        this.cover=cover;
        return this;
    }

    public ZiXuTextImgBean setDiscussNumber(String discussNumber){
        this.discussNumber=discussNumber;
        return this;
    }

    public ZiXuTextImgBean setFrameImage(String frameImage){
        this.frameImage=frameImage;
        return this;
    }

    public ZiXuTextImgBean setId(String id){
        this.id=id;
        return this;
    }

    public ZiXuTextImgBean setIsArticel(boolean isArticel){
        this.isArticel=isArticel;
        return this;
    }

    public ZiXuTextImgBean setTitle(String title){
        this.title=title;
        return this;
    }

    public ZiXuTextImgBean setVideoState(String videoState){
        this.videoState=videoState;
        return this;
    }
}
