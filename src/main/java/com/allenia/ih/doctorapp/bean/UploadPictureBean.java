/*
 * Serializable response whose data object describes one uploaded file. It holds a file key and
 * name, a url, a service type and partner id, two boolean flags, and several untyped fields. The
 * base class contributes fields not shown here. Getters and setters only copy the public fields.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;

public class UploadPictureBean extends CommentJsonBean implements Serializable {

    /**
     * Null unless set, so check it before reading the url.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because it is written out together with the outer object.
     */
    public static class DataBean implements Serializable {

        public String fileKey;
        public String fileName;
        /**
         * Untyped, so the value may be a number, a string or null. Check it before any arithmetic
         * on expiry.
         */
        public Object expiredSeconds;
        public String url;
        /**
         * The accessors are named isIsPic and setIsPic, so JavaBeans property lookup still gives
         * the property name isPic. isPte follows the same pattern.
         */
        public boolean isPic;
        public boolean isPte;
        /**
         * Untyped, and serializing the outer object needs a Serializable value here.
         */
        public Object buff;
        public String serviceType;
        public String partnerId;
        /**
         * clientIp, tags, extFields, token and urlExpiresIn are all untyped and keep whatever
         * shape was assigned, so callers cast only after checking the runtime class.
         */
        public Object clientIp;
        public Object tags;
        public Object extFields;
        public Object token;
        public Object urlExpiresIn;

        public String getFileKey() {
            return fileKey;
        }

        public String getFileName() {
            return fileName;
        }

        public Object getExpiredSeconds() {
            return expiredSeconds;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The double "is" keeps the bean property name equal to the field name isPic.
         */
        public boolean isIsPic() {
            return isPic;
        }

        public boolean isIsPte() {
            return isPte;
        }

        public Object getBuff() {
            return buff;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public Object getClientIp() {
            return clientIp;
        }

        public Object getTags() {
            return tags;
        }

        public Object getExtFields() {
            return extFields;
        }

        public Object getToken() {
            return token;
        }

        public Object getUrlExpiresIn() {
            return urlExpiresIn;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setExpiredSeconds(Object expiredSeconds) {
            this.expiredSeconds = expiredSeconds;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setIsPic(boolean isPic) {
            this.isPic = isPic;
        }

        public void setIsPte(boolean isPte) {
            this.isPte = isPte;
        }

        public void setBuff(Object buff) {
            this.buff = buff;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setClientIp(Object clientIp) {
            this.clientIp = clientIp;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public void setExtFields(Object extFields) {
            this.extFields = extFields;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setUrlExpiresIn(Object urlExpiresIn) {
            this.urlExpiresIn = urlExpiresIn;
        }
    }
}
