/*
 * Maps numeric Table Talk category IDs to Android string resources and turns them into localized
 * text. The nested enum pairs each category ID with a name resource and a label resource. Both
 * lookup functions find the entry by ID and then ask the Context for the matching string. A null
 * ID, or an ID with no entry, gives an empty string instead of an error.
 */
package com.braridor.pokeratlasmobile.objects.enums

import android.content.Context
import androidx.annotation.StringRes
import com.braridor.pokeratlasmobile.R

/**
 * Table Talk category map
 */
object TableTalkType {


    /**
     * Only GENERAL_DISCUSSION has its own label resource; every other entry shares table_talk_by
     * as its label.
     */
    enum class CategoryTextMap(val id: Int, @StringRes val nameResId: Int, @StringRes val labelId: Int) {
        QUESTION(1, R.string.table_talk_by_question, R.string.table_talk_by),
        STRATEGY_ADVICE(2, R.string.table_talk_by_strategy, R.string.table_talk_by),
        REPORTS_BLOGS(3, R.string.table_talk_by_reports, R.string.table_talk_by),
        GENERAL_DISCUSSION(4, R.string.table_talk_by_general_discussion, R.string.table_talk_by_general_discussion_label),
        OFF_TOPIC(5, R.string.table_talk_post_category_off_topic, R.string.table_talk_by),
        ANNOUNCEMENTS(6, R.string.table_talk_by_announcement, R.string.table_talk_by);

        companion object {
            @JvmStatic
            fun getById(id: Int) = entries.find {
                it.id == id
            }
        }
    }


    /**
     * Get localized category name
     *
     * @param context   context
     * @param categoryId  category ID
     *
     * @return localized category name
     */
    @JvmStatic
    fun getLocalizedName(context: Context, categoryId: Int?): String {
        return categoryId?.let {
            CategoryTextMap.getById(it)?.let { category ->
                context.getString(category.nameResId)
            }
        } ?: ""
    }

    /**
     * Get localized category label
     *
     * @param context   context
     * @param categoryId  category ID
     *
     * @return localized category label
     */
    @JvmStatic
    fun getLocalizedLabel(context: Context, categoryId: Int?): String {
        return categoryId?.let {
            CategoryTextMap.getById(it)?.let { category ->
                context.getString(category.labelId)
            }
        } ?: ""
    }

}
