/*
 * Speed-picker dialog that builds one centered TextView per entry in mList, highlights the current
 * speed, and passes the tapped value to OnItemSpeedClickListener before dismissing. The secondary
 * constructor picks a style by orientation, then runs initView before init. That order matters
 * because init sizes the window from height, which initView sets. In portrait the window is a
 * bottom sheet sized to its rows; in landscape it fills the screen and uses fixed-width cells.
 */
package com.rr.hitube.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.rr.core.utils.DisplayUtil
import com.rr.hitube.R
import com.rr.hitube.utils.CommonUtil

class SpeedDialog(context: Context?, style: Int) : Dialog(context, style) {
    var container: LinearLayout? = null
    val  mList = listOf("0.25","0.5","0.75","1.0","1.25","1.5","2.0")
    var isPortrait = CommonUtil.isPortrait(context)
    var height = 0
    var width = 0
    var speed: String? = null
    var speedClickListener: OnItemSpeedClickListener? = null

    constructor(context: Context?, speed: String, speedClickListener: OnItemSpeedClickListener)
            : this(context, if (CommonUtil.isPortrait(context)) R.style.bottom_dialog else R.style.transparent_dialog) {
        this.speed = speed
        this.speedClickListener = speedClickListener
        initView()
        init()
    }

    private fun init(){
        // Portrait height is 7 rows × 57dp. If init ran before initView, height would still be 0.
        val offsetH = mList.size * height
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,if (isPortrait) offsetH else WindowManager.LayoutParams.MATCH_PARENT)
        if (isPortrait){window?.setWindowAnimations(R.style.dialog_anim_scale_in_out)}
    }

    fun initView(){
        // This is the longer screen edge minus a 30dp margin on each side, split evenly across the
        // entries. For example, with a 2340px edge and 30dp at 90px, each cell is (2340 − 180) / 7
        // = 308px. Only landscape uses it.
        width = (Math.max(context.resources.displayMetrics.widthPixels,context.resources.displayMetrics.heightPixels)-DisplayUtil.convertDIP2PX(30f)*2) / mList.size
        if (isPortrait){
            setContentView(R.layout.exchange_spu_mode_dialog)
            height = DisplayUtil.convertDIP2PX(57f)
        }else{
            setContentView(R.layout.full_charlity_layout)
            height = DisplayUtil.convertDIP2PX(30f)
            findViewById<TextView>(R.id.title).text = context.getText(R.string.video_speed)
        }
        container = findViewById<LinearLayout>(R.id.container)
        for (item in mList) {
            val textView = TextView(context)
            val params = LinearLayout.LayoutParams(if (isPortrait) ViewGroup.LayoutParams.MATCH_PARENT else width,height)
            // The match is an exact string comparison, so speed must be written like the list
            // entries, such as "1.0" and not "1".
            textView.setTextColor(Color.parseColor(if(speed == item) "#FF9600" else if (isPortrait) "#FF222222" else "#FFFFFF"))
            textView.textSize = 18f
            // "1.0" shows the localized normal label, and every other entry gets an X suffix, such
            // as "1.5X".
            textView.text = if (item == "1.0") context?.getText(R.string.normal) else "${item}X"
            textView.gravity = Gravity.CENTER
            container?.addView(textView,params)
            textView.setOnClickListener {
                speedClickListener?.onItem(item)
                dismiss()
            }
        }
        // Tapping outside the rows closes the dialog without calling the listener.
        findViewById<View>(R.id.view_container)?.setOnClickListener {
            dismiss()
        }
    }

    interface OnItemSpeedClickListener {
        fun onItem(speed: String)
    }
}
