/*
 * The payload nests as data.textDetections; TextDetection adds nothing to OrcBean, so each entry
 * carries only OrcBean's fields.
 */
package com.allenia.ih.doctorapp.bean;

import java.util.List;

/**
 * The answer of text recognition: each text found in the picture, with its place.
 */
public class Orc extends CommentJsonBean {
    public DataBean data;

    public static class DataBean {
        public List<TextDetection> textDetections;
    }

    public static class TextDetection extends OrcBean {
    }
}
