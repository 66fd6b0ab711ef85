/*
 * Renders the options of one choice question as radio buttons and tracks which are selected.
 * setQuestion must run before the list is shown, since the item count and every bind read the
 * lateinit question. A tap updates selectedAnswers according to the question type, writes the
 * selection back to the question's answer, notifies the optional listener and redraws all rows so
 * checked states and colors follow. A question with status 1 locks the rows, so taps attach no
 * listener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datacollection.R
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.databinding.ItemImageQuesitonMutipleChoiceBinding
import timber.log.Timber

class PictureQuestionAdapter(private val answerChangeListener: ((ImageTaskResp.PictureQuestion) -> Unit)?) : RecyclerView.Adapter<PictureQuestionAdapter.PictureQuestionViewHolder>() {

    private var questionMap = mutableMapOf<String, ImageTaskResp.PictureQuestion>()

    private val optionStates = mutableListOf<Pair<String, Boolean>>() // 选项状态

    // 0: single choice, 1: multiple choice
    private var questionType = -1

    // 存储已选中的答案
    private val selectedAnswers = mutableListOf<String>()

    /**
     * 是否允许点击回调
     * true不允许点击
     */
    private var answerLocked = false

    /**
     * Set only by setQuestion. Reading it earlier, including through getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pictureQuestion: ImageTaskResp.PictureQuestion

    class PictureQuestionViewHolder(val binding: ItemImageQuesitonMutipleChoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureQuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemImageQuesitonMutipleChoiceBinding.inflate(inflater, parent, false)
        return PictureQuestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PictureQuestionViewHolder, position: Int) {
        // A missing choose list, or a null or empty option, leaves the row unbound.
        val itemDate = pictureQuestion.chooseList?.get(position)
        if (itemDate.isNullOrEmpty()) {
            return
        }

        val radioButton = holder.binding.radioButton
        radioButton.text = itemDate // 设置选项文本

        // The checked state is derived from selectedAnswers on every bind rather than kept in the
        // view, so the redraw after a tap shows the new selection. Checked rows get color_36B99F
        // text, others color_18.
        radioButton.isChecked = selectedAnswers.contains(itemDate)

        val tvColor = if (radioButton.isChecked) {
            radioButton.resources.getColor(R.color.color_36B99F, null)
        } else {
            radioButton.resources.getColor(R.color.color_18, null)
        }
        radioButton.setTextColor(tvColor)

        if (answerLocked) {
            Timber.d("问题项 - 已通过不允许点击")
            // Locked rows are made unclickable and no new listener is attached.
            radioButton.isClickable = false
        } else {
            Timber.d("问题项 - 允许点击")
            radioButton.setOnClickListener {
                // Single choice keeps just the tapped option: selecting B after A leaves [B].
                // Multiple choice toggles it: tapping A in [A, B] leaves [B]. With any other type
                // the selection is unchanged, but the answer is still written and the listener
                // still called.
                if (questionType == 0) {
                    // 清除选中状态
                    selectedAnswers.clear()
                    selectedAnswers.add(itemDate)
                    notifyDataSetChanged() // 刷新数据
                } else if (questionType == 1) {
                    // 设置选中状态
                    if (selectedAnswers.contains(itemDate)) {
                        selectedAnswers.remove(itemDate)
                    } else {
                        selectedAnswers.add(itemDate)
                    }
                    notifyDataSetChanged() // 刷新数据
                }
                pictureQuestion.answer = selectedAnswers
                answerChangeListener?.invoke(pictureQuestion)
                Timber.i("答案已经修改" + pictureQuestion)
            }
        }

    }

    override fun getItemCount(): Int {
        return pictureQuestion.chooseList?.size ?: 0
    }

    fun setQuestion(pictureQuestion: ImageTaskResp.PictureQuestion, notify: Boolean = false) {
        // Only status 1 locks; any other status leaves the options tappable.
        answerLocked = (pictureQuestion.status == 1)
        this.pictureQuestion = pictureQuestion

        questionType = pictureQuestion.type

        // Adds the question's answers to whatever selectedAnswers already holds; a null answer
        // adds nothing.
        selectedAnswers.addAll(pictureQuestion.answer ?: emptyList())

        notifyDataSetChanged() // 刷新数据
        Timber.d("选择题选项 setData ${this.pictureQuestion.chooseList}")
        Timber.d("选择题答案 setData ${selectedAnswers}")
    }
}
