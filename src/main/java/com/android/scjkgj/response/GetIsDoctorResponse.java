/*
 * Carries an IsDoctor flag object as the body of a BaseResponse, with a getter, a setter and a
 * debug string.
 */
package com.android.scjkgj.response;

import net.jalvovia.lib.BaseResponse;

public class GetIsDoctorResponse extends BaseResponse {
    private IsDoctor body;

    public IsDoctor getBody() {
        return body;
    }

    public void setBody(IsDoctor body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The nested IsDoctor declares no toString here, so a set body prints through the
        // inherited Object form.
        return "GetIsDoctorResponse{" +
                "body=" + body +
                '}';
    }

    /**
     * Static nested class, so it can be created on its own without a GetIsDoctorResponse instance.
     */
    public static class IsDoctor {
        /**
         * A boxed Boolean that is null until set. Unboxing getDoctor() into a boolean while it is
         * null throws a NullPointerException.
         */
        private Boolean isDoctor ;

        public Boolean getDoctor() {
            return isDoctor;
        }

        public void setDoctor(Boolean doctor) {
            isDoctor = doctor;
        }
    }
}
