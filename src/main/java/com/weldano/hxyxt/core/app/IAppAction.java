package com.weldano.hxyxt.core.app;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.model.app.ProjectEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 操作事件接口
 */
public interface IAppAction {

	/**
	 * 注册
	 * 
	 * @param loginName
	 * @param email
	 * @param password
	 * @param listener
	 */
	void register(String loginName, String email, String password, IActionCallbackListener listener);

	/**
	 * 升级检查
	 * 
	 * @param listener
	 */
	void updateApk(IActionCallbackListener listener);

	/**
	 * 登录
	 * 
	 * @param loginName
	 * @param password
	 * @param listener
	 */
	void login(String loginName, String password, String deviceToken, String pushUserId, IActionCallbackListener listener);

	/**
	 * 获取首页内容
	 * 
	 * @param listener
	 */
	void getHome(IActionCallbackListener listener);

	/**
	 * 获取项目列表
	 * 
	 * @param listener
	 */
	void getProjectList(IActionCallbackListener listener);

	/**
	 * 获取公告列表
	 * 
	 * @param listener
	 */
	void getAnnounceList(String project, IApiCallbackListener listener);

	/**
	 * 获取公告详情
	 * 
	 * @param id
	 * @param listener
	 */
	void getAnnounceDetail(int id, IApiCallbackListener listener);

	/**
	 * 更新用户项目列表
	 * 
	 * @param projectEntityArrayList
	 * @param listener
	 */
	void updateProjectList(ArrayList<ProjectEntity> projectEntityArrayList, IApiCallbackListener listener);

	/**
	 * 读取当前登录用户信息
	 * 
	 * @param listener
	 */
	void getloggedInUser(IActionCallbackListener listener);

	/**
	 * 重新设置登录用户首页对应的项目
	 * 
	 * @param projectEntity
	 */
	void setLoggedInProject(ProjectEntity projectEntity);

	/**
	 * 赞
	 * 
	 * @param targetType(课程：C,问题：Q)
	 * @param targetId
	 * @param listener
	 */
	void zan(String targetType, int targetId, IActionCallbackListener listener);

	/**
	 * 赞课程
	 * 
	 * @param courseId
	 * @param listener
	 */
	void zanCourse(int courseId, IActionCallbackListener listener);

	/**
	 * 赞问题
	 * 
	 * @param questionId
	 * @param listener
	 */
	void zanQuestion(int questionId, IActionCallbackListener listener);

	/**
	 * 收藏
	 * 
	 * @param targetType
	 * @param targetId
	 * @param listener
	 */
	void collect(String targetType, int targetId, IActionCallbackListener listener);

	/**
	 * 收藏课程
	 * 
	 * @param courseId
	 * @param listener
	 */
	void collectCourse(int courseId, IActionCallbackListener listener);

	/**
	 * 收藏问题
	 * 
	 * @param questionId
	 * @param listener
	 */
	void collectQuestion(int questionId, IActionCallbackListener listener);

	/**
	 * 取消收藏
	 * 
	 * @param collectId
	 * @param listener
	 */
	void collectCancel(int collectId, IActionCallbackListener listener);

	/**
	 * 删除分享
	 * 
	 * @param id
	 * @param listener
	 */
	void deleteShare(int id, IApiCallbackListener listener);

	/**
	 * 保存分享
	 * 
	 * @param title
	 * @param targetType
	 * @param map
	 * @param id
	 * @param listener
	 */
	void saveShare(String title, String targetType, Map<String, File> map, int id, IApiCallbackListener listener);

	/**
	 * 删除评点
	 * 
	 * @param id
	 * @param targetType
	 * @param listener
	 */
	void deleteCommentReply(int id, String targetType, IApiCallbackListener listener);

	/**
	 * 保存评点
	 * 
	 * @param targetId
	 * @param rootId
	 * @param parentId
	 * @param replyToUserId
	 * @param targetType
	 * @param content
	 * @param listener
	 */
	void saveCommentReply(int targetId, int rootId, int parentId, int replyToUserId, String targetType, String content, IApiCallbackListener listener);

	/**
	 * 获取评点list 滚动
	 * 
	 * @param rootId
	 * @param targetId
	 * @param targetType
	 * @param firsetResult
	 * @param maxResult
	 * @param listener
	 */
	void getRestReplyList(int rootId, int targetId, String targetType, int firsetResult, int maxResult, IApiCallbackListener listener);

	/**
	 * 获取评点list
	 * 
	 * @param id
	 * @param targetType
	 * @param listener
	 */
	void getCommentReplyList(int id, String targetType, IApiCallbackListener listener);

	/**
	 * 获取tag列表
	 * 
	 * @param listener
	 */
	void getTagList(IApiCallbackListener listener);

	/**
	 * 保存tag
	 * 
	 * @param tagName
	 * @param collectId
	 * @param listener
	 */
	void saveTag(String tagName, int collectId, IApiCallbackListener listener);

	/**
	 * 删除tag
	 * 
	 * @param id
	 * @param listener
	 */
	void deleteTag(int id, IApiCallbackListener listener);
	
	/**
	 * 获取反馈
	 */
	void getFeedbackList(int id, String targetType, IApiCallbackListener listener);

	/**
	 * 保存反馈
	 */
	void saveFeedback(int targetId, int rootId, int parentId, int replyToUserId, String targetType, String content, IApiCallbackListener listener);

	/**
	 * 删除反馈
	 */
	void deleteFeedback(int id, String targetType, IApiCallbackListener listener);
	
	/**
	 * 获取最新课程列表
	 * 
	 * @param page
	 * @param rp
	 * @param listener
	 */
	void getCourseListForNew(int page, int rp, IActionCallbackListener listener);

	/**
	 * 获取最热课程列表
	 * 
	 * @param page
	 * @param rp
	 * @param listener
	 */
	void getCourseListForHot(int page, int rp, IActionCallbackListener listener);
	
	/**
	 * 获取学习信息
	 * 
	 * @param listener
	 */
	void getUserStudyInfo(IApiCallbackListener listener);

}
