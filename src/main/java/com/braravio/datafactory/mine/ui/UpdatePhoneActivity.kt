/*
 * Lets the user change the account's phone number: pick a country code, request an SMS code for
 * the new number, then submit the number with the code. Input fields become RxBinding text streams
 * in initView, and initData subscribes to them to drive the submit button's enabled state and the
 * get-code button's color, so initView must run first. The chosen CountryAreaInfo is kept in a
 * field and used both for the SMS request and to prefix the submitted number. After a code is
 * sent, a 60-second countdown keeps the get-code button disabled and is disposed on destroy or
 * when a new code is requested.
 */
package com.braravio.datafactory.mine.ui

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import android.os.Bundle
import androidx.activity.viewModels
import log.Logger
import toast.ToastUtils
import user.UserManager
import app.collect.util.NetworkUtils
import app.collect.util.UiUtils
import app.network.ApiResult
import app.viewmodel.LoginViewModel
import app.viewmodel.LoginViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.CountryAreaInfo
import com.braravio.datafactory.databinding.ActivityUpdatePhoneBinding
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup
import java.util.concurrent.TimeUnit

class UpdatePhoneActivity : BaseViewBindingActivity<ActivityUpdatePhoneBinding>() {

    private val viewModel: LoginViewModel by viewModels { LoginViewModelFactory }

    /**
     * Set in initView and required non-null in initData; textChanges emits the field's current
     * text on subscribe, so the derived button states are computed at once rather than after the
     * first keystroke.
     */
    private var phoneInput: Observable<CharSequence>? = null

    private var smsCodeInput: Observable<CharSequence>? = null

    /**
     * Holds the default instance until the user picks from the country list; its countryCode
     * decides the prefix in buildFullPhone and is sent with the SMS request.
     */
    private var countryAreaInfo: CountryAreaInfo = CountryAreaInfo()

    /**
     * Holds the running countdown so a repeated request or onDestroy can stop it before it updates
     * views again.
     */
    private var countdownDisposable: Disposable? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Must follow initView: initData dereferences phoneInput and smsCodeInput with !!, which
        // would throw if they were still null.
        initData()
    }

    override fun onDestroy() {
        countdownDisposable?.dispose()
        super.onDestroy()
    }

    private fun initData() {
        // With no cached user info the label keeps its layout text; a null mobile shows an empty
        // label.
        UserManager.instance.userInfo?.let {
            mBinding.tvCurrentPhone.text = if (it.mobile == null) {
                ""
            } else {

                getString(R.string.new_update_phone_current_phone) + it.mobile
            }
        }
        // 确认按钮是否可用
        Observable.combineLatest(
            phoneInput!!,
            smsCodeInput!!
        ) { phone: CharSequence, smsCode: CharSequence -> isInputValid(phone, smsCode) }.doOnNext {
            // combineLatest emits once both fields have emitted and again on each change to
            // either, e.g. a phone "12345678901" with code "1234" enables the button and deleting
            // one digit disables it.
            updateSubmitButton(it)
        }.subscribe()
        // The get-code text turns to the primary color as soon as the phone field is non-empty,
        // whatever its length.
        phoneInput?.doOnNext {
            updateGetCodeColor(it)
        }?.subscribe()
    }

    private fun initView() {
        Logger.d("initView()")
        with(mBinding) {
            // 左上角返回键
            titleBar.setOnLeftClickListener {
                finish()
            }
            acountry()
            //获取验证码
            btnGetCode.setOnClickListener {
                requestSmsCode()
            }
            // 提交手机更改信息
            btnUpdatePhone.setOnClickListener {
                // The number submitted and later cached is the prefixed form from buildFullPhone,
                // while the SMS code is sent as typed.
                val fullPhone = buildFullPhone(editUpdatePhone.text.toString())
                viewModel.updatePhone(fullPhone, editSmsCode.text.toString())
                    .observe(this@UpdatePhoneActivity) {
                        when (it) {
                            is ApiResult.Error -> {
                                ToastUtils.makeText(this@UpdatePhoneActivity, it.errorMessage, 0).show()
                            }

                            is ApiResult.Success -> {
                                // On success only the cached user info's mobile is replaced,
                                // keeping its other fields, and the screen closes; if nothing is
                                // cached it stays null.
                                UserManager.instance.userInfo =
                                    UserManager.instance.userInfo?.copy(mobile = fullPhone)

                                ToastUtils.makeText(
                                    this@UpdatePhoneActivity,
                                    getString(R.string.new_update_phone_modify_phone_success),
                                    0
                                ).show()

                                finish()
                            }
                        }
                    }
            }
            //输入框文本变化
            phoneInput = editUpdatePhone.textChanges()
            smsCodeInput = editSmsCode.textChanges()
        }
    }

    /**
     * Country code 86 leaves the input as typed; any other code is prepended without a separator,
     * e.g. 852 and "91234567" give "85291234567".
     */
    private fun buildFullPhone(it: String) =
        if (countryAreaInfo.countryCode != 86) {
            "${countryAreaInfo.countryCode}$it"
        } else {
            it
        }

    private fun isInputValid(phone: CharSequence, smsCode: CharSequence): Boolean {
        // Requires exactly 11 characters in the phone field whichever country is chosen, plus any
        // non-empty code.
        return phone.length == 11 && smsCode.isNotEmpty()
    }

    private fun updateSubmitButton(it: Boolean) {
        mBinding.btnUpdatePhone.isEnabled = it
    }

    private fun updateGetCodeColor(it: CharSequence) {
        if (it.isNotEmpty()) {
            mBinding.btnGetCode.setTextColor(
                resources.getColor(
                    R.color.colorPrimary
                )
            )
        } else {
            mBinding.btnGetCode.setTextColor(
                resources.getColor(
                    R.color.text_gray
                )
            )
        }
    }

    private fun acountry() {
        // 国家选择按钮
        mBinding.tvCountryNumber.setOnClickListener {
            // The area list is fetched again on each tap; success opens the picker and failure
            // shows the server message.
            viewModel.getAreaCode().observe(this) {
                when (it) {
                    is ApiResult.Success -> onCountryListLoaded(it.data)
                    is ApiResult.Error -> ToastUtils.makeText(this, it.errorMessage, 0).show()
                }
            }
        }
    }

    fun onCountryListLoaded(areas: List<CountryAreaInfo>) {
        // The picked country's code prefixes the new number (buildFullPhone) and goes with the SMS
        // request; the label reads e.g. "中国香港（+852）".
        val labels = areas.map { "${it.country}（+${it.countryCode}）" }
        XPopup.Builder(this).atView(mBinding.tvCountryNumber)
            .asAttachList(labels.toTypedArray(), null) { position, text ->
                countryAreaInfo = areas[position]
                mBinding.tvCountryNumber.text = text
            }
            .show()
    }

    private fun requestSmsCode() {
        Logger.d("getSmsCode()")
        // Checks run in order and each returns early with a toast: no network, then an empty
        // number, then a number equal to the cached mobile.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.makeTextRes(this, R.string.new_dialog_upload_network_error, 0).show()
            return
        }
        val phoneNum = mBinding.editUpdatePhone.text.toString()
        Logger.e("getSmsCode() %s", phoneNum)
        if (phoneNum.isEmpty()) {
            ToastUtils.makeTextRes(this, R.string.new_login_phone_hint, 0).show()
            return
        }
        if (phoneNum == UserManager.instance.userInfo?.mobile) {
            ToastUtils.makeTextRes(this, R.string.not_current_number, 0).show()
            return
        }
        val loadingPopup = UiUtils.showLoading(
            this
        )
        // The raw typed number is sent with the country code as a separate string; the last two
        // arguments are passed empty.
        viewModel.getSmsCode(
            phoneNum,
            countryAreaInfo.countryCode.toString(),
            "",
            ""
        ).observe(this) {
            loadingPopup.dismiss()
            when (it) {
                is ApiResult.Error -> {
                    ToastUtils.makeText(this, it.errorMessage, 0).show()
                }

                is ApiResult.Success -> {
                    // 计时，并根据计时的结果处理按钮的文字
                    countdownDisposable?.dispose()
                    // intervalRange(0, 61, 0, 1s) emits 0 at once and then one value per second up
                    // to 60, on RxJava's computation scheduler by default, which is why each tick
                    // posts to runOnUiThread.
                    countdownDisposable = Observable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                        .subscribe { l ->
                            runOnUiThread {
                                // Counts 60 down to 0: l = 0 shows 60 and disables the button, and
                                // l = 60 gives 0, which re-enables it and restores the get-code
                                // label.
                                val lastSeconds = 60 - l
                                if (lastSeconds == 0L) {
                                    mBinding.btnGetCode.isEnabled = true
                                    mBinding.btnGetCode.setText(R.string.get_sms_code)
                                } else {
                                    mBinding.btnGetCode.isEnabled = false
                                    mBinding.btnGetCode.text =
                                        getString(R.string.new_update_phone_last_seconds).format(
                                            lastSeconds
                                        )
                                }
                            }
                        }
                }
            }
        }
    }
}
