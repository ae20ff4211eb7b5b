/*
 * Pairs each constant with the int code it keeps in source.
 */
package com.vellalix.common.model;

public enum VoiceSearchSource {
    其他(1),
    列表(2);

    public int source;

    VoiceSearchSource(int source){
        this.source = source;
    }

}
