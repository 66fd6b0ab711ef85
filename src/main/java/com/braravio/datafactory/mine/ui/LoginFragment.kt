/*
 * Runs the phone-number login screen: a web captcha, then an SMS code request, then login with
 * phone, code and country code. Pressing the get-code button shows the captcha page in a WebView.
 * The JavaScript bridge stores ticket and random and posts a message to a main-thread handler,
 * which hides the page and calls requestSmsCode; success starts a 60-second countdown on the
 * button. Pressing login checks phone, code and the agreement box, calls viewModel.login, then
 * gotoTargetPage loads the user info and opens the next screen. countryArea, ticket, random and
 * disposables are shared across these steps, and SensorsTracker.trackBuyProduct records events
 * along the way.
 */
package com.braravio.datafactory.mine.ui

import app.adapter.CountryAreaAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.bean.CountryAreaInfo
import com.braravio.datafactory.bean.LoginBean
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.databinding.LoginFragmentBinding
import com.braravio.datafactory.home.ui.MainActivity
import com.braravio.datafactory.home.ui.WebActivity
import com.braravio.datafactory.mine.bean.CaptchaBridge
import com.braravio.datafactory.mine.bean.JsBridge
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.disposables.CompositeDisposable
import log.Logger
import common.AppLogger
import app.network.ApiResult
import app.network.NetworkSettings
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Observable
import toast.ToastUtils
import user.UserManager
import app.collect.util.NetworkUtils
import app.collect.util.SensorsTracker
import util.StatusBarUtils
import app.collect.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import app.viewmodel.LoginViewModel
import app.viewmodel.LoginViewModelFactory
import java.util.concurrent.TimeUnit

/**
 *  描述:登录界面
 */
class LoginFragment : BaseViewBindingFragment<LoginFragmentBinding>() {

    /**
     * Hosts the captcha page. It is assigned in initView and hidden by the handler or on a load
     * error; being lateinit, any use before initView throws.
     */
    private lateinit var identifyWebView: WebView
    /**
     * Built through LoginViewModelFactory and scoped to this fragment; each call returns LiveData
     * that is observed with viewLifecycleOwner, so results that arrive after the view is destroyed
     * are dropped.
     */
    private val viewModel: LoginViewModel by viewModels {
        LoginViewModelFactory
    }
    /**
     * The selected country. It starts as a default instance whose name initView fills in, and
     * updateCountry replaces it; its countryCode goes as a string with both the SMS and the login
     * request.
     */
    private var countryArea: CountryAreaInfo = CountryAreaInfo()
    /**
     * Holds the countdown subscriptions so onDetach can dispose them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Written by the bridge's sendData, with null stored as an empty string, and read by
     * requestSmsCode, so each SMS request carries the values from the latest captcha result.
     */
    private var ticket = ""
    private var random = ""

    // 501：人机验证通过；502：验证窗口关闭
    private val handler = object : Handler(Looper.getMainLooper()) {
        // JavaScript interface methods are called off the main thread, so the bridge only posts a
        // message and the view changes happen here on the main looper; any other message code is
        // ignored.
        override fun handleMessage(msg: Message) {
            if (msg.what == 501) {
                identifyWebView.visibility = View.GONE
                Logger.i("ticket = $ticket, random = $random")
                // The SMS request starts only after a passed captcha, using the ticket and random
                // stored just before the message was sent.
                requestSmsCode()
            } else if (msg.what == 502) {
                identifyWebView.visibility = View.GONE
            }
        }
    }

    /**
     * Checks the network first and returns with a toast when it is down. An empty phone shows the
     * hint in tvErrorTip. Otherwise it shows a loading dialog and sends phone, country code,
     * random and ticket, in that order. The dialog is dismissed on any result before the error or
     * success branch runs.
     */
    private fun requestSmsCode() {
        Logger.d("getSmsCode()")
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(requireActivity(), R.string.new_dialog_upload_network_error, 0).show()
            return
        }
        val phoneNumber: String = binding?.editLoginPhone?.text.toString()
        Logger.e("getSmsCode() %s", phoneNumber)
        if (phoneNumber.isEmpty()) {
            binding?.tvErrorTip?.visibility = View.VISIBLE
            binding?.tvErrorTip?.text = getString(R.string.new_login_phone_hint)
            return
        }
        // The context is captured once here and reused by the countdown lambda for string
        // formatting; if the fragment is not attached, nothing is sent and no dialog appears.
        val context = context
        if (context != null) {
            binding?.tvErrorTip?.visibility = View.INVISIBLE
            val loadingDialog = UiUtils.showLoading(context)
            viewModel.getSmsCode(phoneNumber, countryArea.countryCode.toString(), random, ticket)
                .observe(viewLifecycleOwner, Observer { result ->
                    loadingDialog.dismiss()

                    Logger.d("getSmsCode response %s", result.toString())
                    // On failure it logs the message with the phone number, reports getCodeResult
                    // with is_success false, and shows the server message as a toast; the button
                    // stays enabled.
                    if (result is ApiResult.Error) {
                        AppLogger.error(
                            "${getCurrentTime()}-LoginFragment-getSmsCode-获取短信验证码失败，phoneNumber=${phoneNumber}，errorMessage=${result.errorMessage}"
                        )
                        // JSONObject.put can throw JSONException, so every tracking block catches
                        // and prints it, and a tracking problem never stops the login flow.
                        try {
                            val obj = JSONObject()
                            obj.put("service_type", "登录")
                            obj.put("is_success", false)
                            obj.put("fail_reason", result.errorMessage)
                            SensorsTracker.trackBuyProduct("getCodeResult", obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        ToastUtils.show(requireActivity(), result.errorMessage, 0).show()
                    } else if (result is ApiResult.Success<*>) {
                        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first at
                        // once and then one per second, so time runs 60, 59 … 0. For example,
                        // aLong 15 gives a label with 45, and aLong 60 gives 0 and re-enables the
                        // button.
                        disposables.add(Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                            .subscribe { aLong ->
                                val time = 60 - aLong
                                if (time == 0L) {
                                    binding?.let {
                                        // The interval emits on a background scheduler, so button
                                        // changes are moved to the UI thread; if the binding or
                                        // activity is gone by then, the tick does nothing.
                                        activity?.runOnUiThread {
                                            resetGetCodeButton(it)
                                        }
                                    }
                                } else {
                                    binding?.let {
                                        activity?.runOnUiThread {
                                            showCountdown(
                                                it,
                                                context,
                                                time
                                            )
                                        }
                                    }
                                }
                            })
                        try {
                            val obj = JSONObject()
                            obj.put("service_type", "登录")
                            obj.put("is_success", true)
                            obj.put("fail_reason", "")
                            SensorsTracker.trackBuyProduct("getCodeResult", obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * Ends the countdown by enabling the button and restoring its original label.
     */
    private fun resetGetCodeButton(binding: LoginFragmentBinding) {
        binding.btnGetCode.isEnabled = true
        binding.btnGetCode.setText(R.string.get_sms_code)
    }

    /**
     * Disables the button for the rest of the countdown and fills the format string's placeholder
     * with the seconds left, for example 45.
     */
    private fun showCountdown(binding: LoginFragmentBinding, context: Context, time: Long) {
        binding.btnGetCode.isEnabled = false
        binding.btnGetCode.text = String.format(
            context.getString(R.string.new_update_phone_last_seconds),
            time
        )
    }

    /**
     * Clears TaskDatabase first, then loads the user info. On success it saves the info, passes
     * the user id to SensorsTracker.login, opens the next screen and finishes the host activity;
     * on error it only shows a toast and the user stays here.
     */
    private fun gotoTargetPage() {
        Logger.e("gotoTargetPage()")
        TaskDatabase.Clear()
        viewModel.getUserInfo().observe(viewLifecycleOwner, Observer { value ->
            if (value is ApiResult.Error) {
                ToastUtils.show(requireActivity(), value.errorMessage, 0).show()
            } else if (value is ApiResult.Success<*>) {
                // Unchecked cast; the success data must be a UserInfoBean, or a ClassCastException
                // is thrown here.
                val data = value.data as UserInfoBean
                AppLogger.info("${getCurrentTime()}-LoginFragment-getUserInfo-登录成功后获取用户信息，userInfo=${value.data}")
                UserManager.getInstance().saveUserInfo(data)
                SensorsTracker.login(data.id)
                context?.let {
                    // isNew equal to 1 opens ProfileActivity with true; any other value, including
                    // 0, opens MainActivity.
                    if (data.isNew != 1) {
                        MainActivity.start(it)
                    } else {
                        ProfileActivity.start(it, true)
                    }
                }
                // The activity is finished even if context was null and no screen was started.
                activity?.finish()
            }
        })
    }

    /**
     * Builds the agreement text and sets up the captcha WebView with its bridge. It then wires the
     * country, get-code and agreement-checkbox listeners and shows the default country. It must
     * run before the login handler, because the click handlers use identifyWebView.
     */
    private fun initView() {
        // Sets only the default country's name; its countryCode stays whatever CountryAreaInfo
        // starts with.
        countryArea.country = getString(R.string.string_country_china)

        // The agreement line joins tips_1, a clickable tips_2, tips_3 and a clickable tips_4, in
        // that order.
        val delimiter = SpannableStringBuilder(getString(R.string.login_pro_tips_1))
        val userPrivacy = SpannableString(getString(R.string.login_pro_tips_2))
        userPrivacy.setSpan(
            object : ClickableSpan() {
                // Opens WebActivity with the title string and a Chinese or English page, chosen by
                // UiUtils.isChinese().
                override fun onClick(widget: View) {
                    WebActivity.start(
                        context,
                        getString(R.string.new_login_fragment_pro_title),
                        if (UiUtils.isChinese()) "https://portal.example/docs/privacy_v2.html"
                        else "https://portal.example/docs/privacyen.html"
                    )
                }

                // Colors the link in colorPrimary and drops the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, 0, userPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        delimiter.append(userPrivacy)
        delimiter.append(getString(R.string.login_pro_tips_3))

        val officialPrivacy = SpannableString(getString(R.string.login_pro_tips_4))
        officialPrivacy.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        context,
                        getString(R.string.new_login_fragment_private_pro),
                        if (UiUtils.isChinese()) "https://portal.example/docs/priProtocol_v2.html"
                        else "https://portal.example/docs/priProtocolen.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, 0, officialPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        delimiter.append(officialPrivacy)


        // If the binding is null, a detached WebView is built with the app context, so the captcha
        // can never appear. No-cache mode loads the captcha page fresh on each request.
        identifyWebView = (binding?.identifyWebView ?: WebView(UiUtils.getAppContext())).apply {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }

        // The CaptchaBridge overrides only post to handler: sendData stores ticket and random
        // before posting, so the handler always reads the new values.
        JsBridge.setBridge(object : CaptchaBridge() {
            override fun sendData(_ticket: String?, _random: String?) {
                ticket = _ticket ?: ""
                random = _random ?: ""
                handler.sendEmptyMessage(501)
            }

            override fun close() {
                handler.sendEmptyMessage(502)
            }
        })
        // onPageFinished only calls super; onReceivedError hides the WebView, so a failed captcha
        // load removes it without requesting a code.
        identifyWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                identifyWebView.visibility = View.GONE
            }
        }

        // 设置可以支持本地Js跟Api交互
        identifyWebView.settings.javaScriptEnabled = true
        // JavaScript is enabled just above, and the page can call the JsBridge instance under the
        // name JsBridge.
        identifyWebView.addJavascriptInterface(JsBridge(), "JsBridge")
        binding?.let { binding ->

            // 国籍地区号选择
            binding.tvCountryNumber.setOnClickListener {
                // Each tap fetches the area-code list again; nothing is cached.
                loadCountryList()
            }

            // LinkMovementMethod is what makes the ClickableSpans react to taps; a highlight color
            // of 0 removes the tinted press background.
            binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAgreement.highlightColor = 0
            binding.tvAgreement.text = delimiter

            //获取验证码
            binding.btnGetCode.clicks().throttleFirst(2, TimeUnit.SECONDS).doOnNext {
                // throttleFirst passes the first tap and ignores more within 2 seconds. The
                // handler hides the keyboard and shows and loads the captcha page; the SMS request
                // is sent later, from the handler, once the captcha passes.
                val context = UiUtils.getAppContext()
                hideSoftKeyboard(context, binding.btnGetCode)
                binding.identifyWebView?.visibility = View.VISIBLE
                // The captcha page path is appended to NetworkSettings.apiBaseUrl(), with a
                // Chinese or English page chosen by locale.
                val url = if (UiUtils.isChinese()) {
                    NetworkSettings.apiBaseUrl() + "captcha/zh.html"
                } else {
                    NetworkSettings.apiBaseUrl() + "captcha/en.html"
                }
                binding.identifyWebView?.loadUrl(url)

                try {
                    val obj = org.json.JSONObject()
                    obj.put("service_type", "登录")
                    SensorsTracker.trackBuyProduct("getCode", obj)
                } catch (e: org.json.JSONException) {
                    e.printStackTrace()
                }
            }.subscribe()

            //登录协议
            binding.checkboxAgreement.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                // Fires on every change but acts only when checked while not logged in: it
                // initialises SensorsTracker and stores the agreement. Unchecking does not clear
                // the stored agreement.
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    if (binding.checkboxAgreement.isChecked && !UserManager.getInstance().isLoggedIn()) {
                        SensorsTracker.init(requireActivity())
                        UserManager.getInstance().setAgreed(true)
                    }
                }
            })
        }
        // Shows the default country as "name（+code）" and also reports a SelectCountry event when
        // the screen opens.
        updateCountry(countryArea)
    }

    /**
     * After dispose, CompositeDisposable disposes anything added later at once, so a countdown
     * started after detach ends immediately.
     */
    override fun onDetach() {
        super.onDetach()
        disposables.dispose()
    }

    /**
     * Order: status bar, then initView, then the login button handler, then the privacy dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setStatusBar(requireActivity(), R.color.white, true)

        initView()

        binding?.let { binding ->
            //登录
            binding.btnLogin.clicks().throttleFirst(2, TimeUnit.SECONDS)
                .doOnNext {
                    // Validation runs in this order: phone, SMS code, agreement box. The first
                    // failure shows its tip and reports loginSuccess with is_success false and the
                    // tip text as fail_reason, then stops this click.
                    val context = UiUtils.getAppContext()
                    hideSoftKeyboard(context, binding.btnLogin)
                    try {
                        val obj = JSONObject()
                        SensorsTracker.trackBuyProduct("loginButtonClick", obj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // A null Editable gives a null length, which is treated the same as an empty
                    // field.
                    val PhoneLength = binding.editLoginPhone.text?.length
                    if (PhoneLength == 0 || PhoneLength == null) {
                        this@LoginFragment.binding?.tvErrorTip?.visibility = View.VISIBLE
                        this@LoginFragment.binding?.tvErrorTip?.text = getString(R.string.string_login_error_tip_mobile)
                        try {
                            val obj = JSONObject()
                            obj.put("account", "")
                            obj.put("is_success", false)
                            obj.put("fail_reason", binding.tvErrorTip.text.toString())
                            SensorsTracker.trackBuyProduct("loginSuccess", obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@doOnNext
                    }
                    val CodeLength = binding.editSmsCode.text?.length
                    if (CodeLength == 0 || CodeLength == null) {
                        this@LoginFragment.binding?.tvErrorTip?.visibility = View.VISIBLE
                        this@LoginFragment.binding?.tvErrorTip?.text = getString(R.string.string_login_error_tip_area_code)
                        try {
                            val obj = JSONObject()
                            obj.put("account", binding.editLoginPhone.text.toString())
                            obj.put("is_success", false)
                            obj.put("fail_reason", binding.tvErrorTip.text.toString())
                            SensorsTracker.trackBuyProduct("loginSuccess", obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@doOnNext
                    }

                    // The login request is sent only while the agreement checkbox is checked.
                    if (binding.checkboxAgreement.isChecked.not()) {
                        this@LoginFragment.binding?.tvErrorTip?.visibility = View.VISIBLE
                        this@LoginFragment.binding?.tvErrorTip?.text = getString(R.string.string_login_error_tip_protocol)
                        try {
                            val obj = JSONObject()
                            obj.put("account", binding.editLoginPhone.text.toString())
                            obj.put("is_success", false)
                            obj.put("fail_reason", binding.tvErrorTip.text.toString())
                            SensorsTracker.trackBuyProduct("loginSuccess", obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return@doOnNext
                    }
                    // Clears the previous tip before the request; a login error shows the server
                    // message in the same view.
                    this@LoginFragment.binding?.tvErrorTip?.visibility = View.INVISIBLE
                    val fragmentContext = this@LoginFragment.context
                    if (fragmentContext != null) {
                        val loadingDialog = UiUtils.showLoading(fragmentContext)
                        val account = binding.editLoginPhone.text.toString()
                        val code = binding.editSmsCode.text.toString()
                        binding.editLoginPhone.setText(account)
                        binding.editSmsCode.setText(code)
                        // Sends the trimmed-free raw text of both fields and the current country
                        // code; the loading dialog is dismissed whatever the result.
                        viewModel.login(account, code, countryArea.countryCode.toString())
                            .observe(viewLifecycleOwner, Observer { result ->

                                loadingDialog.dismiss()
                                Logger.d("login.response = %s", result.toString())
                                if (result is ApiResult.Error) {
                                    // The error log keeps the phone number and country code but
                                    // masks the SMS code.
                                    AppLogger.error(
                                            "${getCurrentTime()}-LoginFragment-login-登录失败，phoneNumber=${account},smsCode=***，countryCode=${countryArea.countryCode},errorMessage=${result.errorMessage}"
                                    )
                                    this@LoginFragment.binding?.tvErrorTip?.visibility = View.VISIBLE
                                    this@LoginFragment.binding?.tvErrorTip?.text = result.errorMessage
                                    try {
                                        val obj = JSONObject()
                                        obj.put("account", account)
                                        obj.put("is_success", false)
                                        obj.put("fail_reason", result.errorMessage)
                                        SensorsTracker.trackBuyProduct("loginSuccess", obj)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                } else if (result is ApiResult.Success<*>) {
                                    // The login data is cast to LoginBean and saved before
                                    // gotoTargetPage runs, and the success event is sent before
                                    // navigation.
                                    UserManager.getInstance().saveLoginInfo(result.data as LoginBean)
                                    AppLogger.info("${getCurrentTime()}-LoginFragment-login-登录成功，loginInfo=${result.data}")
                                    try {
                                        val obj = JSONObject()
                                        obj.put("account", account)
                                        obj.put("is_success", true)
                                        obj.put("fail_reason", "")
                                        SensorsTracker.trackBuyProduct("loginSuccess", obj)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                    gotoTargetPage()
                                }
                            })
                    }
                }.subscribe()

        }


        // The privacy dialog opens every time the view is created and ignores outside taps and
        // back presses, so only its two buttons close it.
        showPrivacyDialog()
    }

    /**
     * Stores the country, reports its name as a SelectCountry event, and shows it with full-width
     * parentheses; a country named Foo with code 44 shows as "Foo（+44）".
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountry(info: CountryAreaInfo) {
        countryArea = info
        try {
            val obj = org.json.JSONObject()
            obj.put("country_region", info.country)
            SensorsTracker.trackBuyProduct("SelectCountry", obj)
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        binding?.tvCountryNumber?.text = "${info.country}（+${info.countryCode}）"
    }

    /**
     * On success with a non-empty list it clears the error tip and opens the picker; an empty list
     * does nothing, and an error shows a toast.
     */
    private fun loadCountryList() {
        viewModel.getAreaCode().observe(viewLifecycleOwner, Observer {
            if (it is ApiResult.Success<*>) {
                // The cast is unchecked, so a wrong element type fails only when an item is read.
                @Suppress("UNCHECKED_CAST")
                val list = it.data as List<CountryAreaInfo>
                if (list.isNotEmpty()) {
                    binding?.tvErrorTip?.visibility = View.INVISIBLE
                    showAreaCodeDialog(list)
                }
            } else if (it is ApiResult.Error) {
                ToastUtils.show(requireActivity(), it.errorMessage, 0).show()
            }
        })
    }

    /**
     * Bottom sheet with a list of countries; choosing a row calls updateCountry with that entry
     * and closes the sheet, and the close view dismisses it without a change.
     */
    private fun showAreaCodeDialog(list: List<CountryAreaInfo>) {
        Logger.i("list.size = ${list.size}")
        context?.let { mContext ->
            XPopup.Builder(activity)
                .hasShadowBg(true)
                .asCustom(object : BottomPopupView(mContext) {

                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_choice_country_number
                    }

                    override fun onCreate() {
                        super.onCreate()

                        val contentView = popupContentView
                        val rcyNationality = contentView.findViewById<RecyclerView>(R.id.rcy_nationality)
                        //高度屏幕百分之75
                        try {
                            // The list is sized to 75% of the display height; on a 2000-pixel
                            // screen that is 1500. If measuring fails, the layout keeps its own
                            // height.
                            val dm = DisplayMetrics()
                            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
                            rcyNationality.layoutParams.apply {
                                height = (dm.heightPixels * 0.75).toInt()
                                rcyNationality.layoutParams = this
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        rcyNationality.layoutManager = LinearLayoutManager(context)
                        // The adapter returns a position, which is looked up in the same list
                        // passed to the dialog.
                        rcyNationality.adapter = CountryAreaAdapter(list) { position ->
                            updateCountry(list[position])
                            dismiss()
                        }
                        contentView.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
                    }
                })
                .show()
        }
    }


    /**
     * Centered dialog that sets out the privacy terms with two clickable links. Both buttons
     * report a PopupProtocol event, true for agree and false for refuse, and then only dismiss it;
     * neither changes the agreement checkbox or the stored agreement.
     */
    private fun showPrivacyDialog() {
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(object : CenterPopupView(requireContext()) {
                override fun getImplLayoutId(): Int {
                    return R.layout.dialog_book_item
                }

                override fun onCreate() {
                    super.onCreate()

                    val rootView = popupContentView
                    val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
                    val noAgree = rootView.findViewById<TextView>(R.id.tv_no)
                    val yesAgree = rootView.findViewById<TextView>(R.id.tv_ok)

                    // The text joins content_1, a clickable content_2, content_3, a clickable
                    // content_4 and content_5; the links open the same pages as the agreement
                    // line.
                    val delimiter = SpannableStringBuilder(getString(R.string.new_login_fragment_private_content_1))
                    val userPrivacy = SpannableString(getString(R.string.new_login_fragment_private_content_2))
                    userPrivacy.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    WebActivity.start(
                                            context,
                                            getString(R.string.new_login_fragment_pro_title),
                                            if (UiUtils.isChinese()) "https://portal.example/docs/privacy_v2.html"
                                            else "https://portal.example/docs/privacyen.html"
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = resources.getColor(R.color.colorPrimary)
                                    ds.isUnderlineText = false
                                }
                            }, 0, userPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    delimiter.append(userPrivacy)
                    delimiter.append(getString(R.string.new_login_fragment_private_content_3))

                    val officialPrivacy = SpannableString(getString(R.string.new_login_fragment_private_content_4))
                    officialPrivacy.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    WebActivity.start(
                                            context,
                                            getString(R.string.new_login_fragment_private_pro),
                                            if (UiUtils.isChinese()) "https://portal.example/docs/priProtocol_v2.html"
                                            else "https://portal.example/docs/priProtocolen.html"
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = resources.getColor(R.color.colorPrimary)
                                    ds.isUnderlineText = false
                                }
                            }, 0, officialPrivacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    delimiter.append(officialPrivacy)
                    delimiter.append(getString(R.string.new_login_fragment_private_content_5))

                    // LinkMovementMethod lets the spans take taps; the text is left-aligned,
                    // whatever gravity the layout sets.
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    tvContent.highlightColor = 0
                    tvContent.gravity = Gravity.LEFT
                    tvContent.text = delimiter

                    yesAgree.setOnClickListener {
                            try {
                                val obj = JSONObject()
                                obj.put("is_success", true)
                                SensorsTracker.trackBuyProduct("PopupProtocol", obj)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        dismiss()
                    }
                    // Refusing only records is_success false and closes the dialog; login stays
                    // possible once the checkbox is ticked.
                    noAgree.setOnClickListener {
                            try {
                                val obj = JSONObject()
                                obj.put("is_success", false)
                                SensorsTracker.trackBuyProduct("PopupProtocol", obj)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        dismiss()
                    }
                }
            })
            .show()
    }

}
