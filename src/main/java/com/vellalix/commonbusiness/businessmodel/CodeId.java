/*
 * Serializable holder for one identifying-code id; RSSendValidateCode carries it as data.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class CodeId implements Serializable {
    public String identifyingCodeId;

    @Override
    public String toString() {
        return "CodeId{" +
                "identifyingCodeId='" + identifyingCodeId + '\'' +
                '}';
    }
}
