package com.braravio.datafactory.view.customview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.braravio.datacollection.R
import com.braravio.datafactory.databinding.TitleBarBinding

/**
 * The screens' title bar (layout title_bar): a back button on the left, the title, and a button on
 * the right showing an image or a text. The title and the right button come from the attributes
 * tb_title, tb_right_image and tb_right_text or from the setters. Until a listener is set, the
 * back button finishes the activity.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    /** The right button. */
    val rightView: View
        get() = binding.rlRight

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        binding.tBtvTitle.text = ta.getString(R.styleable.TitleBar_tb_title)
        val rightImage = ta.getResourceId(R.styleable.TitleBar_tb_right_image, 0)
        val rightText = ta.getString(R.styleable.TitleBar_tb_right_text)
        ta.recycle()
        if (rightImage != 0) {
            binding.imvRight.setImageResource(rightImage)
        }
        binding.imvRight.visibility = if (rightImage != 0) View.VISIBLE else View.GONE
        binding.tvRight.text = rightText
        binding.tvRight.visibility = if (rightText != null) View.VISIBLE else View.GONE
        setRightVisibility(rightImage != 0 || rightText != null)
        binding.rlBack.setOnClickListener { findActivity(context)?.finish() }
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun setTitleText(title: String?) {
        binding.tBtvTitle.text = title
    }

    fun setOnLeftClickListener(listener: OnClickListener) {
        binding.rlBack.setOnClickListener(listener)
    }

    fun setOnRightClickListener(listener: OnClickListener) {
        binding.rlRight.setOnClickListener(listener)
    }

    fun setRightImage(@DrawableRes resId: Int) {
        binding.imvRight.setImageResource(resId)
        binding.imvRight.visibility = View.VISIBLE
        binding.tvRight.visibility = View.GONE
        setRightVisibility(true)
    }

    fun setRightVisibility(visible: Boolean) {
        binding.rlRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftVisibility(visible: Boolean) {
        binding.rlBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Turns both buttons off or on, e.g. while recording. */
    fun setTitleBarEnable(enable: Boolean) {
        binding.rlBack.isEnabled = enable
        binding.rlRight.isEnabled = enable
    }
}
