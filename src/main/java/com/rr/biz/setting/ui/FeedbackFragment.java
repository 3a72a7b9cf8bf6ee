/*
 * Feedback form: the user types text, picks gallery images into a three-column grid, and submits
 * both through FeedBackPresenter.commit. onAttach stores the context, and setViews sets the title
 * and calls initView, which creates the ImageAdapter and the text watcher. Picked images come back
 * through onActivityResult, which turns the content URI into a file path and appends it to the
 * adapter before refreshing the image counter.
 */
package com.rr.biz.setting.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.manager.LogTailManager;
import com.rr.biz.common.manager.QiniuUploadManager;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.ToastUtil;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.adapter.ImageAdapter;
import com.rr.biz.setting.ui.presenter.FeedBackPresenter;
import com.rr.biz.setting.ui.view.AboutView;
import com.rr.core.utils.PermissionUtil;
import com.rr.core.widget.titlebar.ITitleBar;

import java.util.List;

@Route(path = "/setting/ui/feedback")
public class FeedbackFragment extends BaseMVPFragment<FeedBackPresenter> implements AboutView {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the gallery pick.
     */
    public static final int IMAGE_REQUEST_CODE = 17;
    @BindView(R.id.img_container)
    RecyclerView imgContainer;
    @BindView(R.id.img_sum)
    TextView sumImgTv;
    @BindView(R.id.input_et)
    EditText etInput;
    @BindView(R.id.sum_text_v)
    TextView sumTextTv;

    /**
     * Context saved in onAttach and used by initView, the permission request and the path lookup.
     */
    private Context mContext;
    private ImageAdapter adapter;

    private void initView() {
        try {
            adapter = new ImageAdapter(mContext, new ImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(boolean status) {
                    //打开手机Image
                    if (status) {
                        // Without permission to read storage, the permission is requested with
                        // code 100, a toast is shown and no picker opens. The cast needs the
                        // attached context to be an Activity.
                        if (!PermissionUtil.checkPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                            PermissionUtil.requestPermission(((Activity) mContext),
                                    "android.permission.READ_EXTERNAL_STORAGE", 100);
                            ToastUtil.showToast(getString(R.string.text_permission_no));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, IMAGE_REQUEST_CODE);
                        }
                    }
                }

                @Override
                public void refreshCount() {
                    refreshTextCount();
                }
            });
            // Picked images are laid out three per row.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            imgContainer.setLayoutManager(manager);
            imgContainer.setAdapter(adapter);
        } catch (Exception e) {
            LogTailManager.e(e.getMessage());
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // Shows the raw character count against 200, so typing "hello" gives "5/200".
                    // Emptying the field clears the counter instead of showing "0/200".
                    sumTextTv.setText(String.valueOf(etInput.getText().toString().length() + "/200"));
                } else {
                    sumTextTv.setText("");
                }
            }
        });

    }


    @SuppressLint("DefaultLocale")
    private void refreshTextCount() {
        // Shows the adapter's item count over 3, so two picked images give "2/3".
        sumImgTv.setText(String.format("%d/3", adapter.getCount()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, and only IMAGE_REQUEST_CODE is
        // handled.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    Uri selectImage = data.getData();
                    try {
                        // Turns the content URI into a file path. Any exception here is logged,
                        // and the image is not added.
                        String uriPath = QiniuUploadManager.getRealPathFromUriAboveApi19(mContext, selectImage);
                        if (adapter != null) {
                            adapter.addBottom(uriPath);
                            refreshTextCount();
                        }
                    } catch (Exception e) {
                        LogTailManager.e(e.getMessage());
                    }

                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @OnClick(R.id.commit)
    public void onCommit() {
        List<String> listData = adapter.getData();
        // The text is trimmed before sending, and the adapter's whole list of picked paths goes
        // with it.
        getPresenter().commit(etInput.getText().toString().trim(),listData);
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        ITitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitleText(getString(R.string.user_feedback));
            titleBar.setTitleBarListener(new SimpleTitleBarListener());
        }
        initView();
    }
}
