/*
 * Bundles the settings for a PickLoopView picker: a wheel count, three string lists, and one
 * callback each of PickLoopView's One, Two and Three callback types. It does not extend
 * BaseEntity, so it is not Serializable and cannot be an item of ListBaseAdapter. Each setter
 * stores its argument by reference, and nothing checks that loopViewNum agrees with which lists or
 * callback are set.
 */
package com.android.scjkgj.bean;

import com.android.scjkgj.widget.dialog.PickLoopView;

import java.util.List;

public class LoopPickConfig {
    /**
     * 1 2 3
     */
    private int loopViewNum;

    /**
     * Stored as given, so later edits to the caller's list are seen here.
     */
    private List<String> firstList;

    private List<String> secondList;

    private List<String> thirdList;

    /**
     * Each callback field stays null until set; setting one does not clear the other two.
     */
    private PickLoopView.PickLoopViewCallBackThree callBackThree;

    private PickLoopView.PickLoopViewCallBackTwo callBackTwo;

    private PickLoopView.PickLoopViewCallBackOne callBackOne;


    public int getLoopViewNum() {
        return loopViewNum;
    }

    public List<String> getFirstList() {
        return firstList;
    }

    public List<String> getSecondList() {
        return secondList;
    }

    public List<String> getThirdList() {
        return thirdList;
    }

    public PickLoopView.PickLoopViewCallBackThree getCallBackThree() {
        return callBackThree;
    }

    public PickLoopView.PickLoopViewCallBackTwo getCallBackTwo() {
        return callBackTwo;
    }

    public PickLoopView.PickLoopViewCallBackOne getCallBackOne() {
        return callBackOne;
    }

    public void setLoopViewNum(int loopViewNum) {
        this.loopViewNum = loopViewNum;
    }

    public void setFirstList(List<String> firstList) {
        this.firstList = firstList;
    }

    public void setSecondList(List<String> secondList) {
        this.secondList = secondList;
    }

    public void setThirdList(List<String> thirdList) {
        this.thirdList = thirdList;
    }

    public void setCallBackThree(PickLoopView.PickLoopViewCallBackThree callBackThree) {
        this.callBackThree = callBackThree;
    }

    public void setCallBackTwo(PickLoopView.PickLoopViewCallBackTwo callBackTwo) {
        this.callBackTwo = callBackTwo;
    }

    public void setCallBackOne(PickLoopView.PickLoopViewCallBackOne callBackOne) {
        this.callBackOne = callBackOne;
    }
}
