/*
 * Shows the outcome of an exchange: a serial code, a second code and an expiry date, with the
 * labels and title chosen by the mode passed to showView. Back presses and the title bar's left
 * button both raise a prompt before the activity is finished. The right title button opens the
 * customer service web page. A long press on the serial code copies it to the clipboard.
 */
package com.rr.biz.user.ui.exchange;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.user.R;
import com.rr.biz.user.R2;
import com.rr.biz.user.model.ExchangeResultModel;
import com.rr.biz.user.ui.exchange.presenter.ExchangeResultPresenter;
import com.rr.biz.user.ui.exchange.view.ExchangeResultView;
import com.rr.core.utils.DateUtils;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.core.widget.titlebar.TitleBarListener;

public class ExchangeResultFragment extends BaseMVPFragment<ExchangeResultPresenter> implements ExchangeResultView {

    @BindView(R2.id.sn_tv)
    TextView snTv;
    @BindView(R2.id.pin_tv)
    TextView pinTv;
    @BindView(R2.id.exchange_sn_tv)
    TextView exchangeSnTv;
    @BindView(R2.id.exchange_pin_tv)
    TextView exchangePinTv;
    @BindView(R2.id.expired_time_tv)
    TextView expiredTimeTv;
    @BindView(R2.id.exchange_mode_tv)
    TextView exchangeModeTv;

    private Context context;

    private void exit() {
        // The dialog is reversed, and the finishing action sits on its cancel button, which is
        // labelled confirm; the confirm button, labelled not now, has no listener set here.
        DialogParam
                .createBuilder(context)
                .setName(getString(R.string.text_confirm_sign_out))
                .setCancelLabel(getString(R.string.confirm))
                .setConfirmLabel(getString(R.string.no_out_now))
                .setCancelListener(v -> ((Activity) context).finish())
                .isReverse()
                .setConfirmLabelTextColor(R.color.color_FF9600)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_result_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Sends back presses to the same exit prompt as the left title button and returns true.
     */
    @Override
    public boolean onBackPressed() {
        exit();
        return true;
    }

    @Override
    public void showView(int mode, ExchangeResultModel model) {

        ITitleBar iTitleBar = getTitleBar();
        // Without a title bar nothing is filled in, not even the codes.
        if (iTitleBar == null) {
            return;
        }
        iTitleBar.setRightIcon(R.mipmap.ic_topbar_kefu);

        iTitleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                exit();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                GoPageUtil.goPageWebView(getPresenter().getStarter(), "customer-service", getString(R.string.ke_fu));
            }
        });

        // A null model keeps the title bar icon and listener but leaves all the text unset.
        if (model == null) {
            return;
        }

        // Mode 0 is the card result and shows the password as the second code; any other mode is
        // the charge result and shows the pin code.
        if (mode == 0) {
            iTitleBar.setTitleText(getString(R.string.exchange_card_title));

            snTv.setText(getString(R.string.exchange_sn_card));
            pinTv.setText(getString(R.string.exchange_pin_card));

            exchangeSnTv.setText(model.getSnCode());
            exchangePinTv.setText(model.getPassword());

        } else {
            iTitleBar.setTitleText(getString(R.string.exchange_charge_title));

            snTv.setText(getString(R.string.exchange_sn_charge));
            pinTv.setText(getString(R.string.exchange_pin_charge));

            exchangeSnTv.setText(model.getSnCode());
            exchangePinTv.setText(model.getPinCode());
        }

        exchangeModeTv.setText(model.getSpuName());
        // The expiry string must hold a whole number, or Long.parseLong throws
        // NumberFormatException before the copy listener below is set.
        expiredTimeTv.setText(String.format(getString(R.string.exchange_result_expired),
                DateUtils.foramteToDate(Long.parseLong(model.getExpireDate()), "yyyy-MM-dd")));

        // Only the serial code can be copied, and returning false leaves the long click
        // unconsumed. The toast shows even when no clipboard service is returned.
        exchangeSnTv.setOnLongClickListener(v -> {
            Toast.makeText(context, getString(R.string.exchange_copy_success), Toast.LENGTH_LONG).show();
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                cmb.setText(exchangeSnTv.getText());
            }

            return false;
        });

    }
}
