/*
 * Gives items in a two-column list uneven side gaps: even adapter positions get 16dp on the left
 * and 5.5dp on the right, and odd positions get the mirror image.
 */
package com.rr.hitube.ui.adapter

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.rr.core.utils.DisplayUtil

class CustomViewDivider :  RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent?.getChildAdapterPosition(view)
        // A null position leaves the rect untouched, and NO_POSITION (-1) gives -1 % 2 = -1, so it
        // takes the odd branch.
        if (itemPosition != null){
            if (itemPosition % 2 == 0){
                outRect?.left = DisplayUtil.convertDIP2PX(16f)
                outRect?.right = DisplayUtil.convertDIP2PX(5.5f)
            } else {
                outRect?.left = DisplayUtil.convertDIP2PX(5.5f)
                outRect?.right = DisplayUtil.convertDIP2PX(16f)
            }
        }
    }
}
