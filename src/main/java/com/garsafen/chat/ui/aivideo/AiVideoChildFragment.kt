/*
 * Chooses its pages by the type argument: either one AiVideoCreatorFragment, or square pages built
 * once the category list arrives. Both paths fill fragments and then hand them, with titles, to
 * ChatPageAdapter, which resumes only the current page. hideNewbie reaches only the square pages.
 */
package com.garsafen.chat.ui.aivideo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatPageAdapter
import com.garsafen.chat.databinding.FragmentAiVideoChildBinding
import com.garsafen.chat.ui.creator.CreatorViewModel
import com.garsafen.chat.view.TabLayoutWrap

/**
 * One page of the AI-video tabs: "creator" holds the video template list, "square" the video
 * square with a tab per category from the server (one page for all works when there is none).
 */
class AiVideoChildFragment : BaseLazyFragment<FragmentAiVideoChildBinding, CreatorViewModel>() {

    private var type: String = TYPE_CREATOR
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.fragment_ai_video_child

    override fun onFragmentFirstVisible() {
        // A missing argument falls back to the creator type.
        type = arguments?.getString(KEY_TYPE) ?: TYPE_CREATOR
        if (type == TYPE_SQUARE) {
            mViewModel.getAiVideoSquareCategory().observe(this) { categories ->
                if (fragments.isEmpty()) {
                    showPages(if (categories.isNullOrEmpty()) arrayListOf("") else categories)
                }
            }
        } else {
            fragments.add(AiVideoCreatorFragment())
            // One null title for the single page.
            setAdapter(arrayOfNulls(1))
        }
    }

    private fun showPages(categories: List<String>) {
        // Fragments are added before the adapter is set, so the adapter sees all of them; titles
        // keep the same order.
        categories.forEach { fragments.add(AiVideoSquareFragment.getInstance(it)) }
        setAdapter(categories.toTypedArray())
        // 只有一个分类时不显示分类栏
        if (categories.size > 1) {
            val tabLayout = mDataBinding.root.findViewById<TabLayoutWrap>(R.id.tab_layout)
            tabLayout.visibility = android.view.View.VISIBLE
            tabLayout.setupWithViewPager(viewPager(), true)
            tabLayout.setDataList(categories, R.layout.tab_custom_view)
        }
    }

    private fun setAdapter(titles: Array<out String?>) {
        viewPager().adapter = ChatPageAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            fragments,
            titles
        )
    }

    /**
     * Looked up by id on every call rather than through a binding field.
     */
    private fun viewPager(): ViewPager = mDataBinding.root.findViewById(R.id.view_pager)

    /**
     * Hides the newbie finger on the square's pages.
     */
    fun hideNewbie() {
        // Non-square pages, such as the creator page, are skipped.
        fragments.forEach { (it as? AiVideoSquareFragment)?.hideNewbie() }
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        const val TYPE_CREATOR = "creator"
        const val TYPE_SQUARE = "square"

        fun getInstance(type: String): AiVideoChildFragment {
            val fragment = AiVideoChildFragment()
            fragment.arguments = Bundle().apply { putString(KEY_TYPE, type) }
            return fragment
        }
    }
}
