/*
 * Loads the case-type list and one page of cases for the CaseListFragment passed at construction,
 * posting through HTTPCenterJKGJ with the fragment's activity as context. Results go straight back
 * to the fragment: getCaseTypeSuc or getCaseTypeFailed for types, and setData for the list. The
 * two requests are independent. Any list failure is signalled by setData(null) rather than by a
 * separate method.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import com.android.scjkgj.activitys.home.healthrecord.widget.CaseListFragment;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.CaseListResponse;
import com.android.scjkgj.response.CaseTypeResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 就诊病例列表：病例类型和分页病例
 */
public class CaseListController {

    /**
     * Supplies the request context through getActivity() and receives every callback.
     */
    private CaseListFragment fragment;

    public CaseListController(CaseListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取病例类型
     */
    public void getCaseType() {
        JavaBeanRequest<CaseTypeResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_CASE_TYPE,
                RequestMethod.POST, CaseTypeResponse.class);
        // getActivity() is read when the request starts, and it returns null before the fragment
        // is attached or after it is detached.
        HTTPCenterJKGJ.getInstance().runPri(fragment.getActivity(), request, new HttpListener<CaseTypeResponse>() {
            @Override
            public void onSucceed(int what, Response<CaseTypeResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    fragment.getCaseTypeSuc(response.get().getBody());
                } else {
                    fragment.getCaseTypeFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<CaseTypeResponse> response) {
                fragment.getCaseTypeFailed();
            }
        });
    }

    /**
     * 分页获取病例列表
     */
    public void getCaseList(int userId, int pageSize, int page) {
        JavaBeanRequest<CaseListResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_CASE_LIST,
                RequestMethod.POST, CaseListResponse.class);
        request.add("userId", userId);
        request.add("pageSize", pageSize);
        // page and pageSize are passed unchanged. This class keeps no paging state, so the
        // fragment owns the current page number.
        request.add("page", page);
        HTTPCenterJKGJ.getInstance().runPri(fragment.getActivity(), request, new HttpListener<CaseListResponse>() {
            @Override
            public void onSucceed(int what, Response<CaseListResponse> response) {
                LogJKGJUtils.i("zh getCaseList = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    fragment.setData(response.get().getBody());
                } else {
                    // A reply that fails the suc check and a transport failure both become
                    // setData(null), so the fragment cannot tell them apart.
                    fragment.setData(null);
                }
            }

            @Override
            public void onFailed(int what, Response<CaseListResponse> response) {
                fragment.setData(null);
            }
        });
    }
}
