/*
 * Serializable response with a right flag and a data object. The data object wraps a list of level
 * entries, and each entry pairs a level id with a level label. Nesting goes response, then data,
 * then list, then entry, and every accessor only copies a public field.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;
import java.util.List;

public class LevelList extends CommentJsonBean implements Serializable {


    public boolean right;
    /**
     * Null unless set, so check it before calling getDoctorLevelList.
     */
    public DataBean data;

    public boolean isRight() {
        return right;
    }

    public DataBean getData() {
        return data;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * May be null even when data is present.
         */
        public List<DoctorLevelListBean> doctorLevelList;

        public List<DoctorLevelListBean> getDoctorLevelList() {
            return doctorLevelList;
        }

        public void setDoctorLevelList(List<DoctorLevelListBean> doctorLevelList) {
            this.doctorLevelList = doctorLevelList;
        }

        public static class DoctorLevelListBean implements Serializable {

            /**
             * Both the id and the label are strings, so an id is compared with equals, not ==.
             */
            public String levelId;
            public String level;

            public String getLevelId() {
                return levelId;
            }

            public String getLevel() {
                return level;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
