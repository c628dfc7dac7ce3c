/*
 * Declares the request for the current user's push list, answered through a listener.
 */
package com.weldano.hxyxt.core.push;

import com.weldano.hxyxt.api.IApiCallbackListener;

public interface IPushAction {
    void getPushList(final IApiCallbackListener listener);
}
