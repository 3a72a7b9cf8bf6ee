/*
 * Carries every setting for one dialog or toast, gathered through the nested Builder and fixed in
 * final fields. A caller starts with createBuilder(context), chains setters and the three flag
 * methods, then calls show, which copies the builder into a new DialogParam and passes it to
 * DialogToastUtil.showDialog. Strings, listeners and the context stay null unless set, the flags
 * stay false, and every int setting stays -1 until its setter runs. The getters only read that
 * fixed copy.
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.view.View;

/**
 * 对话框参数类
 */

public class DialogParam {
    /**
     * Whatever context the builder held, possibly null; this object keeps a reference to it for
     * its whole lifetime.
     */
    private final Context context;
    private final String content;
    private final String name;
    private final String cancelLabel;
    private final String confirmLabel;
    private final String subTitle;
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener confirmListener;
    /**
     * isOneButton, isReverse and isToast are true only if the matching builder method was called.
     */
    private final boolean isOneButton;
    private final boolean isReverse;
    private final boolean isToast;
    private final int toastTime;
    private final int imageResourceId;
    private final int layoutId;
    private final int styleId;
    private final int animationId;
    /**
     * confirmLabelTextColor and cancelLabelTextColor come from the builder's confirmLabelColor and
     * cancelLabelColor, so the names differ between the two classes.
     */
    private final int confirmLabelTextColor;
    private final int cancelLabelTextColor;

    /**
     * Copies each builder field once, so later builder changes never reach this object; listeners
     * and the context are shared by reference.
     */
    public DialogParam(Builder builder) {
        this.context = builder.context;
        this.content = builder.content;
        this.name = builder.name;
        this.confirmLabel = builder.confirmLabel;
        this.cancelLabel = builder.cancelLabel;
        this.cancelListener = builder.cancelListener;
        this.confirmListener = builder.confirmListener;
        // The builder field oneButton lands in isOneButton here.
        this.isOneButton = builder.oneButton;
        this.isReverse = builder.isReverse;
        this.layoutId = builder.layoutId;
        this.styleId = builder.styleId;
        this.isToast = builder.isToast;
        this.toastTime = builder.toastTime;
        this.imageResourceId = builder.imageResourceId;
        this.confirmLabelTextColor = builder.confirmLabelColor;
        this.cancelLabelTextColor = builder.cancelLabelColor;
        this.subTitle = builder.subTitle;
        this.animationId = builder.animationId;
    }

    /**
     * Same as new Builder(context); the context is kept as given, null included.
     */
    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * 构建Dialog构建类
     */
    public static class Builder {
        /**
         * Fields are package-private so the DialogParam constructor reads them directly without
         * getters.
         */
        Context context;
        String content;
        String name;
        String subTitle;
        String cancelLabel;
        String confirmLabel;
        View.OnClickListener cancelListener;
        View.OnClickListener confirmListener;
        boolean oneButton;
        boolean isReverse;
        boolean isToast;
        /**
         * Each int option starts at -1, so a getter that returns -1 means the setter was never
         * called, unless the caller passed -1 itself.
         */
        int imageResourceId = -1;
        int toastTime = -1;
        int layoutId = -1;
        int styleId = -1;
        int animationId = -1;
        int confirmLabelColor = -1;
        int cancelLabelColor = -1;

        /**
         * The context is the only value fixed at construction; every other option keeps its
         * default until a setter changes it.
         */
        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Like isReverse and isToast, this only turns the flag on; a builder has no way to turn it
         * back off.
         */
        public Builder isOneButton() {
            this.oneButton = true;
            return this;
        }

        /**
         * 构建按钮样式是否颠倒
         *
         * @return Dialog构建类
         */
        public Builder isReverse() {
            this.isReverse = true;
            return this;
        }

        /**
         * 构建按钮样式是否为isToast样式
         *
         * @return Dialog构建类
         */
        public Builder isToast() {
            this.isToast = true;
            return this;
        }

        /**
         * 构建对话框动画
         *
         * @param animationId 动画ID
         * @return Dialog构建类
         */
        public Builder setAnimationId(int animationId) {
            this.animationId = animationId;
            return this;
        }

        /**
         * 构建对话框取消按钮名
         *
         * @param cancelLabel 取消按钮名
         * @return Dialog构建类
         */
        public Builder setCancelLabel(String cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        /**
         * 构建对话框取消按钮的字体颜色
         *
         * @param textColor 取消按钮的字体颜色ID
         * @return Dialog构建类
         */
        public Builder setCancelLabelTextColor(int textColor) {
            this.cancelLabelColor = textColor;
            return this;
        }

        /**
         * 构建对话框取消按钮执行的监听事件
         *
         * @param listener 取消按钮执行的监听事件
         * @return Dialog构建类
         */
        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * 构建对话框确认按钮名
         *
         * @param cancel 确认按钮名
         * @return Dialog构建类
         */
        public Builder setConfirmLabel(String cancel) {
            // The parameter is named cancel, but its value becomes the confirm label.
            this.confirmLabel = cancel;
            return this;
        }

        /**
         * 构建对话框确认按钮的字体颜色
         *
         * @param textColor 确认按钮的字体颜色ID
         * @return Dialog构建类
         */
        public Builder setConfirmLabelTextColor(int textColor) {
            this.confirmLabelColor = textColor;
            return this;
        }

        /**
         * 构建对话框确认按钮执行的监听事件
         *
         * @param listener 确认按钮执行的监听事件
         * @return Dialog构建类
         */
        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * 构建对话框内容
         *
         * @param content 对话框内容
         * @return Dialog构建类
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 构建对话框的图片
         *
         * @param resId 对话框的图片的ID
         * @return Dialog构建类
         */
        public Builder setImageReourceId(int resId) {
            this.imageResourceId = resId;
            return this;
        }

        /**
         * 构建对话框工具layout的Id
         *
         * @param layoutId 对话框Layout的ID
         * @return Dialog构建类
         */
        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 构建对话框标题内容
         *
         * @param name 对话框标题
         * @return Dialog构建类
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * 构建对话框的样式ID
         *
         * @param styleId 对话框的样式
         * @return Dialog构建类
         */
        public Builder setStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * 构建对话框的副标题内容
         * @param subTitle  对话框的副标题
         * @return Dialog构建类
         */
        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        /**
         * 构建Toast的显示时间
         * @param time Toast的显示时间
         * @return Dialog构建类
         */
        public Builder setToastTime(int time) {
            this.toastTime = time;
            return this;
        }

        /**
         * Builds a fresh DialogParam on each call, so one builder can show the same dialog again,
         * and a setter called between shows affects only the later ones.
         */
        public void show() {
            DialogToastUtil.showDialog(new DialogParam(this));
        }
    }

    /**
     * 获得动画ID
     *
     * @return 动画ID
     */
    public int getAnimationId() {
        return animationId;
    }

    /**
     * 获得取消按钮的名
     *
     * @return 取消按钮的名
     */
    public String getCancelLabel() {
        return cancelLabel;
    }

    /**
     * 获得取消按钮的名的字体颜色ID
     *
     * @return 字体颜色ID
     */
    public int getCancelLabelTextColor() {
        return cancelLabelTextColor;
    }

    /**
     * 获得取消按钮执行的监听事件
     *
     * @return 取消按钮执行的监听事件
     */
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    /**
     * 获得确认按钮的名
     *
     * @return 确认按钮的名
     */
    public String getConfirmLabel() {
        return confirmLabel;
    }

    /**
     * 获得确认按钮的名的字体颜色ID
     *
     * @return 字体颜色ID
     */
    public int getConfirmLabelTextColor() {
        return confirmLabelTextColor;
    }

    /**
     * 获得确定按钮执行的监听事件
     *
     * @return 确定按钮执行的监听事件
     */
    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * 获得Dialog内的文本内容
     *
     * @return Dialog内的文本内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获得上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 获得Dialog内图片的资源ID
     *
     * @return Dialog内图片的资源ID
     */
    public int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * 获得Dialog的LayoutID
     *
     * @return Dialog的LayoutID
     */
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 获得Dialog的标题
     *
     * @return Dialog的标题
     */
    public String getName() {
        return name;
    }

    /**
     * 获得Dialog的样式ID
     *
     * @return Dialog的样式ID
     */
    public int getStyleId() {
        return styleId;
    }

    /**
     * 获得Dialog的副标题
     *
     * @return Dialog的副标题
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 获得Toast的持续时间
     *
     * @return Toast的持续时间
     */
    public int getToastTime() {
        // -1 unless setToastTime was called.
        return toastTime;
    }

    /**
     * 判断是否只有一个按钮
     *
     * @return 只有一个按钮返回true，否则返回false
     */
    public boolean isOneButton() {
        return isOneButton;
    }

    /**
     * 判断对话框按钮是否颠倒
     *
     * @return 颠倒返回true，不颠倒返回false
     */
    public boolean isReverse() {
        return isReverse;
    }

    /**
     * 判断对话框是否为Toast
     *
     * @return 是Toast返回true，不是Toast返回false
     */
    public boolean isToast() {
        return isToast;
    }


}
