/*
 * When run, registers a new DispatchingObserver on getInviteWithdrawRecord() scoped to the
 * activity's lifecycle; both branch values do exactly the same.
 */
package unnamed

import com.garsafen.chat.ui.invite.InviteWithdrawRecordActivity

class InviteWithdrawRecordRunnable(
    private val activity: InviteWithdrawRecordActivity,
    private val branch: Int
) : Runnable {

    override fun run() {
        when(branch) {
            0 -> with(activity) { mViewModel.getInviteWithdrawRecord().observe(activity, DispatchingObserver(activity)) }
            else -> with(activity) { mViewModel.getInviteWithdrawRecord().observe(activity, DispatchingObserver(activity)) }
        }
    }
}
