/*
 * Serializable answer option with id, label, text, ratio, the user's answer and two booleans.
 */
package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 试题的选项
 */
public class ExamineChopOptionEntity implements Serializable {

    private int chopId;
    private String chopLabel;
    private String chopText;
    private String chopRatio;
    private String chopUserAnswer;
    private boolean chopChecked;
    /**
     * The only field with a setter, so it is the one flag the client can change; chopChecked is
     * read-only, and both read false by default.
     */
    private boolean selected;

    public int getChopId() {
        return chopId;
    }

    public String getChopLabel() {
        return chopLabel;
    }

    public String getChopText() {
        return chopText;
    }

    public String getChopRatio() {
        return chopRatio;
    }

    public String getChopUserAnswer() {
        return chopUserAnswer;
    }

    public boolean isChopChecked() {
        return chopChecked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
