/*
 * Holds app-wide constants: the database name, pairs of shared-preference names, Cordova search
 * keys, and one-letter type codes for collect and like. TOKEN is the only mutable field.
 */
package com.weldano.hxyxt.core.utils;

/**
 * 常量
 */
public class CoreConstants {
    public static final String DB_NAME = "hxyxt.db";//数据库名称

    public static final String SP_TOKEN = "SP_TOKEN";//Token
    public static final String SP_TOKEN_NAME = "SP_TOKEN_NAME";
    /**
     * Null until TrainActionImpl.getToken fills it from preferences read with SP_TOKEN and
     * SP_TOKEN_NAME; every reader then shares that value.
     */
    public static String TOKEN;

    public static final String SP_PROJECT = "SP_PROJECT";//项目
    public static final String SP_PROJECT_NAME = "SP_PROJECT_NAME";

    public static final String SP_USER = "SP_USER";//用户
    public static final String SP_USER_NAME = "SP_USER_NAME";
    public static final String SP_USER_FIRST = "SP_USER_FIRST";//是否首次登陆

    public static final String SP_SETTING = "SP_SETTING";//设置
    public static final String SP_SETTING_VOICE = "SP_SETTING_VOICE";//提示音
    public static final String SP_SETTING_WIFI = "SP_SETTING_WIFI";//流量提醒

    //Cordova的搜索
    public static final String CORDOVA_SEARCHKEY = "cordova_searchkey";
    public static final String CORDOVA_SEARCHKEY_FRAGMENT = "cordova_searchkey_fragment";


    //收藏类型
    public static final String COLLECT_TYPE_COURSE = "C";
    public static final String COLLECT_TYPE_QUESTION = "Q";

    //点赞类型
    public static final String ZAN_TYPE_COURSE = "C";
    /**
     * The collect and like types use the same letters, so a code alone does not show which kind it
     * belongs to.
     */
    public static final String ZAN_TYPE_QUESTION = "Q";
}
