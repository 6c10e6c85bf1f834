package com.obmenix.base.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A question of a request category that the reporter answers in the details step. questionType is
 * one of "text", "textarea", "number", "select", "multivaluelist", "datetime", "note", ...;
 * select and multi-value questions offer selectValues.
 */
public class Question {
    private String primaryKey;
    private String questionText;
    private String questionType;
    private boolean required;
    private boolean keptPrivate;
    private Integer maxLength;
    /**
     * A JSON null overwrites this default, hence the guard in getSelectValues.
     */
    private List<SelectValue> selectValues = new ArrayList<>();

    /**
     * One offered choice: key is what is sent, name what is shown.
     */
    public static class SelectValue {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SelectValue)) return false;
            SelectValue that = (SelectValue) o;
            // Two choices are the same only when both key and name match.
            return Objects.equals(key, that.key) && Objects.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, name);
        }
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isKeptPrivate() {
        return keptPrivate;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public List<SelectValue> getSelectValues() {
        // Returns the stored list itself when present, so changes to it change the question.
        return selectValues == null ? Collections.emptyList() : selectValues;
    }

    /**
     * The choices as answers, in the order of selectValues: answer, value and primaryKey are the
     * choice's key, displayText its name.
     */
    public List<Answer> getAnswerList() {
        // New Answer objects on each call; their selectedPosition stays 0.
        List<Answer> answers = new ArrayList<>();
        for (SelectValue selectValue : getSelectValues()) {
            Answer answer = new Answer();
            answer.setAnswer(selectValue.getKey());
            answer.setValue(selectValue.getKey());
            answer.setPrimaryKey(selectValue.getKey());
            answer.setDisplayText(selectValue.getName());
            answers.add(answer);
        }
        return answers;
    }

    /**
     * Questions are map keys of a draft's fields, so two copies of one question are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Question)) return false;
        Question that = (Question) o;
        return required == that.required
                && keptPrivate == that.keptPrivate
                && Objects.equals(primaryKey, that.primaryKey)
                && Objects.equals(questionText, that.questionText)
                && Objects.equals(questionType, that.questionType)
                && Objects.equals(maxLength, that.maxLength)
                && Objects.equals(getSelectValues(), that.getSelectValues());
    }

    @Override
    public int hashCode() {
        // Leaves selectValues out, which keeps equal questions at equal hashes even when one list
        // is null and the other empty.
        return Objects.hash(primaryKey, questionText, questionType, required, keptPrivate, maxLength);
    }
}
