/*
 * Serves three touch handlers from one class, and the constructor used fixes the kind. Kind 2
 * forwards every event to VoiceToTextDialog.handleVoiceTouch. Kinds 0 and 1 run the same logic on
 * the editTextTv of two different bindings. The Ref.FloatRef records the finger's Y on down, moves
 * decide whether the parent may intercept, and up clears both. onTouch always returns false, so
 * the touched view still gets its own handling.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.garsafen.chat.databinding.CreatorDetailItemEditBinding
import com.garsafen.chat.databinding.CreatorDetailItemNumberEditBinding
import com.garsafen.speech.databinding.DialogVoiceToTextBinding
import com.garsafen.speech.dialog.VoiceToTextDialog
import kotlin.jvm.internal.Ref

// 编辑框, 阻止父控件拦截事件
class EditTextTouchListener : View.OnTouchListener {

    /**
     * Holds either the dialog or the caller's FloatRef; writes to the FloatRef are visible to its
     * owner.
     */
    private var `target`: Any
    private var binding: Any
    private var kind: Int

    constructor(`target`: VoiceToTextDialog, binding: DialogVoiceToTextBinding) {
        this.`target` = `target`
        this.binding = binding
        this.kind = 2
    }

    constructor(`target`: Ref.FloatRef, binding: CreatorDetailItemEditBinding) {
        this.`target` = `target`
        this.binding = binding
        this.kind = 0
    }

    constructor(`target`: Ref.FloatRef, binding: CreatorDetailItemNumberEditBinding) {
        this.`target` = `target`
        this.binding = binding
        this.kind = 1
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var `target` = `target`
        var binding = binding
        var kind = kind
        when (kind) {
            2 -> {
                VoiceToTextDialog.handleVoiceTouch(`target` as VoiceToTextDialog, binding as DialogVoiceToTextBinding, v, event)
            }
            // Down stores the start Y so each later move can be compared with it.
            0 -> if (event.action == MotionEvent.ACTION_DOWN) {
                (`target` as Ref.FloatRef).element = event.y
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // When the text can scroll both up and down, the edit box keeps the gesture
                // whatever the direction.
                if ((binding as CreatorDetailItemEditBinding).editTextTv.canScrollVertically(1) &&
                    binding.editTextTv.canScrollVertically(-1)
                ) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // A finger moving up (negative delta) scrolls the text down. Example: down at
                    // 200 and a move to 150 give -50; if editTextTv cannot scroll further down,
                    // the parent may intercept and scroll instead.
                    if (event.y - (`target` as Ref.FloatRef).element < 0) {
                        if ((binding as CreatorDetailItemEditBinding).editTextTv.canScrollVertically(1)) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // A finger moving down mirrors this using upward scrollability; a zero delta
                    // changes nothing.
                    if (event.y - (`target` as Ref.FloatRef).element > 0) {
                        if ((binding as CreatorDetailItemEditBinding).editTextTv.canScrollVertically(-1)) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                // 手指离开屏幕
                (`target` as Ref.FloatRef).element = 0.0f
                // Release hands interception back to the parent for the next gesture.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> if (event.action == MotionEvent.ACTION_DOWN) {
                (`target` as Ref.FloatRef).element = event.y
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Same rules as kind 0, applied to the number-edit binding.
                if ((binding as CreatorDetailItemNumberEditBinding).editTextTv.canScrollVertically(1) &&
                    binding.editTextTv.canScrollVertically(-1)
                ) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // The delta is measured from the Y stored on down, which an up resets to 0.
                    if (event.y - (`target` as Ref.FloatRef).element < 0) {
                        if ((binding as CreatorDetailItemNumberEditBinding).editTextTv.canScrollVertically(1)) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    if (event.y - (`target` as Ref.FloatRef).element > 0) {
                        if ((binding as CreatorDetailItemNumberEditBinding).editTextTv.canScrollVertically(-1)) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                // 手指离开屏幕
                (`target` as Ref.FloatRef).element = 0.0f
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
