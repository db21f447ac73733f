package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * One line of the integral statement; expend is set when it is listed under spending.
 */
class IntegralStatementBean : BaseBean() {
    var expend: Boolean = false
}
