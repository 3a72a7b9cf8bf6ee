/*
 * Shows a dialog anchored to the bottom of the screen, listing one centered text row for each item
 * of a generic list, with the row labels supplied by the listener's getItemContent. The secondary
 * constructor stores the listener, list and current selection before it calls initView and then
 * initWindow, because both of them read those fields. Tapping a row reports that item through
 * onItem only when it differs from the current selection, and any row tap or a tap on
 * view_container closes the dialog. The window height is the item count times a fixed 57dp row
 * height.
 */
package com.rr.hitube.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.rr.core.utils.DisplayUtil
import com.rr.hitube.R

open class BottomDialog<T>(context: Context?, style: Int) : Dialog(context!!, style) {

    interface OnBottomDialogClickListener<T> {
        fun getItemContent(t: T): String
        fun onItem(t: T)
    }

    constructor(context: Context?, selected: T?, mList: List<T>?, onBottomDialogClickListener: OnBottomDialogClickListener<T>) : this(context, R.style.bottom_dialog) {
        this.onBottomDialogClickListener = onBottomDialogClickListener
        this.mList = mList
        this.selected = selected
        initView()
        initWindow()
    }

    var height = 0
    var selected: T? = null
    var container: LinearLayout? = null
    var width = 0

    private fun initView() {
        setContentView(R.layout.exchange_spu_mode_dialog)
        // Row height in pixels, used for each row here and again by initWindow to size the window
        // to the rows.
        height = DisplayUtil.convertDIP2PX(57f)
        container = findViewById(R.id.container)
        if (mList == null || mList!!.isEmpty()) {
            dismiss()
        } else {
            for (t in mList!!) {
                val textView = TextView(context)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                // The row matching the current selection is drawn in orange and every other row in
                // dark gray; the match uses ==, so T's equals() decides it.
                textView.setTextColor(if (selected == t) Color.parseColor("#FF9600") else Color.parseColor("#FF222222"))
                textView.textSize = 18f
                textView.text = onBottomDialogClickListener?.getItemContent(t)
                textView.gravity = Gravity.CENTER
                container?.addView(textView, params)
                textView.setOnClickListener {
                    // Tapping the already selected item only closes the dialog, with no onItem
                    // callback.
                    if (t != selected) {
                        onBottomDialogClickListener?.onItem(t)
                    }
                    dismiss()
                }
            }
        }
        // A tap on view_container also closes the dialog, even when no row was chosen.
        findViewById<View>(R.id.view_container)?.setOnClickListener { dismiss() }
    }

    var onBottomDialogClickListener: OnBottomDialogClickListener<T>? = null
    var mList: List<T>? = null

    fun initWindow() {
        // This local shadows the field; four items at 57dp each, for example, give a window four
        // row heights tall.
        val height = mList!!.size * height
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        window?.setWindowAnimations(R.style.dialog_anim_scale_in_out)
    }
}
