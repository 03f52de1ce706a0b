/*
 * Holds one pass flag, set by a constructor or setIs_pass and read by is_pass(); the no-arg
 * constructor leaves it false.
 */
package com.torlanex.userimpl.bean;

/**
 * 找回账号问题答案的验证结果；也作为找回流程结束的总线事件
 */
public class QuestionResult {
    private boolean is_pass;

    public QuestionResult() {
    }

    public QuestionResult(boolean isPass) {
        this.is_pass = isPass;
    }

    public boolean is_pass() {
        return is_pass;
    }

    public void setIs_pass(boolean isPass) {
        this.is_pass = isPass;
    }
}
