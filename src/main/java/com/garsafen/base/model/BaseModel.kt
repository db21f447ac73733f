package com.garsafen.base.model

/**
 * Base of the models that make the server calls for a view model.
 */
open class BaseModel
