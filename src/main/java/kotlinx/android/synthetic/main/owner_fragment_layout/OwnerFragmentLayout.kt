/*
 * Gives Activity, Fragment and View receivers typed access to the refresh layout, the list, the
 * empty view and the stub of owner_fragment_layout. Each property runs findViewById again on every
 * read and caches nothing.
 */
package kotlinx.android.synthetic.main.owner_fragment_layout

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewStub
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout
import com.rr.hitube.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** Views of layout owner_fragment_layout, found by id. */
val Activity.refresh_layout: SmartRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.owner_list: RecyclerView get() = findViewById(R.id.owner_list)
val Activity.emptyLayout: EmptyDisplayLayout get() = findViewById(R.id.emptyLayout)
val Activity.vs_add_list: ViewStub get() = findViewById(R.id.vs_add_list)

/**
 * The Fragment variants go through view!!. Reading them before the fragment has created its view,
 * or after that view is destroyed, throws instead of returning null.
 */
val Fragment.refresh_layout: SmartRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val Fragment.owner_list: RecyclerView get() = view!!.findViewById(R.id.owner_list)
val Fragment.emptyLayout: EmptyDisplayLayout get() = view!!.findViewById(R.id.emptyLayout)
val Fragment.vs_add_list: ViewStub get() = view!!.findViewById(R.id.vs_add_list)

val View.refresh_layout: SmartRefreshLayout get() = findViewById(R.id.refresh_layout)
val View.owner_list: RecyclerView get() = findViewById(R.id.owner_list)
val View.emptyLayout: EmptyDisplayLayout get() = findViewById(R.id.emptyLayout)
val View.vs_add_list: ViewStub get() = findViewById(R.id.vs_add_list)
