/*
 * Small working replacement of the app's server: SignIn/GetSignInDetail, whether the user of the
 * token has signed in today, with the sign-in page of the seed ("signIn": title, signedTitle,
 * url: a page path on this server).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.Store;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignInDetailHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Store.Session session = request.session();
        Map<String, Object> page = request.store.object("signIn");
        boolean signed = request.store.signedIn(session.userId, Store.today());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("alreadySignIn", signed);
        data.put("signInTitle", page.get(signed ? "signedTitle" : "title"));
        data.put("signInUrl", request.store.getAddress() + "/" + page.get("url"));
        return Reply.data(data);
    }
}
