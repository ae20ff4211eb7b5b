/*
 * String keys naming three hot-fix types: Atlas tpatch, Atlas apatch and Tinker.
 */
package com.vellalix.hotfix.atlas;

public interface HotfixType {
    String HOTFIX_TYPE_ATLAS_TPATCH = "atlas_tpatch";
    String HOTFIX_TYPE_ATLAS_APATCH = "atlas_apatch";
    String HOTFIX_TYPE_TINKER = "tinker";
}
