/*
 * Integer codes shared by the HTTP layer and its callers. RESULT_SUCCESS and RESULT_FAIL fill
 * HttpResultEntity's status. The larger codes serve as Handler message types, such as
 * LoginRequest's LOGIN_SUCCESS and LOGIN_FAIL. The nested classes hold separate result codes with
 * their own values: PayResult.PAY_SUCCESS is 0, while the top-level PAY_SUCCESS is 7. The two sets
 * must not be mixed.
 */
package com.bririnix.baselibrary.http.constant;

public class SDKContants {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;

    public static final int INIT_SUCCESS = 1;
    public static final int INIT_FAIL = 2;
    public static final int LOGIN_SUCCESS = 3;
    public static final int LOGIN_FAIL = 4;
    public static final int PAY_CREATE_SUCCESS = 5;
    public static final int PAY_CREATE_FAIL = 6;
    public static final int PAY_SUCCESS = 7;
    public static final int PAY_FAIL = 8;
    public static final int UP_ROLE_SUCCESS = 9;
    public static final int UP_ROLE_FAIL = 16;

    public static final int WAPPAY_RESULT_SUCCESS = 17;
    public static final int WAPPAY_RESULT_FAIL = 18;


    /**
     * 支付结果
     */
    public class PayResult{
        public final static int PAY_SUCCESS = 0; //支付成功
        public final static int PAY_FAIL = -1; //支付失败
        public final static int PAY_ZFB_ING = 1;
        public final static int PAY_ZFB_UNRESULT = 2;
    }

    public class LoginResult{
        public final static int LOGIN_SUCCESS = 0;
        public final static int LOGIN_FAIL = -1;
    }

    public class InitResult{
        public final static int INIT_SUCCESS = 0;
        public final static int LOGIN_FAIL = -1;
    }

}
