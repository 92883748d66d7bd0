// Stand-in for the mediation SDK (no registry serves it): the Pangle network's options.
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    boolean isPaid, allowShowNotify, allowShowPageWhenScreenLock, useTextureView;
    int titleBarTheme;
    int[] directDownloadNetworkType;
    String[] needClearTaskReset;
    String keywords;

    public static class Builder {
        private final GMPangleOption option = new GMPangleOption();

        public Builder setIsPaid(boolean paid) { option.isPaid = paid; return this; }

        public Builder setTitleBarTheme(int theme) { option.titleBarTheme = theme; return this; }

        public Builder setAllowShowNotify(boolean allow) { option.allowShowNotify = allow; return this; }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) { option.allowShowPageWhenScreenLock = allow; return this; }

        public Builder setDirectDownloadNetworkType(int... types) { option.directDownloadNetworkType = types; return this; }

        public Builder setIsUseTextureView(boolean use) { option.useTextureView = use; return this; }

        public Builder setNeedClearTaskReset(String... activities) { option.needClearTaskReset = activities; return this; }

        public Builder setKeywords(String keywords) { option.keywords = keywords; return this; }

        public GMPangleOption build() { return option; }
    }
}
