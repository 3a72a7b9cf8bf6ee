/*
 * Lets the user pick an exchange mode and then a sku from a flow layout, and submit the exchange
 * after confirming in a dialog. Mode 0 is a card entry and mode 1 is a charge entry whose spu is
 * chosen through a dialog. The presenter adds the mode containers through addMyCardContainer and
 * addChargerContainer and supplies their lists. The fragment keeps the shown spu in
 * mCurrentSpuModel and the mode in mCurrentMode, and these go with the selected sku to the
 * presenter's exchange call. It also shows the user's coin balance and opens web pages for the spu
 * description and the apprentice list.
 */
package com.rr.biz.user.ui.exchange;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.R;
import com.rr.biz.user.R2;
import com.rr.biz.user.model.ExchangeSpuModel;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.exchange.presenter.ExchangeInfoPresenter;
import com.rr.biz.user.ui.exchange.view.ExchangeInfoView;
import com.rr.biz.user.widget.ExpandTextView;
import com.rr.biz.user.widget.FlowLayout;
import com.rr.core.utils.DisplayUtil;
import com.rr.core.utils.ListUtils;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.core.widget.titlebar.TitleBarListener;

import java.util.List;

@Route(path = "/user/ui/exchange")
public class ExchangeInfoFragment extends BaseMVPFragment<ExchangeInfoPresenter> implements ExchangeInfoView {
    @BindView(R2.id.choose_spu_container)
    LinearLayout chooseSpuContainer;
    @BindView(R2.id.sku_container)
    FlowLayout skuContainer;
    @BindView(R2.id.commit_tv)
    TextView commitTv;
    @BindView(R2.id.balance_tv)
    TextView balanceTv;
    @BindView(R2.id.rw_tv)
    TextView rwTv;
    @BindView(R2.id.company_tv)
    TextView companyTv;
    @BindView(R2.id.container_share)
    RelativeLayout containerShare;
    @BindView(R2.id.des_spu)
    ExpandTextView spuDesTv;
    @BindView(R2.id.more_des_iv)
    ImageView moreDesIv;
    @BindView(R2.id.des_spu_container)
    RelativeLayout desContainer;

    /**
     * Created on the first tap of the charge container and reused after that, so it keeps the list
     * the presenter returned at that time.
     */
    private ExchangeSpuModeDialog dialog;
    TextView operatorTv;
    RelativeLayout mCardContainer;
    RelativeLayout mChargeContainer;

    private ExchangeSpuModel mCurrentSpuModel;

    /**
     * 0 means the card mode and 1 the charge mode; getTypeString and the exchange call both read
     * it.
     */
    private int mCurrentMode = 0;
    private Context context;
    /**
     * False until the first mode container is added; each later container gets a 13dp left margin
     * to space it from the one before.
     */
    private boolean isFirst = false;

    /**
     * Opens the description link of the spu shown now and logs the click; does nothing before any
     * spu has been shown.
     */
    private ExpandTextView.OnMoreClickListener onMoreClickListener = new ExpandTextView.OnMoreClickListener() {
        @Override
        public void onMoreClickListener() {
            if (mCurrentSpuModel != null) {
                GoPageUtil.goPageWebView(mCurrentSpuModel.getDescriptionLink());

                BuriedPointUtil.onEvent("click33012", MapParams.createParams(
                        new MapParams.MapBuilder().buildParams("more", mCurrentSpuModel.getSpuName())
                ));
            }
        }
    };

    @OnClick(R2.id.commit_tv)
    public void onCommit() {
        showExchangeConfirmDialog();
    }

    @OnClick(R2.id.more_des_iv)
    public void onMoreDesClick() {
        // There is nothing to expand while no description text is set.
        if (TextUtils.isEmpty(spuDesTv.getText())) {
            return;
        }

        if (mCurrentSpuModel == null) {
            return;
        }

        BuriedPointUtil.onEvent("click33011",
                MapParams.createParams(
                        new MapParams.MapBuilder()
                                .buildParams("detail", mCurrentSpuModel.getSpuName())
                )
        );

        // Toggles the expanded state of the description and keeps the arrow's selected state in
        // step with it.
        spuDesTv.switchs();
        moreDesIv.setSelected(spuDesTv.isExpand());
    }

    @OnClick(R2.id.container_share)
    public void share() {
        BuriedPointUtil.onEvent("click33014");

        GoPageUtil.goPageWebView(getPresenter().getStarter(), "apprentice-list", getString(R.string.title_apprentices_receive_cash),
                "/setting/ui/feedback");
    }

    private void showExchangeConfirmDialog() {
        ExchangeConfirmDialog dialog = new ExchangeConfirmDialog(context);

        // The confirm listener below captures this sku, so selection changes made after the dialog
        // opens do not affect what gets exchanged.
        ExchangeSpuModel.ExchangeSkuModel model = skuContainer.getCurrenSelect();
        dialog.setTypeText(model.getSpuName());

        // A non-empty on-sale name takes precedence over the regular sku name as the shown price.
        String price;
        if (!TextUtils.isEmpty(model.getOnSaleSkuName())) {
            price = model.getOnSaleSkuName();
        } else {
            price = model.getSkuName();
        }
        dialog.setPrice(price);

        // Inverts the user's myr rate and then scales it by 100. For example, a rate of 0.5 gives
        // 2.0, and the dialog shows 0.02 for one unit.
        float myr = 1.0f / MyUserManager.getInstance().getMyr();
        dialog.setContent(myr / 100f, "1");

        // The dialog wires only its cancel button, so confirm is attached here: it closes the
        // dialog and sends the sku and the current mode to the presenter.
        dialog.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            getPresenter().exchange(model, mCurrentMode);
        });

        dialog.show();
    }

    private void showMoneyView() {
        UserModel user = MyUserManager.getInstance().getUser();

        // A zero balance shows fixed zeros. Otherwise the balance is coins times myr to two
        // decimals, and the bracketed amount is coins divided by 100, so 250 coins shows 2.5.
        if (user.getCoinsCount() == 0) {
            balanceTv.setText("0");
            rwTv.setText(getString(R.string.currency_unit_ringgit) + "(" + getString(R.string.currency_unit_dollar)
                    + " 0 )");
        } else {
            balanceTv.setText(StringUtil.getTwoDecimalPlaces(user.getCoinsCount() * user.getMyr()));
            rwTv.setText(getString(R.string.currency_unit_ringgit) + "(" + getString(R.string.currency_unit_dollar)
                    + user.getCoinsCount() * 1.0f / 100f + ")");
        }
    }

    @Override
    public void addChargerContainer() {
        // Adds the charge container only once, and repeated calls keep the existing one. Nothing
        // happens if the spu container is not yet bound.
        if (mChargeContainer == null) {
            if (chooseSpuContainer == null) {
                return;
            }

            View view = LayoutInflater.from(context).inflate(R.layout.charge_item_layout, chooseSpuContainer, false);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (isFirst) {
                params.leftMargin = DisplayUtil.convertDIP2PX(13);
            }
            chooseSpuContainer.addView(view, params);

            operatorTv = view.findViewById(R.id.operator_tv);
            mChargeContainer = view.findViewById(R.id.call_charge_container);
            // Both mode containers send clicks to onChooseExchangeMode, which tells them apart by
            // view id.
            mChargeContainer.setOnClickListener(this::onChooseExchangeMode);
            if (!isFirst) {
                isFirst = true;
            }
        }
    }

    @Override
    public void addMyCardContainer(ExchangeSpuModel myCardSpu) {
        // Unlike the charge entry, this adds a new card container on each call with a non-null
        // spu, shows that spu's skus and marks the container selected.
        if (myCardSpu == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.my_card_item_layout, chooseSpuContainer, false);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (isFirst) {
            params.leftMargin = DisplayUtil.convertDIP2PX(13);
        }

        chooseSpuContainer.addView(view, params);
        mCardContainer = view.findViewById(R.id.my_card_container);
        mCardContainer.setOnClickListener(this::onChooseExchangeMode);
        showSkuLayout(myCardSpu);
        mCardContainer.setSelected(true);
        if (!isFirst) {
            isFirst = true;
        }
    }

    /**
     * Runs when a spu is picked in the charge dialog. It switches to mode 1, moves the highlight
     * to the charge container, shows the spu's skus and names it in the operator text. Commit
     * stays disabled until a sku is tapped.
     */
    private ExchangeSpuModeDialog.SpuItemClickListener spuItemClickListener = model -> {
        mCurrentMode = 1;

        mChargeContainer.setSelected(true);
        if (mCardContainer != null) {
            mCardContainer.setSelected(false);
        }

        showSkuLayout(model);

        commitTv.setEnabled(false);
        operatorTv.setText(model.getSpuName());
    };

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_info_layout;
    }

    /**
     * Maps mode 1 to the charge card label; mode 0 and any other value give the card label.
     */
    public String getTypeString() {
        int typeStringRes;
        switch (mCurrentMode) {
            case 1:
                typeStringRes = R.string.charge_card;
                break;
            case 0:
            default:
                typeStringRes = R.string.my_card;
                break;
        }
        return getString(typeStringRes);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onChooseExchangeMode(View view) {
        if (view.getId() == R.id.call_charge_container) {
            if (dialog == null) {
                dialog = new ExchangeSpuModeDialog(context, getPresenter().getOtherList(), spuItemClickListener);
            }
            dialog.show();
        } else if (view.getId() == R.id.my_card_container) {
            // Tapping the card entry while already in card mode changes nothing. Otherwise it
            // restores the presenter's card spu, moves the highlight back and disables commit.
            if (mCurrentMode == 0) {
                return;
            }
            showSkuLayout(getPresenter().getMyCardModel());
            mCurrentMode = 0;
            mCardContainer.setSelected(true);
            mChargeContainer.setSelected(false);
            commitTv.setEnabled(false);
        }
    }

    @Override
    protected void setViews(View v, @Nullable Bundle savedInstanceState) {
        super.setViews(v, savedInstanceState);
        ITitleBar iTitleBar = getTitleBar();
        if (iTitleBar != null) {
            iTitleBar.setTitleText(getString(R.string.exchange_fragment_title));
            iTitleBar.setRightText(getString(R.string.income_detail));
            iTitleBar.setTitleBarListener(new TitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    ((Activity) context).finish();
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    ((Activity) context).finish();
                }
            });
        }

        showMoneyView();

        // Any tap on a sku enables commit again after a mode change has disabled it.
        skuContainer.setFlowItemClickListener((flowItemView, itemModel) -> {
            commitTv.setEnabled(true);
        });

        skuContainer.setFixWidth(true);

        spuDesTv.setTextColor(Color.parseColor("#FF999999"));
        spuDesTv.setTextMaxLine(2);
        spuDesTv.setTextLineSpacingExtra(DisplayUtil.convertDIP2PX(2));
        spuDesTv.setTextSize(12);
    }

    public void showSkuLayout(ExchangeSpuModel model) {
        if (model == null) {
            return;
        }

        String description = model.getDescription();
        // An empty description hides its whole row; a non-empty one goes into the expandable text
        // together with the more-link listener.
        if (TextUtils.isEmpty(description)) {
            desContainer.setVisibility(View.GONE);
        } else {
            desContainer.setVisibility(View.VISIBLE);
            spuDesTv.setText(description, true);
            spuDesTv.setListener(onMoreClickListener);
        }
        // Recorded even when the sku list is empty, so the more links follow this spu.
        mCurrentSpuModel = model;

        List<ExchangeSpuModel.ExchangeSkuModel> skuList = model.getSkuList();
        // An empty sku list leaves the flow layout showing the skus it held before.
        if (ListUtils.isEmpty(skuList)) {
            return;
        }

        skuContainer.setData(skuList);
    }

    @OnClick(R2.id.text)
    public void test() {

    }
}
