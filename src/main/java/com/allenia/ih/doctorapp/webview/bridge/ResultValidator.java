/*
 * A result is valid exactly when it is not null; nothing else is checked.
 */
package com.allenia.ih.doctorapp.webview.bridge;

/**
 * Whether a result can be answered to the page as it is.
 */
public class ResultValidator {

    public static boolean isValid(Object result) {
        return result != null;
    }
}
