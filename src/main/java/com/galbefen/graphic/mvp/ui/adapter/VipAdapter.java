/*
 * Lists membership price plans. Each row shows a mark, a price, a struck-through discount per
 * month and a remark, plus a period suffix taken by row index from three fixed labels. The row at
 * selectedPosition gets the selected state. Taps only report the row index, so the caller moves
 * the highlight and refreshes the list.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.model.entity.VipPrice;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first plan is highlighted until the caller changes it.
     */
    public int selectedPosition = 0;

    private List<VipPrice.DataBean> prices;
    private OnVipClickListener listener;
    /**
     * Rebuilt with exactly three labels, in the order month, quarter, year, before every bind.
     */
    private List<VipPrice> durations;

    public VipAdapter(Context context, List<VipPrice.DataBean> prices) {
        this.prices = prices;
    }

    public void setPrices(List<VipPrice.DataBean> prices) {
        this.prices = prices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_price, parent, false);
        return new ViewHolder(view);
    }


    public void initDurations() {
        durations = new ArrayList<>();
        durations.add(new VipPrice("月"));
        durations.add(new VipPrice("季"));
        durations.add(new VipPrice("年"));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // durations holds three entries, so only the first three price rows get a suffix. A fourth
        // row would make the get at the suffix line throw IndexOutOfBoundsException.
        initDurations();
        VipPrice.DataBean dataBean = prices.get(position);
        holder.vip.setText(dataBean.getMark());
        holder.money.setText(dataBean.getPrice());
        // A discount of "30" shows as "¥30/月".
        holder.discountMoney.setText("¥" + dataBean.getDiscount() + "/月");
        holder.remarkMoney.setText(dataBean.getRemark());
        // Draws the discount text with a line through it as the old price.
        holder.discountMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Row 0 gets "/月", row 1 "/季" and row 2 "/年".
        holder.addTv.setText("/" + durations.get(position).getText());
        LogUtils.debugInfo("test", "onBindViewHolder: " + position);
        if (selectedPosition == position) {
            // 设置选中时的样式
            holder.monthlyLL.setSelected(true);
            dataBean.getPrice();
        } else {
            // 恢复默认样式
            holder.monthlyLL.setSelected(false);
        }
        holder.monthlyLL.setOnClickListener(v -> {
            // A listener must be set before a tap, or this throws. The index is the one bound to
            // this row.
            listener.onClick(position);
        });
    }

    public void setOnItemClickListener(OnVipClickListener listener) {
        this.listener = listener;
    }

    public interface OnVipClickListener {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addTv)
        TextView addTv;
        @BindView(R.id.monthly_card)
        TextView vip;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.discount_money)
        TextView discountMoney;
        @BindView(R.id.remark_money)
        TextView remarkMoney;

        @BindView(R.id.monthlyLL)
        RelativeLayout monthlyLL;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
