/*
 * Gson builds the whole category detail from one JSON answer, nesting the tags, the sample and the
 * form items. Every list and object is null when its key is absent. ItemsBean.index has no
 * serialized name, so it stays 0 after parsing until code assigns it.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The detail of a creation category (cat/detail): its form items, a filled-in sample and its
 * second-level tags.
 */
class DetailBean : BaseBean() {
    @SerializedName("classify")
    var classify: String? = null
    // 二级分类
    @SerializedName("tags")
    var tags: List<CreatorSecondsTag>? = null
    @SerializedName("sample")
    var sample: SampleBean? = null
    @SerializedName("items")
    var items: List<ItemsBean>? = null

    /**
     * A second-level tag of the category: a template of its own, with its own form.
     */
    class CreatorSecondsTag : BaseBean() {
        @SerializedName("id")
        var id: Int = 0
        @SerializedName("name")
        var name: String? = null
    }

    /**
     * A sample: for each form item (by position), the chosen tag index or the text entered.
     */
    class SampleBean : BaseBean() {
        @SerializedName("title")
        var title: String? = null
        @SerializedName("selected_list")
        var selectedList: List<SelectedListBean>? = null

        class SelectedListBean : BaseBean() {
            /**
             * Defaults to 0 when the key is absent, which is the same as choosing the first tag.
             */
            @SerializedName("index")
            var index: Int = 0
            /**
             * Null when the answer sends only an index.
             */
            @SerializedName("text")
            var text: String? = null
        }
    }

    /**
     * One form item: a text or number input, or tags with the preselected one, and maybe a custom
     * tag. index is the item's position, kept for optional items.
     */
    class ItemsBean : BaseBean() {
        @SerializedName("title")
        var title: String? = null
        @SerializedName("required")
        var required: Boolean = false
        /**
         * isEditText and isEnterNum parse independently, and nothing here stops both from being
         * true.
         */
        @SerializedName("is_edit_text")
        var isEditText: Boolean = false
        @SerializedName("is_enter_num")
        var isEnterNum: Boolean = false
        @SerializedName("edit_text_hint")
        var editTextHint: String? = null
        @SerializedName("tags")
        var tags: List<String>? = null
        /**
         * Index into tags of the preselected tag. It is 0 when the key is missing, so an item with
         * an empty tags list has no valid value here.
         */
        @SerializedName("selected")
        var selected: Int = 0
        @SerializedName("can_custom")
        var canCustom: Boolean = false
        /**
         * Parsed as sent, and 0 when the key is missing.
         */
        @SerializedName("custom_tag_limit")
        var customTagLimit: Int = 0
        /**
         * Gson leaves this at 0, so code must assign it after parsing; left alone, every item
         * would claim position 0.
         */
        var index: Int = 0
    }
}
