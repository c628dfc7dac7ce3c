/*
 * Fills the rows of a list of answers to one question: author, time, like count, HTML answer text
 * with remote inline images, attached images, the names of likers and nested replies. getView
 * reuses recycled rows through ViewHolder and resets every view whose visibility depends on the
 * entity. Like, delete, set-best and reply clicks are not handled here; each calls its
 * IResultBackListener with the row position, and the caller does the work. The isAuthur and
 * isQuestionSolved flags set through setters decide which controls show, so they take effect on
 * the next getView. URLImageParser and URLDrawable show inline HTML images at double size once
 * they have loaded.
 */
package com.weldano.hxyxt.ask.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.AskAnswerActivity;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.IResultBackListener;
import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.model.app.ask.KnowAnswerEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.widget.CircleImageView;
import com.weldano.hxyxt.utils.widget.NoScrollGridView;
import com.weldano.hxyxt.utils.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class AskInfoAdapter extends BaseAdapter {
    /**
     * An Activity rather than a plain Context, because rows start activities with it and hand it
     * to AskReplyAdapter.
     */
    private Activity mContext;
    private LayoutInflater mInflater;
    /**
     * Kept as passed in, so changes the caller makes to this list appear in the rows after the
     * list is redrawn.
     */
    private List<KnowAnswerEntity> knowAnswerList;
    /**
     * Overwritten at the start of every getView call, so it only describes the row being bound
     * during that call.
     */
    private ViewHolder mViewHolder;
    /**
     * When true and the question is unsolved, each row shows the set-best button.
     */
    private boolean isAuthur = false;
    /**
     * When true, rows hide both the set-best button and the delete icon.
     */
    private boolean isQuestionSolved = false;

    // 1、定义点赞、删除、最佳答案和回复回调接口变量
    private IResultBackListener mIZanResultBackListener, mIDeleteResultBackListener, mIBestResultBackListener, mIReplyResultBackListener;

    // 2、构造方法
    public AskInfoAdapter(Activity context, List<KnowAnswerEntity> knowAnswerList,
                          IResultBackListener mIZanResultBackListener, IResultBackListener mIDeleteResultBackListener,
                          IResultBackListener mIBestResultBackListener, IResultBackListener mIReplyResultBackListener) {
        mContext = context;
        this.knowAnswerList = knowAnswerList;
        this.mIZanResultBackListener = mIZanResultBackListener;
        this.mIDeleteResultBackListener = mIDeleteResultBackListener;
        this.mIBestResultBackListener = mIBestResultBackListener;
        this.mIReplyResultBackListener = mIReplyResultBackListener;
        mInflater = LayoutInflater.from(mContext);
    }

    public boolean isQuestionSolved() {
        return isQuestionSolved;
    }

    public void setQuestionSolved(boolean questionSolved) {
        isQuestionSolved = questionSolved;
    }

    public boolean isAuthur() {
        return isAuthur;
    }

    public void setAuthur(boolean authur) {
        isAuthur = authur;
    }

    @Override
    public int getCount() {
        return knowAnswerList.size();
    }

    @Override
    public Object getItem(int position) {
        return knowAnswerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // A view is inflated only when no recycled row is offered, and the holder is stored as its
        // tag for later reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ask_adp_info, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first row shows the top divider, and other rows hide it again because they may
        // be recycled from position 0.
        if (position == 0) {
            mViewHolder.askViewLine.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.askViewLine.setVisibility(View.GONE);
        }
        final KnowAnswerEntity knowAnswerEntity = (KnowAnswerEntity) getItem(position);
        //加载头像
        ViewUtils.setHeadImg(mViewHolder.askCivHead, knowAnswerEntity.getUserEntity().getUserImg());
        mViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(mContext, knowAnswerEntity.getUserEntity().getUserId());
            }
        });
        mViewHolder.askTvName.setText(knowAnswerEntity.getUserEntity().getNickName());
        // Shows the creation time to the minute in the pattern year-month-day hour:minute.
        String dateByFormat = DateUtil.getStringByFormat(knowAnswerEntity.getCreateDate(), "yyyy-MM-dd HH:mm");
        mViewHolder.askTvTime.setText(dateByFormat);
        mViewHolder.askTvZannum.setText(String.valueOf(knowAnswerEntity.getZanTotal()));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // URLImageParser loads through this same singleton, so it is initialized here before
        // Html.fromHtml requests any images.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        URLImageParser imageGetter = new URLImageParser(mViewHolder.askTvContext);
        // Html.fromHtml calls the image getter once for each img tag and gets back empty
        // placeholders that fill in later.
        mViewHolder.askTvContext.setText(Html.fromHtml(knowAnswerEntity.getAnswerText(), imageGetter, null));
        // Hidden first so a recycled row does not keep the mark; it is shown again below only for
        // the best answer.
        mViewHolder.askIvBest.setVisibility(View.GONE);
        // A positive zanId selects one like icon, and zero or a negative value selects the other.
        if (knowAnswerEntity.getZanId() > 0) {
            mViewHolder.askIvZan.setBackgroundResource(R.drawable.study_bottom_zan_gray);
        } else {
            mViewHolder.askIvZan.setBackgroundResource(R.drawable.include_zan_gray);
        }
        mViewHolder.askLlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIZanResultBackListener != null)
                    mIZanResultBackListener.resultBack(position);
            }
        });
        // The else branch must hide the button, or a recycled row from an author view would keep
        // it visible.
        if (isAuthur && !isQuestionSolved) {
            mViewHolder.askBtSetbest.setVisibility(View.VISIBLE);
            mViewHolder.askBtSetbest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIBestResultBackListener != null)
                        mIBestResultBackListener.resultBack(position);
                }
            });
        } else {
            mViewHolder.askBtSetbest.setVisibility(View.GONE);
        }
        // The delete icon shows only on answers written by the logged-in user while the question
        // is unsolved, so AppConstants.loginUserEntity must be set before binding.
        if (knowAnswerEntity.getUserEntity().getUserId() == AppConstants.loginUserEntity.getUserId() && !isQuestionSolved) {
            mViewHolder.askIvDel.setVisibility(View.VISIBLE);
            mViewHolder.askIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIDeleteResultBackListener != null)
                        mIDeleteResultBackListener.resultBack(position);
                }
            });
        } else {
            mViewHolder.askIvDel.setVisibility(View.GONE);
        }
        // Runs after the delete check so that a best answer never shows the delete icon, even to
        // its writer.
        if (knowAnswerEntity.isBestAnswer()) {
            mViewHolder.askIvBest.setVisibility(View.VISIBLE);
            mViewHolder.askIvDel.setVisibility(View.GONE);
        }
        //显示点赞列表
        boolean showZan = false;
        if (knowAnswerEntity.getZanList() != null && knowAnswerEntity.getZanList().size() > 0) {
            mViewHolder.askLlZanlist.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the liker names with a full-width comma and no trailing separator, so three
            // names A, B and C give "A，B，C".
            for (int i = 0; i < knowAnswerEntity.getZanList().size(); i++) {
                stringBuffer.append(knowAnswerEntity.getZanList().get(i).getNickName());
                if (i < knowAnswerEntity.getZanList().size() - 1) {
                    stringBuffer.append("，");
                }
            }
            mViewHolder.askTvZanlist.setText(stringBuffer.toString());
            showZan = true;
        } else {
            mViewHolder.askLlZanlist.setVisibility(View.GONE);
        }
        if (knowAnswerEntity.getAnswerImgList() != null && knowAnswerEntity.getAnswerImgList().size() > 0) {
            // The raw cast requires the entity's image list to be an ArrayList at runtime; 180 is
            // passed through AutoUtils.getPercentWidthSize to get the image size.
            ViewUtils.showImages(mContext, mViewHolder.askNsgvImg, (ArrayList) knowAnswerEntity.getAnswerImgList(), AutoUtils.getPercentWidthSize(180));
            mViewHolder.askNsgvImg.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.askNsgvImg.setVisibility(View.GONE);
        }
        // A null reply list is shown as a count of 0.
        if (knowAnswerEntity.getReplyList() != null) {
            mViewHolder.tv_comment_include.setText(knowAnswerEntity.getReplyList().size() + "");
        } else {
            mViewHolder.tv_comment_include.setText("0");
        }
        mViewHolder.tv_comment_include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIReplyResultBackListener != null)
                    mIReplyResultBackListener.resultBack(position);
            }
        });
        boolean showComment = updateCommentReplyUI(knowAnswerEntity.getReplyList(), mViewHolder, position);
        // The comment block shows if likes or replies exist, and the divider only if both do;
        // likes with no replies show the block without the divider.
        if (showZan | showComment) {
            mViewHolder.askLlComment.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.askLlComment.setVisibility(View.GONE);
        }

        if (showZan && showComment) {
            mViewHolder.vLineComment.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.vLineComment.setVisibility(View.GONE);
        }

        return convertView;
    }

    //更新评论回复列表UI
    private boolean updateCommentReplyUI(final List<CommentReplyEntity> replyList, ViewHolder holder, final int position) {
        boolean showComment = false;

        if (replyList == null || replyList.size() <= 0) {
            showComment = false;
        } else {
            showComment = true;
        }
        if (showComment) {
            holder.lvReplyComment.setVisibility(View.VISIBLE);
            AskReplyAdapter replyAdapter = new AskReplyAdapter(mContext, mContext, replyList);
            replyAdapter.setShowDate(false);
            holder.lvReplyComment.setAdapter(replyAdapter);
            holder.lvReplyComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int replyPosition, long id) {
                    // position is the answer row captured at bind time, and replyPosition is the
                    // reply within that answer. The receiver must read these exact keys. All except
                    // knwnQuestionId are sent as strings.
                    Intent intent = new Intent(mContext, AskAnswerActivity.class);
                    intent.putExtra("knwnQuestionId", knowAnswerList.get(position).getKnowQuestionId());
                    intent.putExtra("rootId", knowAnswerList.get(position).getKnowAnswerId() + "");
                    intent.putExtra("parentId", replyList.get(replyPosition).getReplyId() + "");
                    intent.putExtra("parentUserId", replyList.get(replyPosition).getReplyUserId() + "");
                    intent.putExtra("parentUser", replyList.get(replyPosition).getReplyNickName() + "");
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Hidden for empty or null lists so a recycled row does not show another answer's
            // replies.
            holder.lvReplyComment.setVisibility(View.GONE);
        }
        return showComment;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.ask_view_line)
        View askViewLine;
        @Bind(R.id.ask_civ_head)
        CircleImageView askCivHead;
        @Bind(R.id.ask_tv_name)
        TextView askTvName;
        @Bind(R.id.ask_tv_time)
        TextView askTvTime;
        @Bind(R.id.ask_tv_zannum)
        TextView askTvZannum;
        @Bind(R.id.ask_ll_zan)
        LinearLayout askLlZan;
        @Bind(R.id.ask_iv_best)
        ImageView askIvBest;
        @Bind(R.id.ask_bt_setbest)
        Button askBtSetbest;
        @Bind(R.id.ask_tv_context)
        TextView askTvContext;
        @Bind(R.id.ask_nsgv_img)
        NoScrollGridView askNsgvImg;
        @Bind(R.id.ask_ll_content)
        LinearLayout askLlContent;
        @Bind(R.id.ask_tv_zanlist)
        TextView askTvZanlist;
        @Bind(R.id.ask_ll_zanlist)
        LinearLayout askLlZanlist;
        @Bind(R.id.ask_iv_del)
        ImageView askIvDel;
        @Bind(R.id.ask_iv_zan)
        ImageView askIvZan;
        @Bind(R.id.ask_tv_reply)
        TextView askTVReply;
        @Bind(R.id.ask_ll_comment)
        LinearLayout askLlComment;
        @Bind(R.id.v_line_comment)
        View vLineComment;
        @Bind(R.id.lv_reply_comment)
        NoScrollListView lvReplyComment;
        @Bind(R.id.tv_comment_include)
        TextView tv_comment_include;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Html.fromHtml needs a drawable right away, so this returns an empty placeholder at once and
     * fills it when ImageLoader finishes.
     */
    class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // A new drawable has empty bounds, so it takes no space in the text until the image
            // arrives.
            final URLDrawable urlDrawable = new URLDrawable();

            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // Bounds are twice the bitmap size, so a 100 by 50 image reserves 200 by 100,
                    // which matches the 2x scale used in draw.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth() * 2, loadedImage.getHeight() * 2);
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay out its spans with the
                    // new bounds, while invalidate alone only redraws them.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Draws nothing until a bitmap is assigned, then draws it at twice its size from the top-left
     * corner.
     */
    class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {

                Matrix matrix = new Matrix();
                matrix.postScale(2, 2);
                // Builds a scaled copy of the bitmap on each draw call, using the same factor of 2
                // as the bounds set when loading completes.
                Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(dstbmp, 0, 0, getPaint());
            }
        }
    }
}
