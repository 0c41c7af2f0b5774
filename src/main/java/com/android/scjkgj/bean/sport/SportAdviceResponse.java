/*
 * Carries one exercise advice record on top of BaseResponse: personal details such as name,
 * gender, age and weight, the period and status it covers, and three parallel groups of settings
 * for aerobic exercise, strength training and flexibility training. Every field is a String with a
 * plain getter and setter, so values such as calories, age, weight or the is- flags arrive as text
 * and must be parsed by whoever uses them. Nothing here validates, converts or links the fields to
 * one another.
 */
package com.android.scjkgj.bean.sport;

import net.jalvovia.lib.BaseResponse;

/**
 * Inherits whatever BaseResponse provides; this subclass adds only data fields and their
 * accessors, no behaviour.
 */
public class SportAdviceResponse extends BaseResponse {
    /**
     * Kept as text like the rest; summing or comparing it needs a numeric parse that copes with
     * null or malformed values.
     */
    private String totalKcals;
    private String endDate;
    private String gender;
    private String flexibilityTrainingContinued;
    /**
     * Like evaluateAge, stored as plain text; this class attaches no unit or format, so callers
     * decide how to read it.
     */
    private String evaluateWeight;
    private String flexibilityTrainingRepeat;
    /**
     * The isAchieve and isPerform flags are Strings, not booleans, so a check must compare text
     * and treat null as its own case.
     */
    private String isAchieve;
    /**
     * Identifier of this advice record, kept apart from weeksId and lastReportId, which are
     * separate string fields.
     */
    private String id;
    private String aerobicExerciseMode;
    private String flexibilityTrainingFrequency;
    private String strengthTrainingArrange;
    private String strengthTrainingFrequency;
    private String description;
    private String flexibilityTrainingAction;
    private String strengthTrainingGroup;
    private String exsCode;
    private String flexibilityTrainingIntensity;
    /**
     * Held as one String rather than a list; this class does no splitting or parsing.
     */
    private String actions;
    private String startDate;
    private String aerobicExerciseFrequency;
    private String evaluateAge;
    private String strengthTrainingIntensity;
    private String isPerform;
    private String aerobicExerciseArrange;
    private String weekTimes;
    private String diseaseCode;
    private String flexibilityTrainingArrange;
    private String strengthTrainingRepeat;
    private String aerobicExerciseIntensity;
    /**
     * Separate from startDate and endDate; all three are strings, so date ordering or range checks
     * need parsing first.
     */
    private String disdate;
    private String lastReportId;
    private String attention;
    private String strengthTrainingMode;
    private String aerobicExerciseEnergy;
    private String strengthTrainingAction;
    private String flexibilityTrainingMode;
    private String weeksId;
    /**
     * Declaration order is mixed; the accessors below are arranged instead as person details, plan
     * period and status, text fields, then aerobic, strength and flexibility settings.
     */
    private String fullName;

    /**
     * Returns the value as last set, or null when the field was never filled.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEvaluateAge() {
        return evaluateAge;
    }

    public void setEvaluateAge(String evaluateAge) {
        this.evaluateAge = evaluateAge;
    }

    public String getExsCode() {
        return exsCode;
    }

    public void setExsCode(String exsCode) {
        this.exsCode = exsCode;
    }

    public String getEvaluateWeight() {
        return evaluateWeight;
    }

    public void setEvaluateWeight(String evaluateWeight) {
        this.evaluateWeight = evaluateWeight;
    }

    /**
     * weekTimes and weeksId are distinct strings; neither accessor derives one from the other.
     */
    public String getWeekTimes() {
        return weekTimes;
    }

    public void setWeekTimes(String weekTimes) {
        this.weekTimes = weekTimes;
    }

    public String getWeeksId() {
        return weeksId;
    }

    public void setWeeksId(String weeksId) {
        this.weeksId = weeksId;
    }

    /**
     * A code string kept as given; this class does not map it to any description.
     */
    public String getDiseaseCode() {
        return diseaseCode;
    }

    public void setDiseaseCode(String diseaseCode) {
        this.diseaseCode = diseaseCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsPerform() {
        return isPerform;
    }

    public void setIsPerform(String isPerform) {
        this.isPerform = isPerform;
    }

    public String getIsAchieve() {
        return isAchieve;
    }

    public void setIsAchieve(String isAchieve) {
        this.isAchieve = isAchieve;
    }

    public String getDisdate() {
        return disdate;
    }

    public void setDisdate(String disdate) {
        this.disdate = disdate;
    }

    public String getTotalKcals() {
        return totalKcals;
    }

    public void setTotalKcals(String totalKcals) {
        this.totalKcals = totalKcals;
    }

    /**
     * description and attention are two independent free-text fields with no length or content
     * rules here.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    /**
     * Only stored; nothing in this class looks up the report it names.
     */
    public String getLastReportId() {
        return lastReportId;
    }

    public void setLastReportId(String lastReportId) {
        this.lastReportId = lastReportId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Aerobic settings have five fields, mode, intensity, frequency, arrange and energy, with no
     * action or repeat count unlike the other two groups.
     */
    public String getAerobicExerciseMode() {
        return aerobicExerciseMode;
    }

    public void setAerobicExerciseMode(String aerobicExerciseMode) {
        this.aerobicExerciseMode = aerobicExerciseMode;
    }

    public String getAerobicExerciseIntensity() {
        return aerobicExerciseIntensity;
    }

    public void setAerobicExerciseIntensity(String aerobicExerciseIntensity) {
        this.aerobicExerciseIntensity = aerobicExerciseIntensity;
    }

    public String getAerobicExerciseFrequency() {
        return aerobicExerciseFrequency;
    }

    public void setAerobicExerciseFrequency(String aerobicExerciseFrequency) {
        this.aerobicExerciseFrequency = aerobicExerciseFrequency;
    }

    public String getAerobicExerciseArrange() {
        return aerobicExerciseArrange;
    }

    public void setAerobicExerciseArrange(String aerobicExerciseArrange) {
        this.aerobicExerciseArrange = aerobicExerciseArrange;
    }

    /**
     * Energy exists only in the aerobic group; it is text with no tie to totalKcals in this class.
     */
    public String getAerobicExerciseEnergy() {
        return aerobicExerciseEnergy;
    }

    public void setAerobicExerciseEnergy(String aerobicExerciseEnergy) {
        this.aerobicExerciseEnergy = aerobicExerciseEnergy;
    }

    /**
     * Strength settings have seven fields: mode, action, repeat, group, intensity, frequency and
     * arrange.
     */
    public String getStrengthTrainingMode() {
        return strengthTrainingMode;
    }

    public void setStrengthTrainingMode(String strengthTrainingMode) {
        this.strengthTrainingMode = strengthTrainingMode;
    }

    public String getStrengthTrainingAction() {
        return strengthTrainingAction;
    }

    public void setStrengthTrainingAction(String strengthTrainingAction) {
        this.strengthTrainingAction = strengthTrainingAction;
    }

    public String getStrengthTrainingRepeat() {
        return strengthTrainingRepeat;
    }

    public void setStrengthTrainingRepeat(String strengthTrainingRepeat) {
        this.strengthTrainingRepeat = strengthTrainingRepeat;
    }

    /**
     * Group is found only in the strength set; the flexibility set has continued in its place.
     */
    public String getStrengthTrainingGroup() {
        return strengthTrainingGroup;
    }

    public void setStrengthTrainingGroup(String strengthTrainingGroup) {
        this.strengthTrainingGroup = strengthTrainingGroup;
    }

    public String getStrengthTrainingIntensity() {
        return strengthTrainingIntensity;
    }

    public void setStrengthTrainingIntensity(String strengthTrainingIntensity) {
        this.strengthTrainingIntensity = strengthTrainingIntensity;
    }

    public String getStrengthTrainingFrequency() {
        return strengthTrainingFrequency;
    }

    public void setStrengthTrainingFrequency(String strengthTrainingFrequency) {
        this.strengthTrainingFrequency = strengthTrainingFrequency;
    }

    public String getStrengthTrainingArrange() {
        return strengthTrainingArrange;
    }

    public void setStrengthTrainingArrange(String strengthTrainingArrange) {
        this.strengthTrainingArrange = strengthTrainingArrange;
    }

    /**
     * Flexibility settings also have seven fields, matching strength except that continued
     * replaces group.
     */
    public String getFlexibilityTrainingMode() {
        return flexibilityTrainingMode;
    }

    public void setFlexibilityTrainingMode(String flexibilityTrainingMode) {
        this.flexibilityTrainingMode = flexibilityTrainingMode;
    }

    public String getFlexibilityTrainingAction() {
        return flexibilityTrainingAction;
    }

    public void setFlexibilityTrainingAction(String flexibilityTrainingAction) {
        this.flexibilityTrainingAction = flexibilityTrainingAction;
    }

    public String getFlexibilityTrainingRepeat() {
        return flexibilityTrainingRepeat;
    }

    public void setFlexibilityTrainingRepeat(String flexibilityTrainingRepeat) {
        this.flexibilityTrainingRepeat = flexibilityTrainingRepeat;
    }

    /**
     * Kept as text; this class gives it no unit.
     */
    public String getFlexibilityTrainingContinued() {
        return flexibilityTrainingContinued;
    }

    public void setFlexibilityTrainingContinued(String flexibilityTrainingContinued) {
        this.flexibilityTrainingContinued = flexibilityTrainingContinued;
    }

    public String getFlexibilityTrainingIntensity() {
        return flexibilityTrainingIntensity;
    }

    public void setFlexibilityTrainingIntensity(String flexibilityTrainingIntensity) {
        this.flexibilityTrainingIntensity = flexibilityTrainingIntensity;
    }

    public String getFlexibilityTrainingFrequency() {
        return flexibilityTrainingFrequency;
    }

    public void setFlexibilityTrainingFrequency(String flexibilityTrainingFrequency) {
        this.flexibilityTrainingFrequency = flexibilityTrainingFrequency;
    }

    public String getFlexibilityTrainingArrange() {
        return flexibilityTrainingArrange;
    }

    /**
     * Like every other setter it overwrites the field with no check, so passing null clears it.
     */
    public void setFlexibilityTrainingArrange(String flexibilityTrainingArrange) {
        this.flexibilityTrainingArrange = flexibilityTrainingArrange;
    }

}
