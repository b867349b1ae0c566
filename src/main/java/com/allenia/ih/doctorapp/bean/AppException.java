/*
 * Serializable record of an error, with an integer code, a message, a log text and an untyped
 * payload. It is not a Throwable, so it is passed around as a value and never thrown.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;

public class AppException implements Serializable {

    public int errCode;
    public String errorMsg;
    public String errorLog;
    /**
     * For this object to serialize, whatever is stored here must also be Serializable at run time.
     */
    public Object data;


    public Object getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrorLog() {
        return errorLog;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    public void setData(Object data) {
        this.data = data;
    }
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
