/*
 * Serializable login result holding a list of API URLs and three tokens. OAuthLogin extends it,
 * and RSUserLogin carries it as data. toString prints every field.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;
import java.util.ArrayList;

public class Login implements Serializable {

    public ArrayList<String> apiUrls;
    public String refreshToken;
    public String token;
    public String securityToken;

    @Override
    public String toString() {
        return "Login{" +
                "apiUrls=" + apiUrls +
                ", refreshToken='" + refreshToken + '\'' +
                ", token='" + token + '\'' +
                ", securityToken='" + securityToken + '\'' +
                '}';
    }
}
