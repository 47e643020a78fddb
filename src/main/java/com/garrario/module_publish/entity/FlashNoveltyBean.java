/*
 * Bundles what a short post carries: the selected media from the picture-selector library, trimmed
 * text, a location string, a chosen organisation and a task id. The constructor fills every field,
 * and the getters and setters then access each field directly.
 */
package com.garrario.module_publish.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FlashNoveltyBean {

    /**
     * The ArrayList initializer is replaced by the constructor argument.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String content;
    private String location;
    private OrgListBean orgListBean;
    private String taskId;

    public FlashNoveltyBean(String taskId,String contentText, String location, List<LocalMedia> selectList,OrgListBean orgListBean) {
        // Stored by reference, so later changes to the caller's list show up here.
        this.selectList = selectList;
        // Trimmed only here, so contentText must be non-null; setContent stores its argument
        // untrimmed.
        this.content = contentText.trim();
        this.location = location;
        this.orgListBean=orgListBean;
        this.taskId=taskId;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public OrgListBean getOrgListBean() {
        return orgListBean;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrgListBean(OrgListBean orgListBean) {
        this.orgListBean = orgListBean;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
