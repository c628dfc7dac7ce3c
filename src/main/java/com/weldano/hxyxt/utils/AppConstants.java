/*
 * Holds app-wide values in one class. Its mutable static state is shared across screens: the
 * logged-in user, the selected project, the project list, and flags for Wi-Fi download, network
 * state and project-list changes. Beside that it holds fixed codes. The user and project fields
 * stay null until some code assigns them, and IntentJumpUtil reads loginUserEntity without a
 * check, so a user must be set before those methods run. The string codes are compared with equals
 * against incoming values, so changing a value changes which branch matches.
 */
package com.weldano.hxyxt.utils;

import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;

import java.util.ArrayList;

/**
 * App常用常量类
 */
public class AppConstants {
    /**
     * 当前登录用户对应实体
     */
    public static UserEntity loginUserEntity;
    /**
     * 当前选择项目对应实体
     */
    public static ProjectEntity selectProjectEntity;
    /**
     * 项目列表
     */
    public static ArrayList<ProjectEntity> projectEntityList;
    /**
     * 用于判断Wifi中使用下載
     */
    public static boolean isWifiUseDownload = true;
    /**
     * 用于判断网络的连接状态
     */
    public static boolean isNet = true;
    /**
     * 用于判断项目列表是否改变
     */
    public static boolean isProjectChanged = false;

    // 考试分类_集中培训
    public static final String EXAMINE_CATEGORY_J = "J";
    // 考试分类_生产技能类
    public static final String EXAMINE_CATEGORY_S = "S";
    // 考试分类_产品知识类
    public static final String EXAMINE_CATEGORY_M = "M";
    // 考试分类_企业文化类
    public static final String EXAMINE_CATEGORY_Q = "Q";
    // 考试分类_新员工试用期考试
    public static final String EXAMINE_CATEGORY_N = "N";
    // 考试分类_日常练习类
    public static final String EXAMINE_CATEGORY_F = "F";

    /**
     * Exam status codes; each trailing note gives the label the status maps to, such as SIGNUP for
     * signing up and TESTAGIN for a retest.
     */
    public static final String API_EXAMINE_STATUS_APPROVING = "APPROVING";//审批中
    public static final String API_EXAMINE_STATUS_REJECTED = "REJECTED";//已退回
    public static final String API_EXAMINE_STATUS_ASSESSING = "ASSESSING";//进行中
    public static final String API_EXAMINE_STATUS_SIGN = "SIGNUP";//我要报名
    public static final String API_EXAMINE_STATUS_TESTAGIN = "TESTAGIN";//再次重考
    public static final String API_EXAMINE_STATUS_STARTTEST = "STARTTEST";//试用期开始考试
    public static final String API_EXAMINE_STATUS_ASSESSING_HISTORY = "ASSESSING_HISTORY";//成绩记录
    /** 资料编码_文章 */
    public static final String STUDY_RESCODE_ARTICLE = "ARTICLE";
    /** 资料编码_网络文件 */
    public static final String STUDY_RESCODE_WEBFILE = "WEBFILE";
    /** 资料编码_文档 */
    public static final String STUDY_RESCODE_OFFICE = "OFFICE";
    /** 资料编码_PDF */
    public static final String STUDY_RESCODE_PDF = "PDF";
    /** 资料编码_视频*/
    public static final String STUDY_RESCODE_VIDEO = "VIDEO";
    /** 内容类型_HTML */
    public static final String STUDY_WEBTYPE_HTML = "HTML";
    /** 内容类型_URL */
    public static final String STUDY_WEBTYPE_URL = "URL";


    /** 问题区分_全部 */
    public static final String ASK_TYPE_ALL = "ALL";  //所有对外问题
    /** 问题区分_常见问题 */
    public static final String ASK_TYPE_FAQ = "FAQ";  //FAQ问题
    /** 问题区分_已解决 */
    public static final String ASK_TYPE_SOLVED = "SOLVED";  //已解决问题
    /** 问题区分_待解决 */
    public static final String ASK_TYPE_PENDING = "PENDING";  //待解决问题
    /** 问题区分_我的问题 */
    public static final String ASK_TYPE_MYPROVIDE = "MYPROVIDE"; //我的问题
    /** 问题区分_我的回答 */
    public static final String ASK_TYPE_MYANSWER = "MYANSWER"; //我的回答
    /** 问题区分_搜索 */
    public static final String ASK_TYPE_SEARCH = "ASK_TYPE_SEARCH";  //搜索内容


    /**
     * 带图片的回答,答案及提问的图片张数
     */
    public static final int APP_IMAGE_NUM = 9;

    //笔记编码值
    public static final String NOTE_TYPE_COUSE = "COURSE"; //课程
    public static final String NOTE_TYPE_ESSAY = "ESSAY"; //日记


    /**
     * 公司二维码标识
     */
    public static final String APP_QR_CODE = "ed3a472935ab2ffbc79c39ac62b27342";//公司二维码标识

    //=====================个人信息常量类================
    public static final String USER_POSITION_YYY = "营业员";  //营业员
    /**
     * Each position label is paired with a one-letter code, Y for the sales clerk and D for the
     * store manager.
     */
    public static final String USER_POSITION_YYY_CODE = "Y";  //营业员
    public static final String USER_POSITION_DZ = "店长";  //店长
    public static final String USER_POSITION_DZ_CODE = "D";  //店长

    /**
     * Survey types are the ints 1 to 3, for course, teacher and training evaluations.
     */
    public static final int TSURVEY_TYPE_COURSE = 1; //课程评价
    public static final int SURVEY_TYPE_TEACHER = 2; //讲师评价
    public static final int SURVEY_TYPE_TRAINING = 3; //培训评价

    /**
     * 搜索类型常量
     */
    public static final String INTENT_SEARCH_TYPE = "INTENT_SEARCH_TYPE";
    /**
     * Search type ints are passed under the INTENT_SEARCH_TYPE key; the values 0 to 7 are each
     * used once, so a receiver can tell every kind apart.
     */
    public static final int INTENT_SEARCH_STUDY = 0;
    public static final int INTENT_SEARCH_ASK = 1;
    /**
     * Information search takes 7, the highest value, even though it is listed third.
     */
    public static final int INTENT_SEARCH_INFORMATION = 7;
    public static final int INTENT_SEARCH_PERSON = 2;
    public static final int INTENT_SEARCH_TRAIN = 3;
    public static final int INTENT_SEARCH_NOTE = 4;
    public static final int INTENT_SEARCH_ILLNESS = 5;
    public static final int INTENT_SEARCH_COMMODITY = 6;


    /**
     * Activity中传值常量
     */
    public static String ACTIVITY_TITLE = "title";
    /**
     * These extra keys are non-final public statics; studyResWatchIntent writes the literal key
     * title, which matches ACTIVITY_TITLE only while this value stays title.
     */
    public static String ACTIVITY_CONTENT = "content";
    /**
     * IntentJumpUtil puts user ids and edit ids under this key, and getJumpEditIntent puts its
     * type and network flag under ACTIVITY_TYPE and ACTIVITY_IS_NET.
     */
    public static String ACTIVITY_ID = "id";
    public static String ACTIVITY_GROUP_ID = "groupId";
    public static String ACTIVITY_TYPE = "type";
    public static String ACTIVITY_FILE_NAME = "fileName";
    public static String ACTIVITY_IS_NET = "isNet";
    /**
     * getJumpParam stores the input hint and the pre-filled text under ACTIVITY_ET_HINT and
     * ACTIVITY_ET_CONTENT.
     */
    public static String ACTIVITY_ET_HINT = "etHint";
    public static String ACTIVITY_ET_CONTENT = "etContent";


    //******************学习模块跳转传参常量******************//
    /**
     * 课程类型
     */
    public static String INTENT_STUDY_COURSETYPE = "COURSETYPE";
    /**
     * 列表类型_已读
     */
    public static String INTENT_STUDY_READ = "STUDY_LISTTYPE_READ";
    /**
     * 列表类型_必修
     */
    public static String INTENT_STUDY_REQUIRED = "STUDY_LISTTYPE_REQUIRED";
    /**
     * 列表类型_推荐
     */
    public static String INTENT_STUDY_RECOMMED = "STUDY_LISTTYPE_RECOMMED";

    /**
     * 学习搜索
     */
    public static String INTENT_STUDY_SEARCH = "INTENT_STUDY_SEARCH";
    /**
     * 学习目录id
     */
    public static String INTENT_STUDY_CATALOGID = "INTENT_STUDY_CATALOGID";
    /**
     * 学习搜索全部
     */
    public static String INTENT_STUDY_SEARCHALL = "INTENT_STUDY_SEARCHALL";
    /**
     * 学习搜索内容
     */
    public static String INTENT_STUDY_SEARCHCONTENT = "INTENT_STUDY_SEARCHCONTENT";
}
