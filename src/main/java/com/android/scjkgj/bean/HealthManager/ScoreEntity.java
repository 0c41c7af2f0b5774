/*
 * Holds one score record: a type string, a text cause, an integer score and a time string, all
 * with plain getters and setters.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 积分记录：type 为 walk（运动）、diet（饮食）或其他（提醒）
 */
public class ScoreEntity extends BaseEntity {
    private String type;
    private String cause;
    /**
     * Plain int that defaults to 0 when absent; nothing here restricts its sign or range.
     */
    private int score;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
