/*
 * Plain holder pairing a question, stored in name, with its answer text; both stay null until set.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

/**
 * A question with its answer.
 */
public class ProblemItemBean {

    private String name;
    private String answer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
