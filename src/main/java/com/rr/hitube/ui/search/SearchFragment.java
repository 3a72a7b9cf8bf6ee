/*
 * Runs the search screen: the user types a keyword or taps a history word, and search() trims it,
 * records it in history, then opens the browser for an http or https URL or the result page for
 * anything else. History words fill the flow layout, and the empty state is shown when there are
 * none; both are refreshed on every resume and after history is cleared. The Context saved in
 * onAttach serves dialogs, the keyboard, the status bar and navigation, and it is cast to Activity
 * and CommonActivity, so the host must be a CommonActivity.
 */
package com.rr.hitube.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.CommonActivity;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.KeyboardUtil;
import com.rr.biz.common.util.StatusBarUtil;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.local.bean.SearchHistoryBean;
import com.rr.biz.local.manager.SearchHistoryManager;
import com.rr.biz.user.widget.FlowLayout;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.hitube.R;
import com.rr.hitube.ui.search.presenter.SearchPrsenter;
import com.rr.hitube.ui.search.view.SearchView;

import java.util.List;

/**
 * 搜索 Fragment
 *
 */
public class SearchFragment extends BaseMVPFragment<SearchPrsenter> implements SearchView {
    @BindView(R.id.delete_word_img)
    ImageView deleteWordImg;
    @BindView(2131230932)
    EditText inputEt;
    @BindView(R.id.history_top_container)
    RelativeLayout historyTopContainer;
    @BindView(2131230764)
    ImageView backImg;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.history_delete_img)
    ImageView historyDeleteImg;
    @BindView(R.id.word_container)
    FlowLayout wordContainer;
    @BindView(R.id.et_container)
    RelativeLayout etContainer;
    @BindView(com.rr.biz.download.R.id.emptyLayout)
    EmptyDisplayLayout emptyLayout;
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Set in onAttach and read by onCreate and setViews, both of which run after it.
     */
    private Context context;


    /**
     * One handler for five ids; top_container is bound but takes no action in the switch.
     */
    @OnClick({R.id.top_container, R.id.search_img, R.id.history_delete_img, 2131230764, R.id.delete_word_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_img:
                BuriedPointUtil.onEvent("click10002");
                search();
                break;
            case R.id.delete_word_img:
                // Clearing the text fires the TextWatcher, which hides this delete icon.
                inputEt.setText("");
                break;
            case R.id.history_delete_img:
                getPresenter().onEvent("v125tab1c11");
                // Asks before clearing; on confirm, all history is deleted and
                // refreshWordContainer switches to the empty state.
                DialogParam.createBuilder(context)
                        .setName(getString(R.string.delete_history))
                        .setContent(getString(R.string.delete_history_tips))
                        .setCancelLabel(getString(R.string.cancel))
                        .setConfirmLabel(getString(R.string.confirm))
                        .setConfirmLabelTextColor(R.color.color_FF9600)
                        .setConfirmListener(view1 -> {
                            SearchHistoryManager.getInstance().deleteAll();
                            refreshWordContainer();
                        })
                        .show();
                break;
            case R.id.top_container:
                break;
            // Focus is dropped and the keyboard hidden before leaving, so the keyboard is not left
            // open over the previous screen.
            case 2131230764:
                inputEt.setFocusable(false);
                KeyboardUtil.hideKeyBoard(inputEt);
                ((Activity)context).onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts context to CommonActivity; a different host activity throws ClassCastException
        // here.
        StatusBarUtil.setWhiteFullStatusBar(((CommonActivity) context).getWindow(), null);
    }


    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        // Sets the no-result text on every call; refreshWordContainer later sets its own
        // no-history text before showing empty.
        emptyLayout.setNoContentTextId(R.string.no_search_result);
        return emptyLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume so keywords added by searches show up on return; the
        // cursor is then placed after the last character.
        refreshWordContainer();
        inputEt.setSelection(inputEt.getText().length());
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        emptyLayout.noContentReloadHide();
        // Top padding equal to the status bar height keeps content below the full-screen status
        // bar set in onCreate.
        content.setPadding(0, ((CommonActivity) context).getSystemBarManager().getConfig().getStatusBarHeight(), 0, 0);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while the field holds text; an empty field hides it.
                deleteWordImg.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        // No line cap, so every history word is laid out.
        wordContainer.setMaxLines(Integer.MAX_VALUE);
        // Tapping a word fills the field and searches at once, which also re-records the word
        // through insertOrUpdate.
        wordContainer.setFlowItemClickListener((view1, word) -> {
            inputEt.setText(word);
            search();
        });
        // Only the keyboard's search action is consumed; other actions return false and get
        // default handling.
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BuriedPointUtil.onEvent("click10003");
                search();
                return true;
            }
            return false;
        });
        KeyboardUtil.showSoftInputFromWindow(((Activity) context), inputEt);
    }

    //监听输入框 过滤回车键
    private void addReplaceEndOfLineFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source == null)
                    return null;
                return source.toString().replaceAll("\n", " ");
            }

        };
        inputEt.setFilters(new InputFilter[]{inputFilter});
    }



    /**
     * Non-empty history shows the header and words; an empty list hides the header and shows the
     * empty layout with the no-history text.
     */
    public void refreshWordContainer() {
        List<SearchHistoryBean> list = SearchHistoryManager.getInstance().getList();
        if (list.size() > 0) {
            historyTopContainer.setVisibility(View.VISIBLE);
            emptyLayout.showContent();
            wordContainer.refreshWord(list);
        } else {
            historyTopContainer.setVisibility(View.GONE);
            emptyLayout.setNoContentTextId(R.string.no_search_history);
            emptyLayout.showEmpty();
        }
    }

    /**
     * Text that is blank after trimming does nothing; for example, "   " returns before history is
     * touched.
     */
    public void search() {
        String keyWord = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // History is written before either branch, so URLs are recorded as well as keywords.
        SearchHistoryManager.getInstance().insertOrUpdate(keyWord);
        if (URLUtil.isNetworkUrl(keyWord)) {
            BrowserWebActivity.Companion.goPage(context, keyWord);
        } else {

                Intent intent = TitleBarActivity.createIntent(getPresenter().getStarter(), SearchResultFragment.class);
                Bundle bundle = new Bundle();
                // The keyword travels to the result page under the key "keyWord".
                bundle.putString("keyWord", keyWord);
                intent.putExtras(bundle);
                context.startActivity(intent);


        }
    }
}
