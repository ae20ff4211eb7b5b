/*
 * Holds a patch download answer: the fetch location, the patch and hot-update version numbers, a
 * prompt text and the strategy code.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PatchDownVo implements Serializable {
	
	/**
	 * 补丁文件下载地址
	 */
	public String downloadUrl;
	
	/**
	 * 补丁版本号
	 */
	public int patchVersion;
	
	/**
	 * 提示信息
	 */
	public String prompt;

	/**
	 * 热更新版本号
	 */
	public int hotUpdateVersion;

	/**
	 * 策略：1差量 2全量
	 */
    public int strategy;

    /**
     * Leaves out hotUpdateVersion.
     */
    @Override
    public String toString() {
        return "PatchDownVo{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", patchVersion=" + patchVersion +
                ", prompt='" + prompt + '\'' +
                ", strategy=" + strategy +
                '}';
    }
}
