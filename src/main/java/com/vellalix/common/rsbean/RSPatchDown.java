/*
 * Response wrapping one PatchDownVo; toString prints it without the base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSPatchDown extends RSBase {

    public PatchDownVo data;

    @Override
    public String toString() {
        return "RSPatchDown{" +
                "data=" + data +
                '}';
    }
}
