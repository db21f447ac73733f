package com.garsafen.base.bean

import java.io.Serializable

/**
 * Base of the beans; Serializable, so MMKVUtil can keep them.
 */
open class BaseBean : Serializable
