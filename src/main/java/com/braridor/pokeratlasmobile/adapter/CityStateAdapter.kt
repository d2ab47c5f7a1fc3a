/*
 * Supplies city-state suggestions whose names start with the typed text, ignoring case.
 * mCityStates holds the full list the filter searches, while the ArrayAdapter's own contents hold
 * the current matches that getView shows.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import androidx.annotation.LayoutRes

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.CityState
import com.braridor.pokeratlasmobile.widget.RobotoTextView

import java.util.Locale

class CityStateAdapter(context: Context, resource: Int, objs: List<CityState>) :
		ArrayAdapter<CityState>(context, resource, objs) {

	/**
	 * setCityStates replaces this source, but the shown matches stay until the next filter pass.
	 */
	private var mCityStates = objs
	private var mFilter: CityStateFilter? = null
	private val mContext: Context = context

	fun setCityStates(cityStates: List<CityState>) {
		mCityStates = cityStates
		notifyDataSetChanged()
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		@LayoutRes val itemLayoutId = R.layout.spinner_dropdown_item
		// A recycled row is reused, and only its text is reset below.
		val view = convertView ?: run {
			View.inflate(mContext, itemLayoutId, null)
		}
		val textView: RobotoTextView =
				view.findViewById(R.id.spinner_dropdown_item_textview)
		val item = getItem(position)
		textView.text = item!!.name
		return view
	}

	override fun getFilter(): Filter {
		if (mFilter == null) {
			mFilter = CityStateFilter()
		}
		return mFilter!!
	}

	private inner class CityStateFilter: Filter() {

		override fun convertResultToString(resultValue: Any): CharSequence {
			return (resultValue as CityState).name!!
		}

		override fun performFiltering(constraint: CharSequence?): FilterResults {
			val filterResults = FilterResults()
			// A null constraint leaves the count at 0, so publishResults shows nothing.
			if (constraint != null) {
				val constraintStr = constraint.toString()
				val cityStates = ArrayList<CityState>()
				for (cityState in mCityStates) {
					// Both sides use the default locale, so "sa" matches "San Diego" but not
					// "Pasadena".
					if (cityState.name!!.lowercase(Locale.getDefault())
									.startsWith(constraintStr.lowercase(Locale.getDefault())) ) {
						cityStates.add(cityState)
					}
				}
				filterResults.values = cityStates
				filterResults.count = cityStates.size
			}
			return filterResults
		}

		override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
			// Old matches are cleared first, so a pass with no matches empties the dropdown.
			clear()
			if (results != null && results.count > 0) addAll(results.values as List<CityState>)
			notifyDataSetChanged()
		}
	}
}
