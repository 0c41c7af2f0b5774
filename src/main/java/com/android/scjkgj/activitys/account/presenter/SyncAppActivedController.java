/*
 * Reports this installation to the server as active by posting a device identifier, ignoring the
 * outcome apart from logging.
 */
package com.android.scjkgj.activitys.account.presenter;

import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class SyncAppActivedController {

	//上传标识
	public static void syncAppActived(){
		try {
			// The ID from CommonUtils.getUniqueId is sent under the appClientId field.
			String imei= CommonUtils.getUniqueId(BaseClientApplication.getInstance());

			String url= "https://hb.service.example/PHService/SyncAppActived";
			Request<BaseResponse> requestData=new JavaBeanRequest<BaseResponse>(url, RequestMethod.POST,BaseResponse.class);

			requestData.add("appClientId", imei);//appclientid
			HTTPCenterJKGJ.getInstance().runPriSlient(BaseClientApplication.getInstance(), requestData , new HttpListener<BaseResponse>() {
				@Override
				public void onSucceed(int what, Response<BaseResponse > response) {
					// Neither success nor failure changes any state; both are only logged.
					if (HTTPCenterJKGJ.getInstance().suc(response)) {
						LogJKGJUtils.d("zzq syncAppActived upload uuid suc");
					}
				}
				@Override
				public void onFailed(int what, Response<BaseResponse > response) {
					LogJKGJUtils.d("zzq syncAppActived upload uuid failed");
				}
			});

		} catch (Exception e) {
			// Catches exceptions raised while building or queuing the request, so a failure here
			// never reaches the caller.
			e.printStackTrace();
		}
	}
}
