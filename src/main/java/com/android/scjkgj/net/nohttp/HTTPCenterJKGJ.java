/*
 * Central HTTP entry point for the app: a lazily created singleton that holds the server roots and
 * endpoint paths and queues requests on the requestQueue it inherits. run and runPri show a wait
 * dialog when given an Activity. They then fetch a token asynchronously and set it as a Bearer
 * Authorization header; run uses an app token, runPri a user access token got with credentials
 * decrypted from stored preferences. Only on success do they queue the request with a
 * JKGJHttpResponseListener. runPriSlient follows the runPri path without a dialog, while
 * runForZhiji and runPriNoToken queue at once and add no header here. When the token step fails,
 * the request is never queued and this class does not call the caller's listener.
 */
package com.android.scjkgj.net.nohttp;

import android.app.Activity;
import android.content.Context;

import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.Global;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.TokenUtils;
import com.android.scjkgj.widget.dialog.LoadingDialog;
import com.android.scjkgj.widget.dialog.WaitDialog;
import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.rest.Request;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;

import org.lanlavia.oauth.OAuthListener;
import org.lanlavia.oauth.token.Token;

public class HTTPCenterJKGJ extends HTTPCenter{

    /**
     * Holds the last token received by any of the token-fetching methods. It is shared by all
     * calls on the singleton and overwritten on each success, and each success reads it back
     * straight away to build that request's header.
     */
    private String appToken = "";
    /**
     * Root for the main API; the path constants below are relative and carry no host.
     */
    public static final String APP_ROOT = "https://api.example";
    /**
     * Token path, relative to a root; this class does not use it itself.
     */
    public static final String APP_TOKEN = "/oauth/token";

    /**
     * Separate root for authentication; no method here uses it.
     */
    public static final String AUTH_ROOT = "https://auth.example";

    /**
     * Root for the health service. It is plain HTTP, unlike the two roots above.
     */
    public static final String HMP_ROOT = "http://health.example";

    /**
     * The single instance; it is created on first use inside the synchronized getInstance, so
     * concurrent first calls cannot build two.
     */
    private static HTTPCenterJKGJ instance;
    /**
     * 注册请求验证码
     */
    public static final String REG_CODE = "/ServiceApi/PhoneCode/SendRegistrationCode/";

    /**
     * 手机注册接口
     */
    public static final String REG_USER = "/ServiceApi/UserRegistration/UseCellphone";

    /**
     * 更新客户端
     */
    public static final String UPDATE = "/app/ClientIssueApi/GetNew";

    /**
     * 获取轮播图
     */
    public static final String SLIDE = "/app/SlideApi/GetList";

    /**
     * 获取文章
     */
    public static final String ARTICLE = "/app/ArticleApi/GetList";

    /**
     * 获取当前用户归档
     */
    public static final String GET_USER_INFO="/app/PHService/CurrentUserArchive";

    /**
     * 修改用户档案
     */
    public static final String BIND_USER="/app/PHService/SetCurrentUserBindingProof";

    /**
     * 获取当前用户绑定归档
     */
    public static final String GET_BIND_INFO="/app/PHService/GetCurrentUserBindingProof";

    /**
     * 签约家庭医生
     */
    public static final String HOME_DOCTOR="/app/PHService/GetSignedDoctor";

    /**
     * 找回密码
     */
    public static final String FORGET_PWD = "/ServiceApi/AccountSecurity/ChangePasswordUsePhoneCode";

    /**
     * 重置密码
     */
    public static final String UPDATE_PWD = "/ServiceApi/AccountSecurity/ChangePassword";

    /**
     * 绑定用户账号
     */
    public static final String SYNC_ACTIVED = "/PHService/SyncAppActived";

    /**
     * 重置密码获取验证码
     */
    public static final String CHANGE_PWD_CODE = "/ServiceApi/PhoneCode/SendChangePasswordCode/";

    /**
     * 意见反馈
     */
    public static final String FEED_BACK = "/app/Feedback/Create";

    /**
     * 获取云-社区信息
     */
    public static final String COMMUNITY_LIST = "/app/Community/GetQuestionList";

    /**
     * 云-个人主页
     */
    public static final String COMMUNITY_MORE = "/app/Community/DcUser#AllQuestion";

    /**
     * 云-提问题
     */
    public static final String COMMUNITY_ADD_POST = "/app/Community/DCQuestion";


    /**
     * 云问题添加图片
     */
    public static final String COMMUNITY_ADD_IMAGE = "/app/Community/AddImage";
    /**
     * 获取血压记录
     */
    public static final String BLOOD_PRESSURE = "/app/BloodPressureRecord/Index";

    /**
     * 记录血压
     */
    public static final String BLOOD_PRESSURE_ADD = "/app/BloodPressureRecord/CreateBloodPresureRecord";

    /**
     * 获取血压单条记录
     */
    public static final String BLOOD_PRESSURE_GET = "/app/BloodPressureRecord/GetRecord";

    /**
     * 删除血压记录
     */
    public static final String BLOOD_PRESSURE_DEL = "/app/BloodPressureRecord/DeleteRecord";

    /**
     * 获得最近一段时间血压数据
     */
    public static final String GET_BP_RECORD = "/app/BloodPressureRecord/GetRecordByLastDays";

    /**
     * 判断当天是否量了血压
     */
    public static final String DAILY_BP_STATE = "/app/HealthRecords/BP_CheckedToday";
    /**
     * 获取血糖信息
     */
    public static final String GET_BLOOD_SUAGR_INFO = "/app/BloodGlucoseRecord/Index";

    /**
     * 判断当天是否量了血糖
     */
    public static final String DAILY_BS_STATE = "/app/HealthRecords/BS_CheckedToday";

    /**
     * 血糖记录
     */
    public static final String BLOOD_SUGAR_ADD = "/app/BloodGlucoseRecord/CreateBloodGlucoseRecord";

    /**
     * 获得最近的监测信息
     */
    public static final String DAILY_MONITOR = "/app/HealthRecords/GetRecentlyRecordNew";

    /**
     * 血糖测量历史记录
     */
    public static final String BLOOD_SUGAR_GET_RECORD_HISTORY = "/app/BloodGlucoseRecord/GetRecordList";

    /**
     * 获取血糖单日记录
     */
    public static final String BLOOD_SUGAR_GET_RECORD = "/app/BloodGlucoseRecord/GetRecord";

    /**
     * 删除血糖记录
     */
    public static final String BLOOD_SUGAR_DEL_RECORD = "/app/BloodGlucoseRecord/DeleteRecord";
    
    /**
     * 获得最近一段时间血糖数据
     */
    public static final String BLOOD_SUGAR_GET_CURVE = "/app/BloodGlucoseRecord/GetRecordByLastDays";

    /**
     * 获得某一段时间的平均血糖值
     */
    public static final String BLOOD_SUGAR_GET_STATISTIC = "/app/BloodGlucoseRecord/GetStatisticRecordByLastDays";


    /**
     * 更新血糖
     */
    public static final String BS_RECORD_UPDATE = "/app/BloodGlucoseRecord/UpdateBloodGlucoseRecord";

    /**
     * 血糖当天是否测量
     */
    public static final String BS_TOADY_IS_DONE = "/app/HealthRecords/BG_CheckedToday";

    /**
     * 获取IM通信账户
     */
    public static final String GET_IM_ACCOUNT = "/app/consult/getaccount";

    /**
     * 获取专有账户
     */
    public static final String GET_IM_ACCOUNT_PAIR = "/app/consult/GetAccountPair";

    /**
     * 提交运动记录
     */
    public static final String COMMIT_SPORT_RECORD = "/app/UserWalk/PostRecord";

    /**
     * 获取最后一次上传的记步记录
     */
    public static final String GET_LAST_STEPS = "/app/UserWalk/LastRecords";

    /**
     * 获取当天走路信息
     */
    public static final String GET_TODAY_STEPS = "/app/UserWalk/CurrentRecord";

    /**
     * 获取走路情况
     */
    public static final String GET_MONTH_STEPS = "/app/UserWalk/PerMonthRecords";

    /**
     * 获取领取积分积分规则列表
     */
    public static final String SCORE_LSIT = "/app/UserScore/IncomeList";

    /**
     * 获取用户当前积分
     */
    public static final String SCORE_TOTAL = "/app/UserScore/Current";

    /**
     * 获取关联用户档案接口
     */
    public static final String GET_USER_ASSO_ARCHIVE = "/app/PHService/AssociatedUsersArchive";

    /**
     * 获取服务网页接口
     */
    public static final String GET_SERVICE_WEB_URL = "/app/ExternalServiceIntegrate/WebEntries";

    /**
     * 可以评价医生接口
     */
    public static final String CAN_JUDGE_T0_DOCTOR = "/app/Comment/CanPostToDoctor";


    /**
     * Posts a comment to a team; it pairs with CAN_JUDGE_T0_DOCTOR, which checks whether posting
     * is allowed.
     */
    public static final String JUDGE_TO_DOCTOR = "/app/Comment/PostToTeam";

    /**
     * Lists the doctors a comment can refer to.
     */
    public static final String DOCTOR_LIST = "/app/Comment/ListOfDoctor";

    /**
     * 第三方OAuth认证相关
     */
    public static final String I_HMP_TOKEN = "/app/Hmp/GetUserToken";

    /**
     * 获取签约的团队及其下面的医生
     */
    public static final String TEAM_DOC_URL = "/app/PHService/GetSignedTeamAndDoctor";

    /**
     * 获取签约团队医生列表
     */
    public static final String TEAM_DOC_MEM_URL = "/app/PHService/GetSignedTeamDoctorList";

    /**
     * 查询是否是医生接口
     */
    public static final String USER_IS_DOCTOR = "/app/Doctor/CurrentUserIsDoctor";
    /**
     * Fetches a signature from the server for the named consultation service.
     */
    public static final String CHUNYUN_SIGN = "/app/ChunYuYiSheng/GetSign";

    /**
     * 随访特征
     */
    public static final String USER_FOLLOW_FEATURES = "/app/PHService/FollowupFeatures";

    /**
     * 随访类型
     */
    public static final String USER_FOLLOW_TYPE = "/app/PHService/FollowupTypes";

    /**
     * 心电更新
     */
    public static final String UPDATE_ECG = "/app/ClientIssueApi/Electrocardio";

    /**
     * 云病例列表接口
     */
    public static final String GET_CASE_LIST = "/app/ClinicCase/GetList";
    /**
     * 设置是否查看病历接口
     */
    public static final String SET_DOCVIS = "/app/ClinicCase/SetDoctorVisible";

    /**
     * 删除病历接口
     */
    public static final String DELETE_CASE = "/app/ClinicCase/DeleteCase";

    /**
     * 获取病历详情接口
     */
    public static final String GET_CASE = "/app/ClinicCase/GetCase";

    /**
     * 上传病历图片接口
     */
    public static final String UPLIAD_CASE_IMG = "/app/ClinicCase/AddImage";

    /**
     * 删除病例图片
     */
    public static final String DELETE_CASEIMG = "/app/ClinicCase/DeleteImage";

    /**
     * 获取病例类型接口
     */
    public static final String GET_CASE_TYPE = "/app/ClinicCase/GetTypes";

    /**
     * 创建问诊案例接口
     */
    public static final String NEW_CASE = "/app/ClinicCase/CreateCase";

    /**
     * 获取测评相关得分结果
     */
    public static final String GET_EVALUATE_RESULT = "/app/hh-jkpg.json";

    /**
     * The four diet endpoints share one path prefix: a random task document, all tasks, marking a
     * task done and a per-month history for a calendar.
     */
    public static final String GET_RANDOME_DOCUMENT = "/app/UserDiet/RandomTaskDocument";

    public static final String GET_DIET_DATA = "/app/UserDiet/AllTasks";

    public static final String DIET_TASK_DONE = "/app/UserDiet/FinishTask";

    /**
     * Monthly history, in the same per-month form as the blood pressure and glucose calendar paths
     * below.
     */
    public static final String GET_DIET_MONTH_CALENDAR = "/app/UserDiet/HistoriesPerMonth";

    /**
     * 历史血压打卡
     */
    public static final String GET_BP_MONTH_CALENDAR = "/app/HealthRecords/BP_CheckHistoriesPerMonth";

    /**
     * 历史血糖打卡
     */
    public static final String GET_BS_MONTH_CALENDAR = "/app/HealthRecords/BG_CheckHistoriesPerMonth";

    /**
     * 干预计划接口
     */
    public static final String HEALTH_INTERVENE = "/app/HealthPlan/GetUserTaskList";

    /**
     * 干预计划接口
     */
    public static final String HEALTH_INTERVENE2 = "/app/HealthPlan/GetUserTaskList_V2";

    /**
     * 干预计划某天接口
     */
    public static final String HEALTH_INTERVENE_DAY_PLAN = "/app/HealthPlan/GetUserTaskForDays";

    /**
     * 干预计划历史接口
     */
    public static final String HEALTH_INTERVENE_HIS = "/app/HealthPlan/UserScheme";
    /**
     * 干预计划全文
     */
    public static final String HEALTH_INTERVENE_ENTRY = "/app/HealthPlan/GetUserTaskDetail";

    /**
     * 干预计划完成
     */
    public static final String HEALTH_INTERVENE_FINISH = "/app/HealthPlan/ChangeTaskComplete";

    /**
     * 获得体测列表
     */
    public static final String GET_BODY_CHECK_LIST="/app/PHService/HealthCheckList";

    /**
     * 获取健康评估接口url
     */
    public static final String GET_HEALTH_EVALUATE_REPORT = "/app/health-evaluation/api/doctor.json";

    /**
     * 获取个人健康评估接口url
     */
    public static final String GET_My_EVALUATE_REPORT = "/app/health-evaluation/api/user.json";


    /***
     * 获取我的评估url
     */
    public static final String GET_MY_APPRAISE = "/app/EvaluationService/GetMyEvaluationUrl";

    /**
     * 获取发现中，健康管理的url
     */
    public static final String GET_HEALTHMANAGE = "/app/HealthPlan/UserGetPlan";

    /**
     *获取发现中，心率监测的url
     */
    public static final String HEART_MONITOR_URL= "/app/hz.txt";

    /**
     * 获得会诊接口
     */
    public static final String GET_HUIZHEN_RESULT = "/app/hz.txt";

    /**
     * 获取植脂降糖的url
     */
    public static final String GET_ZHIJI_URL = "/app/zjjk.json";

    /**
     * 我的设备获取接口
     */
    public static final String MY_DEVICE_LIST = "/app/DeviceService/GetDeviceBondList";

    /**
     * 根据sn获取设备
     */
    public static final String MY_DEVICE_GET = "/app/DeviceService/GetDeviceInfoBySn";

    /**
     * 设备绑定接口
     */
    public static final String MY_DEVICE_BIND = "/app/DeviceService/PersonDeviceBond";

    /**
     * 解绑接口
     */
    public static final String MY_DEVICE_UNBIND = "/app/DeviceService/DelBondRecord";

    /**
     * 获取POI详情介绍页面
     */
    public static final String GET_POI_INTRO = "/app/GeoIntro/GetIntro";

    /**
     * 是否达到目标步数
     */
    public static final String GET_TARGET_STEPS = "/app/UserWalk/TargetSteps";

    /**
     * 是否达到目标卡路里
     */
    public static final String GET_TARGET_CAL = "/app/UserWalk/TargetCalorie";

    /**
     * 更新运动目标步数和卡路里
     */
    public static final String SETEPS_SETTING = "/app/UserWalk/TargetSettings";

    /**
     * 领取运动奖品
     */
    public static final String TAKE_PRIZE = "/app/UserWalk/TakePrize";

    /**
     * 保存缓存数据
     */
    public static final String STRING_PUT="/app/UserAsset/Put";

    /**
     * 社区首页
     */
    public static final String CIRCLE_URL = "/wwwroot/newcom/person/index.html";

    /**
     * Creates a post in the circle feature, whose home page is CIRCLE_URL.
     */
    public static final String CIRCLE_ADD_POST = "/app/Circle/CreateContent";

    /**
     * Reads back user data, the counterpart of STRING_PUT, which stores it.
     */
    public static final String SERVER_GET = "/app/UserAsset/Take";


    /**
     * 获取用药提醒
     */
    public static final String Prescription_REMINDS = "/App/Prescription/Reminds";

    /**
     * 设置用药提醒
     */
    public static final String Prescription_SET_REMIND_STAUTS = "/app/Prescription/SetRemindStatus";

    /**
     * 获取处方详情
     */
    public static final String Prescription_Detail = "/App/Prescription/Details";

    /**
     * Synchronized, so the null check and the creation happen as one step; once the instance
     * exists, each call still takes the lock but only returns it.
     */
    public static synchronized HTTPCenterJKGJ getInstance(){
        if(instance == null){
            instance = new HTTPCenterJKGJ();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private HTTPCenterJKGJ(){}


    @Override
    public <T> void run(final Context context, final Request<T> request,final HttpListener<T> httpListener) {
        Activity activty= (Activity) context;
        LoadingDialog waitDialog=null;
        if(activty!=null)
        {
            waitDialog = WaitDialog.getDialog(activty);
            // The dialog is shown before the token request starts, so it covers both fetching the
            // token and the HTTP call that follows.
            waitDialog.show();

        }
        // A final copy, so the anonymous listener below can capture the dialog that may or may not
        // have been created.
        final LoadingDialog loadingDialog=waitDialog;
        // Asynchronous: run returns at once and the request is only queued inside onSuccess, so
        // nothing reaches the server until a token arrives.
        TokenUtils.getAppToken(new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                appToken = token.getAccessToken();
                // Header is set before the request is queued, so the request is never sent without
                // it on this path. With token "abc" the value is "Bearer abc".
                request.setHeader("Authorization","Bearer "+appToken);
                // The dialog is handed to the response listener together with the caller's
                // listener, so the dialog is not dismissed here on success.
                requestQueue.add(0, request,new JKGJHttpResponseListener<T>(context,request,httpListener,true,false,loadingDialog));
                if(Global.DEBUG)
                {
                    LogJKGJUtils.i("jiji run appToken received");
                    // Debug-only log of the request parameters built with the request's own
                    // encoding; nothing is built when DEBUG is off.
                    LogJKGJUtils.i("zzq run requestbody = "+ BasicRequest.buildCommonParams(request.getParamKeyValues(),request.getParamsEncoding()).toString());
                }
            }

            @Override
            public void onCancel() {
                // The request was never queued, so this is the only place in run where the shown
                // dialog gets dismissed on cancel.
                if(loadingDialog!=null)
                    loadingDialog.dismiss();
                LogJKGJUtils.i("zzq onCancel appToken = ");
            }

            @Override
            public void onError(String msg) {
                // Same as onCancel, and the error text is only logged; httpListener receives
                // nothing.
                if(loadingDialog!=null)
                    loadingDialog.dismiss();
                LogJKGJUtils.i("zzq onError appToken = "+msg);
            }
        });

    }

    public <T> void runPri(final Context context, final Request<T> request,final HttpListener<T> httpListener) {
        // Same Activity-or-null precondition as run.
        Activity activty= (Activity) context;
        LoadingDialog waitDialog=null;
        if(activty!=null)
        {

            waitDialog = WaitDialog.getDialog(activty);
            LogJKGJUtils.i("zzq runPri mWaitDialog create ");
            waitDialog.show();

        }

        // Stored credentials are read from preferences under "name" and "pwd" and decrypted, then
        // passed to the user-token request below.
        String strUserName= PreferencesUtils.getStringValues(context,"name");
        String strPassWord=PreferencesUtils.getStringValues(context,"pwd");
        String decName="";
        String decPwd="";
        // If decryption throws, the stack trace is printed and a value that was not decrypted
        // keeps its "" default. If only the password fails, the decrypted name is sent with an
        // empty password.
        try {
            decName=AES.Decrypt(strUserName,"YOUR_AES_KEY_16B");
            decPwd=AES.Decrypt(strPassWord,"YOUR_AES_KEY_16B");

        } catch (Exception e) {
            e.printStackTrace();
        }
        final LoadingDialog loadingDialog=waitDialog;
        // Same token-then-queue flow as run, but asks for a user access token with the decrypted
        // credentials instead of an app token.
        TokenUtils.getAccessToken(new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                appToken = token.getAccessToken();
                request.setHeader("Authorization","Bearer "+appToken);
                requestQueue.add(0, request,new JKGJHttpResponseListener<T>(context,request,httpListener,true,false,loadingDialog));
                if(Global.DEBUG)
                {
                    LogJKGJUtils.i("zzq runPri accToken received");
                    LogJKGJUtils.i("zzq runPri requestbody = "+ BasicRequest.buildCommonParams(request.getParamKeyValues(),request.getParamsEncoding()).toString());
                }
            }

            @Override
            public void onCancel() {
                LogJKGJUtils.i("zzq onCancel accToken = ");
                if(loadingDialog!=null){
                    // Dismisses with dismissHUD here, whereas run's failure paths call dismiss.
                    loadingDialog.dismissHUD();
                    LogJKGJUtils.i("zzq runPri mWaitDialog getAccessToken onCancel dismiss ");
                }
            }

            @Override
            public void onError(String msg) {
                LogJKGJUtils.i("zzq onError accToken = "+msg);
                if(loadingDialog!=null){
                    loadingDialog.dismissHUD();
                    LogJKGJUtils.i("zzq runPri mWaitDialog getAccessToken onError dismiss ");
                }
            }
        },decName,decPwd);
    }

    /**
     * Same credentials and token flow as runPri, but it shows no dialog and passes null to the
     * response listener.
     */
    public <T> void runPriSlient(final Context context, final Request<T> request,final HttpListener<T> httpListener) {

        String strUserName= PreferencesUtils.getStringValues(context,"name");
        String strPassWord=PreferencesUtils.getStringValues(context,"pwd");
        String decName="";
        String decPwd="";
        try {
            decName=AES.Decrypt(strUserName,"YOUR_AES_KEY_16B");
            decPwd=AES.Decrypt(strPassWord,"YOUR_AES_KEY_16B");

        } catch (Exception e) {
            // A failure here only prints the stack trace; the token request is still made with
            // whatever values are left.
            e.printStackTrace();
        }

        TokenUtils.getAccessToken(new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                appToken = token.getAccessToken();
                request.setHeader("Authorization","Bearer "+appToken);
                requestQueue.add(0, request,new JKGJHttpResponseListener<T>(context,request,httpListener,true,false,null));
                if(Global.DEBUG)
                {
                    LogJKGJUtils.i("zzq runPriSlient accToken received");
                    LogJKGJUtils.i("zzq runPriSlient requestbody = "+ BasicRequest.buildCommonParams(request.getParamKeyValues(),request.getParamsEncoding()).toString());
                }
            }

            // Cancel and error are only logged; no dialog exists and the caller's listener is not
            // told.
            @Override
            public void onCancel() {
                LogJKGJUtils.i("zzq onCancel accToken = ");
            }

            @Override
            public void onError(String msg) {
                LogJKGJUtils.i("zzq onError accToken = "+msg);
            }
        },decName,decPwd);
    }


    /**
     * Queues at once, with no token fetch and no Authorization header added, and passes no dialog.
     * Its body is the same as runPriNoToken's.
     */
    public <T>void runForZhiji(Context context, Request<T> request, HttpListener<T> httpListener){
        requestQueue.add(0, request,new JKGJHttpResponseListener<T>(context,request,httpListener,true,false,null));
    }

    public  <T> void runPriNoToken(final Context context, final Request<T> request,final HttpListener<T> httpListener) {
        // For endpoints called without a token: no header is set here and no dialog is shown.
        requestQueue.add(0, request,new JKGJHttpResponseListener<T>(context,request,httpListener,true,false,null));

    }
}
