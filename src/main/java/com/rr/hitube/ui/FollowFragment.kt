/*
 * Shows a recycler list of Owner entries and sends row actions either to the presenter or to the
 * owner detail page. Page tracking is driven by hand: onPageStart and onPageEnd fire on resume and
 * pause only while the fragment's user-visible hint is set. They also fire whenever that hint
 * changes. Click handling is attached to the adapter that onCreateAdapter builds.
 */
package com.rr.hitube.ui

import android.os.Bundle
import android.view.View
import com.rr.biz.common.ui.YTRecyclerLoaderFragment
import com.rr.core.image.ImageLoader
import com.rr.core.widget.viewholder.ListAdapter
import com.rr.hitube.model.Owner
import com.rr.hitube.ui.adapter.FollowAdapter
import com.rr.hitube.ui.detail.OwnerFragment
import com.rr.hitube.ui.presenter.FollowPresenter
import com.rr.hitube.ui.view.FollowView

class FollowFragment : YTRecyclerLoaderFragment<FollowPresenter, Owner>(), FollowView {
    private var followAdapter: FollowAdapter? = null

    /**
     * Returns false, which leaves page start and end reporting to the lifecycle overrides below.
     */
    override fun isAutomaticBurying(): Boolean {
        return false
    }

    override fun onCreateAdapter(): ListAdapter<*> {
        val manager = ImageLoader.with(this)
        followAdapter = FollowAdapter(manager)
        return followAdapter!!
    }

    override fun onPause() {
        super.onPause()
        if (isUserVisibleHint) {
            onPageEnd()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isUserVisibleHint) {
            onPageStart()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onPageStart()
        } else {
            onPageEnd()
        }
    }

    override fun setViews(view: View?, savedInstanceState: Bundle?) {
        super.setViews(view, savedInstanceState)
        // If followAdapter is still null at this point, the safe call attaches no listener.
        followAdapter?.setOnFollowClickListener(object : FollowAdapter.OnFollowClickListener {
            override fun onItemClick(owner: Owner) {
                // An analytics event is logged before opening the owner's page, while subscribe
                // and unsubscribe taps go straight to the presenter.
                presenter.onEvent("sp11c2")
                OwnerFragment.goPage(this@FollowFragment, owner)
            }

            override fun onSubscribedClick(owner: Owner) {
                presenter.onSubscribedClick(owner)
            }

            override fun onUnSubscribedClick(owner: Owner) {
                presenter.onUnSubscribedClick(owner)
            }
        })
    }
}
