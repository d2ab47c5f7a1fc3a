package com.braridor.pokeratlasmobile.util

import android.text.Html

/**
 * Finds the `<a href=...>...</a>` elements of a piece of markup, in order of appearance.
 */
class HtmlLinkExtraction {

    /**
     * Each link keeps its whole element as linkHtml, its href as linkAddress and its text, with
     * inner tags and entities resolved, as linkContent. Null markup gives an empty list.
     */
    fun extractHTMLLinks(html: String?): ArrayList<HtmlLinkElement> {
        val links = ArrayList<HtmlLinkElement>()
        if (html == null) return links
        for (match in LINK_PATTERN.findAll(html)) {
            val content = Html.fromHtml(match.groupValues[2], Html.FROM_HTML_MODE_LEGACY).toString().trim()
            links.add(HtmlLinkElement(match.value, match.groupValues[1], content))
        }
        return links
    }

    companion object {
        private val LINK_PATTERN = Regex(
            "<a\\s[^>]*?href\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)[^>]*>(.*?)</a\\s*>",
            setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        )
    }
}
