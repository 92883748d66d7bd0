// Stand-in for the mediation SDK (no registry serves it): the interstitial slot a custom adapter loads.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial extends GMAdSlotBase {
}
