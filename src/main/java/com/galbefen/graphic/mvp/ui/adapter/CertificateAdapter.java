/*
 * Lists certificate kinds, showing each row's title and an image. The row whose index equals
 * selectedPosition loads getImage and marks its text as selected; every other row loads
 * getNoselectimg. A tap only reports the row's position to the listener. The caller must set
 * selectedPosition and refresh the list itself for the highlight to move.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.model.entity.CertificateBeen;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    private Context context;
    /**
     * 设置选中条目的position
     */
    public int selectedPosition;

    private List<CertificateBeen> certificateBeens;
    private OnItemClickListener listener;

    public CertificateAdapter(List<CertificateBeen> certificateBeens, Context context) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so changes the caller makes appear only
        // after a notify call.
        this.certificateBeens = certificateBeens;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.kindText.setText(certificateBeens.get(position).getTitle());
        // With selectedPosition 2, row 2 shows getImage in the selected text state, and rows 0, 1
        // and 3 show getNoselectimg.
        if (position == selectedPosition) {
            // 设置选中时的样式
            Glide.with(context).load(certificateBeens.get(position).getImage()).into(holder.kindIV);
            holder.kindText.setSelected(true);
        } else {
            // 恢复默认样式
            Glide.with(context).load(certificateBeens.get(position).getNoselectimg()).into(holder.kindIV);
            holder.kindText.setSelected(false);
        }
        holder.itemView.setOnClickListener(v -> {
            // A listener must be set before any row is tapped, or this call throws. The position
            // is the one captured when the row was bound.
            listener.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null.
        return certificateBeens.size();
    }

    // 设置点击监听器
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    // 点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kindIV)
        ImageView kindIV;
        @BindView(R.id.kindTv)
        TextView kindText;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }


    }

}
