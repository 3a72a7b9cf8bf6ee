/*
 * Adds the same 16dp outer and 5.5dp inner side gaps as a two-column decoration, but skips view
 * types 1 to 4. It works out column parity from the last earlier item whose span size is 2, so
 * each run of items after such an item restarts in the left column.
 */
package com.rr.hitube.ui.adapter

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.rr.core.utils.DisplayUtil

class HomeCustomDivider :  RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent?.getChildAdapterPosition(view)
        val itemViewType = parent?.layoutManager?.getItemViewType(view)
        // Full-width item types get no side offsets
        if (itemViewType == 2
                || itemViewType == 1
                || itemViewType == 3
                || itemViewType == 4
        ){
            return
        }
        when {
            getLocationIndx(itemPosition,parent) %2 == 0 -> {
                outRect?.left = DisplayUtil.convertDIP2PX(16f)
                outRect?.right = DisplayUtil.convertDIP2PX(5.5f)
            }
            else -> {
                outRect?.left = DisplayUtil.convertDIP2PX(5.5f)
                outRect?.right = DisplayUtil.convertDIP2PX(16f)
            }
        }
    }

    /**
     * Walks back from position-1 to the nearest item with span size 2 and returns how many items
     * lie between them. For example, with span-2 items at 3 and position 6, the result is 6-3-1=2,
     * which is even, so the item gets the left-column gaps. When no earlier span-2 item exists,
     * indx stays 0 and the result is position-1.
     */
    fun getLocationIndx(position:Int?,parent: RecyclerView?):Int{
        if (position == null){
            return 0
        }
        var count = position -1
        var indx = 0
        while (count >= 0){
            val type = (parent?.layoutManager as?GridLayoutManager)?.spanSizeLookup?.getSpanSize(count)
            if (type != null && type == 2){
                indx = count
                break
            }
            count --
        }
        return position - indx -1
    }
}
