/*
 * Serializable holder of a single token string, printed by toString.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class RefreshToken implements Serializable {

    public String token;

    @Override
    public String toString() {
        return "RefreshToken{" +
                "token='" + token + '\'' +
                '}';
    }
}
