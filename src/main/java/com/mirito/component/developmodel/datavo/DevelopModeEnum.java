package com.mirito.component.developmodel.datavo;

/**
 * The entries the developer-mode list offers. Entries added through
 * DevelopModel.extraDevelopModes use other mode numbers.
 */
public class DevelopModeEnum {

    public enum DevelopMode {
        切换认证中心URL(1), 查看接口调用日志(2);

        public int mode;

        DevelopMode(int mode) {
            this.mode = mode;
        }
    }
}
