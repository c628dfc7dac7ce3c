/*
 * Hosts an ExamineFragment in examine_act_main: open starts the activity from a given context, and
 * initData adds the fragment to examine_fl_content.
 */
package com.weldano.hxyxt.examine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivity;
import com.weldano.hxyxt.examine.ExamineFragment;

/**
 * 考试中心页面（首页的考试入口）：放一个 ExamineFragment，它的返回键关闭本页
 */
public class ExamineActivity extends BaseActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, ExamineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_main;
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        // Added without a back stack entry, so back closes the activity rather than removing the
        // fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.examine_fl_content, new ExamineFragment()).commit();
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
