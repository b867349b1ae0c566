/*
 * Gson deserializer that turns a JSON primitive into a Date. When a DateFormat is set it tries
 * that pattern first. When no format is set, or the text doesn't match, it reads the text as epoch
 * milliseconds. The method is synchronized because a DateFormat keeps mutable state while parsing.
 */
package com.allenia.ih.doctorapp.http;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

public class DateLongTypeAdapter implements JsonDeserializer<Date> {

    /**
     * Optional pattern. When null, every value is read as a millisecond count.
     */
    public DateFormat dateFormat;

    public DateLongTypeAdapter() {
    }

    public DateLongTypeAdapter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public synchronized Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Arrays, objects and JSON null are rejected before any parsing is tried.
        if (!(json instanceof JsonPrimitive))
            throw new JsonParseException("This is not a primitive value");
        final String jsonStr = json.getAsString();
        if (dateFormat != null) {
            try {
                return dateFormat.parse(jsonStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 无法按格式解析时按毫秒时间戳处理
        return new Date(Long.parseLong(jsonStr));
    }

}
