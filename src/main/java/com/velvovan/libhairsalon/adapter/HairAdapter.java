/*
 * Binds HairBean.ListBean items to item_hair rows, loading each item's resource image into the
 * row's ImageView with Glide.
 */
package com.velvovan.libhairsalon.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.libhairsalon.R;
import com.velvovan.libhairsalon.bean.HairBean;

import java.util.List;

public class HairAdapter extends BaseQuickAdapter<HairBean.ListBean, BaseViewHolder> {

    private Context context;

    public HairAdapter(Context context, List<HairBean.ListBean> data) {
        super(R.layout.item_hair, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, HairBean.ListBean item) {

        // Rows show only the image. Glide loads it asynchronously, using the context kept from the
        // constructor.
        ImageView img = helper.getView(R.id.img);
        Glide.with(context).load(item.getResource_img()).into(img);

    }


}
