/*
 * A plain data holder for one day of a demo health plan: a date string and the list of tasks due
 * that day. Each nested Task carries a title, a description, a time text and a finish flag, all
 * read and written through getters and setters with no checks.
 */
package com.android.scjkgj.activitys.healthmanage.yanshi;

import com.android.scjkgj.bean.BaseEntity;

import java.util.List;

/**
 * 演示健康干预方案中的一天：日期和当天的任务
 */
public class YanshiData extends BaseEntity {
    private String date;
    /**
     * Stays null until setTask is called, so readers must check before iterating.
     */
    private List<Task> task;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Task> getTask() {
        return task;
    }

    public void setTask(List<Task> task) {
        this.task = task;
    }

    /**
     * 一项任务：标题、说明、时间、是否完成
     */
    public static class Task extends BaseEntity {
        private String title;
        private String desc;
        private String time;
        /**
         * Stays false until setFinish(true) is called.
         */
        private boolean finish;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }
    }
}
