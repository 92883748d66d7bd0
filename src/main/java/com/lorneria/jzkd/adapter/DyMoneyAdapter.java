/*
 * Lists MoneyItem entries in a RecyclerView using the item_dy_money row layout, filling a title,
 * an amount and a description per row. The list reference can be replaced through setItems, which
 * rebinds all rows, and a null list shows no rows.
 */
package com.lorneria.jzkd.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorneria.jzkd.R;
import com.lorneria.jzkd.bean.MoneyItem;

import java.util.List;

public class DyMoneyAdapter extends RecyclerView.Adapter<DyMoneyAdapter.ViewHolder> {

    private final LayoutInflater inflater;

    private List<MoneyItem> items;
    private final Activity activity;

    public DyMoneyAdapter(Activity activity, List<MoneyItem> items) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<MoneyItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DyMoneyAdapter.ViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).title);
        holder.amountView.setText(items.get(position).amount);
        // The description is parsed as HTML, so tags in it render as formatting instead of showing
        // as literal text.
        holder.descriptionView.setText(Html.fromHtml(items.get(position).description));
    }

    @NonNull
    @Override
    public DyMoneyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_dy_money, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView, amountView, descriptionView;

        ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.item_title);
            amountView = view.findViewById(R.id.money_amount);
            descriptionView = view.findViewById(R.id.money_description);
        }
    }
}
