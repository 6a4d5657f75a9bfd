/*
 * Binds the six views of a membership price row to the holder's fields by id. unbind sets them
 * back to null and throws on a second call.
 */
package com.galbefen.graphic.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class VipAdapter$ViewHolder_ViewBinding implements Unbinder {

    private VipAdapter.ViewHolder target;

    @UiThread
    public VipAdapter$ViewHolder_ViewBinding(VipAdapter.ViewHolder target, View source) {
        this.target = target;

        // The 'vip' field is looked up under the monthly_card id, so that id must exist in the row
        // layout.
        target.vip = Utils.findRequiredViewAsType(source, R.id.monthly_card, "field 'vip'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
        target.remarkMoney = Utils.findRequiredViewAsType(source, R.id.remark_money, "field 'remarkMoney'", TextView.class);
        // Looks up the row container that VipAdapter marks as selected and listens on for taps.
        target.monthlyLL = Utils.findRequiredViewAsType(source, R.id.monthlyLL, "field 'monthlyLL'", RelativeLayout.class);
        target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    }

    @Override
    public void unbind() {
        VipAdapter.ViewHolder target = this.target;
        // Throws if this binding was already cleared, so each binding can be unbound once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vip = null;
        target.money = null;
        target.discountMoney = null;
        target.remarkMoney = null;
        target.monthlyLL = null;
        target.addTv = null;

    }
}
