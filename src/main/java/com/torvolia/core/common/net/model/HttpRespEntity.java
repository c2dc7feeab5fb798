/*
 * Carries the outcome of one HTTP request: its status code, a timestamp for the next request, a
 * key built from the URL, and, when the request was intercepted, a substitute status code and
 * result. It is a plain mutable holder created through create() and filled in by setters. Nothing
 * here validates the fields or ties them to one another.
 */
package com.torvolia.core.common.net.model;

/**
 * Http 返回对象
 *
 */
public final class HttpRespEntity {

    /**
     * 请求状态码
     */
    private int statusCode;
    /**
     * 下一次访问时间戳
     */
    private long reqNextTime;
    /**
     * 根据 url 创建的 key
     */
    private String urlKey;
    /**
     * 是否拦截处理
     */
    private boolean isIntercept;
    /**
     * 拦截返回状态码
     */
    private int interceptStatusCode;
    /**
     * 拦截返回值
     */
    private Object interceptResult;

    /**
     * Private so that instances come only from create(); every field starts at its Java default
     * (0, false or null).
     */
    private HttpRespEntity() {

    }

    public static HttpRespEntity create() {
        return new HttpRespEntity();
    }


    public String getUrlKey() {
        return urlKey;
    }

    public void setInterceptStatusCode(int interceptStatusCode) {
        this.interceptStatusCode = interceptStatusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setReqNextTime(long reqNextTime) {
        this.reqNextTime = reqNextTime;
    }

    public void setInterceptResult(Object interceptResult) {
        this.interceptResult = interceptResult;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    public long getReqNextTime() {
        return reqNextTime;
    }

    public int getInterceptStatusCode() {
        return interceptStatusCode;
    }

    public Object getInterceptResult() {
        return interceptResult;
    }

    public boolean isIntercept() {
        return isIntercept;
    }

    @Override
    public String toString() {
        // Lists all six fields; interceptResult is rendered through its own toString, or as null.
        return "HttpRespEntity{" +
                "urlKey='" + urlKey + '\'' +
                ", statusCode=" + statusCode +
                ", reqNextTime=" + reqNextTime +
                ", isIntercept=" + isIntercept +
                ", interceptStatusCode=" + interceptStatusCode +
                ", interceptResult=" + interceptResult +
                '}';
    }
}
