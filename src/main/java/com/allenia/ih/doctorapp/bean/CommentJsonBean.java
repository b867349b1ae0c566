/*
 * Public fields are also readable through the getters; Orc extends it to add its payload beside
 * code and msg.
 */
package com.allenia.ih.doctorapp.bean;

/**
 * The common part of every server answer: code 0 is success, any other code is an error whose
 * text is msg.
 */
public class CommentJsonBean {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
