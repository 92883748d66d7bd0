// Stand-in for the mediation SDK (no registry serves it): a slot to warm and its ids.
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import java.util.List;

public class GMPreloadRequestInfo {
    final GMAdSlotBase adSlot;
    final List<String> slotIds;

    public GMPreloadRequestInfo(GMAdSlotBase adSlot, List<String> slotIds) {
        this.adSlot = adSlot;
        this.slotIds = slotIds;
    }
}
