/*
 * Feeds the search screen's lists from observed data. Type 0 shows or hides the history list, and
 * other types fill the creation and assistant results and record which of them are empty. The
 * isHistoryEmpty, isCreationEmpty and isAssistantEmpty flags are set on the activity before
 * updateHistoryView or updateResultView is called.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.TogetherBean
import com.garsafen.chat.databinding.ActivitySearchBinding
import com.garsafen.chat.ui.SearchActivity

/**
 * Type 0 observes the search history list, any other type observes the search result.
 */
class SearchResultObserver(val activity: SearchActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Stays false unless a non-null result has no assistants, and it is written to the
        // activity only for a non-null result.
        var isAssistantEmpty = false
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val history = value as List<Nothing>
                // The adapter gets the list in both branches, so an empty history clears old
                // entries before the view is hidden.
                if (!history.isEmpty()) {
                    activity.historyAdapter().setList(history)
                    (activity.mDataBinding as ActivitySearchBinding).historyView.visibility = View.VISIBLE
                    activity.isHistoryEmpty = false
                } else {
                    activity.isHistoryEmpty = true
                    activity.historyAdapter().setList(history)
                    (activity.mDataBinding as ActivitySearchBinding).historyView.visibility = View.GONE
                }
                activity.updateHistoryView()
                return
            }
            else -> {
                // A null result leaves every empty flag and list as it was and only refreshes the
                // result view.
                val bean = value as TogetherBean?
                if (bean != null) {
                    val creationsList = bean.creationsList
                    val isCreationEmpty: Boolean
                    // A null or empty creation list leaves the creation adapter's old data in
                    // place and only sets the flag.
                    if (creationsList != null && !creationsList.isEmpty()) {
                        activity.creationAdapter().setList(creationsList)
                        isCreationEmpty = false
                    } else {
                        isCreationEmpty = true
                    }
                    activity.isCreationEmpty = isCreationEmpty
                    val assistantsList = bean.assistantsList
                    if (assistantsList != null && !assistantsList.isEmpty()) {
                        val customRoles = ArrayList<CategoryBean>()
                        val digitalHumans = ArrayList<CategoryBean>()
                        // Items whose roleInfoBean has a non-empty relative become custom roles
                        // (roleType 1). All others, including those with no roleInfoBean, become
                        // digital humans (roleType 0).
                        for (item in assistantsList) {
                            if (item.roleInfoBean != null) {
                                val roleInfoBean = item.roleInfoBean
                                if (!isNullOrEmpty(roleInfoBean?.relative)) {
                                    item.roleType = 1
                                    customRoles.add(item)
                                    continue
                                }
                            }
                            item.roleType = 0
                            digitalHumans.add(item)
                        }
                        // Each non-empty group gets a title row in front of it
                        if (!customRoles.isEmpty()) {
                            // Header rows use roleType 2 and a fixed title. For example, two
                            // custom roles and one digital human give five rows: header, 2 roles,
                            // header, 1 human.
                            val header = CategoryBean()
                            header.title = "\u81ea\u5b9a\u4e49\u89d2\u8272"
                            header.roleType = 2
                            customRoles.add(0, header)
                        }
                        if (!digitalHumans.isEmpty()) {
                            val header = CategoryBean()
                            header.title = "\u6570\u5b57\u4eba"
                            header.roleType = 2
                            digitalHumans.add(0, header)
                        }
                        // Custom roles are always listed before digital humans.
                        activity.assistantList.clear()
                        if (!customRoles.isEmpty()) {
                            activity.assistantList.addAll(customRoles)
                        }
                        if (!digitalHumans.isEmpty()) {
                            activity.assistantList.addAll(digitalHumans)
                        }
                        activity.assistantAdapter().setList(activity.assistantList)
                        activity.assistantAdapter().notifyDataSetChanged()
                    } else {
                        isAssistantEmpty = true
                    }
                    activity.isAssistantEmpty = isAssistantEmpty
                }
                // Called for every result, null included, with the argument 1.
                activity.updateResultView(1)
                return
            }
        }
    }
}
