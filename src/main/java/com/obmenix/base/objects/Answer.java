package com.obmenix.base.objects;

/**
 * One choice of a select or multi-value question, as shown in a spinner or checkbox row.
 */
public class Answer {
    /**
     * For choices built from a question, this is the select value's key.
     */
    private String answer;
    private String displayText;
    private String primaryKey;
    private String value;
    /**
     * Stays 0 unless a caller sets it.
     */
    private int selectedPosition;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * The value sent for this choice; the answer itself when no value was set.
     */
    public String getValue() {
        // Never null; an answer with neither value nor answer sends "".
        return value != null ? value : (answer != null ? answer : "");
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shown by the spinner's ArrayAdapter.
     */
    @Override
    public String toString() {
        // Never null, because ArrayAdapter would print "null" for the row.
        return displayText != null ? displayText : "";
    }
}
