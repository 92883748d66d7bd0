/*
 * Robolectric tests of the Baidu custom adapters: the init config, the feed and express native
 * adapters, and the interstitial. Each load reads the ecpm and platform stored under a
 * LocalStorage prefix and turns them into the request parameters sent to Baidu. The adapters then
 * report through callLoadSuccess, with a price when getBiddingType returns 1. Some tests let the
 * Baidu SDK classes run and idle the looper for their posted answers; others mock those
 * constructors to capture requests and drive listeners by hand.
 */
package com.lorneria.jzkd.adn.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyDouble;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.lorneria.jzkd.storage.LocalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A 640x320 image size, which appears in the feed request only when the stored ecpm is below
     * one.
     */
    private final GMAdSlotNative slot = new GMAdSlotNative.Builder().setImageAdSize(640, 320).build();
    private final GMCustomServiceConfig service = new GMCustomServiceConfig("7800150");

    /**
     * Writes prefix_ecpm and prefix_plat, the pair the adapters read back; customer_native is the
     * prefix that NativeAdManager fills in NativeAdManagerTest.
     */
    private void store(String prefix, String ecpm, String plat) {
        LocalStorage.getInstance(activity).putString(prefix + "_ecpm", ecpm);
        LocalStorage.getInstance(activity).putString(prefix + "_plat", plat);
    }

    @Test
    public void configStartsBaiduAndReportsInitSuccess() {
        // A spy, so that the inherited callInitSuccess can be verified.
        BaiduCustomerConfig config = spy(new BaiduCustomerConfig());
        config.initializeADN(activity, new GMCustomInitConfig("baidu-app"), Collections.emptyMap());
        verify(config).callInitSuccess();
    }

    @Test
    public void nativeAdapterHandsOnFeedAds() {
        store("customer_native", "150", "pangle");
        BaiduCustomerNative adapter = spy(new BaiduCustomerNative());
        adapter.load(activity, slot, service);
        // BaiduNativeManager answers with one response on the main looper's next turn, so the
        // looper must run before the adapter can report.
        shadowOf(Looper.getMainLooper()).idle();
        // The single feed response arrives wrapped as one BaiduNativeAd.
        verify(adapter).callLoadSuccess(argThat(ads -> ads.size() == 1 && ads.get(0) instanceof BaiduNativeAd));
    }

    @Test
    public void expressAdapterHandsOnExpressAds() {
        store("customer_native", "150", "pangle");
        BaiduCustomerExpressAd adapter = spy(new BaiduCustomerExpressAd());
        adapter.load(activity, slot, service);
        shadowOf(Looper.getMainLooper()).idle();
        verify(adapter).callLoadSuccess(argThat(ads -> ads.size() == 1 && ads.get(0) instanceof BaiduExpressAd));
    }

    @Test
    public void interstitialAdapterLoadsAndPassesOnShowAndClose() {
        store("interstitial_native", "150", "pangle");
        BaiduCustomerInterstitial adapter = spy(new BaiduCustomerInterstitial());
        adapter.load(activity, new GMAdSlotInterstitial(), service);
        shadowOf(Looper.getMainLooper()).idle();
        // The interstitial loads on the next looper turn. Under the default bidding type, the
        // success is reported without a price.
        verify(adapter).callLoadSuccess();
        adapter.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing posts an exposure followed by a close, so both callbacks arrive after one idle.
        verify(adapter).callInterstitialShow();
        verify(adapter).callInterstitialClosed();
    }

    /** What the native adapter asks Baidu's feed request with, for this stored ecpm and plat. */
    private String feedRequest(String ecpm, String plat) {
        store("customer_native", ecpm, plat);
        // Mocking the constructor turns loadFeedAd into a no-op, so the RequestParameters can be
        // captured without any answer coming back.
        try (MockedConstruction<BaiduNativeManager> managers = mockConstruction(BaiduNativeManager.class)) {
            new BaiduCustomerNative().load(activity, slot, service);
            ArgumentCaptor<RequestParameters> parameters = ArgumentCaptor.forClass(RequestParameters.class);
            verify(managers.constructed().get(0)).loadFeedAd(parameters.capture(), any());
            // RequestParameters prints as width x height followed by its custom values, which is
            // the form the assertions compare.
            return parameters.getValue().toString();
        }
    }

    @Test
    public void anEcpmOfAtLeastOneAsksWithCustomValuesAndABadPlatSendsZero() {
        // 12.9 is at least one, so the request carries custom values and no size: B is the ecpm
        // cut to 12, not rounded to 13, and A is 1 for pangle. 0.8 is below one, so only the
        // slot's 640x320 size is sent. An unknown platform gives A=0.
        assertEquals("0x0 {A=1, B=12}", feedRequest("12.9", "pangle"));
        assertEquals("640x320 {}", feedRequest("0.8", "pangle"));
        assertEquals("0x0 {A=0, B=12}", feedRequest("12.9", "unknown"));
    }

    @Test
    public void expressAdsAskWithNoParametersBelowOneAndArePricedOnlyUnderClientBidding() {
        store("customer_native", "0.5", "gdt");
        // Both bidding types run the same load, each inside its own mocked-construction scope, so
        // constructed().get(0) is that pass's manager and ad.
        for (int biddingType : new int[]{0, 1}) {
            try (MockedConstruction<BaiduNativeManager> managers = mockConstruction(BaiduNativeManager.class);
                 MockedConstruction<BaiduExpressAd> ads = mockConstruction(BaiduExpressAd.class)) {
                BaiduCustomerExpressAd adapter = spy(new BaiduCustomerExpressAd());
                // doReturn stubs the spy without calling the real getBiddingType.
                doReturn(biddingType).when(adapter).getBiddingType();
                adapter.load(activity, slot, service);
                ArgumentCaptor<BaiduNativeManager.ExpressAdListener> listener = ArgumentCaptor.forClass(BaiduNativeManager.ExpressAdListener.class);
                ArgumentCaptor<RequestParameters> parameters = ArgumentCaptor.forClass(RequestParameters.class);
                verify(managers.constructed().get(0)).loadExpressAd(parameters.capture(), listener.capture());
                // With an ecpm of 0.5, below one, the express request is sent with no parameters
                // at all.
                assertNull(parameters.getValue());
                ExpressResponse response = mock(ExpressResponse.class);
                when(response.getECPMLevel()).thenReturn("-1");
                // An ECPM level of "-1" becomes a price of 0.0 under bidding type 1; under type 0
                // no price is set.
                listener.getValue().onNativeLoad(Collections.singletonList(response));
                if (biddingType == 1) {
                    verify(ads.constructed().get(0)).setBiddingPrice(0.0);
                } else {
                    verify(ads.constructed().get(0), never()).setBiddingPrice(anyDouble());
                }
            }
        }
    }

    @Test
    public void interstitialAsksWithCustomValuesAndBidsItsLevelOrZeroUnderClientBidding() {
        store("interstitial_native", "3.7", "baidu");
        BaiduCustomerInterstitial adapter = spy(new BaiduCustomerInterstitial());
        doReturn(1).when(adapter).getBiddingType();
        // The mocked getECPMLevel returns "200" on its first call and "" on each later call, so
        // two loads can show both cases.
        try (MockedConstruction<ExpressInterstitialAd> ads = mockConstruction(ExpressInterstitialAd.class, (ad, context) ->
                when(ad.getECPMLevel()).thenReturn("200", ""))) {
            adapter.load(activity, new GMAdSlotInterstitial(), service);
            ExpressInterstitialAd ad = ads.constructed().get(0);
            // 3.7 is at least one, so custom values are sent: B is 3, and the baidu platform gives
            // A=6.
            verify(ad).setRequestParameters(argThat(p -> p.toString().equals("0x0 {A=6, B=3}")));
            ArgumentCaptor<ExpressInterstitialListener> listener = ArgumentCaptor.forClass(ExpressInterstitialListener.class);
            verify(ad).setLoadListener(listener.capture());
            // Each onADLoaded reports a priced success. The level 200 becomes 200.0, then the
            // empty level becomes 0.0, and under bidding type 1 the unpriced callLoadSuccess is
            // never used.
            listener.getValue().onADLoaded();
            verify(adapter).callLoadSuccess(200.0);
            listener.getValue().onADLoaded();
            verify(adapter).callLoadSuccess(0.0);
            verify(adapter, never()).callLoadSuccess();
        }
    }
}
