/*
 * Shows a fixed QR image and saves it to the photo album, optionally opening an external app
 * afterwards. start passes a COME_FROM mode, which onCreate stores in comeFrom. comeFrom then
 * picks the colors, the title, the success text and whether back is blocked. Saving goes through a
 * confirm dialog and a one-second popup. A delayed block then sets RESULT_CODE_QRCODE with
 * NEED_FINISH and finishes.
 */
package com.braravio.datafactory.home.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment

import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseActivityTemp
import com.braravio.datafactory.databinding.ActivityWeChatQrcodeBinding
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import app.collect.util.UiUtils

class WeChatQRCodeActivity : BaseActivityTemp() {

    lateinit var mBinding: ActivityWeChatQrcodeBinding

    private var comeFrom = COME_FROM_OTHER


    override fun getLoadingView() = mBinding.root

    companion object {
        /**
         * Mode values for the COME_FROM extra. Any other value falls to the else branches, like
         * COME_FROM_OTHER.
         */
        const val COME_FROM_CHECKING = 2
        const val COME_FROM_SUBMIT = 1
        const val COME_FROM_BANNER_HOLDER = 4
        const val COME_FROM_OTHER = 3

        fun start(activity: Activity? = null, fragment: Fragment? = null, type: Int) {
            val starter = Intent(activity ?: fragment?.activity, WeChatQRCodeActivity::class.java)
            starter.putExtra("COME_FROM", type)

            // Only the fragment path starts for a result, so only it can receive NEED_FINISH. An
            // activity-only call is a plain start.
            fragment?.startActivityForResult(starter, REQUEST_CODE_QRCODE)
                ?: activity?.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWeChatQrcodeBinding.inflate(layoutInflater)
        val rootView = mBinding.root
        comeFrom = intent.getIntExtra("COME_FROM", COME_FROM_OTHER)
        // Matches the background color that initView gives banner mode.
        if (comeFrom == COME_FROM_BANNER_HOLDER) {
            window.statusBarColor = getColor(R.color.color_DDE4FF)
        }
        setContentView(rootView)
        mBinding.titleBar.setLeftVisibility(true)
        initView()
    }

    private fun initView() {
        mBinding.btnSaveAndExit.setOnClickListener {
            // In asConfirm the first lambda is the confirm button (allow) and the second is cancel
            // (disallow). Both save the image, but only allow opens the external app.
            XPopup.Builder(this)
                .asConfirm(getString(R.string.allow_wechat),
                    null,
                    getString(R.string.disallow),
                    getString(R.string.allow),
                    {
                        saveQRcode(true)
                    },
                    {
                        saveQRcode(false)
                    },
                    false,
                    R.layout.dialog_default).show()
        }
        // Relies on the title bar's first child being a RelativeLayout. The same color goes on it
        // and on the root.
        if (comeFrom == COME_FROM_BANNER_HOLDER) {
            (mBinding.titleBar.getChildAt(0) as RelativeLayout).setBackgroundColor(resources.getColor(
                R.color.color_DDE4FF))
            mBinding.imageViewPlaceholder.setImageResource(R.drawable.banner_holder)
            mBinding.tvExpectationFollow.visibility = View.VISIBLE
            mBinding.ConstraintLayoutRoot.setBackgroundColor(resources.getColor(
                R.color.color_DDE4FF))
        }
        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }
        mBinding.titleBar.setTitleText(when (comeFrom) {
            COME_FROM_SUBMIT -> UiUtils.getAppContext().getString(R.string.new_user_commit_success)
            COME_FROM_CHECKING -> UiUtils.getAppContext().getString(R.string.checking_speed_up)
            else -> UiUtils.getAppContext().getString(R.string.follow_us)
        })
        mBinding.tvSubmitSuccess.visibility = if (comeFrom == COME_FROM_SUBMIT) View.VISIBLE else View.INVISIBLE
    }

    private fun saveQRcode(openWeChat: Boolean) {
        // Saves the bundled drawable as a PNG before any popup, whatever the choice.
        ImageUtils.save2Album(resources.getDrawable(R.drawable.wechatqrcode).toBitmap(), Bitmap.CompressFormat.PNG)
        val basePopupView = XPopup.Builder(this)
            .hasShadowBg(false)
            .asCustom(object : CenterPopupView(this) {
                override fun onCreate() {
                    super.onCreate()
                    popupContentView.findViewById<TextView>(R.id.tv_content).setText(R.string.save_success)
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.popup_import_personal_info
                }
            })
            .show()

        // Keeps the success popup up for one second before dismissing it and leaving.
        Handler().postDelayed({
            basePopupView.dismiss()
            val intent = Intent()
            try {
                intent.component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.action = "android.intent.action.VIEW"
                // The intent is built either way because the finally block reuses it as result
                // data.
                if (openWeChat) {
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even if launching throws, for example when the app is absent, so the caller
                // still gets the result and the screen closes.
                intent.putExtra(NEED_FINISH, true)
                setResult(RESULT_CODE_QRCODE, intent)
                finish()
            }

        }, 1000)
    }

    override fun onBackPressed() {
        // In submit mode back is ignored, leaving the title bar's left button or saving as the
        // exits.
        if (comeFrom == COME_FROM_SUBMIT) {
            return
        }
        super.onBackPressed()
    }
}
