/*
 * Wraps the app's network API for the UI. Each action checks its inputs and adds the session
 * token. It then either hands the caller's listener straight to the API or wraps it, turning API
 * results into IActionCallbackListener calls. The token lives in the static CoreConstants.TOKEN,
 * which login, getHome and getloggedInUser set; the last two read it from SharedPreferences, and
 * the other requests read it as it stands. Login stores the serialized user, the token and the
 * default project in SharedPreferences, and getloggedInUser reads those same three entries back.
 */
package com.weldano.hxyxt.core.app;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.app.AppApiImpl;
import com.weldano.hxyxt.api.app.IAppApi;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.R;
import com.weldano.hxyxt.core.download.DownloadTaskManager;
import com.weldano.hxyxt.core.utils.CoreConstants;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.CollectApiResponse;
import com.weldano.hxyxt.model.api.HomeApiResponse;
import com.weldano.hxyxt.model.api.LoginApiResponse;
import com.weldano.hxyxt.model.api.ProjectListApiResponse;
import com.weldano.hxyxt.model.api.StudyCourseListApiResponse;
import com.weldano.hxyxt.model.api.ZanApiResponse;
import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.Des3;
import com.weldano.hxyxt.utils.util.SerializableUtil;
import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * 操作事件接口实现类
 */

public class AppActionImpl implements IAppAction {

	/**
	 * Used for preferences, string resources and the content resolver for as long as this object
	 * lives.
	 */
	private Context mContext;

	private IAppApi mIApi;

	/**
	 * Page number and page size used by getAnnounceList, getCommentReplyList and getFeedbackList
	 * (defaults 1 and 10). They are public, so callers can change them between calls.
	 */
	public int page = 1;
	public int rp = 10;

	public AppActionImpl(Context context) {

		mContext = context;

		mIApi = new AppApiImpl();
	}

	/**
	 * 注册
	 * @param loginName
	 * @param email
	 * @param password
	 * @param listener
	 */
	@Override
	public void register(String loginName, String email, String password, final IActionCallbackListener listener) {
		try {
			password = Des3.encode(password);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mIApi.register(loginName, email, password, new IApiCallbackListener<ApiResponse>() {

			@Override
			public void onSuccess(ApiResponse response) {

				// A null response calls neither listener method, so the caller gets no callback at
				// all. The same holds in each of the code-checking wrappers below.
				if (listener != null && response != null && response.getCode() == 0) {
					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				// Transport-level failures pass through with the API's code and message unchanged.
				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});

	}

	@Override
	public void updateApk(final IActionCallbackListener listener) {

		// Uses only the in-memory token; unlike getHome it does not reload it from preferences. It
		// therefore reports PARAM_NULL until login, getHome or getloggedInUser has set the token.
		String token = CoreConstants.TOKEN; // 用户token值
		if (StrUtil.isEmpty(token)) {
			if (listener != null) {
				listener.onFailure("PARAM_NULL", "");
			}
			return;
		}

		// The response is checked the same way as in login, so only code 0 reaches onSuccess.
		mIApi.updateApp(token, new IApiCallbackListener<ApiResponse>() {

			@Override
			public void onSuccess(ApiResponse response) {

				if (listener != null && response != null && response.getCode() == 0) {

					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	@Override
	public void login(String loginName, String password, String deviceToken, String pushUserId, final IActionCallbackListener listener) {

		// Both checks fail fast with a localized message and send no request. The name is checked
		// first, so an empty name and an empty password together report only the name error.
		if (TextUtils.isEmpty(loginName)) {
			if (listener != null) {
				listener.onFailure("PARAM_NULL", mContext.getResources().getString(R.string.app_login_nameerror));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (listener != null) {
				listener.onFailure("PARAM_NULL", mContext.getResources().getString(R.string.app_login_pwderror));
			}
			return;
		}

		// 获取android设备唯一标识
		String androidFlag = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		// 获取android软件系统版本号
		String androidVersion = Build.VERSION.RELEASE;
		String phoneModel = Build.MODEL;
		String phoneBrand = Build.BRAND;
		String compilingInfo = Build.DISPLAY; // 软件编译信息

		// url参数，编码
		androidFlag = StrUtil.encode(androidFlag, "UTF-8");
		androidVersion = StrUtil.encode(androidVersion, "UTF-8");
		phoneModel = StrUtil.encode(phoneModel, "UTF-8");
		phoneBrand = StrUtil.encode(phoneBrand, "UTF-8");
		compilingInfo = StrUtil.encode(compilingInfo, "UTF-8");
		try {
			password = Des3.encode(password); // 密码加密
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Note the argument order: compilingInfo comes before phoneModel and phoneBrand, unlike
		// the order in which the values were read above.
		mIApi.login(loginName, password, androidFlag, androidVersion, compilingInfo, phoneModel, phoneBrand, deviceToken, pushUserId, new IApiCallbackListener<LoginApiResponse>() {

			@Override
			public void onSuccess(LoginApiResponse loginApiResponse) {

				// Only a response with code 0 reaches onSuccess; any other code reaches onFailure
				// with its code and description. The other IActionCallbackListener methods here
				// follow the same rule.
				if (loginApiResponse != null && listener != null && loginApiResponse.getCode() == 0) {
					try {
						// The login name is set on the user entity before serializing, so both the
						// stored copy and the one handed to the listener carry it.
						loginApiResponse.getUserEntity().setLoginName(loginName);
						String userStr = SerializableUtil.obj2Str(loginApiResponse.getUserEntity());
						// These entries under SP_USER, SP_TOKEN and SP_PROJECT are the ones
						// getloggedInUser later requires. When getDefaultProject is null, no
						// project is written here.
						SharedpreferencesUtil.write(mContext, "SP_USER", "SP_USER_NAME", userStr);
						SharedpreferencesUtil.write(mContext, "SP_TOKEN", "SP_TOKEN_NAME", loginApiResponse.getToken());
						MyLog.d("AppActionImpl", "token saved");
						if (loginApiResponse.getDefaultProject() != null) {
							String projectStr = SerializableUtil.obj2Str(loginApiResponse.getDefaultProject());
							SharedpreferencesUtil.write(mContext, "SP_PROJECT", "SP_PROJECT_NAME", projectStr);
						}
					} catch (IOException e) {
						// A serialization or write failure only prints the trace; the token is
						// still set below and success is still reported.
						e.printStackTrace();
					}
					// This runs after the try block, so the in-memory token is updated even when
					// writing preferences failed; later requests read it from here.
					CoreConstants.TOKEN = loginApiResponse.getToken();

					// The extra argument is the default project, which may be null;
					// getloggedInUser passes the same (user, project) pair on success.
					listener.onSuccess(loginApiResponse.getUserEntity(), loginApiResponse.getDefaultProject());

					// Runs after the listener has been notified, with the user's id;
					// getloggedInUser makes the same call after restoring a session.
					DownloadTaskManager.getImpl(loginApiResponse.getUserEntity().getUserId());
				} else if (loginApiResponse != null && listener != null) {
					listener.onFailure(String.valueOf(loginApiResponse.getCode()), loginApiResponse.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	/**
	 * 保存用户信息到本地
	 * 
	 * @param context
	 * @param userEntity
	 */
	public static void saveUserInfo(Context context, UserEntity userEntity) {
		// A null user is ignored. Only the user entry is written, not the token or the project.
		if (userEntity != null) {
			try {
				String userStr = SerializableUtil.obj2Str(userEntity);
				SharedpreferencesUtil.write(context, "SP_USER", "SP_USER_NAME", userStr);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存是否第一次登录
	 * 
	 * @param context
	 */
	public static void saveFristUser(Context context) {
		// Stores false under the same SP_USER file; nothing in this class sets it back to true.
		SharedpreferencesUtil.write(context, "SP_USER", "SP_USER_FIRST", false);
	}

	/**
	 * 获取用户是否第一次登录，默认为true
	 * 
	 * @param context
	 */
	public static boolean isFirstUser(Context context) {
		// Returns true until saveFristUser has run, because true is the default when the key is
		// missing.
		return SharedpreferencesUtil.readBoolean(context, "SP_USER", "SP_USER_FIRST", true);
	}

	/**
	 * 获取首页内容
	 */
	@Override
	public void getHome(final IActionCallbackListener listener) {

		// Reloads the token from preferences on each call, overwriting any in-memory value. An
		// empty stored token fails with PARAM_NULL and sends no request.
		CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
		String token = CoreConstants.TOKEN;
		if (StrUtil.isEmpty(token)) {
			if (listener != null) {
				listener.onFailure("PARAM_NULL", "");
			}
			return;
		}

		mIApi.getHome(token, new IApiCallbackListener<HomeApiResponse>() {

			@Override
			public void onSuccess(HomeApiResponse response) {

				if (listener != null && response != null && response.getCode() == 0) {
					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	/**
	 * 获取项目列表
	 */
	@Override
	public void getProjectList(final IActionCallbackListener listener) {

		// There is no empty-token check here or in the later requests; they go out with whatever
		// CoreConstants.TOKEN holds at that moment.
		String token = CoreConstants.TOKEN;
		mIApi.getProjectList(token, new IApiCallbackListener<ProjectListApiResponse>() {

			@Override
			public void onSuccess(ProjectListApiResponse response) {

				if (listener != null && response != null && response.getCode() == 0) {
					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	/**
	 * 获取公告列表
	 * 
	 * @param listener
	 */
	@Override
	public void getAnnounceList(String project, IApiCallbackListener listener) {
		// A null listener is logged and no request is made. Otherwise the listener goes straight
		// to the API, so it sees raw responses with no code-0 check. Every other
		// IApiCallbackListener method below follows this pattern.
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// Paging comes from the page and rp fields, not from parameters.
		mIApi.getAnnounceList(token, page, rp, project, listener);
	}

	/**
	 * 获取公告详情
	 * 
	 * @param id
	 * @param listener
	 */
	@Override
	public void getAnnounceDetail(int id, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.getAnnounceDetail(token, id, listener);
	}

	/**
	 * 更新用户项目列表
	 * 
	 * @param listener
	 */
	@Override
	public void updateProjectList(ArrayList<ProjectEntity> projectEntityList, IApiCallbackListener listener) {
		// A null or empty list returns at once without calling the listener.
		if (projectEntityList == null || projectEntityList.size() == 0) {
			return;
		}
		// Ids are joined with a trailing comma, so ids 3 and 7 give "3,7,".
		StringBuffer stringBuffer = new StringBuffer();
		for (ProjectEntity projectEntity : projectEntityList) {
			stringBuffer.append(projectEntity.getId());
			stringBuffer.append(",");
		}
		String token = CoreConstants.TOKEN;
		mIApi.updateProjectList(token, stringBuffer.toString(), new IApiCallbackListener<ApiResponse>() {

			@Override
			public void onSuccess(ApiResponse response) {

				// Unlike the wrappers above, any response, including null or one with a non-zero
				// code, goes to onSuccess.
				if (listener != null) {
					listener.onSuccess(response);
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	/**
	 * 读取当前登录用户信息
	 * 
	 * @param listener
	 */
	@Override
	public void getloggedInUser(IActionCallbackListener listener) {
		try {
			// Restores a session from preferences: token, user and project must all be non-empty,
			// or onFailure("PARAM_NULL", "") is called. This also refreshes the in-memory token,
			// so later requests see the stored value.
			CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
			String token = CoreConstants.TOKEN;
			if (StrUtil.isEmpty(token)) {
				if (listener != null) {
					listener.onFailure("PARAM_NULL", "");
				}
				return;
			}

			String userStr = SharedpreferencesUtil.readString(mContext, "SP_USER", "SP_USER_NAME");
			if (StrUtil.isEmpty(userStr)) {
				if (listener != null) {
					listener.onFailure("PARAM_NULL", "");
				}

			} else {
				String projectStr = SharedpreferencesUtil.readString(mContext, "SP_PROJECT", "SP_PROJECT_NAME");
				// After a login whose response had no default project, this entry is empty unless
				// one was stored earlier or through setLoggedInProject.
				if (StrUtil.isEmpty(projectStr)) {
					if (listener != null) {
						listener.onFailure("PARAM_NULL", "");
					}
				} else {

					UserEntity loggedInUser = (UserEntity) SerializableUtil.str2Obj(userStr);
					ProjectEntity loggedInProject = (ProjectEntity) SerializableUtil.str2Obj(projectStr);

					if (listener != null) {
						listener.onSuccess(loggedInUser, loggedInProject);
					}

					DownloadTaskManager.getImpl(loggedInUser.getUserId());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException while deserializing the stored user or project gives the same
			// PARAM_NULL failure as a missing entry.
			if (listener != null) {
				listener.onFailure("PARAM_NULL", "");
			}
		}
	}

	/**
	 * 重新设置登录用户首页对应的项目
	 * 
	 * @param projectEntity
	 * @see ProjectEntity
	 */
	@Override
	public void setLoggedInProject(ProjectEntity projectEntity) {
		// A null project is ignored. The entry overwritten here is the one getloggedInUser reads,
		// so the choice persists in preferences.
		if (projectEntity != null) {
			try {
				SharedpreferencesUtil.write(mContext, "SP_PROJECT", "SP_PROJECT_NAME", SerializableUtil.obj2Str(projectEntity));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void zan(String targetType, int targetId, final IActionCallbackListener listener) {

		String token = CoreConstants.TOKEN;
		// Same code-0 rule as login; the target type string is passed through unchanged.
		mIApi.zan(token, targetType, targetId, new IApiCallbackListener<ZanApiResponse>() {

			@Override
			public void onSuccess(ZanApiResponse response) {
				if (listener != null && response != null && response.getCode() == 0) {
					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {
				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	/**
	 * 赞课程
	 * 
	 * @param courseId
	 * @param listener
	 */
	@Override
	public void zanCourse(int courseId, IActionCallbackListener listener) {

		// Passes "C" as the target type; zanQuestion passes "Q", and collectCourse and
		// collectQuestion use the same two values.
		zan("C", courseId, listener);
	}

	/**
	 * 赞问题
	 * 
	 * @param questionId
	 * @param listener
	 */
	@Override
	public void zanQuestion(int questionId, IActionCallbackListener listener) {

		zan("Q", questionId, listener);
	}

	@Override
	public void collect(String type, int id, final IActionCallbackListener listener) {
		String token = CoreConstants.TOKEN;
		// Same code-0 wrapping as zan, but with a CollectApiResponse.
		mIApi.collect(token, type, id, new IApiCallbackListener<CollectApiResponse>() {

			@Override
			public void onSuccess(CollectApiResponse response) {
				if (listener != null && response != null && response.getCode() == 0) {

					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	/**
	 * 收藏课程
	 * 
	 * @param courseId
	 * @param listener
	 */
	@Override
	public void collectCourse(int courseId, IActionCallbackListener listener) {
		collect("C", courseId, listener);
	}

	/**
	 * 收藏问题
	 * 
	 * @param questionId
	 * @param listener
	 */
	@Override
	public void collectQuestion(int questionId, IActionCallbackListener listener) {
		collect("Q", questionId, listener);
	}

	/**
	 * 取消收藏
	 * 
	 * @param collectId
	 * @param listener
	 */
	@Override
	public void collectCancel(int collectId, final IActionCallbackListener listener) {
		String token = CoreConstants.TOKEN;
		// Cancels by the collect record's id, not by course or question id; wrapped like collect.
		mIApi.collectCancel(token, collectId, new IApiCallbackListener<ApiResponse>() {

			@Override
			public void onSuccess(ApiResponse response) {
				if (listener != null && response != null && response.getCode() == 0) {

					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {

				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	@Override
	public void deleteShare(int id, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.deleteShare(token, id, listener);
	}

	@Override
	public void saveShare(String title, String targetType, Map<String, File> map, int id, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// The context is passed along with the file map, unlike the other forwarding calls.
		mIApi.saveShare(mContext, token, title, targetType, map, id, listener);
	}

	@Override
	public void deleteCommentReply(int id, String targetType, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.deleteCommentReply(token, id, targetType, listener);
	}

	@Override
	public void saveCommentReply(int targetId, int rootId, int parentId, int replyToUserId, String targetType, String content, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.saveCommentReply(token, targetId, rootId, parentId, replyToUserId, targetType, content, listener);
	}

	@Override
	public void getRestReplyList(int rootId, int targetId, String targetType, int firsetResult, int maxResult, IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// firsetResult and maxResult are passed as given; this call does not use the page and rp
		// fields.
		mIApi.getRestReplyList(token, rootId, targetId, targetType, firsetResult, maxResult, listener);
	}

	@Override
	public void getCommentReplyList(int id, String targetType, IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// Uses the shared page and rp fields, as getFeedbackList does.
		mIApi.getCommentReplyList(token, id, targetType, page, rp, listener);
	}

	@Override
	public void getTagList(IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.getTagList(token, listener);
	}

	@Override
	public void saveTag(String tagName, int collectId, IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// Associates the tag name with a collect record id; the listener receives the raw API
		// response.
		mIApi.saveTag(token, tagName, collectId, listener);
	}

	@Override
	public void deleteTag(int id, IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.deleteTag(token, id, listener);
	}

	@Override
	public void getFeedbackList(int id, String targetType, IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// Paged with the shared page and rp fields, like getCommentReplyList.
		mIApi.getFeedbackList(token, id, targetType, page, rp, listener);
	}

	@Override
	public void saveFeedback(int targetId, int rootId, int parentId, int replyToUserId, String targetType, String content, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.saveFeedback(token, targetId, rootId, parentId, replyToUserId, targetType, content, listener);
	}

	@Override
	public void deleteFeedback(int id, String targetType, IApiCallbackListener listener) {

		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		mIApi.deleteFeedback(token, id, targetType, listener);
	}

	@Override
	public void getCourseListForNew(int page, int rp, final IActionCallbackListener listener) {
		String token = CoreConstants.TOKEN;
		// The page and rp parameters shadow the fields of the same names, so this call and
		// getCourseListForHot ignore the shared paging state.
		mIApi.getCourseListForNew(token, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {

			@Override
			public void onSuccess(StudyCourseListApiResponse response) {
				if (listener != null && response != null && response.getCode() == 0) {
					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {
				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	@Override
	public void getCourseListForHot(int page, int rp, final IActionCallbackListener listener) {
		String token = CoreConstants.TOKEN;
		// Identical wrapping to getCourseListForNew; only the API endpoint differs.
		mIApi.getCourseListForHot(token, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {

			@Override
			public void onSuccess(StudyCourseListApiResponse response) {
				if (listener != null && response != null && response.getCode() == 0) {
					listener.onSuccess(response);
				} else if (listener != null && response != null) {
					listener.onFailure(String.valueOf(response.getCode()), response.getCodeDesc());
				}
			}

			@Override
			public void onFailure(String errorCode, String message) {
				if (listener != null) {
					listener.onFailure(errorCode, message);
				}
			}
		});
	}

	@Override
	public void getUserStudyInfo(IApiCallbackListener listener) {
		if (listener == null) {
			MyLog.e("IApiCallbackListener (listener) is null");
			return;
		}

		String token = CoreConstants.TOKEN;
		// Sends the in-memory token without reloading or checking it.
		mIApi.getUserStudyInfo(token, listener);
	}

}
