/*
 * Lets a subclass supply its model by overriding createModel. mModel is built on first read and
 * then cached; if createModel returns null, that read throws IllegalStateException naming the
 * class.
 */
package com.garsafen.base.viewmodel

import androidx.lifecycle.ViewModel
import com.garsafen.base.model.BaseModel

/**
 * Base of the view models. A subclass names its model in createModel(); mModel is created from it
 * on first use. Screens without a view model of their own get a plain BaseViewModel.
 */
open class BaseViewModel<M : BaseModel> : ViewModel() {

    val mModel: M by lazy { createModel() ?: throw IllegalStateException("${javaClass.name} has no model") }

    open fun createModel(): M? = null
}
