/*
 * Wraps the signed family doctor in the body of a BaseResponse. The nested entity holds the
 * doctor's numeric id plus name, phone and photo strings as plain get/set pairs.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BaseEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 签约家庭医生响应对象模型
 */
public class HomeDoctorResponse extends BaseResponse {

    private HomDoctorEntity body;

    public HomDoctorEntity getBody() {
        return body;
    }

    public void setBody(HomDoctorEntity body) {
        this.body = body;
    }

    /**
     * 签约的家庭医生
     */
    public static class HomDoctorEntity extends BaseEntity {
        /**
         * DoctorId is a primitive int, so an absent value reads as 0 rather than null. The three
         * String fields stay null until set.
         */
        private int DoctorId;
        private String Name;
        private String Phone;
        private String Photo;

        public int getDoctorId() {
            return DoctorId;
        }

        public void setDoctorId(int doctorId) {
            DoctorId = doctorId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }
    }
}
