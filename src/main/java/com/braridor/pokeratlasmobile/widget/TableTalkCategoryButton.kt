/*
 * A card representing one Table Talk category. It inflates its layout into itself and fills the
 * name and summary through PostTableTalkType, using the category id and the category's own text.
 * It then picks an icon by id and forwards taps to the supplied Listener along with that same
 * category.
 */
package com.braridor.pokeratlasmobile.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.TableTalkCategory
import com.braridor.pokeratlasmobile.objects.enums.PostTableTalkType

class TableTalkCategoryButton(
    context: Context,
    private val category: TableTalkCategory,
    private val listener: Listener
) :
    CardView(context, null, R.attr.tableTalkCategoryButtonStyle), View.OnClickListener {

    init {
        // Inflated with no parent and then added, so the layout becomes the card's single child.
        val view = inflate(context, R.layout.table_talk_category_button_layout, null)
        addView(view)
        val categoryImage = view.findViewById<ImageView>(R.id.table_talk_category_button_image)
        val categoryName: RobotoTextView = view.findViewById(R.id.table_talk_category_button_name_text)
        val categorySummary: RobotoTextView = view.findViewById(R.id.table_talk_category_button_summary_text)
        // A null id becomes -1, which matches no ImageMap entry.
        val categoryId = category.id ?: -1
        val imageMap = ImageMap.getById(categoryId)
        categoryName.text = PostTableTalkType.getLocalizedName(context, categoryId, category.name)
        categorySummary.text = PostTableTalkType.getLocalizedSummary(context, categoryId, category.summary)
        categoryImage.setImageResource(imageMap.imageResourceId)
        // The click listener is set on the inflated child rather than on the card, so taps reach
        // onClick through that child.
        view.setOnClickListener(this)
    }

    private enum class ImageMap(val id: Int, val imageResourceId: Int) {

        QUESTION(1, R.mipmap.ic_qa_white_36dp),
        STRATEGY_ADVICE(2, R.mipmap.ic_strategy_white_36dp),
        REPORTS_BLOGS(3, R.mipmap.ic_reports_white_36dp),
        GENERAL_DISCUSSION(4, R.mipmap.ic_discussion_white_36dp),
        OFF_TOPIC(5, R.mipmap.ic_off_topic_white_36dp),
        ANNOUNCEMENTS(6, R.mipmap.ic_announcement_white_36dp);

        companion object {
            /**
             * Linear scan over the six entries, in which the first entry with a matching id wins.
             */
            fun getById(id: Int): ImageMap {
                for (type in ImageMap.entries) {
                    if (type.id == id) {
                        return type
                    }
                }
                // Unknown ids fall back to the reports image
                return REPORTS_BLOGS
            }
        }

    }

    /**
     * The tapped view is ignored; the category held since construction is always passed on.
     */
    override fun onClick(v: View) {
        listener.onCategoryClick(category)
    }

    /**
     * Implemented by the host to react when a category card is tapped.
     */
    interface Listener {
        fun onCategoryClick(category: TableTalkCategory)
    }

}
