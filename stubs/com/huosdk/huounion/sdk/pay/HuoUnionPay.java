// Stand-in for the HuoUnion game SDK (a sign-in and billing service that can't be had here).
// No payment can be made here: every order is answered unpaid.
package com.huosdk.huounion.sdk.pay;

import android.util.Log;

import com.huosdk.huounion.sdk.HuoUnionHelper;

public class HuoUnionPay {
    private static final HuoUnionPay INSTANCE = new HuoUnionPay();

    public static HuoUnionPay getInstance() {
        return INSTANCE;
    }

    public void pay(Order order) {
        Log.i(HuoUnionHelper.TAG, "pay: " + order + "; answering onPayFail: unpaid");
        HuoUnionHelper.getInstance().getCallback().onPayFail(-1, "unpaid");
    }
}
