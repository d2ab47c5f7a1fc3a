/*
 * Resolves localized names and summaries for discussion-post categories: a category id is looked
 * up in the nested table, its resource is read through a Context, and a caller-supplied fallback
 * is used when no resource applies.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context

import com.braridor.pokeratlasmobile.R

object PostTableTalkType {

    /**
     * A null id, or one outside 1 to 6, gives the fallback, or an empty string when the fallback
     * is null; id 3 gives the REPORTS_BLOGS name text.
     */
    fun getLocalizedName(context: Context, categoryId: Int?, fallback: String?): String {
        val localized = categoryId?.let { CategoryTextMap.getById(it)?.let { context.getString(it.nameResId) } }
        return localized ?: fallback.orEmpty()
    }
    fun getLocalizedSummary(context: Context, categoryId: Int?, fallback: String?): String {
        val localized = categoryId?.let { CategoryTextMap.getById(it)?.let { context.getString(it.summaryResId) } }
        return localized ?: fallback.orEmpty()
    }

    enum class CategoryTextMap(val id: Int, val nameResId: Int, val summaryResId: Int) {
        QUESTION(1, R.string.table_talk_post_category_question, R.string.table_talk_post_summary_question),
        STRATEGY_ADVICE(2, R.string.table_talk_post_category_strategy, R.string.table_talk_post_summary_strategy),
        REPORTS_BLOGS(3, R.string.table_talk_post_category_reports, R.string.table_talk_post_summary_reports),
        GENERAL_DISCUSSION(4, R.string.table_talk_post_category_discussion, R.string.table_talk_post_summary_discussion),
        OFF_TOPIC(5, R.string.table_talk_post_category_off_topic, R.string.table_talk_post_summary_off_topic),
        ANNOUNCEMENTS(6, R.string.table_talk_post_category_announcement, R.string.table_talk_post_summary_announcement)
        ;

        companion object {
            /**
             * Linear search over the six constants; returns the first whose id matches, or null.
             */
            fun getById(id: Int): CategoryTextMap? = values().firstOrNull { it.id == id }
        }
    }
}
