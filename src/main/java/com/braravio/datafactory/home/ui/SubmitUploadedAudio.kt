/*
 * Submits a recorded audio task by turning every Detail row into a request entry. If any row still
 * lacks an uploaded url, the submit is held back and a dialog reports how many rows are affected.
 * Otherwise the request goes through mViewModel.uploadAudio, and the result is tracked, logged and
 * toasted. On success the host activity is finished, and on error the user stays on the screen.
 */
package com.braravio.datafactory.home.ui

import app.collect.util.PreferenceHelper
import app.collect.util.SensorsTracker
import androidx.lifecycle.lifecycleScope
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.view.xpopup.AudioUploadPopup
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.AppLogger
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtils
import user.UserManager

// 提交音频任务
internal fun TextListFragment.submitUploadedAudio(
	totalList: MutableList<Detail>,
	progressDialog: AudioUploadPopup?
) {
	// Counted inside the map below, and any nonzero value blocks the submit. With three rows where
	// one has a null url, it ends at 1.
	var emptyUrlCount = 0

	val mTaskId = mTaskId // 任务id
	val mCollectId = mCollectId // 作业ID
	val audioTextInfos = totalList.map {
		// Null and empty urls both count. The row keeps neither url nor path, so it is mapped
		// below with an empty audioUrl.
		if (it.url.isNullOrEmpty()) {
			emptyUrlCount += 1
			it.url = ""
			it.path = ""
			// The empty observer ignores the result, and the count below is checked without
			// waiting for this write.
			mViewModel.updateDetail(it).observe(viewLifecycleOwner) {}
		}
		it.toAudioData()
	}
	val submitTaskBody = UploadAudioRequest(mTaskId, mCollectId, audioTextInfos.toMutableList())
	val isDot = TextListFragment.mTask.isDot == 1
	// 系统异常情况，检测url为空的情况
	if (emptyUrlCount > 0) {
		AppLogger.warn("${currentTime}-TextListFragment-submit()-语音任务都上传oss之后，仍检测到url为空的情况,mCollectId=$mCollectId。" + "数量为：$emptyUrlCount")
		// Back presses and outside taps do not close this dialog, which leaves the confirm button
		// as the way out.
		XPopup.Builder(requireActivity())
			.hasShadowBg(true)
			.dismissOnBackPressed(false)
			.dismissOnTouchOutside(false)
			.asConfirm(
				getString(R.string.dialog_default_title),
				String.format(getString(R.string.string_video_error_count), emptyUrlCount),
				null,
				getString(R.string.string_i_know),
				{
					// Closes the upload progress popup and reloads the data instead of submitting.
					progressDialog?.dismiss()
					requestData()
				},
				null,
				true,
				R.layout.dialog_default
			)
			.show()
	} else {
		// 所需上传文件都已上传到oss，可以进行任务提交
		mViewModel.uploadAudio(submitTaskBody, isDot).observe(viewLifecycleOwner) {
			progressDialog?.dismiss()
			when (it) {
				is ApiResult.Error -> {
					// A JSONException from building the tracking payload is only printed, so it
					// does not stop the error log and toast.
					try {
						SensorsTracker.trackBuyProduct("voiceTaskSubmit", JSONObject()
							.apply { put("is_success", false); put("fail_reason", it.errorMessage) })
					} catch (e: JSONException) {
						e.printStackTrace()
					}
					AppLogger.error("${currentTime}-TextListFragment-submit()-提交语音任务失败,mCollectId=$mCollectId。it.errorMessage=" + it.errorMessage)
					Logger.error(it.errorMessage)
					ToastUtils.makeErrorToast(requireActivity(), it.errorMessage, 0).show()
				}
				is ApiResult.Success -> {
					try {
						SensorsTracker.trackBuyProduct("voiceTaskSubmit", JSONObject()
							.apply { put("is_success", true); put("fail_reason", "") })
					} catch (e: JSONException) {
						e.printStackTrace()
					}
					// The IO launch switches straight back to Main, so the whole block runs on the
					// main thread within the fragment's lifecycleScope.
					lifecycleScope.launch(Dispatchers.IO) {
						withContext(Dispatchers.Main) {
							try {
								AppLogger.info("${currentTime}-TextListFragment-submit()-提交语音任务成功展示UI,mCollectId=$mCollectId。mComeFrom=$mComeFrom")
								Logger.info("任务提交成功")
								ToastUtils.makeToast(requireContext(), getString(R.string.task_submit_success), 0).show()
								if (mComeFrom == 5) {
									val userInfo = UserManager.instance.userInfo
									PreferenceHelper.getInstance().getBoolean("First_Open_WeChatQRCodeActivity" + userInfo?.id, true)
								}
							} catch (e: Exception) {
								AppLogger.error(currentTime + "-TextListFragment-" + "mCollectId=$mCollectId，提交音频任务失败：" + e.message)
								e.printStackTrace()
							}
							// Sits outside the try, so the activity finishes even if showing the
							// toast throws.
							requireActivity().finish()
						}
					}
				}
			}
		}
	}
}

// The request row of a Room row, with every field it holds.
internal fun Detail.toAudioData() = let {
	// Null text, url and dot list become empty strings, and the other fields pass through
	// unchanged. isRerecord is true only when the row's value equals 1, so null gives false.
	UploadAudioRequest.AudioData(
		//语音标注文本id
		id = it.id,
		//语音标注文本
		audioText = it.audioText ?: "",
		//语音地址
		audioUrl = it.url ?: "",
		// 静音点
		audioDotList = it.audioDotList ?: "",
		// 振幅
		amplitude = it.amplitude,
		// 底噪
		noise = it.noise,
		// 信噪比
		snr = it.snr,

		// 音量
		volume = it.volume,
		// 年龄
		age = it.age,
		// 性别
		gender = it.gender,

		vprScore = it.vprScore,
		// 时长
		duration = it.duration,
		// vad
		vad = it.vad,
		intervalMuteError = it.intervalMuteError,
		asrText = it.asrText,
		emptyAudio = it.emptyAudio,
		absoluteMute = it.absoluteMute,
		isPassVprScore = it.passVprScore,
		isPassSnr = it.passSnr,
		isPassVolume = it.passVolume,
		isPassAge = it.passAge,
		isPassNoise = it.passNoise,
		isPassGender = it.passGender,
		isPassAmplitude = it.passAmplitude,
		isPassVad = it.passVad,
		isIntervalMuteErrorResult = it.intervalMuteErrorResult,
		isPassAsrText = it.passAsrText,
		isEmptyAudioResult = it.emptyAudioResult,
		isPassAbsoluteMute = it.passAbsoluteMute,
		isRerecord = it.isRerecord?.equals(1) ?: false
	)
}
