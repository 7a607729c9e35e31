package com.bririnix.baselibrary.http;

import com.bririnix.baselibrary.http.entity.HttpResultEntity;

/**
 * Receives the result of a request made through MCSdkRequest.
 */
public interface IHttpResult {
    void noticeResult(HttpResultEntity entity);
}
