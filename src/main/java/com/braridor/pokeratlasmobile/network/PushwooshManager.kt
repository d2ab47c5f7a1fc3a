/*
 * Posts named in-app events to Pushwoosh, tagging each with a device type and the current
 * Pushwoosh user id; the optional handler runs after these defaults, so it can add or overwrite
 * tags before the bundle is built.
 */
package com.braridor.pokeratlasmobile.network

import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.pushwoosh.Pushwoosh
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle

object PushwooshManager {
    @JvmStatic
    fun postEvent(event: PushwooshEvents) {
        postEvent(event, null)
    }

    @JvmStatic
    fun postEvent(
        event: PushwooshEvents,
        attributeHandler: AttributeHandler?
    ) {
        val tags = TagsBundle.Builder()
        tags.putInt("device_type", 3) // android device type

        val pw_name = Pushwoosh.getInstance().userId
        // A missing user id is sent as an empty string rather than left out.
        tags.putString("user_name", pw_name ?: "")

        attributeHandler?.update(tags)
        InAppManager.getInstance().postEvent(event.toString(), tags.build())
    }

    fun interface AttributeHandler {
        fun update(params: TagsBundle.Builder?)
    }
}
