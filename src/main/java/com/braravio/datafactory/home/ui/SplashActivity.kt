/*
 * Holds a splash screen for three seconds, then routes by the stored login state. With no login it
 * opens the navigation screen at the guide or login step. When offline it goes straight to the
 * main screen. Otherwise it refreshes the token through the view model, going to login on error,
 * or to profile or main on success. The timer is disposed in onDestroy so routing cannot fire
 * after the activity is gone.
 */
package com.braravio.datafactory.home.ui

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import user.UserManager
import android.os.Bundle
import androidx.activity.viewModels
import app.network.ApiResult
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseActivity
import com.braravio.datafactory.mine.ui.ProfileActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.concurrent.TimeUnit
import log.Logger
import app.collect.util.NetworkUtils
import app.home.viewmodel.SplashViewModel
import app.home.viewmodel.SplashViewModelFactory

class SplashActivity : BaseActivity() {

    /**
     * Kept so onDestroy can cancel the pending timer if the user leaves early.
     */
    private var mTimerDisposable: Disposable? = null

    private val mViewModel: SplashViewModel by viewModels {
        SplashViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the splash screen up for three seconds before routing
        mTimerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { this.initData() }
            .subscribe()
    }

    override fun onDestroy() {
        mTimerDisposable?.dispose()
        super.onDestroy()
    }

    private fun initData() {
        Logger.d("initData()")
        val loginBean = UserManager.instance.loginBean
        val userInfo = UserManager.instance.userInfo
        // The guide is shown first only until UserManager records it as seen; after that, the
        // login step opens directly.
        if (loginBean == null) {
            MainNavigationActivity.start(this, if (UserManager.instance.isGuideShown) R.id.login_fragment else R.id.guide_fragment)
            finish()
        } else {
            Logger.d("refreshToken")
            // Without a network the refresh is skipped, and the stored login is used as is.
            if (!NetworkUtils.isNetworkAvailable()) {
                MainActivity.start(this)
                finish()
                return
            }
            // A missing refresh token is sent as an empty string rather than skipping the call.
            mViewModel.refreshToken(loginBean.refresh_token ?: "").observe(this) {
                when (it) {
                    is ApiResult.Error -> {
                        Logger.e("refreshToken 失败  ${it.errorMessage}")
                        MainNavigationActivity.start(this, R.id.login_fragment)
                    }
                    is ApiResult.Success -> {
                        val data = it.data
                        // The user id is copied from the login bean still stored, before
                        // saveLoginBean replaces it with the refreshed data.
                        data.userId = UserManager.instance.loginBean?.userId
                        SensorsDataAPI.sharedInstance().login(data.userId)
                        UserManager.instance.saveLoginBean(data)
                        // userInfo was read before the refresh; only isNew == 1 sends the user to
                        // the profile screen, with the flag set to true.
                        if (userInfo != null && userInfo.isNew == 1) {
                            ProfileActivity.start(this, true)
                        } else {
                            MainActivity.start(this)
                        }
                    }
                }
                // Runs after either result, so the splash closes once it has routed.
                finish()
            }
        }
    }

}
