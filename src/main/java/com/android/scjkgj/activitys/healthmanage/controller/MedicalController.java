/*
 * Sends medication-related requests (toggling a reminder, loading the reminder list and the
 * prescription, pushing and pulling a stored user asset, and fetching medicine data) and turns
 * each reply into a call on a view interface or on the MedicationFragment. Each constructor sets
 * only one field. Methods that read context need the Context constructor, and methods that read
 * fragment need the fragment constructor. Results come back only through listener callbacks, never
 * as return values. Server-side success is decided by HTTPCenterJKGJ.suc, and a null response in
 * onSucceed reaches no callback at all.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.scjkgj.activitys.healthmanage.MedicationFragment;
import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.http.errparse.JsonErrParseUtils;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.MedicineResponse;
import com.android.scjkgj.response.healthmanage.HmpMedicineResponse;
import com.android.scjkgj.response.healthmanage.PrescriptionResponse;
import com.android.scjkgj.response.healthmanage.RemindServerResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

import okhttp3.Call;

/**
 * 用药
 */

public class MedicalController {

    /**
     * Set only by the Context constructor. It is handed to runPri by setMedicineAlarm,
     * getMedicalDay and getPrescription.
     */
    private Context context;
    /**
     * Set only by the fragment constructor. In uploadServer, getMedicineData and getServerData it
     * both supplies the request context and receives the results.
     */
    private MedicationFragment fragment;

    public MedicalController(Context context) {
        this.context = context;
    }

    public MedicalController(MedicationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posts the reminder id with disabled set to isSwitch, so passing true sends disabled=true.
     * The view gets setAlarmSuc only when suc accepts the reply, and the same failure text for
     * both a rejected reply and a transport failure.
     */
    public void setMedicineAlarm(String medicineId, boolean isSwitch, final MedicineAlarmView view) {
        String url = "https://api.example/app/Prescription/SetRemindStatus";
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>(url, RequestMethod.POST,
                BaseResponse.class);
        request.add("remindId", medicineId);
        request.add("disabled", isSwitch);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                // A null response skips both branches, so the view is left without any callback.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        view.setAlarmSuc();
                    } else {
                        view.setAlarmFailed("设置失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                view.setAlarmFailed("设置失败，请稍后重试");
            }
        });
    }

    /**
     * 获取用药提醒列表
     */
    public void getMedicalDay(final MedicalView view) {
        // No parameters are added to this request. On success the list body of the
        // MedicineResponse goes straight to getMedicalSuc.
        String URL = "https://api.example/App/Prescription/Reminds";
        JavaBeanRequest<MedicineResponse> request = new JavaBeanRequest<>(URL, RequestMethod.POST,
                MedicineResponse.class);

        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<MedicineResponse>() {
            @Override
            public void onSucceed(int what, Response<MedicineResponse> response) {
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        view.getMedicalSuc(response.get().getBody());
                    } else {
                        view.getMedicalFailed("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<MedicineResponse> response) {
                view.getMedicalFailed("获取数据失败");
            }
        });
    }

    /**
     * 获取处方
     */
    public void getPrescription(final PrescriptionView view) {
        // Same shape as getMedicalDay: a POST with no added parameters whose
        // PrescriptionBodyEntity body is passed to getPrescriptionSuc, with one fixed failure text
        // for both failure paths.
        String URL = "https://api.example/App/Prescription/Details";
        JavaBeanRequest<PrescriptionResponse> request = new JavaBeanRequest<>(URL, RequestMethod.POST,
                PrescriptionResponse.class);

        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<PrescriptionResponse>() {
            @Override
            public void onSucceed(int what, Response<PrescriptionResponse> response) {
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        view.getPrescriptionSuc(response.get().getBody());
                    } else {
                        view.getPrescriptionFailed("获取数据失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<PrescriptionResponse> response) {
                view.getPrescriptionFailed("获取数据失败");
            }
        });
    }

    /**
     * 上传数据到服务器，版本号无法解析时按 -1 上传
     */
    public void uploadServer(ServerRuleEntity entity, final int type, final int position) {
        // version is kept as the entity's String so that the success callback receives exactly the
        // text the entity held.
        String assetId = entity.getAssetId();
        String content = entity.getContent();
        final String version = entity.getVersion();
        long newVersion;

        // Parsing example: version "12" is sent as 12, while "v2" or null makes Long.parseLong
        // throw NumberFormatException and -1 is sent; fragment.uploadSuc still receives the
        // original "v2" text.
        try {
            newVersion = Long.parseLong(version);
        } catch(NumberFormatException e) {
            e.printStackTrace();
            newVersion = -1;
        }

        String url = "https://api.example/app/UserAsset/Put";
        JavaBeanRequest request = new JavaBeanRequest(url, RequestMethod.POST, BaseResponse.class);
        request.add("assetId", assetId);
        request.add("content", content);
        request.add("version", newVersion);

        // Reads fragment.getContext(), so this method needs an instance built with the fragment
        // constructor. type and position are not sent and only travel back unchanged to uploadSuc.
        HTTPCenterJKGJ.getInstance().runPri(fragment.getContext(), request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("dev_a","上传数据到服务器成功");
                        fragment.uploadSuc(version, type, position);
                    } else {
                        LogJKGJUtils.d("dev_a","上传数据到服务器失败");
                        fragment.uploadFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.d("dev_a","上传数据到服务器失败");
                fragment.uploadFailed();
            }
        });
    }

    /**
     * 获取用药资源
     */
    public void getMedicineData() {
        // Plain GET through OkHttpUtils rather than HTTPCenterJKGJ, so there is no suc check: any
        // non-empty body that GsonUtils turns into a non-null HmpMedicineResponse counts as
        // success.
        OkHttpUtils.get()
                .url(HmpGlobal.I_QUERY_MEDICINE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogJKGJUtils.e("用药数据获取失败");
                        fragment.onGetMedicineFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body is handed to JsonErrParseUtils and then reported
                        // as a failure. A non-empty body for which GsonUtils returns null is also
                        // reported as a failure.
                        if (!TextUtils.isEmpty(response)) {
                            HmpMedicineResponse mr = (HmpMedicineResponse) GsonUtils.fromJsonString(response,
                                    HmpMedicineResponse.class);
                            if (mr != null) {
                                fragment.onGetMedicineSuc(mr);
                                LogJKGJUtils.e("dev_b用药数据获取成功");
                            } else {
                                fragment.onGetMedicineFailed();
                            }
                        } else {
                            JsonErrParseUtils.builder().build().parse(response);
                            fragment.onGetMedicineFailed();
                        }

                    }

                    // onBefore and onAfter bracket the request with the host activity's loading
                    // indicator. The cast requires the fragment's activity to be a BaseActivity,
                    // otherwise a ClassCastException is thrown.
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        ((BaseActivity) fragment.getActivity()).showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ((BaseActivity) fragment.getActivity()).hideLoading();

                    }
                });
    }

    /**
     * 获取用药从服务使获取数据
     */
    public void getServerData() {
        // Fetches the stored asset with the fixed id "1" and passes the RemindServerEntity body to
        // serverGetSuc. Like uploadServer, it needs the fragment constructor.
        String url = "https://api.example/app/UserAsset/Take";
        JavaBeanRequest<RemindServerResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, RemindServerResponse.class);
        request.add("assetId", "1");
        HTTPCenterJKGJ.getInstance().runPri(fragment.getContext(), request, new HttpListener<RemindServerResponse>() {
            @Override
            public void onSucceed(int what, Response<RemindServerResponse> response) {
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("dev_a","服务器上获取数据成功");
                        RemindServerEntity entity = response.get().getBody();
                        fragment.serverGetSuc(entity);
                    } else {
                        LogJKGJUtils.d("dev_a","服务器上获取数据失败");
                        fragment.serverGetFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<RemindServerResponse> response) {
                LogJKGJUtils.d("dev_a","服务器上获取数据失败");
                fragment.serverGetFailed();
            }
        });
    }
}
