/*
 * Models one course detail as a small tree: the top class carries course-level values, a single
 * LecturerBean and a list of ChapterListBean, and each chapter carries its own list of
 * PeriodListBean, while roleUsers reuses the shared RoleUser type. Every member is a plain field
 * paired with a getter that returns it unchanged and a setter that replaces it, so nothing is
 * computed, checked or defaulted in this file. Extending BaseResponse lets the record be handled
 * wherever that base type is expected, with the base class's own state kept alongside these
 * fields.
 */
package com.garrario.module_live.entity;

import com.garrario.module_base.base.BaseResponse;

import java.util.List;

/**
 * Unset reference fields read null and the two int fields, recording and statusId, read 0, so a 0
 * here cannot be told apart from a value that was never set.
 */
public class BroadcastDetailBean extends BaseResponse {

    /**
     * The getter returns this same List object, so a caller that adds or removes chapters changes
     * the bean itself; null means no list was set, which differs from an empty list and must be
     * checked before iterating.
     */
    private List<ChapterListBean> chapterList;
    /**
     * Counts and prices at this level are Strings, so arithmetic needs parsing first, and
     * Integer.parseInt throws NumberFormatException on null or on text such as "1.5"; comparing
     * them as text orders "9" after "10".
     */
    private String countBuy;
    private String countStudy;
    /**
     * No rule ties courseDiscount to courseOriginal; each is stored exactly as set, whatever the
     * other holds.
     */
    private String courseDiscount;
    private String courseLogo;
    private String courseName;
    private String courseOriginal;
    /**
     * endTime and startTime are kept as raw text, with no parsing and no check that the start
     * comes first.
     */
    private String endTime;
    private String gmtCreate;
    private String gmtModified;
    private String id;
    private String introduce;
    private String introduceId;
    /**
     * isFree is a String here and in PeriodListBean but an int in ChapterListBean, so a check
     * written as "1".equals(...) for one level has to become == 1 for chapters.
     */
    private String isFree;
    /**
     * May be null when no lecturer was set, so a chain such as getLecturer().getLecturerName()
     * needs a null check first.
     */
    private LecturerBean lecturer;
    /**
     * This lecturerUserNo and the one inside LecturerBean are separate fields; setting either
     * leaves the other unchanged.
     */
    private String lecturerUserNo;
    private String org;
    private String owner;
    private String periodTotal;
    /**
     * recording is an int here but a String in CourseInfoBean and BroadcastTypeBean.ListBean, so
     * moving it between them needs String.valueOf or Integer.parseInt.
     */
    private int recording;
    /**
     * Holds the same RoleUser type that CourseInfoBean.getUsersName filters by role, so this list
     * can be handed to a CourseInfoBean through setRoleUsers without conversion.
     */
    private List<RoleUser> roleUsers;
    private String startTime;
    /**
     * statusId is an int at this level but a String in LecturerBean and PeriodListBean; an unset
     * int reads 0.
     */
    private int statusId;
    private String summary;
    private String watchCount;

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public String getCountBuy() {
        return countBuy;
    }

    public String getCountStudy() {
        return countStudy;
    }

    public String getCourseDiscount() {
        return courseDiscount;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseOriginal() {
        return courseOriginal;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceId() {
        return introduceId;
    }

    public String getIsFree() {
        return isFree;
    }

    public LecturerBean getLecturer() {
        return lecturer;
    }

    public String getLecturerUserNo() {
        return lecturerUserNo;
    }

    public String getOrg() {
        return org;
    }

    public String getOwner() {
        return owner;
    }

    public String getPeriodTotal() {
        return periodTotal;
    }

    public int getRecording() {
        return recording;
    }

    public List<RoleUser> getRoleUsers() {
        return roleUsers;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getSummary() {
        return summary;
    }

    public String getWatchCount() {
        return watchCount;
    }

    /**
     * Stores the given reference as-is: later edits to the caller's list show through
     * getChapterList, and passing null clears the chapters.
     */
    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public void setCountBuy(String countBuy) {
        this.countBuy = countBuy;
    }

    public void setCountStudy(String countStudy) {
        this.countStudy = countStudy;
    }

    public void setCourseDiscount(String courseDiscount) {
        this.courseDiscount = courseDiscount;
    }

    public void setCourseLogo(String courseLogo) {
        this.courseLogo = courseLogo;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseOriginal(String courseOriginal) {
        this.courseOriginal = courseOriginal;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroduceId(String introduceId) {
        this.introduceId = introduceId;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setLecturer(LecturerBean lecturer) {
        this.lecturer = lecturer;
    }

    public void setLecturerUserNo(String lecturerUserNo) {
        this.lecturerUserNo = lecturerUserNo;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPeriodTotal(String periodTotal) {
        this.periodTotal = periodTotal;
    }

    public void setRecording(int recording) {
        this.recording = recording;
    }

    /**
     * Like setChapterList, keeps the caller's list rather than a copy, so both sides see later
     * changes.
     */
    public void setRoleUsers(List<RoleUser> roleUsers) {
        this.roleUsers = roleUsers;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * Static nested, so it is created without an outer BroadcastDetailBean instance. Every field
     * is a String, including sort and statusId, so ordering lecturers by comparing sort values as
     * text puts "10" before "9".
     */
    public static class LecturerBean {

        private String gmtCreate;
        private String gmtModified;
        private String headImgUrl;
        private String id;
        private String introduce;
        /**
         * Email and mobile are stored exactly as given; no format check happens in this class.
         */
        private String lecturerEmail;
        private String lecturerMobile;
        private String lecturerName;
        /**
         * lecturerProportion is text as well; any share calculation has to parse it and handle
         * null or non-numeric values.
         */
        private String lecturerProportion;
        private String lecturerUserNo;
        private String position;
        private String sort;
        private String statusId;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLecturerEmail() {
            return lecturerEmail;
        }

        public String getLecturerMobile() {
            return lecturerMobile;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerProportion() {
            return lecturerProportion;
        }

        public String getLecturerUserNo() {
            return lecturerUserNo;
        }

        public String getPosition() {
            return position;
        }

        public String getSort() {
            return sort;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setLecturerEmail(String lecturerEmail) {
            this.lecturerEmail = lecturerEmail;
        }

        public void setLecturerMobile(String lecturerMobile) {
            this.lecturerMobile = lecturerMobile;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public void setLecturerProportion(String lecturerProportion) {
            this.lecturerProportion = lecturerProportion;
        }

        public void setLecturerUserNo(String lecturerUserNo) {
            this.lecturerUserNo = lecturerUserNo;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }
    }

    /**
     * Unlike the top level, this chapter's ids, prices, flags and status are ints, so an unset one
     * reads 0. Comparing id with a period's String chapterId needs a conversion such as
     * String.valueOf(7), which gives "7", because Integer 7 never equals "7".
     */
    public static class ChapterListBean {

        private String chapterDesc;
        /**
         * chapterDiscount and chapterOriginal are whole ints, so a price with a fractional part
         * cannot be held here, while the top-level and period prices are free-form Strings.
         */
        private int chapterDiscount;
        private String chapterName;
        private int chapterOriginal;
        private int courseId;
        private int id;
        private int isFree;
        /**
         * Null when unset; the getter hands back the same list, so periods added through it belong
         * to this chapter.
         */
        private List<PeriodListBean> periodList;
        private int statusId;

        public String getChapterDesc() {
            return chapterDesc;
        }

        public int getChapterDiscount() {
            return chapterDiscount;
        }

        public String getChapterName() {
            return chapterName;
        }

        public int getChapterOriginal() {
            return chapterOriginal;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getId() {
            return id;
        }

        public int getIsFree() {
            return isFree;
        }

        public List<PeriodListBean> getPeriodList() {
            return periodList;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setChapterDesc(String chapterDesc) {
            this.chapterDesc = chapterDesc;
        }

        public void setChapterDiscount(int chapterDiscount) {
            this.chapterDiscount = chapterDiscount;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setChapterOriginal(int chapterOriginal) {
            this.chapterOriginal = chapterOriginal;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setPeriodList(List<PeriodListBean> periodList) {
            this.periodList = periodList;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        /**
         * Nested two levels deep, so outside code names it
         * BroadcastDetailBean.ChapterListBean.PeriodListBean. All of its fields are Strings,
         * including ids, counts, prices and the isDoc, isVideo and isFree flags; nothing here ties
         * isDoc to docName or docUrl, or isVideo to the video fields.
         */
        public static class PeriodListBean {

            /**
             * chapterId and courseId are Strings here while ChapterListBean holds courseId and id
             * as ints, so matching across the two levels needs the same conversion as for chapter
             * ids.
             */
            private String chapterId;
            private String countBuy;
            private String countStudy;
            private String courseId;
            private String docName;
            private String docUrl;
            private String id;
            private String isDoc;
            private String isFree;
            private String isVideo;
            private String periodDesc;
            /**
             * periodDiscount and periodOriginal are Strings, unlike the int prices in
             * ChapterListBean, so summing period prices into a chapter total means parsing each
             * one.
             */
            private String periodDiscount;
            private String periodName;
            private String periodOriginal;
            private String statusId;
            /**
             * videoLength is stored as text in whatever format it was set with; no duration
             * parsing happens here.
             */
            private String videoLength;
            private String videoName;
            private String videoNo;
            private String videoOasId;
            private String videoVid;

            public String getChapterId() {
                return chapterId;
            }

            public String getCountBuy() {
                return countBuy;
            }

            public String getCountStudy() {
                return countStudy;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getDocName() {
                return docName;
            }

            public String getDocUrl() {
                return docUrl;
            }

            public String getId() {
                return id;
            }

            public String getIsDoc() {
                return isDoc;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getIsVideo() {
                return isVideo;
            }

            public String getPeriodDesc() {
                return periodDesc;
            }

            public String getPeriodDiscount() {
                return periodDiscount;
            }

            public String getPeriodName() {
                return periodName;
            }

            public String getPeriodOriginal() {
                return periodOriginal;
            }

            public String getStatusId() {
                return statusId;
            }

            public String getVideoLength() {
                return videoLength;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoNo() {
                return videoNo;
            }

            public String getVideoOasId() {
                return videoOasId;
            }

            public String getVideoVid() {
                return videoVid;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public void setCountBuy(String countBuy) {
                this.countBuy = countBuy;
            }

            public void setCountStudy(String countStudy) {
                this.countStudy = countStudy;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }

            public void setDocUrl(String docUrl) {
                this.docUrl = docUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDoc(String isDoc) {
                this.isDoc = isDoc;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public void setIsVideo(String isVideo) {
                this.isVideo = isVideo;
            }

            public void setPeriodDesc(String periodDesc) {
                this.periodDesc = periodDesc;
            }

            public void setPeriodDiscount(String periodDiscount) {
                this.periodDiscount = periodDiscount;
            }

            public void setPeriodName(String periodName) {
                this.periodName = periodName;
            }

            public void setPeriodOriginal(String periodOriginal) {
                this.periodOriginal = periodOriginal;
            }

            public void setStatusId(String statusId) {
                this.statusId = statusId;
            }

            public void setVideoLength(String videoLength) {
                this.videoLength = videoLength;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoNo(String videoNo) {
                this.videoNo = videoNo;
            }

            public void setVideoOasId(String videoOasId) {
                this.videoOasId = videoOasId;
            }

            public void setVideoVid(String videoVid) {
                this.videoVid = videoVid;
            }
        }
    }
}
