package com.elvenor.chittor.model;

import java.io.Serializable;

/**
 * One quiz question with its four options. CorrectAnswer holds the text of the right option, not
 * its letter. Fields have no setters, so only deserialization can fill them.
 */
public class QuestionAnswerResponse implements Serializable {
    private String Message;
    private String Question;
    private String OptionA;
    private String OptionB;
    private String OptionC;
    private String OptionD;
    private String CorrectAnswer;

    public String getMessage() {
        return Message;
    }

    public String getQuestion() {
        return Question;
    }

    public String getOptionA() {
        return OptionA;
    }

    public String getOptionB() {
        return OptionB;
    }

    public String getOptionC() {
        return OptionC;
    }

    public String getOptionD() {
        return OptionD;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }
}
