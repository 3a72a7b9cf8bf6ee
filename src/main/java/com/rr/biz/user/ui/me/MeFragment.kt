/*
 * Hosts the "me" page: a RecyclerView fed by MineAdapter, whose click callbacks are forwarded
 * one-to-one to MePresenter, while the presenter pushes results back through the MeView methods
 * (updateUI, updateLoginStatus, hasMessage, hideHead, runAnimation). Data is requested only while
 * the fragment is visible to the user, through both onResume and setUserVisibleHint. setViews
 * creates the adapter, so until it runs every adapter-backed callback is a silent no-op.
 */
package com.rr.biz.user.ui.me

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.alibaba.android.arouter.facade.annotation.Route
import com.rr.biz.common.ui.BaseMVPFragment
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.biz.common.util.TimerUtil
import com.rr.biz.user.R
import com.rr.biz.user.model.UserModel
import com.rr.biz.user.ui.me.adapter.MineAdapter
import com.rr.biz.user.ui.me.presenter.MePresenter
import com.rr.biz.user.ui.me.view.MeView
import com.rr.biz.user.ui.me.viewmodel.MineViewModel
import com.rr.core.image.ImageLoader

import kotlinx.android.synthetic.main.fragment_me.*

@Route(path = "/user/ui/me")
class MeFragment : BaseMVPFragment<MePresenter>(), MeView {

    // Created in setViews; null before that, which is why every use goes through ?.
    private var mineAdapter: MineAdapter? = null

    // getMessageCount is always sent; the second call depends on the saved animation flag.
    private fun request() {
        presenter.getMessageCount()
        // If isAnimation() is false the coins record is fetched; if it is true the user info is
        // fetched instead.
        if (!SharedPreferencesUtil.isAnimation()){
            presenter.getCoinsRecord()
        } else {
            presenter.getUserInfo()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun hasMessage(isShow: Boolean) {
        mineAdapter?.hasMessage(isShow)
    }

    // Collapses and fades out the header item, then marks it as seen
    override fun hideHead() {
        // The local val is a view holder and shadows the adapter field; it is null when position 0
        // is not laid out, so nothing happens then.
        val mineAdapter = recyclerview?.findViewHolderForAdapterPosition(0)
        if (mineAdapter is MineAdapter.HeadViewHolder){
            // The height is captured once before any animator runs; for example, 200 px at
            // animated value 0.25 gives a layout height of 50 px.
            val height = mineAdapter.viewHead?.height!! * 1.0f
            val animatorSet = AnimatorSet()

            val groupAnimationScaleX = ObjectAnimator.ofFloat(mineAdapter.viewHead, "ScaleX", 1.0f, 0.0f)
            groupAnimationScaleX.duration = 1000

            val groupAnimationSAlpha = ObjectAnimator.ofFloat(mineAdapter.viewHead, "Alpha", 1.0f, 0.3f, 0.0f)
            groupAnimationSAlpha.interpolator = DecelerateInterpolator()
            groupAnimationSAlpha.duration = 1000

            // This animator drives the layout height and scaleY together, so the rows below move
            // up while the head shrinks.
            val groupAnimationHeight = ValueAnimator.ofFloat(1.0f, 0.0f)
            groupAnimationHeight.addUpdateListener {
                val lp = mineAdapter.viewHead?.layoutParams
                val scale = it.animatedValue as Float
                lp?.height = (height * scale).toInt()
                mineAdapter.viewHead?.layoutParams = lp
                mineAdapter.viewHead?.scaleY = scale
            }
            groupAnimationHeight.duration = 1000

            // Setting GONE at the end ensures the head takes no space once its height animation
            // finishes.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    mineAdapter.viewHead?.visibility = View.GONE
                }
            })

            // All three animators run in parallel for 1000 ms.
            animatorSet.play(groupAnimationScaleX).with(groupAnimationSAlpha).with(groupAnimationHeight)
            animatorSet.start()
            // The seen flag is set right away, before the animation ends; this.mineAdapter reaches
            // the adapter field, not the local view holder.
            this.mineAdapter?.data?.let {
                it.get(0)?.head?.isSeen = true
            }
        }
    }

    override fun isAutomaticBurying(): Boolean {
        return false
    }

    // Cancels TimerUtil together with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        TimerUtil.cancel()
    }

    // The userVisibleHint checks keep onPageStart and onPageEnd paired with actual visibility when
    // the fragment is resumed or paused while off screen.
    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onPageEnd()
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            onPageStart()
            request()
            presenter?.onResume()
        }
    }

    override fun runAnimation() {
        mineAdapter?.setNeedAnimation(true)
    }

    // Because both this and onResume call request(), becoming visible and resuming while visible
    // each trigger a new request.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onPageStart()
            request()
        } else {
            onPageEnd()
        }
    }

    override fun setViews(view: View?, savedInstanceState: Bundle?) {
        super.setViews(view, savedInstanceState)
        // The head view's height is set to the status bar height, so the list starts below the
        // status bar.
        val lp = view_head?.layoutParams
        lp?.apply {
            height = systemBarTintManager.config.statusBarHeight
        }
        view_head?.layoutParams = lp
        mineAdapter = MineAdapter(ImageLoader.with(this), mContext)
        recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With no item animator, rebinds caused by setData or hasMessage show no change animation.
        recyclerview?.itemAnimator = null
        recyclerview?.adapter = mineAdapter
        mineAdapter?.setOnMineListener(object : MineAdapter.OnMineListener{
            override fun onAdvertisingClick(link : String?) {
                // A null link goes to the no-argument presenter method; any other link is passed
                // through.
                if (link == null) {
                    presenter?.onAdvertisingClick()
                }else{
                    presenter?.onAdvertisingClick(link)
                }
            }

            override fun onAvatarClick() {
                presenter?.onAvatarClick()
            }

            override fun onBeginnerTutorialClick() {
                presenter?.onBeginnerTutorialClick()
            }

            override fun onFeedClick() {
                presenter?.onFeedClick()
            }

            override fun onHistoryClick() {
                presenter?.onHistoryClick()
            }

            override fun onInvitationCodeClick() {
                presenter?.onInvitationCodeClick()
            }

            override fun onItemClick(link: String?) {
                presenter?.onItemClick(link)
            }

            override fun onMessageClick() {
                presenter?.onMessageClick()
            }

            override fun onMyTaskClick() {
                presenter?.onMyTaskClick()
            }

            override fun onPurseClick() {
                presenter?.onPurseClick()
            }

            override fun onRecruitClick() {
                presenter?.onRecruitClick()
            }

            override fun onSettingClick() {
                presenter?.onSettingClick()
            }

            override fun onUserNameClick() {
                presenter?.onUserNameClick()
            }

            override fun onViewHeadClick(link: String?) {
                presenter?.onViewHeadClick(link)
            }

        })
    }

    override fun updateLoginStatus(userModel: UserModel) {
        mineAdapter?.setUpdateUser(userModel)
    }

    // A null list is handed to the adapter unchanged.
    override fun updateUI(mineViewModels: List<MineViewModel>?) {
        mineAdapter?.setData(mineViewModels)
    }
}
