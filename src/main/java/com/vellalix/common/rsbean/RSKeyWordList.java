/*
 * Response whose data is a list of strings and which does not override toString.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSKeyWordList extends RSBase {
    //关键词列表
    public List<String> data;
}
