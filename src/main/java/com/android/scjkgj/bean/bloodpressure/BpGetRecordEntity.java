/*
 * Wraps one measurement record, kept as a nested BpRecordGetEntity, together with an explanation
 * text and a description page path. The record stays null if the data lacks it, so readers must
 * check before using its values.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 单条血压记录及其解读
 */
public class BpGetRecordEntity extends BaseEntity
{
    /**
     * explanation : 解读
     * record : {"id":319,"time":1477437300,"crest":{"V":120,"I":8},"rate":72,"trough":{"V":79,"I":8}}
     * url : 指标说明页面路径
     */
    private String explanation;
    /**
     * Nested object; its own toString decides how it appears in this class's toString.
     */
    private BpRecordGetEntity record;
    private String url;

    public String getExplanation()
    {
        return explanation;
    }

    public void setExplanation(String explanation)
    {
        this.explanation = explanation;
    }

    public BpRecordGetEntity getRecord()
    {
        return record;
    }

    public void setRecord(BpRecordGetEntity record)
    {
        this.record = record;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public String toString()
    {
        // record is added through its toString, or prints as null when absent.
        return "BpGetRecordEntity{" +
                "explanation='" + explanation + '\'' +
                ", record=" + record +
                ", url='" + url + '\'' +
                '}';
    }
}
