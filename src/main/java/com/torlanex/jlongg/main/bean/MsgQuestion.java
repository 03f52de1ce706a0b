/*
 * Holds one question record that LitePal can store, because the class extends LitePalSupport, and
 * that can also go through Java serialization. The fields form a class_* group and a question_*
 * group, each with plain getters and setters. Two fields point back at this same type:
 * msg_question holds one nested MsgQuestion and question_list holds many, so one object can carry
 * a small tree of questions. Setters store values as given, and getters return the same references
 * without copying.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class MsgQuestion extends LitePalSupport implements Serializable {
    private int class_id ;
    private String class_type ;
    private String class_src ;
    private String class_text ;

    private int question_id;
    private String question_type ;
    private String question_text ;
    private String question_src ;
    /**
     * A nested instance of this same class. Java serialization of the outer object also writes
     * this one and everything it reaches.
     */
    private MsgQuestion msg_question ;
    private String all_type;
    private List<MsgQuestion> question_list;

    private String question_name;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_src() {
        return class_src;
    }

    public void setClass_src(String class_src) {
        this.class_src = class_src;
    }

    public String getClass_text() {
        return class_text;
    }

    public void setClass_text(String class_text) {
        this.class_text = class_text;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getQuestion_text() {
        return question_text;
    }

    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    public String getQuestion_src() {
        return question_src;
    }

    public void setQuestion_src(String question_src) {
        this.question_src = question_src;
    }

    public MsgQuestion getMsg_question() {
        return msg_question;
    }

    public void setMsg_question(MsgQuestion msg_question) {
        this.msg_question = msg_question;
    }

    public String getAll_type() {
        return all_type;
    }

    public void setAll_type(String all_type) {
        this.all_type = all_type;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's contents. It stays null unless setQuestion_list or a loader fills it.
     */
    public List<MsgQuestion> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<MsgQuestion> question_list) {
        this.question_list = question_list;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }
}
