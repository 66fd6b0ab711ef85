/*
 * Collects a collector's name, sex, age, hometown and one answer per task config item, then either
 * claims a task or saves edited collector info on the server. The launch code read in onCreate
 * sets the mode in refreshConfigListData: 619 and 620 load the task detail, and 621 loads saved
 * collector info and prefills the form. Pickers and dialogs write sex and hometown into
 * receiveRequest, and saveCollectorInfo later reads them back along with the visible name and age.
 * The claim button validates the form and then calls receiveTask or modifyCollectorInfo. Each of
 * these tracks the outcome and leaves the page on success.
 */
package com.braravio.datafactory.home.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ConfigChooseAdapter
import app.adapter2.SelectAdapter
import app.collect.util.SensorsTracker
import app.home.viewmodel.TaskViewModel
import app.home.viewmodel.TaskViewModelFactory
import app.network.ApiResult
import org.greenrobot.eventbus.EventBus
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.CollectUserInfoBean
import com.braravio.datafactory.bean.CollectorsBean
import com.braravio.datafactory.bean.ConfigListsBean
import com.braravio.datafactory.bean.ModifyCollectorInfoReq
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.TaskReceiveReq
import com.braravio.datafactory.databinding.ActivityCollectionUserInfoBinding
import com.braravio.datafactory.view.xpopup.CollectProtocolCheckboxPopup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.LoadingPopupView
import toast.ToastUtils
import address.AddressPicker
import org.json.JSONException
import org.json.JSONObject
import picker.DatePicker
import listener.RecyclerItemClickListener
import log.Logger
import java.util.Calendar
import common.AppLogger
import common.TaskEvent
import user.UserManager

/**
 * 采集人信息页面
 */
class CollectionUserInfoActivity : BaseViewBindingActivity<ActivityCollectionUserInfoBinding>() {
    /**
     * Created lazily through the factory. Every call on it returns something observed with this
     * activity as lifecycle owner, so results only arrive while the page is alive.
     */
    private val mViewModel by viewModels<TaskViewModel> { TaskViewModelFactory }

    /**
     * Shared form state. The sex, age and hometown pickers write into it, saveCollectorInfo reads
     * sex and hometown back from it, and receiveTask fills in the rest before sending it. It is
     * both the scratch holder for the form and the outgoing claim request.
     */
    val receiveRequest = TaskReceiveReq()
    private lateinit var mAdapter: SelectAdapter
    private var mTaskId = ""
    private var mCollectId = ""
    /**
     * 621 opens the page to edit saved collector info. A missing extra gives -1, which matches no
     * branch in refreshConfigListData, so nothing is loaded.
     */
    private var mComeFrom = 0 // 620是多次领取，619是单次领取
    /**
     * Only 0, 1 and 2 lead to receiveTask on the claim button. The value is also passed on to
     * TaskDirectoryActivity.
     */
    private var mProjectType = 0
    /**
     * Config items the user must answer, each with its options. The server list replaces this once
     * it loads, and the selection sheets index it by row position.
     */
    private var mConfigListsBeans: List<ConfigListsBean>? = ArrayList()
    /**
     * Answers backing the list rows, one entry per config name. moodChoose relies on these rows
     * lining up by index with mConfigListsBeans.
     */
    private var mConfigListsBeansSelected: MutableList<ConfigListsBean> = ArrayList()
    private var mTaskDetailResp: TaskDetailResp? = null

    /**
     * Loading popup for the hometown query. It is built in onCreate before initView, so the click
     * handler can show it.
     */
    private lateinit var dialogLoading: LoadingPopupView

    companion object {
        /**
         * Packs the launch values under the same keys onCreate reads back. A key changed on only
         * one side silently falls back to the defaults there.
         */
        @JvmStatic
        fun start(
            context: Context,
            taskId: String,
            paramList: ArrayList<ConfigListsBean>,
            comeFrom: Int,
            collectId: String,
            projectType: Int,
        ) {
            val starter = Intent(context, CollectionUserInfoActivity::class.java)
                .putExtra("task_id", taskId)
                .putParcelableArrayListExtra("CONFIG_LIST", paramList)
                .putExtra("COME_FROM", comeFrom)
                .putExtra("COLLECT_ID", collectId)
                .putExtra("INTENT_PROJECT_TYPE", projectType)
            context.startActivity(starter)
        }
    }

    /**
     * Joins the hometown parts with '-', skipping empty parts and dropping the country when it
     * names mainland China. Example: ("中国", "P", "C", "T") gives "P-C-T", and ("X", "P", "C", "")
     * gives "X-P-C".
     */
    fun convertHometown(country: String, province: String, city: String, town: String): String {
        val builder = StringBuilder()
        // The contains() test also drops any longer country name that includes 中国大陆, while the
        // other two spellings must match exactly.
        if (country.isNotEmpty() && !country.contains("中国大陆") && "中国" != country && "Chinese Mainland" != country) {
            builder.append(country).append("-")
        }
        if (province.isNotEmpty()) {
            builder.append(province)
        }
        if (city.isNotEmpty()) {
            builder.append("-").append(city)
        }
        if (town.isNotEmpty()) {
            builder.append("-").append(town)
        }
        return builder.toString()
    }

    /**
     * The launch extras are read before initView and refreshConfigListData, because both branch on
     * mComeFrom and use mTaskId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogLoading = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading)
        mTaskId = intent.getStringExtra("task_id").orEmpty()
        mCollectId = intent.getStringExtra("COLLECT_ID").orEmpty()
        // The -1 default matches none of the codes 619, 620 or 621.
        mComeFrom = intent.getIntExtra("COME_FROM", -1)
        mProjectType = intent.getIntExtra("INTENT_PROJECT_TYPE", 0)
        // This may be null if the extra is absent. In modes 619 and 620 it is replaced by the
        // server's list once the task detail loads.
        mConfigListsBeans = intent.getParcelableArrayListExtra("CONFIG_LIST")
        Logger.debug("intent taskId = $mTaskId mComeFrom = $mComeFrom projectType = $mProjectType")
        initView()
        refreshConfigListData()
    }

    /**
     * Records the go-to-record event, then opens the task directory with the claim result's status
     * (0 when null), its collect id and the project type. It then closes this page and posts
     * TaskEvent(2) on the default EventBus for any subscribers.
     */
    private fun goNextPage(bean: CollectUserInfoBean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("task_id", mTaskId)
            jsonObject.put("from", "采集人信息页")
            SensorsTracker.trackBuyProduct("formalTaskRecordingGotoRecord", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        TaskDirectoryActivity.start(
            this,
            bean.status ?: 0,
            mTaskId,
            bean.collectId.orEmpty(),
            mProjectType
        )
        finish()
        EventBus.getDefault().post(TaskEvent(2))
    }

    /**
     * Hands the base activity the layout it uses as its loading view.
     */
    override fun getLoadingView(): View = mBinding.layoutLoading


    /**
     * Wires every click and change handler. None of them runs until it is tapped. The agreement
     * popup is built before the claim handler because that handler captures and shows it.
     */
    private fun initView() {
        // The title's right action refills the form from the logged-in user's profile.
        // refreshConfigListData makes it visible only in mode 620.
        mBinding.titleBar.setOnRightClickListener {
            showCollectorsInfoWithUserInfo()
            ToastUtils.makeText(
                this@CollectionUserInfoActivity,
                getString(R.string.import_successful),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Builds the agreement text: a plain prefix followed by a span that opens
        // AgreementActivity when tapped.
        val sb = SpannableStringBuilder(getString(R.string.new_get_task_content_no_dialog_1))
        val privateStr = SpannableString(getString(R.string.new_get_task_content_no_dialog_2))
        privateStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@CollectionUserInfoActivity, AgreementActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colours the link with the accent colour and removes the default underline.
                ds.color = resources.getColor(R.color.colorAccent, null)
                ds.isUnderlineText = false
            }
        }, 0, privateStr.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(privateStr)
        mBinding.run {
            tvTaskReceiveAgreement.run {
                // The ClickableSpan only receives taps with LinkMovementMethod set. The
                // transparent highlight hides the press tint.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            tvTaskReceiveAgreement.text = sb

            titleBar.setOnLeftClickListener { finish() }
            val datePicker = DatePicker.getInstance()
            rlSelectSex.setOnClickListener(View.OnClickListener {
                sexChoose()
            })
            rlSelectAge.setOnClickListener(View.OnClickListener {
                datePicker.show(this@CollectionUserInfoActivity, null, Calendar.getInstance()) { date, _ ->
                    val selectCalendar = Calendar.getInstance()
                    selectCalendar.time = date
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // Only the year fields are compared, and month and day are ignored, so any
                    // date N calendar years back gives N. The result goes both to tvAge and to
                    // receiveRequest.
                    val age = currentYear - selectCalendar.get(Calendar.YEAR)
                    tvAge.text = String.format("%d", age)
                    receiveRequest.collectAge = age
                }
            })

            // 出生地
            rlSelectAddress.setOnClickListener(View.OnClickListener {
                // Each tap fetches the area data again and attaches a new observer. The popup
                // cannot be dismissed by back or an outside touch until a result dismisses it.
                dialogLoading.setTitle(getString(R.string.loading))
                dialogLoading.show()
                mViewModel.queryAreaByCondition().observe(this@CollectionUserInfoActivity) {
                    when (it) {
                        is ApiResult.Error -> {
                            dialogLoading.dismiss()
                            Logger.error(it.errorMessage)
                            // The server's error message is inserted into the localized failure
                            // text.
                            val tip = String.format(getString(R.string.string_error_get_hometown), it.errorMessage)
                            ToastUtils.makeText(this@CollectionUserInfoActivity, tip, Toast.LENGTH_SHORT)
                                .show()
                        }
                        is ApiResult.Success -> {
                            dialogLoading.dismiss()
                            // The second callback receives the chosen parts. They are kept raw in
                            // receiveRequest, while tvArea shows the joined label from
                            // convertHometown.
                            AddressPicker.show(this@CollectionUserInfoActivity, it.data, {}, { country: String, province: String, city: String, town: String ->
                                    Logger.info("AddressSelectorDialog2: country=$country\t province=$province\tcity=$city\tdistrict=$town")
                                    tvArea.text = convertHometown(country, province, city, town)
                                    receiveRequest.collectCountry = country
                                    receiveRequest.collectProvince = province
                                    receiveRequest.collectCity = city
                                    receiveRequest.collectTown = town
                            })
                        }
                    }
                }
            })

            // The reminder popup is anchored above the agreement checkbox with no shadow. The
            // claim handler shows it when the box is unchecked.
            val xPopupBuilder = XPopup.Builder(this@CollectionUserInfoActivity)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
            val checkboxPopup = xPopupBuilder.atView(checkboxAgreement)
                .asCustom(CollectProtocolCheckboxPopup(this@CollectionUserInfoActivity))
            // Ticking the box hides the reminder. Unticking it does not reopen the popup.
            checkboxAgreement.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkboxPopup.dismiss()
                }
            }
            // 领取任务
            btnGetTask.setOnClickListener(View.OnClickListener {
                // The raw form text is tracked first, so every tap is recorded even when
                // validation below fails.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("collector_name", editName.text.toString())
                    jsonObject.put("collector_gender", tvSex.text.toString())
                    jsonObject.put("collector_age", tvAge.text.toString())
                    jsonObject.put("collector_hometown", tvArea.text.toString())
                    SensorsTracker.trackBuyProduct("confirmCollectorInformation", jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Checks run in a fixed order and stop at the first failure: the four profile
                // fields, then every config answer, then the agreement box. Each failure is
                // tracked as agreeReceive with is_success false and a reason.
                if (editName.text.isNullOrEmpty() || tvSex.text.isNullOrEmpty() || tvAge.text.isNullOrEmpty() || tvArea.text.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("is_success", false)
                        jsonObject.put("fail_reason", getString(R.string.new_get_task_input_name))
                        SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    ToastUtils
                        .makeText(
                            this@CollectionUserInfoActivity,
                            getString(R.string.new_get_task_input_name),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                } else {
                    // Rows still holding the blank placeholder added by showConfigList have a null
                    // chooseList and stop the submit here.
                    for (bean in mConfigListsBeansSelected) {
                        if (bean.chooseList.isNullOrEmpty()) {
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("is_success", false)
                                jsonObject.put("fail_reason", getString(R.string.new_get_task_input_info))
                                SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            ToastUtils
                                .makeText(
                                    this@CollectionUserInfoActivity,
                                    getString(R.string.new_get_task_input_info),
                                    Toast.LENGTH_SHORT
                                )
                                .show()
                            return@OnClickListener
                        }
                    }
                    // In mode 621 refreshConfigListData pre-ticks this box, so the check only
                    // stops claims.
                    if (!checkboxAgreement.isChecked) {
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("is_success", false)
                            jsonObject.put("fail_reason", "请勾选同意协议")
                            SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        checkboxPopup.show()
                        return@OnClickListener
                    }
                    // Mode 621 saves the edits. Otherwise only project types 0, 1 and 2 claim the
                    // task, and for any other type the tap ends after validation.
                    if (mComeFrom == 621) {
                        // 保存采集信息
                        modifyCollectorInfo()
                    } else {
                        when (mProjectType) {
                            0, 1, 2 -> {
                                receiveTask()
                            }
                        }
                    }
                }
            })
        }


    }

    /**
     * Keeps one entry per name. A bean whose name already exists takes that entry's index, and
     * otherwise it is appended. Example: [A, B] plus a new B gives [A, newB], and plus C gives [A,
     * B, C]. When several entries share the name, the loop keeps the last one as the match.
     */
    private fun listAddNoRepeat(list: MutableList<ConfigListsBean>, bean: ConfigListsBean) {
        Logger.debug("传入参数${list}传参2$bean")
        var oldBean: ConfigListsBean? = null
        for (temp in list) {
            if (temp.name == bean.name) {
                oldBean = temp
            }
        }
        if (oldBean != null) {
            // 替换
            val indexOf = list.indexOf(oldBean)
            list.remove(oldBean)
            list.add(indexOf, bean)
        } else {
            list.add(bean)
        }
        Logger.debug("处理完毕 $list")
    }

    /**
     * 调用修改采集人信息的接口
     */
    private fun modifyCollectorInfo() {
        // Builds the edit request from the form via saveCollectorInfo, plus the current answers,
        // task id and collect id. The blocking loading popup is dismissed on either result.
        val showingDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading).show()
        val modifyCollectorInfoReq = ModifyCollectorInfoReq()
        val collectorsBean = saveCollectorInfo()
        modifyCollectorInfoReq.collectName = collectorsBean.realName
        modifyCollectorInfoReq.collectSex = collectorsBean.sex
        modifyCollectorInfoReq.collectAge = collectorsBean.age
        modifyCollectorInfoReq.collectCountry = collectorsBean.country
        modifyCollectorInfoReq.collectProvince = collectorsBean.province
        modifyCollectorInfoReq.collectCity = collectorsBean.city
        modifyCollectorInfoReq.collectTown = collectorsBean.town
        modifyCollectorInfoReq.configLists = mConfigListsBeansSelected
        modifyCollectorInfoReq.taskId = mTaskId
        modifyCollectorInfoReq.collectId = mCollectId

        mViewModel.modifyCollectorInfo(modifyCollectorInfoReq)
            .observe(this@CollectionUserInfoActivity) {
                showingDialog.dismiss()
                when (it) {
                    is ApiResult.Error -> {
                        // The failure log includes the whole request for diagnosis.
                        AppLogger.error(getCurrentTime() + "-CollectionUserInfoActivity-" + "modifyCollectorInfo-修改采集人信息失败，mCollectId=" + mCollectId + "，errorMessage=" + it.errorMessage + "," + "req=" + modifyCollectorInfoReq)
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("is_success", false)
                            jsonObject.put("fail_reason", it.errorMessage)

                            SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        ToastUtils.makeText(
                            this@CollectionUserInfoActivity,
                            it.errorMessage,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    is ApiResult.Success -> {
                        AppLogger.info(getCurrentTime() + "-CollectionUserInfoActivity-" + "modifyCollectorInfo-修改采集人信息成功，mCollectId=" + mCollectId)
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("is_success", true)
                            jsonObject.put("fail_reason", "")
                            SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // On success a toast is shown and the page closes, with no result returned
                        // to the caller.
                        ToastUtils.makeTextRes(this@CollectionUserInfoActivity, R.string.modify_success, Toast.LENGTH_SHORT)
                            .show()
                        this@CollectionUserInfoActivity.finish()
                    }
                }
            }
    }

    /**
     * 情绪选择
     */
    private fun moodChoose(pos: Int, options: List<String>) {
        // Shows the options of config row pos in a bottom sheet. Picking one stores a new bean
        // under that row's name holding only the chosen option, replacing any earlier answer, then
        // redraws row pos.
        val dialog = BottomSheetDialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_config_choose, null, false)
        dialog.setContentView(inflate)
        val window = dialog.window
        // Makes the sheet container's background transparent so only the inflated layout's own
        // background shows.
        window!!.findViewById<View>(com.lxj.xpopup.R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
        dialog.show()
        val view = inflate.findViewById<RecyclerView>(R.id.config_rv)
        val chooseAdapter = ConfigChooseAdapter(this, options)
        view.layoutManager = LinearLayoutManager(this)
        view.adapter = chooseAdapter
        view.addOnItemTouchListener(RecyclerItemClickListener(this,
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view2: View, position: Int) {
                    // pos indexes mConfigListsBeans, while notifyItemChanged applies the same pos
                    // to the selected list shown by mAdapter, so both lists must keep the same
                    // order.
                    val bean = mConfigListsBeans!![pos]

                    // The chosen option is wrapped in a new single-item ArrayList, so validation
                    // in the claim handler sees a non-empty chooseList.
                    val bean2 = ConfigListsBean(bean.name, ArrayList(listOf(options[position])))
                    listAddNoRepeat(mConfigListsBeansSelected, bean2)
                    dialog.dismiss()
                    mAdapter.notifyItemChanged(pos)
                }

                override fun onLongClick(view2: View, position: Int) {}
            }))
    }

    /**
     * 领取任务
     */
    private fun receiveTask() {
        // Completes the shared request from the form and the user profile and sends it. Sex, age
        // and hometown already set by the pickers stay in it. Age is overwritten from tvAge, and 0
        // is used when tvAge is blank.
        val collectorsBean = saveCollectorInfo()
        receiveRequest.collectName = collectorsBean.realName
        receiveRequest.collectSex = collectorsBean.sex
        receiveRequest.collectId = mCollectId
        receiveRequest.collectAge = collectorsBean.age
        receiveRequest.configLists = mConfigListsBeansSelected
        receiveRequest.taskId = mTaskId
        // The team id is empty when there is no logged-in user info.
        receiveRequest.teamId = UserManager.instance.getUserInfo()?.teamId ?: ""

        val dialog = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading).show()
        mViewModel.receiveTask(receiveRequest).observe(this@CollectionUserInfoActivity) {
            // The popup is dismissed before branching, so both results unblock the page.
            dialog.dismiss()
            when (it) {
                is ApiResult.Error -> {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("is_success", false)
                        jsonObject.put("fail_reason", it.errorMessage)
                        SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppLogger.error(getCurrentTime() + "-CollectionUserInfoActivity-" + "receiveTask-领取任务失败，mCollectId=" + mCollectId + "，errorMessage=" + it.errorMessage + "," + "receiveRequest=" + receiveRequest)
                    ToastUtils.makeText(
                        this@CollectionUserInfoActivity,
                        it.errorMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                is ApiResult.Success -> {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("is_success", true)
                        jsonObject.put("fail_reason", "")
                        SensorsTracker.trackBuyProduct("agreeReceive", jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    AppLogger.info(getCurrentTime() + "-CollectionUserInfoActivity-" + "receiveTask-领取任务成功，mCollectId=" + mCollectId)
                    val bean = it.data
                    // The primary colour is set on the XPopup class itself before the confirm
                    // dialog is built, so it applies beyond this dialog.
                    XPopup.setPrimaryColor(
                        this@CollectionUserInfoActivity.getColor(
                            R.color.color_36B99F
                        )
                    )
                    val dialogHint: String
                    // A test end time takes precedence over a task end time in the confirm text.
                    // If either is present, the user must press the button before goNextPage runs.
                    // With neither, it moves on at once.
                    if (!bean.testTaskEndTime.isNullOrEmpty() || !bean.taskEndTime.isNullOrEmpty()) {
                        dialogHint = if (!bean.testTaskEndTime.isNullOrEmpty()) {
                            getString(R.string.machine_inspection_prompt_new, bean.testTaskEndTime)
                        } else {
                            getString(R.string.audio_test_upload_finish_new, bean.taskEndTime)
                        }
                        XPopup.Builder(this@CollectionUserInfoActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm(getString(R.string.dialog_default_title), dialogHint, null, getString(R.string.update_i_know), { goNextPage(bean) }, null, true, R.layout.dialog_default)
                            .show()
                    } else {
                        goNextPage(bean)
                    }
                }
            }
        }
    }

    /**
     * 加载失败后重新加载数据
     */
    protected override fun onLoadRetry() {
        // A retry from the base loading view repeats the whole mode-specific load from
        // refreshConfigListData.
        refreshConfigListData()
    }

    /**
     * 首次加载/刷新数据
     */
    private fun refreshConfigListData() {
        // Chooses what to load by launch code. 619 hides the import action and prefills from the
        // profile, and 620 shows that action and leaves the form to the user. Both then load the
        // task's config list. 621 switches the page to edit mode and loads the saved collector
        // info.
        when (mComeFrom) {
            619, 620 -> {
                // 619第一次领取 620第N次领取取任务数据
                if (mComeFrom == 619) {
                    mBinding.titleBar.setRightVisibility(false)
                    Logger.debug("单次领取")
                    // 读取user info信息
                    showCollectorsInfoWithUserInfo()
                } else {
                    mBinding.titleBar.setRightVisibility(true)
                    Logger.debug("多次领取")
                }

                showLoading()
                // On success the server's config list replaces the one from the intent before the
                // rows are built. On error the base failure view offers a retry.
                mViewModel.getTaskDetail(mTaskId).observe(this@CollectionUserInfoActivity) {
                    when (it) {
                        is ApiResult.Success -> {
                            // 获取到需要填写的信息列表数据
                            mTaskDetailResp = it.data
                            mConfigListsBeans = mTaskDetailResp?.configLists
                            showConfigList()
                            showLoadSuccess()
                        }

                        is ApiResult.Error -> {
                            showLoadFailed()
                        }
                    }

                }
            }

            621 -> {
                // 调用获取采集人信息接口
                mBinding.titleBar.setRightVisibility(false)
                Logger.debug("获取采集人信息接口")
                // Edit mode relabels the button and title and pre-ticks the agreement, so the
                // claim handler's agreement check does not block saving.
                mBinding.btnGetTask.setText(R.string.ok)
                mBinding.titleBar.setTitleText(getString(R.string.modidy_collector_information))
                mBinding.checkboxAgreement.isChecked = true

                showLoading()
                mViewModel.getCollectionInfo(mTaskId, mCollectId)
                    .observe(this@CollectionUserInfoActivity) {
                        when (it) {
                            is ApiResult.Error -> {
                                ToastUtils.makeText(
                                    this@CollectionUserInfoActivity,
                                    it.errorMessage,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                showLoadFailed()
                            }

                            is ApiResult.Success -> {
                                val info = it.data
                                mBinding.run {
                                    editName.setText(info.collectName)
                                    // Sex 0 shows female and any other value shows male. The value
                                    // is also kept in receiveRequest, because saveCollectorInfo
                                    // reads sex from there and not from the label.
                                    tvSex.setText(if (info.collectSex == 0) R.string.female else R.string.male)
                                    receiveRequest.collectSex = info.collectSex
                                    tvAge.text =
                                        if (info.collectAge <= 0) "" else String.format("%d", info.collectAge)
                                    tvArea.text = convertHometown(
                                        info.collectCountry.orEmpty(),
                                        info.collectProvince.orEmpty(),
                                        info.collectCity.orEmpty(),
                                        info.collectTown.orEmpty()
                                    )
                                    // The raw hometown parts are stored as empty strings when
                                    // null, so a save without reopening the picker sends back the
                                    // loaded values.
                                    receiveRequest.collectCountry = info.collectCountry.orEmpty()
                                    receiveRequest.collectProvince = info.collectProvince.orEmpty()
                                    receiveRequest.collectCity = info.collectCity.orEmpty()
                                    receiveRequest.collectTown = info.collectTown.orEmpty()
                                }

                                // taskConfigList defines the rows and their options. The saved
                                // configLists answers become the editable selection, or an empty
                                // list when null, and showConfigList adds no placeholders in this
                                // mode.
                                mConfigListsBeans = info.taskConfigList
                                mConfigListsBeansSelected = info.configLists?.toMutableList() ?: ArrayList()
                                showConfigList()
                                showLoadSuccess()
                            }
                        }
                    }
            }
        }
    }

    /**
     * 保存用户信息
     */
    private fun saveCollectorInfo(): CollectorsBean {
        // Snapshots the form into a new CollectorsBean: name and age come from the views, sex and
        // hometown from receiveRequest, and the team id from the profile when one exists. tvAge is
        // only set in this page to blank or a %d-formatted integer, and blank becomes 0.
        val collectorsBean = CollectorsBean()
        collectorsBean.realName = mBinding.editName.text.toString()
        collectorsBean.sex = receiveRequest.collectSex
        val ageStr = mBinding.tvAge.text.toString()
        if (ageStr != "") {
            collectorsBean.age = (ageStr).toInt()
        } else {
            collectorsBean.age = 0
        }
        collectorsBean.country = receiveRequest.collectCountry
        collectorsBean.province = receiveRequest.collectProvince
        collectorsBean.city = receiveRequest.collectCity
        collectorsBean.town = receiveRequest.collectTown
        UserManager.instance.getUserInfo()?.let {
            collectorsBean.teamId = it.teamId.orEmpty()
        }
        return collectorsBean
    }

    /**
     * Opens a bottom sheet with two buttons. Male stores 1 and female stores 0, both in
     * receiveRequest and in the label, and either closes the sheet. These codes match the 0/1
     * mapping used when prefilling.
     */
    private fun sexChoose() {
        val dialog = BottomSheetDialog(this@CollectionUserInfoActivity)
        dialog.setContentView(R.layout.dialog_sex_choose)
        val window = dialog.window
        window!!.findViewById<View>(com.lxj.xpopup.R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
        dialog.show()

        // The !! requires the sheet layout to contain both button ids, or this line throws.
        dialog.findViewById<View>(R.id.btn_male)!!.setOnClickListener {
            receiveRequest.collectSex = 1
            mBinding.tvSex.setText(R.string.male)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_female)!!.setOnClickListener {
            receiveRequest.collectSex = 0
            mBinding.tvSex.setText(R.string.female)
            dialog.dismiss()
        }
    }

    /**
     * Prefills from the logged-in user's profile and does nothing when there is none. Only
     * non-empty profile parts overwrite receiveRequest, so earlier picks stay for any missing
     * parts. A sex other than 0 or 1 leaves the label and stored value unchanged.
     */
    private fun showCollectorsInfoWithUserInfo() {
        val info = UserManager.instance.getUserInfo()
        info?.run {
            mBinding.editName.setText(realName)
            when (sex) {
                0 -> {
                    mBinding.tvSex.setText(R.string.female)
                    receiveRequest.collectSex = 0
                }

                1 -> {
                    mBinding.tvSex.setText(R.string.male)
                    receiveRequest.collectSex = 1
                }
            }
            // The age is shown blank when it is missing or negative.
            mBinding.tvAge.text = if ((age ?: -1) < 0) "" else String.format("%d", age)
            // Builds the hometown label by the same rules as convertHometown, inline because the
            // profile fields are nullable. Example: a profile with 中国, P and C gives "P-C".
            val builder = StringBuilder()
            if (!country.isNullOrEmpty()) {
                receiveRequest.collectCountry = country
                if (country?.contains("中国大陆") != true && "中国" != country && "Chinese Mainland" != country) {
                    builder.append(country).append("-")
                }
            }
            if (!province.isNullOrEmpty()) {
                receiveRequest.collectProvince = province
                builder.append(province)
            }
            if (!city.isNullOrEmpty()) {
                receiveRequest.collectCity = city
                builder.append("-").append(city)
            }
            if (!town.isNullOrEmpty()) {
                receiveRequest.collectTown = town
                builder.append("-").append(town)
            }
            mBinding.tvArea.text = builder.toString()
        }
    }

    /**
     * Builds the config rows once mConfigListsBeans is known, and does nothing when it is null.
     * Outside edit mode it appends a placeholder with a null answer for each config, so every row
     * must be answered before claiming. In edit mode the saved answers are used as loaded.
     */
    @SuppressLint("BinaryOperationInTimber")
    private fun showConfigList() {
        mConfigListsBeans?.let {
            if (mComeFrom != 621) {
                // 非修改信息时为每一项填充一个空白的数据
                for (configListsBean in it) {
                    mConfigListsBeansSelected.add(ConfigListsBean(configListsBean.name, null))
                }
            }
            Logger.debug("列表初始化数据： $mConfigListsBeansSelected")
            // The adapter shows the selected list, not the config list, so rows display answers
            // under each config name.
            mAdapter = SelectAdapter(mConfigListsBeansSelected)
            mBinding.rvConfig.layoutManager = LinearLayoutManager(this)
            mBinding.rvConfig.adapter = mAdapter
            mBinding.rvConfig.addOnItemTouchListener(RecyclerItemClickListener(this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            val config = mConfigListsBeans!![position]
                            // A tap opens the option sheet for that row. If the options list is
                            // null or the position is out of range, the exception is caught and
                            // the tap does nothing.
                            moodChoose(position, config.chooseList!!)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onLongClick(view: View, position: Int) {}
                }))
        }
    }
}
