/*
 * Fills the sign-in grid with one cell per day model. A signed day shows the image, and an
 * unsigned day shows its reward number. Each cell is labelled either with the today text or with a
 * day number taken from its list position.
 */
package com.rr.biz.gold.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rr.biz.gold.R;
import com.rr.biz.gold.ui.viewmodel.SignInViewModel;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;

public class SignInAdapter extends RecyclerViewAdapter<SignInViewModel, SignInAdapter.SignInViewHolder> {

    @Override
    public void onBindViewHolder(SignInViewHolder holder, SignInViewModel viewModel, int position) {
        // The selected state of the frame follows the signed flag. Image and number visibility are
        // both set on every bind, because recycled cells keep their old state.
        holder.viewSignIn.setSelected(viewModel.isSignIn());
        if (viewModel.isSignIn()) {
            holder.tvImg.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
        } else {
            holder.tvImg.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the number into text for `setText`.
            holder.tvNum.setText(viewModel.getNum() + "");
        }

        String time;
        // Today's cell gets a fixed label. The others use a format string with a 1-based day
        // number, so position 0 gives day 1.
        if (viewModel.isToday()) {
            time = AppContextProvider.getInstance().getContext().getString(R.string.gold_to_day);
        } else {
            time = String.format(AppContextProvider.getInstance().getContext().getString(R.string.gold_time_day), (position + 1));
        }
        holder.tvTime.setText(time);
    }

    @Override
    public SignInViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        return new SignInViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_in, parent, false));
    }

    static class SignInViewHolder extends ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(com.rr.hitube.R.id.tv_img)
        ImageView tvImg;
        @BindView(R.id.view_sign_in)
        FrameLayout viewSignIn;
        @BindView(com.rr.hitube.R.id.tv_time)
        TextView tvTime;

        public SignInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
