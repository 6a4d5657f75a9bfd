/*
 * Bottom dialog for choosing brush size, opacity and color. The host calls setValues and
 * setPropertiesChangeListener before showing it. onViewCreated copies the stored values into two
 * seek bars and a horizontal color list, and every later change goes out through the Properties
 * listener. onStart pins the dialog window to the bottom of the screen at full width.
 */
package com.galbefen.graphic.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.ui.adapter.ColorPickerAdapter;

/**
 * 画笔属性面板 (底部弹出): 画笔大小, 透明度, 颜色
 */
public class PropertiesBSFragment extends DialogFragment {
    /**
     * Used as the context for the color list's layout manager and its adapter.
     */
    private final Activity activity;
    /**
     * Must be set before the panel is shown, because the seek bar and color callbacks call it
     * without a null check.
     */
    private Properties properties;
    private int brushSize;
    private int opacity;
    private int color;

    public PropertiesBSFragment(Activity activity) {
        this.activity = activity;
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }

    public void setPropertiesChangeListener(Properties properties) {
        this.properties = properties;
    }

    /**
     * 面板打开时显示的初始值
     */
    public void setValues(int brushSize, int opacity, int color) {
        // The values are only read in onViewCreated, so calling this after the view exists does
        // not change the bars or the selected color.
        this.brushSize = brushSize;
        this.opacity = opacity;
        this.color = color;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_properties, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SeekBar sbSize = view.findViewById(R.id.sbSize);
        SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
        // Progress is set before the listener is attached, so the starting values are not sent
        // back to the host as changes.
        sbSize.setProgress(brushSize);
        sbOpacity.setProgress(opacity);
        // Both bars share one listener, which tells them apart by view id.
        sbSize.setOnSeekBarChangeListener(seekBarListener);
        sbOpacity.setOnSeekBarChangeListener(seekBarListener);

        RecyclerView rvColor = view.findViewById(R.id.rvColor);
        rvColor.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The starting selection is the stored color's index in the default palette. If the color
        // is not in the palette, indexOf gives -1.
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(activity, ColorPickerAdapter.defaultColors(activity).indexOf(color));
        colorPickerAdapter.setOnColorSelectedListener((colorCode, position) -> {
            // Stores the new position on the adapter and redraws the whole list, so the old
            // highlight and the new one are both updated.
            colorPickerAdapter.selectedPosition = position;
            colorPickerAdapter.notifyDataSetChanged();
            properties.onColorChanged(colorCode);
        });
        rvColor.setAdapter(colorPickerAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window can be resized here because it exists by onStart.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any bar other than sbSize counts as opacity. fromUser is ignored, so changes made in
            // code after the listener is attached are also forwarded.
            if (seekBar.getId() == R.id.sbSize) {
                properties.onBrushSizeChanged(progress);
            } else {
                properties.onOpacityChanged(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
}
