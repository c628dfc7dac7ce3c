/*
 * Screen for adding follow-up text to an existing question. initData reads the question id from
 * the intent and creates the ask action. initWidget sets the title, the submit label and a text
 * watcher that limits length. The top-right button sends the trimmed text through
 * saveQuestionAddText. On success it posts AskInfoRefreshMsgEvent on EventBus and closes; on
 * failure it shows an error dialog.
 */
package com.weldano.hxyxt.ask;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.ITopClickListener;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.core.ask.IAskAction;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.utils.eventbus.AskInfoRefreshMsgEvent;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.StringTextWatcher;
import com.weldano.hxyxt.utils.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 追问
 */
public class AskAddTextActivity extends BaseActivityWithTop {

    @Bind(R.id.include_edit_desc)
    EditText includeEditDesc;

    /**
     * Defaults to 0 when the intent has no "id" extra, and 0 is then sent as the question id.
     */
    private int id = 0;

    private IAskAction mIAskAction;

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                        String content = includeEditDesc.getText().toString().trim();
                        // The text is trimmed before the check, so input made only of spaces
                        // counts as empty and only a toast is shown.
                        if (StrUtil.isEmpty(content)){
                            ToastUtil.showToast(getApplicationContext(), R.string.hint_include_null);
                        }else {
                            showProgressDialog(R.string.alert_submit_ing);
                            mIAskAction.saveQuestionAddText(id, includeEditDesc.getText().toString().trim(), new IActionCallbackListener<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse apiResponse, Object... paramList) {
                                    // Subscribers to AskInfoRefreshMsgEvent are told before the
                                    // screen closes.
                                    EventBus.getDefault().post(new AskInfoRefreshMsgEvent());
                                    finish();
                                }

                                @Override
                                public void onFailure(String errorEvent, String message) {
                                    showErrorDialog(R.string.alert_addtext_faile);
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
        return R.layout.ask_act_add_text;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask_addtext_title);
        setTopRight1Text(R.string.ask_quesiton_submit);
        includeEditDesc.setHint(R.string.hint_ask_add_content_input);
        // The maximum length comes from the integer resource input_length_500. The watcher shows
        // the hint set on the next line.
        StringTextWatcher twWatcher = new StringTextWatcher(includeEditDesc, getResources().getInteger(R.integer.input_length_500));
        twWatcher.setHint(getString(R.string.hint_ask_add_content_beyond));
        includeEditDesc.addTextChangedListener(twWatcher);
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        // mIAskAction is created only here, so the submit button depends on initData having run
        // first.
        mIAskAction = new AskActionImpl(this);
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
