/*
 * Wraps a list of Record objects without sorting or filtering them, and does not extend
 * BaseEntity.
 */
package com.android.scjkgj.bean.bloodsugar;

import java.util.List;

/**
 * 血糖曲线数据：所选天数内的记录，按时间先后排列
 */
public class CurveRecord {
    /**
     * records : [{"id":319,"time":1477437300,"period":6,"value":{"V":5.6,"I":8}}]
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }
}
