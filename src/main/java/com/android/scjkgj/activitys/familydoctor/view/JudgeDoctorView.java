/*
 * Empty view interface that declares no methods for implementers.
 */
package com.android.scjkgj.activitys.familydoctor.view;

public interface JudgeDoctorView {
}
