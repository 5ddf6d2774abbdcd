/*
 * Loads ListData items from a JSON asset into a list shared by every instance and signals
 * readiness through mListDateResult. initData starts the IO load only when the list is empty and
 * no load is running; otherwise it posts true at once, after which observers read getListDate.
 */
package com.branevan.page20_tab1

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import java.io.IOException
import java.io.InputStreamReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DataParseModel : ViewModel()  {

    private val gson: Gson = Gson()

    companion object{
        // Lives in the companion, so it outlives this ViewModel being cleared and a later instance
        // finds it already filled.
        private var mListDate: MutableList<ListData> = arrayListOf()
    }

    /** The load in progress, so a second initData before it ends starts no other. */
    private var loading: Job? = null

    val mListDateResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun getListDate(): List<ListData> = mListDate

    /**
     * io线程-获取json数据
     */
    private fun initJsonData(mContext: Context) = viewModelScope.async(Dispatchers.IO) {
        // The TypeToken keeps the List<ListData> element type for Gson, and use closes the reader
        // once parsing ends.
        mListDate.addAll(readJsonFile(mContext,"tab1data.json")?.use { gson.fromJson<Any?>(it,object :TypeToken<List<ListData>>(){}.type) } as MutableList<ListData>)
        mListDateResult.postValue(true)
    }

    /**
     * 读取assets目录下Json文件
     */
    private fun readJsonFile(mContext: Context,jsonName:String): InputStreamReader? {
        var mFileReader: InputStreamReader? = null
        try {
            mFileReader = InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            mFileReader = null
        }
        return mFileReader
    }

    fun initData(mContext: Context) {
       if (mListDate.isEmpty()){
           if (loading?.isActive != true) loading = initJsonData(mContext)
       }else {
           mListDateResult.postValue(true)
       }
    }

}
