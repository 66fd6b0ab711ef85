/*
 * Shows and edits a user profile (name, sex, age and home area) and saves it through
 * MineViewModel. onCreate reads the new-user flag, then initView wires the pickers and builds one
 * TextFlow per displayed field, and initData fills the views from the loaded profile and combines
 * those flows to gate the save button. The sex, age and area pickers each write both the visible
 * text and the shared userInfo object. saveProfile sends that object, taking the name from its
 * text field. A new user is sent on to MainActivity after saving, or to MainNavigationActivity at
 * login_fragment when leaving through the title bar.
 */
package com.braravio.datafactory.mine.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.network.ApiResult
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.UserInfoBean
import com.braravio.datafactory.databinding.ActivityProfileBinding
import com.braravio.datafactory.home.ui.MainActivity
import com.braravio.datafactory.home.ui.MainNavigationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.util.Calendar
import log.Logger
import app.viewmodel.MineViewModel
import app.viewmodel.MineViewModelFactory
import org.json.JSONException
import org.json.JSONObject
import picker.DatePicker
import reactive.TextFlow
import address.AddressPicker
import app.home.viewmodel.TaskViewModel
import app.home.viewmodel.TaskViewModelFactory
import toast.ToastUtils
import ui.textbinding.textChanges
import app.collect.util.KeyboardUtils
import app.collect.util.SensorsTracker
import app.collect.util.UiUtils

class ProfileActivity : BaseViewBindingActivity<ActivityProfileBinding>() {
    /**
     * Replaced as a whole when the profile load succeeds, so a picker choice made before the load
     * returns is overwritten by the loaded values.
     */
    private var userInfo: UserInfoBean = UserInfoBean()
    private val viewModel: MineViewModel by viewModels { MineViewModelFactory }
    private var newUser = false
    /**
     * Created in initView and used by the area-row click handler, which can only run after
     * initView has returned.
     */
    private lateinit var dialogLoading: LoadingPopupView
    private var datePicker: DatePicker? = null

    private var nameFlow: TextFlow<CharSequence>? = null
    private var sexFlow: TextFlow<CharSequence>? = null
    private var ageFlow: TextFlow<CharSequence>? = null
    private var areaFlow: TextFlow<CharSequence>? = null

    companion object Launcher {
        /**
         * The extra key must match the one onCreate reads; if the extra is missing, onCreate
         * treats the caller as a new user.
         */
        fun start(context: Context, isNewUser: Boolean) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("is_new_user", isNewUser)
            context.startActivity(intent)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acting only on ACTION_DOWN hides the keyboard once per gesture, and the event is still
        // passed to super so the touched view receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, currentFocus, this)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        datePicker = DatePicker.getInstance()
        newUser = intent.getBooleanExtra("is_new_user", true)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.getUserInfo().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    userInfo = it.data
                    // Any sex value other than 1 or 0, including null, leaves tvSex with its
                    // layout text, and the save gate then judges that text.
                    when (userInfo.sex) {
                        1 -> mBinding.tvSex.setText(R.string.male)
                        0 -> mBinding.tvSex.setText(R.string.female)
                    }
                    // A null age maps to -1, so a null or negative age shows as empty text and
                    // keeps Save disabled; an age of 25 shows as "25".
                    mBinding.tvAge.text = if ((userInfo.age ?: -1) < 0) "" else String.format("%d", userInfo.age)
                    mBinding.tvMineName.setText(userInfo.realName ?: "")
                    // Parts are joined with "-": country X, province P, city C and no town give
                    // "X-P-C". A mainland country with only a province gives "P". An empty
                    // province with a city present gives "X--C".
                    val areaBuilder = StringBuilder()
                    // The country is only shown for places outside mainland China
                    if (!TextUtils.isEmpty(userInfo.country) && userInfo.country?.contains("中国大陆") != true
                        && "中国" != userInfo.country && "Chinese Mainland" != userInfo.country
                    ) {
                        areaBuilder.append(userInfo.country).append("-")
                    }
                    if (!TextUtils.isEmpty(userInfo.province)) {
                        areaBuilder.append(userInfo.province)
                    }
                    if (!TextUtils.isEmpty(userInfo.city)) {
                        areaBuilder.append("-").append(userInfo.city)
                    }
                    if (!TextUtils.isEmpty(userInfo.town)) {
                        areaBuilder.append("-").append(userInfo.town)
                    }
                    mBinding.tvArea.text = areaBuilder.toString()
                }
                is ApiResult.Error -> {
                    // On failure only a toast is shown, and the fields keep their layout text.
                    ToastUtils.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The four flows are assigned in initView(), which onCreate runs before initData(). Save is
        // enabled only while every field shows text and teamStatus is not 1; a null result
        // disables it.
        TextFlow.combine(nameFlow, sexFlow, ageFlow, areaFlow) { name, sex, age, area ->
            name.isNotEmpty() && sex.isNotEmpty() && age.isNotEmpty() && area.isNotEmpty() && userInfo.teamStatus != 1
        }
            .onEach { mBinding.btnUpdateProfile.isEnabled = it ?: false }
            .subscribe()
    }

    @SuppressLint("DefaultLocale")
    private fun initView() {
        // Neither Back nor an outside touch closes this popup, so it stays up until the area query
        // returns a result.
        dialogLoading = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading)
        mBinding.titleBar.setOnLeftClickListener {
            // A new user leaving here is sent to MainNavigationActivity at login_fragment before
            // this screen finishes.
            if (newUser) {
                MainNavigationActivity.start(this, R.id.login_fragment)
            }
            finish()
        }
        mBinding.rlSelectSex.setOnClickListener { sexChoose() }
        mBinding.rlSelectAge.setOnClickListener {
            datePicker?.show(this, null, Calendar.getInstance()) { date, view ->
                val selectedCalendar: Calendar = Calendar.getInstance()
                selectedCalendar.time = date
                // Age is the difference in calendar years only, ignoring month and day. A year
                // later than the current one gives a negative age, which is shown and stored as it
                // is.
                val age = Calendar.getInstance().get(Calendar.YEAR) - selectedCalendar.get(Calendar.YEAR)
                mBinding.tvAge.text = String.format("%d", age)
                userInfo.age = age
            }
        }
        mBinding.rlSelectAddress.setOnClickListener {
            // The viewModels delegate returns the activity-scoped TaskViewModel. Each click still
            // issues a new queryAreaByCondition call and observes its result.
            val taskViewModel: TaskViewModel by viewModels { TaskViewModelFactory }
            dialogLoading.setTitle(getString(R.string.loading))
            dialogLoading.show()
            taskViewModel.queryAreaByCondition().observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        dialogLoading.dismiss()
                        // The first callback only logs. The second formats the area the same way
                        // initData does, so a freshly picked area reads like a loaded one.
                        AddressPicker.show(this,
                            it.data,
                            { address ->
                                Logger.debug("AddressSelectorDialog1: $address")
                            },
                            { country, province, city, district ->
                                Logger.debug("AddressSelectorDialog2: country=$country\t province=$province\tcity=$city\tdistrict=$district")
                                val areaBuilder = StringBuilder()
                                if (!(country.contains("中国大陆")) && "Chinese Mainland" != country && "中国" != country) {
                                    areaBuilder.append(country).append("-")
                                }
                                if (province.isNotEmpty()) {
                                    areaBuilder.append(province)
                                }
                                if (city.isNotEmpty()) {
                                    areaBuilder.append("-").append(city)
                                }
                                if (district.isNotEmpty()) {
                                    areaBuilder.append("-").append(district)
                                }
                                mBinding.tvArea.text = areaBuilder.toString()
                                // All four parts are stored on userInfo, including a country that
                                // was left out of the displayed text.
                                userInfo.country = country
                                userInfo.province = province
                                userInfo.city = city
                                userInfo.town = district
                            })
                    }
                    is ApiResult.Error -> {
                        dialogLoading.dismiss()
                        Logger.error(it.errorMessage)
                        // The server message is inserted into the localized error template.
                        ToastUtils.makeText(this, String.format(getString(R.string.string_error_get_hometown), it.errorMessage), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        mBinding.btnUpdateProfile.setOnClickListener { saveProfile() }
        nameFlow = TextFlow(mBinding.tvMineName.textChanges())
        sexFlow = TextFlow(mBinding.tvSex.textChanges())
        ageFlow = TextFlow(mBinding.tvAge.textChanges())
        areaFlow = TextFlow(mBinding.tvArea.textChanges())
    }


    private fun sexChoose() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.dialog_sex_choose)
        val bottomSheet = dialog.window
            ?.findViewById<View>(com.lxj.xpopup.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
        dialog.findViewById<View>(R.id.btn_male)?.setOnClickListener {
            // Uses the same mapping as initData: 1 is male and 0 is female.
            userInfo.sex = 1
            mBinding.tvSex.setText(R.string.male)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_female)?.setOnClickListener {
            userInfo.sex = 0
            mBinding.tvSex.setText(R.string.female)
            dialog.dismiss()
        }
    }

    private fun saveProfile() {
        // Analytics receive the displayed text before the request is sent, so an attempt is
        // recorded whether or not the save succeeds.
        SensorsTracker.profileSetUserInfo(
            mBinding.tvMineName.text.toString(),
            mBinding.tvSex.text.toString(),
            mBinding.tvAge.text.toString(),
            mBinding.tvArea.text.toString(),
            userInfo.createTime
        )
        // Each analytics event has its own JSONException catch, so a tracking failure never stops
        // the save that follows.
        try {
            val clickEvent = JSONObject()
            clickEvent.put("account_name", mBinding.tvMineName.text.toString())
            clickEvent.put("account_gender", mBinding.tvSex.text.toString())
            clickEvent.put("account_age", mBinding.tvAge.text.toString())
            clickEvent.put("account_hometown", mBinding.tvArea.text.toString())
            SensorsTracker.trackBuyProduct("fillInPersonalDetails", clickEvent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Only isNew and realName are set here. Sex, age and area are already on userInfo from the
        // load or the pickers, and their displayed text is not parsed back.
        userInfo.isNew = 0
        userInfo.realName = mBinding.tvMineName.text.toString()
        val loading = UiUtils.showLoading(this)
        viewModel.updateUserInfo(userInfo).observe(this) {
            // Dismissed before branching, so the loading view closes on both success and failure.
            loading.dismiss()
            when (it) {
                is ApiResult.Success -> {
                    try {
                        val clickEvent = JSONObject()
                        clickEvent.put("is_success", true)
                        clickEvent.put("fail_reason", "")
                        SensorsTracker.trackBuyProduct("accountSave", clickEvent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // A new user continues to MainActivity. Otherwise finishing returns to the
                    // previous screen.
                    if (newUser) {
                        MainActivity.start(this)
                    }
                    finish()
                }
                is ApiResult.Error -> {
                    // On failure the screen stays open with its edits kept, so the user can press
                    // Save again.
                    ToastUtils.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                    try {
                        val clickEvent = JSONObject()
                        clickEvent.put("is_success", false)
                        clickEvent.put("fail_reason", it.errorMessage)
                        SensorsTracker.trackBuyProduct("accountSave", clickEvent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
