/*
 * Static helpers that set praise icons, head images and image grids, and send praise, share and
 * head or background upload requests through the app's action classes. Views and the cached login
 * user are only updated when a response has code 0. The collect and share helpers build a popup
 * whose confirm button either opens an activity or sends the share request, and the share request
 * dismisses that popup when it gets an answer. One static flag keeps a second praise request from
 * starting while one is pending.
 */
package com.weldano.hxyxt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.imageload.ImageLoad;
import com.weldano.hxyxt.base.IResultBackListener;
import com.weldano.hxyxt.base.OnPraiseClickListener;
import com.weldano.hxyxt.base.app.AppPopupWindow;
import com.weldano.hxyxt.core.IActionCallbackListener;
import com.weldano.hxyxt.core.app.AppActionImpl;
import com.weldano.hxyxt.core.mine.IMineActionImpl;
import com.weldano.hxyxt.main.PublicTagActivity;
import com.weldano.hxyxt.model.api.ShareApiResponse;
import com.weldano.hxyxt.model.api.UpdateUserInfoApiResponse;
import com.weldano.hxyxt.model.api.ZanApiResponse;
import com.weldano.hxyxt.photopicker.PhotoPreview;
import com.weldano.hxyxt.schoolmate.adapter.OriginalImageAdapter;
import com.weldano.hxyxt.utils.util.DisplayUtil;
import com.weldano.hxyxt.utils.util.DrawableUtil;
import com.weldano.hxyxt.utils.util.FileUtils;
import com.weldano.hxyxt.utils.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewUtils {

    /**
     * Set before a praise request and cleared in both of its callbacks; while it is true, further
     * praiseOperate calls return without sending anything, whichever view they come from.
     */
    private static boolean isRequestingZan = false;

    //赞的更新界面，图标在左侧
    public static void updateLeftPraiseUI(TextView tvPraise, boolean isAlreadyZan) {
        // Not yet praised uses include_zan_gray; praised uses study_bottom_zan_gray, the same icon
        // the top variant uses for the praised state.
        int resId = R.drawable.include_zan_gray;
        if (isAlreadyZan) {
            resId = R.drawable.study_bottom_zan_gray;
        }
        // The icon goes to the left of the text, with the common_measure_6dp dimension passed in
        // pixels.
        DrawableUtil.setControlsDrawable(tvPraise.getContext(), tvPraise, resId, Gravity.LEFT, tvPraise.getContext().getResources().getDimensionPixelSize(R.dimen.common_measure_6dp));
    }

    //赞的更新界面，图标在上方
    public static void updateTopPraiseUI(TextView tvPraise, boolean isAlreadyZan) {
        int resId = R.drawable.study_bottom_zan;
        if (isAlreadyZan) {
            resId = R.drawable.study_bottom_zan_gray;
        }
        DrawableUtil.setControlsDrawable(tvPraise.getContext(), tvPraise, resId, Gravity.TOP, tvPraise.getContext().getResources().getDimensionPixelSize(R.dimen.common_measure_6dp));

    }


    //设置头像
    public static void setHeadImg(ImageView headView, String url) {
        // head_img is passed for both drawable arguments of displayImage.
        ImageLoad.getInstance().displayImage(headView.getContext(), headView,
                url, R.drawable.head_img, R.drawable.head_img);
    }

    /**
     * Picks the column count from the image count: 1 image gives one column of width wh, 2 to 4
     * give two columns (4 images form a 2x2 grid), and 5 or more give three. A null list leaves
     * the grid untouched, and an empty list takes the two-column branch.
     */
    public static void showImages(final Activity activity, GridView gvImages, final ArrayList<String> imgUrl, final int wh) {
        if (imgUrl != null) {
            Context context = gvImages.getContext();
            int total = imgUrl.size();
            int w;// 网格总宽度
            if (total > 4) {
                // Width covers the cells plus the 4dp gaps between them, e.g. wh=100 at density 2
                // gives 3*100+2*8=316px.
                w = 3 * wh + DisplayUtil.dip2px(context, 4) * 2;
                gvImages.setNumColumns(3);
            } else if (total == 1) {
                w = wh;
                gvImages.setNumColumns(1);
            } else {
                // One gap between two cells, e.g. wh=100 at density 2 gives 2*100+8=208px.
                w = 2 * wh + DisplayUtil.dip2px(context, 4);
                gvImages.setNumColumns(2);
            }

            int verSpacing = gvImages.getContext().getResources().getDimensionPixelSize(R.dimen.common_measure_4dp);
            gvImages.setVerticalSpacing(verSpacing);
            gvImages.setHorizontalSpacing(verSpacing);

            // These are LinearLayout params, so the grid is expected to sit in a LinearLayout. Its
            // width is fixed to w so that the chosen columns fill it.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            gvImages.setLayoutParams(lp);
            OriginalImageAdapter adapter = new OriginalImageAdapter(context, imgUrl, wh);
            gvImages.setAdapter(adapter);

            gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the preview on the tapped image, with the whole list available for
                    // paging and deletion turned off.
                    PhotoPreview.builder()
                            .setShowDeleteButton(false)
                            .setPhotos(imgUrl)
                            .setCurrentItem(position)
                            .start(activity);
                }

            });
        }
    }

    /**
     * Type 1 uploads a head image and type 2 a background image; other values build the map but
     * send nothing. A file path that FileUtils cannot find sends nothing. The map is keyed by the
     * path itself.
     */
    private static void saveHeadOrBackgroundImg(final ImageView civHeadImg, String filePath, final Bitmap bitmap, final int type) {
        final File fileExists = FileUtils.getFileExists(filePath);
        if(fileExists != null) {
            Map<String, File> map = new HashMap<>();
            map.put(filePath, fileExists);
            final Context context = civHeadImg.getContext();
            IApiCallbackListener<UpdateUserInfoApiResponse> iApiCallbackListener = new IApiCallbackListener<UpdateUserInfoApiResponse>() {
                @Override
                public void onSuccess(UpdateUserInfoApiResponse response) {
                    // A non-zero code leaves the view, the cached user and the local file as they
                    // were; only code 0 or onFailure deletes the file.
                    if(response.getCode() == 0) {
                        civHeadImg.setImageBitmap(bitmap);
                        if (bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        FileUtils.delFile(fileExists, context);

                        // The URL returned by the server replaces the one in the cached login
                        // user, and saveUserInfo then stores the updated entity.
                        if (type == 1) {
                            AppConstants.loginUserEntity.setUserImg(response.getImg());
                        } else if (type == 2) {
                            AppConstants.loginUserEntity.setBgImg(response.getBackgroundimg());
                        }
                        AppActionImpl.saveUserInfo(civHeadImg.getContext(), AppConstants.loginUserEntity);
                    }
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                    FileUtils.delFile(fileExists, context);
                }
            };

            // The same callback serves both requests, and it uses type to decide which user field
            // to update.
            IMineActionImpl mActionImpl = new IMineActionImpl(civHeadImg.getContext());
            if (type == 1) {
                mActionImpl.saveMineHeadImg(map, iApiCallbackListener);
            } else if (type == 2) {
                mActionImpl.saveMineBackgroundImg(map, iApiCallbackListener);
            }
        }
    }

    public static void saveHeadImg(ImageView civHeadImg, String filePath, Bitmap bitmap) {
        saveHeadOrBackgroundImg(civHeadImg, filePath, bitmap, 1);
    }

    public static void saveBackgroundImg(ImageView backgroundImg, String filePath, Bitmap bitmap) {
        saveHeadOrBackgroundImg(backgroundImg, filePath, bitmap, 2);
    }

    /**
     * Toggles praise on a target. A response zanId of 0 means the praise was removed and shows the
     * cancel toast; any other value shows the praised toast. The listener then gets the new zanId
     * and the list position. A call made while a request is pending is dropped without any
     * callback.
     */
    public static void praiseOperate(final TextView tvPraise, int zanId, final int position, String mTargetType, final OnPraiseClickListener listener) {
        if(isRequestingZan) {
            return;
        }
        isRequestingZan = true;
        AppActionImpl mActionImpl = new AppActionImpl(tvPraise.getContext());
        mActionImpl.zan(mTargetType, zanId, new IActionCallbackListener<ZanApiResponse>() {

            @Override
            public void onSuccess(ZanApiResponse response, Object... params) {
                // The flag is cleared before anything else in the callback, so an exception from
                // the toast or the listener cannot leave praise blocked.
                isRequestingZan = false;
                // Toasts and the listener call both need code 0 and a non-null listener, so a null
                // listener gets no feedback at all.
                if (response.getCode() == 0 && listener != null) {
                    if (response.getZanId() == 0) {
                        ToastUtil.showToast(tvPraise.getContext(), R.string.hint_zan_cancel);
                    } else {
                        ToastUtil.showToast(tvPraise.getContext(), R.string.hint_zan_already);
                    }
                    listener.zanSuccess(tvPraise, response.getZanId(), position);
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                isRequestingZan = false;
            }
        });
    }

    //收藏
    public static void showCollectWindow(final Window window, final int collectId) {
        // Confirm opens PublicTagActivity with collectId under ACTIVITY_ID, and this listener does
        // not dismiss the popup. Cancel only dismisses it.
        final AppPopupWindow mCollectPopup = new AppPopupWindow();
        mCollectPopup.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onCancelClick(View v) {
                mCollectPopup.dismiss();
            }

            @Override
            public void onSureClick(View v, String... params) {
                Context context = window.getContext();
                Intent intent = new Intent(context, PublicTagActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_ID, collectId);
                context.startActivity(intent);
            }
        });
        mCollectPopup.showJudgePopupCollect(window);
    }





    //分享
    public static void showShareWindow(final Window window, final int targetId, final int shareId, final String targetType, final String title, final String url, final IResultBackListener listener){
        // title and url go only to the popup. On confirm, the first string the popup passes
        // becomes the share content, or an empty string if none is given.
        final AppPopupWindow mSharePopup = new AppPopupWindow();
        mSharePopup.setListener(new AppPopupWindow.OnClickPopupListener() {

            @Override
            public void onCancelClick(View v) {
                mSharePopup.dismiss();
            }

            @Override
            public void onSureClick(View v, String... params) {
                String content = "";
                if (params != null && params.length > 0) {
                    content = params[0];
                }
                // The popup is passed along so that shareOperate can dismiss it once the server
                // answers.
                shareOperate(window.getContext(), mSharePopup, targetId, shareId, targetType, content, listener);
            }
        });
        mSharePopup.showJudgePopupShare(window, title, url);
    }

    /**
     * Works as a toggle: shareId 0 creates a share with the given content, and any other value
     * deletes that share. A response shareId of 0 shows the cancel toast. mSharePopup may be null,
     * as it is from shareOperateCancel.
     */
    private static void shareOperate(final Context context, final AppPopupWindow mSharePopup, final int targetId, int shareId, String targetType, String content,final IResultBackListener listener) {
        AppActionImpl mActionImpl = new AppActionImpl(context);
        IApiCallbackListener<ShareApiResponse> iApiCallbackListener = new IApiCallbackListener<ShareApiResponse>() {
            @Override
            public void onSuccess(ShareApiResponse response) {
                if (response.getCode() == 0 && listener != null) {
                    if (response.getShareId() == 0) {
                        ToastUtil.showToast(context, R.string.hint_share_cancel);
                    } else {
                        ToastUtil.showToast(context, R.string.hint_share_already);
                    }
                    listener.resultBack(response.getShareId());
                }
                // Dismissed whatever the response code is, and also on failure, so the popup
                // closes after every answer.
                if (mSharePopup != null) {
                    mSharePopup.dismiss();
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                if (mSharePopup != null) {
                    mSharePopup.dismiss();
                }
            }
        };
        // The third argument to saveShare is always null here.
        if (shareId == 0) {
            mActionImpl.saveShare(content, targetType, null, targetId, iApiCallbackListener);
        } else {
            mActionImpl.deleteShare(shareId, iApiCallbackListener);
        }
    }

    /**
     * Only deletes an existing share with no popup; shareId 0 does nothing, so this path never
     * creates a share.
     */
    public static void shareOperateCancel(Context context, int shareId, IResultBackListener listener){
        if (shareId != 0){
            shareOperate(context, null, 0, shareId, null, null, listener);
        }
    }



}
