/*
 * Holds tag keys as labels that include spaces, such as "User Name"; toString returns the label,
 * and find maps a label back, yielding null on null or when there is no exact match.
 */
package com.braridor.pokeratlasmobile.objects.enums

enum class PushwooshTags(var label: String) {
    USER_NAME(label = "User Name"),
    HAS_COMPLETED_RATING(label = "Has Completed Rating"),
    AREA(label = "Area"),
    STATE(label = "State"),
    ;

    override fun toString(): String = label

    companion object {
        @JvmStatic
        fun find(label: String?): PushwooshTags? {
            for (value in values()) {
                if (value.label == label) {
                    return value
                }
            }

            return null
        }
    }
}
