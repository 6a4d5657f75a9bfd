/*
 * Lists PicResp items in a RecyclerView as rows with an image and a text. onCreateViewHolder
 * inflates item_word_list, and the ViewHolder fills its views through ButterKnife.
 * onBindViewHolder loads getImg() with Glide, logs that value and shows getContent() as the row's
 * text. setData replaces the whole list and refreshes every row. Click handling is attached during
 * binding, so it depends on whether a listener is set when each row is bound.
 */
package com.galbefen.graphic.mvp.ui.adapter;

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
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.model.entity.PicResp;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.ViewHolder> {
    /**
     * The constructor replaces this initial list with its argument. A null list passed there or to
     * setData makes getItemCount throw.
     */
    private List<PicResp> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    public WordListAdapter(Context context, List<PicResp> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<PicResp> data) {
        this.data = data;
        // With no finer change information kept, the whole list is reported as changed and every
        // visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the list (not attached) keeps the row's own width and height.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Glide.with(context).load(data.get(position).getImg()).into(viewHolder.wordListPicIv);
        LogUtils.debugInfo("TAG", "onBindViewHolder: " + data.get(position).getImg());
        viewHolder.wordListNameTv.setText(data.get(position).getContent());
        // A row bound while no listener is set receives no click handler from this bind.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the row if items move after binding.
                    int pos = viewHolder.getLayoutPosition();
                    itemClickListener.onItemClick(viewHolder.itemView, pos);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wordListPicIv)
        ImageView wordListPicIv;
        @BindView(R.id.wordListNameTv)
        TextView wordListNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows that already have a handler call the new listener at once, because the handler reads
     * this field at click time. Rows bound while it was null get a handler only on their next
     * bind.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
