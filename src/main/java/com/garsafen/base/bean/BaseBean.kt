package com.garsafen.base.bean

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * Base of the beans; Serializable, so MMKVUtil can keep them, and observable, so a binding that
 * shows a bean registers for its changes.
 */
open class BaseBean : BaseObservable(), Serializable
