/*
 * Forwards each question-and-answer request from the app layer to an IAskApi created in the
 * constructor. Every request carries the shared CoreConstants.TOKEN, and the list-style calls also
 * carry the paging values held in page and rp. Each method builds an anonymous
 * IApiCallbackListener typed to the expected response class, and that callback relays the outcome
 * to the caller's IActionCallbackListener. A response reaches onSuccess only when it is non-null
 * and its getCode() is 0, while onFailure passes both strings through unchanged. The page and rp
 * fields are shared by every call on one instance, so changing them affects all later requests
 * that read them.
 */
package com.weldano.hxyxt.core.ask;

import android.content.Context;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.ask.AskApiImpl;
import com.weldano.hxyxt.api.ask.IAskApi;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.AskCatalogApiResponse;
import com.weldano.hxyxt.model.api.AskPreSaveQuestionApiResponse;
import com.weldano.hxyxt.model.api.AskQuestionListApiResponse;
import com.weldano.hxyxt.model.api.AskWhoUserApiResponse;
import com.weldano.hxyxt.model.app.ask.KnowQuestionDetailEntity;

import java.io.File;
import java.util.Map;

/**
 * 知问
 */
public class AskActionImpl implements IAskAction {

    private Context mContext;

    /**
     * Set once in the constructor to an AskApiImpl and called directly by every method with no
     * null check, so it must be assigned before any request is made.
     */
    private IAskApi mIAskApi;

    /**
     * Builds the API client up front, so each method can use mIAskApi immediately without any lazy
     * setup.
     */
    public AskActionImpl(Context context) {
        this.mContext = context;

        mIAskApi = new AskApiImpl();
    }

    /**
     * Paging state shared by all requests on this instance that take paging values. page starts at
     * 1 and rp at 10, so the first list call asks for page 1 with 10 rows. Both fields are public
     * and are read at call time, so a caller can set page = 2 before calling
     * getKnowQuestionListForAll to get the next 10 rows.
     */
    public int page = 1, rp = 10;

    /**
     * 获取问题列表(全部)
     */
    @Override
    public void getKnowQuestionListForAll(int searchCatalogId, final IActionCallbackListener listener) {
        // Sends the token, the catalog id and the current page and rp values. The result arrives
        // later through the anonymous callback rather than as a return value, and listener is
        // final so that callback can capture it.
        mIAskApi.getKnowQuestionListForAll(CoreConstants.TOKEN, searchCatalogId, page, rp, new IApiCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse knowQuestionListApiResponse) {
                // A null listener does not stop the request from being sent; only its result is
                // dropped. The null check on the response keeps the getCode() call below from
                // throwing.
                if (listener != null && knowQuestionListApiResponse != null) {
                    // Only code 0 counts as success here. A response with any other code is not
                    // passed to the listener at all.
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                // The failure is relayed as is: the first string as the API layer gave it and
                // errorMsg as the message.
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	我发布的问题
     */
    @Override
    public void getKnowQuestionListForMyProvide(int searchCatalogId, final IActionCallbackListener listener) {
        // Same request shape and result filtering as the all-questions list, differing only in the
        // IAskApi method called, so the shared page and rp values apply here too.
        mIAskApi.getKnowQuestionListForMyProvide(CoreConstants.TOKEN, searchCatalogId, page, rp, new IApiCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	我回答的问题
     */
    @Override
    public void getKnowQuestionListForMyAnswer(int searchCatalogId, final IActionCallbackListener listener) {
        // Uses the shared page and rp values like the other list methods, so paging through
        // answered questions advances the same counters.
        mIAskApi.getKnowQuestionListForMyAnswer(CoreConstants.TOKEN, searchCatalogId, page, rp, new IApiCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	已解决的问题
     */
    @Override
    public void getKnowQuestionListForSolved(int searchCatalogId, final IActionCallbackListener listener) {
        // Same pattern as the other list calls. Only a non-null response with code 0 is forwarded,
        // typed as AskQuestionListApiResponse.
        mIAskApi.getKnowQuestionListForSolved(CoreConstants.TOKEN, searchCatalogId, page, rp, new IApiCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	待解决的问题
     */
    @Override
    public void getKnowQuestionListForPending(int searchCatalogId, final IActionCallbackListener listener) {
        // Identical to the solved list except for the endpoint. The catalog id and paging values
        // are passed in the same order.
        mIAskApi.getKnowQuestionListForPending(CoreConstants.TOKEN, searchCatalogId, page, rp, new IApiCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	获取问题列表(查询)
     */
    @Override
    public void getKnowQuestionListForSearch(int searchCatalogId, String searchContent, final IActionCallbackListener listener) {
        // Calls the general list endpoint rather than a dedicated one, passing the fixed string
        // "ALL" in the slot before searchContent. searchContent goes through unchanged, with no
        // trimming or empty check in this method.
        mIAskApi.getKnowQuestionList(CoreConstants.TOKEN, searchCatalogId, "ALL", searchContent, page, rp, new IApiCallbackListener<AskQuestionListApiResponse>() {
            @Override
            public void onSuccess(AskQuestionListApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	获取问题详细
     */
    @Override
    public void getKnowQuestionDetails(int knowQuestionId, final IActionCallbackListener listener) {
        // The detail request also sends page and rp. Its response type is KnowQuestionDetailEntity
        // rather than a list response, yet it passes the same getCode() == 0 check before being
        // forwarded.
        mIAskApi.getKnowQuestionDetails(CoreConstants.TOKEN, knowQuestionId, page, rp, new IApiCallbackListener<KnowQuestionDetailEntity>() {
            @Override
            public void onSuccess(KnowQuestionDetailEntity knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	删除答复
     */
    @Override
    public void deleteAnswer(int knowQuestionId, int knowAnswerId, final IActionCallbackListener listener) {
        // Both the question id and the answer id are sent together with the token. The plain
        // ApiResponse is forwarded whole only when its code is 0.
        mIAskApi.deleteAnswer(CoreConstants.TOKEN, knowQuestionId, knowAnswerId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	删除问题
     */
    @Override
    public void deleteQuestion(int knowQuestionId, final IActionCallbackListener listener) {
        // Takes no paging values; only the token and the question id are sent.
        mIAskApi.deleteQuestion(CoreConstants.TOKEN, knowQuestionId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	添加问题,修改问题
     */
    @Override
    public void saveQuestion(String title, int goldCoins, int catelogId, String toUserIds, Map<String, File> mapFile,
            final IActionCallbackListener listener) {
        // mapFile goes to the API layer as given, with its keys and File entries chosen by the
        // caller. The same method serves both adding and editing a question, per its doc comment.
        mIAskApi.saveQuestion(CoreConstants.TOKEN, title, goldCoins, catelogId, toUserIds, mapFile, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	创建问题获取问题所属类别数据
     */
    @Override
    public void getQuestionCatalog(int questionCatalogId, final IActionCallbackListener listener) {
        // questionCatalogId is documented in IAskAction as a parent id. The AskCatalogApiResponse
        // is forwarded only when its code is 0.
        mIAskApi.getQuestionCatalog(CoreConstants.TOKEN, questionCatalogId, new IApiCallbackListener<AskCatalogApiResponse>() {
            @Override
            public void onSuccess(AskCatalogApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	添加答复;修改答复;
     */
    @Override
    public void saveAnswer(int knowQuestionId, String rootId, String parentId, String parentUserId, String answerText,
                           Map<String, File> mapFile, final IActionCallbackListener listener) {
        // answerText fills the parameter IAskAction names remark. rootId, parentId and
        // parentUserId are strings passed through as given, in that order, ahead of the text and
        // the attachment map.
        mIAskApi.saveAnswer(CoreConstants.TOKEN, knowQuestionId, rootId, parentId, parentUserId, answerText, mapFile, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	问题补充
     */
    @Override
    public void saveQuestionAddText(int knowQuestionId, String addText, final IActionCallbackListener listener) {
        // Sends only the token, the question id and the added text. There is no paging and no
        // attachment map here.
        mIAskApi.saveQuestionAddText(CoreConstants.TOKEN, knowQuestionId, addText, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	最佳答案
     */
    @Override
    public void setBestAnswer(int knowQuestionId, int knowAnswerId, final IActionCallbackListener listener) {
        // The question id and answer id go to the API layer in the same order as in deleteAnswer.
        mIAskApi.setBestAnswer(CoreConstants.TOKEN, knowQuestionId, knowAnswerId, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	预保存问题
     */
    @Override
    public void preSaveQuestion( final IActionCallbackListener listener) {
        // Needs only the token. The AskPreSaveQuestionApiResponse is forwarded whole, so the
        // caller reads whatever fields it needs from that typed object.
        mIAskApi.preSaveQuestion(CoreConstants.TOKEN,new IApiCallbackListener<AskPreSaveQuestionApiResponse>() {
            @Override
            public void onSuccess(AskPreSaveQuestionApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

    /**
     * 	发布问题中，指向谁的用户列表
     */
    @Override
    public void getAskWhoList(String searchType, final IActionCallbackListener listener) {
        // Unlike the list methods, this call passes rp before page. Both still come from the
        // shared fields, so with the defaults it sends 10 and then 1.
        mIAskApi.getAskWhoList(CoreConstants.TOKEN, searchType,rp,page, new IApiCallbackListener<AskWhoUserApiResponse>() {
            @Override
            public void onSuccess(AskWhoUserApiResponse knowQuestionListApiResponse) {
                if (listener != null && knowQuestionListApiResponse != null) {
                    if (knowQuestionListApiResponse.getCode() == 0) {
                        listener.onSuccess(knowQuestionListApiResponse);
                    }
                }
            }

            @Override
            public void onFailure(String str, String errorMsg) {
                if (listener != null) {
                    // Failure handling matches every other method, so a caller can rely on one
                    // onFailure path for all requests made through this class.
                    listener.onFailure(str, errorMsg);
                }
            }
        });
    }

}
