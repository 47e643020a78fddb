/*
 * Stand-in for the app's backend server (not in this tree), publishing area: the endpoints of the
 * publishing, news, notice and activity screens, working on PublishStore and on MeStore (whose
 * per-user posts and activities are the organisations' posts and activities). Paths come from
 * app.news.api.NewsApi, news.api.NewsApi, com.garrario.module_publish.PublishApi and the URLs the
 * screens build; "/pd/..." is the public root, "/yzn/..." an organisation's host
 * ({baseUrl}/org/<orgId>, which Server strips into Request.orgId). Reactions and comments are
 * flagged "0" for the viewer's own like or collect, "1" otherwise, as the screens read them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Server.Fail;
import server.Server.Request;

final class PublishEndpoints {

    private PublishEndpoints() {
    }

    static void register() {
        // posts and articles
        Server.route(PublishEndpoints::insertPost,
                "/pd/api/v2/cms/noveltyInfo/insertNoveltyInfo", "/yzn/api/v2/cms/noveltyInfo/insertNoveltyInfo",
                "/pd/api/cms/noveltyInfo/insertNoveltyInfo", "/yzn/api/cms/noveltyInfo/insertNoveltyInfo");
        Server.route(PublishEndpoints::orgPosts, "/yzn/api/v2/cms/noveltyInfo/list", "/yzn/api/cms/noveltyInfo/list");
        Server.route(PublishEndpoints::postDetail,
                "/pd/api/v2/cms/noveltyInfo/getDetails", "/yzn/api/v2/cms/noveltyInfo/getDetails",
                "/pd/api/cms/noveltyInfo/getDetails", "/yzn/api/cms/noveltyInfo/getDetails");
        // like, collect and share counts
        Server.route(request -> react(request, true),
                "/pd/api/v2/org/ApiUserCommentClient/articleOperation", "/yzn/api/v2/articleOperation/operation",
                "/pd/api/org/ApiUserCommentClient/articleOperation", "/yzn/api/articleOperation/articleOperation");
        Server.route(request -> react(request, false),
                "/pd/api/v2/org/ApiUserCommentClient/articleCancelOperation", "/yzn/api/v2/articleOperation/cancelOperation",
                "/pd/api/org/ApiUserCommentClient/articleCancelOperation", "/yzn/api/articleOperation/articleCancelOperation");
        Server.route(PublishEndpoints::likers,
                "/pd/api/v2/org/ApiUserCommentClient/listPraiseUser", "/yzn/api/v2/articleOperation/listPraiseUser");
        // comments and replies
        Server.route(PublishEndpoints::commentPage, "/pd/api/v2/cms/userComment/getComment", "/yzn/api/v2/cms/comment/getComment");
        Server.route(PublishEndpoints::addComment,
                "/pd/api/v2/org/ApiUserCommentClient/insertComment", "/yzn/api/v2/cms/comment/insertComment");
        Server.route(request -> likeComment(request, request.param("id"), true),
                "/pd/api/v2/cms/userComment/commentLike", "/yzn/api/v2/cms/comment/commentLike");
        Server.route(request -> likeComment(request, lastSegment(request), false),
                "/pd/api/v2/org/ApiUserCommentClient/commentCancelLike/*", "/yzn/api/v2/cms/comment/commentCancelLike/*");
        Server.route(PublishEndpoints::removeComment,
                "/pd/api/v2/org/ApiUserCommentClient/removeUserComment", "/yzn/api/v2/cms/comment/removeUserComment");
        Server.route(PublishEndpoints::replyPage,
                "/pd/api/v2/cms/userComment/getCommentReplyList", "/yzn/api/v2/cms/comment/getCommentReplyList");
        Server.route(PublishEndpoints::addReply,
                "/pd/api/v2/org/ApiUserCommentClient/addUserCommentReply", "/yzn/api/v2/cms/comment/addUserCommentReply");
        Server.route(request -> likeReply(request, true),
                "/pd/api/v2/cms/userComment/commentReplyLike", "/yzn/api/v2/cms/comment/commentReplyLike");
        Server.route(request -> likeReply(request, false),
                "/pd/api/v2/cms/userComment/commentReplyCancelLike", "/yzn/api/v2/cms/comment/commentReplyCancelLike");
        Server.route(PublishEndpoints::removeReply,
                "/pd/api/v2/cms/userComment/removeUserCommentReply", "/yzn/api/v2/cms/comment/removeUserCommentReply");
        // news (资讯) on the public root
        Server.route(PublishEndpoints::newsClasses, "/pd/api/v2/information/class");
        Server.route(PublishEndpoints::saveNewsClasses, "/pd/api/v2/information/classStateUpdate");
        Server.route(PublishEndpoints::newsPage, "/pd/api/v2/information/list");
        Server.route(PublishEndpoints::newsDetail, "/pd/api/v2/information/specific");
        // an organisation's company news and notices
        Server.route(PublishEndpoints::newsCategories, "/yzn/api/v2/cms/newsCategory/list");
        Server.route(PublishEndpoints::saveNewsCategories, "/yzn/api/v2/cms/newsCategory/setState");
        Server.route(request -> companyNewsPage(request, false), "/yzn/api/v2/cms/news/list");
        Server.route(request -> companyNewsPage(request, true), "/yzn/api/v2/cms/news/listSearch");
        Server.route(PublishEndpoints::companyNewsDetail, "/yzn/api/v2/cms/news/getDetails");
        Server.route(PublishEndpoints::noticePage, "/yzn/api/v2/cms/notice/list");
        Server.route(PublishEndpoints::noticeDetail, "/yzn/api/v2/cms/notice/getDetails");
        Server.route(PublishEndpoints::publishNotice, "/notice/publish/announcement");
        // activities and reviews on an organisation's host
        Server.route(request -> activityPage(request, "0"), "/yzn/api/v2/cms/ActivityApiClient/activityList");
        Server.route(request -> activityPage(request, "1"), "/yzn/api/v2/cms/ActivityApiClient/activityReviewList");
        Server.route(PublishEndpoints::publishActivity, "/yzn/api/v2/cms/ActivityApiClient/publishActivity");
        Server.route(PublishEndpoints::backgrounds, "/yzn/api/v3/cms/activity/activityBackgroundImage");
        Server.route(PublishEndpoints::activityDetail, "/yzn/api/v2/cms/ActivityApiClient/activityDetail");
        Server.route(PublishEndpoints::register, "/yzn/api/v2/cms/ActivityApiClient/participateActivity");
        Server.route(PublishEndpoints::cancelRegistration, "/yzn/api/v2/cms/ActivityApiClient/activityCancelRegistration");
        Server.route(PublishEndpoints::publishReview, "/yzn/api/v2/cms/ActivityApiClient/publishReview");
        Server.route(PublishEndpoints::reviewDetail, "/yzn/api/v2/cms/ActivityApiClient/activityReviewDetail");
        // organisations to publish to, uploads
        Server.route(PublishEndpoints::publishOrgs,
                "/pd/api/v2/org/organize/addCommunityListForCms", "/pd/api/org/organize/addCommunityListForCms");
        Server.route(MeEndpoints::upload, "/woss/api/activiti/fileUpload", "/woss/api/activiti/filesUpload",
                "/api/activiti/fileUpload", "/api/activiti/filesUpload");
        Server.route(PublishEndpoints::uploadVideo, "/woss/upload/video/C", "/upload/video/C");
        // sharing out of the app: the landing page of a shared item and its link for SMS
        Server.route(PublishEndpoints::sharePage,
                "/pd/api/v2/org/LandingClient/getUserInfo", "/yzn/api/v2/org/LandingClient/getUserInfo");
        Server.route(PublishEndpoints::shareLink, "/pd/api/v2/cms/ApiShareClient/getRefUrl");
        // newsB: the user's organisations and their hosts (a post shared from an org's host names the org)
        Server.route(PublishEndpoints::userOrgIps, "/pd/api/v2/user/AppFeatureClient/getUserOrgPositionList");
    }

    static PublishStore pub() {
        return Server.store.publish;
    }

    static MeStore me() {
        return Server.store.me;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int intParam(Request request, String name, int fallback) {
        return MeEndpoints.intParam(request, name, fallback);
    }

    static JsonObject page(List<JsonObject> all, Request request) {
        return MeEndpoints.page(all, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 10));
    }

    /** The organisation a request is about: its host's org, else the orgId parameter. */
    static String orgOf(Request request) {
        return request.orgId != null ? request.orgId : request.param("orgId");
    }

    static String lastSegment(Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    static String nickName(Store.User user) {
        String name = str(user.profile, "userNickName");
        return name.isEmpty() ? user.telephone : name;
    }

    /** Newest first by the given time field. */
    static void newestFirst(List<JsonObject> list, String timeField) {
        Collections.sort(list, (a, b) -> Long.compare(MeEndpoints.millis(str(b, timeField)), MeEndpoints.millis(str(a, timeField))));
    }

    /** The html without its tags, as the list rows show a summary. */
    static String plainText(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    static String firstImage(String html) {
        Matcher m = Pattern.compile("<img[^>]*src=[\"']?([^\"' >]+)").matcher(html == null ? "" : html);
        return m.find() ? m.group(1) : "";
    }

    // ---- posts and articles ----

    /** Every post of the organisations' hosts (each user's MeStore posts). */
    static List<JsonObject> orgPostsOf(String orgId) {
        List<JsonObject> list = new ArrayList<>();
        for (MeStore.UserData data : me().users.values()) {
            for (JsonObject post : data.posts) {
                if (orgId == null || orgId.equals(str(post, "orgId"))) {
                    list.add(post);
                }
            }
        }
        return list;
    }

    static JsonObject findPost(String id) {
        for (JsonObject post : orgPostsOf(null)) {
            if (str(post, "id").equals(id)) {
                return post;
            }
        }
        for (JsonObject post : pub().publicPosts) {
            if (str(post, "id").equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** A post as NoveltyListBean, with the viewer's reactions and the counts. */
    static JsonObject postView(JsonObject post, String viewerId) {
        JsonObject o = post.deepCopy();
        String id = str(post, "id");
        PublishStore.Reactions r = pub().reactions("5", id);
        o.addProperty("isPraise", r.liked.contains(viewerId) ? "0" : "1");
        o.addProperty("isCollection", r.collected.contains(viewerId) ? "0" : "1");
        o.addProperty("praiseNumber", String.valueOf(r.liked.size()));
        o.addProperty("collectionNumber", String.valueOf(r.collected.size()));
        o.addProperty("discussNumber", String.valueOf(pub().comments("5", id).size()));
        o.addProperty("viewNumber", r.views);
        o.addProperty("shareUrl", Server.baseUrl() + "/share/novelty/" + id);
        return o;
    }

    /**
     * insertNoveltyInfo: a quick post (noveltyContent, noveltyImage as a comma list, frameImage,
     * fileType, address) or an article (noveltyTitle and html noveltyContent), for orgId. On an
     * organisation's host it becomes the user's post there; on the public root a public post.
     */
    static Object insertPost(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String content = request.param("noveltyContent");
        String title = request.param("noveltyTitle");
        if ((content == null || content.isEmpty()) && (title == null || title.isEmpty())) {
            throw new Fail(Server.FAIL, "内容不能为空");
        }
        JsonObject post = new JsonObject();
        synchronized (Server.store) {
            String orgId = orgOf(request) == null ? "" : orgOf(request);
            post.addProperty("id", pub().newId());
            post.addProperty("userId", user.userId);
            post.addProperty("orgId", orgId);
            String orgName = request.param("orgName");
            if ((orgName == null || orgName.isEmpty()) && me().orgs.containsKey(orgId)) {
                orgName = str(me().orgs.get(orgId), "orgName");
            }
            post.addProperty("orgName", orgName == null ? "" : orgName);
            post.addProperty("noveltyTitle", title == null ? "" : title);
            post.addProperty("noveltyContent", content == null ? "" : content);
            post.addProperty("words", plainText(content));
            JsonArray images = new JsonArray();
            String imageList = request.param("noveltyImage");
            if (imageList != null && !imageList.isEmpty()) {
                for (String url : imageList.split(",")) {
                    if (!url.trim().isEmpty()) {
                        JsonObject image = new JsonObject();
                        image.addProperty("imageUrl", url.trim());
                        images.add(image);
                    }
                }
            }
            post.add("noveltyImage", images);
            post.addProperty("frameImage", request.param("frameImage") == null ? "" : request.param("frameImage"));
            int fileType = intParam(request, "fileType", images.size() > 0 ? 1 : 0);
            post.addProperty("fileType", fileType);
            post.addProperty("videoState", fileType);
            post.addProperty("cover", title == null || title.isEmpty() ? "" : firstImage(content));
            post.addProperty("address", request.param("address") == null ? "" : request.param("address"));
            post.addProperty("verifyState", "1");
            post.addProperty("userNickName", nickName(user));
            post.addProperty("userImg", str(user.profile, "userImg"));
            post.addProperty("orgState", 0);
            post.addProperty("createTime", now());
            if (request.orgId != null) {
                me().user(user.userId).posts.add(0, post);
            } else {
                pub().publicPosts.add(0, post);
            }
        }
        return "发布成功";
    }

    /** noveltyInfo/list on an organisation's host: pageIndex, pageSize -> PageRecordList<NoveltyListBean>. */
    static Object orgPosts(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : orgPostsOf(orgOf(request))) {
                list.add(postView(post, user.userId));
            }
            newestFirst(list, "createTime");
            return page(list, request);
        }
    }

    /** noveltyInfo/getDetails: id -> NoveltyListBean; each read counts a view. */
    static Object postDetail(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject post = findPost(id);
            if (post == null) {
                throw new Fail(Server.FAIL, "内容不存在");
            }
            pub().reactions("5", id).views++;
            return postView(post, user.userId);
        }
    }

    // ---- reactions ----

    /**
     * articleOperation / cancelOperation: id, category, operation (0 collect, 1 like, 3 share) ->
     * the new count. Doing or undoing it twice changes nothing.
     */
    static Object react(Request request, boolean add) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        String category = request.param("category") == null ? "5" : request.param("category");
        int operation = intParam(request, "operation", -1);
        synchronized (Server.store) {
            PublishStore.Reactions r = pub().reactions(category, id);
            if (operation == 0) {
                if (add) {
                    r.collected.add(user.userId);
                } else {
                    r.collected.remove(user.userId);
                }
                return String.valueOf(r.collected.size());
            } else if (operation == 1) {
                if (add) {
                    r.liked.add(user.userId);
                } else {
                    r.liked.remove(user.userId);
                }
                return String.valueOf(r.liked.size());
            } else if (operation == 3) {
                if (add) {
                    r.shares++;
                }
                return String.valueOf(r.shares);
            }
            throw new Fail(Server.FAIL, "operation错误");
        }
    }

    /** listPraiseUser: id, category -> List<UserBean {userName, headPicture}>, first like first. */
    static Object likers(Request request) throws Fail {
        Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        String category = request.param("category") == null ? "5" : request.param("category");
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (String userId : pub().reactions(category, id).liked) {
                Store.User liker = Server.store.user(userId);
                JsonObject o = new JsonObject();
                o.addProperty("userName", liker == null ? userId : nickName(liker));
                o.addProperty("headPicture", liker == null ? "" : str(liker.profile, "userImg"));
                list.add(o);
            }
        }
        return list;
    }

    // ---- comments and replies ----

    static JsonObject replyView(JsonObject reply, String viewerId) {
        JsonObject o = reply.deepCopy();
        JsonArray likedBy = reply.has("likedBy") ? reply.getAsJsonArray("likedBy") : new JsonArray();
        o.remove("likedBy");
        o.addProperty("isPraise", contains(likedBy, viewerId) ? "0" : "1");
        o.addProperty("praiseNumber", String.valueOf(likedBy.size()));
        return o;
    }

    /** A comment as CommentBean: the viewer's like, the counts and its first three replies. */
    static JsonObject commentView(JsonObject comment, String viewerId) {
        JsonObject o = replyView(comment, viewerId);
        JsonArray replies = comment.has("replies") ? comment.getAsJsonArray("replies") : new JsonArray();
        o.remove("replies");
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(3, replies.size()); i++) {
            first.add(replyView(replies.get(i).getAsJsonObject(), viewerId));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("total", replies.size());
        vo.add("list", first);
        o.add("commentReplyRespVo", vo);
        o.addProperty("discussNumber", String.valueOf(replies.size()));
        return o;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Adds or removes value, and answers the array's new size. */
    static int toggle(JsonObject o, String value, boolean add) {
        if (!o.has("likedBy")) {
            o.add("likedBy", new JsonArray());
        }
        JsonArray array = o.getAsJsonArray("likedBy");
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
        if (add) {
            array.add(value);
        }
        return array.size();
    }

    /** getComment: answerId, category, pageIndex, pageSize -> PageRecordList<CommentBean>, newest first. */
    static Object commentPage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String answerId = Endpoints.required(request, "answerId", "answerId");
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : pub().comments(request.param("category"), answerId)) {
                list.add(commentView(c, user.userId));
            }
            newestFirst(list, "createTime");
            return page(list, request);
        }
    }

    /** insertComment: answerId, category, content. */
    static Object addComment(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String answerId = Endpoints.required(request, "answerId", "answerId");
        String content = Endpoints.required(request, "content", "评论内容");
        synchronized (Server.store) {
            JsonObject c = new JsonObject();
            c.addProperty("commentId", pub().newId());
            c.addProperty("answerId", answerId);
            c.addProperty("category", request.param("category"));
            c.addProperty("content", content);
            c.addProperty("createTime", now());
            c.addProperty("deleteState", "0");
            c.addProperty("userId", user.userId);
            c.addProperty("userName", nickName(user));
            c.addProperty("userImage", str(user.profile, "userImg"));
            c.add("likedBy", new JsonArray());
            c.add("replies", new JsonArray());
            pub().comments(request.param("category"), answerId).add(c);
        }
        return "评论成功";
    }

    /** commentLike (id in the body) / commentCancelLike/{id}: the comment's new like count. */
    static Object likeComment(Request request, String commentId, boolean add) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            JsonObject c = commentId == null ? null : pub().comment(commentId);
            if (c == null) {
                throw new Fail(Server.FAIL, "评论不存在");
            }
            return String.valueOf(toggle(c, user.userId, add));
        }
    }

    /** removeUserComment: id; only the writer removes a comment. */
    static Object removeComment(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            for (List<JsonObject> list : pub().comments.values()) {
                for (JsonObject c : list) {
                    if (str(c, "commentId").equals(id)) {
                        if (!str(c, "userId").equals(user.userId)) {
                            throw new Fail(Server.FAIL, "只能删除自己的评论");
                        }
                        list.remove(c);
                        return "删除成功";
                    }
                }
            }
        }
        throw new Fail(Server.FAIL, "评论不存在");
    }

    /** getCommentReplyList: id (the comment), pageIndex, pageSize -> AllReplyOfSingleCommentBean. */
    static Object replyPage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject c = pub().comment(id);
            if (c == null) {
                throw new Fail(Server.FAIL, "评论不存在");
            }
            JsonObject o = commentView(c, user.userId);
            o.remove("commentReplyRespVo");
            List<JsonObject> replies = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("replies")) {
                replies.add(replyView(e.getAsJsonObject(), user.userId));
            }
            o.add("replyInfoRespVoPageInfo", page(replies, request));
            return o;
        }
    }

    /**
     * addUserCommentReply: commentId, replyUserId (whom it answers, may be empty), content, pid.
     * A reply to the comment (pid "0") answers a message; a reply to a reply answers no data.
     */
    static Object addReply(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String commentId = Endpoints.required(request, "commentId", "commentId");
        String content = Endpoints.required(request, "content", "回复内容");
        synchronized (Server.store) {
            JsonObject c = pub().comment(commentId);
            if (c == null) {
                throw new Fail(Server.FAIL, "评论不存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("commentReplyId", pub().newId());
            reply.addProperty("commentId", commentId);
            reply.addProperty("content", content);
            reply.addProperty("pid", request.param("pid") == null ? "0" : request.param("pid"));
            String replyUserId = request.param("replyUserId");
            Store.User to = replyUserId == null ? null : Server.store.user(replyUserId);
            // a reply to another reply quotes it: its writer and its text
            JsonObject quoted = null;
            for (JsonElement e : c.getAsJsonArray("replies")) {
                if (str(e.getAsJsonObject(), "commentReplyId").equals(request.param("pid"))) {
                    quoted = e.getAsJsonObject();
                }
            }
            reply.addProperty("replyUserName", to == null ? "" : nickName(to));
            reply.addProperty("coverContent", quoted == null ? "" : str(quoted, "content"));
            reply.addProperty("userId", user.userId);
            reply.addProperty("userName", nickName(user));
            reply.addProperty("userImage", str(user.profile, "userImg"));
            reply.addProperty("createTime", now());
            reply.add("likedBy", new JsonArray());
            c.getAsJsonArray("replies").add(reply);
        }
        return "0".equals(request.param("pid")) ? "回复成功" : null;
    }

    static JsonObject findReply(String replyId) {
        for (List<JsonObject> list : pub().comments.values()) {
            for (JsonObject c : list) {
                for (JsonElement e : c.getAsJsonArray("replies")) {
                    if (str(e.getAsJsonObject(), "commentReplyId").equals(replyId)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** commentReplyLike / commentReplyCancelLike: id (the reply) -> its new like count. */
    static Object likeReply(Request request, boolean add) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject reply = findReply(id);
            if (reply == null) {
                throw new Fail(Server.FAIL, "回复不存在");
            }
            return String.valueOf(toggle(reply, user.userId, add));
        }
    }

    /** removeUserCommentReply: commentId, id; only the writer removes a reply. */
    static Object removeReply(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject c = pub().comment(Endpoints.required(request, "commentId", "commentId"));
            JsonArray replies = c == null ? new JsonArray() : c.getAsJsonArray("replies");
            for (int i = 0; i < replies.size(); i++) {
                JsonObject reply = replies.get(i).getAsJsonObject();
                if (str(reply, "commentReplyId").equals(id)) {
                    if (!str(reply, "userId").equals(user.userId)) {
                        throw new Fail(Server.FAIL, "只能删除自己的回复");
                    }
                    replies.remove(i);
                    return "删除成功";
                }
            }
        }
        throw new Fail(Server.FAIL, "回复不存在");
    }

    // ---- news (资讯) ----

    /** The ids of the channels the user shows: their own choice, else the fixed channels and the first three. */
    static List<String> chosenClasses(String userId) {
        List<String> chosen = pub().userNewsClasses.get(userId);
        if (chosen != null) {
            return chosen;
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject c : pub().newsClasses) {
            if ("0".equals(str(c, "isFix")) || ids.size() < 3) {
                ids.add(str(c, "id"));
            }
        }
        return ids;
    }

    /** information/class: ?userId -> ZiXunType {currentTopNavCatList, moreTopNavCatList}. */
    static Object newsClasses(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<String> chosen = chosenClasses(user.userId);
            JsonArray current = new JsonArray();
            JsonArray more = new JsonArray();
            for (String id : chosen) {
                for (JsonObject c : pub().newsClasses) {
                    if (str(c, "id").equals(id)) {
                        current.add(c.deepCopy());
                    }
                }
            }
            for (JsonObject c : pub().newsClasses) {
                if (!chosen.contains(str(c, "id"))) {
                    more.add(c.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("currentTopNavCatList", current);
            data.add("moreTopNavCatList", more);
            return data;
        }
    }

    static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        for (String id : (joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** information/classStateUpdate (form userId, catIds "3,7,"): the channels the user shows, in order. */
    static Object saveNewsClasses(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            pub().userNewsClasses.put(user.userId, ids(request.param("catIds")));
        }
        return "保存成功";
    }

    static JsonObject newsView(JsonObject item, String viewerId) {
        JsonObject o = item.deepCopy();
        String id = str(item, "id");
        PublishStore.Reactions r = pub().reactions("8", id);
        o.addProperty("zan", r.liked.contains(viewerId) ? "0" : "1");
        o.addProperty("isPraise", r.liked.contains(viewerId) ? "0" : "1");
        o.addProperty("collection", r.collected.contains(viewerId) ? "0" : "1");
        o.addProperty("isCollection", r.collected.contains(viewerId) ? "0" : "1");
        o.addProperty("zanNumber", String.valueOf(r.liked.size()));
        o.addProperty("praiseNumber", r.liked.size());
        o.addProperty("collectionNumber", r.collected.size());
        o.addProperty("discussNumber", pub().comments("8", id).size());
        o.addProperty("viewNumber", r.views);
        o.addProperty("shareUrl", Server.baseUrl() + "/share/news/" + id);
        return o;
    }

    /** information/list: pageIndex, pageSize, type (channel navId), value (keyword) -> PageRecordList<ZiXunItemBean>. */
    static Object newsPage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String navId = request.param("type");
        String keyword = request.param("value");
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : pub().news) {
                boolean inChannel = navId == null || navId.isEmpty() || "-1".equals(navId) || navId.equals(str(item, "navId"));
                boolean matches = keyword == null || keyword.isEmpty()
                        || str(item, "title").contains(keyword) || str(item, "words").contains(keyword);
                if (inChannel && matches) {
                    list.add(newsView(item, user.userId));
                }
            }
            newestFirst(list, "addTime");
            return page(list, request);
        }
    }

    /** information/specific: id -> ZiXunDetailsBean; each read counts a view. */
    static Object newsDetail(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            for (JsonObject item : pub().news) {
                if (str(item, "id").equals(id)) {
                    pub().reactions("8", id).views++;
                    JsonObject o = newsView(item, user.userId);
                    // ZiXunDetailsBean keeps its pictures as one comma list
                    StringBuilder images = new StringBuilder();
                    if (item.has("images")) {
                        for (JsonElement e : item.getAsJsonArray("images")) {
                            images.append(images.length() > 0 ? "," : "").append(str(e.getAsJsonObject(), "imageUrl"));
                        }
                    }
                    o.remove("images");
                    o.addProperty("image", images.toString());
                    return o;
                }
            }
        }
        throw new Fail(Server.FAIL, "内容不存在");
    }

    // ---- company news ----

    static List<String> chosenCategories(String userId, String orgId) {
        List<String> chosen = pub().userNewsCategories.get(userId + "|" + orgId);
        if (chosen != null) {
            return chosen;
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject c : categoriesOf(orgId)) {
            ids.add(str(c, "id"));
        }
        return ids;
    }

    static List<JsonObject> categoriesOf(String orgId) {
        List<JsonObject> list = pub().newsCategories.get(orgId);
        return list == null ? new ArrayList<>() : list;
    }

    /** newsCategory/list: orgId -> NewsCategoryTabList {orgId, currentTopNavCatList, moreTopNavCatList}. */
    static Object newsCategories(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = orgOf(request);
        synchronized (Server.store) {
            List<String> chosen = chosenCategories(user.userId, orgId);
            JsonArray current = new JsonArray();
            JsonArray more = new JsonArray();
            for (String id : chosen) {
                for (JsonObject c : categoriesOf(orgId)) {
                    if (str(c, "id").equals(id)) {
                        current.add(c.deepCopy());
                    }
                }
            }
            for (JsonObject c : categoriesOf(orgId)) {
                if (!chosen.contains(str(c, "id"))) {
                    more.add(c.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("orgId", orgId);
            data.add("currentTopNavCatList", current);
            data.add("moreTopNavCatList", more);
            return data;
        }
    }

    /** newsCategory/setState: orgId, catIds (navIds "3,7,"): the categories the user shows, in order. */
    static Object saveNewsCategories(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String orgId = orgOf(request);
        synchronized (Server.store) {
            List<String> chosen = new ArrayList<>();
            for (String navId : ids(request.param("catIds"))) {
                for (JsonObject c : categoriesOf(orgId)) {
                    if (str(c, "navId").equals(navId)) {
                        chosen.add(str(c, "id"));
                    }
                }
            }
            pub().userNewsCategories.put(user.userId + "|" + orgId, chosen);
        }
        return "保存成功";
    }

    /** news/list (navId) and news/listSearch (value): pageIndex, pageSize -> PageRecordList<NewsInfoBean>. */
    static Object companyNewsPage(Request request, boolean search) throws Fail {
        Endpoints.signedIn(request);
        String orgId = orgOf(request);
        String navId = request.param("navId");
        String keyword = request.param("value");
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> all = pub().companyNews.get(orgId);
            for (JsonObject item : all == null ? new ArrayList<JsonObject>() : all) {
                boolean match = search ? keyword != null && (str(item, "title").contains(keyword) || str(item, "content").contains(keyword))
                        : navId == null || navId.equals(str(item, "navId"));
                if (match) {
                    list.add(item);
                }
            }
            newestFirst(list, "createTime");
            return page(list, request);
        }
    }

    /** news/getDetails (form id) -> NewsInfoBean. */
    static Object companyNewsDetail(Request request) throws Fail {
        Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            for (List<JsonObject> list : pub().companyNews.values()) {
                for (JsonObject item : list) {
                    if (str(item, "id").equals(id)) {
                        return item.deepCopy();
                    }
                }
            }
        }
        throw new Fail(Server.FAIL, "内容不存在");
    }

    // ---- notices ----

    static List<JsonObject> noticesOf(String orgId) {
        List<JsonObject> list = pub().notices.get(orgId);
        if (list == null) {
            list = new ArrayList<>();
            pub().notices.put(orgId, list);
        }
        return list;
    }

    /** notice/list: orgId, pageIndex, pageSize -> PageRecordList<NoticeBean>, newest first. */
    static Object noticePage(Request request) throws Fail {
        Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>(noticesOf(orgOf(request)));
            newestFirst(list, "createTime");
            return page(list, request);
        }
    }

    /** notice/getDetails?id= -> NoticeDetailBean. */
    static Object noticeDetail(Request request) throws Fail {
        Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            for (List<JsonObject> list : pub().notices.values()) {
                for (JsonObject notice : list) {
                    if (str(notice, "id").equals(id)) {
                        return notice.deepCopy();
                    }
                }
            }
        }
        throw new Fail(Server.FAIL, "公告不存在");
    }

    /** notice/publish/announcement (form): noticeTitle, noticeContent, noticeImage, orgId; an org manager's. */
    static Object publishNotice(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String title = Endpoints.required(request, "noticeTitle", "公告标题");
        String content = Endpoints.required(request, "noticeContent", "公告内容");
        String orgId = Endpoints.required(request, "orgId", "组织");
        synchronized (Server.store) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", pub().newId());
            notice.addProperty("noticeTitle", title);
            notice.addProperty("noticeContent", content);
            // the screen sends the images as a comma list; NoticeDetailBean reads them as a list
            JsonArray images = new JsonArray();
            for (String url : (request.param("noticeImage") == null ? "" : request.param("noticeImage")).split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
            notice.add("noticeImage", images);
            notice.addProperty("createTime", now());
            notice.addProperty("userId", user.userId);
            noticesOf(orgId).add(notice);
        }
        return "发布成功";
    }

    // ---- activities and reviews ----

    /** Every activity ("0") or review ("1") on the organisations' hosts (each user's MeStore activities). */
    static List<JsonObject> activitiesOf(String orgId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (MeStore.UserData data : me().users.values()) {
            for (JsonObject a : data.activities) {
                if (kind.equals(str(a, "kind")) && (orgId == null || orgId.equals(str(a, "orgId")))) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    static JsonObject findActivity(String id, String kind) {
        for (JsonObject a : activitiesOf(null, kind)) {
            if (str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    static int enrollment(String activityId) {
        int count = 0;
        for (JsonObject r : pub().registrations(activityId).values()) {
            count += Math.max(1, r.has("enrollment") ? parse(str(r, "enrollment")) : 1);
        }
        return count;
    }

    static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The activity as ActivityListBean / ActivityDetailsBean, its state seen by this viewer. */
    static JsonObject activityView(JsonObject a, String viewerId) {
        JsonObject o = a.deepCopy();
        String id = str(a, "id");
        // activities listed in the Me area may lack the detail fields: times default to the creation time
        for (String time : new String[]{"startTime", "endTime", "registrationDeadline", "cancellationTime"}) {
            if (str(o, time).length() < 3) {
                o.addProperty(time, str(a, "createTime").length() < 3 ? now() : str(a, "createTime"));
            }
        }
        for (String text : new String[]{"textHtml", "words", "annex", "contacts", "contactsNumber", "reviewId"}) {
            if (!o.has(text) || o.get(text).isJsonNull()) {
                o.addProperty(text, "");
            }
        }
        long now = System.currentTimeMillis();
        boolean ended = now > MeEndpoints.millis(str(o, "endTime"));
        boolean closed = now > MeEndpoints.millis(str(o, "registrationDeadline"));
        boolean registered = pub().registrations(id).containsKey(viewerId);
        int state;
        if (!str(o, "reviewId").isEmpty()) {
            state = 6;
        } else if (ended) {
            state = 2;
        } else if (registered) {
            state = 3;
        } else if (closed) {
            state = 7;
        } else {
            state = 5;
        }
        o.addProperty("state", state);
        o.addProperty("isEnd", ended ? 0 : 1);
        o.addProperty("enrollment", enrollment(id));
        o.addProperty("verifyState", 1);
        o.addProperty("isHangout", 0);
        o.addProperty("isJoinTheOrganization", me().user(viewerId).joinedOrgs.containsKey(str(a, "orgId")) ? 1 : 0);
        JsonArray people = new JsonArray();
        for (Map.Entry<String, JsonObject> e : pub().registrations(id).entrySet()) {
            Store.User person = Server.store.user(e.getKey());
            JsonObject p = new JsonObject();
            p.addProperty("userId", e.getKey());
            p.addProperty("name", str(e.getValue(), "contacts"));
            p.addProperty("pic", person == null ? "" : str(person.profile, "userImg"));
            people.add(p);
        }
        o.add("participantsRespVos", people);
        return o;
    }

    /** activityList ("0") / activityReviewList ("1"): orgId, pageIndex, pageSize, newest first. */
    static Object activityPage(Request request, String kind) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : activitiesOf(orgOf(request), kind)) {
                list.add("0".equals(kind) ? activityView(a, user.userId) : a);
            }
            newestFirst(list, "createTime");
            return page(list, request);
        }
    }

    /**
     * publishActivity: activityName, activityAddress, activityBackgroundImg, textHtml, the times,
     * total, numberPeers, contacts, annex, orgId, orgName -> becomes one of the user's activities.
     */
    static Object publishActivity(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String name = Endpoints.required(request, "activityName", "活动主题");
        String orgId = orgOf(request);
        synchronized (Server.store) {
            JsonObject a = new JsonObject();
            a.addProperty("kind", "0");
            a.addProperty("id", pub().newId());
            a.addProperty("orgId", orgId);
            String orgName = request.param("orgName");
            if ((orgName == null || orgName.isEmpty()) && me().orgs.containsKey(orgId)) {
                orgName = str(me().orgs.get(orgId), "orgName");
            }
            a.addProperty("orgName", orgName == null ? "" : orgName);
            a.addProperty("title", name);
            a.addProperty("cover", request.param("activityBackgroundImg") == null ? "" : request.param("activityBackgroundImg"));
            a.addProperty("address", request.param("activityAddress") == null ? "" : request.param("activityAddress"));
            a.addProperty("textHtml", request.param("textHtml") == null ? "" : request.param("textHtml"));
            a.addProperty("words", plainText(request.param("activityDescribe")));
            for (String time : new String[]{"startTime", "endTime", "registrationDeadline", "cancellationTime"}) {
                String value = request.param(time) == null ? "" : request.param(time);
                // the screen sends minutes; stored with seconds, as the details cut the last 3 characters
                a.addProperty(time, value.length() == 16 ? value + ":00" : value);
            }
            a.addProperty("registrationEndTime", a.get("registrationDeadline").getAsString());
            a.addProperty("total", parse(request.param("total") == null ? "0" : request.param("total")));
            a.addProperty("numberPeers", parse(request.param("numberPeers") == null ? "0" : request.param("numberPeers")));
            a.addProperty("contacts", request.param("contacts") == null ? "" : request.param("contacts"));
            a.addProperty("contactsNumber", request.param("contactsNumber") == null ? "" : request.param("contactsNumber"));
            a.addProperty("annex", request.param("annex") == null ? "" : request.param("annex"));
            a.addProperty("promulgatorId", user.userId);
            a.addProperty("reviewId", "");
            a.addProperty("createTime", now());
            a.addProperty("state", 0);
            a.addProperty("remark", "");
            a.addProperty("orgState", 0);
            a.addProperty("host", request.orgId == null ? "" : Server.baseUrl() + "/org/" + request.orgId);
            me().user(user.userId).activities.add(0, a);
        }
        return "发布成功";
    }

    /** v3 activityBackgroundImage?orgId= -> List<ActivityBgBean {img, path}>. */
    static Object backgrounds(Request request) throws Fail {
        Endpoints.signedIn(request);
        JsonArray list = new JsonArray();
        synchronized (Server.store) {
            for (JsonObject bg : pub().backgrounds) {
                list.add(bg.deepCopy());
            }
        }
        return list;
    }

    /** activityDetail: id -> ActivityDetailsBean, with the viewer's registration state. */
    static Object activityDetail(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject a = findActivity(id, "0");
            if (a == null) {
                throw new Fail(Server.FAIL, "活动不存在");
            }
            return activityView(a, user.userId);
        }
    }

    /** participateActivity: ActRegisterParam {id, userId, enrollment, contacts, contactsNumber, remark}. */
    static Object register(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject a = findActivity(id, "0");
            if (a == null) {
                throw new Fail(Server.FAIL, "活动不存在");
            }
            if (System.currentTimeMillis() > MeEndpoints.millis(str(a, "registrationDeadline"))) {
                throw new Fail(Server.FAIL, "报名已截止");
            }
            if (pub().registrations(id).containsKey(user.userId)) {
                throw new Fail(Server.FAIL, "你已报名");
            }
            int count = Math.max(1, parse(request.param("enrollment") == null ? "1" : request.param("enrollment")));
            int total = a.has("total") ? a.get("total").getAsInt() : 0;
            if (total > 0 && enrollment(id) + count > total) {
                throw new Fail(Server.FAIL, "报名人数已满");
            }
            JsonObject r = new JsonObject();
            r.addProperty("enrollment", String.valueOf(count));
            r.addProperty("contacts", request.param("contacts") == null ? nickName(user) : request.param("contacts"));
            r.addProperty("contactsNumber", request.param("contactsNumber") == null ? "" : request.param("contactsNumber"));
            r.addProperty("remark", request.param("remark") == null ? "" : request.param("remark"));
            pub().registrations(id).put(user.userId, r);
        }
        return "报名成功";
    }

    /** activityCancelRegistration: id -> the viewer's registration is withdrawn. */
    static Object cancelRegistration(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            if (pub().registrations(id).remove(user.userId) == null) {
                throw new Fail(Server.FAIL, "你还没有报名");
            }
        }
        return "已取消报名";
    }

    /** publishReview: WonderfulParam {actId, orgId, orgName, title, cover, content} -> a review of the activity. */
    static Object publishReview(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String title = Endpoints.required(request, "title", "标题");
        synchronized (Server.store) {
            JsonObject review = new JsonObject();
            String id = pub().newId();
            review.addProperty("kind", "1");
            review.addProperty("id", id);
            review.addProperty("actId", request.param("actId") == null ? "" : request.param("actId"));
            String orgId = orgOf(request) == null ? "" : orgOf(request);
            review.addProperty("orgId", orgId);
            review.addProperty("orgName", request.param("orgName") == null ? "" : request.param("orgName"));
            review.addProperty("title", title);
            review.addProperty("cover", request.param("cover") == null ? "" : request.param("cover"));
            review.addProperty("content", request.param("content") == null ? "" : request.param("content"));
            review.addProperty("createTime", now());
            review.addProperty("state", 0);
            review.addProperty("remark", "");
            review.addProperty("orgState", 0);
            JsonObject activity = findActivity(str(review, "actId"), "0");
            if (activity != null) {
                review.addProperty("address", str(activity, "address"));
                review.addProperty("startTime", str(activity, "startTime"));
                review.addProperty("endTime", str(activity, "endTime"));
                activity.addProperty("reviewId", id);
            }
            me().user(user.userId).activities.add(0, review);
        }
        return "发布成功";
    }

    /** activityReviewDetail?id= -> WonderReviewBean {id, title, cover, content, createTime}. */
    static Object reviewDetail(Request request) throws Fail {
        Endpoints.signedIn(request);
        String id = Endpoints.required(request, "id", "id");
        synchronized (Server.store) {
            JsonObject review = findActivity(id, "1");
            if (review == null) {
                throw new Fail(Server.FAIL, "内容不存在");
            }
            return review.deepCopy();
        }
    }

    // ---- organisations to publish to, uploads ----

    /** addCommunityListForCms: pageIndex, pageSize -> PageRecordList<OrgListBean> of the organisations the user joined. */
    static Object publishOrgs(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : me().user(user.userId).joinedOrgs.entrySet()) {
                JsonObject org = me().orgs.get(e.getKey());
                if (org == null || e.getValue() != 1) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("orgId", e.getKey());
                o.addProperty("orgName", str(org, "orgName"));
                o.addProperty("icon", str(org, "icon"));
                o.addProperty("privateDomain", str(org, "host"));
                o.addProperty("communityId", e.getKey());
                o.addProperty("chatState", 1);
                o.addProperty("type", "C");
                list.add(o);
            }
            return page(list, request);
        }
    }

    /**
     * LandingClient/getUserInfo (ShareSession): bizType, content (JSON of the shared item), refId,
     * style -> SharePageBean with a new landing page's code and URL.
     */
    static Object sharePage(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        synchronized (Server.store) {
            String code = pub().newId();
            JsonObject page = new JsonObject();
            page.addProperty("bizType", intParam(request, "bizType", 0));
            page.addProperty("code", code);
            page.addProperty("content", request.param("content") == null ? "" : request.param("content"));
            // SharePageBean.refId is a number: an item id that is not one is sent as 0
            page.addProperty("refId", intParam(request, "refId", 0));
            page.addProperty("style", intParam(request, "style", 0));
            page.addProperty("userId", user.userId);
            page.addProperty("orgLogo", "");
            page.addProperty("endTime", "");
            page.addProperty("shareUrl", Server.baseUrl() + "/share/" + code);
            pub().sharePages.put(code, page);
            return page.deepCopy();
        }
    }

    /** ApiShareClient/getRefUrl?realUrl= -> the link to send by SMS: the page's URL with the sender. */
    static Object shareLink(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        String realUrl = Endpoints.required(request, "realUrl", "realUrl");
        return realUrl + (realUrl.contains("?") ? "&" : "?") + "from=" + user.userId;
    }

    /** newsB: getUserOrgPositionList -> UserOrgList; joinOrgIp holds the orgs joined (state 1) with their hosts. */
    static Object userOrgIps(Request request) throws Fail {
        Store.User user = Endpoints.signedIn(request);
        JsonObject lists = new JsonObject();
        JsonArray joined = new JsonArray();
        synchronized (Server.store) {
            for (Map.Entry<String, Integer> e : me().user(user.userId).joinedOrgs.entrySet()) {
                JsonObject org = me().orgs.get(e.getKey());
                if (org != null && e.getValue() == 1) {
                    JsonObject ip = new JsonObject();
                    ip.addProperty("orgId", e.getKey());
                    ip.addProperty("orgName", str(org, "orgName"));
                    ip.addProperty("icon", str(org, "icon"));
                    ip.addProperty("brandId", str(org, "brandId"));
                    ip.addProperty("privateDomain", str(org, "host"));
                    ip.addProperty("liveDomain", str(org, "host")); // short: LiveBroadcastFragment's course host
                    joined.add(ip);
                }
            }
        }
        lists.add("joinOrgIp", joined);
        lists.add("collectOrgIp", new JsonArray());
        lists.add("mallRelatedIp", new JsonArray());
        lists.add("userBrandIp", new JsonArray());
        return lists;
    }

    /** upload/video/C (multipart): keeps the files as MeEndpoints.upload does -> List<VideoBean {video, frameImage}>. */
    static Object uploadVideo(Request request) throws Fail {
        JsonArray urls = (JsonArray) MeEndpoints.upload(request);
        JsonArray list = new JsonArray();
        for (JsonElement url : urls) {
            JsonObject video = new JsonObject();
            video.addProperty("video", url.getAsString());
            video.addProperty("frameImage", "");
            list.add(video);
        }
        return list;
    }
}
