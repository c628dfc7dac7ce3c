/*
 * Sends study requests to a StudyApiImpl and adapts each typed result for the caller's listener.
 * Every call passes CoreConstants.TOKEN exactly as it stands, without the preference fallback the
 * push and schoolmate actions use, so the token has to be set before any study request. The list
 * and course-package calls also send the instance's page and rp, read at call time; the detail and
 * save calls send only ids. A null caller listener does not stop the request: the result is simply
 * dropped.
 */
package com.weldano.hxyxt.core.study;

import android.content.Context;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.study.IStudyApi;
import com.weldano.hxyxt.api.study.StudyApiImpl;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.StudyCatalogListApiResponse;
import com.weldano.hxyxt.model.api.StudyCourseDetailApiesponse;
import com.weldano.hxyxt.model.api.StudyCourseListApiResponse;
import com.weldano.hxyxt.model.api.StudyResAttendanceApiResponse;

/**
 * Wraps every study API call in a callback that forwards only responses whose code is 0 as
 * success, and other codes as failures. Failures are forwarded unchanged.
 */
public class StudyActionImpl implements IStudyAction {

    private Context mContext;
    private IStudyApi mIApi;
    /**
     * Page index sent with every list request, starting at 1; callers change it directly to fetch
     * other pages, since no method here advances it.
     */
    public int page = 1;
    /**
     * Page size sent alongside page, 10 by default; for example, page 3 with rp 10 is passed to
     * the API as 3 and 10 unchanged.
     */
    public int rp = 10;

    public StudyActionImpl(Context context) {
        mContext = context;
        mIApi = new StudyApiImpl();
    }

    /**
     * Read-course list: sends projectId with page and rp and reports a StudyCourseListApiResponse
     * on success.
     */
    @Override
    public void getCourseListForRead(int projectId, final IActionCallbackListener listener) {
        // The anonymous callback captures the caller's listener, so its null check happens when
        // the API answers, not when this method is called.
        mIApi.getCourseListForRead(CoreConstants.TOKEN, projectId, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onSuccess(StudyCourseListApiResponse o) {
                // A null response triggers no callback at all. A non-zero code (such as -2, which
                // TypeCallback delivers as success) reaches onFailure with its code and description.
                if (listener != null && o != null) {
                    // The code is read only after the null test, so getCode is never called on a
                    // null response.
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        // For example, a response with code 5 reaches the caller as onFailure("5",
                        // its description); the code is turned into a string to fit the failure
                        // signature.
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getCourseListForRequired(int projectId, final IActionCallbackListener listener) {
        // Same flow as the read list: current page and rp, with only code-0 responses as success.
        mIApi.getCourseListForRequired(CoreConstants.TOKEN, projectId, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onSuccess(StudyCourseListApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getCourseListForRecommed(int projectId, final IActionCallbackListener listener) {
        // Recommended-course list; the wrapping is identical to the read list, with project id,
        // page and rp.
        mIApi.getCourseListForRecommed(CoreConstants.TOKEN, projectId, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onSuccess(StudyCourseListApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getCourseListForCatalog(int projectId, int courseCatalog, final IActionCallbackListener listener) {
        // The catalog list adds courseCatalog between projectId and page and is answered with a
        // StudyCatalogListApiResponse rather than the course-list type.
        mIApi.getCourseListForCatalog(CoreConstants.TOKEN, projectId, courseCatalog, page, rp, new IApiCallbackListener<StudyCatalogListApiResponse>() {
            @Override
            public void onSuccess(StudyCatalogListApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getCourseListForSearch(int projectId, String searchContent, final IActionCallbackListener listener) {
        // searchContent is passed as given; this layer does not trim it or reject empty or null
        // text.
        mIApi.getCourseListForSearch(CoreConstants.TOKEN, projectId, searchContent, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onSuccess(StudyCourseListApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getCourseListForPosition(final IActionCallbackListener listener) {
        // The position list takes no project id; only the token, page and rp are sent.
        mIApi.getCourseListForPosition(CoreConstants.TOKEN, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onSuccess(StudyCourseListApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getCourseDetailById(int courseId, final IActionCallbackListener listener) {
        // Course detail is looked up by courseId alone, with no paging.
        mIApi.getCourseDetailById(CoreConstants.TOKEN, courseId, new IApiCallbackListener<StudyCourseDetailApiesponse>() {
            @Override
            public void onSuccess(StudyCourseDetailApiesponse o) {
                // A detail response with a non-zero code never reaches onSuccess, so callers can
                // rely on receiving a code-0 object there.
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }
    
    @Override
    public void saveResourceAttendance(int courseId, int resId, int moduleId, int actAttId, final IActionCallbackListener listener) {
        // Records an access to one resource, identified by course, resource, module and actAttId;
        // the caller gets the StudyResAttendanceApiResponse on code 0.
        mIApi.saveResourceAttendance(CoreConstants.TOKEN, courseId, resId, moduleId, actAttId, new IApiCallbackListener<StudyResAttendanceApiResponse>() {
            @Override
            public void onSuccess(StudyResAttendanceApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void saveStudyPeriod(int resId, int moduleId, int actAttId, String startTimestamp, final IActionCallbackListener listener) {
        // startTimestamp is a String and is sent unchanged; this method does not parse or check
        // its format.
        mIApi.saveStudyPeriod(CoreConstants.TOKEN, resId, moduleId, actAttId, startTimestamp, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse o) {
                // A null response is dropped here as in the other calls, so a caller waiting on
                // this save gets neither success nor failure.
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Unlike the other study calls, the caller's listener here is the API-level
     * IApiCallbackListener, and the response is handled as a plain ApiResponse.
     */
    @Override
    public void getPostCourseList(IApiCallbackListener listener) {
        // Course packages are paged with the same page and rp fields as the course lists.
        mIApi.getPostCourseList(CoreConstants.TOKEN, page, rp, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse o) {
                if (listener != null && o != null) {
                    if (o.getCode() == 0) {
                        listener.onSuccess(o);
                    } else {
                        // The failure path still converts a non-zero code to its string form, so
                        // API-level listeners see the same code and description pair as
                        // action-level ones.
                        listener.onFailure(String.valueOf(o.getCode()), o.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailure(errorCode, errorMessage);
                }
            }
        });
    }
}
