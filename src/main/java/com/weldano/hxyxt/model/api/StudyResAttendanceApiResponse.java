/*
 * Returns the start timestamp as an unparsed String from an attendance response.
 */
package com.weldano.hxyxt.model.api;

/**
 * 资源出勤：开始学习的时间戳
 */
public class StudyResAttendanceApiResponse extends ApiResponse {

    private String startTimestamp;

    public String getStartTimestamp() {
        return startTimestamp;
    }
}
