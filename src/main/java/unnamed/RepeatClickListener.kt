/*
 * One click listener serves three screens. The private constructor takes a kind, and each public
 * constructor fixes that kind along with the captured values. A click is dropped when
 * checkAntiShake reports the view's id; otherwise it is dispatched by kind.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.app.hubert.guide.core.Controller
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.ui.creator.CreatorDetailResultActivity
import com.garsafen.chat.ui.video.CreatorDetailResultMakeVideoActivity

/**
 * "重新生成" on the result pages (kinds 0 and 1) generates the article again from the same
 * content, unless a generation runs; on newbie guide 1 (kind 2) it ends the guide as
 * [GuideClickListener2] of that type does.
 */
class RepeatClickListener private constructor(
    private val kind: Int,
    private val target: Any?,
    private val content: String?,
    private val role: String?,
    private val words: String?
) : View.OnClickListener {

    constructor(words: String?, content: String?, activity: CreatorDetailResultActivity, role: String?) :
        this(0, activity, content, role, words)

    constructor(words: String?, content: String?, activity: CreatorDetailResultMakeVideoActivity, role: String?) :
        this(1, activity, content, role, words)

    /**
     * Kind 2 builds the guide listener once here, and each click passes the same view on to it.
     */
    constructor(finger: ImageView, controller: Controller, kind: Int) :
        this(2, GuideClickListener2(finger, controller, kind), null, null, null)

    override fun onClick(v: View) {
        if (checkAntiShake(v.id)) return
        when (kind) {
            0 -> {
                val activity = target as CreatorDetailResultActivity
                // A null content also ends the click, before any field changes.
                if (activity.isGenerating || content == null) return
                activity.maxLength = 0
                activity.generateContent(activity.itemId, content, role, words)
            }
            1 -> {
                val activity = target as CreatorDetailResultMakeVideoActivity
                if (activity.isGenerating || content == null) return
                // Kind 1 resets retryCount instead, and it passes an empty string where kind 0
                // passes words.
                activity.retryCount = 0
                activity.startGeneration(activity.creationId, content, role, "")
            }
            else -> (target as View.OnClickListener).onClick(v)
        }
    }
}
