/*
 * Gson fills width and height as whole numbers, 0 when missing. The bean is Serializable, so it
 * can go into a Bundle, and it does not notify bindings itself.
 */
package com.garsafen.chat.bean

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A video size to choose from. Observable, as the size item's binding registers it.
 */
class SizesBean : BaseObservable(), Serializable {
    @SerializedName("width")
    var width: Int = 0
    @SerializedName("height")
    var height: Int = 0
}
