/*
 * Talks to a separate archive service whose calls each need a key. Each public method first posts
 * to I_KEY to fetch that key from the message field of the reply. For all methods but
 * getTQFuckKey, that callback then builds and posts a second request carrying the key as the "key"
 * parameter. Results go to the caller's view interface instead of being returned. Every request
 * runs through runPriNoToken. A fresh key is fetched on each call and nothing is cached, so the
 * only state is the Context.
 */
package com.android.scjkgj.activitys.account.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.account.view.CheckArchView;
import com.android.scjkgj.activitys.account.view.CreateArchView;
import com.android.scjkgj.activitys.account.view.GetDistView;
import com.android.scjkgj.activitys.familydoctor.view.TQKeyView;
import com.android.scjkgj.bean.setting.TQKeyEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.arch.AreaResponse;
import com.android.scjkgj.response.arch.CheckArchResponse;
import com.android.scjkgj.response.arch.CreateArchResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 说明:创建档案业务处理
 */

public class CreateArchController {
    /**
     * Only used as the context passed to each runPriNoToken call.
     */
    private Context context;

    public CreateArchController(Context context) {
        this.context = context;
    }

    /**
     * 档案服务地址
     */
    private final String TQ_URL = "http://phs.example";
    /**
     * 获取key
     */
    private final String I_KEY = TQ_URL + "/Api/GetKey?code=YOUR_CLIENT_CODE";
    /**
     * 创建档案
     */
    private final String I_CREATE_ARCH = TQ_URL + "/Api/AddPerson";
    /**
     * 获取行政区域
     */
    private final String I_GET_DISTRICT = TQ_URL + "/Api/GetDistricts";

    /**
     * 获取档案状态
     */
    private final String I_CREATE_CHECK = TQ_URL + "/Api/IsCreateFileNew";

    /**
     * 获取key
     *
     * @param view
     */
    public void getTQFuckKey(final TQKeyView view) {
        // Fetches the key alone and hands the message field of the body to getTqKeySuc.
        Request<TQKeyEntity> request = new JavaBeanRequest<>(I_KEY, RequestMethod.POST, TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                // When the response itself is null, neither view method is called; only a null
                // body reports failure.
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("返回 = " + response.get().getMessage());
                        view.getTqKeySuc(response.get().getMessage());
                    } else {
                        view.getTqKeyFail("获取Key失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                view.getTqKeyFail("获取Key失败");
            }
        });
    }

    /**
     * 查询区划
     *
     * @param areacode
     * @param distView
     */
    public void getDistrict(final String areacode, final GetDistView distView) {
        // Two-step chain: the district request is built inside the key callback, so it cannot
        // start before a key exists. Example: getDistrict("A") posts to I_KEY and receives message
        // K, then posts code=A and key=K to I_GET_DISTRICT and passes getAreaInfo of that reply to
        // success.
        Request<TQKeyEntity> request = new JavaBeanRequest<>(I_KEY, RequestMethod.POST, TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("返回 = " + response.get().getMessage());
                        String key = response.get().getMessage();
                        Request<AreaResponse> request = new JavaBeanRequest<>(I_GET_DISTRICT, RequestMethod.POST, AreaResponse.class);
                        request.add("code", areacode);
                        request.add("key", key);
                        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<AreaResponse>() {
                            @Override
                            public void onSucceed(int what, Response<AreaResponse> response) {
                                // Any non-null body counts as success here; no status field is
                                // checked, unlike createArch and checkArch.
                                if (response != null && response.get() != null) {
                                    distView.success(response.get().getAreaInfo());
                                } else {
                                    distView.fail("获取区划失败");
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<AreaResponse> response) {
                                // On transport failure the body's toString, when a body exists,
                                // becomes the error text; otherwise the fixed message is used.
                                if (response != null && response.get() != null) {
                                    distView.fail(response.get().toString());
                                } else {
                                    distView.fail("获取区划失败");
                                }
                            }
                        });
                    } else {
                        distView.fail("获取区划失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                // Key-stage and district-stage failures share the same text, so the view cannot
                // tell which stage failed.
                distView.fail("获取区划失败");
            }
        });
    }

    /**
     * 创建档案
     */
    public void createArch(final String Name, final String IdCard, final String districtsId,
                           final String code, final String phone, final CreateArchView createArchView) {
        // Same key-then-request chain. The second request sends six form fields: the five
        // arguments under their own names, plus key.
        Request<TQKeyEntity> request = new JavaBeanRequest<>(I_KEY, RequestMethod.POST, TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("tq key 返回 = " + response.get().getMessage());
                        String tqkey = response.get().getMessage();
                        Request<CreateArchResponse> request = new JavaBeanRequest<>(I_CREATE_ARCH, RequestMethod.POST, CreateArchResponse.class);
                        request.add("Name", Name);
                        request.add("IdCard", IdCard);
                        request.add("districtsId", districtsId);
                        request.add("code", code);
                        request.add("phone", phone);
                        request.add("key", tqkey);
                        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<CreateArchResponse>() {
                            @Override
                            public void onSucceed(int what, Response<CreateArchResponse> response) {
                                if (response != null) {
                                    // Only status 1 means the archive was created. Any other
                                    // status fails with the server's message, and a null body
                                    // fails with the fixed text. Example: status 0 with message M
                                    // calls fail(M).
                                    if (response.get() != null && response.get().getStatus() == 1) {
                                        createArchView.success();
                                    } else {
                                        createArchView.fail(response.get() != null ? response.get().getMessage() : "创建档案失败");
                                    }
                                } else {
                                    createArchView.fail("创建档案失败");
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<CreateArchResponse> response) {
                                if (response != null && response.get() != null) {
                                    createArchView.fail(response.get().toString());
                                } else {
                                    createArchView.fail("创建档案失败");
                                }
                            }
                        });
                    } else {
                        createArchView.fail("创建档案失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                createArchView.fail("创建档案失败");
            }
        });
    }

    /**
     * 获取档案状态
     */
    public void checkArch(final String IdCard, final CheckArchView checkArchView) {
        // Looks up archive state by ID card alone, again fetching a key first.
        Request<TQKeyEntity> request = new JavaBeanRequest<>(I_KEY, RequestMethod.POST, TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("tq key 返回 = " + response.get().getMessage());
                        String tqkey = response.get().getMessage();
                        Request<CheckArchResponse> request = new JavaBeanRequest<>(I_CREATE_CHECK, RequestMethod.POST, CheckArchResponse.class);
                        request.add("IdCard", IdCard);
                        request.add("key", tqkey);
                        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<CheckArchResponse>() {
                            @Override
                            public void onSucceed(int what, Response<CheckArchResponse> response) {
                                if (response != null) {
                                    // Status 1 hands the whole response body to success. Any other
                                    // status, or a null body, is read as no archive and calls
                                    // failNoArch. Only a null response counts as an error.
                                    if (response.get() != null && response.get().getStatus() == 1) {
                                        checkArchView.success(response.get());
                                    } else {
                                        //不存在档案
                                        checkArchView.failNoArch();
                                    }
                                } else {
                                    checkArchView.fail("获取档案状态失败");
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<CheckArchResponse> response) {
                                if (response.get() != null) {
                                    checkArchView.fail(response.get().toString());
                                } else {
                                    checkArchView.fail("获取档案状态失败");
                                }

                            }
                        });
                    } else {
                        checkArchView.fail("获取档案状态失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                // A failed key request ends the check with the generic status error and sends no
                // archive query.
                checkArchView.fail("获取档案状态失败");
            }
        });
    }
}
