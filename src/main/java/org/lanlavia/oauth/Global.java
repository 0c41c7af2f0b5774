/*
 * Holds two host roots and a set of endpoint paths as string constants. Nothing here joins them,
 * so each caller combines a root with a path. The paths fall into two groups: those under /app/
 * cover content, doctors, messaging accounts, updates and the user archive, and those under
 * /ServiceApi/ cover registration, phone codes and password changes.
 */
package org.lanlavia.oauth;

public class Global
{
    public static final String APP_ROOT = "https://app.service.example";
    public static final String AUTH_ROOT = "https://auth.service.example";

    /**
     * The token endpoint path. The refresh and code URLs themselves come from the config classes,
     * not from this constant.
     */
    public static final String APP_TOKEN = "/oauth/token";
    public static final String ARTICLE = "/app/ArticleApi/GetList";
    public static final String SLIDE = "/app/SlideApi/GetList";
    public static final String HOME_DOCTOR = "/app/PHService/GetSignedDoctor";
    public static final String GET_IM_ACCOUNT = "/app/TopOpenim/GetAccount";
    public static final String GET_IM_ACCOUNT_PAIR = "/app/TopOpenim/GetAccountPair";
    public static final String UPDATE = "/app/ClientIssueApi/GetNew";

    public static final String USER_IS_DOCTOR = "/app/Doctor/CurrentUserIsDoctor";

    public static final String GET_USER_ASSO_ARCHIVE = "/app/PHService/AssociatedUsersArchive";

    public static final String CHUNYUN_SIGN = "/app/ChunYuYiSheng/GetSign";

    public static final String REG_USER = "/ServiceApi/UserRegistration/UseCellphone";

    /**
     * Ends with a slash, as CHANGE_PWD_CODE does, so a caller can append one more path segment
     * directly.
     */
    public static final String REG_CODE = "/ServiceApi/PhoneCode/SendRegistrationCode/";

    public static final String CHANGE_PWD_CODE = "/ServiceApi/PhoneCode/SendChangePasswordCode/";

    public static final String FORGET_PWD = "/ServiceApi/AccountSecurity/ChangePasswordUsePhoneCode";

    public static final String UPDATE_PWD = "/ServiceApi/AccountSecurity/ChangePassword";

    public static final String GET_USER_INFO = "/app/PHService/CurrentUserArchive";
    public static final String BIND_USER = "/app/PHService/SetCurrentUserBindingProof";

    public static final String GET_BIND_INFO = "/app/PHService/GetCurrentUserBindingProof";

    public static final String USER_FOLLOW_TYPE = "/app/PHService/FollowupTypes";

    public static final String USER_FOLLOW_FEATURES= "/app/PHService/FollowupFeatures";

}
