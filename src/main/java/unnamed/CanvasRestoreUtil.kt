package unnamed

import android.graphics.Canvas

object CanvasRestoreUtil {
    // The marker arguments only delimit an inlined finally block and have no effect at runtime.
    @JvmStatic
    fun restoreCanvasToCount(markerStart: Int, canvas: Canvas, saveCount: Int, markerEnd: Int) {
        // Pops every save made on this canvas since saveCount was returned.
        canvas.restoreToCount(saveCount)
    }
}
