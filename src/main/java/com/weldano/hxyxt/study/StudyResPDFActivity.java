/*
 * Downloads the PDF named by the "url" extra and shows it in a PDFView. initData checks the URL,
 * prefixes relative "resources" paths with ApiConstants.API_URL, and requests the file through
 * OkHttpUtils with a FileCallback. The callback passes the saved file to display and closes the
 * loading dialog on both success and error.
 */
package com.weldano.hxyxt.study;

import android.view.View;

import butterknife.Bind;

import com.joanzapata.pdfview.PDFView;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.api.utils.ApiConstants;
import com.weldano.hxyxt.base.app.BaseActivityWithTop;
import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.okhttp.callback.FileCallback;
import com.weldano.hxyxt.utils.log.MyLog;
import com.weldano.hxyxt.utils.util.FileUtils;
import com.weldano.hxyxt.utils.util.StrUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class StudyResPDFActivity extends BaseActivityWithTop {


    @Bind(R.id.pdfView)
    PDFView pdfView;
    /**
     * Value of the "url" extra, rewritten to an absolute address when it starts with "resources".
     */
    private String url;


    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_act_pdf;
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        showProgressDialog(R.string.alert_load_ing);
        url = getIntent().getStringExtra("url");
        // Only a non-empty URL containing ".pdf" is requested; any other value sends no request
        // and closes the loading dialog.
        if (!StrUtil.isEmpty(url) && url.contains(".pdf")) {
            // Only a value starting with "resources" is changed, becoming ApiConstants.API_URL
            // followed by the value. An "http" address or any other value is requested unchanged.
            if ((url.startsWith("http") || url.startsWith("resources"))){
                if (url.startsWith("resources")) {
                    url = ApiConstants.API_URL+url;
                }
            }
            MyLog.e(url);
            showProgressDialog(R.string.alert_load_ing);
            OkHttpUtils
                    .get(url)
                    .tag(this)
                    .execute(new FileCallback(FileUtils.getFileName(url)) {  //文件下载时，需要指定下载的文件名

                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            display(file);
                            dismissDialog();
                        }

                        @Override
                        public void downloadProgress(long currentSize, long totalSize,
                                                     float progress, long networkSpeed) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // super.onError runs before the loading dialog is closed.
                            super.onError(call, response, e);
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }

    private void display(File file) {
        // Loads the downloaded file with 1 passed as the default page.
        pdfView.fromFile(file)
                .defaultPage(1)
                .load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
