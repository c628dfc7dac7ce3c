package com.weldano.hxyxt.core.ask;

import com.weldano.hxyxt.core.IActionCallbackListener;

import java.io.File;
import java.util.Map;

/**
 * 	知问
 *
 */
public interface IAskAction {
	
	/**
	 * 	获取问题列表
	 * @param searchCatalogId 类型ID
	 */
	void getKnowQuestionListForAll( int searchCatalogId, IActionCallbackListener listener);
	
	/**
	 * 	我发布的问题
	 * @param searchCatalogId 类型ID
	 */
	void getKnowQuestionListForMyProvide(int searchCatalogId, IActionCallbackListener listener);
	
	/**
	 * 	我回答的问题
	 * @param searchCatalogId 类型ID
	 */
	void getKnowQuestionListForMyAnswer(int searchCatalogId, IActionCallbackListener listener);
	
	/**
	 * 	已解决的问题
	 * @param searchCatalogId 类型ID
	 */
	void getKnowQuestionListForSolved(int searchCatalogId, IActionCallbackListener listener);
	
	/**
	 * 	待解决的问题
	 * @param searchCatalogId 类型ID
	 */
	void getKnowQuestionListForPending(int searchCatalogId, IActionCallbackListener listener);
	
	/**
	 * 	获取问题列表
	 * @param searchCatalogId 类型ID
	 * @param searchContent 查询条件
	 */
	void getKnowQuestionListForSearch(int searchCatalogId, String searchContent, IActionCallbackListener listener);
	
	/**
	 * 	获取问题详细
	 * @param knowQuestionId 问题ID
	 */
	void getKnowQuestionDetails(int knowQuestionId, IActionCallbackListener listener);
	
	/**
	 * 	删除答复
	 * @param knowQuestionId 问题ID
	 * @param knowAnswerId 答复ID
	 */
	void deleteAnswer(int knowQuestionId, int knowAnswerId, IActionCallbackListener listener);
	
	/**
	 * 	删除问题
	 * @param knowQuestionId 问题ID
	 */
	void deleteQuestion(int knowQuestionId, IActionCallbackListener listener);
	
	/**
	 * 	添加问题,修改问题
	 * @param title 问题标题
	 * @param goldCoins 金币数
	 * @param catelogId 类别ID
	 * @param toUserIds 指向的会员ID
	 * @param mapFile 问题附件
	 */
	void saveQuestion(String title, int goldCoins, int catelogId, String toUserIds, Map<String, File> mapFile, IActionCallbackListener listener);
	
	/**
	 * 	创建问题获取问题所属类别数据
	 * @param questionCatalogId 父级ID
	 */
	void getQuestionCatalog(int questionCatalogId, IActionCallbackListener listener);
	
	/**
	 * 	添加答复;修改答复;
	 * @param knowQuestionId 回复所属的问题ID
	 * @param rootId 一级答复ID
	 * @param parentId 二级答复ID
	 * @param parentUserId 主题创建会员ID
	 * @param remark 答复内容
	 * @param mapFile 答复附件
	 */
	void saveAnswer(int knowQuestionId, String rootId, String parentId, String parentUserId, String remark,
			Map<String, File> mapFile, IActionCallbackListener listener);
	
	/**
	 * 	问题补充
	 * @param knowQuestionId 问题ID
	 * @param addText 补充描述内容
	 */
	void saveQuestionAddText(int knowQuestionId, String addText, IActionCallbackListener listener);
	
	/**
	 * 	最佳答案
	 * @param knowQuestionId 问题ID
	 * @param knowAnswerId 答复ID
	 */
	void setBestAnswer(int knowQuestionId, int knowAnswerId, IActionCallbackListener listener);
	
	/**
	 * 	预保存问题
	 */
	void preSaveQuestion(IActionCallbackListener listener);
	
	/**
	 * 	发布问题中，指向谁的用户列表
	 * @param searchType 查询类型
	 */
	void getAskWhoList(String searchType, IActionCallbackListener listener);
}
