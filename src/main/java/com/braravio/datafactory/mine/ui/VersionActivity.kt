/*
 * Shows the installed app version and the update notes returned by the server. onCreate fills the
 * version label, then launches an IO coroutine that runs checkUpdate through safeApiCall. The
 * chosen notes text, or the no_info string, goes to showUpdateInfo. showUpdateInfo switches to the
 * main thread to set the view.
 */
package com.braravio.datafactory.mine.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.network.ApiResult
import network.NetworkException
import network.RetrofitClient
import app.network.safeApiCall
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.ValidateVersionResp
import com.braravio.datafactory.databinding.ActivityVersionBinding
import app.collect.util.UiUtils
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VersionActivity : BaseViewBindingActivity<ActivityVersionBinding>() {

    private suspend fun checkUpdate() : ApiResult<ValidateVersionResp> {
        val result = RetrofitClient.getInstance().getRetrofitService().checkUpdate()
        // Code 0 means success, and null data becomes an empty ValidateVersionResp. Any other code
        // produces an error whose message joins code and message with no separator, so code 500
        // with "fail" gives "500fail".
        return if (result.code == 0) {
            ApiResult.Success(result.data ?: ValidateVersionResp())
        } else {
            ApiResult.Error(NetworkException(), "${result.code}${result.message}")
        }
    }

    /**
     * Called from the IO coroutine, so the view write is moved to Main. Each "#" becomes a line
     * break, so "a#b" shows as two lines.
     */
    private suspend fun showUpdateInfo(updateInfo: String) {
        withContext(Dispatchers.Main) {
            mBinding.tvUpdateInfo.text = updateInfo.replace("#", "\n")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inserts the installed version name into the current_version format string.
        mBinding.tvVersionName.text = String.format(getString(R.string.current_version),AppUtils.getAppVersionName())
        mBinding.rlTitleBar.setOnLeftClickListener {
            finish()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val result = safeApiCall { checkUpdate() }
            if (result is ApiResult.Success) {
                result.data.let {
                    // The Chinese text is used only when the locale's language and country match
                    // Locale.CHINA; a null chosen field falls back to no_info.
                    showUpdateInfo(
                        (if (UiUtils.isChinaLocale())
                            it?.updateDescription
                        else
                            it?.updateDescriptionEn)
                                ?: getString(R.string.no_info))
                }

            } else  {
                // Any result that is not Success shows no_info instead of notes.
                showUpdateInfo(getString(R.string.no_info))
            }
        }
    }
}
