/*
 * Holds one exam result for display: activity name and status, the final score, the pass mark and
 * the policy, plus the module, attachment and history ids of the attempt. Every field is private
 * and has only a getter, so callers can read it but not change it.
 */
package com.weldano.hxyxt.model.app.examine;

/**
 * 考试结果
 */
public class ExamineResultEntity {

    private int moduleId;
    private int actTestAttId;
    private int actTestHistoryId;
    private String examActivityName;
    private String examStatus;
    /**
     * finalScore is a double while score and passingScore are ints, so a final score such as 87.5
     * keeps its fraction.
     */
    private double finalScore;
    private int passingScore;
    private int score;
    private String scorePolicy;

    public int getModuleId() {
        return moduleId;
    }

    public int getActTestAttId() {
        return actTestAttId;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public String getExamActivityName() {
        return examActivityName;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public int getPassingScore() {
        return passingScore;
    }

    public int getScore() {
        return score;
    }

    public String getScorePolicy() {
        return scorePolicy;
    }
}
