/*
 * Shows the Pushwoosh inbox with only the messages whose action payload carries a start date,
 * filtering the list before passing it to the base fragment's showList.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import com.pushwoosh.inbox.data.InboxMessage
import com.pushwoosh.inbox.ui.presentation.view.fragment.InboxFragment
import org.json.JSONObject

class FilteredInboxFragment : InboxFragment() {

    override fun showList(inboxList: Collection<InboxMessage>) {
        // An empty list returns early, so the base showList is not called for it.
        if (inboxList.isEmpty()) return
        val filtered = inboxList.filter { message ->
            hasStartDateTime(message)
        }
        super.showList(filtered)
    }

    // True when the message's "u" action payload is a JSON object holding "start_date_time".
    private fun hasStartDateTime(inboxMessage: InboxMessage): Boolean {
        // Any parse failure, such as malformed JSON or a "u" value that is not an object, drops
        // the message instead of throwing.
        return try {
            val actionParams = inboxMessage.actionParams ?: return false
            val json = JSONObject(actionParams)
            val uRaw = json.optString("u", null) ?: return false
            val uObj = JSONObject(uRaw)
            uObj.has("start_date_time")
        } catch (_: Exception) {
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
