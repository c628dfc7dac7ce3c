/*
 * Shows an update prompt and, on confirm, starts UpdateAppService with the download address.
 * newInstance puts the entity's message, and the API base URL joined to its file path, into the
 * arguments and shows the dialog at once. onCreateView builds the views and wires both buttons,
 * then onActivityCreated fills the message box and keeps the URL for onClick.
 */
package com.weldano.hxyxt.base.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.main.service.UpdateAppService;
import com.weldano.hxyxt.model.app.home.UpdateAppEntity;
import com.weldano.hxyxt.utils.util.ToastUtil;

/**
 * desc：更新对话框
 */

public class UpdateAppDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView mTextViewTitle;
    private EditText mEditTextMsg;
    private TextView mButtonCancel;
    private TextView mButtonEnter;
    private String mUpdateUrl;

    public static UpdateAppDialog newInstance(FragmentManager manager, UpdateAppEntity updateAppEntity) {
        UpdateAppDialog alertDialogFragmentDialog = new UpdateAppDialog();
        Bundle args = new Bundle();
        // If the entity or a getter throws, the exception is only printed and the dialog is still
        // shown with whatever arguments were set, possibly none.
        try {
            //获取提示消息
            args.putString("msg", updateAppEntity.getMessage());
            //更新app的url
            args.putString("url", ApiConstants.API_URL + updateAppEntity.getFilepath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        alertDialogFragmentDialog.setArguments(args);
        alertDialogFragmentDialog.show(manager, "");
        return alertDialogFragmentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        mTextViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        mEditTextMsg = (EditText) view.findViewById(R.id.editViewMsg);
        mButtonCancel = (TextView) view.findViewById(R.id.tv_cancel_dialog);
        mButtonEnter = (TextView) view.findViewById(R.id.tv_sure_dialog);
        //设置更新按钮文字
        mButtonEnter.setText(R.string.alert_update);

        mButtonCancel.setOnClickListener(this);
        mButtonEnter.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so mEditTextMsg already exists when the text is set below.
        Bundle bundle = getArguments();
        String msg = bundle.getString("msg");
        //去除\\r\\n的“\\”使其转行
        if (!TextUtils.isEmpty(msg)) {
            // The pattern is the literal four characters backslash, r, backslash, n as they appear
            // in the message text, so the text fix A\r\nfix B is shown as two lines.
            msg = msg.replace("\\r\\n", "\n");
        }
        //更新app的url
        mUpdateUrl = bundle.getString("url");

        mEditTextMsg.setText(msg);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog first, so the cancel button needs no case of its own; only
        // the confirm button goes on to start the download.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_sure_dialog://更新
                ToastUtil.showToast(getContext(), R.string.update_app_title_toast);
                Intent serviceIntent = new Intent(getContext(), UpdateAppService.class);
                // Passes the address kept in onActivityCreated under the KEY_URL extra.
                serviceIntent.putExtra("KEY_URL", mUpdateUrl);
                getActivity().startService(serviceIntent);

                break;
        }
    }
}
