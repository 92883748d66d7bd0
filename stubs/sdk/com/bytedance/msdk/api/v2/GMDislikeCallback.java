// Stand-in for the mediation SDK (no registry serves it): the dislike dialog's outcomes.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String optionStr);

    void onCancel();

    void onRefuse();
}
