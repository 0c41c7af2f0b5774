/*
 * Holds the server root and the endpoint URLs built from it. Each endpoint is a fixed path
 * appended to BASE_URL.
 */
package com.android.scjkgj.http.constants;

public class HmpGlobal {

    public static final boolean DEBUG = false;
    /**
     * Not final, but the other constants are computed from it once, when the class initializes, so
     * changing it later leaves them unchanged. RequestInterceptor reads it on each request to
     * decide whether to attach the token.
     */
    public static String HMP_HTTP_ROOT = "http://health-api.example";
    /**
     * Ends in "token=", so callers append the token value directly.
     */
    public static final String  EVALUATE_URL=HMP_HTTP_ROOT+"/pages/report/detail.html?token=";

    /**
     * Every endpoint below is BASE_URL plus a path, for example BASE_URL + "Hmp/QueryCurrentAxis".
     */
    public static final String BASE_URL = HMP_HTTP_ROOT + "/api/";


    public static final String I_QUERY_AXIS = BASE_URL + "Hmp/QueryCurrentAxis"; // 查询最新的生命体征结果


    public static final String I_QUERY_EvaluateRES = BASE_URL + "Hmp/QueryCurrentIndicationResult"; //查询最新的诊断结果


    public static final String I_QUERY_MEDICINE = BASE_URL + "Hmp/GetMedicineGuidesByPerson"; // 获取指定用户的用药指导信息简览。

    public static final String I_QUERY_YINSHI = BASE_URL + "Hmp/SchemeDetailByPerson"; // 获取指定用户的饮食方案列表


    /**
     * 查询最新的“生命体征”和“诊断结果”
     */
    public static final String I_QUERY_YINSHI2 = BASE_URL + "Hmp/QueryLastIndicationResult";



    // 处方相关的url

    /*/api/WellCareSport/QueryPrescription  获取处方带的信息*/
    public static final String URL_CHUFANG=BASE_URL + "WellCareSport/QueryPrescription";


    /*/api/WellCareSport/GetKcals  计算运动消耗的卡路里*/
    public static final String URL_GETKALS=BASE_URL + "WellCareSport/GetKcals";

     /*/api/WellCareSport/CreateExerciseLogs  提交*/
      public static final String URL_CREATESPORT=BASE_URL + "WellCareSport/CreateExerciseLogs";

        public static final String URL_SPORTREPORT=BASE_URL + "WellCareSport/QueryPrescriptions";

}
