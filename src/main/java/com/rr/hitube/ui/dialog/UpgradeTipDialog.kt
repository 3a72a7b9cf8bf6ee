/*
 * Activity styled as a dialog that offers to install a downloaded upgrade package. setViews reads
 * the Upgrade parcelable from the "upgrade" extra and then calls initView, which sizes the window
 * and wires the buttons. Install opens the file through the app's FileProvider authority and
 * grants read permission to the package installer. Cancel or back closes the screen, and for a
 * forced upgrade it also exits the whole app through AppActivityManager.
 */
package com.rr.hitube.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.FileProvider
import android.widget.TextView
import com.rr.biz.common.ui.helper.LanguageChangeHelper
import com.rr.core.uiframe.BaseActivity
import com.rr.hitube.R
import com.rr.hitube.manager.AppActivityManager
import com.rr.hitube.model.Upgrade
import java.io.File

class UpgradeTipDialog : BaseActivity() {

    private var upgrade: Upgrade? = null

    private fun initView() {
        setContentView(R.layout.upgrade_tips_layout)

        // The window is stretched to the full display size.
        window.attributes.width = resources.displayMetrics.widthPixels
        window.attributes.height = resources.displayMetrics.heightPixels

        findViewById<TextView>(R.id.upgrade_desc).text = String.format(getString(R.string.upgrade_tips_desc),upgrade?.versionNo)

        findViewById<TextView>(R.id.upgrade_install).setOnClickListener {
            // Without an upgrade or a file path, tapping install does nothing.
            if (upgrade != null && upgrade!!.path != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The authority is the package name plus ".fileprovider". FileProvider rejects
                    // files outside its configured paths.
                    this.setDataAndType(FileProvider.getUriForFile(this@UpgradeTipDialog,"${this@UpgradeTipDialog.packageName}.fileprovider",File(upgrade!!.path!!)),"application/vnd.android.package-archive")
                }
                this@UpgradeTipDialog.startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.upgrade_cancel).setOnClickListener {
            finish()
            // For a forced upgrade, declining closes the app, not just this screen.
            if (upgrade?.isForce == true) {
                AppActivityManager.instance.exitApp()
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the locale chosen in LanguageChangeHelper, so the strings
        // match the app language.
        super.attachBaseContext(LanguageChangeHelper.setLocal(newBase))
    }

    override fun getLayoutId(): Int {
        return R.layout.upgrade_tips_layout
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (upgrade?.isForce == true) {
            AppActivityManager.instance.exitApp()
        }
    }

    override fun setViews(savedInstanceState: Bundle?) {
        super.setViews(savedInstanceState)

        // This has to run before initView, which reads upgrade for the version text and the button
        // actions.
        this.upgrade = intent.getParcelableExtra("upgrade")

        initView()
    }
}
