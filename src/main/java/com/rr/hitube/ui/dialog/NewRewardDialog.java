/*
 * Reward prompt dialog sized to the full display. ButterKnife binds the close icon and container
 * to close, and the receive button to recive. Both methods dismiss the dialog and log an event.
 * recive then opens the login route through the Router with the Starter and REWARD_REQUEST_CODE,
 * so the starting screen can match the result.
 */
package com.rr.hitube.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Router;
import com.rr.hitube.R;

public class NewRewardDialog extends Dialog {
    private Starter starter;
    public NewRewardDialog(Starter starter){
        // The dialog is built from the Starter's attached context, and starter is assigned
        // afterwards; the Context-only constructor leaves starter null.
        this(starter.getAttatchContext());
        this.starter = starter;
    }

    public NewRewardDialog(@NonNull Context context) {
        super(context, R.style.reward_dialog);
        initView();
        Window window = getWindow();
        // Without a window, the size stays at the style's default.
        if(window == null) return;
        WindowManager.LayoutParams lp =window.getAttributes();
        // Width and height are the display's full pixel dimensions.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height =context.getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(lp);
    }
    /**
     * 关闭
     */
    @OnClick({R.id.close, R.id.container})
    public void close() {
        // Both the close icon and the container lead here; the dialog is dismissed before the
        // event is logged.
        dismiss();
        BuriedPointUtil.onEvent("click11013");
    }

    /**
     * 领取
     */
    @OnClick(R.id.btn_receive)
    public void recive(){
        // Dismisses and logs first, then navigates to login with activity_type 0.
        dismiss();
        BuriedPointUtil.onEvent("click11012");

        Router.getInstance()
                .buildNavigation("/user/ui/login")
                .setStarter(starter)
                .withInt("activity_type",0)
                .setRequestCode(REWARD_REQUEST_CODE)
                .navigation();

    }
    private void initView() {
        setContentView(R.layout.new_reward_dialog);
        // Binding must follow setContentView so the bound ids exist; a tap outside also cancels
        // the dialog, but without close's event.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

    }
    /**
     * Request code that recive attaches to the login navigation.
     */
    public static final int REWARD_REQUEST_CODE = 0x1111;
}
