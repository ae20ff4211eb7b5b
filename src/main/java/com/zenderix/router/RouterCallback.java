package com.zenderix.router;

/**
 * 路由调用结果回调. code 0 means the call succeeded; the router's install path answers 1 when a
 * bundle could not be installed.
 */
public abstract class RouterCallback<T> {

    public abstract void callback(Result<T> result);

    public static class Result<T> {

        private int code;

        private String msg;

        private T data;

        public Result(T data) {
            this(0, "", data);
        }

        public Result(int code, String msg, T data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public T getData() {
            return data;
        }

    }

    /**
     * One bundle's install progress, as ZenderixRouter.installBundles tracks it.
     */
    public static class InstallData {

        public String bundleName;

        public boolean isStartInstall;

        public boolean installResult;

        public InstallData(String bundleName) {
            this.bundleName = bundleName;
        }

        public InstallData(String bundleName, boolean installResult) {
            this.bundleName = bundleName;
            this.installResult = installResult;
        }
    }
}
