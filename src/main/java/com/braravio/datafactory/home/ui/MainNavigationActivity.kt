package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseActivity

/**
 * @Description: 导航/跳转混合页面
 */
class MainNavigationActivity : BaseActivity() {

    /**
     * This is lazy because the nav host only exists after setContentView.
     */
    private val navController: NavController by lazy {
        findNavController(R.id.main_host_fragment)
    }

    companion object {
        private const val NAV_RES_ID = "nav_res_id"

        @JvmStatic
        fun start(context: Context, @IdRes resId: Int) {
            val intent = Intent(context, MainNavigationActivity::class.java)
            intent.putExtra(NAV_RES_ID, resId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_main)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Without the extra, the login destination is opened; either replaces the blank start.
        // onNewIntent navigates again on the reused instance.
        val resId = intent.getIntExtra(NAV_RES_ID, R.id.login_fragment)
        navController.navigate(resId, null, NavOptions.Builder().setPopUpTo(R.id.splash_fragment, true).build())
    }
}
