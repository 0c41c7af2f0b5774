/*
 * Data holder extending BaseEntity for one schedule entry: an activity name, an evaluation name,
 * whether the entry is finished, and when it was finished.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

public class HealthScheduleEntity extends BaseEntity{

    private String activityName;
    private String evaluationName;
    /**
     * Defaults to false. finishedTime is a free-form string, and nothing here keeps it consistent
     * with this flag, so it can be null while finished is true.
     */
    private boolean finished;
    private String finishedTime;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }
}
