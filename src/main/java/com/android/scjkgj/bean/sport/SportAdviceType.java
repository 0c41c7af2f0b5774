/*
 * Wraps a list of Advice groups, each with a name and a list of child strings. Both levels have
 * getters only, so data arrives through reflection such as JSON deserialization.
 */
package com.android.scjkgj.bean.sport;

import java.util.List;

/**
 * 填写运动日志左侧的目录：运动类别及其下的强度
 */
public class SportAdviceType {

    private List<Advice> list;

    public List<Advice> getList() {
        return list;
    }

    /**
     * 一个运动类别（组），children 为该类别下的强度（子项）
     */
    public static class Advice {

        private String name;
        private List<String> children;

        public String getName() {
            return name;
        }

        public List<String> getChildren() {
            return children;
        }
    }
}
