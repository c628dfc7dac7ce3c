/*
 * Sends the typed user name and password to AppActionImpl.login. On success it stores the user and
 * the project from objs[0] in AppConstants, opens MainMenuActivity and finishes; on failure it
 * shows the returned message as a toast.
 */
package com.weldano.hxyxt.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.util.ToastUtil;

/**
 * 登录：用户名与密码，登录成功进主页面，失败提示原因
 */
public class LoginActivity extends BaseActivity {

    private EditText mEtName;
    private EditText mEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_login;
    }

    @Override
    public void initWidget() {
        mEtName = (EditText) findViewById(R.id.login_et_name);
        mEtPassword = (EditText) findViewById(R.id.login_et_password);
        // The activity itself is the click listener, and onWidgetClick picks out this button by
        // id.
        findViewById(R.id.login_btn_login).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.login_btn_login) {
            login();
        }
    }

    private void login() {
        // The text is sent as typed, with no trimming or empty check here, and the two middle
        // arguments are passed as null.
        new AppActionImpl(this).login(mEtName.getText().toString(), mEtPassword.getText().toString(), null, null,
                new IActionCallbackListener<UserEntity>() {
                    @Override
                    public void onSuccess(UserEntity userEntity, Object... objs) {
                        AppConstants.loginUserEntity = userEntity;
                        // MainMenuActivity reads selectProjectEntity when it starts, so it is set
                        // before that activity is opened.
                        AppConstants.selectProjectEntity = (ProjectEntity) objs[0];
                        startActivity(new Intent(LoginActivity.this, MainMenuActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        ToastUtil.showToast(LoginActivity.this, message);
                    }
                });
    }
}
