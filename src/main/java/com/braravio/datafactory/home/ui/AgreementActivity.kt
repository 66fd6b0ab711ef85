/*
 * Shows the agreement page in a web view with JavaScript enabled, picking the Chinese page when
 * UiUtils.isChinese() is true and the English page otherwise, reports the load to the Sensors Data
 * helper, and closes when the title bar's left button is tapped.
 */
package com.braravio.datafactory.home.ui

import android.os.Bundle
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityAgreementBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import app.collect.util.UiUtils

class AgreementActivity : BaseViewBindingActivity<ActivityAgreementBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.webView.settings.javaScriptEnabled = true
        val url = if (UiUtils.isChinese()) {
            "https://agreement.example/datafactory/empower.html"
        } else {
            "https://agreement.example/datafactory/empoweren.html"
        }
        mBinding.webView.loadUrl(url)
        // Gets the same url that was given to loadUrl, so the tracked page matches the shown one.
        SensorsDataAutoTrackHelper.loadUrl2(mBinding.webView, url)
        mBinding.titleBar.setTitleText(getString(R.string.new_agreement_title))
        mBinding.titleBar.setOnLeftClickListener { finish() }
    }
}
