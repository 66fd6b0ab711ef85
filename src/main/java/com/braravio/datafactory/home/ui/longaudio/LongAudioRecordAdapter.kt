/*
 * RecyclerView adapter that shows a list of strings, one per row, in each row's tvRecordText.
 * setDataList copies the caller's list into the adapter's own ArrayList and redraws every row.
 * Later changes to the caller's list therefore do not show until setDataList is called again.
 */
package com.braravio.datafactory.home.ui.longaudio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braravio.datafactory.databinding.ItemLongAudioCollectBinding
import java.util.ArrayList

class LongAudioRecordAdapter : RecyclerView.Adapter<LongAudioRecordAdapter.MyViewHolder>() {
    private val mDataList = ArrayList<String>()
    private lateinit var mContext:Context

    /**
     * mContext is lateinit and is assigned only here.
     */
    fun setDataList(context:Context,list: List<String>) {
        mContext=context
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }


    class MyViewHolder(val binding: ItemLongAudioCollectBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemLongAudioCollectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position indexes straight into the copied list, which stays in range because
        // getItemCount returns that same list's size.
        holder.binding.tvRecordText.text = mDataList[position]
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

}
