/*
 * Binds each MomentBean into an item_moment_list row: author avatar and name, optional text, a
 * share card, location, media, likes and comments. convert hands each bean to bindData with the
 * holder's layout position minus one, and that position is what both listeners receive. Clicks on
 * the head, name, delete, discuss and like views all go to the one OnViewItemClickListener given
 * at construction. Comment taps go through an optional reply listener, which only affects rows
 * bound after it is set. Media shows either as a single tappable frame that opens
 * YunMediaPreviewActivity with one entry, or as a nine-image grid.
 */
package cn.brimetec.chat.kit.moment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.brimetec.chat.kit.mm.preview.YunMediaPreviewActivity;
import cn.brimetec.chat.kit.moment.bean.CommentBean;
import cn.brimetec.chat.kit.moment.bean.MomentBean;
import cn.brimetec.chat.kit.span.TextMovementMethod;
import cn.brimetec.chat.kit.third.utils.ChatGlideUtil;
import cn.brimetec.chat.kit.widget.VerticalCommentWidget;
import cn.wildfirechat.chat.R;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrario.module_base.entity.MediaEntry;
import com.garrario.module_base.entity.NavPageBean;
import com.garrario.module_base.entity.VideoBean;
import com.garrario.module_base.router.RouterUtil;
import com.garrario.module_base.util.pure.DataUtil;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MomentListAdapter extends BaseQuickAdapter<MomentBean, MomentViewHolder> {

    /**
     * Receives every row-level click; it is set once, in the constructor.
     */
    private RecyclerViewHolder.OnViewItemClickListener<MomentBean> momentBeanOnViewItemClickListener;
    /**
     * Stays null until setOnReplyClickListener is called, and while it is null, binding leaves the
     * comment widget's listener unchanged.
     */
    private VerticalCommentWidget.OnReplyClickListener onReplyClickListener;


    /**
     * The fragment is stored as the item click listener, so it must be assignable to
     * RecyclerViewHolder.OnViewItemClickListener<MomentBean>.
     */
    public MomentListAdapter(MomentListFragment momentBeanOnViewItemClickListener) {
        super(R.layout.item_moment_list);
        this.momentBeanOnViewItemClickListener = momentBeanOnViewItemClickListener;
    }


    @Override
    protected void convert(@NotNull MomentViewHolder viewHolder, MomentBean bean) {
        // The position passed on is one less than the layout position, so layout position 3
        // reaches the listeners as 2.
        bindData(viewHolder,viewHolder.getLayoutPosition()-1,bean);
    }

    /**
     * Visibility is set on both sides of each branch because holders are recycled; leaving one
     * side out would show views left over from a previously bound bean.
     */
    protected void bindData(@NonNull final MomentViewHolder holder, final int position, final MomentBean item) {
        ChatGlideUtil.viewLoadUrl(holder.getContext(),
                item.getUserImage(),
                holder.getImageView(R.id.iv_user_head), 0);

        holder.text(R.id.tv_user_name, item.getUserName());
        holder.viewClick(R.id.iv_user_head, momentBeanOnViewItemClickListener, item, position);
        holder.viewClick(R.id.tv_user_name, momentBeanOnViewItemClickListener, item, position);

        // Delete is visible only on the current user's own moments; the bean's user id is the
        // receiver of equals, so it must be non-null.
        holder.visible(R.id.tv_delete,  item.getUserId().equals(ChatManager.Instance().getUserId())?View.VISIBLE:View.GONE);
        holder.viewClick(R.id.tv_delete, momentBeanOnViewItemClickListener, item, position);


        ExpandableTextView contentView = (ExpandableTextView) holder.getView(R.id.tv_content);
        // Null or empty content hides the expandable text entirely.
        if (TextUtils.isEmpty(item.getContent())){
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setContent(item.getContent());
        }

        //根据朋友圈选择的类型（内容、分享）ui显示分别展示
        if (item.getType()!=null&&item.getType().equals("1")){
            holder.getView(R.id.rl_share_content).setVisibility(View.VISIBLE);
            holder.text(com.garrario.module_me.R.id.tv_share_text,item.getTitle());
            // The share thumbnail uses the density url of the first image; with no images an empty
            // url is passed, so the load call still runs for this row.
            if (item.getImage()!=null&&item.getImage().size()>0){
                ChatGlideUtil.viewLoadShareUrl(holder.getContext(),item.getImage().get(0).getDensity(),holder.getImageView(R.id.iv_share_img),10);
            }else {
                ChatGlideUtil.viewLoadShareUrl(holder.getContext(),"",holder.getImageView(R.id.iv_share_img),10);
            }
            holder.getView(R.id.rl_share_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = item.getUrl();
                    // Any url containing "http" anywhere opens the web view; other urls go through
                    // NavPageBean.dealUrl and are routed from the top activity, which is cast to
                    // FragmentActivity.
                    if (url.indexOf("http") >= 0) {//插入链类型不同，做不同处理
                        RouterUtil.navigationWebView(url);
                    } else {
                        RouterUtil.bannerNavActivity((FragmentActivity) ActivityUtils.getTopActivity(), NavPageBean.dealUrl(url), null);
                    }

                }
            });
        }else {
            holder.getView(R.id.rl_share_content).setVisibility(View.GONE);

        }

        holder.text(R.id.tv_time, item.getAddTime());
        // The selected state of tv_zan comes from DataUtil.isHad applied to the bean's zan field.
        holder.select(R.id.tv_zan, DataUtil.isHad(item.getZan()));

        holder.viewClick(com.garrario.module_me.R.id.tv_discuss, momentBeanOnViewItemClickListener, item, position);
        holder.viewClick(R.id.tv_zan, momentBeanOnViewItemClickListener, item, position);
        // A whitespace-only address counts as absent; the spacer above the address is shown only
        // when the address line is hidden.
        if (item.getAddress() != null&&!TextUtils.isEmpty(item.getAddress().trim())) {
            holder.visible(R.id.tv_mement_address_name, View.VISIBLE);
            holder.text(R.id.tv_mement_address_name, item.getAddress());
            holder.visible(R.id.space_address_top, View.GONE);
        } else {
            holder.visible(R.id.tv_mement_address_name, View.GONE);
            holder.visible(R.id.space_address_top, View.VISIBLE);
        }

        final NineGridImageView<String> grideView = holder.grideView;
        final View videoView = holder.getView(R.id.rl_video);
        // When videoState is "2", the single frame with its play icon is shown and the grid is
        // hidden; the cover is loaded from the first video's PS1 only when a video exists.
        if ("2".equals(item.getVideoState())) {
            videoView.setVisibility(View.VISIBLE);
            grideView.setVisibility(View.GONE);
            holder.visible(R.id.playImageView, View.VISIBLE);
            if (item.getVideos() != null && item.getVideos().size() > 0) {
                VideoBean videoBean = item.getVideos().get(0);
                ChatGlideUtil.viewLoadContentUrlWithBg(holder.getContext(), videoBean.getPS1(),
                        holder.getImageView(R.id.imageView_video), 10);
            }

            videoView.setOnClickListener((v) -> {
                // This is checked again at click time because the bean's list is read when the
                // frame is tapped, not when it is bound.
                if (item.getVideos() == null || item.getVideos().isEmpty()) {
                    return;
                }
                List<MediaEntry>list=new ArrayList<>();
                MediaEntry mediaEntry=new MediaEntry();
                // 1: video
                mediaEntry.setType(1);
                // When there is no frame image, the thumbnail falls back to the first entry of
                // urlsContent, and then to the video's cover.
                mediaEntry.setThumbnailUrl(item.getFrameImage()!=null?item.getFrameImage():
                        (item.getUrlsContent()!=null&&!item.getUrlsContent().isEmpty()?item.getUrlsContent().get(0):item.getVideos().get(0).getPS1()));
                // Only the first video is previewed; the list holds one entry and the preview
                // starts at index 0.
                mediaEntry.setMediaUrl(item.getVideos().get(0).getVideoUrl());
                list.add(mediaEntry);
                YunMediaPreviewActivity.startActivity(holder.getContext(),list,0);
            });
        } else {
            videoView.setVisibility(View.GONE);
            // Two or more urlsContent entries use the grid, which is fed from the density list
            // rather than from urlsContent.
            if (item.getUrlsContent() != null && item.getUrlsContent().size() > 1) {
                grideView.setVisibility(View.VISIBLE);
                grideView.setImagesData(item.getUrlsDensityContent());
                grideView.setVisibility(View.VISIBLE);
            } else if (item.getUrlsContent() != null && item.getUrlsDensityContent().size() == 1 && !"1".equals(item.getType())) {
                videoView.setVisibility(View.VISIBLE);
                grideView.setVisibility(View.GONE);
                ChatGlideUtil.viewLoadContentUrlWithBg(holder.getContext(), item.getUrlsDensityContent().get(0),
                        holder.getImageView(R.id.imageView_video), 10);
                videoView.setOnClickListener(v -> {
                    List<MediaEntry> list=new ArrayList<>();
                    MediaEntry mediaEntry=new MediaEntry();
                    // 0: picture
                    mediaEntry.setType(0);
                    // The frame image wins as the thumbnail; otherwise the same density url serves
                    // as both the thumbnail and the media.
                    mediaEntry.setThumbnailUrl(item.getFrameImage() != null ? item.getFrameImage():item.getUrlsDensityContent().get(0));
                    mediaEntry.setMediaUrl(item.getUrlsDensityContent().get(0));
                    list.add(mediaEntry);
                    YunMediaPreviewActivity.startActivity(holder.getContext(),list,0);
                });
                holder.visible(R.id.playImageView, View.GONE);
            } else {
                grideView.setVisibility(View.GONE);
            }
        }



        final View praiseAndCommentLayout = holder.getView(R.id.layout_praise_and_comment);
        final View lineView = holder.getView(com.garrario.module_me.R.id.view_line);
        final TextView praiseContent = (TextView) holder.getView(R.id.praise_content);
        final VerticalCommentWidget commentWidget = (VerticalCommentWidget) holder.getView(R.id.vertical_comment_widget);

        // The praise and comment block is hidden only when both flags are off, and the divider
        // line appears only when both are on.
        if (!item.isShowPraise() && !item.isShowComment()) {
            praiseAndCommentLayout.setVisibility(View.GONE);
        } else {
            praiseAndCommentLayout.setVisibility(View.VISIBLE);
            if (item.isShowComment() && item.isShowPraise()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }

            if (item.isShowPraise()) {
                praiseContent.setVisibility(View.VISIBLE);
                // The praise text is a span built by getLimitTenPraiseSpan; TextMovementMethod is
                // set so spans inside that text can take taps.
                praiseContent.setText(item.getLimitTenPraiseSpan());
                praiseContent.setMovementMethod(new TextMovementMethod());
            } else {
                praiseContent.setVisibility(View.GONE);
            }

            if (item.isShowComment()) {
                commentWidget.setVisibility(View.VISIBLE);

                List<CommentBean> list = item.getComment();
                if(list!=null&&list.size()>5){
                    // Only the first five comments are shown; the bean's own comment list is
                    // left whole and a copy of the first five entries is displayed.
                    list = new ArrayList<>(list.subList(0,5));
                }

                // count is read from the bean's full list, not the trimmed copy, so 8 comments
                // give count 8 while a five-entry list is displayed.
                int count = item.getComment().size();
                // More than five comments take the "with more" variant. Five or fewer are
                // added plainly.
                if (count > 5) {
                    commentWidget.addCommentsWithMore(list, false);
                } else {
                    commentWidget.addComments(list, false);
                }
                if (onReplyClickListener != null) {
                    // The wrapper replaces the widget's parentPosition with this row's position
                    // captured at bind time; childPosition and the comment bean pass through
                    // unchanged.
                    commentWidget.setOnReplyClickListener(new VerticalCommentWidget.OnReplyClickListener() {
                        @Override
                        public void onDeleteItemClick(View view, int parentPosition, int childPosition, CommentBean commentBean) {
                            onReplyClickListener.onDeleteItemClick(view, position, childPosition, commentBean);
                        }

                        @Override
                        public void onReplyItemClick(View view, int parentPosition, int childPosition, CommentBean commentBean) {
                            onReplyClickListener.onReplyItemClick(view, position, childPosition, commentBean);
                        }
                    });
                }

            } else {
                commentWidget.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep their
     * previous wiring until they are rebound.
     */
    public void setOnReplyClickListener(VerticalCommentWidget.OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }
}
