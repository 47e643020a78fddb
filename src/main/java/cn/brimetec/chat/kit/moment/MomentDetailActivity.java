/*
 * Shows one moment in full and lets the user like it, comment, reply, delete their own comments or
 * delete the moment. The moment id arrives as an intent extra and is fetched through
 * MomentViewModel; each detail emission goes through setViewData, which redraws every view from
 * the bean and keeps it as momentBean. Like and comment actions do not redraw themselves. They
 * store a follow-up in the shared runnable field, which runs when pocketResultLiveBean emits, so
 * only the most recent pending action survives. onPause posts the current bean on an event bus
 * keyed by MomentListFragment's simple name.
 */
package cn.brimetec.chat.kit.moment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.moment.bean.User;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_base.base.AbsLifecycleActivity;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

//自定义的朋友圈
public class MomentDetailActivity extends AbsLifecycleActivity<MomentViewModel> implements View.OnClickListener, RecyclerViewHolder.OnItemClickListener<CommentBean> {
    /**
     * Single pending follow-up run by the pocketResultLiveBean observer; actionZan, both
     * showDiscuss overloads and onAddComent set or run it, and each new action overwrites the
     * previous one.
     */
    private Runnable runnable;
    private ImageView ivHead;
    private TextView tvTime;
    private TextView tvSendName;
    private TextView tvZan;
    private TextView tvDiscuss;
    private ExpandableTextView tvContent;
    private RecyclerView recyclerView;
    private LinearLayout llDiscuss;
    private NineGridImageView nineGridImageView;
    private DiscussMomentListAdapter discussMomentListAdapter;
    /**
     * Latest bean shown on screen; null until the first detail emission, which onClick guards
     * against.
     */
    private MomentBean momentBean;
    private TextView tvPraiseContent;
    private String momentId;
    private TextView tvAddressName;
    private View rlVideo;
    private ImageView ivVideo;
    private ImageView ivPlay;
    /**
     * Current user's profile loaded in initContentView, used to tell own comments apart and to
     * name the local like entry.
     */
    private UserInfo userInfo;
    private TextView tvDelete;


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The same extra that startActivity writes; it is also kept in the momentId field so
        // comment callbacks can re-request this detail.
        String moment = momentId = getIntent().getStringExtra("momentId");
        mViewModel.requestMomentDetail(moment);
        mViewModel.momentDetailLiveData().observe(this, new Observer<MomentBean>() {
            @Override
            public void onChanged(MomentBean momentBean) {
                setViewData(momentBean);
            }
        });

        // Completion signal for like and comment requests; it runs whichever follow-up was stored
        // last and does nothing if none is pending.
        mViewModel.pocketResultLiveBean().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (runnable != null) runnable.run();
            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_moment_detail;
    }

    @Override
    protected String getContentTitle() {
        return "详情";
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        tvPraiseContent = (TextView) findViewById(R.id.praise_content);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        ivHead.setOnClickListener(this);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);
        tvSendName = (TextView) findViewById(R.id.tv_send_name);
        tvSendName.setOnClickListener(this);
        tvContent = (ExpandableTextView) findViewById(R.id.tv_content);
        tvZan = (TextView) findViewById(R.id.tv_zan);
        tvZan.setOnClickListener(this);
        tvDiscuss = (TextView) findViewById(com.garrario.module_me.R.id.tv_discuss);
        tvDiscuss.setOnClickListener(this);
        nineGridImageView = (NineGridImageView) findViewById(R.id.nine_iv);
        rlVideo = findViewById(R.id.rl_video);
        ivVideo = (ImageView) findViewById(R.id.imageView_video);
        ivPlay = (ImageView) findViewById(R.id.playImageView);
        llDiscuss = (LinearLayout) findViewById(com.garrario.module_me.R.id.ll_detail_discuss);
        llDiscuss.setOnClickListener(this);
        tvAddressName = (TextView) findViewById(R.id.tv_mement_address_name);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_comment);
        // Comment list adapter; a tap goes to onItemClick, and the long-click listener given here
        // does nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        discussMomentListAdapter = new DiscussMomentListAdapter();
        discussMomentListAdapter.setOnItemClickListener(this);
        discussMomentListAdapter.setOnItemLongClickListener(new RecyclerViewHolder.OnItemLongClickListener<CommentBean>() {
            @Override
            public void onItemLongClick(View view, CommentBean commentBean, int postion) {
            }
        });
        recyclerView.setAdapter(discussMomentListAdapter);
        super.initContentView(savedInstanceState);
        // Nine-grid cells are rounded image views with 5dp corners and centre crop; empty URLs are
        // skipped rather than loaded.
        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected ImageView generateImageView(Context context) {
                RadiusImageView radius = new RadiusImageView(context);
                radius.setCornerRadius(DensityUtils.dp2px(5));
                radius.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return radius;
            }

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                if (TextUtils.isEmpty(s)) return;
                ChatGlideUtil.viewLoadContentUrlWithBg(imageView.getContext(), s, imageView, 10);
                LogUtils.d("onDisplayImage:" + s);
            }
        });

        // A tapped cell opens the full-screen preview at its index.
        nineGridImageView.setItemImageClickListener((view, index, imageList) -> previewImages(view, index, imageList));

        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // Profile of the id reported by UserViewModel, used later for comment ownership and like
        // display names.
        userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), true);

    }


    /**
     * Builds one image entry (type 0) per grid item, with thumbnail and media set to the same URL.
     * The URL is read from momentBean's content list at the same position, not from imageList, so
     * both lists must line up.
     */
    private void previewImages(ImageView view, int index, List<String> imageList) {
        List<MediaEntry> mediaList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            MediaEntry e = new MediaEntry();
            e.setType(0);
            e.setThumbnailUrl(momentBean.getUrlsContent().get(i));
            e.setMediaUrl(momentBean.getUrlsContent().get(i));
            mediaList.add(e);
        }
        YunMediaPreviewActivity.startActivity(mContext, mediaList, index);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initStatusBar(View toolbar) {
        // Makes the status bar transparent, pads the toolbar below it and uses dark navigation-bar
        // icons.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.navBarColor)
                .transparentStatusBar()
                .init();
    }

    @Override
    public void onClick(View v) {
        // Taps before the first detail emission are ignored, because every branch below reads
        // momentBean.
        if (momentBean == null) return;
        // This check is separate from the chain below, so a view id can trigger more than one
        // branch.
        if (v.getId() == R.id.iv_head || v.getId() == R.id.tv_send_name) {
            showUser(momentBean.getUserId());
        }
        if (v.getId() == R.id.tv_zan) {
            actionZan(v);
        } else if (v.getId() == com.garrario.module_me.R.id.tv_discuss || v.getId() == com.garrario.module_me.R.id.ll_detail_discuss) {
            showDiscuss(momentBean.getId());
        }
        if (v.getId() == R.id.tv_delete) {
            // Deletion happens only after the user confirms in the dialog.
            DialogUtils.contentDialog(v.getContext(), "确认删除该条朋友圈", () -> onDeleteConfirmed());
        }


    }

    /**
     * Prepends the comment so the newest shows first, creates the list if it is null, redraws,
     * then runs any pending follow-up.
     */
    private void onAddComent(CommentBean commentBean) {
        if (momentBean.getComment() == null) momentBean.setComment(new ArrayList<>());
        momentBean.getComment().add(0, commentBean);
        setViewData(momentBean);
        if (runnable != null) runnable.run();
    }


    private void onDeleteConfirmed() {
        delete();
    }

    /**
     * Each call registers a new observer on changeOwnerData. When it emits, the screen closes and
     * event 0 is posted on "event_key_moment_publish".
     */
    private void delete() {
        mViewModel.requestDeleteMoment(momentBean.getId());
        mViewModel.changeOwnerData().observe(this, s -> {
            finish();
            LiveEventBus.get("event_key_moment_publish").post(0);
        });
    }


    /**
     * The button's selected state, set in setViewData from the bean's zan value, decides between
     * cancelling and adding a like (operation type 1). The matching local update waits in runnable
     * until the server result arrives.
     */
    public void actionZan(View v) {
        if (v.isSelected()) {
            mViewModel.requestNoveltyOperateCancel(momentBean.getId(), UserNManager.getUserNManager().getUserId(), String.valueOf(1));
            runnable = () -> cancelPraise();
        } else {
            mViewModel.requestNoveltyOperate(momentBean.getId(), UserNManager.getUserNManager().getUserId(), String.valueOf(1));
            runnable = () -> addPraise();

        }

    }

    /**
     * Stores zan "1" and removes every like entry whose id matches the UserNManager id. The
     * iterator removal avoids a ConcurrentModificationException; initViewData then rebuilds the
     * derived praise text.
     */
    private void cancelPraise() {
        momentBean.setZan("1");
        if (momentBean.getLikeUser() != null)
            for (Iterator<User> iterator = momentBean.getLikeUser().iterator(); iterator.hasNext(); ) {
                User u = iterator.next();
                if (u.getUserId().equals(UserNManager.getUserNManager().getUserId())) {
                    iterator.remove();
                }
            }
        momentBean.initViewData();
        setViewData(momentBean);
    }

    private void setViewData(MomentBean bean) {
        // Keeps the bean for later clicks and rebuilds its derived fields before any view reads
        // them.
        momentBean = bean;
        momentBean.initViewData();
        // The delete control appears only when the author id equals the id reported by
        // ChatManager.
        boolean userId = momentBean.getUserId().equals(ChatManager.Instance().getUserId());
        tvDelete.setVisibility(userId ? View.VISIBLE : View.GONE);
        tvPraiseContent.setText(bean.getPraiseSpan());
        ChatGlideUtil.viewLoadUrl(this, bean.getUserImage(), ivHead);
        tvTime.setText(bean.getAddTime());
        tvSendName.setText(bean.getUserName());
        if (TextUtils.isEmpty(bean.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setContent(bean.getContent());
        }
        // A null, empty or whitespace-only address hides the address line and shows the top spacer
        // instead, so the layout keeps its spacing.
        if (bean.getAddress() == null || TextUtils.isEmpty(bean.getAddress().trim())) {
            tvAddressName.setVisibility(View.GONE);
            findViewById(R.id.space_address_top).setVisibility(View.VISIBLE);
        } else {
            tvAddressName.setVisibility(View.VISIBLE);
            tvAddressName.setText(bean.getAddress());
            findViewById(R.id.space_address_top).setVisibility(View.GONE);
        }

        View share = findViewById(R.id.rl_share_content);
        TextView tv = (TextView) findViewById(com.garrario.module_me.R.id.tv_share_text);
        ImageView iv = (ImageView) findViewById(R.id.iv_share_img);
        // Type "1" shows a share card. Its image is the first entry's density URL, or "" when the
        // list is null or empty.
        if ("1".equals(bean.getType())) {
            share.setVisibility(View.VISIBLE);
            tv.setText(bean.getTitle());
            String url = bean.getImage() != null && bean.getImage().size() > 0 ? bean.getImage().get(0).getDensity() : "";
            ChatGlideUtil.viewLoadShareUrl(this, url, iv, 10);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bean.getUrl();

                    // Any URL containing "http" anywhere opens in the web view. Anything else is
                    // converted by NavPageBean.dealUrl and routed from the top activity.
                    if (url.indexOf("http") >= 0) {
                        RouterUtil.navigationWebView(url);
                    } else {
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), NavPageBean.dealUrl(url), null);
                    }

                }
            });


        } else {
            share.setVisibility(View.GONE);
        }

        // The selected state mirrors DataUtil.isHad on zan, which addPraise and cancelPraise set
        // to "0" and "1".
        boolean zan = DataUtil.isHad(momentBean.getZan());
        tvZan.setSelected(zan);
        discussMomentListAdapter.refresh(momentBean.getComment());

        // These hide calls are superseded by the visibility block at the end of the method.
        if (!momentBean.isShowPraise()) {
            findViewById(R.id.layout_praise_and_comment).setVisibility(View.GONE);
        }
        if (!momentBean.isShowComment()) {
            findViewById(R.id.recycle_comment).setVisibility(View.GONE);
        }

        // Media cases are checked in order. First, video state "2" with a non-empty video list
        // shows the cover frame. Otherwise more than one content URL fills the nine-grid.
        // Otherwise exactly one URL with type "0" uses the video container as a single image with
        // the play icon hidden. Any other bean shows no media.
        if ("2".equals(momentBean.getVideoState()) && momentBean.getVideos() != null && !momentBean.getVideos().isEmpty()) {
            rlVideo.setVisibility(View.VISIBLE);
            String video = momentBean.getVideos().get(0).getVideoUrl();
            String newVideo = "";
            if (video.contains("https")) {
                newVideo = video.substring(0, 4) + video.substring(5, video.length());
            }
            // The cover is the first video's PS1 image; the tap preview receives the original
            // video URL.
            ChatGlideUtil.viewLoadContentUrl(this, momentBean.getVideos().get(0).getPS1(), ivVideo, 5);
            rlVideo.setOnClickListener((View v) -> {
                previewVideo(bean, video, v);
            });
        } else if (momentBean.getUrlsContent() != null && momentBean.getUrlsContent().size() > 1) {
            nineGridImageView.setVisibility(View.VISIBLE);
            nineGridImageView.setImagesData(momentBean.getUrlsContent());
        } else if (momentBean.getUrlsContent() != null && momentBean.getUrlsContent().size() == 1 && "0".equals(momentBean.getType())) {
            rlVideo.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            String video = momentBean.getUrlsContent().get(0);
            ChatGlideUtil.viewLoadContentUrl(this, momentBean.getUrlsContent().get(0), ivVideo, 5);
            rlVideo.setOnClickListener((View v) -> {
                previewFirstImage(bean, v);
            });
        }
        //点赞和评论都隐藏
        View layout_praise_and_comment = findViewById(R.id.layout_praise_and_comment);
        View viewLine = findViewById(com.garrario.module_me.R.id.view_line);
        // If praise and comment are both hidden, the whole block goes. Otherwise the divider shows
        // only when both are shown, and each part follows its own flag.
        if (!momentBean.isShowPraise() && !momentBean.isShowComment()) {
            layout_praise_and_comment.setVisibility(View.GONE);
        } else {
            layout_praise_and_comment.setVisibility(View.VISIBLE);
            if (momentBean.isShowComment() && momentBean.isShowPraise()) {
                viewLine.setVisibility(View.VISIBLE);
            } else viewLine.setVisibility(View.GONE);
            if (momentBean.isShowPraise()) {
                tvPraiseContent.setVisibility(View.VISIBLE);
            } else {
                tvPraiseContent.setVisibility(View.GONE);
            }

            if (momentBean.isShowComment()) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 仅一个资源，跳转图片预览
     *
     * @param momentBean
     * @param v
     */
    private void previewFirstImage(MomentBean momentBean, View v) {

        // Builds one image entry (type 0). The thumbnail is the frame image when present, else the
        // single content URL; the media is always the first content URL.
        List<MediaEntry> mediaList = new ArrayList<>();
        MediaEntry e = new MediaEntry();
        e.setType(0);
        e.setThumbnailUrl(momentBean.getFrameImage() != null ? momentBean.getFrameImage() : momentBean.getUrlsContent().get(0));
        e.setMediaUrl(momentBean.getUrlsContent().get(0));
        mediaList.add(e);
        YunMediaPreviewActivity.startActivity(this, mediaList, 0);
    }

    /**
     * 预览视频
     *
     * @param momentBean
     * @param video
     * @param v
     */
    private void previewVideo(MomentBean momentBean, String video, View v) {
        // Builds one video entry (type 1) whose media URL is the one captured when the view was
        // bound.
        List<MediaEntry> mediaList = new ArrayList<>();
        MediaEntry e = new MediaEntry();
        e.setType(1);
        // Without a frame image the thumbnail falls back to the first content URL, and then to
        // the video's cover.
        e.setThumbnailUrl(momentBean.getFrameImage() != null ? momentBean.getFrameImage()
                : momentBean.getUrlsContent() != null && !momentBean.getUrlsContent().isEmpty() ? momentBean.getUrlsContent().get(0)
                : momentBean.getVideos().get(0).getPS1());
        e.setMediaUrl(video);
        mediaList.add(e);
        YunMediaPreviewActivity.startActivity(this, mediaList, 0);

    }

    @Override
    public void onItemClick(View itemView, CommentBean commentBean, int productId) {
        // A tap on your own comment offers deletion. A tap on anyone else's opens a reply
        // addressed to that commenter, with the comment's reply id.
        if (commentBean.getUserId().equals(userInfo.uid)) {
            //删除回复
            showDeleteConfirm(commentBean, productId);
            return;
        }
        showDiscuss(momentBean.getId(), commentBean.getUserId(), commentBean.getReplyId(), commentBean.getUserName());
    }

    /**
     * The list position is captured at tap time and used to remove the local entry once the server
     * confirms. Only the first option deletes; "取消" at position 1 does nothing.
     */
    private void showDeleteConfirm(CommentBean data, int commentPostion) {
        String noveltyId = momentBean.getId();
        List<String> list = new ArrayList<>();
        list.add("删除评论");
        list.add("取消");
        new BottomItemListDialog.Builder(this)
                .setList(list)
                .setCancelTitle("取消")
                .setListener(new BottomItemListDialog.OnListener() {
                    @Override
                    public void onSelected(int position, String item) {
                        if (position == 0) {
                            // Delete calls use the comment's reply id together with the moment id.
                            mViewModel.requestDeleteCommentReply(data.getReplyId(), noveltyId).observe(MomentDetailActivity.this, new Observer<String>() {
                                @Override
                                public void onChanged(String s) {
                                    ToastUtils.showShort("删除成功");
                                    momentBean.getComment().remove(commentPostion);
                                    discussMomentListAdapter.refresh(momentBean.getComment());
                                }
                            });
                        }

                    }
                })
                .show();
    }


    /**
     * Opens the profile only when UserViewModel returns user info for the id; a null result does
     * nothing.
     */
    private void showUser(String userId) {
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        UserInfo userInfo = userViewModel.getUserInfo(userId, true);
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the list screen take the updated bean. If no detail ever arrived, null is posted.
        LiveEventBus.get(MomentListFragment.class.getSimpleName()).post(momentBean);
    }

    @Override
    protected void retryData() {

    }

    @Override
    protected int titleBarLayoutId() {
        return R.layout.layout_white_toolbar;
    }

    /**
     * 显示评论弹出框
     *
     * @param momentId
     */
    public void showDiscuss(String momentId) {
        // Opens the bottom input dialog. Submitted text goes to addComment, and the dialog is
        // closed with a toast only when the pending follow-up later runs.
        Dialog dialog = DialogBottomInputUtil.showInputDiscussDialog(this, content -> {
            addComment(momentId, content);
        });
        runnable = () -> dismissCommentSuccess(dialog);
    }

    /**
     * Follow-up for a new top-level comment: closes its input dialog and shows a success toast.
     */
    private void dismissCommentSuccess(Dialog dialog) {
        dialog.dismiss();
        shortToast("评论成功");
    }

    /**
     * 显示评论弹出框
     *
     * @param momentId
     * @param userId
     * @param replyId
     * @param userName
     */
    public void showDiscuss(String momentId, String userId, String replyId, String userName) {
        // Same as the one-argument overload, but the hint names the person being replied to and
        // the submit path keeps their user id and reply id.
        Dialog dialog = DialogBottomInputUtil.showInputDiscussDialog(this, "回复" + userName, content -> {
            replyToComment(momentId, userId, replyId, content);
        });
        runnable = () -> dismissReplySuccess(dialog);
    }

    private void dismissReplySuccess(Dialog dialog) {
        dialog.dismiss();
        shortToast("回复成功");
    }

    /**
     * Posts a top-level comment, with no target user and reply id "0". When the server answers it
     * re-fetches the whole detail by the activity's momentId field, so the new comment arrives
     * through setViewData.
     */
    private void addComment(String momentId, String content) {
        mViewModel.requestAddCommentReply(momentId, null, content, "0").observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(CommentBean commentBean) {
                mViewModel.requestMomentDetail(MomentDetailActivity.this.momentId);
            }
        });
    }

    /**
     * Posts a reply carrying the target user id and the parent reply id, then re-fetches the
     * detail the same way addComment does.
     */
    private void replyToComment(String momentId, String userId, String replyId, String content) {
        mViewModel.requestAddCommentReply(momentId, userId, content, replyId).observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(CommentBean commentBean) {
                mViewModel.requestMomentDetail(MomentDetailActivity.this.momentId);
            }
        });
    }

    /**
     * Offers "评论" and "删除评论"; the choice goes to onLongClickMenuSelected.
     */
    public void showLongClick(CommentBean bean, int position) {
        new BottomItemListDialog.Builder(this)
                .setList(Arrays.asList("评论", "删除评论"))
                .setCancelTitle("取消")
                .setListener(new BottomItemListDialog.OnListener() {
                    @Override
                    public void onSelected(int which, String item) {
                        onLongClickMenuSelected(bean, position, which, item);
                    }
                })
                .show();

    }

    /**
     * Only index 0 (reply) is handled. The name shown in the reply hint is looked up by position
     * in the current comment list.
     */
    private void onLongClickMenuSelected(CommentBean bean, int position, int which, String item) {
        if (which == 0) {
            showDiscuss(momentBean.getId(), bean.getUserId(), bean.getReplyId(), momentBean.getComment().get(position).getUserName());
        }

    }

    /**
     * Stores zan "0" and prepends a like entry built from the UserNManager id and the profile
     * display name, creating the list if needed. initViewData then rebuilds the derived fields
     * before the redraw.
     */
    private void addPraise() {
        momentBean.setZan("0");
        User user = new User();
        user.setUserId(UserNManager.getUserNManager().getUserId());
        user.setUserName(userInfo.displayName);
        if (momentBean.getLikeUser() == null) momentBean.setLikeUser(new ArrayList<>());
        momentBean.getLikeUser().add(0, user);
        momentBean.initViewData();
        setViewData(momentBean);
    }

    /**
     * Entry point for this screen: the id goes under the "momentId" extra that dataObserver reads.
     */
    public static void startActivity(Context context, String momentId) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }
}
