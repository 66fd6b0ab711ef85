/*
 * Runs as a no-argument callback that opens the recording screen for the text at position, taking
 * the task and text list from TextListFragment's companion state.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.home.ui.longaudio.LongAudioRecordActivity

internal class CheckNoiseDialogAction(
	private val activity: TaskDirectoryActivity,
	private val position: Int,
	private val fragment: TextListFragment,
	private val selectedTab: Int
) : Function0<Unit> {
	override fun invoke() {
		// An isDot of 1 picks the long-audio recorder, and any other value picks the standard one.
		if (TextListFragment.mTask.isDot == 1) {
			LongAudioRecordActivity.start(activity, TextListFragment.mTask, TextListFragment.mAudioTextList[position])
		} else {
			AudioRecordActivity2.start(
				activity, TextListFragment.mTask, fragment.mCollectDetailBean,
				position, fragment.mComeFrom, selectedTab, fragment.mTestAudioTextList
			)
		}
	}
}
