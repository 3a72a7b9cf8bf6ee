/*
 * Shows a gold page as one list with three row kinds, chosen by each model's `getType()`: 1 is a
 * header with a sign-in strip and a timed box, 2 is a static footer, and any other value is a
 * daily-task row. The adapter keeps the most recently bound header holder, so outside callers can
 * drive the box state through `canDraw` or `countdown` without rebinding. Row clicks go to one
 * optional `OnGoldListener`, which is read only when a click happens, so it can be set before or
 * after binding.
 */
package com.rr.biz.gold.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.gold.R;
import com.rr.biz.gold.ui.viewmodel.DailyViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldHeadViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldViewModel;
import com.rr.biz.gold.ui.viewmodel.SignInViewModel;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;

import java.util.List;

public class GoldAdapter extends RecyclerViewAdapter<GoldViewModel, ViewHolder> {
    /**
     * Height in pixels given to each header's `viewBar` spacer when the header holder is created.
     */
    private int barHeight;

    public GoldAdapter(int barHeight) {
        this.barHeight = barHeight;
    }

    public interface OnGoldListener {
        void onSignInClick();

        void onOpenBoxClick();

        void onDailyItemClick(DailyViewModel dailyViewModel);
    }

    /**
     * Last header holder bound. It stays null until the header row binds, and it is not cleared
     * when that row is recycled.
     */
    GoldHeadViewHolder goldHeadViewHolder;
    OnGoldListener onGoldListener;

    /**
     * Has no effect before a header has been bound.
     */
    public void canDraw() {
        if (goldHeadViewHolder != null) {
            goldHeadViewHolder.canDraw();
        }
    }

    /**
     * `time` is shown as given; callers format it, as the header bind does through
     * `conversionTime`.
     */
    public void countdown(String time) {
        if (goldHeadViewHolder != null) {
            goldHeadViewHolder.countdown(time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type is its model's type, which `onCreateNewViewHolder` maps to a
        // layout.
        return getItem(position).getType();
    }

    public void onBindViewHolder(GoldDailyViewHolder holder, DailyViewModel viewModel, int position) {
        holder.tvName.setText(viewModel.getStyleName());
        holder.tvContent.setText(viewModel.getContent());

        // The click captures this row's model, so the listener gets the model from the latest
        // bind.
        holder.tvRight.setOnClickListener(view -> {
            if (onGoldListener != null) {
                onGoldListener.onDailyItemClick(viewModel);
            }
        });
    }

    /**
     * Remembers the holder for later `canDraw`/`countdown` calls, then fills the sign-in strip and
     * sets the box state.
     */
    public void onBindViewHolder(GoldHeadViewHolder holder, GoldHeadViewModel viewModel) {
        goldHeadViewHolder = holder;
        holder.updateSignIn(viewModel.getSignInViewModels(), viewModel.getSignedDays(), viewModel.isSigned());
        // A countdown of 0 shows the box as ready. Any other value is turned into text and shown
        // as time left.
        if (viewModel.getCountdown() == 0) {
            holder.canDraw();
        } else {
            holder.countdown(StringUtil.conversionTime(viewModel.getCountdown(), true));
        }

        holder.tvOpenBox.setOnClickListener(v -> {
            if (onGoldListener != null) {
                onGoldListener.onOpenBoxClick();
            }
        });

        holder.tvSignIn.setOnClickListener(v -> {
            if (onGoldListener != null) {
                onGoldListener.onSignInClick();
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, GoldViewModel viewModel, int position) {
        // Only types 1 and 0 bind data. Type 2, the footer, has nothing to fill. Any other type
        // creates a daily holder but binds nothing.
        if (viewModel.getType() == 1) {
            onBindViewHolder((GoldHeadViewHolder) holder, viewModel.getGoldHeadViewModel());
        } else if (viewModel.getType() == 0) {
            onBindViewHolder((GoldDailyViewHolder) holder, viewModel.getDailyViewModel(), position);
        }
    }

    @Override
    public ViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds the header, 2 the footer, and every other value a daily row, so unknown
        // types still get a view.
        if (viewType == 1) {
            return new GoldAdapter.GoldHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_head, parent, false), barHeight);
        } else if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_bottom, parent, false));
        } else {
            return new GoldAdapter.GoldDailyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_daily_view, parent, false));
        }
    }

    static class GoldDailyViewHolder extends ViewHolder {
        @BindView(com.rr.hitube.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_right)
        TextView tvRight;

        public GoldDailyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class GoldHeadViewHolder extends ViewHolder {
        @BindView(com.rr.hitube.R.id.view_bar)
        View viewBar;

        @BindView(com.rr.hitube.R.id.tv_sign_in_text)
        TextView tvSignInText;
        @BindView(com.rr.hitube.R.id.tv_add_gold)
        TextView tvAddGold;
        @BindView(com.rr.hitube.R.id.tv_sign_in)
        TextView tvSignIn;
        @BindView(R.id.view_sign_in)
        LinearLayout viewSignIn;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        SignInAdapter signInAdapter;

        @BindView(com.rr.hitube.R.id.view_header)
        RelativeLayout viewHeader;

        @BindView(R.id.iv_gold_box_lottie)
        LottieAnimationView ivGoldBoxLottie;
        @BindView(R.id.iv_gold_box)
        ImageView ivGoldBox;
        @BindView(R.id.tv_open_box_name)
        TextView tvOpenBoxName;
        @BindView(com.rr.hitube.R.id.tv_open_box_tips)
        TextView tvOpenBoxTips;
        @BindView(R.id.tv_open_box)
        TextView tvOpenBox;

        GoldHeadViewHolder(View itemView, int barHeight) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the spacer height once, at creation, from the adapter's `barHeight`.
            viewBar.getLayoutParams().height = barHeight;
            signInAdapter = new SignInAdapter();
            // Seven columns, so the sign-in entries fill rows of seven.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(signInAdapter);
        }

        /**
         * Ready state: the open-box label is selected and given its ready text. The looping
         * animation replaces the still image.
         */
        public void canDraw() {
            tvOpenBox.setText(R.string.text_box_receipt);
            tvOpenBox.setSelected(true);
            tvOpenBoxTips.setText(R.string.gold_box_time_interval);
            // The visibility check runs the animation setup only when the state changes, so
            // repeated calls do not restart the animation.
            if (ivGoldBoxLottie.getVisibility() != View.VISIBLE) {
                ivGoldBoxLottie.setVisibility(View.VISIBLE);

                ivGoldBoxLottie.setImageAssetsFolder("images");
                ivGoldBoxLottie.setAnimation("data.json");

                ivGoldBoxLottie.loop(true);
                ivGoldBoxLottie.playAnimation();
                ivGoldBox.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Time-left state. The selected flag on `tvOpenBox` records whether the ready state was
         * showing, so the tips text is reset only once per change.
         */
        public void countdown(String time) {
            tvOpenBox.setText(time);
            if (tvOpenBox.isSelected()) {
                tvOpenBox.setSelected(false);
                tvOpenBoxTips.setText(R.string.gold_box_time_left);
            }

            // Swaps back to the still image and pauses the animation only when the image was
            // hidden, which keeps per-tick calls cheap.
            if (ivGoldBox.getVisibility() != View.VISIBLE) {
                ivGoldBox.setVisibility(View.VISIBLE);
                ivGoldBoxLottie.setVisibility(View.GONE);
                ivGoldBoxLottie.pauseAnimation();
            }
        }

        public void updateSignIn(List<SignInViewModel> items, int signDays, boolean signing) {
            signInAdapter.setData(items);
            // Index of the reward shown next. With 7 items, `signDays` 3 gives item 3, and
            // `signDays` 7 or more wraps to item 0. `items` must not be empty, or `get(0)` throws.
            int days = signDays >= items.size() ? 0 : signDays;
            tvAddGold.setText("+" + items.get(days).getNum());
            // `signing` picks the caption and hides the sign-in button when true.
            tvSignInText.setText(signing ? R.string.gold_tomorrow_sign_in : R.string.gold_sign_in_get);
            if (signing) {
                tvSignIn.setVisibility(View.GONE);
            } else {
                tvSignIn.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * One listener at a time. Passing null makes every click do nothing.
     */
    public void setOnGoldListener(OnGoldListener onGoldListener) {
        this.onGoldListener = onGoldListener;
    }
}
