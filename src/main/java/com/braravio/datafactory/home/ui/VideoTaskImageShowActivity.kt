/*
 * Full-screen viewer that pages through a list of image paths. start puts the list and a start
 * index into the intent. onCreate reads them back, gives the list to a PhotoPageAdapter on the
 * binding's pager and jumps to the index. The close button or onViewTap ends the activity.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import adapter.PhotoPageAdapter

import com.braravio.datafactory.base.BaseActivityTemp
import com.braravio.datafactory.databinding.ActivityVideoTaskImageShowBinding

import photoview.PhotoViewController

/**
 * 查看原图界面
 */

class VideoTaskImageShowActivity : BaseActivityTemp(), PhotoViewController.OnViewTapListener {
    /**
     * Assigned in onCreate. getLoadingView dereferences it, so it must not be called before
     * onCreate runs.
     */
    lateinit var mBinding: ActivityVideoTaskImageShowBinding
    private var mPhotoPageAdapter: PhotoPageAdapter? = null

    override fun getLoadingView() = mBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVideoTaskImageShowBinding.inflate(layoutInflater)
        val rootView = mBinding.root
        // Transparent status bar with dark icons, content laid out behind it
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Without this flag the window does not draw the statusBarColor set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(rootView)
        // A missing extra becomes an empty list, so the adapter is not built with null.
        val imagePathList = intent.getStringArrayListExtra("INTENT_URL") ?: arrayListOf()
        val currentPosition = intent.getIntExtra("INTENT_POSITION", 0)
        mPhotoPageAdapter = PhotoPageAdapter(this, imagePathList)
        mBinding.imgViewPager.adapter = mPhotoPageAdapter
        // Comes after the adapter is attached, so the pager has pages to select. With the default
        // 0 the first image shows.
        mBinding.imgViewPager.setCurrentItem(currentPosition)
        mBinding.imgClose.setOnClickListener {
            finish()
        }
    }

    override fun onViewTap(view: View?, x: Float, y: Float) {
        finish()
    }

    companion object {
        /**
         * Writes the two extra keys that onCreate reads. For example, three paths with position 2
         * open on the third image.
         */
        fun start(context: Context, imagePathList: ArrayList<String>, position: Int) {
            val intent = Intent(context, VideoTaskImageShowActivity::class.java)
            intent.putExtra("INTENT_URL", imagePathList)
            intent.putExtra("INTENT_POSITION", position)
            context.startActivity(intent)
        }
    }
}
