/*
 * Decides the first screen. When AppActionImpl.isFirstUser is true, initWidget shows a three-image
 * guide banner and registers for events, and initData returns early. Otherwise initData asks for
 * the saved login and opens the main menu on success or the login screen on failure, finishing
 * this activity either way. On a first run the activity closes only when a GuideMsgEvent arrives.
 */
package com.weldano.hxyxt.main;

import android.content.Intent;
import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.main.adapter.GuideHolderView;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.utils.AppConstants;
import com.weldano.hxyxt.utils.eventbus.GuideMsgEvent;
import com.weldano.hxyxt.utils.widget.convenientbanner.ConvenientBanner;
import com.weldano.hxyxt.utils.widget.convenientbanner.holder.CBViewHolderCreator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * 启动页：第一次启动时显示引导页，末页按钮进登录页面；以后启动时有保存的登录进主页面，没有则进登录页面
 */
public class GuideActivity extends BaseActivity {

    /**
     * The order of this list is the page order, and its size minus one is the last index handed to
     * each holder.
     */
    private static final List<Integer> GUIDE_IMGS = Arrays.asList(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3);

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_guide;
    }

    @Override
    public void initWidget() {
        if (AppActionImpl.isFirstUser(this)) {
            registerEventBus();
            ConvenientBanner banner = (ConvenientBanner) findViewById(R.id.guide_cb_banner);
            banner.setPages(new CBViewHolderCreator<GuideHolderView>() {
                @Override
                public GuideHolderView createHolder() {
                    // Every holder gets the last page index, 2 for three images, so it can tell
                    // which page is the final one.
                    return new GuideHolderView(GUIDE_IMGS.size() - 1);
                }
            }, GUIDE_IMGS);
        }
    }

    @Override
    public void initData() {
        if (AppActionImpl.isFirstUser(this)) {
            return;
        }
        new AppActionImpl(this).getloggedInUser(new IActionCallbackListener<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity, Object... objs) {
                AppConstants.loginUserEntity = userEntity;
                // objs[0] carries the saved project and is cast without a check, so the callback
                // must supply a ProjectEntity there.
                AppConstants.selectProjectEntity = (ProjectEntity) objs[0];
                startActivity(new Intent(GuideActivity.this, MainMenuActivity.class));
                finish();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /** 引导页看完（已进登录页面），关闭引导页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideMsgEvent(GuideMsgEvent event) {
        // Received only on a first run, since only then is the event bus registered.
        finish();
    }
}
