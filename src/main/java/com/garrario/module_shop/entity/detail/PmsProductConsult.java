/*
 * Holds one page of product consult records plus a total count, and hands the records out
 * converted into EvaluationListBean objects. The setter stores the raw ProductConsultInfoList
 * items. The first call to getProductConsultInfoList converts each item through convert and caches
 * the result. Every later call returns that same cached list, so setProductConsultInfoList must be
 * called before the first read, and calling it again afterwards has no visible effect. totalNum is
 * stored apart from the list and is not derived from its size.
 */
package com.garrario.module_shop.entity.detail;

import app.common.DateFormats;

import com.garrario.module_shop.entity.evaluation.EvaluationListBean;

import java.util.ArrayList;
import java.util.List;

public class PmsProductConsult {

    private int totalNum;

    private List<ProductConsultInfoList> productConsultInfoList;

    /**
     * Lazily built cache of converted records; stays null until getProductConsultInfoList first
     * runs.
     */
    private List<EvaluationListBean> productConsultInfoListReal;

    /**
     * Copies one consult record field by field; createtime feeds both consultReplyTime, parsed to
     * milliseconds, and consultAddtime, kept as the raw string.
     */
    public EvaluationListBean convert(ProductConsultInfoList bean){
        EvaluationListBean evaluationListBean=new EvaluationListBean();
        evaluationListBean.setGoodsId(String.valueOf(bean.getProductId()));
        evaluationListBean.setGoodsName(bean.getProductName());
        evaluationListBean.setConsultContent(bean.getContent());
        // A parse failure is only printed, so consultReplyTime keeps its default 0 and the
        // conversion still completes.
        try {
            evaluationListBean.setConsultReplyTime(DateFormats.parseMillis(bean.getCreatetime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        evaluationListBean.setConsultAddtime(bean.getCreatetime());
        ArrayList<String> images=new ArrayList<>();
        // The image list must be non-null, and each item contributes its url in the same order; an
        // empty list yields an empty images list.
        for (ProductConsultImgList item: bean.getProductConsultImgList()){
            images.add(item.getUrl());
        }
        evaluationListBean.setImages(images);
        evaluationListBean.setScore(bean.getScore());
        evaluationListBean.setSkuId(bean.getSkuId());
        evaluationListBean.setMemberId(bean.getUserId());
        evaluationListBean.setMemberName(bean.getUserName());
        evaluationListBean.setAttr(bean.getAttr());
        evaluationListBean.setPic(bean.getUserHeadImage());
        return evaluationListBean;
    }

    /**
     * Converts in input order on the first call only; productConsultInfoList must already be
     * non-null here.
     */
    public List<EvaluationListBean> getProductConsultInfoList(){
        if (productConsultInfoListReal==null){
            productConsultInfoListReal=new ArrayList<>();
            for (ProductConsultInfoList item:productConsultInfoList) {
                productConsultInfoListReal.add(convert(item));
            }
        }
        return productConsultInfoListReal;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setProductConsultInfoList(List<ProductConsultInfoList> productConsultInfoList) {
        this.productConsultInfoList = productConsultInfoList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
