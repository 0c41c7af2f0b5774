/*
 * Loads one page of the user's evaluations of family doctors and pushes it to FamilyDoctorView.
 * getDoctorList posts pageSize and page. An accepted reply is copied into a new list and passed to
 * setData, while a rejected reply or a transport failure calls setNoData.
 */
package com.android.scjkgj.activitys.me.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.me.view.FamilyDoctorView;
import com.android.scjkgj.bean.DoctorListEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.DoctorListResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 获取我对家庭医生的评价列表
 */
public class FamilyDoctorPresenterImp implements FamilyDoctorPresenter {

    private Context context;
    private FamilyDoctorView familyDoctorView;

    public FamilyDoctorPresenterImp(Context context, FamilyDoctorView familyDoctorView) {
        this.context = context;
        this.familyDoctorView = familyDoctorView;
    }

    @Override
    public void getDoctorList(int pageSize, int page) {
        Request<DoctorListResponse> request = new JavaBeanRequest<>("https://api.service.example/app/Comment/ListOfDoctor", RequestMethod.POST, DoctorListResponse.class);
        request.add("pageSize", pageSize);
        request.add("page", page);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<DoctorListResponse>() {
            @Override
            public void onSucceed(int what, Response<DoctorListResponse> response) {
                if (response != null && HTTPCenterJKGJ.getInstance().suc(response)) {
                    // A fresh list is always built, so an accepted reply with a null body still
                    // reaches setData as an empty list rather than setNoData; the view must handle
                    // zero items itself.
                    ArrayList<DoctorListEntity> dataList = new ArrayList<>();
                    if (response.get().getBody() != null) {
                        dataList.addAll(response.get().getBody());
                    }
                    familyDoctorView.setData(dataList);
                } else {
                    // A rejected reply and a network failure end the same way, so the view cannot
                    // tell them apart.
                    LogJKGJUtils.d("judgetag", "doctor list get failed");
                    familyDoctorView.setNoData();
                }
            }

            @Override
            public void onFailed(int what, Response<DoctorListResponse> response) {
                LogJKGJUtils.d("judgetag", "doctor list get failed");
                familyDoctorView.setNoData();
            }
        });
    }
}
