/*
 * Shows purchasable products in a RecyclerView, one row per ProductDetails with its name and
 * one-time price, and marks the row at positionIndex as selected. A row click only passes its
 * position to the OnItemClickListener. The caller moves the selection with setPositionIndex and
 * reads getPriceList to find the chosen product.
 */
package com.galbefen.graphic.app.googlezf;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.ProductDetails;
import com.google.gson.Gson;
import com.galbefen.graphic.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    /**
     * Replaced only through setPriceList; getPriceList returns this same list.
     */
    List<ProductDetails> priceList = new ArrayList<>();
    /**
     * Starts at 0, so the first row is selected by default.
     */
    int positionIndex = 0;

    @Override
    public int getItemCount() {
        return priceList.size();
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public List<ProductDetails> getPriceList() {
        return priceList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPositionIndex(int positionIndex) {
        // Redraws both the old and the new row. Moving from 0 to 2, for example, rebinds rows 0
        // and 2.
        notifyItemChanged(this.positionIndex);
        this.positionIndex = positionIndex;
        notifyItemChanged(positionIndex);

    }

    public void setPriceList(List<ProductDetails> list) {
        // A null or empty list keeps the current rows.
        if (list == null || list.size() <= 0) {
            return;
        }
        priceList.clear();
        priceList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ProductDetails priceItem = priceList.get(position);
        Log.e("TAG", "onBindViewHolder: " + new Gson().toJson(priceItem));
        holder.vip.setText(priceItem.getName());

        // Expects in-app products, whose details carry a one-time offer with a formatted price.
        holder.money.setText(priceItem.getOneTimePurchaseOfferDetails().getFormattedPrice());
        holder.monthlyLL.setSelected(positionIndex == position);

        holder.monthlyLL.setOnClickListener(v -> {
            // A listener must be set before any row is clicked.
            onItemClickListener.onClick(position);
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vip_price2, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.monthly_card)
        TextView vip;
        @BindView(R.id.money)
        TextView money;

        @BindView(R.id.monthlyLL)
        LinearLayout monthlyLL;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the row layout.
            ButterKnife.bind(this, itemView);
        }

    }

}
