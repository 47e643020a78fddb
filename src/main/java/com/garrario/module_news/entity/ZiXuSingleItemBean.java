/*
 * Holds the data for a news row with one image. ZiXunUtil builds it from an item that has no cover
 * and one or two images, and keeps only the first image's URL in img. Every setter returns this,
 * so all fields can be set in one chain.
 */
package com.garrario.module_news.entity;

public class ZiXuSingleItemBean {
    private String discussNumber;

    private String id;

    private String img;

    /**
     * ZiXunUtil sets this to true for every instance it builds; it is read through getIsArticel.
     */
    private boolean isArticel;

    private String source;

    private String time;

    private String title;

    public String getDiscussNumber(){
        return discussNumber;
    }

    public String getId(){
        return id;
    }

    public String getImg(){
        return img;
    }

    public boolean getIsArticel(){
        return isArticel;
    }

    public String getSource(){
        return source;
    }

    public String getTime(){
        return time;
    }

    public String getTitle(){
        return title;
    }

    public ZiXuSingleItemBean setDiscussNumber(String discussNumber){
        this.discussNumber=discussNumber;
        return this;
    }

    public ZiXuSingleItemBean setId(String id){
        this.id=id;
        return this;
    }

    public ZiXuSingleItemBean setImg(String img){
        this.img=img;
        return this;
    }

    public ZiXuSingleItemBean setIsArticel(boolean isArticel){
        this.isArticel=isArticel;
        return this;
    }

    public ZiXuSingleItemBean setSource(String source){
        this.source=source;
        return this;
    }

    public ZiXuSingleItemBean setTime(String time){
        this.time=time;
        return this;
    }

    public ZiXuSingleItemBean setTitle(String title){
        this.title=title;
        return this;
    }
}
