/*
 * Reads and writes the boolean Intent extra that marks an activity as launched from the waitlist
 * status screen.
 */
package com.braridor.pokeratlasmobile.util

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

object IntentUtils {
    const val CALLED_FROM_WAITLIST_STATUS_ACTIVITY = "CALLED_FROM_WAITLIST_STATUS_ACTIVITY"
    /**
     * Returns false when the launching Intent lacks the extra.
     */
    fun isCalledFromWaitlistStatusActivity(activity: AppCompatActivity): Boolean =
            activity.intent.getBooleanExtra(CALLED_FROM_WAITLIST_STATUS_ACTIVITY, false)

    /**
     * Must be applied to the Intent before it is started for the target to see the flag.
     */
    fun addWaitlistStatusActivityFlag(intent: Intent, isFromWaitlist: Boolean = true) {
        intent.putExtra(CALLED_FROM_WAITLIST_STATUS_ACTIVITY, isFromWaitlist)
    }
}
