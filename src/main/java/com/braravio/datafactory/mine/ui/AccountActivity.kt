/*
 * Shows the account settings screen with the stored phone number, links to the phone-change screen
 * and two agreement pages, and a button that deletes the account. Deleting goes through a
 * confirmation popup that calls logoutAccount. That method asks LoginViewModel to delete the
 * account and watches the result. On success it wipes the stored user, the token, the task
 * database and AppState, then finishes every activity. On error it logs the failure and shows the
 * server's message.
 */
package com.braravio.datafactory.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseBaseActivity
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.databinding.ActivityAccountBinding
import com.braravio.datafactory.home.ui.WebActivity
import com.lxj.xpopup.XPopup
import app.collect.util.AppState
import app.collect.util.UiUtils
import log.Logger
import app.network.ApiResult
import user.UserManager
import toast.ToastUtils
import app.viewmodel.LoginViewModel
import app.viewmodel.LoginViewModelFactory

/**
 * 账号设置界面
 */
class AccountActivity : BaseViewBindingActivity<ActivityAccountBinding>() {

    /**
     * The view model is created on first access by the viewModels delegate, using the given
     * factory object, and is scoped to this activity.
     */
    private val viewModel: LoginViewModel by viewModels {
        LoginViewModelFactory
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }
        // The user info can be null, for example when no user is stored; the phone field then
        // shows empty text.
        val userInfo = UserManager.instance.getUserInfo()
        mBinding.tvPhoneNumber.text = userInfo?.mobile
        // 修改手机号
        mBinding.rlUpdatePhone.setOnClickListener {
            startActivity(Intent(this, UpdatePhoneActivity::class.java))
        }
        mBinding.rlUserAgreement.setOnClickListener {
            // The page address is chosen by UiUtils.isChinese(): one address when it returns true,
            // the other otherwise. The title comes from a string resource.
            WebActivity.start(
                this,
                getString(R.string.user_agreement_title),
                if (UiUtils.isChinese()) "https://docs.example/pages/privacy_v2.html" else "https://docs.example/pages/privacyen.html"
            )
        }
        mBinding.rlYinsAgreement.setOnClickListener {
            WebActivity.start(
                this,
                getString(R.string.user_privacy_title),
                if (UiUtils.isChinese()) "https://docs.example/pages/priProtocol_v2.html" else "https://docs.example/pages/priProtocolen.html"
            )
        }
        // The account is deleted only through this popup; false keeps both buttons visible, and
        // dialog_default replaces the popup's layout.
        mBinding.btnLogoutAccount.setOnClickListener {
            // The cancel button carries the logout label and action
            XPopup.Builder(this)
                .asConfirm(getString(R.string.string_logout_account),
                    getString(R.string.string_logout_account_content),
                    getString(R.string.string_logout_account_confirm),
                    getString(R.string.string_let_me_think), null, {
                        logoutAccount()
                    }, false, R.layout.dialog_default)
                .show()
        }
    }

    private fun logoutAccount() {
        // The popup may be null, hence the safe call when it is dismissed.
        val loadingPopup = UiUtils.showLoadingPopup(this)
        viewModel.logoutAccount()
            .observe(this) {
                loadingPopup?.dismiss()
                when (it) {
                    is ApiResult.Error -> {
                        // The user stays on this screen after an error, so the button can be
                        // pressed again.
                        Logger.e("注销失败")
                        ToastUtils.makeText(this, it.errorMessage, 0).show()
                    }
                    is ApiResult.Success -> {
                        Logger.e("注销成功")
                        // Per-user state is reset before any screen is closed; finishAllActivities
                        // comes last so the reset runs while this observer is still active.
                        UserManager.instance.setUserInfo(null)
                        UserManager.instance.setToken(null)
                        TaskDatabase.Clear()
                        AppState.uri = null
                        AppState.text = ""
                        BaseBaseActivity.finishAllActivities()
                    }
                }
            }
    }

}
