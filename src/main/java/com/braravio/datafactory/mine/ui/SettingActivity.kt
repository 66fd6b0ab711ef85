/*
 * Hosts the settings screen: rows open the account and version screens, one row uploads the app's
 * local log file, and a button logs the user out. The upload builds a remote path from the log
 * file's name, shows a blocking loading dialog and runs the upload on a new thread. It then
 * returns to the UI thread to dismiss the dialog, empty the file on success and show a toast.
 * Logout goes through a confirmation dialog, then observes the view model's logout result and,
 * only on success, clears the stored session and local state before handing off to the base
 * activity's logout handling.
 */
package com.braravio.datafactory.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import log.Logger
import common.AppLogger
import app.collect.oss.OssUploader
import app.collect.oss.OssUploader.UploadCallback
import toast.ToastUtils
import user.UserManager
import app.collect.util.AppState
import app.collect.util.UiUtils
import app.collect.util.UploadPathBuilder
import app.network.ApiResult
import app.viewmodel.LoginViewModel
import app.viewmodel.LoginViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseBaseActivity
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.databinding.ActivitySettingBinding
import com.lxj.xpopup.XPopup
import java.io.File
import java.io.FileWriter

class SettingActivity : BaseViewBindingActivity<ActivitySettingBinding>() {

    /**
     * Created lazily by the activity viewModels delegate with LoginViewModelFactory, so the same
     * instance is kept across configuration changes of this activity.
     */
    private val viewModel: LoginViewModel by viewModels { LoginViewModelFactory }

    companion object {
        /**
         * Entry point for other screens; it passes no extras, so the screen needs no arguments to
         * start.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        with(mBinding) {
            // 左上角返回键
            titleBar.setOnLeftClickListener {
                finish()
            }
            // 账号与隐私
            rlAccountPrivacy.setOnClickListener {
                startActivity(Intent(this@SettingActivity, AccountActivity::class.java))
            }
            //版本
            rlVersion.setOnClickListener {
                startActivity(Intent(this@SettingActivity, VersionActivity::class.java))
            }
            //日志上传
            rlLogUpload.setOnClickListener {
                // The log file sits directly under the app's internal files directory; only its
                // name is passed to UploadPathBuilder to form the remote object path.
                val file =
                    File(filesDir.absolutePath + File.separator + "logInfo.txt")
                Log.e("TAG--->path:", filesDir.absolutePath + File.separator + "logInfo.txt")
                val logUrl: String =
                    UploadPathBuilder.buildLogPath(file.name)
                Log.e("TAG--->path:", "oss:$logUrl")
                // The dialog cannot be closed by back press or outside touch, so it stays up until
                // one of the upload callbacks dismisses it.
                val view = XPopup.Builder(this@SettingActivity).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(
                        getString(R.string.string_log_upload_ing),
                        R.layout.dialog_loading
                    )
                    .show()
                // The upload call is started on a plain background thread so the click handler
                // returns at once; both callbacks switch back with runOnUiThread before touching
                // views.
                Thread {
                    OssUploader.getInstance().uploadFile(logUrl, file, object : UploadCallback {
                        override fun onSuccess() {
                            runOnUiThread {
                                view?.dismiss()
                                // Writing an empty string over the file truncates it, so after a
                                // successful upload only entries written later are sent next time;
                                // a missing file is left alone.
                                if (file.exists()) {
                                    val fileWriter = FileWriter(file)
                                    fileWriter.write("")
                                    fileWriter.flush()
                                    fileWriter.close()
                                }
                                ToastUtils.makeText(
                                    this@SettingActivity,
                                    getString(R.string.string_log_upload_succeed),
                                    0
                                ).show()
                            }
                        }

                        override fun onFailure(e: Exception?) {
                            // The failure is recorded through AppLogger before the UI update, with
                            // the exception message appended, which reads as null when there is no
                            // exception or message.
                            AppLogger.writeLog(
                                currentTime + "-日志文件上传oss失败，Exception:" + e?.message
                            )
                            runOnUiThread {
                                view?.dismiss()
                                ToastUtils.makeText(
                                    this@SettingActivity,
                                    getString(
                                        R.string.string_log_upload_failed,
                                        e?.message
                                    ),
                                    0
                                ).show()
                            }
                            e?.printStackTrace()
                        }
                    })
                }.start()
            }
            //退出登录
            btnLogout.setOnClickListener {
                // The confirm action starts the logout request; the cancel listener is null, so
                // cancelling only closes the dialog and nothing is cleared.
                XPopup.Builder(this@SettingActivity)
                    .asConfirm(
                        getString(R.string.app_exit_login), null, null, getString(R.string.ok), {
                            observeLogout()
                        }, null, false, R.layout.dialog_default
                    )
                    .show()
            }
        }
    }

    private fun observeLogout() {
        val loadingPopup = UiUtils.showLoadingPopup(this)
        // The result is observed with this activity as lifecycle owner, and the loading popup is
        // dismissed on either outcome before the result is inspected.
        viewModel.logout().observe(this) {
            loadingPopup?.dismiss()
            when (it) {
                is ApiResult.Error -> {
                    Logger.e("退出登录失败")
                    ToastUtils.makeText(this, "退出登录失败！", 0).show()
                }

                is ApiResult.Success -> {
                    // On error nothing below runs and the user stays logged in; on success token,
                    // user info, task data and shared AppState content are all cleared before
                    // BaseBaseActivity.onLogout is called.
                    UserManager.instance.token = null
                    UserManager.instance.userInfo = null
                    TaskDatabase.Clear()
                    AppState.uri = null
                    AppState.text = ""
                    BaseBaseActivity.onLogout()
                }
            }
        }
    }
}
