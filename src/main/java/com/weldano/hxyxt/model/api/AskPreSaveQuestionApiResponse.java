package com.weldano.hxyxt.model.api;

/**
 * 预保存问题
 */
public class AskPreSaveQuestionApiResponse extends ApiResponse {
}
