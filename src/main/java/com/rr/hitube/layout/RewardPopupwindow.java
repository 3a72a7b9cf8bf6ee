/*
 * Shows a small floating reward popup at the bottom-right of an Activity, offered only to users
 * who are not logged in. The constructor builds the window, so show can be called right after
 * construction. Tapping either the close button or the reward image clears the shared isCanShow
 * flag, so later show calls from any instance do nothing. Tapping the image also opens the login
 * route.
 */
package com.rr.hitube.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Router;
import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.R;
import com.rr.hitube.utils.LoginUtil;

public class RewardPopupwindow {
    private PopupWindow window;
    /**
     * Static, so it is shared by every instance; nothing in this class sets it back to true.
     */
    public static boolean isCanShow = true;
    private Context context;
    public RewardPopupwindow(Context context){
        this.context=context;
        createRewradPopWindow(context);
    }
    /**
     * 创建popwindow
     */
    public void createRewradPopWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.reward_pop_layout, null, false);
        // The window is created only on the first call; a repeat call inflates a fresh view and
        // rebinds its listeners, but the window keeps its first view.
        if (window == null) {
            window = new PopupWindow(view, DisplayUtil.convertDIP2PX(80), DisplayUtil.convertDIP2PX(104), false);
        }
        //设置PopupWindow的背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置PopupWindow是否能响应外部点击事件
        window.setOutsideTouchable(false);
        //设置PopupWindow是否能响应点击事件
        window.setTouchable(true);
        view.findViewById(R.id.close_popu).setOnClickListener(v -> {
            isCanShow = false;
            BuriedPointUtil.onEvent("click11011");
            dismiss();
        });
        view.findViewById(R.id.reward_img).setOnClickListener(v -> {
            dismiss();
            isCanShow = false;
            BuriedPointUtil.onEvent("click11010");
            // The context is cast to Starter, so the context given to the constructor must
            // implement it or this click fails.
            Router.getInstance().buildNavigation("/user/ui/login").setStarter((Starter) context).withInt("activity_type", 0).navigation();

        });
    }

    public void dismiss() {
        if (window != null&&window.isShowing())
            window.dismiss();
    }
    public void show(View view){
        // The context is cast to Activity; the popup is skipped while the Activity is finishing or
        // lacks window focus.
        if (!((Activity)context).isFinishing()) {
            if (!((Activity) context).hasWindowFocus()) return;
            // With bottom-right gravity, the 9dp and 30dp offsets are measured inward from that
            // corner.
            if(isCanShow&&!LoginUtil.isLogin())
             window.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, DisplayUtil.convertDIP2PX(9), DisplayUtil.convertDIP2PX(30));
        }
    }
}
