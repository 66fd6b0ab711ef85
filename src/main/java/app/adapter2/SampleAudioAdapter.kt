/*
 * Lists sample audio clips, each with a play/stop button, a read-only seek bar and an
 * elapsed/total label. A single AudioPlayer plays at most one clip at a time. Tapping play stops
 * the player, clears every bean's isPlaying flag and starts the clicked clip. The player's
 * callbacks are moved to the main thread through FileDownloader.postToMain before they touch beans
 * or views. Progress sits in two adapter-wide fields and reaches the row through a "progress"
 * payload bind. playStateListener gets (true,false) when play is requested and (false,false) once
 * it starts. It gets (false,true) on completion or when PlaybackSwitch is off.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.SampleAudioBean
import com.braravio.datafactory.databinding.ItemTaskDetailSampleAudioBinding
import app.collect.util.AudioPlayer
import app.collect.util.FileDownloader
import app.collect.util.PlaybackSwitch
import log.Logger
import java.util.Locale

class SampleAudioAdapter : RecyclerView.Adapter<SampleAudioAdapter.SampleViewHolder>() {

    class SampleViewHolder(val binding: ItemTaskDetailSampleAudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val sampleList = mutableListOf<SampleAudioBean>()

    /**
     * Shared by the whole adapter and only meaningful for the clip now playing. Each new play
     * request resets them to 0.
     */
    private var progressMs = 0
    private var durationMs = 0
    private var playStateListener: ((isStart: Boolean, isComplete: Boolean) -> Unit)? = null

    /**
     * Examples: 45 gives "00:45", 125 gives "02:05" and 3725 gives "01:02:05". Zero or negative
     * gives "00:00".
     */
    private fun formatSeconds(seconds: Int): String {
        return when {
            seconds <= 0 -> "00:00"
            seconds < 60 -> {
                "00:${
                    String.format(Locale.getDefault(), "%02d", seconds % 60)
                }"
            }

            seconds < 3600 -> {
                val minutes = seconds / 60
                val remainSeconds = seconds % 60

                "${String.format(Locale.getDefault(), "%02d", minutes)}:${
                    String.format(
                        Locale.getDefault(),
                        "%02d",
                        remainSeconds
                    )
                }"
            }

            else -> {
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val remainSeconds = seconds % 60

                "${String.format(Locale.getDefault(), "%02d", hours)}:${
                    String.format(
                        Locale.getDefault(),
                        "%02d",
                        minutes
                    )
                }:${String.format(Locale.getDefault(), "%02d", remainSeconds)}"
            }
        }
    }

    override fun getItemCount(): Int {
        return sampleList.size
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        val bean = sampleList[position]
        holder.binding.run {
            tvSampleAudioName.text = bean.name
            if (bean.isPlaying) {
                imgSampleAudioOperation.setImageResource(R.drawable.icon_sample_audio_stop)
            } else {
                imgSampleAudioOperation.setImageResource(R.drawable.icon_sample_audio_play)
            }
            // A full bind always resets the bar and shows 00:00 against the clip's total. A null
            // duration shows "00:00/00:00".
            seekbarSampleAudio.progress = 0
            tvSampleAudioDuration.text =
                String.format("%s/%s", "00:00", formatSeconds(bean.duration?.toInt() ?: 0))

            imgSampleAudioOperation.setOnClickListener {
                Logger.log("setOnClickListener==点击了--0")
                // A tap on the playing clip stops it, and only its row is redrawn.
                if (bean.isPlaying) {
                    Logger.log("setOnClickListener==点击了--1")
                    bean.isPlaying = false
                    audioPlayer.stop()
                    notifyItemChanged(position)
                } else {
                    Logger.log("setOnClickListener==点击了--2")
                    audioPlayer.stop()
                    Logger.log("setOnClickListener==点击了--3")
                    // The loop variable shadows bean, and after the loop bean again means the
                    // clicked clip.
                    for (bean in sampleList) {
                        bean.isPlaying = false
                    }
                    Logger.log("setOnClickListener==点击了--4")
                    progressMs = 0
                    durationMs = 0
                    // With playback switched off, the adapter reports completion at once and
                    // starts nothing.
                    if (!PlaybackSwitch.isEnabled()) {
                        playStateListener?.invoke(false, true)
                        notifyDataSetChanged()
                        return@setOnClickListener
                    }
                    Logger.log("setOnClickListener==点击了--5")
                    playStateListener?.invoke(true, false)
                    // A null url is passed as an empty string. The callbacks that follow handle
                    // play state, progress and completion, in that order.
                    audioPlayer.play(bean.url ?: "", { isPlay ->
                        Logger.log("isPlay==$isPlay")
                        FileDownloader.postToMain {
                            if (isPlay) {
                                bean.isPlaying = true
                                playStateListener?.invoke(false, false)
                                // These view references come from the binding captured when this
                                // row was bound.
                                imgSampleAudioOperation.setImageResource(R.drawable.icon_sample_audio_stop)
                            } else {
                                bean.isPlaying = false
                                imgSampleAudioOperation.setImageResource(R.drawable.icon_sample_audio_play)
                                tvSampleAudioDuration.text = String.format(
                                    "%s/%s",
                                    "00:00",
                                    formatSeconds(bean.duration?.toInt() ?: 0)
                                )
                                seekbarSampleAudio.progress = 0
                            }
                            // Redraws every row so the other clips show the play icon again.
                            notifyDataSetChanged()
                        }
                    }, { pro, dur ->
                        if (dur > 0) {
                            progressMs = pro
                            durationMs = dur
                            FileDownloader.postToMain {
                                // The payload sends this to the partial bind, which only updates
                                // the label and seek bar.
                                notifyItemChanged(position, "progress")
                            }
                        }
                    }, {
                        FileDownloader.postToMain {
                            playStateListener?.invoke(false, true)
                            bean.apply {
                                this.isPlaying = false
                                imgSampleAudioOperation.setImageResource(R.drawable.icon_sample_audio_play)
                                tvSampleAudioDuration.text = String.format(
                                    "%s/%s",
                                    "00:00",
                                    formatSeconds(bean.duration?.toInt() ?: 0)
                                )
                                seekbarSampleAudio.progress = 0
                                notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
            // Returning true consumes every touch, so the user cannot drag the seek bar.
            seekbarSampleAudio.setOnTouchListener { v, event ->
                true
            }
        }
    }

    override fun onBindViewHolder(
        holder: SampleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. Any payload means a progress update. For
        // example, progressMs 65000 and durationMs 180000 show "01:05/03:00".
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.binding.run {
                tvSampleAudioDuration.text = String.format(
                    "%s/%s",
                    formatSeconds(progressMs / 1000),
                    formatSeconds(durationMs / 1000)
                )
                // The bar works in milliseconds, so its max and progress share one unit.
                seekbarSampleAudio.max = durationMs
                seekbarSampleAudio.progress = progressMs
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SampleViewHolder {
        return SampleViewHolder(
            ItemTaskDetailSampleAudioBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * One player per adapter, shared by all rows.
     */
    private val audioPlayer = AudioPlayer()
    /**
     * Copies the entries into the adapter's own list and does not stop playback already running.
     */
    fun setSampleList(dataList: List<SampleAudioBean>) {
        sampleList.clear()
        sampleList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setPlayStateListener(listener: ((isStart: Boolean, isComplete: Boolean) -> Unit)?) {
        this.playStateListener = listener
    }

    /**
     * Stops the player and clears all play state without calling playStateListener.
     */
    fun resetPlayback() {
        audioPlayer.stop()
        for (bean in sampleList) {
            bean.isPlaying = false
        }
        progressMs = 0
        durationMs = 0
        notifyDataSetChanged()
    }
}
