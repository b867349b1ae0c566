/*
 * Serializable user response with a right flag and a data object for the signed-in user. That
 * object holds an access token, account, ids, department and ward values, an image, a name, audit
 * status, user type, a change-password flag and a list of role types. Several of these are untyped
 * Objects. Accessors copy the public fields without checks.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;
import java.util.List;

public class User extends CommentJsonBean implements Serializable {

    /**
     * Defaults to false when absent.
     */
    public boolean right;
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

    public static class DataBean implements Serializable {

        public String accessToken;
        public String account;
        /**
         * departmentId is a String while dept is untyped, so the two may hold different shapes for
         * the same department.
         */
        public String departmentId;
        public Object dept;
        public Object extFields;
        /**
         * hisId and userId are ints, so a missing value reads as 0.
         */
        public int hisId;
        public String image;
        /**
         * Untyped, so cast only after checking the runtime class. String.valueOf(name) turns a
         * null name into the text "null".
         */
        public Object name;
        public String unionId;
        public int userId;
        /**
         * Untyped, and it must hold a Serializable value for the user to serialize.
         */
        public Object wardId;
        /**
         * auditStatus and userType are raw strings, and this class checks neither against a set of
         * allowed values.
         */
        public String auditStatus;
        public String userType;
        /**
         * Defaults to false when absent.
         */
        public boolean changePassword;
        /**
         * Null unless set, so check it before iterating or calling contains.
         */
        public List<String> roleTypes;

        public boolean isChangePassword() {
            return changePassword;
        }

        public void setChangePassword(boolean changePassword) {
            this.changePassword = changePassword;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getAccount() {
            return account;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public Object getDept() {
            return dept;
        }

        public Object getExtFields() {
            return extFields;
        }

        public int getHisId() {
            return hisId;
        }

        public String getImage() {
            return image;
        }

        public Object getName() {
            return name;
        }

        public List<String> getRoleTypes() {
            return roleTypes;
        }

        public String getUnionId() {
            return unionId;
        }

        public int getUserId() {
            return userId;
        }

        public Object getWardId() {
            return wardId;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getUserType() {
            return userType;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public void setDept(Object dept) {
            this.dept = dept;
        }

        public void setExtFields(Object extFields) {
            this.extFields = extFields;
        }

        public void setHisId(int hisId) {
            this.hisId = hisId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setRoleTypes(List<String> roleTypes) {
            this.roleTypes = roleTypes;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWardId(Object wardId) {
            this.wardId = wardId;
        }
    }
}
