/*
 * Feedback form with a content field and a phone field. The submit button stays disabled until the
 * content field holds at least one character. Tapping submit wraps the current content text in
 * UserFeedBackReq and sends it through LoginViewModel.userFeedBack, then watches the result. On
 * success it shows a thank-you toast and closes the form; on error it toasts the server's message.
 */
package com.braravio.datafactory.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.UserFeedBackReq
import com.braravio.datafactory.databinding.ActivityFeedbackBinding
import app.network.ApiResult
import toast.ToastUtils
import app.viewmodel.LoginViewModel
import app.viewmodel.LoginViewModelFactory

/**
 * 意见反馈
 */
class FeedbackActivity : BaseViewBindingActivity<ActivityFeedbackBinding>() {

    private val viewModel: LoginViewModel by viewModels { LoginViewModelFactory }

    companion object {
        /**
         * Starts the form with no extras; the activity needs nothing passed in.
         */
        fun start(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.rlTitleBar.setOnLeftClickListener {
            finish()
        }
        mBinding.editFeedbackContent.hint = resources.getString(R.string.feed_back_hint)
        mBinding.editFeedbackContent.addTextChangedListener(FeedbackTextWatcher())
        // Each field gets its own watcher instance, but every watcher reads only the content
        // field, so typing in the phone field rechecks the button without the phone text affecting
        // it.
        mBinding.editFeedbackPhone.addTextChangedListener(FeedbackTextWatcher())

        mBinding.btnFeedbackSubmit.run {
            // The content field starts empty, so the button starts disabled to match what the
            // watcher would compute.
            isEnabled = false
            setOnClickListener {
                // The request is built when the button is clicked, so it carries whatever content
                // text is present at that moment.
                viewModel.userFeedBack(
                    UserFeedBackReq(mBinding.editFeedbackContent.text.toString()))
                    .observe(this@FeedbackActivity) {
                        when (it) {
                            is ApiResult.Error -> {
                                ToastUtils.makeText(this@FeedbackActivity, it.errorMessage, 0).show()
                            }
                            is ApiResult.Success<*> -> {
                                ToastUtils.makeText(
                                    this@FeedbackActivity,
                                    getString(R.string.new_feedback_do_success), 0).show()
                                // The form is closed only on success; after an error the text
                                // stays in place for another attempt.
                                finish()
                            }
                        }
                    }
            }
        }
    }

    inner class FeedbackTextWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // An empty or null text gives length 0, which disables the button; typing "a" gives
            // length 1 and enables it, and whitespace alone also counts.
            mBinding.btnFeedbackSubmit.isEnabled =
                (mBinding.editFeedbackContent.text ?: "").length > 0
        }

    }

}
