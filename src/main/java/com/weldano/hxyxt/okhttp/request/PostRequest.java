/*
 * Builds a POST body from params: a url-encoded form when no files were added, otherwise a
 * multipart form with each file as a part under fileKey. Null param values are skipped in both
 * cases.
 */
package com.weldano.hxyxt.okhttp.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 请求：表单参数，有文件时用 multipart 上传
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private final List<File> files = new ArrayList<>();
    private String fileKey;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Each call appends files but replaces fileKey, so all files are sent under the last key
     * given.
     */
    public PostRequest addFileParams(String key, List<File> files) {
        this.fileKey = key;
        this.files.addAll(files);
        return this;
    }

    @Override
    protected Request generateRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String key : params.keySet()) {
                if (params.get(key) != null) form.add(key, params.get(key));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                if (params.get(key) != null) multipart.addFormDataPart(key, params.get(key));
            }
            for (File file : files) {
                // The content type is guessed from the file name's extension, with
                // application/octet-stream used when no guess is found.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(fileKey, file.getName(), RequestBody.create(mediaType, file));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).tag(tag).post(body).build();
    }
}
