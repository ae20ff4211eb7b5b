package com.zenderix.router.generate;

/**
 * 自动生成路由源文件
 */
public class GenerateRouterSource {
}
