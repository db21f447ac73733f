/*
 * Serves as the AI album landing page, with a gallery banner of sample images, a three-step
 * indicator with three PAG animations and a start button. The album config status is observed
 * through MultiTypeObserver on first visibility and again on every resume. openAlbumStep routes by
 * albumStep: 3 opens the step three screen, 4 opens the works status screen, and anything else
 * opens AiAlbumActivity with that step.
 */
package com.garsafen.chat.ui.album

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.garsafen.base.BaseLazyFragment
import com.garsafen.chat.R
import com.garsafen.chat.adapter.AiAlbumSampleAdapter
import com.garsafen.chat.bean.AiAlbumHomeBean
import com.garsafen.chat.databinding.FragemntAiAlbumBinding

import org.libpag.PAGFile

import unnamed.ClickDispatcher
import unnamed.MultiTypeObserver

class AiAlbumFragment : BaseLazyFragment<FragemntAiAlbumBinding, AiAlbumViewModel>() {
    var imgUrlList: ArrayList<AiAlbumHomeBean.ImgUrlBean> = arrayListOf()
    var albumStep: Int = 0
    var homeBean: AiAlbumHomeBean? = null
    override fun getLayoutId(): Int {
        return R.layout.fragemnt_ai_album
    }

    override fun networkStatusMonitor(netWorkState: Boolean) {
        super.networkStatusMonitor(netWorkState)
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.tvBtnStartAiAlbum.setOnClickListener(ClickDispatcher(this))
        setupBanner()
        observeAlbumConfig()
    }

    fun setupBanner() {
        // When there are no sample URLs, a single entry built from empty strings is added so the
        // banner still has one page.
        if (imgUrlList.isEmpty()) {
            imgUrlList.add(AiAlbumHomeBean().ImgUrlBean("", ""))
        }
        mDataBinding.banner.setBannerGalleryMZ(2)
        //设置banner轮播效果
        mDataBinding.banner.setBannerGalleryEffect(45, 6, 0.75F)
        mDataBinding.banner.setAdapter(AiAlbumSampleAdapter(imgUrlList))
        mDataBinding.banner.start()
    }

    @SuppressLint("SetTextI18n")
    fun observeAlbumConfig() {
        // Called from onFragmentFirstVisible and from every onResume, each time with a new
        // MultiTypeObserver bound to this fragment.
        mViewModel.aiAlbumConfigStatus.observe(this, MultiTypeObserver(this))
    }

    fun openAlbumStep() {
        when (albumStep) {
            3 -> {
                AiAlbumStepThreeActivity.start(context)
            }

            4 -> {
                AiAlbumMyWorksStatusActivity.start(context)
            }

            else -> {
                // This covers 0, 1, 2 and any other value. AiAlbumActivity treats 2 or more as
                // step two unlocked, and opens on page two only for exactly 2.
                AiAlbumActivity.start(context, albumStep)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        observeAlbumConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置step数据
        val stepStr = arrayListOf("上传个人照片", "生成写真", "精修下载")
        mDataBinding.llAutoStep.setMaxSize(3, 0, 1, 3, -1)
        mDataBinding.llAutoStep.clickEnable = false
        mDataBinding.llAutoStep.adapter =
            AiAlbumStepAdapter(this, stepStr)

        // 设置第一个动画的数据
        mDataBinding.pagViewStep1.setComposition(
            PAGFile.Load(requireActivity().assets, "step1.pag"))
        // Only the first animation starts playing here; the second and third are loaded and scaled
        // but not started.
        mDataBinding.pagViewStep1.setScaleMode(3)
        mDataBinding.pagViewStep1.play()
        // 设置第二个动画的数据
        mDataBinding.pagViewStep2.setComposition(
            PAGFile.Load(requireActivity().assets, "step2.pag"))
        mDataBinding.pagViewStep2.setScaleMode(3)
        // 设置第三个动画的数据
        mDataBinding.pagViewStep3.setComposition(
            PAGFile.Load(requireActivity().assets, "step3.pag"))
        mDataBinding.pagViewStep3.setScaleMode(3)

        // Each animation gets its own listener holding this fragment, which lets playback of the
        // steps be driven from those listeners.
        mDataBinding.pagViewStep1.addListener(AiAlbumStep1Listener(this))
        mDataBinding.pagViewStep2.addListener(AiAlbumStep2Listener(this))
        mDataBinding.pagViewStep3.addListener(AiAlbumStep3Listener(this))
    }

    companion object {
        fun getInstance(): Fragment {
            return AiAlbumFragment()
        }
    }

}
