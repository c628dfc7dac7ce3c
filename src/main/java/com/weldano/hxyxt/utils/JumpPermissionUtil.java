/*
 * Checks flags on an entity before a screen is opened, showing a toast and returning false for the
 * first flag that blocks it. The two study-resource checks take a raw int and show nothing.
 */
package com.weldano.hxyxt.utils;

import android.content.Context;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.model.app.mine.MineNoteEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.utils.util.ToastUtil;

/**
 *  跳转时判断权限工具类
 */
public class JumpPermissionUtil {
    /**
     * 对列表具有删除功能的-判断课程是否被删除、是否公开、是否允许学习
     */
    public static boolean getCoursePermission(Context context, CourseEntity courseEntity) {
        // Checks run in the order deleted, not public, not allowed to learn; for example, isDelete
        // 0 with isPublic 0 shows only the not-public hint.
        if (courseEntity.getIsDelete() == 1) { //已删除
            ToastUtil.showToast(context, R.string.hint_collect_course_null);
            return false;
        } else if (courseEntity.getIsPublic() == 0) { //未公开
            ToastUtil.showToast(context, R.string.hint_collect_course_public);
            return false;
        } else if (courseEntity.getIsAllowLearn() == 0) { //不允许学习
            ToastUtil.showToast(context, R.string.hint_collect_course_allowlearn);
            return false;
        }
        return true;
    }


    /**
     * 对列表具有删除功能的-判断提问是否被系统删除
     */
    public static boolean getAskPermission(Context context, KnowQuestionEntity knowQuestion) {
        // Only isDelete equal to 1 blocks; any other value, such as 2, lets the question open.
        if (knowQuestion.getIsDelete() == 1) { //删除
            ToastUtil.showToast(context, R.string.hint_collect_ask_null);
            return false;
        }
        return true;
    }

    /**
     * 对列表具有删除功能的-判断笔记是否被系统删除
     */
    public static boolean getNotePermission(Context context, MineNoteEntity noteEntity) {
        if (noteEntity.getIsDelete() == 1) { //删除
            ToastUtil.showToast(context, R.string.hint_collect_note_null);
            return false;
        }
        return true;
    }

    /**
     * 对Study资料进行权限判断
     * 是否可单独下载
     */
    public static boolean getStudyResDownloadPermission(int allowDownload) {
        // Returns true only for 0, so 0 here means download is allowed and any other value, such
        // as 1, forbids it.
        return allowDownload == 0 ? true : false;
    }

    /**
     * 对学习资料进行权限判断
     * 是否可进入
     */
    public static boolean getStudyResEnterPermission(int allowEnter) {
        // Same rule as above: only 0 allows entry.
        return allowEnter == 0 ? true : false;
    }
}
