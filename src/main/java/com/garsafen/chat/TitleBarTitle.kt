package com.garsafen.chat

import com.garsafen.chat.view.TitleBar

/**
 * 标题栏的标题, as the screens of this package set it. It is not a property of TitleBar itself:
 * there it would hide the activity's own title inside the screens' titleBar.apply {} blocks.
 */
var TitleBar.title: String
    get() = titleView.text.toString()
    set(value) = setTitle(value)
