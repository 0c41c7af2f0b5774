// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the line data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData() {
        this.mDataSets = new ArrayList<>();
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.mDataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public LineData(ILineDataSet... dataSets) {
        this.mDataSets = new ArrayList<>();
        for (ILineDataSet set : dataSets) {
            mDataSets.add(set);
        }
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Recomputes the ranges after the entries changed. */
    public void notifyDataChanged() {
        for (ILineDataSet set : mDataSets) {
            set.calcMinMax();
        }
    }

    /**
     * A null formatter is handed to every set here, while the library ignores a null formatter.
     */
    public void setValueFormatter(IValueFormatter f) {
        for (ILineDataSet set : mDataSets) {
            set.setValueFormatter(f);
        }
    }
}
