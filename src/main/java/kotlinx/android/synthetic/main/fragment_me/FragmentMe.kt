package kotlinx.android.synthetic.main.fragment_me

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.rr.biz.user.R

/** Views of layout fragment_me, found by id; null while the fragment has no view. */
val Activity.view_head: View? get() = findViewById(R.id.view_head)
val Activity.recyclerview: RecyclerView? get() = findViewById(R.id.recyclerview)

val Fragment.view_head: View? get() = view?.findViewById(R.id.view_head)
val Fragment.recyclerview: RecyclerView? get() = view?.findViewById(R.id.recyclerview)

val View.view_head: View? get() = findViewById(R.id.view_head)
val View.recyclerview: RecyclerView? get() = findViewById(R.id.recyclerview)
