/*
 * Wraps one chat account in a BaseResponse body; the nested entity holds the account id, the login
 * token and a display name. IMHelper.login signs in with userId and token, and treats an empty
 * userId as no account.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BaseEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * IM通信账户响应对象模型
 */
public class IMAccountResponse extends BaseResponse {

    private IMAccountEntity body;

    public IMAccountEntity getBody() {
        return body;
    }

    public void setBody(IMAccountEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "IMAccountResponse{" +
                "body=" + body +
                '}';
    }

    /**
     * 云信账户：userId 为云信 accid，token 为登录云信的密码，name 为昵称
     */
    public static class IMAccountEntity extends BaseEntity {
        private String userId;
        private String token;
        private String name;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaves out token, so printing this entity or the enclosing response never includes it.
         */
        @Override
        public String toString() {
            return "IMAccountEntity{" +
                    "userId='" + userId + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
