/*
 * Builds a JSON properties object for each event and sends every event through record. record
 * appends the event to the shared events list and, once AnalysisHelp has an application, also
 * passes it to the statistics manager.
 */
package com.garsafen.base.analysis

import android.content.Context
import com.talratra.guang.statistics.StatisticsManager
import org.json.JSONObject

/**
 * The app's tracking calls. onEvent records an event of a module (the KEY_* names of
 * TrackConstantsKt) with its label and an optional value; onEventSC records a page view or click
 * (isClick) with its page, position and object. Each event is kept, in order, and handed
 * to the SDK's statistics.
 */
object TrackUtil {

    /** Recorded events, oldest first: the event name and its properties. */
    val events: MutableList<Pair<String, JSONObject>> = java.util.Collections.synchronizedList(ArrayList())

    @JvmOverloads
    fun onEvent(context: Context?, eventId: String, label: String, value: Any? = null) {
        // putOpt leaves out a null value, so the "value" key is absent rather than null; a
        // non-null value is stored as its toString().
        record(eventId, JSONObject().put("label", label).putOpt("value", value?.toString()))
    }

    fun onEventSC(context: Context?, pageName: String, position: String) {
        onEventSC(true, pageName, position)
    }

    fun onEventSC(
        isClick: Boolean,
        pageName: String,
        position: String? = null,
        objName: String? = null,
        extra: Any? = null,
        userPayTime: Int = 0
    ) {
        // Only user_pay_time is always written (0 by default); a null position, obj_name or extra
        // is left out by putOpt.
        val properties = JSONObject()
            .put("page_name", pageName)
            .putOpt("position", position)
            .putOpt("obj_name", objName)
            .putOpt("extra", extra?.toString())
            .put("user_pay_time", userPayTime)
        record(if (isClick) "click" else "page_view", properties)
    }

    private fun record(name: String, properties: JSONObject) {
        // Events recorded before AnalysisHelp.init stay only in this list; record never replays
        // them.
        events.add(name to properties)
        // After the user's agreement (AnalysisHelp.init) the events go on to the SDK's statistics.
        AnalysisHelp.application?.let { StatisticsManager.getIns(it).doStatistics(name, properties) }
    }
}
