/*
 * Shows a bottom sheet with two payment rows, a price and a pay button. Callers set the price, the
 * AI-pay flag and the listener before the popup is created, because onCreate reads them only once
 * and later changes do not update the views. Tapping a row records payType and swaps the selected
 * states. Tapping pay dismisses the sheet, then reports the price and payType.
 */
package com.velvovan.libhairsalon.custom;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.velvovan.libhairsalon.R;
import com.velvovan.libhairsalon.binding.PopupSelectPayBinding;

public class SelectPayPopup extends BottomPopupView {

    private PopupSelectPayBinding binding;

    private PayListener listener;

    /**
     * Starts at 0, which matches the linWeChat row selected by default in onCreate; tapping the
     * linAi row sets it to 1.
     */
    private int payType;
    private String price;
    private boolean supperAiPay;


    public SelectPayPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupSelectPayBinding.bind(getPopupImplView());

        binding.linWeChat.setSelected(true);
        binding.linAi.setOnClickListener(view -> {
            payType = 1;
            binding.linAi.setSelected(true);
            binding.linWeChat.setSelected(false);
        });
        binding.linWeChat.setOnClickListener(v -> {
            payType = 0;
            binding.linAi.setSelected(false);
            binding.linWeChat.setSelected(true);
        });
        binding.imDismiss.setOnClickListener((v)-> dismiss());
        binding.payButton.setOnClickListener((v)->{
            dismiss();
            if (listener != null){
                listener.onPay(price,payType);
            }
        });

        if (price != null){
            binding.priceText.setText("¥ "+price);
        }

        // INVISIBLE hides the linAi row but keeps its space in the layout, so the other views do
        // not shift.
        binding.linAi.setVisibility(supperAiPay ? VISIBLE : INVISIBLE);
    }

    public void setIsSupperAiPay(boolean supperAiPay) {
        this.supperAiPay = supperAiPay;
    }


    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelectPayPopupPayListener(PayListener listener) {
        this.listener = listener;
    }
}
