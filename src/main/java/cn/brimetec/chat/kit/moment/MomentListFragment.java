package cn.brimetec.chat.kit.moment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.moment.bean.FlashMomentBean;
import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.moment.bean.User;
import cn.brimetec.chat.kit.moment.model.FlashPublishTasks;
import cn.brimetec.chat.kit.moment.model.MomentViewModel;
import cn.brimetec.chat.kit.moment.publish.MomentPublishActivity;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.widget.VerticalCommentWidget;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pribevel.yunzhiniao.main.MainActivity;
import com.garrario.module_base.base.BaseListFragment;
import com.garrario.module_base.entity.main.PageList;
import com.garrario.module_base.hep.UserNManager;
import com.garrario.module_base.util.bussiness.DialogBottomInputUtil;
import com.garrario.module_base.view.dialog.BottomItemListDialog;
import com.garrario.module_base.view.dialog.ConfirmCancelDialog;
import com.garrario.module_base.view.dialog.DialogUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MomentListFragment extends BaseListFragment<MomentViewModel, MomentBean> implements RecyclerViewHolder.OnViewItemClickListener<MomentBean> {

    private ImageView ivHead;
    private MomentListAdapter mAdapter;
    private Runnable runnable;
    private Button btnUnread;

    private UserViewModel userViewModel;
    private UserInfo userInfo;
    private final Observer<List<UserInfo>> userInfoLiveDataObserver = new Observer<List<UserInfo>>() {
        @Override
        public void onChanged(@Nullable List<UserInfo> userInfos) {
            if (userInfos == null) {
                return;
            }
            for (UserInfo info : userInfos) {
                if (info.uid.equals(userViewModel.getUserId())) {
                    userInfo = info;
                    updateUserInfo(userInfo);
                    break;
                }
            }
        }
    };

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mViewModel.requestMomentList(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mViewModel.requestMomentList(page);
    }

    @Override
    protected int bgColor() {
        return bgGrayColor();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this).titleBar(getViewById(com.garrario.module_me.R.id.tool_bar1))
                .navigationBarColor(com.garrario.module_me.R.color.bar_color_chat)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .init();

        mViewModel.requestPersonMomentMsgCount()
                .observe(this, integer -> handleUnreadCount(integer));
    }

    private void handleUnreadCount(Integer integer) {
        doUnread(integer);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter = new MomentListAdapter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_moment_list;
    }

    @Override
    protected void dataObserver() {
        mViewModel.pageMomentListLiveData()
                .observe(this, new Observer<PageList<MomentBean>>() {
                    @Override
                    public void onChanged(PageList<MomentBean> datas) {
                        if (page == 1) {
                            if (datas.getList() == null || datas.getList().isEmpty()) {
                                getStatusView().showEmpty();
                            } else {
                                getStatusView().showContent();
                            }
                            /*先上传数据的暂存列表内容*/
                            FlashPublishTasks tasks = new FlashPublishTasks(getActivity());
                            List<FlashMomentBean> list = tasks.getList("tasks", "momentAdd", tasks.getType());
                            if (list != null) {
                                List<MomentBean> dataList = new ArrayList<>();
                                for (FlashMomentBean flashMomentBean : list) {
                                    dataList.add(flashMomentBean);
                                }
                                dataList.addAll(datas.getList());
                                datas.setList(dataList);
                            }
                            for (MomentBean md : datas.getList()) {
                                md.initViewData();
                            }
                        }
                        setData(datas.getList(), datas.getHasMore());
                    }
                });
        mViewModel.pocketResultLiveBean()
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
        LiveEventBus.get("event_key_moment_publish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                autoRefresh();
            }
        });
        LiveEventBus.get(MomentListFragment.class.getSimpleName()).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (!(data instanceof MomentBean)) {
                    return;
                }
                MomentBean bean = (MomentBean) data;
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (mAdapter.getItem(i).getId().equals(bean.getId())) {
                        mAdapter.setData(i, bean);
                    }
                }
            }
        });
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        userViewModel.getUserInfoAsync(userViewModel.getUserId(), true)
                .observe(this, userInfo -> {
                    setUserInfo(userInfo);
                });
        //监听个人信息变化
        userViewModel.userInfoLiveData().observeForever(userInfoLiveDataObserver);
        mViewModel.requestPersonMomentMsgCount()
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        doUnread(integer);
                    }
                });

    }

    public void doUnread(int count) {
        if (getActivity() == null) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (count > 0) {
            btnUnread.setVisibility(View.VISIBLE);
            btnUnread.setText("您有" + count + "条未读消息");
            activity.showUnreadMomentBadgeView();
        } else {
            btnUnread.setVisibility(View.GONE);
            activity.hideUnreadMomentBadgeView();
        }
    }

    private void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            updateUserInfo(userInfo);
        }
    }

    private void updateUserInfo(UserInfo userInfo) {
        ChatGlideUtil.viewLoadUrl(getContext(), userInfo.portrait, ivHead);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        initToolbar();
        setOnClickListener();
        setAdapterClick();
        addHeadView();
        mViewModel.requestMomentList(page);
    }

    private void initToolbar() {
        getViewById(com.garrario.module_me.R.id.tool_bar1);
        View llTitle = getViewById(R.id.fl_back);
        ivHead = getViewById(R.id.iv_head);
        llTitle.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void addHeadView() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.moment_top_unread_layout, null);
        btnUnread = inflate.findViewById(R.id.btn_unread_count);
        btnUnread.setOnClickListener(view -> {
            toMessageActivity(view);
        });
        btnUnread.setVisibility(View.GONE);

        mAdapter.addHeaderView(inflate);
    }

    private void toMessageActivity(View view) {
        startActivity(MomentMsgActivity.class);
    }


    private void setAdapterClick() {
        mRecyclerView.getItemAnimator().setChangeDuration(0);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Context context = getActivity();
                if (mAdapter.getItem(position).getFlash() > 0) {
                    return;
                }
                Intent intent = new Intent(context, MomentDetailActivity.class);
                intent.putExtra("momentId", mAdapter.getItem(position).getId());
                context.startActivity(intent);
            }
        });
        mAdapter.setOnReplyClickListener(new VerticalCommentWidget.OnReplyClickListener() {
            @Override
            public void onReplyItemClick(View replyView, int momentPosition, int commentPosition, CommentBean data) {
                if (mAdapter.getItem(momentPosition).getComment().size() > 4 && commentPosition == 4) {
                    Context context = getActivity();
                    Intent intent = new Intent(context, MomentDetailActivity.class);
                    intent.putExtra("momentId", mAdapter.getItem(momentPosition).getId());
                    context.startActivity(intent);
                    return;
                }
                showDiscuss(momentPosition, commentPosition, data);
            }

            @Override
            public void onDeleteItemClick(View deleteView, int momentPosition, int commentPosition, CommentBean data) {
            }
        });
    }

    private void setOnClickListener() {
        ivHead.setOnClickListener(view -> {
            showMyUserInfo(view);
        });
        getViewById(R.id.iv_publish_moment).setOnClickListener(view -> {
            openPublish(view);
        });
    }

    private void showMyUserInfo(View view) {
        if (userInfo != null) {
            showUser(userInfo.uid);
        }
    }

    private void openPublish(View view) {
        startActivity(MomentPublishActivity.class);
    }

    @Override
    public void onViewItemClick(View view, MomentBean data, int position) {
        int commentPosition = position + 1;
        if (view.getId() == R.id.iv_user_head || view.getId() == R.id.tv_user_name) {
            showUser(data.getUserId());
            return;
        }

        if (view.getId() == R.id.tv_delete) {
            DialogUtils.contentDialog(view.getContext(), "确认删除该条朋友圈", new ConfirmCancelDialog.OnListener() {
                @Override
                public void onConfirm() {
                    delete(data);
                }
            });
            return;
        }
        if (view.getId() == com.garrario.module_me.R.id.tv_discuss) {
            showDiscuss(data, commentPosition);
            return;
        }
        if (view.getId() == R.id.tv_zan) {
            if (view.isSelected()) {
                mViewModel.requestNoveltyOperateCancel(data.getId(), UserNManager.getUserNManager().getUserId(), "1");
                runnable = () -> cancelLike(data, commentPosition);
            } else {
                mViewModel.requestNoveltyOperate(data.getId(), UserNManager.getUserNManager().getUserId(), "1");
                runnable = () -> addLike(data, commentPosition);
            }
            return;
        }
    }

    private void delete(MomentBean data) {
        mViewModel.requestDeleteMoment(data.getId());

        mViewModel.changeOwnerData()
                .observe(this, s -> {
                    LiveEventBus.get("event_key_moment_publish").post(0);
                });
    }

    private void cancelLike(MomentBean data, int position) {
        data.setZan("1");
        if (data.getLikeUser() != null) {
            for (Iterator<User> it1 = data.getLikeUser().iterator(); it1.hasNext(); ) {
                User u = it1.next();
                if (u.getUserId().equals(UserNManager.getUserNManager().getUserId())) {
                    it1.remove();
                }
            }
        }
        data.initViewData();
        mAdapter.notifyItemChanged(position);
    }

    private void addLike(MomentBean data, int position) {
        data.setZan("0");
        User user = new User();
        user.setUserId(UserNManager.getUserNManager().getUserId());
        user.setUserName(ChatManager.Instance().getUserDisplayName(user.getUserId()));
        if (data.getLikeUser() == null) {
            data.setLikeUser(new ArrayList<>());
        }
        data.getLikeUser().add(0, user);
        data.initViewData();
        mAdapter.notifyItemChanged(position);
    }

    public void showDiscuss(MomentBean momentBean, int position) {
        String momentId = momentBean.getId();
        Dialog dialog = DialogBottomInputUtil.showInputDiscussDialog(getActivity(), content -> addReply(momentId, momentBean, position, content));
        runnable = () -> onCommentSuccess(dialog);
    }

    private void onCommentSuccess(Dialog dialog) {
        dialog.dismiss();
        shortToast("评论成功");
    }

    private void addReply(String momentId, MomentBean momentBean, int position, String content) {
        mViewModel.requestAddCommentReply(momentId, null, content, "0")
                .observe(getViewLifecycleOwner(), comment -> appendComment(momentBean, position, comment));
    }

    /**
     * @param data     整条动态
     * @param position position其实等于当前动态的内容在mAdapter里面的位置+1
     * @param comment  评论内容
     */
    private void appendComment(MomentBean data, int position, CommentBean comment) {
        if (runnable != null) {
            runnable.run();
        }
        if (data.getComment() == null) {
            data.setComment(new ArrayList<>());
        }
        data.getComment().add(0, comment);
        data.initViewData();
        mAdapter.notifyItemChanged(position);
    }

    private void onCommentAdded(CommentBean commentBean) {
        if (runnable != null) {
            runnable.run();
        }
        mViewModel.requestMomentList(page);
    }

    public void showDiscuss(int momentPosition, int commentPosition, CommentBean data) {
        MomentBean momentBean = mAdapter.getItem(momentPosition);
        String momentId = mAdapter.getItem(momentPosition).getId();
        String topId = data.getUserId();
        String replyId = data.getReplyId();
        if (!data.getUserId().equals(userInfo.uid)) {
            Dialog dialog = DialogBottomInputUtil.showInputDiscussDialog(getActivity(), "回复" + data.getUserName(),
                    content -> postCommentReply(momentId, topId, replyId, content));
            runnable = () -> onReplySuccess(dialog);
        } else {
            showDeleteConfirm(momentPosition, commentPosition, data);
        }
    }

    private void onReplySuccess(Dialog dialog) {
        dialog.dismiss();
        shortToast("回复成功");
    }

    private void postCommentReply(String momentId, String topId, String replyId, String content) {
        mViewModel.requestAddCommentReply(momentId, topId, content, replyId)
                .observe(getViewLifecycleOwner(), bean -> onCommentAdded(bean));
    }

    private void showDeleteConfirm(int momentPosition, int commentPosition, CommentBean data) {
        MomentBean momentBean = mAdapter.getItem(momentPosition);
        String momentId = mAdapter.getItem(momentPosition).getId();
        List<String> list = new ArrayList<>();
        list.add("删除评论");
        list.add("取消");
        new BottomItemListDialog.Builder(getContext())
                .setList(list)
                .setCancelTitle("取消")
                .setListener(new BottomItemListDialog.OnListener() {
                    @Override
                    public void onSelected(int position, String item) {
                        if (position == 0) {
                            mViewModel.requestDeleteCommentReply(data.getReplyId(), momentId)
                                    .observe(MomentListFragment.this, new Observer<String>() {
                                        @Override
                                        public void onChanged(String s) {
                                            ToastUtils.showShort("删除成功");
                                            momentBean.getComment().remove(data);
                                            momentBean.initViewData();
                                            mAdapter.notifyItemChanged(momentPosition + 1);
                                        }
                                    });
                        }
                    }
                })
                .show();
    }

    private void showUser(String userId) {
        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        UserInfo userInfo = userViewModel.getUserInfo(userId, false);
        LogUtils.d("get -- refresh -- userInfo:" + GsonUtils.toJson(userInfo));
        Intent intent = new Intent(getContext(), UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userViewModel != null) {
            userViewModel.userInfoLiveData().removeObserver(userInfoLiveDataObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initContentView(savedInstanceState);
    }
}
