/*
 * Holds the pieces of one parsed HTML link, with quote characters removed from its address.
 */
package com.braridor.pokeratlasmobile.util

data class HtmlLinkElement(val linkHtml: String, var linkAddress: String, val linkContent: String) {
    init {
        // Strip quote characters from the address
        linkAddress = "['\"]".toRegex().replace(linkAddress, "")
    }

    /**
     * linkElement is an alias for linkContent, and href is an alias for linkHtml.
     */
    val linkElement: String get() = linkContent
    val href: String get() = linkHtml
}
