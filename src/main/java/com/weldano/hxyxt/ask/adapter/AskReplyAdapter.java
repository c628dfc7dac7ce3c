/*
 * Shows replies as rows whose text colors the replier's name, and for replies to someone else also
 * colors the name of the person answered. getLayout and getViewHolder give BaseListAdapter the row
 * layout and holder. initializeViews fills one row from its entity: it builds the styled text,
 * then shows or hides the date line, the delete icon and an image grid. setShowDate switches the
 * date line on or off for every row.
 */
package com.weldano.hxyxt.ask.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.IResultBackListener;
import com.weldano.hxyxt.base.app.BaseListAdapter;
import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.utils.ColorArgbConstants;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论适配器
 */
public class AskReplyAdapter extends BaseListAdapter<CommentReplyEntity> {

    private Activity mActivity;
    private IResultBackListener backListener;

    /**
     * Defaults to showing the date line. setShowDate changes it for rows bound after the call.
     */
    private boolean isShowDate = true;

    /**
     * The adapter keeps one span object per role and attaches it to the text of every row. Both
     * name spans use the same color.
     */
    private ForegroundColorSpan mNameColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_2D96FB);
    private ForegroundColorSpan mBeNameColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_2D96FB);
    private ForegroundColorSpan mReplyColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_323232);

    /**
     * The activity is kept for showing reply images, while context and list go to BaseListAdapter.
     */
    public AskReplyAdapter(Context context, Activity activity, List<CommentReplyEntity> list) {
        super(context, list);
        this.mActivity = activity;
    }

    @Override
    protected int getLayout() {
        return R.layout.ask_adp_topic_reply;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final CommentReplyEntity reply, BaseListAdapter.ViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;

        String nick = reply.getReplyNickName();
        String beNick = reply.getBeReplyNickName();
        int isSelf = reply.getFlgReplyOther();
        int mNameLength = 0;
        // A null replier name becomes empty, so mNameLength is 0 and the name spans cover nothing.
        if (nick == null) nick = "";
        if (nick != null) mNameLength = nick.length();

        // A flag of 0 selects the one-name format. Any other value uses the two-name format.
        if (isSelf == 0) { // 回自己评论
            String replyContent = context.getString(R.string.group_reply_self, nick, reply.getReplyContent());
            SpannableString sp = new SpannableString(replyContent);
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去除链接下划线
                }
            }, 0, mNameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The spans assume the formatted text starts with the name. For a name "Amy", the name
            // color covers 0 to 3 and the reply color covers 3 to the end.
            sp.setSpan(mNameColorSpan, 0, mNameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(mReplyColorSpan, mNameLength, replyContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            mViewHolder.tvReplyContent.setText(sp);
        } else { // 回他人评论
            String replyContent = context.getString(R.string.group_reply, nick, beNick, reply.getReplyContent());
            SpannableString sp = new SpannableString(replyContent);
            // The text between the two names is taken to be exactly four characters of
            // group_reply. With "Amy", it spans 3 to 7 and the second name starts at 7.
            int beNickStart = mNameLength + 4;
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去除链接下划线
                }
            }, 0, mNameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(mNameColorSpan, 0, mNameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false); //去除链接下划线
                }
            }, mNameLength, beNickStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(mReplyColorSpan, mNameLength, beNickStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // beNick must be non-null here, because its length sets where the second name's color
            // ends.
            sp.setSpan(mBeNameColorSpan, beNickStart, beNickStart + beNick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            mViewHolder.tvReplyContent.setText(sp);
        }
        if (isShowDate) {
            mViewHolder.rlReply.setVisibility(View.VISIBLE);
            // 获取回复时间
            String dateReply = DateUtil.getStringByFormat(reply.getCreateDate(), "yyyy-MM-dd HH:mm");
            // A null formatted date clears the label instead of leaving the previous row's text.
            if (dateReply != null) {
                mViewHolder.tvDateReply.setText(dateReply);
            } else {
                mViewHolder.tvDateReply.setText("");
            }
            // Only an isAuthor of 1 shows the delete icon. Other values set it to GONE, so a
            // recycled row does not keep it.
            if (reply.getIsAuthor() == 1) {
                mViewHolder.ivDeleteReply.setVisibility(View.VISIBLE);
                mViewHolder.ivDeleteReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                mViewHolder.ivDeleteReply.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.rlReply.setVisibility(View.GONE);
        }

        boolean hasImg = false;
        // getReplyImgList must return a non-null list. An empty list hides the grid.
        if (reply != null && reply.getReplyImgList().size() > 0) {
            hasImg = true;
        }
        if (hasImg) {
            // The grid gets the reply's images at a size AutoUtils.getPercentWidthSize computes
            // from 140, and is then made visible.
            ViewUtils.showImages(mActivity, mViewHolder.askReplyImg, (ArrayList) reply.getReplyImgList(), AutoUtils.getPercentWidthSize(140));
            mViewHolder.askReplyImg.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.askReplyImg.setVisibility(View.GONE);
        }

    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void setBackListener(IResultBackListener backListener) {
        this.backListener = backListener;
    }


    /**
     * Holder for one reply row. Its constructor binds the fields from the row view with
     * ButterKnife, so they are set before initializeViews reads them.
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        @Bind(R.id.tv_reply_content)
        TextView tvReplyContent;
        @Bind(R.id.ll_reply)
        RelativeLayout rlReply;
        @Bind(R.id.tv_date_reply)
        TextView tvDateReply;
        @Bind(R.id.iv_delete_reply)
        ImageView ivDeleteReply;
        @Bind(R.id.ask_reply_img)
        NoScrollGridView askReplyImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * A span that keeps UnderlineSpan's type but draws its text without an underline.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setUnderlineText(false);
        }
    }

}
