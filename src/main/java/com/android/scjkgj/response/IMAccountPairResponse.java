/*
 * Carries an IMAccountPairEntity as the body of a BaseResponse. The entity pairs two
 * IMAccountResponse.IMAccountEntity values, current and target, each with its own getter and
 * setter. The body and both accounts are null until they are assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BaseEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 当前用户和目标用户响应对象模型
 */
public class IMAccountPairResponse extends BaseResponse {

    private IMAccountPairEntity body;

    public IMAccountPairEntity getBody() {
        return body;
    }

    public void setBody(IMAccountPairEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A null body prints as the word null, e.g. IMAccountResponse{body=null}, and does not
        // throw.
        return "IMAccountResponse{" +
                "body=" + body +
                '}';
    }

    /**
     * Static nested class, so a pair can be built without an outer response; it reuses the account
     * type nested in IMAccountResponse.
     */
    public static class IMAccountPairEntity extends BaseEntity {
        /**
         * Both current and target start null, so a caller reading getCurrent() or getTarget() must
         * check each for null before use.
         */
        private IMAccountResponse.IMAccountEntity current;
        private IMAccountResponse.IMAccountEntity target;

        public IMAccountResponse.IMAccountEntity getCurrent() {
            return current;
        }

        public void setCurrent(IMAccountResponse.IMAccountEntity current) {
            this.current = current;
        }

        public IMAccountResponse.IMAccountEntity getTarget() {
            return target;
        }

        public void setTarget(IMAccountResponse.IMAccountEntity target) {
            this.target = target;
        }
    }

}
