/*
 * Adds the venue id to a non-null tag builder as venue_id, using -1 when the id is null; a null
 * builder is left untouched.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.pushwoosh.tags.TagsBundle

internal class ArrivedTagsHandler(private val activity: WaitlistActivity) : PushwooshManager.AttributeHandler {
    override fun update(params: TagsBundle.Builder?) {
        if (params != null) {
            params.putInt("venue_id", activity.mVenue.id ?: -1)
        }
    }
}
