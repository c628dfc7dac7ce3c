/*
 * Flat search result row whose fields are grouped by prefix, so one class can hold every result
 * type; fields the data does not supply stay null. All fields are Strings and each is exposed only
 * by a getter. It does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.weldano.hxyxt.model.app;

/**
 * 搜索结果：疾病（d_）、商品（s_）、资讯（i_）
 */
public class SearchSolrTypeListEntity {

    /**
     * Has no prefix, so it is shared by every result type.
     */
    private String id;
    private String d_code;
    private String d_name;
    private String d_aliasname;
    private String d_firstplacename;
    private String d_secondplacename;
    private String d_fon;
    private String d_son;
    private String d_iscommon;
    private String d_ischronic;
    private String s_description;
    private String s_store_code;
    private String s_display_code_name;
    private String s_general_agent_code_name;
    private String i_title;
    /**
     * A String, not a date type; any parsing is left to the caller.
     */
    private String i_modifydate;
    /**
     * Also unprefixed, so it is not tied to one result type.
     */
    private String imagurl;

    public String getId() {
        return id;
    }

    public String getD_code() {
        return d_code;
    }

    public String getD_name() {
        return d_name;
    }

    public String getD_aliasname() {
        return d_aliasname;
    }

    public String getD_firstplacename() {
        return d_firstplacename;
    }

    public String getD_secondplacename() {
        return d_secondplacename;
    }

    public String getD_fon() {
        return d_fon;
    }

    public String getD_son() {
        return d_son;
    }

    public String getD_iscommon() {
        return d_iscommon;
    }

    public String getD_ischronic() {
        return d_ischronic;
    }

    public String getS_description() {
        return s_description;
    }

    public String getS_store_code() {
        return s_store_code;
    }

    public String getS_display_code_name() {
        return s_display_code_name;
    }

    public String getS_general_agent_code_name() {
        return s_general_agent_code_name;
    }

    public String getI_title() {
        return i_title;
    }

    public String getI_modifydate() {
        return i_modifydate;
    }

    public String getImagurl() {
        return imagurl;
    }
}
