package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

/**
 * Request body of the base-URL lookup: which app asks (its app code) and in which version; the
 * answer is that app's list of base URLs.
 */
public class BaseUrl implements Serializable {

    public String appCode;
    public String version;

    public BaseUrl(String appCode, String version) {
        this.appCode = appCode;
        this.version = version;
    }

    @Override
    public String toString() {
        return "BaseUrl{" +
                "appCode='" + appCode + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
