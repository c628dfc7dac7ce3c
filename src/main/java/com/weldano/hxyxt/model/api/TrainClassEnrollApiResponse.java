/*
 * Returns the enrollment status after enrolling, as a String rather than a number.
 */
package com.weldano.hxyxt.model.api;

/**
 * 培训班报名结果：报名后的状态
 */
public class TrainClassEnrollApiResponse extends ApiResponse {

    private String enrollStatus;

    public String getEnrollStatus() {
        return enrollStatus;
    }
}
