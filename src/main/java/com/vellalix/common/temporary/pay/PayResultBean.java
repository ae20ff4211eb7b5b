/*
 * Wraps one payment outcome. state holds SUCESS, Failed or TIME_OUT, and resultType says whether
 * payResult (PAY_RESULT) or orderQueryResult (ORDER_RESULT) carries the details. Each constructor
 * fills only one of the two and leaves the other null. The no-argument constructor leaves both
 * null, with state and resultType at 0, which read as SUCESS and PAY_RESULT.
 */
package com.vellalix.common.temporary.pay;

import com.vellalix.common.rsbean.OrderBackInfoRO;
import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class PayResultBean {
    public static final int Failed = 1;
    public static final int SUCESS = 0;
    public static final int TIME_OUT = 2;//超时

    public static final int PAY_RESULT = 0;
    public static final int ORDER_RESULT = 1;
    public int state;
    public int resultType;
    public PayResult payResult;
    public OrderQueryResult orderQueryResult;
    public PayResultBean(){

    }

    public PayResultBean(int resultType, int state, PayResult payResult) {
        this.resultType = resultType;
        this.state = state;
        this.payResult = payResult;
    }

    public PayResultBean(int resultType, int state, OrderQueryResult orderQueryResult) {
        this.resultType = resultType;
        this.state = state;
        this.orderQueryResult = orderQueryResult;
    }


    /**
     * PayResult is an inner, non-static class, so an instance is created through an existing
     * PayResultBean, as in bean.new PayResult(...).
     */
    public class PayResult{
        public int payType;
        public String msg;
        public String orderNum;

        public PayResult(int payType, String orderNum) {
            this.payType = payType;
            this.orderNum = orderNum;
        }

        /**
         * This constructor and the next take the same values in different orders; the two-argument
         * constructors leave msg null.
         */
        public PayResult(int payType, String msg, String orderNum) {
            this.msg = msg;
            this.orderNum = orderNum;
            this.payType = payType;
        }

        public PayResult(String msg, String orderNum, int payType) {
            this.msg = msg;
            this.orderNum = orderNum;
            this.payType = payType;
        }

        public PayResult(String orderNum, int payType) {
            this.orderNum = orderNum;
            this.payType = payType;
        }
    }

    public class OrderQueryResult {
        public RSBase t;
        public List<OrderBackInfoRO> success_list;
        public List<OrderBackInfoRO> failed_list;

        public OrderQueryResult(RSBase t, List<OrderBackInfoRO> success_list, List<OrderBackInfoRO> failed_list) {
            this.t = t;
            this.success_list = success_list;
            this.failed_list = failed_list;
        }

        /**
         * Leaves failed_list null, so readers must check it before use.
         */
        public OrderQueryResult(RSBase t, List<OrderBackInfoRO> success_list) {
            this.t = t;
            this.success_list = success_list;
        }
    }
}
