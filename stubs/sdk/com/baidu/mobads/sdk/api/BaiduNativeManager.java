// Stand-in for the Baidu ads SDK (no registry serves it): logs each feed or express request and
// answers it with one response on the main looper's next turn.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final String slotId;
    private String appSid;

    public BaiduNativeManager(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Log.i("BaiduAds", "feed ad " + slotId + " app " + appSid + " " + parameters);
        // Answers every call with one empty NativeResponse and never calls onNoAd or onNativeFail,
        // unlike Baidu's SDK, which fetches over the network and can report no fill or a failure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse())));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        Log.i("BaiduAds", "express ad " + slotId + " app " + appSid + " " + parameters);
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse())));
    }

    interface AdListener {
        void onNativeFail(int reason, String message);

        void onNoAd(int reason, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface FeedAdListener extends AdListener {
        void onNativeLoad(List<NativeResponse> adResponses);
    }

    public interface ExpressAdListener extends AdListener {
        void onNativeLoad(List<ExpressResponse> adResponses);
    }
}
