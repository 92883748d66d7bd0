// Stand-in for the mediation SDK (no registry serves it): the reward a played video verifies.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
