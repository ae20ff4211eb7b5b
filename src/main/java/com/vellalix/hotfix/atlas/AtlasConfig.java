package com.vellalix.hotfix.atlas;

/**
 * 补丁配置 (Gson bean of the config file the patch server hands out): the repair strategy, the
 * base version to roll back to, the restart rule, and the tpatch per app version, apatches and
 * remote bundles.
 */
public class AtlasConfig {

    /**
     * 修复策略. 热修复 applies the patch for this version; 撤销再修复 rolls back to the base
     * version first and then updates; 撤销热修复 only rolls back.
     */
    public enum RepairStrategy {
        热修复(1),
        撤销再修复(2),
        撤销热修复(3);

        public int strategy;

        RepairStrategy(int strategy) {
            this.strategy = strategy;
        }
    }

    private int strategy = RepairStrategy.热修复.strategy;

    private String baseApUpdateUrl;

    private String baseApVersion;

    private Long interval;

    private RestartConfig restartConfig;

    private TPatchBean[] tPatch;

    private APatchBean[] aPatch;

    private RemoteBundleBean[] remoteBundle;

    public int getStrategy() {
        return strategy;
    }

    public String getBaseApUpdateUrl() {
        return baseApUpdateUrl;
    }

    public String getBaseApVersion() {
        return baseApVersion;
    }

    public Long getInterval() {
        return interval;
    }

    public RestartConfig getRestartConfig() {
        return restartConfig;
    }

    public TPatchBean[] gettPatch() {
        return tPatch;
    }

    public APatchBean[] getaPatch() {
        return aPatch;
    }

    public RemoteBundleBean[] getRemoteBundle() {
        return remoteBundle;
    }

    /**
     * 重启配置: force restarts after an update; alert hands describe to the UI listener first.
     */
    public static class RestartConfig {
        private boolean isForce;
        private boolean isAlert;
        private String describe;

        public boolean isForce() {
            return isForce;
        }

        public boolean isAlert() {
            return isAlert;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /** The tpatch (a zip) for one app version. */
    public static class TPatchBean {
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class APatchBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** A bundle that is downloaded on first use. */
    public static class RemoteBundleBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
