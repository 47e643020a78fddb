/*
 * Turns one NoveltyListBean into the row bean for its layout, chosen by how many images it
 * carries: a null or empty image list gives a text bean, one or two images give a single-image
 * bean, and three or more give a grid bean. Each builder copies the shared fields (id, title,
 * address, time, comment count) and marks the result as an article.
 */
package com.garrario.module_news.entity;

import com.garrario.module_base.entity.main.NoveltyListBean;

public class ArticleHep {
    public static Object getArticle(NoveltyListBean bean){
        // A null image list counts as zero, so size() is never called on null.
        int imgSize = 0;
        if(bean.getNoveltyImage() == null){
            imgSize = 0;
        }
        else {
            imgSize = bean.getNoveltyImage().size();
        }
        if(imgSize > 0){
            // Example: 2 images lands here and only the first URL is kept; 3 images goes to the
            // grid with the full list.
            if(imgSize < 3){
                return getSingleImgData(bean);
            }
            else {
                return getGridData(bean);
            }
        }
        else {
            return getTextImgData(bean);
        }
    }


    private static ZiXunSingleImgItemBean getSingleImgData(NoveltyListBean bean) {
        return new ZiXunSingleImgItemBean()
                .setId(bean.getNoveltyId())
                .setImg(bean.getNoveltyImage().get(0).getImageUrl())
                .setTitle(bean.getTitle())
                .setSource(bean.getAddress())
                .setTime(bean.getAddTime())
                .setDiscussNumber(bean.getDiscussNumber())
                .setIsArticle(true);
    }

    private static ZiXunGridImgBean getGridData(NoveltyListBean bean) {
        return new ZiXunGridImgBean()
                .setId(bean.getNoveltyId())
                .setTitle(bean.getTitle())
                .setSource(bean.getAddress())
                .setImgList(bean.getNoveltyImage())
                .setTime(bean.getAddTime())
                .setDiscussNumber(bean.getDiscussNumber())
                .setIsArticle(true);
    }

    private static ZiXunTextImgVideoBean getTextImgData(NoveltyListBean bean) {
        return new ZiXunTextImgVideoBean()
                .setId(bean.getNoveltyId())
                .setVideoState("1")
                .setFrameImage(bean.getFrameImage())
                .setTitle(bean.getTitle())
                .setContent(bean.getWords())
                .setAddress(bean.getAddress())
                .setAddTime(bean.getAddTime())
                .setDiscussNumber(bean.getDiscussNumber())
                .setIsArticle(true);
    }

}
