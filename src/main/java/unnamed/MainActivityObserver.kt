/*
 * Observes several MainActivity LiveData streams, with branch choosing the payload type and the
 * reaction: tab selection, first-launch handling, switching the tab bar and delete bar, update
 * checks, message badge refresh and material tab selection. The cast at each branch throws if the
 * value has another type, null included.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.garsafen.base.utils.getAppVersionCode
import com.garsafen.base.utils.getPackageName
import com.garsafen.chat.MainActivity
import com.garsafen.chat.bean.AppUpdateBean
import com.garsafen.chat.bean.ReportMaterialBean
import com.garsafen.chat.dialog.VerUpdateDialog
import com.garsafen.chat.manager.isFirstInstall

class MainActivityObserver(
    private val activity: MainActivity,
    private val branch: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(branch) {
            0 -> { t as Int
                activity.mDataBinding.tabLayout.currentTab = t
            }
            1 -> { t as Boolean
                // Runs once: clearing the flag makes later true values do nothing, while false
                // leaves it set.
                if (isFirstInstall) {
                    if (t) { //首次启动
                        activity.showColdBootBypass()
                        isFirstInstall = false
                        activity.showFloatingAd()
                    }
                }
            }
            2 -> { t as Boolean
                if (!activity.isPaused) {
                    if (t) {
                        activity.mDataBinding.flTab.visibility = View.GONE
                        activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.VISIBLE
                    } else {
                        activity.mDataBinding.flTab.visibility = View.VISIBLE
                        activity.mDataBinding.inDelLayout.clDelLayout.visibility = View.GONE
                    }
                }
            }
            3 -> { t as AppUpdateBean
                // The dialog shows only for a matching package and a strictly newer version, e.g.
                // 12 over installed 11; an equal 12 falls through to showColdBootBypass.
                if (getPackageName() == t.packageName && t.versionCode > getAppVersionCode()) {
                    // 需要更新
                    VerUpdateDialog.show(activity, t)
                } else {
                    activity.showColdBootBypass()
                }
            }
            4 -> { t as Int
                activity.updateMsgBadge()
            }
            else -> { t as ReportMaterialBean
                activity.selectMaterialTab()
            }
        }
    }
}
