/*
 * Robolectric tests of DyAdapter and DyMoneyAdapter drawn in a real RecyclerView: each adapter
 * shows rows built from its items, and setItems replaces the list and redraws it. Ad rows also
 * hand clicks to DyAdApi with the user's uuid and the ad id. Money rows parse their description as
 * HTML.
 */
package com.lorneria.jzkd.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.duoyou.task.openapi.DyAdApi;
import com.lorneria.jzkd.R;
import com.lorneria.jzkd.bean.AdItem;
import com.lorneria.jzkd.bean.MoneyItem;
import com.lorneria.jzkd.config.AppConfig;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    /**
     * Glide keeps a process-wide instance; tearing it down after each test stops icon loads
     * started in one test from reaching the next.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private void show(RecyclerView.Adapter<?> adapter) {
        // Without a layout manager RecyclerView creates no rows. Idling the looper afterwards runs
        // the layout, so getChildAt has rows to return.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void adRowsShowTheirAdAndOpenItsDetailForTheUser() {
        AdItem ad = new AdItem();
        ad.iconUrl = "http://127.0.0.1:9/icon.png";
        ad.title = "消消乐";
        ad.amount = 5;
        ad.adId = "42";
        // userInfo is static, shared state; its uuid is what the adapter passes as the user id
        // when it opens a detail.
        AppConfig.userInfo.put("uuid", "u-1");
        DyAdapter adapter = new DyAdapter(activity, Collections.singletonList(ad));
        show(adapter);
        assertEquals("消消乐", text(0, R.id.item_title));
        // An amount of 5 is shown as "5+".
        assertEquals("5+", text(0, R.id.item_amount));
        RoundedImageView icon = list.getChildAt(0).findViewById(R.id.icon);
        // After layout the icon still shows the placeholder, a bitmap of R.color.icon_placeholder
        // that RoundedImageView wraps in a RoundedDrawable.
        assertEquals(activity.getColor(R.color.icon_placeholder), ((RoundedDrawable) icon.getDrawable()).getSourceBitmap().getPixel(0, 0));

        // The static mock is scoped to the try, so getDyAdApi returns the mock only for these two
        // clicks.
        try (MockedStatic<DyAdApi> api = mockStatic(DyAdApi.class)) {
            DyAdApi dy = mock(DyAdApi.class);
            api.when(DyAdApi::getDyAdApi).thenReturn(dy);
            list.getChildAt(0).performClick();
            list.getChildAt(0).findViewById(R.id.item_detail).performClick();
            // Both the whole row and its detail button open the same ad detail, hence two
            // identical calls.
            verify(dy, times(2)).jumpAdDetail(activity, "u-1", "42");
        }

        // Replacing the items redraws the list once the looper runs, here with the same ad shown
        // twice.
        adapter.setItems(Arrays.asList(ad, ad));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void moneyRowsRenderTheirDescriptionFromHtml() {
        MoneyItem money = new MoneyItem();
        money.title = "签到";
        money.amount = "0.30";
        money.description = "<b>每日</b>奖励";
        DyMoneyAdapter adapter = new DyMoneyAdapter(activity, Collections.singletonList(money));
        show(adapter);
        assertEquals("签到", text(0, R.id.item_title));
        assertEquals("0.30", text(0, R.id.money_amount));
        assertEquals("每日奖励", text(0, R.id.money_description));
        Spanned description = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.money_description)).getText();
        // The b tag becomes one StyleSpan over the first two characters, while the visible text
        // carries no tags.
        assertEquals(1, description.getSpans(0, 2, StyleSpan.class).length);

        // A null list is shown as no rows.
        adapter.setItems(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
