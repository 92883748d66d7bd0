// Stand-in for the mediation SDK (no registry serves it): a native ad slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative extends GMAdSlotBase {
    int adStyleType, adCount;

    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotNative> {
        public Builder() { super(new GMAdSlotNative()); }

        public Builder setAdStyleType(int type) { slot.adStyleType = type; return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }
    }
}
