// Stand-in for the mediation SDK (no registry serves it): what every ad slot keeps, and the
// builder setters that the slot builders share.
package com.bytedance.msdk.api.v2.slot;

public abstract class GMAdSlotBase {
    GMAdSlotGDTOption gdtOption;
    GMAdSlotBaiduOption baiduOption = GMAdOptionUtil.getGMAdSlotBaiduOption().build();
    String userId;
    float volume;
    int orientation, width, height;

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return baiduOption;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        final S slot;

        Builder(S slot) { this.slot = slot; }

        public B setGMAdSlotGDTOption(GMAdSlotGDTOption option) { slot.gdtOption = option; return (B) this; }

        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) { slot.baiduOption = option; return (B) this; }

        public B setUserID(String userId) { slot.userId = userId; return (B) this; }

        public B setVolume(float volume) { slot.volume = volume; return (B) this; }

        public B setOrientation(int orientation) { slot.orientation = orientation; return (B) this; }

        public B setImageAdSize(int width, int height) { slot.width = width; slot.height = height; return (B) this; }

        public S build() { return slot; }
    }
}
