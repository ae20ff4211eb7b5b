/*
 * Response wrapping one EventDetail in its data field.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

/**
 * 描述：事件是实体
 */
public class RSEventDetail extends RSBase {

    public EventDetail data;

}
