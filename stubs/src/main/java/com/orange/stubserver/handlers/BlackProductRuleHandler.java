/*
 * Small working replacement of the app's server: UserRule/BlackProductRule, the categories and
 * SKUs the user of the token may not buy.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

public class BlackProductRuleHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        return Reply.data(UserRules.rule(request, "blackCategoryIds", "blackSkuIds"));
    }
}
