/*
 * Shows a list of picture-task questions in a RecyclerView and reports each answer edit through
 * the optional listener. Type 2 questions get a text-answer row and every other type gets a choice
 * row. updateQuestions must run first: it sets the mode and replaces the list, and at bind time
 * the mode decides whether review badges appear (only mode 2). Both row kinds write edits straight
 * into the bound question objects, which are the same instances the caller passed in, then hand
 * that question to the listener. Every bind resets the badge, and for answer rows also the enabled
 * state and text watcher, because rows are reused.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braravio.datacollection.R
import com.braravio.datafactory.bean.ImageTaskResp
import com.braravio.datafactory.databinding.ItemImageQuestionAnswerBinding
import com.braravio.datafactory.databinding.ItemImageQuestionChoiceBinding

import app.collect.util.UiUtils

import log.Logger

class QuestionAdapter(
    val context: Context,
    private val answerChangeListener: ((ImageTaskResp.PictureQuestion) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same question objects the caller supplied, so edits made in the rows change them
     * in place.
     */
    private val questions: MutableList<ImageTaskResp.PictureQuestion> = mutableListOf()
    /**
     * Stays -1 until updateQuestions runs. Only the value 2 turns on the status badges and the
     * pass lock on text answers.
     */
    private var mode = -1

    /**
     * Sets the choice row's badge from question.status, but only in mode 2; in any other mode the
     * badge is hidden whatever the status. Status 2 shows the please-modify label, 1 the pass
     * label, 3 the already-modified label, and any other value hides it. The option callback calls
     * it again so the badge updates without rebinding the row.
     */
    private fun ItemImageQuestionChoiceBinding.bindStateView(question: ImageTaskResp.PictureQuestion) {
        if (mode != 2) {
            tvState.visibility = View.GONE
            return
        }
        when (question.status) {
            2 -> {
                Logger.log("未通过-问题状态是请修改")
                tvState.visibility = View.VISIBLE
                tvState.text = UiUtils.getAppContext().getString(R.string.image_question_please_modify)
                tvState.setBackgroundResource(R.drawable.shape_image_question_answer_please_modify)
            }

            1 -> {
                Logger.log("问题状态是通过")
                tvState.visibility = View.VISIBLE
                tvState.text = UiUtils.getAppContext().getString(R.string.image_question_pass)
                tvState.setBackgroundResource(R.drawable.shape_image_question_answer_new)
            }

            3 -> {
                Logger.log("问题状态是已修改")
                tvState.visibility = View.VISIBLE
                tvState.text = context.getString(R.string.image_question_already_modify)
                tvState.setBackgroundResource(R.drawable.shape_image_question_answer_already_modify)
            }

            else -> {
                Logger.log("问题状态是未质检")
                tvState.visibility = View.GONE
            }
        }
    }


    override fun getItemCount(): Int {
        return questions.size
    }

    override fun getItemViewType(position: Int): Int {
        // The question's own type field is the view type that onCreateViewHolder receives.
        return questions.get(position).type
    }

    /**
     * Replaces the whole list rather than merging, then refreshes every row. The mode is stored
     * before notifying so the rebind uses the new mode.
     */
    fun updateQuestions(
        mode: Int,
        pictureQuestionList: List<ImageTaskResp.PictureQuestion>,
        questionAnswerList: Map<String, ImageTaskResp.PictureQuestion>
    ) {
        this.mode = mode
        questions.clear()
        questions.addAll(pictureQuestionList)
        notifyDataSetChanged()
        Logger.log("questionList: $questions")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = questions[position]
        Logger.e("图任问题详情项" + question.toString())
        if (holder is ChoiceViewHolder) {
            val binding = holder.binding

            // Types 0 and 1 get a single- or multiple-choice prefix before the name. Any other
            // type that reaches the choice layout, say 4, shows the bare name.
            binding.tvQuestionTitle.text = when (getItemViewType(position)) {
                0 -> context.getString(R.string.question_single) + question.name
                1 -> context.getString(R.string.question_mutiple) + question.name
                else -> question.name
            }

            // 每次绑定View之前需要去掉状态UI
            binding.tvState.visibility = View.GONE
            // 重置背景，防止item复用导致的被更改过背景颜色问题
            binding.tvState.text = ""
            binding.tvState.setBackgroundResource(0)

            // 设置答案列表
            if (question.chooseList != null) {
                // A fresh option adapter tied to this question is built on each bind, so a reused
                // row never keeps the options of the question it showed before.
                val pictureAdapter = PictureQuestionAdapter() {
                    // 在选项选择回调中，更新View状态
                    Logger.log("更新问题的状态，题目是 $it")

                    // 给上层回调，需要更新问题的状态为已修改
                    answerChangeListener?.invoke(it)
                    //更新问题的UI状态
                    question.status = 3
                    // bindStateView hides the badge outside mode 2, so in other modes the status
                    // still becomes 3 but nothing visible changes.
                    binding.bindStateView(question)
                }
                pictureAdapter.setQuestion(pictureQuestion = question)
                // Options are laid out two per row.
                binding.rvAnswer.layoutManager = GridLayoutManager(context, 2)
                binding.rvAnswer.adapter = pictureAdapter

            } else {
                // Clearing the adapter keeps a recycled row from showing another question's
                // options when this question has no choose list.
                binding.rvAnswer.adapter = null
            }

            // Runs after the reset above so the badge reflects only this question.
            binding.bindStateView(question)

            when (mode) {
                2 -> {
                    when (question.status) {
                        //未通过
                        2 -> {

                        }
                        //通过
                        1 -> {

                        }
                        //已修改
                        3 -> {

                        }

                        else -> {

                        }
                    }

                }

                else -> {

                }
            }
        } else if (holder is AnswerViewHolder) {
            Logger.log("holder is MyViewHolderAnswer")
            val binding = holder.binding
            // 移除上一次绑定时添加的文本监听，避免复用的item回调到旧的问题
            holder.textWatcher?.let { binding.etAnswer.removeTextChangedListener(it) }
            binding.tvQuestionTitle.text = question.name
            //每次绑定View之前需要去掉状态UI
            binding.tvState.visibility = View.GONE
            //重置背景，防止item复用导致的被更改过背景颜色问题
            binding.tvState.text = ""
            binding.tvState.setBackgroundResource(0)
            // Re-enabled on every bind because a pass status in mode 2 disables the field, and the
            // view may later be reused for an editable question.
            binding.etAnswer.isEnabled = true
            Logger.log("问答题 有答案列表，判断当前状态  $mode  $question")
            // Uses the same status-to-badge mapping as bindStateView, except that status 1 also
            // locks the text field.
            when (mode) {
                2 -> {
                    when (question.status) {
                        //未通过-问题状态是请修改
                        2 -> {
                            Logger.log("未通过-问题状态是请修改")
                            binding.tvState.visibility = View.VISIBLE
                            binding.tvState.text =
                                UiUtils.getAppContext()
                                    .getString(R.string.image_question_please_modify)
                            binding.tvState.setBackgroundResource(R.drawable.shape_image_question_answer_please_modify)
                        }

                        //通过-问题状态是通过
                        1 -> {
                            Logger.log("问题状态是通过")
                            binding.tvState.visibility = View.VISIBLE
                            binding.tvState.text =
                                UiUtils.getAppContext().getString(R.string.image_question_pass)
                            binding.tvState.setBackgroundResource(R.drawable.shape_image_question_answer_new)
                            // A passed answer can no longer be edited.
                            binding.etAnswer.isEnabled = false
                        }

                        //问题状态是已修改
                        3 -> {
                            Logger.log("问题状态是已修改")
                            binding.tvState.visibility = View.VISIBLE
                            binding.tvState.text =
                                context.getString(R.string.image_question_already_modify)
                            binding.tvState.setBackgroundResource(R.drawable.shape_image_question_answer_already_modify)
                        }

                        else -> {
                            //未质检
                            Logger.log("问题状态是未质检")
                            binding.tvState.visibility = View.GONE
                        }
                    }
                }

                else -> {
                    binding.tvState.visibility = View.GONE
                }
            }

            // 问答题更新显示内容
            binding.tvQuestionTitle.text = question.name
            // Only the first element of the answer list is shown; a null or empty list clears the
            // field. This setText runs while no watcher is attached, so filling the field is not
            // reported as an edit.
            if ((question.answer?.size ?: 0) > 0) { // 之前有输入过答案
                binding.etAnswer.setText(
                    question.answer?.get(0) ?: ""
                )
            } else {
                binding.etAnswer.setText("")
            }
            // 监听EditText文本变化，并回调给外部
            holder.textWatcher = binding.etAnswer.doAfterTextChanged {
                Logger.log("doAfterTextChanged $it")
                // The whole text replaces the answer as a one-element list; typing abc gives
                // [abc].
                question.answer = mutableListOf(it.toString())
                // Shows the already-modified badge in mode 2, or in other modes when the status is
                // already 3. The status itself is not changed here.
                if (mode == 2 || question.status == 3) {

                    Logger.log("问题状态是已修改")
                    binding.tvState.visibility = View.VISIBLE
                    binding.tvState.text =
                        context.getString(R.string.image_question_already_modify)
                    binding.tvState.setBackgroundResource(R.drawable.shape_image_question_answer_already_modify)
                }
                // 执行用户自定义逻辑
                answerChangeListener?.invoke(question)
            }


        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 绑定ViewBinding到ViewHolder
        val viewHolder: RecyclerView.ViewHolder
        // viewType 2 inflates the answer layout. Every other value, including unknown ones, falls
        // back to the choice layout.
        if (viewType == 2) {
            val binding: ItemImageQuestionAnswerBinding =
                ItemImageQuestionAnswerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            viewHolder = AnswerViewHolder(binding)
        } else {
            val binding: ItemImageQuestionChoiceBinding =
                ItemImageQuestionChoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            viewHolder = ChoiceViewHolder(binding)
        }


        return viewHolder
    }

    class ChoiceViewHolder(val binding: ItemImageQuestionChoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AnswerViewHolder(val binding: ItemImageQuestionAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The watcher currently attached to etAnswer, kept so that a rebind can detach it.
         */
        var textWatcher: TextWatcher? = null
    }
}
