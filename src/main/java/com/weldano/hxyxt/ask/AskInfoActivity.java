/*
 * Shows one question and its answers in a refreshable list that can load further pages. The intent
 * supplies a question and its detail, a header view shows the asker, reward, text, images and
 * follow-up text, and the rows come from an adapter backed by knowAnswerList. initWidget builds
 * the adapter with four row callbacks, and initData fills the header from the intent entities and
 * then asks the server for the detail. Each page-1 response rebuilds the list with the best answer
 * first and syncs the collect and share icons. The reply, best-answer, delete and like callbacks
 * change knowAnswerList in place and notify the adapter, and an AskInfoRefreshMsgEvent reloads
 * page 1.
 */
package com.weldano.hxyxt.ask;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.ask.adapter.AskInfoAdapter;
import com.weldano.hxyxt.autolayout.utils.AutoUtils;
import com.weldano.hxyxt.base.IResultBackListener;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.app.IAppAction;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.CollectApiResponse;
import com.weldano.hxyxt.model.api.ZanApiResponse;
import com.weldano.hxyxt.model.app.ask.KnowAnswerEntity;
import com.weldano.hxyxt.model.app.ask.KnowQuestionDetailEntity;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.IntentJumpUtil;
import com.weldano.hxyxt.utils.ViewUtils;
import com.weldano.hxyxt.utils.eventbus.AskDelMsgEvent;
import com.weldano.hxyxt.utils.eventbus.AskInfoRefreshMsgEvent;
import com.weldano.hxyxt.utils.util.AppUtil;
import com.weldano.hxyxt.utils.util.DateUtil;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.ToastUtil;
import com.weldano.hxyxt.utils.widget.CircleImageView;
import com.weldano.hxyxt.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AskInfoActivity extends BaseActivityWithTopList {
    @Bind(R.id.ask_bt_answer)
    Button askBtAnswer;
    @Bind(R.id.ask_ll_bottom)
    RelativeLayout askLlBottom;
    /**
     * Question from the intent. Each detail response overwrites its user, title, date, coins,
     * collect id and share id, and it supplies the question id for the detail, collect, delete,
     * best-answer and reply requests.
     */
    private KnowQuestionEntity mKnowQuestion;
    private AskInfoAdapter mAskInfoAdapter;
    private ViewHolder mHeadViewHolder;
    private IAppAction mIAppAction;
    private AskActionImpl mAskAction;
    /**
     * Starts as the intent's detail and is replaced by every page-1 response in
     * initQuestionEntity; its alreadyShare value of 1 or not-1 picks the share icon and the share
     * action.
     */
    private KnowQuestionDetailEntity mKnowQuestionDetail;
    /**
     * True only when the detail's isAuthor equals 1; it is passed to the adapter and gates the
     * follow-up question button in the header.
     */
    private boolean isAuthur = false;
    private boolean isQuestionSolved = false;// 是否被解决
    /**
     * The adapter's backing list, shared by reference. Page 1 clears it and puts the best answer
     * first, later pages append to it, and the row callbacks look entries up with the position
     * they receive.
     */
    private List<KnowAnswerEntity> knowAnswerList;

    /**
     * Static, so a like request in flight blocks likes from every instance of this activity until
     * that request's callback clears the flag.
     */
    private static boolean isRequestingZan = false;

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                if (mKnowQuestionDetail != null) {
                    IResultBackListener iResultBackListener = new IResultBackListener() {
                        @Override
                        public void resultBack(int shareId) {
                            // The callback flips alreadyShare locally instead of reloading it; for
                            // example, 1 becomes 0 after a cancel. It then stores the share id it
                            // is given and redraws the icon.
                            if (mKnowQuestionDetail.getAlreadyShare() == 1) {
                                mKnowQuestionDetail.setAlreadyShare(0);
                            } else {
                                mKnowQuestionDetail.setAlreadyShare(1);
                            }
                            mKnowQuestion.setShareId(shareId);

                            updateTitleUI();
                        }
                    };


                    if (mKnowQuestionDetail.getAlreadyShare() == 1) {// 取消分享
                        int shareId = mKnowQuestion.getShareId();
                        ViewUtils.shareOperateCancel(getApplicationContext(), shareId, iResultBackListener);
                    } else {// 分享
                        // A new share starts from id 0, and the id handed back to resultBack is
                        // stored in mKnowQuestion.
                        int shareId = 0;
                        ViewUtils.showShareWindow(getWindow(), mKnowQuestionDetail.getKnowQuestionId(), shareId, "Q", mKnowQuestionDetail.getTitle(), null, iResultBackListener);
                    }


                }
            }
        };
    }

    /**
     * Draws the share icon at 21dp, while initWidget starts it at 18dp, so the icon is resized
     * once the share state is known. It does nothing until a detail entity exists.
     */
    private void updateTitleUI() {
        if (mKnowQuestionDetail != null) {
            if (mKnowQuestionDetail.getAlreadyShare() == 1) {
                setTopRight1Img(R.drawable.include_share_s, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
            } else {
                setTopRight1Img(R.drawable.include_share, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
            }
        }
    }

    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // A positive collect id means the question is collected. Cancelling sends that
                // collect id rather than the question id, and on success resets it to 0.
                if (mKnowQuestion.getCollectId() > 0) {//取消收藏
                    mIAppAction.collectCancel(mKnowQuestion.getCollectId(), new IActionCallbackListener<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse o, Object... objects) {
                            mKnowQuestion.setCollectId(0);
                            ToastUtil.showToast(getApplicationContext(), R.string.hint_collect_cancel);
                            changeCollectDrawable(false);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {

                        }
                    });
                } else {//收藏
                    mIAppAction.collectQuestion(mKnowQuestion.getKnowQuestionId(), new IActionCallbackListener<CollectApiResponse>() {
                        @Override
                        public void onSuccess(CollectApiResponse o, Object... objects) {
                            // The icon and the stored id change only when the server returns a
                            // positive collect id; a 0 leaves the question shown as not collected.
                            int collectId = o.getCollectId();
                            if (collectId > 0) {
                                changeCollectDrawable(true);
                                mKnowQuestion.setCollectId(collectId);
                                ViewUtils.showCollectWindow(getWindow(), collectId);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {

                        }
                    });
                }
            }
        };
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ask_act_info;
    }

    /**
     * Sets the default icons before any data arrives: an 18dp share icon and the not-collected
     * collect icon.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        showContent();
        registerEventBus();
        setTopBarTitle(R.string.ask_info_title);
        setTopRight1Img(R.drawable.include_share, R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);
        changeCollectDrawable(false);

        knowAnswerList = new ArrayList<>();
        // The four listener fields are initialised when the activity object is constructed, so
        // they are non-null here even though they are declared further down. Their bodies use
        // mIAppAction and mAskAction, which initData creates later.
        mAskInfoAdapter = new AskInfoAdapter(this, knowAnswerList, mIZanResultBackListener, mIDeleteResultBackListener, mIBestResultBackListener, mIReplyResultBackListener);
    }

    /**
     * Swaps the second top-right icon at 21dp. It is called with false at start and after a
     * cancel, and with the result of collectId > 0 after each page-1 load.
     */
    private void changeCollectDrawable(boolean isCollect) {
        if (isCollect) {
            setTopRight2Img(R.drawable.include_collect, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        } else {
            setTopRight2Img(R.drawable.include_collect_s, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        }
    }

    /**
     * The header is inflated and added to the list only once, although initQuestionEntity calls
     * this after every load; adding it again would put a second header into the list.
     */
    private void initQuestionHeadView() {
        if (mHeadViewHolder == null) {
            View mHeadView = mInflater.inflate(R.layout.ask_info_head, null);
            mHeadViewHolder = new ViewHolder(mHeadView);
            mLoadMoreListView.addHeaderView(mHeadView);
        }
        // With no question or asker there is nothing to fill, but the header view already exists,
        // so fillQuestionHeadView can still use mHeadViewHolder.
        if (mKnowQuestion == null || mKnowQuestion.getUserEntity() == null) {
            return;
        }
        ViewUtils.setHeadImg(mHeadViewHolder.askCivHead, mKnowQuestion.getUserEntity().getUserImg());
        mHeadViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), mKnowQuestion.getUserEntity().getUserId());
            }
        });
        mHeadViewHolder.askTvName.setText(mKnowQuestion.getUserEntity().getNickName());
        String dateByFormat = DateUtil.getStringByFormat(mKnowQuestion.getCreateDate(), "yyyy-MM-dd HH:mm");
        mHeadViewHolder.askTvTime.setText(dateByFormat);
        mHeadViewHolder.askTvRewardnum.setText(String.valueOf(mKnowQuestion.getGoldCoins()));
        mHeadViewHolder.askTvContext.setText(mKnowQuestion.getTitle());
        // 本人提的非 FAQ 问题才可删除
        if (mKnowQuestion.getUserEntity().getUserId() == AppConstants.loginUserEntity.getUserId() && !"FAQ".equals(mKnowQuestion.getKnowStatus())) {
            mHeadViewHolder.askIvDel.setVisibility(View.VISIBLE);
            // This only attaches the click listener; the delete request is sent after the popup is
            // confirmed.
            deleteQuestion(mHeadViewHolder.askIvDel);
        } else {
            mHeadViewHolder.askIvDel.setVisibility(View.GONE);
        }
        // For FAQ questions the coin icon, count and label are hidden, and no branch in this class
        // shows them again.
        if ("FAQ".equals(mKnowQuestion.getKnowStatus())) {
            mHeadViewHolder.askIvGoldicon.setVisibility(View.GONE);
            mHeadViewHolder.askTvRewardnum.setVisibility(View.GONE);
            mHeadViewHolder.askTvReward.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is built on the first tap and reused on later taps. A confirmed delete shows the
     * server's message, posts an AskDelMsgEvent carrying the question id on the default event bus,
     * and finishes the activity.
     */
    private void deleteQuestion(ImageView deleteImage) {
        deleteImage.setOnClickListener(new View.OnClickListener() {
            private AppPopupWindow popupWindow;

            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    popupWindow = new AppPopupWindow();
                    popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                        @Override
                        public void onCancelClick(View v) {
                            popupWindow.dismiss();
                        }

                        @Override
                        public void onSureClick(View v, String... params) {
                            mAskAction.deleteQuestion(mKnowQuestion.getKnowQuestionId(), new IActionCallbackListener<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse o, Object... objects) {
                                    ToastUtil.showToast(AskInfoActivity.this, o.getCodeDesc());
                                    EventBus.getDefault().post(new AskDelMsgEvent(mKnowQuestion.getKnowQuestionId()));
                                    finish();
                                }

                                @Override
                                public void onFailure(String errorCode, String errorMessage) {

                                }
                            });
                        }
                    });
                }
                popupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_question);
            }
        });
    }


    /**
     * Holds the header layout's views. The constructor binds them at once, so the holder can be
     * used as soon as it is created.
     */
    static class ViewHolder {
        @Bind(R.id.ask_civ_head)
        CircleImageView askCivHead;
        @Bind(R.id.ask_tv_name)
        TextView askTvName;
        @Bind(R.id.ask_tv_time)
        TextView askTvTime;
        @Bind(R.id.ask_iv_goldicon)
        ImageView askIvGoldicon;
        @Bind(R.id.ask_tv_rewardnum)
        TextView askTvRewardnum;
        @Bind(R.id.ask_tv_reward)
        TextView askTvReward;
        @Bind(R.id.ask_tv_context)
        TextView askTvContext;
        @Bind(R.id.ask_nsgv_img)
        NoScrollGridView askNsgvImg;
        @Bind(R.id.ask_tv_addtext)
        TextView askTvAddtext;
        @Bind(R.id.ask_ll_content)
        LinearLayout askLlContent;
        @Bind(R.id.ask_bt_addquestion)
        Button askBtAddquestion;
        @Bind(R.id.ask_rl_addquestion)
        RelativeLayout askRlAddquestion;
        @Bind(R.id.ask_iv_del)
        ImageView askIvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Also called after a best answer is chosen. The bottom reply bar follows isQuestionSolved,
     * which initQuestionEntity and a chosen best answer set.
     */
    private void initQuestionView() {
        initQuestionHeadView();
        // Each call replaces the previous click listener, so calling this after every load still
        // leaves exactly one listener on the button.
        askBtAnswer.setOnClickListener(this);
        if (isQuestionSolved) {// 如果被解决了就隐藏底部的回复按钮布局
            askLlBottom.setVisibility(View.GONE);
        } else {
            askLlBottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Needs mAskInfoAdapter, which initWidget creates. If either intent entity is missing, it
     * returns before creating the actions, so no request is sent and the list gets no adapter.
     */
    @Override
    public void initData() {
        mKnowQuestion = (KnowQuestionEntity) getIntent().getSerializableExtra("KnowQuestion");
        mKnowQuestionDetail = (KnowQuestionDetailEntity) getIntent().getSerializableExtra("KnowQuestionDetailEntity");
        if (mKnowQuestion == null || mKnowQuestionDetail == null) {
            return;
        }
        initQuestionEntity(mKnowQuestionDetail);
        mAskInfoAdapter.setQuestionSolved(isQuestionSolved);
        mAskInfoAdapter.setAuthur(isAuthur);
        setAdapter(mAskInfoAdapter);

        // The actions are created after initQuestionEntity. That path only attaches click
        // listeners that use them later, so they exist before any click can reach them.
        mIAppAction = new AppActionImpl(this);
        mAskAction = new AskActionImpl(this);
        requestData();
    }

    /**
     * The same callback serves refresh and load-more. On page 1 it resets the question state and
     * the list, puts the best answer first when its id is positive, and fills the header. Every
     * page then appends its answers. For example, page 1 with a best answer and 10 answers gives
     * 11 rows, and page 2 with 10 more gives 21.
     */
    private void requestData() {
        mAskAction.getKnowQuestionDetails(mKnowQuestion.getKnowQuestionId(), new IActionCallbackListener<KnowQuestionDetailEntity>() {
            @Override
            public void onSuccess(KnowQuestionDetailEntity o, Object... objects) {
                if (mAskAction.page == 1) {
                    initQuestionEntity(o);
                    // The adapter flags are reset from this response, because initQuestionEntity
                    // has just recomputed them.
                    mAskInfoAdapter.setQuestionSolved(isQuestionSolved);
                    mAskInfoAdapter.setAuthur(isAuthur);

                    updateTitleUI();
                    knowAnswerList.clear();
                    if (o.getBestAnswerEntity() != null && o.getBestAnswerEntity().getKnowAnswerId() > 0) {// 最佳答案
                        o.getBestAnswerEntity().setBestAnswer(true);
                        knowAnswerList.add(o.getBestAnswerEntity());
                    }
                    fillQuestionHeadView(o);
                }
                knowAnswerList.addAll(o.getKnowAnswerList());
                mAskInfoAdapter.notifyDataSetChanged();
                refreshComplete();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failed load-more rolls the page counter back, so the next attempt asks for the
                // same page again; page 1 is never lowered to 0.
                if (mAskAction.page > 1) {
                    mAskAction.page--;
                }
                refreshComplete();
            }
        });
    }


    /**
     * Copies the detail into mKnowQuestion, storing the date already formatted, and derives both
     * flags before redrawing. The solved flag mixes two sources: SOLVED on the detail's status, or
     * FAQ on mKnowQuestion's status, which this method never overwrites. For example, an open
     * detail whose intent question is FAQ still counts as solved.
     */
    private void initQuestionEntity(KnowQuestionDetailEntity o) {
        mKnowQuestionDetail = o;
        mKnowQuestion.setUserEntity(o.getUserEntity());
        mKnowQuestion.setTitle(o.getTitle());
        String dateByFormat = DateUtil.getStringByFormat(o.getCreateDate(), "yyyy-MM-dd HH:mm");
        mKnowQuestion.setCreateDate(dateByFormat);
        mKnowQuestion.setGoldCoins(o.getGoldCoins());
        isAuthur = mKnowQuestionDetail.getIsAuthor() == 1;
        isQuestionSolved = "SOLVED".equals(mKnowQuestionDetail.getKnowStatus()) | "FAQ".equals(mKnowQuestion.getKnowStatus());
        initQuestionView();
    }


    /**
     * Runs only for page-1 responses, right after initQuestionEntity, so isAuthur,
     * isQuestionSolved and mHeadViewHolder already reflect this response. It overwrites the header
     * fields that initQuestionHeadView set, adds the images and the follow-up area, and syncs the
     * collect and share ids.
     */
    private void fillQuestionHeadView(final KnowQuestionDetailEntity o) {
        mKnowQuestion.setCollectId(o.getCollectId());
        mKnowQuestion.setShareId(o.getShareId());
        if (mKnowQuestion.getCollectId() > 0) {
            changeCollectDrawable(true);
        } else {
            changeCollectDrawable(false);
        }

        ViewUtils.setHeadImg(mHeadViewHolder.askCivHead, o.getUserEntity().getUserImg());
        mHeadViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(getApplicationContext(), o.getUserEntity().getUserId());
            }
        });
        mHeadViewHolder.askTvName.setText(o.getUserEntity().getNickName());
        String dateByFormat = DateUtil.getStringByFormat(o.getCreateDate(), "yyyy-MM-dd HH:mm");
        mHeadViewHolder.askTvTime.setText(dateByFormat);
        mHeadViewHolder.askTvRewardnum.setText(String.valueOf(o.getGoldCoins()));
        mHeadViewHolder.askTvContext.setText(o.getTitle());
        // The image grid is shown only when the list has at least one entry; a null or empty list
        // hides it.
        if (o.getKnowImgList() != null && o.getKnowImgList().size() > 0) {
            ViewUtils.showImages(this, mHeadViewHolder.askNsgvImg, (ArrayList) o.getKnowImgList(), AutoUtils.getPercentWidthSize(225));
            mHeadViewHolder.askNsgvImg.setVisibility(View.VISIBLE);
        } else {
            mHeadViewHolder.askNsgvImg.setVisibility(View.GONE);
        }


        if (isAuthur && !isQuestionSolved && StrUtil.isEmpty(o.getAddText())) {// 本人角色，未解决，未追问过
            mHeadViewHolder.askRlAddquestion.setVisibility(View.VISIBLE);
            mHeadViewHolder.askBtAddquestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow-up screen receives the question id under the key "id".
                    startActivity(new Intent(AskInfoActivity.this, AskAddTextActivity.class).putExtra("id", mKnowQuestion.getKnowQuestionId()));
                }
            });
        } else {
            // In the author branch above, askTvAddtext's visibility is left as the layout set it;
            // only this branch shows or hides it.
            mHeadViewHolder.askRlAddquestion.setVisibility(View.GONE);

            if (!StrUtil.isEmpty(o.getAddText())) {
                mHeadViewHolder.askTvAddtext.setVisibility(View.VISIBLE);
                // The shown text is the label, then the follow-up, then four carriage returns,
                // then the follow-up date.
                mHeadViewHolder.askTvAddtext.setText(getResources().getText(R.string.ask_info_addask) + o.getAddText() + "\r\r\r\r" + o.getAddTextCreateDate());

                // length marks where the date part starts: the label length plus the follow-up
                // length. For example, a 4-character label and a 10-character follow-up give 14,
                // so the label span covers 0 to 4, and the smaller color_999999 style covers 14 to
                // the end, which is the separators and the date.
                int length = getResources().getText(R.string.ask_info_addask).length() + o.getAddText().length();
                // The builder copies the plain text just set, so the spans go onto new text that
                // replaces it at the end.
                SpannableStringBuilder builder = new SpannableStringBuilder(mHeadViewHolder.askTvAddtext.getText().toString());
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                        0,
                        getResources().getText(R.string.ask_info_addask).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(AutoUtils.getPercentWidthSize(26)),
                        length,
                        mHeadViewHolder.askTvAddtext.getText().toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                        length,
                        mHeadViewHolder.askTvAddtext.getText().toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHeadViewHolder.askTvAddtext.setText(builder);
            } else {
                mHeadViewHolder.askTvAddtext.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            // A reply to the question itself sends empty root and parent ids and names the asker
            // as the parent user.
            case R.id.ask_bt_answer://回复
                Intent intent = new Intent(this, AskAnswerActivity.class);
                // The key knwnQuestionId is spelled the same way in the row reply callback below.
                intent.putExtra("knwnQuestionId", mKnowQuestion.getKnowQuestionId());
                intent.putExtra("rootId", "");
                intent.putExtra("parentId", "");
                intent.putExtra("parentUserId", mKnowQuestion.getUserEntity().getUserId() + "");
                intent.putExtra("parentUser", mKnowQuestion.getUserEntity().getNickName() + "");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefresh() {
        // Resetting the page to 1 makes requestData rebuild the list instead of appending to it.
        mAskAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and the failure path lowers it again.
        mAskAction.page++;
        requestData();
    }

    /**
     * 回复
     */
    private IResultBackListener mIReplyResultBackListener = new IResultBackListener() {
        private int selPosition = -1;

        @Override
        public void resultBack(int position) {
            selPosition = position;
            Intent intent = new Intent(AskInfoActivity.this, AskAnswerActivity.class);
            intent.putExtra("knwnQuestionId", mKnowQuestion.getKnowQuestionId());
            // A reply to an answer uses that answer's id as both the root id and the parent id.
            intent.putExtra("rootId", knowAnswerList.get(position).getKnowAnswerId() + "");
            intent.putExtra("parentId", knowAnswerList.get(position).getKnowAnswerId() + "");
            intent.putExtra("parentUserId", knowAnswerList.get(position).getUserEntity().getUserId() + "");
            intent.putExtra("parentUser", knowAnswerList.get(position).getUserEntity().getNickName() + "");
            startActivity(intent);
        }
    };

    /**
     * 设为最佳答案
     */
    private IResultBackListener mIBestResultBackListener = new IResultBackListener() {
        private int selPosition = -1;

        // On success, it flags the tapped answer as best and switches the adapter and the screen to
        // solved. The list is not reordered until the next page-1 load.
        @Override
        public void resultBack(int position) {
            selPosition = position;
            mAskAction.setBestAnswer(mKnowQuestion.getKnowQuestionId(), knowAnswerList.get(position).getKnowAnswerId(), new IActionCallbackListener<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse o, Object... objects) {
                    knowAnswerList.get(selPosition).setBestAnswer(true);
                    mAskInfoAdapter.setQuestionSolved(true);
                    isQuestionSolved = true;
                    // initQuestionView reads the new isQuestionSolved and hides the bottom reply
                    // bar; it also rebinds the header from mKnowQuestion.
                    initQuestionView();
                    mAskInfoAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }
            });
        }
    };

    /**
     * 删除
     */
    private IResultBackListener mIDeleteResultBackListener = new IResultBackListener() {
        private AppPopupWindow popupWindow;
        private int selPosition = -1;

        @Override
        public void resultBack(final int position) {
            selPosition = position;
            if (popupWindow == null) {
                popupWindow = new AppPopupWindow();
                popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
                    @Override
                    public void onCancelClick(View v) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onSureClick(View v, String... params) {
                        mAskAction.deleteAnswer(mKnowQuestion.getKnowQuestionId(), knowAnswerList.get(selPosition).getKnowAnswerId(), new IActionCallbackListener<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse o, Object... objects) {
                                ToastUtil.showToast(AskInfoActivity.this, o.getCodeDesc());
                                // Removing by index shifts the later rows up; notifying the
                                // adapter makes the displayed rows match the list again.
                                knowAnswerList.remove(selPosition);
                                mAskInfoAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
            }
            popupWindow.showJudgePopupContent(getWindow(), R.string.dialog_delete_answer);
        }
    };

    /**
     * 点赞
     */
    private IResultBackListener mIZanResultBackListener = new IResultBackListener() {
        private boolean isChoice;
        private int selPosition = -1;

        @Override
        public void resultBack(int position) {
            // A fast click is dropped only while isChoice is false. isChoice is set on the first
            // accepted tap and never cleared, so after that only isRequestingZan stops repeated
            // taps.
            if (AppUtil.isFastClick() && !isChoice) {
                return;
            }
            if (isRequestingZan) {
                return;
            }
            isRequestingZan = true;
            isChoice = true;

            selPosition = position;
            mIAppAction.zanQuestion(knowAnswerList.get(position).getKnowAnswerId(), new IActionCallbackListener<ZanApiResponse>() {
                @Override
                public void onSuccess(ZanApiResponse o, Object... objects) {
                    isRequestingZan = false;
                    // The returned zan id decides the direction. A positive id means a like was
                    // added and the total rises by one; otherwise it was removed and the total
                    // drops by one. For example, a total of 5 with zanId 12 becomes 6, and with
                    // zanId 0 it becomes 4.
                    knowAnswerList.get(selPosition).setZanId(o.getZanId());
                    if (o.getZanId() > 0) {
                        knowAnswerList.get(selPosition).setZanTotal(knowAnswerList.get(selPosition).getZanTotal() + 1);
                    } else {
                        knowAnswerList.get(selPosition).setZanTotal(knowAnswerList.get(selPosition).getZanTotal() - 1);
                    }
                    mAskInfoAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // Clearing the flag on failure lets the next tap send a new request.
                    isRequestingZan = false;
                }
            });
        }
    };


    /**
     * Receives events only because initWidget calls registerEventBus. It runs on the main thread,
     * where the list and adapter are changed, and reloads page 1 whenever an
     * AskInfoRefreshMsgEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAskInfoRefreshEventMain(AskInfoRefreshMsgEvent event) {
        onRefresh();
    }

}
