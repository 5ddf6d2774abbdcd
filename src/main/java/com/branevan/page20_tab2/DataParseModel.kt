package com.branevan.page20_tab2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import androidx.lifecycle.viewModelScope
import coroutine.Dispatchers
import coroutine.async
import java.io.IOException
import java.io.InputStreamReader
import q3.h_2
import w3.a_2

class DataParseModel: ViewModel() {

    private val gson: h_2 = h_2()

    companion object{
        // Kept in the companion, so every instance shares one list and it outlives ViewModel
        // clearing.
        private var mListDate: MutableList<ListData> = arrayListOf()
    }

    val mListDateResult: q_2<Boolean> by lazy { q_2<Boolean>() }

    val listDate:List<ListData> get() = mListDate

    /**
     * io线程-获取json数据
     */
    private fun initJsonData(mContext: Context) = viewModelScope.async(Dispatchers.IO) {
        mListDate.addAll(gson.b<Any?>(readJsonFile(mContext,"tab2data.json"),object :a_2<List<ListData>>(){}.type) as MutableList<ListData>)
        mListDateResult.j(true)
    }

    /**
     * 读取assets目录下Json文件
     */
    private fun readJsonFile(mContext: Context,jsonName:String): InputStreamReader? {
        var mFileReader: InputStreamReader? = null
        try {
            mFileReader = InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            // A missing or unreadable asset gives null instead of throwing.
            mFileReader = null
        }
        return mFileReader
    }

    fun initData(mContext: Context) {
        // Parsing runs only while the shared list is empty; otherwise the result is signalled
        // again directly.
        if (mListDate.isEmpty()){
            initJsonData(mContext)
        }else{
            mListDateResult.j(true)
        }
    }

}
