/*
 * Screen that lists promotions. It gives the top bar and content layouts to the base activity. In
 * initData it clears the back text, sets the title and adds a PromotionListFragment into the
 * fragmentContent container. The first back key press finishes the activity directly.
 */
package com.weldano.hxyxt.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.main.fragment.PromotionListFragment;

/**
 * 促销活动列表页
 */
public class PromotionListActivity extends BaseActivityWithTop {

    /**
     * Static entry point: builds an explicit intent for this class and starts it from the caller's
     * context, passing no extras.
     */
    public static void open(Context context){
        context.startActivity(new Intent(context, PromotionListActivity.class));
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotionlist;
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back-key event finishes the screen; held-key repeats (count above
                // 0) break out and go to the superclass handler.
                if (event.getRepeatCount() == 0){
                    finish();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        setTopBarBackText("");
        setTopBarTitle(R.string.main_home_cuxiao);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragmentContent, PromotionListFragment.newInstance());
        // The transaction is recorded on the back stack, but the first back key press calls
        // finish() in onKeyDown rather than popping this entry.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
