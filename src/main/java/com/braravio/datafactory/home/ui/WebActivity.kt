package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityWebBinding

/**
 * A web page (agreements, privacy policy, banner pages) with its title in the title bar.
 */
class WebActivity : BaseViewBindingActivity<ActivityWebBinding>() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context?, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.titleBar.setTitleText(intent.getStringExtra(EXTRA_TITLE))
        mBinding.titleBar.setOnLeftClickListener { finish() }
        // Links open in this page rather than in a browser.
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }
}
