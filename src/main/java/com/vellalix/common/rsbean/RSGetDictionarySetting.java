/*
 * Response mapping each key to a list of strings; toString prints only that map and leaves out the
 * base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;
import java.util.Map;

public class RSGetDictionarySetting extends RSBase {

    public Map<String, List<String>> data;

    @Override
    public String toString() {
        return "RSGetDictionarySetting{" +
                "data=" + data +
                '}';
    }
}
