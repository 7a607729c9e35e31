// Stand-in for the HuoUnion game SDK (a sign-in and billing service that can't be had here).
package com.huosdk.huounion.sdk.domain.pojo;

public class UserToken {
    public String cp_mem_id;
    public String cp_user_token;
}
