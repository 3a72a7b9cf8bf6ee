/*
 * Offers the fixed codes 3, 0, 1, 2 through BottomDialog, which ResolutionFragment treats as
 * 1080p, 720p, 480p and 360p.
 */
package com.rr.hitube.ui

import android.content.Context

class DownloadResolutionDialog(context: Context?,
                               selected: Int,
                               onBottomDialogClickListener: BottomDialog.OnBottomDialogClickListener<Int>) : BottomDialog<Int>(context, selected, listOf(3, 0, 1, 2), onBottomDialogClickListener)
