/*
 * Serializable bean of public fields: special area id, integer recommend target and source id.
 */
package com.vellalix.productnew.model;

import java.io.Serializable;

public class RecommendListBean implements Serializable {

    public String specialAreaId;
    public int recommendTarget;
    public String recommendSourceId;
}
