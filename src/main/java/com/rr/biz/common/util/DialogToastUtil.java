/*
 * Builds and shows a full-screen confirm/cancel dialog from a layout whose child views are found
 * by fixed ids, with each optional int setting passed as -1 and each optional text left empty to
 * keep the layout's default. The short overloads and the DialogParam form all lead into the
 * 18-argument showDialogCustomConfirm. That method inflates the view, fills in texts, colors and
 * image, and wires clicks so that confirm, cancel, close and taps on the root dismiss the dialog.
 * It then shows the dialog and stretches its window, and in toast mode the same dialog dismisses
 * itself after a delay.
 */
package com.rr.biz.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rr.biz.common.R;
import com.rr.core.utils.StrUtil;

public class DialogToastUtil {


    /**
     * Uses the default layout, style and button labels, shows content as the body text and sets no
     * cancel callback.
     */
    public static Dialog showDialog(Context context, String name, String content, View.OnClickListener confirmListener) {
        return showDialogCustomConfirm(context, name, content, null, confirmListener, null);
    }

    public static void showDialog(DialogParam param) {
        showDialogCustomConfirm(param.getContext(), param.getName(), param.getSubTitle(), param.getContent(), param.getImageResourceId(),
                param.getConfirmLabelTextColor(), param.getCancelLabelTextColor(), param.getConfirmLabel(), param.getCancelLabel(), param.getConfirmListener(),
                param.getCancelListener(), param.isOneButton(), param.isReverse(), param.getLayoutId(), param.getStyleId(), param.getAnimationId(), param.isToast(), param.getToastTime());

    }


    /**
     * Each int argument takes -1 to mean "keep the default": layout and style fall back to
     * dialog_simple_layout and simple_dialog, the image and label colors stay as the layout
     * defines them, no window animation is set, and the toast delay becomes 1000 ms.
     */
    public static Dialog showDialogCustomConfirm(@NonNull Context context, String name, String subTitle, String content, @DrawableRes int imageResourceId, @ColorRes int confirmLabelTextColor, @ColorRes int cancelLabelTextColor,
                                                 String confirmLabel, String cancelLabel,
                                                 View.OnClickListener confirmListener, View.OnClickListener cancelListener, boolean isOneButton, boolean isReverse, @LayoutRes int layoutId, @StyleRes int styleId, @StyleRes int animationId, boolean isToast, int toastTime) {
        int layout = R.layout.dialog_simple_layout;
        if (layoutId != -1) {
            layout = layoutId;
        }
        // Inflated with no parent, so the root's own layout size attributes are not applied; the
        // window is sized to full screen further down instead.
        View view = LayoutInflater.from(context).inflate(layout, null);
        int style = R.style.simple_dialog;
        if (styleId != -1) {
            style = styleId;
        }
        Dialog dialog = new Dialog(context, style);
        // A custom layout may leave out any of these views, because every use below checks for
        // null first.
        View rl_bg = view.findViewById(R.id.view_dialog);
        TextView tv_title = view.findViewById(R.id.dialog_title);
        TextView tv_desc = view.findViewById(R.id.dialog_content);
        TextView tv_sub_title = view.findViewById(R.id.dialog_subtitle);
        TextView tv_cancel = view.findViewById(R.id.dialog_cancel);
        TextView tv_confirm = view.findViewById(R.id.dialog_confirm);
        View iv_close = view.findViewById(R.id.dialog_close);
        ImageView iv_cover = view.findViewById(R.id.image_cover);
        if (imageResourceId != -1 && iv_cover != null) {
            iv_cover.setImageResource(imageResourceId);
        }
        if (confirmLabelTextColor != -1 && tv_confirm != null && context != null)
            tv_confirm.setTextColor(context.getResources().getColor(confirmLabelTextColor));
        if (cancelLabelTextColor != -1 && tv_cancel != null && context != null)
            tv_cancel.setTextColor(context.getResources().getColor(cancelLabelTextColor));
        if (tv_sub_title != null && !StrUtil.isEmpty(subTitle))
            tv_sub_title.setText(subTitle);
        if (!StrUtil.isEmpty(confirmLabel) && tv_confirm != null)
            tv_confirm.setText(confirmLabel);
        // One-button mode hides only the confirm view.
        if (isOneButton && tv_confirm != null)
            tv_confirm.setVisibility(View.GONE);
        if (tv_confirm != null)
            tv_confirm.setOnClickListener(v -> {
                // Listeners receive the inflated root view rather than the clicked button, and the
                // dialog is dismissed after the listener returns.
                if (confirmListener != null) confirmListener.onClick(view);
                dialog.dismiss();
            });
        if (!StrUtil.isEmpty(cancelLabel) && tv_cancel != null) tv_cancel.setText(cancelLabel);
        if (tv_cancel != null)
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
                dialog.dismiss();
            });
        if (!StrUtil.isEmpty(name) && tv_title != null) tv_title.setText(name);
        if (!TextUtils.isEmpty(content) && tv_desc != null) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(content);
        }
        // Consume clicks on the dialog body so they don't reach the dismissing root view
        if (rl_bg != null) rl_bg.setOnClickListener(v -> {

        });
        if (iv_close != null)
            iv_close.setOnClickListener(v -> dialog.dismiss());
        // The window is stretched to full screen below, so taps outside the body land on the root
        // and dismiss the dialog.
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // A finishing activity has no window to show in, so the dialog is returned without being
        // shown; callers may hold a dialog that never appeared.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return dialog;
        dialog.show();
        // Window attributes are changed only after show; a null window returns early, which also
        // skips the animation and the toast timer.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return dialog;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        if (animationId != -1)
            dialog.getWindow().setWindowAnimations(animationId);
        if (isToast) {
            // Toast mode dismisses itself after the delay, e.g. toastTime -1 waits 1000 ms and
            // 2500 waits 2500 ms.
            view.postDelayed(() -> {
                if (dialog != null) dialog.dismiss();
            }, toastTime == -1 ? 1000 : toastTime);
        }
        return dialog;

    }

    /**
     * 显示提示弹窗
     */
    public static Dialog showDialogCustomConfirm(@NonNull Context context, String name, String content, String confirmLabel,
                                                 View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // Passes no cancel label and -1 for both layout and style, so the default layout and style
        // are used.
        return showDialogCustomConfirm(context, name, content, confirmLabel, null, confirmListener, cancelListener, -1, -1);
    }

    public static Dialog showDialogCustomConfirm(@NonNull Context context, String name, String content, String confirmLabel, String cancelLabel,
                                                 View.OnClickListener confirmListener, View.OnClickListener cancelListener, @LayoutRes int layoutId, @StyleRes int styleId) {
        // Fills the remaining options with defaults: no subtitle or image, default label colors,
        // two buttons, no window animation and no auto-dismiss.
        return showDialogCustomConfirm(context, name, null, content, -1, -1, -1, confirmLabel, cancelLabel, confirmListener, cancelListener, false, false, layoutId, styleId, -1, false, -1);
    }


}
