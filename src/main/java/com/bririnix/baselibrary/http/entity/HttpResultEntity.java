/*
 * Carries one HTTP outcome from MCSdkRequest to an IHttpResult callback through plain getters and
 * setters.
 */
package com.bririnix.baselibrary.http.entity;

/**
 * @Description: 请求结果结构体
 */
public class HttpResultEntity {

    private int status;         // 0 请求成功  1请求失败
    private String resultStr;   // 结果字符串
    /**
     * MCSdkRequest sets this to the HTTP status of a failed reply, or to -1 when there was no
     * reply; on success it stays 0, which LoginRequest treats as success.
     */
    private int errorCode;      // 标准错误码
    private String errorMsg;    // 错误提示信息

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResultStr() {
        return resultStr;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
