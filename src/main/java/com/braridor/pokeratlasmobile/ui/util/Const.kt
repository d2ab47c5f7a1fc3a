package com.braridor.pokeratlasmobile.ui.util

/**
 * Constants used throughout the application.
 */
object Const {
    /** Identifier for the paywall entitlement. */
    const val PAYWALL_ENTITLEMENT_ID = "Pro"

    /** Item ID marking the header. */
    const val HEADER_ID = -88

    /** Item ID marking the list header. */
    const val LIST_HEADER_ID = -11

    /** Item ID marking the footer. */
    const val FOOTER_ID = -99

    /** Identifier used to mark an item as an inline ad holder. */
    const val INLINE_AD_HOLDER_ID: Int = -66
}
