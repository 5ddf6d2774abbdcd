/*
 * Loads ListData entries from a bundled JSON asset on an IO coroutine and posts true to LiveData
 * when they are ready. Once the shared list has entries, initData posts true without reloading.
 */
package com.branevan.page20_tab3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DataParseModel:ViewModel() {
	private val gson = Gson()

	companion object {
		// Held in the companion, so the parsed list outlives each ViewModel and is shared by all
		// instances.
		private val mListDate:MutableList<ListData> = mutableListOf()
	}

	/** The load in progress, so a second initData before it ends starts no other. */
	private var loading: Job? = null

	val mListDateResult:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

	fun getListDate() = mListDate

	private fun initJsonData(context:Context) = viewModelScope.launch(Dispatchers.IO) {
		val type = object : TypeToken<List<ListData>?>() {}.type
		val datas:MutableList<ListData> = readJsonFile(context, "tab3data.json")?.use { gson.fromJson<Any>(it,type) } as MutableList<ListData>
		mListDate.addAll(datas)
		mListDateResult.postValue(true)
	}

	/**
	 * Returns null rather than throwing when the asset cannot be opened; the caller closes the
	 * reader through use.
	 */
	private fun readJsonFile(context:Context, jsonName:String):InputStreamReader? = try {
		val assetManager = context.resources.assets
		val bf = assetManager.open(jsonName)
		InputStreamReader(bf)
	} catch (e:IOException) {
		null
	}

	fun initData(context:Context) {
		// The check isActive != true also holds for a null or finished job, so a new load can
		// start then.
		if (mListDate.isEmpty()) { if (loading?.isActive != true) loading = initJsonData(context) } else mListDateResult.postValue(true)
	}
}
