/*
 * One page of the first-run guide carousel, served through the banner's Holder interface.
 * createView inflates the page and binds its holder, then UpdateUI fills it with a drawable
 * resource for a position. Only the page whose position equals lastPage shows the try button.
 * Clicking it records that the first launch is done, opens LoginActivity and posts a GuideMsgEvent
 * on the default EventBus. createView must run before UpdateUI, which reads the holder it creates.
 */
package com.weldano.hxyxt.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.main.LoginActivity;
import com.weldano.hxyxt.utils.eventbus.GuideMsgEvent;
import com.weldano.hxyxt.utils.widget.convenientbanner.holder.Holder;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义引导页面
 */
public class GuideHolderView implements Holder<Integer> {
    /**
     * Assigned by createView; a single holder per instance, so each instance drives only the view
     * it last created.
     */
    private ViewHolder viewHolder;
    /**
     * Position that gets the try button; with positions 0, 1 and 2 it would be 2.
     */
    private int lastPage;

    public GuideHolderView(int lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.main_adp_guide, null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, @DrawableRes Integer data) {
        if (lastPage == position) {
            viewHolder.btnTryGuide.setVisibility(View.VISIBLE);
            viewHolder.btnTryGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置为已启动状态
                    AppActionImpl.saveFristUser(context);
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    EventBus.getDefault().post(new GuideMsgEvent());
                }
            });
        } else {
            // Every other position hides the button with GONE, so it also takes no layout space.
            viewHolder.btnTryGuide.setVisibility(View.GONE);
        }

        // data is a drawable resource id, so it is applied directly as the image resource.
        viewHolder.ivImgGuide.setImageResource(data);
    }

    static class ViewHolder {
        @Bind(R.id.iv_img_guide)
        ImageView ivImgGuide;
        @Bind(R.id.btn_try_guide)
        ImageButton btnTryGuide;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
