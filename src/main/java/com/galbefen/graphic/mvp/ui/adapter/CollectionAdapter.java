/*
 * Shows saved words, each with a thumbnail, a title with whitespace removed, a date, and a saved
 * or unsaved icon. The adapter works on the caller's own list, and setWords refills that list in
 * place. A bind that carries a payload refreshes only the icon, so the caller can toggle one row's
 * saved state with notifyItemChanged and a payload. Tap, icon-tap and long-press callbacks go to
 * the listeners, but only when an item listener is set.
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
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.LogUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.model.WordModel;
import com.galbefen.graphic.mvp.ui.weight.RoundedCornersTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list object. setWords clears and refills it, so the caller sees the
     * same contents.
     */
    private List<WordModel> words;

    public CollectionAdapter(Context context, List<WordModel> words) {
        this.context = context;
        this.words = words;
    }

    /**
     * Replaces the contents in place. A copy is taken first, so wordModelList may be the
     * adapter's own list.
     */
    public void setWords(List<WordModel> wordModelList){
        List<WordModel> newWords = new ArrayList<>(wordModelList);
        words.clear();
        words.addAll(newWords);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full redraw. Any payload means only the saved state
        // changed, so the image and text are left as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            LogUtils.debugInfo("TAG", "onBindViewHolder2333: ");
            // For example, if isSaved flips from false to true, only this icon switches to
            // saved_yes.
            holder.selectIv.setImageResource(words.get(position).isSaved() ? R.mipmap.saved_yes : R.mipmap.saved_no);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCornersTransform(context, 10));
        // Loads the image path with a placeholder shown until it arrives; dontAnimate skips the
        // fade when rows are recycled.
        Glide.with(holder.itemView.getContext())
                .load(words.get(position).getImgPath()).dontAnimate().placeholder(R.mipmap.zhanwei)
                .into(holder.collectionIv);
        // The character class removes whitespace and also '+' characters, so "a b+c" shows as
        // "abc". A null title shows as empty text.
        String title = words.get(position).getTitle() != null ? words.get(position).getTitle().replaceAll("[\\s+\r\n\t]", "") : "";
        holder.collectionNameTv.setText(title);
        holder.collectionDateTv.setText(words.get(position).getDate());
        holder.selectIv.setImageResource(words.get(position).isSaved() ? R.mipmap.saved_yes : R.mipmap.saved_no);
        // 判断是否设置了监听器
        if (itemListener != null) {
            // 为ItemView设置监听器
            int layoutPosition = holder.getLayoutPosition();
            holder.itemView.setOnClickListener(v -> itemListener.onItemClick(holder.itemView,layoutPosition));
            // A tap on the saved icon goes to onSelect instead of the row's click callback.
            holder.selectIv.setOnClickListener(v -> itemListener.onSelect(layoutPosition));
            holder.itemView.setOnLongClickListener(v -> {
                // Long presses are reported only when a long-click listener is also set; otherwise
                // they are still consumed.
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(holder.itemView,layoutPosition);
                }
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collectionIv)
        RoundedImageView collectionIv;
        @BindView(R.id.collectionNameTv)
        TextView collectionNameTv;
        @BindView(R.id.collectionDateTv)
        TextView collectionDateTv;
        @BindView(R.id.selectIv)
        ImageView selectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //声明自定义的接口
    public interface CollectionItemListener {
        void onItemClick(View view, int position);
        void onSelect(int position);
    }

    /**
     * Receives long presses on a row, when set. It is used only when itemListener is also set.
     */
    public interface CollectionClickListener {
        void onItemLongClick(View view, int position);
    }

    //声明定义的成员变量
    private CollectionItemListener itemListener;

    private CollectionClickListener longClickListener;

    /**
     * 定义注册监听器的方法，供外部调用
     * @param listener 监听器对象
     */
    public void setOnItemClickListener(CollectionItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * 定义注册监听器的方法，供外部调用
     * @param listener 监听器对象
     */
    public void setOnItemLongClickListener(CollectionClickListener listener) {
        this.longClickListener = listener;
    }
}
