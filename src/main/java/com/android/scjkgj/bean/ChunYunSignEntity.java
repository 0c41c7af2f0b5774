/*
 * Carries three strings: sign, atime and userId.
 */
package com.android.scjkgj.bean;

public class ChunYunSignEntity extends BaseEntity {

    private String sign;
    private String atime;
    /**
     * A string here, while the other shown entities that have a userId hold it as an int.
     */
    private String userId;

    public String getAtime() {
        return atime;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
