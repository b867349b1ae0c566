/*
 * Serializable login response with a success flag and a data object that holds the account name
 * and an access token. Accessors copy the public fields.
 */
package com.allenia.ih.doctorapp.bean;

import java.io.Serializable;

public class LoginUserBean extends CommentJsonBean implements Serializable {

    /**
     * Defaults to false when absent.
     */
    public boolean succ;
    public DataBean data;

    public boolean isSucc() {
        return succ;
    }

    public DataBean getData() {
        return data;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        public String account;
        /**
         * A plain public field, so the token is written out whenever this object is serialized.
         */
        public String login_access_token;

        public String getAccount() {
            return account;
        }

        public String getLogin_access_token() {
            return login_access_token;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setLogin_access_token(String login_access_token) {
            this.login_access_token = login_access_token;
        }
    }
}
