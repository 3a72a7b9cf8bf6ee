/*
 * Shows one type of message as a list with pull-to-refresh and load-more. The presenter drives the
 * screen: showTitle builds the adapter for the type, notifyDataChange replaces the rows after a
 * first load or refresh, and loadMoreMessage appends the next page. Refresh, load-more and the
 * empty-layout retry each call back into the presenter. Each row renders its message as HTML.
 * Every link in it becomes a span that copies the link's visible text to the clipboard, and the
 * row's icon and title are chosen by the type.
 */
package com.rr.biz.user.ui.message;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.TimeUtil;
import com.rr.biz.common.widget.BallPulseFooter;
import com.rr.biz.common.widget.CommonRefreshHeader;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.user.R;
import com.rr.biz.user.R2;
import com.rr.biz.user.model.MessageModel;
import com.rr.biz.user.ui.message.presenter.MessageListPresenter;
import com.rr.biz.user.ui.message.view.MessageListView;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.widget.titlebar.ITitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/ui/messagelist")
public class MessageListFragment extends BaseMVPFragment<MessageListPresenter> implements MessageListView {
    @BindView(R2.id.list_view)
    ListView messageListView;
    @BindView(R2.id.pullLayout)
    SmartRefreshLayout pullLayout;
    @BindView(R2.id.emptyLayout)
    EmptyDisplayLayout emptyLayout;

    /**
     * Null until showTitle runs. isShowEmpty treats a null adapter as an empty list.
     */
    private MessageAdapter messageAdapter;


    /**
     * Set in onAttach, which runs before the view is created. It is therefore already set when
     * initPullLayout and showTitle use it.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_layout;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        emptyLayout.setNoContentTextId(R.string.empty_message);
        // Retry reloads the first page, the same as a pull-to-refresh.
        emptyLayout.setOnRetryListener(() -> getPresenter().getMessage());
        initPullLayout();
    }

    @Override
    public boolean isShowEmpty() {
        // True while there is no adapter or the adapter holds zero rows.
        return messageAdapter != null ? messageAdapter.getCount() <= 0 : true;
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    private void initPullLayout() {
        pullLayout.setRefreshHeader(new CommonRefreshHeader(mContext));
        pullLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        // The refresh and load-more spinners are stopped in notifyDataChange and loadMoreMessage.
        // Each request therefore has to end in one of those calls, or its spinner keeps running.
        pullLayout.setOnRefreshListener((layout) -> getPresenter().getMessage());
        pullLayout.setOnLoadmoreListener(refreshLayout -> getPresenter().loadMoreMessage());
        // Item clicks are intentionally ignored
        messageListView.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

    @Override
    public String getPageName() {
        // Any type other than REWARD_MESSAGE, null included, is reported as the official page.
        return MessageFragment.REWARD_MESSAGE.equals(getPresenter().getType()) ? "RewardFragment" : "OfficialFragment";
    }

    @Override
    public void showTitle(String type) {
        // The adapter exists only after this has run. notifyDataChange and loadMoreMessage use it
        // without a check, so it is made whether or not the host gives a title bar.
        messageAdapter = new MessageAdapter(mContext, type);
        messageListView.setAdapter(messageAdapter);
        ITitleBar titleBar = getTitleBar();
        if (titleBar == null) {
            return;
        }
        // As with the page name, any non-reward type, null included, gets the system title.
        if (MessageFragment.REWARD_MESSAGE.equals(type)) {
            titleBar.setTitleText(getString(R.string.reward_message));
        } else {
            titleBar.setTitleText(getString(R.string.system_message));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void notifyDataChange(List<MessageModel> list) {
        // The spinner stops before the null check, so a failed load still ends the refresh. A null
        // list keeps the current rows, while an empty list clears them.
        pullLayout.finishRefresh();
        if (list == null) {
            return;
        }
        messageAdapter.setmDatas(list);
    }

    @Override
    public void loadMoreMessage(List<MessageModel> list) {
        // A null page is ignored by addDatas after the spinner has stopped.
        pullLayout.finishLoadmore();
        messageAdapter.addDatas(list);
    }

    /**
     * Caches one row's child views in the row's tag, so a recycled row is rebound without repeated
     * lookups.
     */
    private static class MessageViewHolder {
        private ImageView mAvatarImg;
        private TextView mNameTv;
        private TextView mMessageTv;
        private Context context;
        private TextView mTimeTv;

        private MessageViewHolder(View view) {
            this.context = view.getContext();
            mAvatarImg = view.findViewById(R.id.iv_avatar);
            mNameTv = view.findViewById(R.id.tv_name);
            mMessageTv = view.findViewById(R.id.tv_content);
            mTimeTv = view.findViewById(R.id.tv_time);

        }

        private void bindData(MessageModel messageModel) {
            if (messageModel == null) {
                return;
            }
            if (context == null) {
                return;
            }
            // getView replaces this text right after with a title chosen by the message type.
            mNameTv.setText(messageModel.getTitle());
            mMessageTv.setMovementMethod(LinkMovementMethod.getInstance());
            Spanned spanned = Html.fromHtml(messageModel.getMessage());
            // The builder is a copy, so clearing its spans leaves spanned intact for reading link
            // positions. Because the text is the same, positions read from spanned also fit the
            // builder. All formatting is dropped, and only the links come back as ClickSpan.
            SpannableStringBuilder linkText = new SpannableStringBuilder(spanned);
            linkText.clearSpans();
            int linkStartPos;
            int linkEndPos;
            int length = spanned.length();
            // Replace each link with a span that copies its text on click
            for (URLSpan item : spanned.getSpans(0, length, URLSpan.class)) {
                linkStartPos = spanned.getSpanStart(item);
                linkEndPos = spanned.getSpanEnd(item);
                // The copied text is the link's visible text, not its target. For an anchor whose
                // text is X1Y2, clicking copies X1Y2.
                String url = spanned.subSequence(linkStartPos, linkEndPos).toString();
                ClickSpan span = new ClickSpan(url);
                // With this flag, text inserted at the span's end would extend the span.
                linkText.setSpan(span, linkStartPos, linkEndPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mMessageTv.setText(linkText);
            // createTime must be a numeric string of epoch milliseconds. Anything else throws
            // NumberFormatException from parseLong.
            mTimeTv.setText(TimeUtil.getStringByFormat(Long.parseLong(messageModel.getCreateTime()), TimeUtil.dateFormatYMDHMS));
        }
    }

    /**
     * Copies its fixed text to the clipboard when clicked and draws the link without an underline.
     */
    private static class ClickSpan extends ClickableSpan {
        String copyStr;

        public ClickSpan(String copyStr) {
            this.copyStr = copyStr;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Context context = widget.getContext();
            if (context == null) {
                return;
            }
            // The toast appears even if the clipboard service is missing and nothing gets copied.
            Toast.makeText(context, context.getString(R.string.exchange_copy_success), Toast.LENGTH_LONG).show();
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                manager.setText(copyStr);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link look with a fixed color and no underline.
            ds.setColor(Color.parseColor("#FF9600"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Holds its own list of rows, which setmDatas replaces and addDatas extends. Because rows are
     * copied in, later changes to the caller's list do not show here. type picks the icon and
     * title used for every row.
     */
    public static class MessageAdapter extends BaseAdapter {

        private Context mContext;
        private List<MessageModel> mDatas;
        private String type;

        private MessageAdapter(Context context, String type) {
            this.mContext = context;
            this.type = type;
        }

        private void addDatas(List<MessageModel> datas) {
            if (datas == null) {
                return;
            }
            // The list is created on first use, so either setter can come first.
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        private void setmDatas(List<MessageModel> datas) {
            if (datas == null) {
                return;
            }
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // The list is cleared before adding, so the call replaces the rows. Passing an empty
            // list leaves zero rows.
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mDatas == null) {
                return 0;
            }
            return mDatas.size();
        }

        @Override
        public MessageModel getItem(int position) {
            if (mDatas == null) {
                return null;
            }
            // Only positions below getCount are asked for. A position outside that range would
            // throw.
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when rows are replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageViewHolder holder;
            View view = convertView;
            // A new row is inflated only when there is no row to recycle. A recycled row brings
            // its holder back from the tag.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.message_item_layout, parent, false);
                holder = new MessageViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (MessageViewHolder) view.getTag();
            }
            MessageModel messageModel = getItem(position);
            holder.bindData(messageModel);
            // Runs after bindData, so the type's title overwrites the message title for every row.
            if (MessageFragment.REWARD_MESSAGE.equals(type)) {
                holder.mAvatarImg.setImageResource(R.mipmap.ic_reward);
                holder.mNameTv.setText(mContext.getString(R.string.message_reward_title));
            } else {
                holder.mAvatarImg.setImageResource(R.mipmap.ic_system_message);
                holder.mNameTv.setText(mContext.getString(R.string.message_system_title));

            }
            return view;
        }
    }
}
