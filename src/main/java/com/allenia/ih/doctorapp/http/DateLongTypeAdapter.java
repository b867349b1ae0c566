package com.allenia.ih.doctorapp.http;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import new_.goto_.if_.i;
import new_.goto_.if_.j;
import new_.goto_.if_.k;
import new_.goto_.if_.o;
import new_.goto_.if_.q;

/**
 * Parses a Date from the value's text with dateFormat, falling back to epoch milliseconds.
 */
public class DateLongTypeAdapter implements j<Date> {

    public DateFormat dateFormat;

    public DateLongTypeAdapter() {
    }

    public DateLongTypeAdapter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public synchronized Date a(final k json, final Type typeOfT, final i context) {
        if (!(json instanceof q))
            throw new o("This is not a primitive value");
        final String jsonStr = json.r();
        // With no format, or if parsing fails, the text must be epoch milliseconds, else
        // NumberFormatException escapes.
        if (dateFormat != null) {
            try {
                return dateFormat.parse(jsonStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 无法按格式解析时按毫秒时间戳处理
        return new java.util.Date(Long.parseLong(jsonStr));
    }

}
