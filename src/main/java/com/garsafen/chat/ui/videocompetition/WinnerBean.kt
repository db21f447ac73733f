/*
 * Mutable holder for one winner: an integer id plus optional desc, job, name and reward.
 */
package com.garsafen.chat.ui.videocompetition

import com.garsafen.base.bean.BaseBean

data class WinnerBean(var id: Int) : BaseBean(){
    var desc: String? = null
    var job: String? = null
    var name: String? = null
    var reward: String? = null
}
