/*
 * Shows a list of color ints as round swatches in a RecyclerView and marks one position as
 * selected. The public constructor fills the list from defaultColors and takes the starting
 * selection. A listener must be registered with setOnColorSelectedListener before any row is
 * clicked, because each row's click handler calls it directly. onBindViewHolder paints each Circle
 * and shows the choseColor image only on the row equal to selectedPosition. A click reports the
 * color and position, but selectedPosition is not changed here.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.ui.weight.Circle;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    private List<Integer> colors;
    /**
     * Index of the row that shows the check mark, starting at the first color. It is public so
     * callers can move it, and a change appears only after the rows are rebound.
     */
    public int selectedPosition = 0;
    private OnColorSelectedListener listener;
    private LayoutInflater inflater;

    /**
     * Keeps a reference to the supplied list as it is. This constructor is package-private, so
     * code outside this package builds the adapter through the public constructor and its default
     * palette.
     */
    ColorPickerAdapter(Context context, List<Integer> colors) {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.circle.setColor(colors.get(position));
        // Visibility is set in both branches because holders are recycled. A view that showed the
        // mark for one position must have the mark cleared when it is rebound to another.
        if (position == selectedPosition) {
            holder.choseColor.setVisibility(View.VISIBLE);
        } else {
            holder.choseColor.setVisibility(View.GONE);
        }

        // The lambda captures the position from bind time, so a click reports colors.get for that
        // index.
        holder.itemView.setOnClickListener(view -> {
            listener.onColorSelected(colors.get(position), position);
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        Circle circle;
        ImageView choseColor;

        public ColorViewHolder(View itemView) {
            super(itemView);
            circle = itemView.findViewById(R.id.circle);
            choseColor = itemView.findViewById(R.id.choseColor);
        }

    }

    /**
     * Builds the adapter over the twelve colors from defaultColors and starts with the given row
     * marked.
     */
    public ColorPickerAdapter(Context context, int selectedPosition) {
        this(context, defaultColors(context));
        this.inflater = LayoutInflater.from(context);
        this.selectedPosition = selectedPosition;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color, int position);
    }

    /**
     * Resolves each palette color resource against the given context into a new list in a fixed
     * order. Index 0 is black, so the default selectedPosition of 0 marks black.
     */
    public static List<Integer> defaultColors(Context context) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(ContextCompat.getColor(context, R.color.black));
        colorList.add(ContextCompat.getColor(context, R.color.brown_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.green_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.orange_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.red_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.blue_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.violet_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.white));
        colorList.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
        colorList.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
        return colorList;
    }
}
