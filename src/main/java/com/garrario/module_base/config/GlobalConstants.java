/*
 * Gathers app-wide constants: state tags, home-action codes, page sizes, date patterns and
 * relative server paths grouped by feature in nested interfaces. Where a group has Public and
 * Private variants, their paths start with /pd/ and /yzn/ respectively, often under the same
 * member names, so a caller can switch variants by changing only the interface it references.
 * Every value except FileUpload.FILE_PATH is a compile-time constant that Java copies into calling
 * classes when they compile, so changing one needs those classes rebuilt.
 */
package com.garrario.module_base.config;

public class GlobalConstants {
    public static final String SHARE = "share";

    /**
     * LOADING through SINGLE_PROGRESS_BACKGROUND are distinct strings, so any of them can serve as
     * a key without colliding with another.
     */
    public static final String LOADING = "loading";
    public static final String SUCCESS = "success";
    public static final String EMPTY = "empty";
    public static final String ERROR = "error";
    public static final String NETWORK = "network";
    public static final String MERGE_PROGRESS = "merge_progress";
    public static final String SINGLE_PROGRESS = "single_progress";

    public static final String SINGLE_PROGRESS_BACKGROUND = "single_progress_background";
    /**
     * A String, not an int, so comparing it with the number 2 through equals fails; compare it as
     * text.
     */
    public static final String PLATFORM_ANDROID = "2";



    /**
     * ACTION_BACK_TO_HOME and ACTION_RESTART_APP are the codes 0 and 1; KEY_HOME_ACTION_REGISTER
     * is a separate string key, not one of these codes.
     */
    public static final int ACTION_BACK_TO_HOME = 0;
    public static final int ACTION_RESTART_APP = 1;
    public static final String KEY_HOME_ACTION_REGISTER = "key_home_action";


    public static final String MULTI_STATE = "multiState";
    public static final String COMPANY_NEWS_LIST = "company_news_list";
    public static final String ZI_XUN_LIST = "zi_xun_list";
    public static final int PAGE_SIZE_15 = 15;
    public static final int PAGE_SIZE = 10;
    /**
     * The text form of PAGE_SIZE, written as its own literal, so changing PAGE_SIZE needs the same
     * change here; PAGE_SIZE_15 is a separate, larger size.
     */
    public static final String PAGE_SIZE_STR = "10";

    /**
     * Status values are -1 and 2, leaving 0 and 1 unused, so an int field still at its default 0
     * matches neither.
     */
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 2;

    /**
     * A constant true is inlined by the compiler, so branches that test it are settled at compile
     * time; flipping it means recompiling every class that reads it.
     */
    public static final boolean IS_CONSULTANT_ENABLE = true;


    /**
     * Date patterns; in Java's pattern letters MM is month and mm minutes, and HH in yyyyMMddHHmm
     * gives a 24-hour clock.
     */
    public interface TimeFormat {
        String yyyyMMdd = "yyyy-MM-dd";
        String CHINESE_YYYY_MM_DD = "yyyy年MM月dd日";
        String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
        String MMdd = "MM-dd";
    }

    /**
     * 评论相关接口
     */
    public interface CommentPublic {
        /**
         * Uses the same member names as CommentPrivate; the ZAN and REDUCE_ZAN pairs add and
         * cancel a like, for a comment or for a reply.
         */
        String COMMENT_LIST = "/pd/api/org/ApiUserCommentClient/getComment";
        String ADD_COMMENT = "/pd/api/org/ApiUserCommentClient/insertComment";
        String REPLY_LIST = "/pd/api/org/ApiUserCommentClient/getCommentReplyList";
        String DELETE_COMMENT = "/pd/api/org/ApiUserCommentClient/removeUserComment";
        String DELETE_REPLY = "/pd/api/org/ApiUserCommentClient/removeUserCommentReply";
        String ZAN_COMMENT = "/pd/api/org/ApiUserCommentClient/commentLike";
        String ZAN_REPLY = "/pd/api/org/ApiUserCommentClient/commentReplyLike";
        String REDUCE_ZAN_COMMENT = "/pd/api/org/ApiUserCommentClient/commentCancelLike";
        String REDUCE_ZAN_REPLY = "/pd/api/org/ApiUserCommentClient/commentReplyCancelLike";
        String ADD_COMMENT_REPLY = "/pd/api/org/ApiUserCommentClient/addUserCommentReply";
    }

    /**
     * 评论相关接口
     */
    public interface CommentPrivate {
        /**
         * Each of the ten members here has a same-named member in CommentPublic, so the two groups
         * can be swapped one for one.
         */
        String COMMENT_LIST = "/yzn/api/cms/comment/getComment";
        String ADD_COMMENT = "/yzn/api/cms/comment/insertComment";
        String REPLY_LIST = "/yzn/api/cms/comment/getCommentReplyList";
        String DELETE_COMMENT = "/yzn/api/cms/comment/removeUserComment";
        String DELETE_REPLY = "/yzn/api/cms/comment/removeUserCommentReply";
        String ZAN_COMMENT = "/yzn/api/cms/comment/commentLike";
        String ZAN_REPLY = "/yzn/api/cms/comment/commentReplyLike";
        String REDUCE_ZAN_COMMENT = "/yzn/api/cms/comment/commentCancelLike";
        String REDUCE_ZAN_REPLY = "/yzn/api/cms/comment/commentReplyCancelLike";
        String ADD_COMMENT_REPLY = "/yzn/api/cms/comment/addUserCommentReply";
    }

    /**
     * Notice and News exist only as /yzn/ paths, with no /pd/ variant.
     */
    public interface Notice {
        String LIST = "/yzn/api/cms/notice/list";
        String DETAIL = "/yzn/api/cms/notice/getDetails";
    }

    public interface News {
        String LIST = "/yzn/api/cms/news/list";
        String DETAIL = "/yzn/api/cms/news/getDetails";
        String SEARCH = "/yzn/api/cms/news/listSearch";
        String CAT_LIST = "/yzn/api/cms/newsCategory/list";
        String CAT_LIST_CHANGE = "/yzn/api/cms/newsCategory/setState";
    }

    /**
     * 新鲜事相关
     */
    public interface NoveltyPrivate {
        String MY_LIST = "/yzn/api/cms/noveltyInfo/myList";
        String DETAIL = "/yzn/api/cms/noveltyInfo/getDetails";
        /**
         * LIST has no counterpart in NoveltyPublic, so code that switches between the two groups
         * by member name cannot reach it through the public one.
         */
        String LIST = "/yzn/api/cms/noveltyInfo/list";

        String DELETE = "/yzn/api/cms/noveltyInfo/deleteNoveltyInfo";
        String PUBLISH = "/yzn/api/cms/noveltyInfo/insertNoveltyInfo";

        /**
         * These three paths sit under /yzn/api/articleOperation/, the same prefix as
         * CollectPrivate.COLLECT_LIST, not under noveltyInfo.
         */
        String COMMON_OPERATE = "/yzn/api/articleOperation/articleOperation";
        String COMMON_OPERATE_CANCEL = "/yzn/api/articleOperation/articleCancelOperation";
        String PRAISE_LIST = "/yzn/api/articleOperation/listPraiseUser";
    }

    /**
     * Me.Private and Me.Public share only Modify_User; OUT_ORG and CHANGE_PASSWORD exist only in
     * Private and ORG_LIST only in Public.
     */
    public interface Me {
        interface Private {
            /**
             * 退出社区接口
             */
            String OUT_ORG = "/yzn/api/org/organize/quitCommunity";
            /**
             * 修改密码接口
             */
            String CHANGE_PASSWORD = "/yzn/api/LoginClient/changePassword";
            /**
             * 修改用户信息
             */
            String Modify_User="/yzn/api/UserDetail/modifyUserDetail";
        }

        interface Public {
            String ORG_LIST = "/pd/api/org/organize/addCommunityList";
            /**
             * 修改用户信息
             */
            String Modify_User="/pd/api/user/UserDetail/modifyUserDetail";
        }
    }

    /**
     * Of its path members, SchoolApi's two variants share only HOME by name; other matching
     * endpoints carry different member names.
     */
    public interface SchoolApi {
        interface Public {
            String HOME = "/pd/api/org/index/indexPageData";
            String HOME_SECOND_TAB = "/pd/api/org/fontNavCat/indexOrganizeList";

            /**
             * 判断是否可以申请进入该商会
             */
            String CAN_I_APPLY_ORG = "/pd/api/org/organize/applyCommunityAdminBeforeCheckV1";
            /**
             * 申请入驻商会
             */
            String APPLY_MANAGER_NEW = "/pd/api/org/organize/applyCommunityAdminV1";

            /**
             * 申请社群学员
             */
            String MANAGER_PAGE_DATA_NEW = "/pd/api/org/organize/applyCommunityAdminPageDataV1";
            /**
             * 首页右侧悬浮接口
             */
            String INDEX_FORWARD_INFO = "/pd/api/org/index/getIndexForwardInfo";

            /**
             * Sits under /pd/api/industry/ rather than /pd/api/org/ like the paths around it.
             */
            String GET_TRADE_LIST = "/pd/api/industry/ApiOrgIndustryInfoClient/getIndustryAttrList";

            /**
             * 商会的品牌接口
             */
            String SEARCH_BRAND_PAGE = "/pd/api/brand/ApiOrgBrandInfoClient/v2/getAllOrgBrandInfo";


            /**
             * 免责声明和版本信息
             */
            String PUBLIC_HEAD_AND_TAIL = "/pd/api/sys/HomeFooterSettingsClient/getHomeFooterSettingsByOrgId";

            /**
             * face register
             */
            String FACE_RECOGNITION = "/pd/api/org/organize/addFaceRecognition";
        }

        interface Private {
            /**
             * 判断是否可以进入该社群
             */
            String CAN_I_JOIN_ORG = "/yzn/api/org/organize/addBeforeCheck";

            /**
             * 报名加入群组 页面数据
             */
            String JOIN_ORG_DATA = "/yzn/api/org/organize/addPageData";

            /**
             * 报名加入群组
             */
            String SUBMIT_ORG = "/yzn/api/org/organize/add";

            /**
             * 首页接口
             */
            String HOME = "/yzn/api/org/index/indexPageData";

            /**
             * Private form of Public.PUBLIC_HEAD_AND_TAIL: the same endpoint name under a
             * different member name.
             */
            String HOME_FOOTER = "/yzn/api/ApiHomeFooterSettingsClient/getHomeFooterSettingsByOrgId";

            String ORG_TREE = "/yzn/api/org/organize/organizationalStructure";

            String ORG_GROUP_UNDER = "/yzn/api/org/organize/addOrganizationalSearch";

            String ORG_OVERVIEW = "/yzn/api/cms/surveyInfo/orgSurveyList";

            String ORG_STATISTICAL = "/yzn/api/org/organize/organizationalStructureNav";
        }
    }

    /**
     * All Activity paths share /yzn/api/cms/ActivityApiClient/ and have no /pd/ variant.
     */
    public interface Activity {
        String LIST = "/yzn/api/cms/ActivityApiClient/activityList";
        String DELETE_ACTIVITY = "/yzn/api/cms/ActivityApiClient/removeActivity";
        String DETAIL = "/yzn/api/cms/ActivityApiClient/activityDetail";

        String REGISTER = "/yzn/api/cms/ActivityApiClient/participateActivity";
        String CANCEL_REGISTER = "/yzn/api/cms/ActivityApiClient/activityCancelRegistration";
        String PUBLISH = "/yzn/api/cms/ActivityApiClient/publishActivity";
        String ME_PUBLISH_ACTIVITY = "/yzn/api/cms/ActivityApiClient/myPublishActivityOrReview";
        String REVIEW_DETAIL = "/yzn/api/cms/ActivityApiClient/activityReviewDetail";
        String REVIEW_LIST = "/yzn/api/cms/ActivityApiClient/activityReviewList";
        /**
         * 活动背景图接口
         */
        String ACTIVITY_BG_IMG = "/yzn/api/cms/ActivityApiClient/activityBackgroundImage";

        String PUBLISH_REVIEW = "/yzn/api/cms/ActivityApiClient/publishReview";
        String DELETE_REVIEW = "/yzn/api/cms/ActivityApiClient/removeActivityReview";
    }

    public interface CollectPrivate {
        String COLLECT_LIST = "/yzn/api/articleOperation/getFavoritesList";
    }



    /**
     * 新鲜事相关
     */
    public interface NoveltyPublic {

        String MY_LIST = "/pd/api/cms/noveltyInfo/myList";
        String DETAIL = "/pd/api/cms/noveltyInfo/getDetails";
        String DELETE = "/pd/api/cms/noveltyInfo/deleteNoveltyInfo";

        String PUBLISH = "/pd/api/cms/noveltyInfo/insertNoveltyInfo";
        /**
         * The operation and praise paths use ApiUserCommentClient, the same client as
         * CommentPublic, not the noveltyInfo prefix.
         */
        String COMMON_OPERATE = "/pd/api/org/ApiUserCommentClient/articleOperation";
        String COMMON_OPERATE_CANCEL = "/pd/api/org/ApiUserCommentClient/articleCancelOperation";
        String PRAISE_LIST = "/pd/api/org/ApiUserCommentClient/listPraiseUser";

    }

    public interface LiveStream {
        String PRIVATE_KEY_GET = "/yzn/api/organization/live/audit/getCoursePrivateKey";
    }

    /**
     * 文件上传
     */
    public interface FileUpload {
        /**
         * Not a compile-time constant, so it is not inlined: URL.getFileUploadUrl() runs once,
         * when FILE_PATH is first read and FileUpload initializes, and the result then stays
         * fixed.
         */
        String FILE_PATH = URL.getFileUploadUrl();
        /**
         * SHARE_URL_PRIVATE and SHARE_URL are the /yzn/ and /pd/ forms of one endpoint, paired by
         * name suffix instead of by nested interface.
         */
        String SHARE_URL_PRIVATE = "/yzn/api/org/LandingClient/getUserInfo";
        String SHARE_URL = "/pd/api/org/LandingClient/getUserInfo";
        /**
         * Ends with a slash, unlike the other paths, so text appended to it needs no separator of
         * its own.
         */
        String APPLY_ADMIN = "/applyAdmin/";
    }
    public interface BannerPrivate {
        String BANNER = "/yzn/api/BannerInfoClient/getBannerInfo";
        String VIDEO_LIST = "/yzn/api/ApiVideoInfoClient/pageList";
        String VIDEO_HOT_MAIN = "/yzn/api/ApiVideoInfoClient/list";
        String VIDEO_DETAIL = "/yzn/api/ApiVideoInfoClient/info";
    }


}
