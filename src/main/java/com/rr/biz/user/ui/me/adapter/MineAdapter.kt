/*
 * Shows the "me" screen as a list of MineViewModel rows, picking a layout and holder from each
 * row's type and binding a user header, an ad banner, menu items and a closing block of shortcuts.
 * Every tap is passed on to the single OnMineListener given to setOnMineListener. When
 * setNeedAnimation(true) comes before a header bind, the gold number is set with an end listener
 * that starts a coin flying from the gold icon to the wallet icon. When that flight ends, the flag
 * is cleared and the currency figure is filled in. hasMessage refreshes only the last row and
 * setUpdateUser only the first.
 */
package com.rr.biz.user.ui.me.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.biz.common.util.StringUtil
import com.rr.biz.common.widget.DynamicFloatTextView
import com.rr.biz.common.widget.DynamicTextView
import com.rr.biz.user.MyUserManager
import com.rr.biz.user.R
import com.rr.biz.user.model.UserModel
import com.rr.biz.user.ui.me.viewmodel.MineViewModel
import com.rr.core.appcontext.AppContextProvider
import com.rr.core.image.ImageRequest
import com.rr.core.utils.DisplayUtil
import com.rr.core.widget.adapter.RecyclerViewAdapter
import com.rr.core.widget.adapter.ViewHolder

/**
 * requestManager loads the avatar and ad pictures. context is used only to build the flying coin
 * image, and the animation is skipped when it is null or its activity is finishing.
 */
class MineAdapter(private val requestManager: ImageRequest.RequestManager, private val context: Context?) : RecyclerViewAdapter<MineViewModel, ViewHolder>() {

    /**
     * Stays null until setOnMineListener is called. Every click handler calls it with ?., so taps
     * before then do nothing.
     */
    private var onMineListener: OnMineListener? = null
    /**
     * Read only when the end row is bound, where it decides whether tips_message_view is shown.
     */
    private var isHasMessage = false
    /**
     * Chooses the branch in updateUser. It is cleared only in the coin animation's end callback,
     * and only when the holder's views are still present.
     */
    private var isNeedAnimation = false

    /**
     * The row's own type is the view type, so onCreateNewViewHolder and onBindViewHolder branch on
     * the same MineViewModel constants.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.type
    }

    /**
     * Only position datas.size - 1 is rebound, so the message dot is expected on the last row.
     * With 5 rows, position 4 is refreshed.
     */
    fun hasMessage(show: Boolean) {
        isHasMessage = show
        data?.let {
            notifyItemChanged(datas!!.size - 1)
        }
    }

    /**
     * Click listeners are set again on each bind, so a recycled holder always reports the current
     * row's link. The final else handles every type other than head, ad and TYPE_TIEM, including
     * TYPE_END.
     */
    override fun onBindViewHolder(holder: ViewHolder, data: MineViewModel, position: Int) {
        if (data.type == MineViewModel.TYPE_HEAD) {
            // This cast holds because onCreateNewViewHolder builds a HeadViewHolder for TYPE_HEAD.
            val headViewHolder = holder as HeadViewHolder
            headViewHolder.viewPurse?.setOnClickListener {
                onMineListener?.onPurseClick()
            }
            headViewHolder.ivAvatar?.setOnClickListener { onMineListener?.onAvatarClick() }
            headViewHolder.tvUserName?.setOnClickListener { onMineListener?.onUserNameClick() }
            headViewHolder.viewInvitationCode?.setOnClickListener { onMineListener?.onInvitationCodeClick() }
            val user = data.user
            headViewHolder.tvInvitationCode?.text = user?.invitationCode
            requestManager.load(user?.picture)
                    .placeholder(R.color.color_000000_alpha00)
                    .notInitBefore()
                    .oldPlaceholder(true)
                    .diskCacheStrategy(2)
                    .small()
                    .circle()
                    .into(headViewHolder.ivAvatar)
            // The banner shows only when head exists and isSeen is not true, so a null isSeen
            // counts as unseen. initHead inflates the stub once per holder, and later binds reuse
            // that view.
            if (data.head != null && data.head!!.isSeen != true) {
                headViewHolder.initHead()
                headViewHolder.viewHead?.visibility = View.VISIBLE
                headViewHolder.tvHead?.text = data.head?.title
                headViewHolder.viewHead?.setOnClickListener {
                    onMineListener?.onViewHeadClick(data.head?.link)
                }
            } else {
                // viewHead is still null if the stub was never inflated, so hiding does nothing in
                // that case.
                headViewHolder.viewHead?.visibility = View.GONE
            }
            // coinsCount is divided by 100 as a float before formatting with text_me_money. For
            // example, 1234 becomes 12.34.
            headViewHolder.tvSmallChange?.text = String.format(AppContextProvider.getInstance().context.getString(R.string.text_me_money), user?.coinsCount!! * 1F / 100)
            headViewHolder.tvUserName?.text = user!!.name
            // Sets the gold and currency numbers, either at once or through the animation path,
            // and then applies the wallet-available state.
            updateUser(headViewHolder, user!!)
        } else if (data.type == MineViewModel.TYPE_AD) {
            val adViewHolder = holder as ADViewHolder
            if (data.ad != null) {
                adViewHolder.itemView.setOnClickListener {
                    onMineListener?.onAdvertisingClick(data.ad?.link)
                }
                // With no subtitle, the subtitle is hidden and the title may use two lines.
                // Otherwise each of them gets one line.
                if (data.ad?.subTitle.isNullOrEmpty()) {
                    adViewHolder.tvSubtitle?.visibility = View.GONE
                    adViewHolder.tvRecruit?.setLines(2)
                } else {
                    adViewHolder.tvSubtitle?.visibility = View.VISIBLE
                    adViewHolder.tvSubtitle?.text = data.ad?.subTitle
                    adViewHolder.tvRecruit?.setLines(1)
                }
                requestManager.load(data.ad?.pic)
                        .placeholder(R.color.color_000000_alpha00)
                        .diskCacheStrategy(2)
                        .small()
                        .into(adViewHolder.ivPic)
                adViewHolder.tvRecruit?.text = data.ad?.title
            } else {
                adViewHolder.tvRecruit?.text = AppContextProvider.getInstance().context.getString(R.string.text_user_recruit_cash)
                adViewHolder.tvSubtitle?.visibility = View.VISIBLE
                adViewHolder.tvSubtitle?.text = AppContextProvider.getInstance().context.getString(R.string.text_user_recruit_cash_tips)
                adViewHolder.ivPic?.setImageDrawable(null)
                adViewHolder.ivPic?.setBackgroundResource(R.mipmap.img_me_invite)
                adViewHolder.itemView.setOnClickListener {
                    onMineListener?.onAdvertisingClick()
                }
            }
        } else if (data.type == MineViewModel.TYPE_TIEM) {
            (holder.getView(R.id.tv_name) as TextView?)?.text = data.item?.title
            // Item rows report their own link, which may be null.
            holder.itemView.setOnClickListener {
                onMineListener?.onItemClick(data.item?.link)
            }
        } else {
            // Visibility is set on every bind from isHasMessage, so a recycled end row never keeps
            // a stale dot.
            holder.getView<View>(R.id.tips_message_view).let {
                if (isHasMessage) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
            holder.getView<View>(R.id.view_recruit)?.setOnClickListener {
                onMineListener?.onRecruitClick()
            }
            holder.getView<View>(R.id.history_container)?.setOnClickListener {
                onMineListener?.onHistoryClick()
            }
            holder.getView<View>(R.id.message_container)?.setOnClickListener {
                onMineListener?.onMessageClick()
            }
            holder.getView<View>(R.id.view_my_task)?.setOnClickListener {
                onMineListener?.onMyTaskClick()
            }
            holder.getView<View>(R.id.view_beginner_tutorial)?.setOnClickListener {
                onMineListener?.onBeginnerTutorialClick()
            }
            holder.getView<View>(R.id.view_feedback)?.setOnClickListener {
                onMineListener?.onFeedClick()
            }
            holder.getView<View>(R.id.view_setting)?.setOnClickListener {
                onMineListener?.onSettingClick()
            }
        }
    }

    /**
     * Each layout is inflated without attaching it to parent, as RecyclerView requires. TYPE_END
     * and any unlisted type, including TYPE_TIEM, get a plain ViewHolder.
     */
    override fun onCreateNewViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: ViewHolder = when (viewType) {
            MineViewModel.TYPE_HEAD -> {
                val view = inflater.inflate(R.layout.item_mine_head, parent, false);
                HeadViewHolder(view)
            }
            MineViewModel.TYPE_AD -> {
                val view = inflater.inflate(R.layout.item_ad, parent, false);
                ADViewHolder(view)
            }
            MineViewModel.TYPE_END -> {
                val view = inflater.inflate(R.layout.item_mine_end, parent, false);
                ViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_mine, parent, false);
                ViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Only stores the flag and notifies nothing, so it takes effect at the next header bind.
     */
    fun setNeedAnimation(isNeedAnimation: Boolean) {
        this.isNeedAnimation = isNeedAnimation
    }

    //更新用户钱包信息
    private fun updateUser(headViewHolder: HeadViewHolder, user: UserModel) {
        // On this path only the gold number is set here. The currency number is filled in after
        // the coin flight ends.
        if (isNeedAnimation) {//处理动画
            headViewHolder.tvGoldNumber!!.setNumber(user.goldCount)
            headViewHolder.tvGoldNumber!!.setAnimationListener(object : DynamicTextView.AnimationListener {
                override fun onEnd() {
                    animation(headViewHolder)
                }
            })
        } else {//直接赋值.不做动画
            // Replaces any listener left from an earlier animated bind, so the coin flight cannot
            // start from this bind.
            headViewHolder.tvGoldNumber!!.setAnimationListener(null)
            // The currency value is coinsCount * myr passed to twoDecimaPlace. For example, 200
            // coins at myr 0.05 gives 10.0 before formatting.
            headViewHolder.tvCurrencyNumber!!.setNumber(StringUtil.twoDecimaPlace(user.coinsCount * user.myr))
            headViewHolder.tvGoldNumber!!.setNumber(user.goldCount)
        }
        //判断钱包 是否可以用
        walletAvailable(headViewHolder, !user.isWalletForbid)
    }

    //作用是钱包是否可以用
    private fun walletAvailable(headViewHolder: HeadViewHolder, isAvailable: Boolean) {
        // All four views switch selected state together. A forbidden wallet (isWalletForbid true)
        // deselects every one of them.
        headViewHolder.tvCurrencyNumber!!.setSelect(isAvailable)
        headViewHolder.tvGoldNumber!!.setSelect(isAvailable)
        headViewHolder.tvApproximatelyEqual!!.isSelected = isAvailable
        headViewHolder.tvCurrencyUnit!!.isSelected = isAvailable
    }

    //动画
    private fun animation(headViewHolder: HeadViewHolder) {
        if (context == null) {
            return
        }
        if ((context as Activity).isFinishing) {
            return
        }
        // Window coordinates of the gold icon, wallet icon and container are read so the coin's
        // start and end can be expressed as translations inside the container. The container's
        // left padding is subtracted from the X values.
        val goldLocation = IntArray(2)
        headViewHolder.coinIcon!!.getLocationInWindow(goldLocation)
        val walletLocation = IntArray(2)
        headViewHolder.chargeIcon!!.getLocationInWindow(walletLocation)
        val viewLocation = IntArray(2)
        headViewHolder.topCoinContainer!!.getLocationInWindow(viewLocation)
        // The middle point is one third of 150dp across and 30dp down. At 2x density that is 300 /
        // 3 = 100px and 60px.
        val centerX = DisplayUtil.convertDIP2PX(150f) / 3 * 1f
        val height = DisplayUtil.convertDIP2PX(30f).toFloat()
        val animationImageView = ImageView(context)
        animationImageView.setImageResource(R.mipmap.ic_check_in_gold_s)
        // The temporary coin image, 15dp by 13dp, is added to the container and removed again when
        // the set ends.
        headViewHolder.topCoinContainer!!.addView(animationImageView, DisplayUtil.convertDIP2PX(15f), DisplayUtil.convertDIP2PX(13f))
        // The first phase moves the coin from the gold icon to the middle point while growing it
        // from 1x to 2.5x, accelerating over 600ms.
        val coinX1FloatHolder = PropertyValuesHolder.ofFloat("translationX", (goldLocation[0] - viewLocation[0] - headViewHolder.topCoinContainer!!.paddingLeft).toFloat(), centerX)
        val coinYFloatHolder = PropertyValuesHolder.ofFloat("translationY", (goldLocation[1] - viewLocation[1]).toFloat(), height)
        val coinScaleXHolder = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2.5f)
        val coinScaleYHolder = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2.5f)
        val ani1 = ObjectAnimator.ofPropertyValuesHolder(animationImageView, coinX1FloatHolder, coinYFloatHolder, coinScaleXHolder, coinScaleYHolder)
        // The second phase moves the coin from the middle point to the wallet icon while shrinking
        // it back to 1x, decelerating over 600ms.
        val coinX2FloatHolder = PropertyValuesHolder.ofFloat("translationX", centerX, (walletLocation[0] - viewLocation[0] - headViewHolder.topCoinContainer!!.paddingLeft).toFloat())
        val coinX3FloatHolder = PropertyValuesHolder.ofFloat("translationY", height, (walletLocation[1] - viewLocation[1]).toFloat())
        val coinScaleXHolder1 = PropertyValuesHolder.ofFloat("ScaleX", 2.5f, 1f)
        val coinScaleYHolder1 = PropertyValuesHolder.ofFloat("ScaleY", 2.5f, 1f)
        val ani2 = ObjectAnimator.ofPropertyValuesHolder(animationImageView, coinX2FloatHolder, coinX3FloatHolder, coinScaleXHolder1, coinScaleYHolder1)
        ani1.interpolator = AccelerateInterpolator()
        ani1.duration = 600
        ani2.interpolator = DecelerateInterpolator()
        ani2.duration = 600
        // ani3 pulses the wallet icon 1x to 2.5x and back to 1x. It has no duration set, so it
        // uses ObjectAnimator's default, and it starts only after the flight ends.
        val pvhZ1 = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2.5f, 1f)
        val pvhZ2 = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2.5f, 1f)
        val ani3 = ObjectAnimator.ofPropertyValuesHolder(headViewHolder.chargeIcon, pvhZ1, pvhZ2)
        val set = AnimatorSet()
        // ani2 starts when ani1 finishes, so the whole flight takes 1200ms.
        set.play(ani1).before(ani2)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // If the holder's views are gone, the callback returns early, so the time is not
                // saved and the flag stays set.
                if (headViewHolder.topCoinContainer == null || headViewHolder.tvCurrencyNumber == null) {
                    return
                }
                SharedPreferencesUtil.saveAnimationTime()
                // Clearing the flag makes later binds take the direct, non-animated path.
                isNeedAnimation = false
                headViewHolder.topCoinContainer!!.removeView(animationImageView)
                ani3.start()
                val userManager = MyUserManager.getInstance()
                val user = userManager.user
                // The currency figure comes from MyUserManager's current user, not from the user
                // bound to this row.
                val currencyNumber = StringUtil.twoDecimaPlace(user!!.coinsCount * user.myr)
                headViewHolder.tvCurrencyNumber!!.setNumber(currencyNumber)
            }
        })
        set.start()
    }

    /**
     * Replaces any earlier listener; only one receives callbacks.
     */
    fun setOnMineListener(onMineListener: OnMineListener) {
        this.onMineListener = onMineListener
    }

    /**
     * Looks up its views once, when the holder is constructed.
     */
    class ADViewHolder(view: View) : ViewHolder(view) {

        var tvRecruit: TextView? = getView(R.id.tv_recruit) as TextView?

        var tvSubtitle: TextView? = getView(R.id.tv_subtitle) as TextView?

        var ivPic: ImageView? = getView(R.id.iv_pic) as ImageView?
    }

    /**
     * Every view is resolved at construction except viewHead and tvHead, which stay null until
     * initHead inflates the ViewStub.
     */
    class HeadViewHolder(view: View) : ViewHolder(view) {

        var viewHead: FrameLayout? = null

        var tvHead: TextView? = null

        var tvUserName: TextView? = getView(R.id.tv_user_name) as TextView?

        var ivAvatar: ImageView? = getView(R.id.iv_avatar) as ImageView?

        var vsHead: ViewStub? = getView(R.id.vs_head) as ViewStub?

        var tvInvitationCode: TextView? = getView(R.id.tv_invitation_code) as TextView?

        var viewInvitationCode: RelativeLayout? = getView(R.id.view_invitation_code) as RelativeLayout?

        var chargeIcon: ImageView? = getView(R.id.charge_icon) as ImageView?

        var tvSmallChange: TextView? = getView(R.id.tv_small_change) as TextView?

        var tvApproximatelyEqual: TextView? = getView(R.id.tv_approximately_equal) as TextView?

        var tvCurrencyNumber: DynamicFloatTextView? = getView(R.id.tv_currency_number) as DynamicFloatTextView?

        var tvCurrencyUnit: TextView? = getView(R.id.tv_currency_unit) as TextView?

        var coinIcon: ImageView? = getView(R.id.coin_icon) as ImageView?

        var tvGoldNumber: DynamicTextView? = getView(R.id.tv_gold_number) as DynamicTextView?

        var viewPurse: RelativeLayout? = getView(R.id.view_purse) as RelativeLayout?

        var topCoinContainer: RelativeLayout? = getView(R.id.top_coin_container) as RelativeLayout?

        fun initHead() {
            // A ViewStub can be inflated only once, so the null check keeps a second bind from
            // inflating it again.
            if (viewHead == null) {
                viewHead = vsHead?.inflate() as FrameLayout?
                tvHead = viewHead?.findViewById(R.id.tv_head)
            }
        }
    }

    /**
     * One callback per tappable area. Link values are passed on exactly as the row data holds
     * them, null included.
     */
    interface OnMineListener {

        fun onAvatarClick()

        fun onUserNameClick()

        fun onInvitationCodeClick()

        fun onMyTaskClick()

        fun onBeginnerTutorialClick()

        fun onFeedClick()

        fun onSettingClick()

        fun onPurseClick()

        fun onRecruitClick()

        /**
         * The default null is used by the built-in invite banner, which has no ad link.
         */
        fun onAdvertisingClick(link: String? = null)

        fun onItemClick(link: String?)

        fun onViewHeadClick(link: String?)

        fun onHistoryClick()

        fun onMessageClick()
    }

    /**
     * Puts the user into row 0 and rebinds that row, so the header is expected at position 0. If
     * data is null, only the notify happens.
     */
    fun setUpdateUser(userModel: UserModel) {
        data?.get(0)?.user = userModel
        notifyItemChanged(0)
    }
}
