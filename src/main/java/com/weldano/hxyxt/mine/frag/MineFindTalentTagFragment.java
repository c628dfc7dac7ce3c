/*
 * Builds the talent-finding tabs. A recommend tab with tag id 0 is added before the base setup.
 * Department tags from getFindDepartList are then appended, and both the pager adapter and the tab
 * strip are told to redraw. Each tab's page is a MineFindTalentFragment made from its tag.
 */
package com.weldano.hxyxt.mine.frag;

import android.support.v4.app.Fragment;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.model.api.MineAttentionApiResponse;
import com.weldano.hxyxt.model.app.TagEntity;

/**
 * 发现人才：先是推荐一栏（标签id为0），其后每个科室一栏（getFindDepartList 的 tagList），
 * 每栏一个 MineFindTalentFragment。
 */
public class MineFindTalentTagFragment extends TabTagFragment {

    @Override
    public void initData() {
        // Added before super.initData, so recommend is the first tab and is present even when the
        // request fails.
        addSiftList(new TagEntity(0, getString(R.string.mine_find_recommend)));
        super.initData();
        new IMineActionImpl(getContext()).getFindDepartList(new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                // A nonzero code, a null tag list or a failure leaves the tabs as they are.
                if (response.getCode() == 0 && response.getTagList() != null) {
                    addSiftList(response.getTagList());
                    getAdapter().notifyDataSetChanged();
                    mTabStrip.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public Fragment getTagFragment(int position, TagEntity tabTag) {
        return MineFindTalentFragment.newInstance(tabTag);
    }
}
