/*
 * Backs an Android spinner with titled items, each carrying a value of type T; callers fill it
 * through addItem and empty it through clear. getView draws the closed spinner, using a hint
 * layout for position 0 and applying optional size and color overrides. getDropDownView draws the
 * rows of the open list. Titles are kept unique.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.widget.RobotoTextView

/**
 * A text size of -1f or a color resource of -1 leaves the inflated layout's own size or color in
 * place.
 */
class SpinnerAdapter<T>(context: Context, private val mTextSize: Float, private val mTextColorResource: Int) : BaseAdapter() {
    private val mItems = mutableListOf<SpinnerItem>()
    private var mContext: Context = context

    override fun getCount(): Int {
        return mItems.size
    }

    override fun getItem(position: Int): SpinnerItem {
        return mItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, cV: View?, prnt: ViewGroup?): View {
        // An out-of-range position, for example a selection that outlives a clear, gets a blank
        // View rather than an index exception.
        if (position < 0 || position >= mItems.size) {
            return View(mContext)
        }

        var convertView = cV

        if (convertView == null) {
            // The layout is chosen only when inflating; a recycled convertView is reused as it is,
            // whichever layout it came from.
            val layout = if (position == 0) R.layout.spinner_item_hint else R.layout.spinner_item
            convertView = View.inflate(mContext, layout, null)
        }

        val textView = convertView!!.findViewById<View>(R.id.spinner_item_textview) as RobotoTextView
        textView.text = mItems[position].title

        if (mTextSize != -1f) textView.textSize = mTextSize
        if (mTextColorResource != -1) textView.setTextColor(ContextCompat.getColor(mContext, mTextColorResource))

        return convertView
    }

    override fun getDropDownView(position: Int, cV: View?, prnt: ViewGroup?): View {
        var convertView = cV

        if (convertView == null) convertView = View.inflate(mContext, R.layout.spinner_dropdown_item, null)

        val textView = convertView!!.findViewById<View>(R.id.spinner_dropdown_item_textview) as RobotoTextView
        // Unlike getView, there is no bounds check here, so the position must be a valid index.
        textView.text = mItems[position].title

        return convertView
    }

    fun clear() {
        mItems.clear()
    }

    /**
     * A linear scan drops duplicate titles, so adding a second item titled "Any" keeps the first
     * item and its obj.
     */
    fun addItem(title: String, obj: T) {
        for (item in mItems) {
            if (item.title == title) return
        }
        mItems.add(SpinnerItem(title, obj))
    }

    /**
     * Returns the backing mutable list itself, so it reflects later addItem and clear calls.
     */
    fun getItems(): List<SpinnerItem> {
        return mItems
    }

    inner class SpinnerItem(var title: String, var obj: T)
}
