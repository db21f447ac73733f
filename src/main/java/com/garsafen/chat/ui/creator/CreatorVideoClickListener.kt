/*
 * Handles the two buttons on the creator detail video screen, chosen by the actionType passed in,
 * by reading and changing the host activity's detailList, optionalItems and selectedSampleList
 * directly. Action 0 checks that every required first-level title has a selected entry, then
 * either lists the missing titles in a dialog or builds a prompt string, passes it to makeVideo
 * and reports the collected labels. Any other action applies the chosen samples to detailList and
 * optionalItems, then redraws the RecyclerView.
 */
package com.garsafen.chat.ui.creator

import android.view.View

import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.logE
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.dialog.CreateInfoDialog


class CreatorVideoClickListener(private val hostActivity: CreatorDetailVideoActivity, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(actionType) {
            0 -> {
                // checkAntiShake on the view id filters out repeated taps, so one burst of taps
                // starts one check.
                if (!view.id.checkAntiShake()) {
                    // 一键成片
                    TrackUtil.onEvent(hostActivity, "qianyan_video", "video_yijiancp_button")
                    // list ends up holding one "title、" entry for each required first-level title
                    // that still has no selected, non-custom required item after it.
                    val list = ArrayList<String>()
                    var selectedVal = ""
                    var selectedPos = ""
                    var selectedValTmp = ""
                    var commonLabItem = ""
                    for (item in hostActivity.detailList) {
                        if (!item.required) {
                            continue
                        }
                        // This removes the entry for the most recent title, so it only works
                        // because a title comes before its items in detailList. Example: required
                        // title A, then a selected non-custom item adds and then removes "A、". A
                        // required title B with nothing selected leaves "B、".
                        if ((2 == item.creationsType
                                || 3 == item.creationsType
                                || 5 == item.creationsType
                                || 4 == item.creationsType) && item.isSelect) {
                            if (!item.canCustom) {
                                list.remove("$selectedValTmp、")
                            }
                        }

                        if (item.creationsType == 1 && item.required) {
                            // 在一级标题里面获取val
                            commonLabItem = item.title + ""
                            selectedValTmp = commonLabItem
                            list.add("$selectedValTmp、")
                        }
                    }

                    // The joined string is "A、B、"; dropping the last character gives "A、B" for the
                    // dialog.
                    selectedVal = ""
                    for (item in list) {
                        selectedVal += item
                    }
                    if (selectedVal.isNotEmpty()) {
                        selectedVal = selectedVal.substring(0, selectedVal.length - 1)
                    }

                    // Blank means no required title is missing. A prompt is built only when the
                    // activity's classify is set; otherwise nothing happens.
                    if (selectedVal.isBlank()) {
                        // 要显示配置信息
                        if (!hostActivity.classify.isNullOrEmpty()) {
                            TrackUtil.onEvent(hostActivity, "qianyan_creator","creator_twopage_consult",hostActivity.categoryId)
                            selectedValTmp = ""
                            var commonLabStr = ""
                            // The prompt takes "title：" for each selected first-level title and
                            // "title；" for its selected items. selectedPos keeps the latest
                            // selected title, so each itemType 4 label is reported with its parent
                            // title as a prefix.
                            for (item in hostActivity.detailList) {
                                if (item.isSelect && !item.canCustom) {
                                    val itemVal: String
                                    if (1 == item.creationsType) {
                                        itemVal = "${item.title}："
                                        selectedPos = itemVal
                                    }else {
                                        itemVal = "${item.title}；"
                                    }
                                    selectedValTmp += itemVal
                                }
                                if (5 == item.itemType) {
                                    commonLabItem = item.title + ""
                                }
                                if (4 == item.itemType) {
                                    commonLabStr += "$selectedPos${item.title}；"
                                }
                            }
                            // Each optional item adds "title：tag；", using its selected index into
                            // tags. If the lookup throws, the error is logged and the loop goes on
                            // to the next item.
                            for (item in hostActivity.optionalItems) {
                                try {
                                    selectedValTmp += "${item.title}："
                                    selectedValTmp += item.tags?.get(item.selected)
                                    selectedValTmp += "；"
                                }catch (e:Exception) {
                                    logE(e)
                                }
                            }
                            // Labels are reported only after makeVideo has been called, and only
                            // if at least one itemType 4 row added text.
                            hostActivity.makeVideo(selectedValTmp)
                            // 这一级每一项下面的label提交
                            if (commonLabStr.isNotEmpty()) {
                                hostActivity.mViewModel.getCommonLabelReport(hostActivity.categoryId, commonLabStr)
                            }
                        }
                    }else {
                        CreateInfoDialog.show(hostActivity,"您还未输入 " + selectedVal + " 信息哦，请输入后点一键成片")
                    }
                }
            }
            else -> {
                // 选择样例标签
                for (index in hostActivity.detailList.size-1 downTo 0) {
                    if (2 == hostActivity.detailList[index].itemType) {
                        hostActivity.detailList[index].isSelect = false
                    }
                    if (4 == hostActivity.detailList[index].itemType) {
                        hostActivity.detailList.removeAt(index)
                    }
                }

                // pos is the group index of each chosen sample. A detailList row is selected when
                // its groupIndex and itemIndex match the sample and its itemType is 2, 3 or 5.
                for ((pos, item2) in hostActivity.selectedSampleList.withIndex()) {
                    for (content in hostActivity.detailList) {
                        if (content.groupIndex == pos) {
                            if (content.itemIndex == item2.index) {
                                if (content.itemType == 2
                                    || content.itemType == 3
                                    || content.itemType == 5) {
                                    content.isSelect = true
                                    // Non-empty sample text replaces both the row title and
                                    // sampleText. Empty text keeps the existing title.
                                    if (item2.text != null && item2.text.toString().isNotEmpty()) {
                                        content.title = item2.text
                                        content.sampleText = item2.text
                                    }
                                    if (content.itemType == 5) {
                                        val submitText = item2.text
                                    }
                                }
                            }
                        }
                        // This runs inside the row loop, so it repeats once per row, but it always
                        // sets the same selected index for the optional item in group pos.
                        for (labelItem in hostActivity.optionalItems) {
                            if (pos == labelItem.index) {
                                labelItem.selected = item2.index
                            }
                        }
                    }
                }
                // notifyDataSetChanged is needed because rows are changed and removed in place.
                hostActivity.mDataBinding.rv.adapter?.notifyDataSetChanged()
            }
        }

    }
}
