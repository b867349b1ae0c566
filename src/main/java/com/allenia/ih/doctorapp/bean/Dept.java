/*
 * Response object with a right flag and a list of entries. Each entry describes one department
 * record: ids and codes, names and initials, times, status, display images and phone, hierarchy
 * fields and free text. The base class adds fields that are not shown here. Both levels are
 * Serializable, and the getters and setters only copy the public fields.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;
import java.util.List;

public class Dept extends CommentJsonBean implements Serializable {

    /**
     * Defaults to false when absent.
     */
    public boolean right;
    /**
     * Null unless set. An empty list and a missing list are different states.
     */
    public List<DataBean> data;

    public boolean isRight() {
        return right;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing the outer object also writes every element of
     * data.
     */
    public static class DataBean implements Serializable {

        /**
         * An int, so a missing id reads as 0.
         */
        public int id;
        /**
         * startTime and endTime are untyped. Their runtime class depends on what was assigned, so
         * callers must check the type before casting.
         */
        public Object startTime;
        public Object endTime;
        public String status;
        /**
         * Times are kept as raw strings. No parsing or time-zone handling happens here.
         */
        public String createTime;
        public String updateTime;
        public String hisName;
        /**
         * A numeric id that sits next to the textual hisName.
         */
        public int hisId;
        public String no;
        public String name;
        public String initials;
        public String standardNo;
        /**
         * Plain value. Nothing in this class sorts by it.
         */
        public int sortNo;
        public String icon;
        public String img;
        public String tel;
        /**
         * Held as an int rather than a boolean. The class gives its values no meaning.
         */
        public int hasChild;
        public int level;
        public String type;
        /**
         * pid is a String while id is an int, so matching a parent means converting first: for id
         * 12, String.valueOf(12).equals(pid) holds when pid is "12".
         */
        public String pid;
        public String skill;
        public String summary;
        /**
         * Untyped, so it may hold a number, a string or null depending on the source.
         * Serialization needs a Serializable value here.
         */
        public Object doctorCount;

        public int getId() {
            return id;
        }

        public Object getStartTime() {
            return startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getHisName() {
            return hisName;
        }

        public int getHisId() {
            return hisId;
        }

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }


        public String getInitials() {
            return initials;
        }

        public String getStandardNo() {
            return standardNo;
        }

        public int getSortNo() {
            return sortNo;
        }

        public String getIcon() {
            return icon;
        }

        public String getImg() {
            return img;
        }

        public String getTel() {
            return tel;
        }

        public int getHasChild() {
            return hasChild;
        }

        public int getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }


        public String getPid() {
            return pid;
        }

        public String getSkill() {
            return skill;
        }

        public String getSummary() {
            return summary;
        }

        public Object getDoctorCount() {
            return doctorCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setHisName(String hisName) {
            this.hisName = hisName;
        }

        public void setHisId(int hisId) {
            this.hisId = hisId;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }

        public void setStandardNo(String standardNo) {
            this.standardNo = standardNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setType(String type) {
            this.type = type;
        }


        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setDoctorCount(Object doctorCount) {
            this.doctorCount = doctorCount;
        }
    }
}
