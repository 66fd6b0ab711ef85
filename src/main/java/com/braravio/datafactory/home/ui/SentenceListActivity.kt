/*
 * Reads the tapped list and index from the intent once, fills the title, the "n/total" counter and
 * the sentence text, and wires three buttons. The task comes from TextListFragment.mTask, so it
 * must be set before this screen opens. The record button picks the recorder by task.isDot, then
 * closes this screen.
 */
package com.braravio.datafactory.home.ui

import android.os.Bundle
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.AudioTextBean
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.databinding.ActivityVoiceRecordBinding
import com.braravio.datafactory.home.ui.longaudio.LongAudioRecordActivity

/**
 * The sentence tapped in the list (FRAGMENT_DATA_LIST at CLICK_POSITION of the tab COME_FROM),
 * with the task notes button; the record button opens the recorder as CheckNoiseDialogAction
 * does: the long-audio recorder for dot tasks, AudioRecordActivity2 otherwise.
 */
class SentenceListActivity : BaseViewBindingActivity<ActivityVoiceRecordBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val task = TextListFragment.mTask
        // A missing list becomes empty, so no list and position 0 reads "1/0", and getOrNull below
        // leaves the sentence text null instead of throwing.
        val list = intent.getParcelableArrayListExtra<Detail>("FRAGMENT_DATA_LIST") ?: arrayListOf()
        val position = intent.getIntExtra("CLICK_POSITION", 0)
        mBinding.tvTitle.text = task.taskName
        mBinding.tvPage.text = "${position + 1}/${list.size}"
        mBinding.tvRecordText.text = list.getOrNull(position)?.audioText
        mBinding.ivRecordClose.setOnClickListener { finish() }
        mBinding.ivRecordNote.setOnClickListener { TaskNoteActivity.start(this, task.id) }
        mBinding.ivRecordStart.setOnClickListener {
            if (task.isDot == 1) {
                // Unlike getOrNull above, list[position] throws when the list is empty or the
                // position is out of range.
                LongAudioRecordActivity.start(this, task, list[position])
            } else {
                // Extras not passed in fall back to an empty CollectDetailBean, LIST_COME_FROM 5,
                // COME_FROM 0 and an empty text list.
                AudioRecordActivity2.start(
                    this, task, intent.getParcelableExtra("Collect_Detail_Bean") ?: CollectDetailBean(),
                    position, intent.getIntExtra("LIST_COME_FROM", 5), intent.getIntExtra("COME_FROM", 0),
                    intent.getParcelableArrayListExtra<AudioTextBean>("test_audio_text_list") ?: arrayListOf()
                )
            }
            // Runs after either branch, so this screen is not left on the back stack under the
            // recorder.
            finish()
        }
    }
}
