/*
 * Adds an alreadyBound flag to Login's fields; toString prints the flag first, then the Login
 * fields.
 */
package com.vellalix.commonbusiness.businessmodel;

public class OAuthLogin extends Login {
    public boolean alreadyBound;

    @Override
    public String toString() {
        return "OAuthLogin{" +
                "alreadyBound=" + alreadyBound +
                "} " + super.toString();
    }
}
