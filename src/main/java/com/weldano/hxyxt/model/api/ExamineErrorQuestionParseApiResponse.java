/*
 * Carries the parsing text for one wrong question as a string.
 */
package com.weldano.hxyxt.model.api;

/**
 * 错题解析
 */
public class ExamineErrorQuestionParseApiResponse extends ApiResponse {

    private String parsing;

    public String getParsing() {
        return parsing;
    }
}
