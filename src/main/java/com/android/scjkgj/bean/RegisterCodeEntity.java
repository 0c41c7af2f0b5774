/*
 * Response type built on BaseResponse rather than BaseEntity, adding a timeLeft string.
 */
package com.android.scjkgj.bean;

import net.jalvovia.lib.BaseResponse;

public class RegisterCodeEntity extends BaseResponse {
    public String timeLeft;

    public String getTimeLeft() {
        return timeLeft;
    }

    /**
     * Prints only timeLeft and none of BaseResponse's fields.
     */
    @Override
    public String toString() {
        return "RegisterCodeEntity{" +
                "timeLeft='" + timeLeft + '\'' +
                '}';
    }
}
