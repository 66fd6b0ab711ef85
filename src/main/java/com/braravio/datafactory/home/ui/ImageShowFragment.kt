/*
 * Shows a single image with Glide. The image path is read from the arguments bundle in onCreate
 * and loaded once the view exists, and the host can later load a different URL into the same view
 * through refreshImage.
 */
package com.braravio.datafactory.home.ui

import android.os.Bundle
import android.view.View
import com.braravio.datafactory.base.BaseViewBindingFragment
import com.braravio.datafactory.databinding.FragmentImageShowBinding
import com.bumptech.glide.Glide

/**
 * Argument key under which onCreate looks up the image path.
 */
private const val IMAGE_URL = "param1"

/**
 * 图片展示的Fragment
 */
class ImageShowFragment : BaseViewBindingFragment<FragmentImageShowBinding>() {
    private var imagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imagePath = it.getString(IMAGE_URL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            Glide.with(this@ImageShowFragment).load(imagePath).into(imageView)
        }
    }

    /**
     * Does nothing while binding is null; otherwise Glide loads imageUrl into the same image view.
     */
    fun refreshImage(imageUrl:String){
        binding?.apply {
            Glide.with(this@ImageShowFragment).load(imageUrl).into(imageView)
        }
    }
}
