/*
 * Returns a bare FrameLayout from onCreateView, so this page has no content or state of its own.
 */
package com.garsafen.chat.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * 底部“AI课程”标签的占位页：点这个标签打开合作方的课程链接，不会翻到这一页
 */
class CourseAdTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }
}
