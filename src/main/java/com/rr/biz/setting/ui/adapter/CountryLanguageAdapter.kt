/*
 * A RecyclerView adapter that lists countries, fades and slides rows in one after another while
 * isFirst is true, and reacts to a tap in one of two ways. Tapping "Malaysia" empties the list,
 * tells the callback, and 300 ms later fills the list with four language rows through addLanguage.
 * Tapping any other row saves selectCountry and that row's language, may switch the app locale,
 * and returns to the main screen with CLEAR_TOP before finishing the hosting Activity. The
 * selection state in selectCountry and selectPosition is written by click handlers and read during
 * binding. The list is only changed when data is an ArrayList.
 */
package com.rr.biz.setting.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rr.biz.common.event.BaseEvent
import com.rr.biz.common.ui.helper.LanguageChangeHelper
import com.rr.biz.common.util.SharedPreferencesUtil
import com.rr.biz.setting.R
import com.rr.biz.setting.ui.viewmodel.Country
import com.rr.core.appcontext.Starter
import com.rr.core.router.Router

import org.greenrobot.eventbus.EventBus

class CountryLanguageAdapter(context: Context?) : RecyclerView.Adapter<CountryLanguageAdapter.ItemViewHolder>() {

    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    var data: List<Country>? = null
    var selectCountry: String? = null
    var onCountryCallback: OnCountryCallback? = null
    /**
     * Adapter position of the highlighted row; null means no row is highlighted.
     */
    var selectPosition: Int? = null
    /**
     * Turns on the staggered entry animation in onBindViewHolder; setDatas turns it off, setDatass
     * does not.
     */
    var isFirst = true
    var context: Context? = context


    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val country = data?.get(position)
        if (isFirst) {
            val alpha = ObjectAnimator.ofFloat(holder.itemView, "translationY", 100f, 0f)
            val bottomInAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f)
            alpha.duration = 300
            bottomInAnimator.duration = 300
            // Delays grow with position, so rows come in one by one; for example, position 0 waits
            // 20 ms and position 2 waits 600 ms.
            alpha.startDelay = if (position == 0) 20 else position * 300L
            bottomInAnimator.startDelay = position * 300L
            // The row stays hidden until the translation animator starts, so nothing shows before
            // its turn.
            holder.itemView.visibility = View.GONE
            alpha.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    holder.itemView.visibility = View.VISIBLE
                }
            })
            alpha.start()
            bottomInAnimator.start()
        }
        country?.let { holder.bindData(it) }
        /**控制样式*/
        holder.itemView.isSelected = (selectPosition == position) && (country == null || (country?.resId != -1))
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isSelected = true
                // Rows without an icon leave the selection alone, so a language tap keeps the
                // country chosen earlier, for example "Malaysia", as selectCountry.
                if (country == null || (country!!.resId != -1)) {
                    selectCountry = country?.name
                    selectPosition = position
                }
                if (country?.name == "Malaysia") {

                    val oldCount = data?.size
                    (data as? ArrayList<Country>)?.clear()
                    // The removal count is taken before clear(), because size is 0 afterwards.
                    notifyItemRangeRemoved(0, oldCount!!)
                    onCountryCallback?.onItemCountryClick(country!!)
                    // Waits 300 ms so the removal animation can run before the language rows are
                    // inserted.
                    Handler().postDelayed({
                        addLanguage()
                    }, 300)
                } else {
                    val language = country?.language
                    SharedPreferencesUtil.saveCountry(selectCountry)
                    SharedPreferencesUtil.setSaveLanguage(language)
                    // An empty language string leaves the app locale unchanged and posts no event,
                    // but the country and language are still saved.
                    if (language != "") {
                        LanguageChangeHelper.changeAppLanguage(context, language)
                        EventBus.getDefault().post(BaseEvent("Language"))
                    }
                    onCountryCallback?.onItmLanguageClick(selectCountry)
                    Router.getInstance().buildNavigation("/home/ui/mainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setStarter(context as? Starter).navigation()
                    (context as? Activity)?.finish()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(inflater?.inflate(R.layout.country_language_item_layout, parent, false))
    }

    /**
     * Appends four rows whose resId and bgResId are both -1, so they show centred text with no
     * images. Inserting at index 0 with a count of 4 matches the list only when it was empty
     * beforehand, as it is after the Malaysia tap.
     */
    fun addLanguage() {
        (data as? ArrayList<Country>)?.add(Country("Melayu", "ms_MY", -1, -1))
        (data as? ArrayList<Country>)?.add(Country("English", "en", -1, -1))
        (data as? ArrayList<Country>)?.add(Country("简体中文", "zh_CN", -1, -1))
        (data as? ArrayList<Country>)?.add(Country("繁體中文", "zh_TW", -1, -1))
        notifyItemRangeInserted(0, 4)
    }

    /**
     * Switches off the entry animation, then swaps the contents by notifying removal of the old
     * count and insertion of the new one.
     */
    fun setDatas(datas: List<Country>) {
        isFirst = false
        if (data == null) {
            data = ArrayList()
        }
        val oldCount = data?.size
        (data as? ArrayList<Country>)?.clear()
        if (data != null) {
            notifyItemRangeRemoved(0, oldCount!!)
        }
        (data as? ArrayList<Country>)?.addAll(datas)
        data?.size?.let { notifyItemRangeInserted(0, it) }
    }


    /**
     * Works like setDatas but keeps isFirst unchanged and adds the new rows 500 ms after the
     * removal, so the two animations do not overlap.
     */
    fun setDatass(datas: List<Country>) {
        if (data == null) {
            data = ArrayList()
        }
        val oldCount = data?.size
        (data as? ArrayList<Country>)?.clear()
        if (data != null) {
            notifyItemRangeRemoved(0, oldCount!!)
        }
        Handler().postDelayed({
            (data as? ArrayList<Country>)?.addAll(datas)
            data?.size?.let { notifyItemRangeInserted(0, it) }
        }, 500)
    }

    class ItemViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        /**
         * Saves the layout's original margin and gravity when the holder is created, so bindData
         * can restore them on a recycled view that was centred for a row without a background.
         */
        private val nameMargin = (itemView.findViewById<TextView>(R.id.name_tv).layoutParams as LinearLayout.LayoutParams).leftMargin
        private val nameGravity = itemView.findViewById<TextView>(R.id.name_tv).gravity

        fun bindData(country: Country) {

            // A bgResId of -1 hides the background image and centres the name with no left margin.
            if (country.bgResId == -1) {
                itemView.findViewById<ImageView>(R.id.bg_res_img).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.name_tv).layoutParams.let {
                    (it as LinearLayout.LayoutParams).leftMargin = 0
                }
                itemView.findViewById<TextView>(R.id.name_tv).gravity = Gravity.CENTER
            } else {
                itemView.findViewById<ImageView>(R.id.bg_res_img).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.bg_res_img).setImageResource(country.bgResId)
                itemView.findViewById<TextView>(R.id.name_tv).layoutParams.let {
                    (it as LinearLayout.LayoutParams).leftMargin = nameMargin
                }
                itemView.findViewById<TextView>(R.id.name_tv).gravity = nameGravity
            }
            if (country.resId == -1) {
                itemView.findViewById<ImageView>(R.id.res_icon_img).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.res_icon_img).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.res_icon_img).setImageResource(country.resId)
            }
            itemView.findViewById<TextView>(R.id.name_tv).text = country.name
        }

    }

    // 自定义点击事件
    interface OnCountryCallback {
        /**
         * Called when "Malaysia" is tapped, before the language rows appear.
         */
        fun onItemCountryClick(country: Country)
        /**
         * Receives selectCountry, which holds a country name, just before the adapter navigates
         * away.
         */
        fun onItmLanguageClick(language: String?)
    }

}
