/*
 * Shows a list of AdItem entries in a RecyclerView, one inflated item_dy_ad row per entry. The
 * list is held by reference and replaced wholesale through setItems, which rebinds every row.
 * onBindViewHolder fills a row's icon, title and amount. It makes both the detail view and the
 * whole row open the ad's detail page through DyAdApi, passing the "uuid" value from
 * AppConfig.userInfo and the item's adId.
 */
package com.lorneria.jzkd.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.duoyou.task.openapi.DyAdApi;
import com.lorneria.jzkd.R;
import com.lorneria.jzkd.bean.AdItem;
import com.lorneria.jzkd.config.AppConfig;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DyAdapter extends RecyclerView.Adapter<DyAdapter.ViewHolder> {

    private final LayoutInflater inflater;

    /**
     * Not final so setItems can swap it; it may be null, which getItemCount reports as zero rows.
     */
    private List<AdItem> items;
    private final Activity activity;

    public DyAdapter(Activity activity, List<AdItem> items) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
    }

    /**
     * Replaces the list reference and asks RecyclerView to rebind every row, since no
     * finer-grained change is known.
     */
    public void setItems(List<AdItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DyAdapter.ViewHolder holder, int position) {
        Glide.with(activity).load(items.get(position).iconUrl)
                .placeholder(R.color.icon_placeholder) //图片加载出来前，显示的图片
                .into(holder.iconView);
        holder.titleView.setText(items.get(position).title);
        // Appends a plus sign to the amount, so an amount of 5 shows as "5+".
        holder.amountView.setText(String.format("%s+",items.get(position).amount));
        holder.detailButton.setOnClickListener(v -> {
            DyAdApi.getDyAdApi().jumpAdDetail(activity, (String) AppConfig.userInfo.get("uuid"), items.get(position).adId);
        });
        // The container runs the same jump as the detail view, so a tap anywhere on the row opens
        // the same detail page.
        holder.container.setOnClickListener(v -> {
            DyAdApi.getDyAdApi().jumpAdDetail(activity, (String) AppConfig.userInfo.get("uuid"), items.get(position).adId);
        });
    }

    @NonNull
    @Override
    public DyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row detached; RecyclerView attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_dy_ad, parent, false));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundedImageView iconView;
        final TextView titleView, amountView, detailButton;
        final RelativeLayout container;

        ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon);
            titleView = view.findViewById(R.id.item_title);
            amountView = view.findViewById(R.id.item_amount);
            detailButton = view.findViewById(R.id.item_detail);
            container = view.findViewById(R.id.item_container);
        }
    }
}
