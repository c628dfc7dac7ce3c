/*
 * Declares the constant codes used in API work, grouped under Chinese headings: the server base
 * address, exam and make-up attendance states, image, note, survey, praise and message types, and
 * filter keys for the home page and the schoolmate circle. All of them are fixed except API_URL,
 * which is static but not final.
 */
package com.weldano.hxyxt.api.utils;

/**
 * 常量类
 */
public class ApiConstants {

    /**
     * Not final, so any code can reassign it at runtime. Every reader then sees the new value.
     */
    public static String API_URL = "http://learning.example/";

    /** 首页自定义考试的状态 ***/
    public static final String API_EXAMINE_NOT_PASS = "F";
    /**
     * Exam states mix one-letter codes (F, P) with whole words (ASSESSING, NOTSTART), so compare
     * them exactly with equals.
     */
    public static final String API_EXAMINE_PASS = "P";
    public static final String API_EXAMINE_ASSESSING = "ASSESSING";
    public static final String API_EXAMINE_NOT_STATE = "NOTSTART";
    /**课程补课的状态***/
    public static final String API_ATTENDANCE_STATUS_FAILED = "attendance.status.failed";
    public static final String API_ATTENDANCE_STATUS_COMPLETED = "attendance.status.completed";
    public static final String API_ATTENDANCE_STATUS_NOTSTART = "attendance.status.notstart";

    /**图片相关的***/
    public static final String API_POST_IMG = "fileImg";

    /******
     * 消息中的速查卡的类型 ***/
    public static final String API_NOTE_KNOWLEDGE = "KNOWLEDGE";
    public static final String API_NOTE_COURSE = "COURSE";
    public static final String API_NOTE_ESSAY = "ESSAY";

    /****课程评价的类型***/
    public static final int API_SURVEY_TRAINING = 1;
    /**
     * Has the same value, 1, as API_SURVEY_TRAINING, so a stored or compared int cannot tell these
     * two apart.
     */
    public static final int API_SURVEY_COURSE = 1;//课程的评价
    public static final int API_SURVEY_TEACHER = 2;//老师的评价
    public static final String API_SURVEY_STATE = "C";

    /**** 动态的点赞和评论的类型 ***/
    public static final String API_COMMENT_PRAISE_COURSE = "C_M";//评论的点赞
    public static final String API_COMMENT_PRAISE_TOPIC = "T_M";//动态评论的点赞
    public static final String API_COMMENT_PRAISE_ANNOUNCE = "I_M";//公告评论的点赞

    /****** 消息类型 *****/
    public static final String
            API_TYPE_QUESTION = "Q",//提问
            API_TYPE_NOTE = "N",//速查术
            API_TYPE_COURSE = "C",//课程
            API_TYPE_DYNAMIC = "D";//动态

    /**
     * These letters overlap codes declared above: "C" and "D" match API_TYPE_COURSE and
     * API_TYPE_DYNAMIC, and "P" matches API_EXAMINE_PASS. A value on its own does not show which
     * group it comes from.
     */
    public static final String
            API_PRAISE_USER = "P",//评论点赞
            API_PRAISE_COMMENT_COURSE = "C",//课程评论点赞
            API_PRAISE_COMMENT_DYNAMIC = "D",//动态评论点赞
            API_PRAISE_COMMENT_TOPIC = "T",//话题评论点赞
            API_PRAISE_COMMENT_ANNOUNCE = "I";//通知评论点赞

    public static final String
            API_FEEDBACK_COURSE = "8",//课程反馈消息
            API_COMMENT_SUBJECT = "S";//评论的类型


    /***** 首页 *******/
    public static final String API_MINE_STRANGE = "STRANGE";

    /***** 校友圈 *******/
    public static final String
            API_MINE_ATTENTION = "ATTENTION",//我关注的
            API_MINE_ATTENTION_ALREADY = "ALREADY",//已关注的
            API_MINE_ATTENTION_ALL = "ALL",//全部
            API_MINE_ATTENTION_DEPARTMENT = "DEPART",//部门
            API_MINE_ATTENTION_FRIEND = "FRIEND",//同届
            API_MINE_ATTENTION_TALENT = "TALENT",//人才
            API_MINE_ATTENTION_POST = "POSIT",//职位
            API_MINE_ATTENTION_CARE = "CARE",//关爱
            API_MINE_ATTENTION_EXPERT = "EXPERT";//专家

}
