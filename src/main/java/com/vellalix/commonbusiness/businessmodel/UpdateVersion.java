/*
 * Result of an upgrade check: a list of API URLs, a download URL, the highest version, a
 * forced-upgrade flag and prompt text. mustUpgrade defaults to false and the references to null
 * until filled.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateVersion implements Serializable {
    public ArrayList<String> apiUrls;
    public String downloadUrl;
    public String maxVersion;
    public boolean mustUpgrade;
    public String upgradePrompt;

    @Override
    public String toString() {
        // mustUpgrade is printed in quotes even though it is a boolean.
        return "UpdateVersion{" +
                "apiUrls=" + apiUrls +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", maxVersion='" + maxVersion + '\'' +
                ", mustUpgrade='" + mustUpgrade + '\'' +
                ", upgradePrompt='" + upgradePrompt + '\'' +
                '}';
    }
}
