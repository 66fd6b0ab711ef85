/*
 * Shows a text message in a dialog pinned to the top of the screen, full width with side padding,
 * that slides down into place. The factory stores the text in the fragment arguments under
 * "content". onCreateView inflates the layout and keeps the text view, onStart then sizes and
 * positions the window, and onViewCreated fills in the text and starts the slide once layout has
 * run.
 */
package com.braravio.datafactory.home.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.braravio.datacollection.R
import util.DensityUtils

class PermissionInstructionsDialog : AppCompatDialogFragment() {

    companion object {
        @JvmStatic
        fun getDialog(content: String): PermissionInstructionsDialog {
            val permissionInstructionsDialog = PermissionInstructionsDialog()
            val bundle = Bundle()
            bundle.putString("content", content)
            permissionInstructionsDialog.arguments = bundle
            return permissionInstructionsDialog
        }
    }

    /**
     * Set in onCreateView and read in onViewCreated, so it is null only before the view exists.
     */
    private var mTvContent: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_permission_instructions, container, false)
        mTvContent = view.findViewById(R.id.tv_content)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                setBackgroundDrawableResource(R.color.transparent)
                // Side padding of 12 dp on the decor view keeps the full-width window off the
                // screen edges.
                decorView.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0)
                // Reassigning attributes hands the changed params back to the window so the new
                // gravity and size are applied.
                attributes = attributes.apply {
                    gravity = Gravity.TOP
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, slide the dialog down from above by the content's height
        mTvContent?.post {
            // For a text view 80 px tall, the root view starts at -80 and moves to 0 over 600 ms;
            // with no text view, it starts at 0 and does not move.
            ObjectAnimator.ofFloat(view, "translationY", (0 - (mTvContent?.height ?: 0).toFloat()), 0f)
                .setDuration(600)
                .start()
        }
        arguments?.getString("content")?.let {
            mTvContent?.text = it
        }
    }

}
