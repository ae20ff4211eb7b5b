/*
 * Small working replacement of the app's server: UserRule/HiddenProductPriceRule, the categories
 * and SKUs whose price is hidden from the user of the token when out of stock.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

public class HiddenProductPriceRuleHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        return Reply.data(UserRules.rule(request, "hiddenPriceCategoryIds", "hiddenPriceSkuIds"));
    }
}
