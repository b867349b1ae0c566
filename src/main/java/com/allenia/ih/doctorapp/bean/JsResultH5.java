/*
 * A mutable holder: result stays null unless set, and errMsg has a setter but no getter, so it is
 * read only through the public field.
 */
package com.allenia.ih.doctorapp.bean;

/**
 * The reply handed to the web page: code 0 with a result, or an error code with its message.
 */
public class JsResultH5<T> {
    public int code;
    public T result;
    public String errMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
