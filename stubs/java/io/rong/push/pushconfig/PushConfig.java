// Stand-in for the IM SDK's PushConfig, which no registry here serves; written from the app's calls.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean hwPush;
    private final String miAppId;
    private final String oppoAppKey;

    private PushConfig(Builder b) {
        hwPush = b.hwPush;
        miAppId = b.miAppId;
        oppoAppKey = b.oppoAppKey;
    }

    @Override
    public String toString() {
        return "PushConfig{hw=" + hwPush + ", mi=" + (miAppId != null) + ", oppo=" + (oppoAppKey != null) + "}";
    }

    public static class Builder {
        private boolean hwPush;
        private String miAppId;
        private String oppoAppKey;

        public Builder enableHWPush(boolean enable) {
            hwPush = enable;
            return this;
        }

        /**
         * The app key is dropped here; the SDK's builder keeps it.
         */
        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            return this;
        }

        /**
         * The app secret is likewise dropped here.
         */
        public Builder enableOppoPush(String appKey, String appSecret) {
            oppoAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
