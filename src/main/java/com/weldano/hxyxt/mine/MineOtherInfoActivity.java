/*
 * Shows another user's profile through MineInfoActivity's detail display and adds an attention
 * button. The button's label and selected state follow the attention status the server reports.
 * Tapping it sends one toggle request and redraws the button from the status that comes back.
 */
package com.weldano.hxyxt.mine;

import android.view.View;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.api.MineDetailApiResponse;

/**
 * 他人的个人信息（IntentJumpUtil.jumpPersonInfoIntent 传入他人的用户id）：只读，可关注或取消关注。
 */
public class MineOtherInfoActivity extends MineInfoActivity {

    private TextView mTvAttention;

    @Override
    public void initWidget() {
        findViews();
        // The button stays hidden until showDetail has supplied the first status.
        mTvAttention = (TextView) findViewById(R.id.mine_tv_attention);
        mTvAttention.setOnClickListener(this);
    }

    @Override
    protected void showDetail(MineDetailApiResponse response) {
        super.showDetail(response);
        showAttention(response.getAttentionStatus());
        mTvAttention.setVisibility(View.VISIBLE);
    }

    /** 0 未关注，1 已关注，2 互相关注 */
    private void showAttention(int status) {
        int attentionStr = R.string.mine_no_attention;
        // Any value other than 1 or 2 shows the not-followed text, but only 0 clears the selected
        // state; for example, 3 gives the not-followed label with selected set to true.
        if (status == 1) {
            attentionStr = R.string.mine_already_attention;
        } else if (status == 2) {
            attentionStr = R.string.mine_friend;
        }
        mTvAttention.setText(attentionStr);
        mTvAttention.setSelected(status != 0);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.mine_tv_attention) {
            // The direction of the toggle is left to the server. The label changes only from the
            // returned status, so a failure or a nonzero code leaves it as it was.
            mActionImpl.attentionOrCancelUser(mUserId, new IApiCallbackListener<MineAttentionApiResponse>() {
                @Override
                public void onSuccess(MineAttentionApiResponse response) {
                    if (response.getCode() == 0) {
                        showAttention(response.getAttentionStatus());
                    }
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                }
            });
        }
    }
}
