/*
 * Declares the schoolmate requests: the schoolmate list, one share's detail, a friend's shares and
 * the user's own comments, each reported to a listener.
 */
package com.weldano.hxyxt.core.schoolmate;

import com.weldano.hxyxt.api.IApiCallbackListener;

public interface ISchoolmateAction {
    void getSchoolmateList(final IApiCallbackListener listener);

    void getDynamicDetail(int shareId, IApiCallbackListener listener);

    void getShareList(int friendId, IApiCallbackListener listener);

    void getSelfCommentList(IApiCallbackListener listener);
}
