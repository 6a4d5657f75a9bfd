/*
 * Binds one ProductAdapter row. The constructor looks up three views by id and assigns them to the
 * holder, and the lookup fails if any view is missing. unbind clears those references.
 */
package com.galbefen.graphic.app.googlezf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbefen.graphic.R;

public class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductAdapter.ViewHolder target;

    public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View source) {
        this.target = target;

        target.vip = Utils.findRequiredViewAsType(source, R.id.monthly_card, "field 'vip'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.monthlyLL = Utils.findRequiredViewAsType(source, R.id.monthlyLL, "field 'monthlyLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vip = null;
        target.money = null;
        target.monthlyLL = null;
    }
}
