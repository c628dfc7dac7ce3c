/*
 * Opens the app's viewer screens from a resource, a user or a question. Resource paths that start
 * with resources are made absolute by prefixing ApiConstants.API_URL, while http and other paths
 * go through as given. Edit screens are opened in two steps: getJumpParam builds the extras
 * bundle, and getJumpEditIntent wraps it in an intent for the caller to start. Several methods
 * read AppConstants.loginUserEntity, so a user must be logged in first.
 */
package com.weldano.hxyxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.ask.AskInfoActivity;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.ask.AskActionImpl;
import com.weldano.hxyxt.mine.MineInfoActivity;
import com.weldano.hxyxt.mine.MineOtherInfoActivity;
import com.weldano.hxyxt.mine.PublicEditActivity;
import com.weldano.hxyxt.model.app.ask.KnowQuestionDetailEntity;
import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.player.VideoPlayerActivity;
import com.weldano.hxyxt.study.StudyResPDFActivity;
import com.weldano.hxyxt.study.StudyResWebActivity;
import com.weldano.hxyxt.utils.util.StrUtil;
import com.weldano.hxyxt.utils.util.ToastUtil;

/**
 * intent跳转工具类
 * <p/>
 */
public class IntentJumpUtil {
    /**
     * 学习视频播放页面
     */
    public static void studyVideoIntent(Context context, String ResName, String ResPath, boolean IsNet) {
        // An empty or null path does nothing, so no player opens.
        if (!StrUtil.isEmpty(ResPath)) {
            if (ResPath.startsWith("http") || ResPath.startsWith("resources")) {
                // For example, resources/a.mp4 becomes API_URL followed by that path, while a path
                // starting with http is left unchanged.
                if (ResPath.startsWith("resources")) {
                    ResPath = ApiConstants.API_URL + ResPath;
                }
            }

            // Both values of IsNet give the same player setup: fit-to-parent scaling, the resource
            // name as title and the user's account as logo text.
            if (!IsNet) {
                VideoPlayerActivity.configPlayer(context)
                        .setScaleType("fitParent").setTitle(ResName)
                        .setLogoText(AppConstants.loginUserEntity.getUserAccount()).play(ResPath);
            } else {
                VideoPlayerActivity.configPlayer(context)
                        .setScaleType("fitParent").setTitle(ResName)
                        .setLogoText(AppConstants.loginUserEntity.getUserAccount()).play(ResPath);
            }
        }
    }

    /**
     * 查看资料
     */
    public static void studyResWatchIntent(Activity mContext, String modulecode, String urlContent, CourseResEntity resEntity) {
        Intent intent = new Intent();
        // URL is the default content type; only ARTICLE switches it to HTML.
        String urlType = AppConstants.STUDY_WEBTYPE_URL;
        String url=null;
        // resEntity is read for the title in every handled branch, so it must be non-null even for
        // ARTICLE.
        if (AppConstants.STUDY_RESCODE_ARTICLE.equals(modulecode)) {

            url = urlContent;
            intent.setClass(mContext, StudyResWebActivity.class);
            urlType = AppConstants.STUDY_WEBTYPE_HTML;
        } else if (AppConstants.STUDY_RESCODE_WEBFILE.equals(modulecode)) {
            intent.setClass(mContext, StudyResWebActivity.class);
            // An empty or null resPath falls back to resUrl, which may itself be null and lead to
            // the toast below.
            url = resEntity.getResPath() != null && !resEntity.getResPath().isEmpty() ? resEntity.getResPath() : resEntity.getResUrl();
        } else if (AppConstants.STUDY_RESCODE_OFFICE.equals(modulecode)) {
            String filename = resEntity.getFilePath();
            // PowerPoint and PDF office files open from their PDF copy; anything else, including a
            // null file name, opens the HTML copy in the web screen.
            if (!StrUtil.isEmpty(filename) && (filename.endsWith(".ppt") || filename.endsWith(".pptx"))) {
                intent.setClass(mContext, StudyResPDFActivity.class);
                url = resEntity.getPdfFilePath();
            } else if (!StrUtil.isEmpty(filename) && filename.endsWith(".pdf")) {
                intent.setClass(mContext, StudyResPDFActivity.class);
                url = resEntity.getPdfFilePath();
            } else {
                intent.setClass(mContext, StudyResWebActivity.class);
                url = resEntity.getHtmlFilePath();
            }
        } else if (AppConstants.STUDY_RESCODE_PDF.equals(modulecode)) {
            intent.setClass(mContext, StudyResPDFActivity.class);
            url = resEntity.getPdfFilePath();
        } else {
            // VIDEO and any other code start nothing and show no message.
            return;
        }
        // A null url shows the hint_resource_exit string instead of opening anything; an empty
        // string still opens the screen.
        if (url == null) {
            ToastUtil.showToast(mContext.getApplicationContext(), mContext.getString(R.string.hint_resource_exit));
        } else {
            if (url.startsWith("http") || url.startsWith("resources")) {
                if (url.startsWith("resources")) {
                    url = ApiConstants.API_URL + url;
                }
            }
            intent.putExtra("urlType", urlType);
            intent.putExtra("url", url);
            intent.putExtra("title", resEntity.getModuleName());
            mContext.startActivity(intent);
        }
    }



    /**
     * 跳转用户信息页面
     */
    public static void jumpPersonInfoIntent(Context context, int userId) {
        Intent intent = new Intent();
        // Comparing with the logged-in user's id picks the own-profile screen or another user's
        // profile; the id goes along as an extra either way.
        if (userId == AppConstants.loginUserEntity.getUserId()) {
            intent.setClass(context, MineInfoActivity.class);
        } else {
            intent.setClass(context, MineOtherInfoActivity.class);
        }
        intent.putExtra(AppConstants.ACTIVITY_ID, userId);
        // NEW_TASK lets a non-Activity context, such as the application context, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent getJumpEditIntent(Context context, int typeRequestCode, Bundle bundle, boolean isNet) {
        Intent intent = new Intent(context, PublicEditActivity.class);
        // With a null bundle the intent carries only its target screen and no type or network
        // extras.
        if (context == null || bundle == null) {
            return intent;
        }
        intent.putExtra(AppConstants.ACTIVITY_TYPE, typeRequestCode);
        intent.putExtra(AppConstants.ACTIVITY_IS_NET, isNet);
        // putExtras adds the bundle from getJumpParam, so its id, input length, title, hint and
        // content sit beside the type and the network flag.
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * @param id          标识id
     * @param inputLength 输入长度
     * @param title       标题
     * @param etContent   输入内容
     * @param etHint      输入提示
     */
    public static Bundle getJumpParam(int id, int inputLength, String title, String etContent, String etHint) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.ACTIVITY_ID, id);
        bundle.putInt("inputLength", inputLength);
        bundle.putString(AppConstants.ACTIVITY_ET_CONTENT, etContent);
        bundle.putString(AppConstants.ACTIVITY_TITLE, title);
        bundle.putString(AppConstants.ACTIVITY_ET_HINT, etHint);
        return bundle;
    }

    /**
     * 获取问题详情后跳转问答详情页面
     */
    public static void jumpAskInfoIntent(final Context context, final KnowQuestionEntity entity) {
        // A null entity starts nothing.
        if (entity != null) {
            AskActionImpl impl = new AskActionImpl(context);
            impl.getKnowQuestionDetails(entity.getKnowQuestionId(), new IActionCallbackListener<KnowQuestionDetailEntity>() {
                @Override
                public void onSuccess(KnowQuestionDetailEntity detailEntity, Object... args) {
                    // The screen opens only when the detail reply has code 0; any other code, and
                    // onFailure, both leave the user where they are.
                    if (detailEntity.getCode() == 0) {
                        Intent intent = new Intent(context, AskInfoActivity.class);
                        intent.putExtra("KnowQuestion", entity);
                        intent.putExtra("KnowQuestionDetailEntity", detailEntity);
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {

                }
            });
        }
    }
}
