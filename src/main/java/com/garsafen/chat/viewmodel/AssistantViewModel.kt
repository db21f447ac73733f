/*
 * Connects the assistant screen to an AssistantModel. The category and class-list methods return
 * the model's LiveData unchanged. startSearchView opens the search screen using the context of
 * whichever view was tapped.
 */
package com.garsafen.chat.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.model.AssistantModel
import com.garsafen.chat.ui.SearchActivity
import unnamed.ActivityLauncher

class AssistantViewModel: BaseViewModel<AssistantModel>() {


    override fun createModel(): AssistantModel {
        return AssistantModel()
    }

    /**
     * The arguments go straight to the model. categoryName and keyword may be null, and so may the
     * emitted list itself.
     */
    fun onCategoryListData(categoryName:String?,pageIndex:Int,keyword:String?): MutableLiveData<List<CategoryBean>?> {
       return mModel.onCategoryListData(categoryName, pageIndex, keyword)
    }

    fun startSearchView(view: View){
        ActivityLauncher.launchActivity(view.context, SearchActivity::class.java)
    }

    fun onClassCategoryData() :  MutableLiveData<List<String>> {
        return mModel.onClassCategoryData()
    }
}
