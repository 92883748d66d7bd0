// Stand-in for the mediation SDK (no registry serves it): a rewarded video slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo extends GMAdSlotBase {
    boolean muted, useSurfaceView;
    String rewardName;
    int rewardAmount;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotRewardVideo> {
        public Builder() { super(new GMAdSlotRewardVideo()); }

        public Builder setMuted(boolean muted) { slot.muted = muted; return this; }

        public Builder setRewardName(String name) { slot.rewardName = name; return this; }

        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }

        public Builder setUseSurfaceView(boolean use) { slot.useSurfaceView = use; return this; }
    }
}
