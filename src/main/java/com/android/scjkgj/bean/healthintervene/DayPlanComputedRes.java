/*
 * Carries one day's computed meal plan: an integer calorie total and four lists of
 * DayPlanComputedItem, one each for breakfast, lunch, dinner and snacks. Plain getters and setters
 * read and replace each value, and nothing checks that the total matches the listed items.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class DayPlanComputedRes extends BaseEntity{
    /**
     * Defaults to 0 until set, so an unset total cannot be told apart from a real zero.
     */
    private int calorie;
    /**
     * Each meal list stays null until its setter runs, so callers must check before iterating.
     */
    private ArrayList<DayPlanComputedItem> breakfast;
    private ArrayList<DayPlanComputedItem> lunch;
    private ArrayList<DayPlanComputedItem> dinner;
    private ArrayList<DayPlanComputedItem> snack;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public ArrayList<DayPlanComputedItem> getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(ArrayList<DayPlanComputedItem> breakfast) {
        this.breakfast = breakfast;
    }

    public ArrayList<DayPlanComputedItem> getLunch() {
        return lunch;
    }

    public void setLunch(ArrayList<DayPlanComputedItem> lunch) {
        this.lunch = lunch;
    }

    public ArrayList<DayPlanComputedItem> getDinner() {
        return dinner;
    }

    public void setDinner(ArrayList<DayPlanComputedItem> dinner) {
        this.dinner = dinner;
    }

    public ArrayList<DayPlanComputedItem> getSnack() {
        return snack;
    }

    public void setSnack(ArrayList<DayPlanComputedItem> snack) {
        this.snack = snack;
    }
}
