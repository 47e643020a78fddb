/*
 * Holds the data for a news row that shows several images in a grid. ZiXunUtil fills it through
 * the setters, each of which returns the same instance so they can be chained; the getters return
 * the stored values unchanged.
 */
package com.garrario.module_news.entity;

import com.garrario.module_base.entity.ImageBean;

import java.util.List;

public class ZiXuGridImgBean {
    private String DiscussNumber;

    private String id;

    /**
     * Stores the list reference as given; ZiXunUtil passes the source item's whole image list,
     * which has three or more entries on that path.
     */
    private List<ImageBean> imgList;

    private boolean isArticel;

    private String source;

    private String time;

    private String title;

    public String getDiscussNumber(){
        return DiscussNumber;
    }

    public String getId(){
        return id;
    }

    public List<ImageBean> getImgList(){
        return imgList;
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

    /**
     * Assigns to the capitalised DiscussNumber field, which getDiscussNumber reads.
     */
    public ZiXuGridImgBean setDiscussNumber(String discussNumber){
        this.DiscussNumber=discussNumber;
        return this;
    }

    public ZiXuGridImgBean setId(String id){
        this.id=id;
        return this;
    }

    public ZiXuGridImgBean setImgList(List<ImageBean> imgList){
        this.imgList=imgList;
        return this;
    }

    public ZiXuGridImgBean setIsArticel(boolean isArticel){
        this.isArticel=isArticel;
        return this;
    }

    public ZiXuGridImgBean setSource(String source){
        this.source=source;
        return this;
    }

    public ZiXuGridImgBean setTime(String time){
        this.time=time;
        return this;
    }

    public ZiXuGridImgBean setTitle(String title){
        this.title=title;
        return this;
    }
}
