/*
 * Talks to a second service at TQ_URL to read and change a person's privacy state and to fetch
 * signing information. Each of the four methods starts by posting to the key endpoint and takes
 * the returned message as an access key. setPrivate, getPrivate and getSignInfo then post a second
 * request carrying that key plus a person id and area code, and treat status 1 as success. Results
 * go back through the PrivateView, SignResultView or TQKeyView passed in. The controller holds
 * only the Context and fixed endpoint strings, so calls share no state.
 */
package com.android.scjkgj.activitys.setting.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.familydoctor.view.SignResultView;
import com.android.scjkgj.activitys.familydoctor.view.TQKeyView;
import com.android.scjkgj.activitys.setting.view.PrivateView;
import com.android.scjkgj.bean.setting.TQKeyEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 隐私设置逻辑类
 */
public class PrivateManageController {

    /**
     * Used only as the request context for runPriNoToken.
     */
    private Context context;

    /**
     * Every endpoint in this class is appended to this base, and none goes through the main app
     * host.
     */
    private final String TQ_URL = "https://health-records.example";

    /**
     * The key request gets its only parameter from this query string; no form fields are added to
     * it.
     */
    private final String I_KEY = "/Api/GetKey?code=APP_CODE";

    private final String I_SET_PRIVATE = "/Api/SetPersonShareState";

    private final String I_GET_PRIVATE = "/Api/GetPersonShareState";

    public PrivateManageController(Context context) {
        this.context = context;
    }

    /**
     * 获取接口访问Key
     */
    public void getTQFuckKey(final TQKeyView keyView) {
        // Only the key is fetched here: the message field is handed to getTqKeySuc without
        // checking status, so any parsed body counts as success.
        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + I_KEY,
                RequestMethod.POST,
                TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                // Callbacks fire only when the response object is non-null; a non-null response
                // then splits on whether get() returned a body.
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("获取Key成功");
                        keyView.getTqKeySuc(response.get().getMessage());
                    } else {
                        // A response with no body object is reported with the same message as a
                        // network failure.
                        keyView.getTqKeyFail("获取Key失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                keyView.getTqKeyFail("获取Key失败");
            }
        });
    }

    /**
     * 设置私密状态
     */
    public void setPrivate(final String areacode, final int remoteId, final PrivateView setPrivateView) {
        // Two requests run in sequence: first the key request, then the set request, started only
        // inside the key's success callback, so the key is never sent before it exists. Any
        // failure at either step ends in setPrivateFail.
        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + I_KEY,
                RequestMethod.POST,
                TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                if (response != null) {
                    if (response.get() != null) {
                        // The key is read from the message field of the first reply and passed on
                        // unchanged.
                        LogJKGJUtils.e("获取Key成功");
                        //Key获取成功
                        String key = response.get().getMessage();
                        //拿着Key去上传私密状态
                        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + I_SET_PRIVATE,
                                RequestMethod.POST,
                                TQKeyEntity.class);
                        // The set request carries no on/off value, only the person id, the area
                        // code and the key, so the caller keeps track of which state results.
                        request.add("id", remoteId);
                        request.add("areacode", areacode);
                        request.add("key", key);

                        // The nested listener's parameter shadows the outer response, so response
                        // below always refers to the set reply.
                        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
                            @Override
                            public void onSucceed(int what, Response<TQKeyEntity> response) {
                                if (response != null) {
                                    if (response.get() != null) {
                                        LogJKGJUtils.e("返回 = " + response.get().getMessage());
                                        // Status 1 means success. For any other status the
                                        // service's own message goes to setPrivateFail so the
                                        // caller can show it, as SecretActivity does with a toast.
                                        if (response.get().getStatus() == 1) {
                                            //设置成功
                                            setPrivateView.setPrivateSuc();
                                        } else {
                                            //设置失败
                                            setPrivateView.setPrivateFail(response.get().getMessage());
                                        }
                                    } else {
                                        //设置失败
                                        setPrivateView.setPrivateFail("设置隐私失败");
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<TQKeyEntity> response) {
                                //设置失败
                                setPrivateView.setPrivateFail("设置隐私失败");
                            }
                        });
                    } else {
                        //设置失败
                        setPrivateView.setPrivateFail("设置隐私失败");
                    }
                }
            }

            // A failed key request reports the same generic message as a failed set request, so
            // the caller cannot tell which step failed.
            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                //设置失败
                setPrivateView.setPrivateFail("设置隐私失败");
            }
        });
    }

    /**
     * 获得私密状态
     */
    public void getPrivate(final String areacode, final int remoteId, final PrivateView getPrivateView) {
        // Same two-step sequence as setPrivate, ending at the get endpoint instead.
        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + I_KEY,
                RequestMethod.POST,
                TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("获取Key成功");
                        //Key获取成功
                        String key = response.get().getMessage();
                        //拿着Key去获取私密状态
                        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + I_GET_PRIVATE,
                                RequestMethod.POST,
                                TQKeyEntity.class);
                        request.add("id", remoteId);
                        request.add("areacode", areacode);
                        request.add("key", key);

                        // As in setPrivate, the second request starts only after the key arrives,
                        // inside this callback.
                        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
                            @Override
                            public void onSucceed(int what, Response<TQKeyEntity> response) {
                                if (response != null) {
                                    if (response.get() != null) {
                                        LogJKGJUtils.e("返回 = " + response.get().getMessage());
                                        // On status 1 the message itself is the state string; for
                                        // example, a message of "1" makes SecretActivity show the
                                        // switch on, and anything else shows it off.
                                        if (response.get().getStatus() == 1) {
                                            //获取成功
                                            //message 为1表示隐私
                                            getPrivateView.getPrivateSuc(response.get().getMessage());
                                        } else {
                                            //获取私密失败
                                            getPrivateView.getPrivateFail(response.get().getMessage());
                                        }
                                    } else {
                                        //获取失败
                                        getPrivateView.getPrivateFail("设置隐私失败");
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<TQKeyEntity> response) {
                                //获取失败
                                getPrivateView.getPrivateFail("设置隐私失败");
                            }
                        });
                    } else {
                        //获取失败
                        getPrivateView.getPrivateFail("设置隐私失败");
                    }
                }
            }

            // A failed key request and a failed get request both report the same fixed text.
            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                //获取失败
                getPrivateView.getPrivateFail("设置隐私失败");
            }
        });
    }

    /**
     * 获得个人签约信息
     */
    public void getSignInfo(final String areacode, final int remoteId, final SignResultView signResultView) {
        // Same key-first sequence. The second request goes to a fixed sign-info path and names its
        // fields pid and areaCode, unlike the id and areacode used by the privacy calls.
        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + I_KEY,
                RequestMethod.POST,
                TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                if (response != null) {
                    if (response.get() != null) {
                        LogJKGJUtils.e("获取Key成功");
                        //Key获取成功
                        String key = response.get().getMessage();
                        //拿着Key去获取签约信息
                        Request<TQKeyEntity> request = new JavaBeanRequest<TQKeyEntity>(TQ_URL + "/api/GetSignInfoForPerson",
                                RequestMethod.POST,
                                TQKeyEntity.class);
                        request.add("pid", remoteId);
                        request.add("areaCode", areacode);
                        request.add("key", key);

                        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
                            @Override
                            public void onSucceed(int what, Response<TQKeyEntity> response) {
                                if (response != null) {
                                    if (response.get() != null) {
                                        LogJKGJUtils.e("返回 = " + response.get().getMessage());
                                        // Three outcomes reach the SignResultView: status 1 gives
                                        // success with the message, any other status gives
                                        // notNeedConfirm with the message, and a missing body or
                                        // failed request gives failed.
                                        if (response.get().getStatus() == 1) {
                                            signResultView.success(response.get().getMessage());
                                        } else {
                                            signResultView.notNeedConfirm(response.get().getMessage());
                                        }
                                    } else {
                                        signResultView.failed();
                                    }
                                } else {
                                    // This inner step also reports failed when the response itself
                                    // is null.
                                    signResultView.failed();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response<TQKeyEntity> response) {
                                signResultView.failed();
                            }
                        });
                    } else {
                        signResultView.failed();
                    }
                }
            }

            // A failed key request reports failed with no message, the same as a failed sign-info
            // request.
            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                signResultView.failed();
            }
        });
    }
}
