package com.braridor.pokeratlasmobile.ui.util

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import java.util.HashMap

class Widgets(private var widgets: HashMap<Int, View>, private var root: Activity) {

    constructor(root: Activity): this(HashMap(), root)

    /**
     * Convenience method to get a child view by id.
     * Avoids multiple "findViewById" calls by storing views in a map.
     */
    @Synchronized
    fun <T : View> get(@IdRes id: Int): T? {
        // Views are cached by id after the first lookup; ids that resolve to null are never cached
        // and are searched again each call.
        if (widgets.containsKey(id)) {
            return widgets[id] as T
        }

        val returnView = root.findViewById<T>(id)
        returnView?.let { widgets[id] = it }
        return returnView
    }

    /**
     * The block runs only when the view exists.
     */
    fun <T : View> with(@IdRes id: Int, listener: WithListener<T>): T? {
        val view = get<T>(id)
        view?.let { listener.block(it) }
        return view
    }

    interface WithListener<T: View> {
        fun block(widget: T)
    }
}
