/*
 * Converts one NoveltyListBean into the row bean that fits its media. getArticle chooses the
 * layout from the cover and the image count. One of three private builders then copies the shared
 * id, title, address, time and comment count into a ZiXuSingleItemBean, ZiXuGridImgBean or
 * ZiXuTextImgBean, passing isArticel as true.
 */
package com.garrario.module_news.entity;

import android.text.TextUtils;

import com.garrario.module_base.entity.main.NoveltyListBean;

public class ZiXunUtil {

    /**
     * Returns Object because the three results share no common type, so callers must check the
     * concrete class. With no cover, 2 images give a single-image bean built from image 0 and 4
     * images give a grid bean. A cover with any image count, or no cover with 0 images, gives a
     * text-image bean.
     */
    public static Object getArticle(NoveltyListBean noveltyListBean){

        int imgCount=noveltyListBean.getNoveltyImage().size();
        if(TextUtils.isEmpty(noveltyListBean.getCover())&&imgCount>0){
            if(imgCount<3){
                return  getSingleImgData(noveltyListBean,true);
            }else {
                return getGridData(noveltyListBean,true);
            }
        }else{
            return getTextImgData(noveltyListBean,true);
        }
    }

    private static ZiXuGridImgBean getGridData(NoveltyListBean noveltyListBean ,boolean isArticel){
        final ZiXuGridImgBean bgBean=new ZiXuGridImgBean();
        bgBean.setId(noveltyListBean.getNoveltyId())
              .setTitle(noveltyListBean.getTitle())
              .setSource(noveltyListBean.getAddress())
              .setImgList(noveltyListBean.getNoveltyImage())
              .setTime(noveltyListBean.getAddTime())
              .setDiscussNumber(noveltyListBean.getDiscussNumber())
              .setIsArticel(isArticel);
        return bgBean;
    }


    /**
     * get(0) has an element to return because getArticle calls this builder only when the image
     * count is 1 or 2.
     */
    private static ZiXuSingleItemBean getSingleImgData(NoveltyListBean noveltyListBean,boolean isArticel){
        return new ZiXuSingleItemBean().setId(noveltyListBean.getNoveltyId())
                .setImg(noveltyListBean.getNoveltyImage().get(0).getImageUrl())
                .setTitle(noveltyListBean.getTitle())
                .setSource(noveltyListBean.getAddress())
                .setTime(noveltyListBean.getAddTime())
                .setDiscussNumber(noveltyListBean.getDiscussNumber())
                .setIsArticel(isArticel);
    }

    private static ZiXuTextImgBean getTextImgData(NoveltyListBean noveltyListBean,boolean isArticel){
        return new ZiXuTextImgBean().setId(noveltyListBean.getNoveltyId())
                .setVideoState("1")
                .setFrameImage(noveltyListBean.getFrameImage())
                .setCover(noveltyListBean.getCover())
                .setTitle(noveltyListBean.getTitle())
                .setContent(noveltyListBean.getWords())
                .setAddress(noveltyListBean.getAddress())
                .setAddTime(noveltyListBean.getAddTime())
                .setDiscussNumber(noveltyListBean.getDiscussNumber())
                .setIsArticel(isArticel);
    }
}
