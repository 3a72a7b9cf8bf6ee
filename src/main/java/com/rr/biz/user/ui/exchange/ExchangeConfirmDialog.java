/*
 * Shows a bottom-styled confirmation dialog for an exchange. The caller fills its type, price and
 * content lines through the three setters after construction. Only the cancel button is wired
 * here, so the caller attaches its own handler to the confirm view. The setters read strings
 * through the stored context, so they must run after the constructor returns.
 */
package com.rr.biz.user.ui.exchange;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rr.biz.user.R;
import com.rr.biz.user.R2;

public class ExchangeConfirmDialog extends Dialog {

    @BindView(R2.id.type_tv)
    TextView typeTv;
    @BindView(R2.id.price_tv)
    TextView priceTv;
    @BindView(R2.id.content_tv)
    TextView contentTv;
    @BindView(R2.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R2.id.dialog_cancel)
    TextView dialogCancel;
    private Context context;

    public ExchangeConfirmDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        initView();

        this.context = context;
    }

    private void initView() {
        setContentView(R.layout.exchange_confirm_dialog);

        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);

        dialogCancel.setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * Passes myr and then price as format arguments, so the string resource's placeholders take
     * them in that order.
     */
    public void setContent(float myr, String price) {
        contentTv.setText(String.format(context.getString(R.string.exchange_confirm_content), myr, price));
    }

    public void setPrice(String price) {
        priceTv.setText(context.getString(R.string.exchange_confirm_price) + " " + price);
    }

    public void setTypeText(String type) {
        typeTv.setText(String.format(context.getString(R.string.exchange_confirm_type), type));
    }
}
