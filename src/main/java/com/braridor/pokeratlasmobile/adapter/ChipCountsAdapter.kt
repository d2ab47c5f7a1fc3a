/*
 * Shows a list of live chip counts followed by one footer row with the last-updated time,
 * attribution and a loading spinner. The footer sits one slot past the data, and holder creation
 * and binding branch on view type. The footer holder is kept so startLoading can show its spinner
 * and appendLiveChipCounts can hide it before extending the list and refreshing.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.LiveChipCount
import com.braridor.pokeratlasmobile.ui.util.TextUtil
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.dpToPx
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.loadImageFromUrl
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView

import java.util.Date

class ChipCountsAdapter(private val context: Context,
		private var liveChipCounts: List<LiveChipCount>,
		private var lastUpdatedTime: Date): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Evaluated once, on the first footer bind, so later binds keep this color even as time
	 * passes; an update older than one hour shows in red, otherwise black.
	 */
	private val lastUpdatedAtColor by lazy {
		if (System.currentTimeMillis() - lastUpdatedTime.time > ONE_HOUR) {
			R.color.Red900
		} else {
			R.color.Black
		}
	}
	/**
	 * Stays null until the footer row is first created, so the spinner calls do nothing before
	 * then.
	 */
	private var footerHolder: FooterHolder? = null
	private val inflater: LayoutInflater = LayoutInflater.from(context)

	/**
	 * Flag icons are bounded to 12 dp each way, converted to pixels for this context.
	 */
	private val flagMaxWidth = dpToPx(context, 12)
	private val flagMaxHeight = dpToPx(context, 12)

	private val lastUpdatedAtText: String
		get() = context.getString(R.string.last_updated, DateUtil.getLastUpdatedFormat(lastUpdatedTime))

	fun getChipCountsSize(): Int {
		return liveChipCounts.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (viewType == VIEW_TYPE_FOOTER) {
			val _holder = FooterHolder(inflater.inflate(R.layout.chip_counts_footer_item, parent, false))
			footerHolder = _holder
			return _holder
		} else {
			return ItemHolder(inflater.inflate(R.layout.chip_counts_item, parent, false))
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ItemHolder) {
			// Item holders only occupy positions below liveChipCounts.size, so this index is in
			// range.
			val chipCount = liveChipCounts[position]
			holder.placeText.text = chipCount.place
			holder.playerText.text = chipCount.name
			holder.chipsText.text = Util.formatNumber(chipCount.chipsFormatted)
			holder.seatText.text = Util.formatNumber(chipCount.seat)

			// Text fields are already set, so a count without a flag URL clears any recycled
			// flag and skips the image load.
			val flagUrl = chipCount.getFlagUrl()
			if (flagUrl == null) {
				holder.playerText.setCompoundDrawables(null, null, null, null)
				return
			}
			holder.playerText.loadImageFromUrl(
					context, flagUrl, flagMaxWidth, flagMaxHeight)
		} else if (holder is FooterHolder) {
			holder.lastUpdatedTextView.setTextColor(
					ContextCompat.getColor(context, lastUpdatedAtColor))
			holder.lastUpdatedTextView.text = lastUpdatedAtText
			holder.poweredByTextView.text = TextUtil.poweredByTableCaptain()
		}
	}

	override fun getItemCount(): Int {
		// One extra slot for the footer: three counts give items at positions 0 to 2, the footer
		// at 3, and a count of 4.
		return liveChipCounts.size + 1
	}

	/**
	 * Last chip count row, ignoring the footer; it is -1 when the list is empty.
	 */
	val lastItemPosition: Int
		get() = liveChipCounts.size - 1

	override fun getItemViewType(position: Int): Int {
		// An empty list shows only the footer, at position 0.
		return if (position == liveChipCounts.size) {
			VIEW_TYPE_FOOTER
		} else {
			VIEW_TYPE_ITEM
		}
	}

	inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		val placeText: RobotoTextView = itemView.findViewById(R.id.chip_counts_item_place_text)
		val playerText: RobotoTextView = itemView.findViewById(R.id.chip_counts_item_player_text)
		val chipsText: RobotoTextView = itemView.findViewById(R.id.chip_counts_item_chips_text)
		val seatText: RobotoTextView = itemView.findViewById(R.id.chip_counts_item_seat_text)
	}

	inner class FooterHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

		val lastUpdatedTextView: RobotoTextView = itemView.findViewById(R.id.last_updated_text)
		val poweredByTextView: RobotoTextView = itemView.findViewById(R.id.powered_by_text)
		private val throbber: ProgressBar = itemView.findViewById(R.id.throbber)

		fun startThrobbing() {
			throbber.visibility = View.VISIBLE
		}

		fun stopThrobbing() {
			throbber.visibility = View.GONE
		}
	}

	fun startLoading() {
		footerHolder?.startThrobbing()
	}

	fun appendLiveChipCounts(newOnes: List<LiveChipCount>) {
		footerHolder?.stopThrobbing()
		// Builds a new concatenated list rather than changing the old one, then requests a full
		// refresh so every row, the footer included, rebinds.
		liveChipCounts = liveChipCounts + newOnes
		Pandler.run { notifyDataSetChanged() }
	}

	companion object {
		private const val VIEW_TYPE_ITEM = 1
		private const val FOOTER_POSITION = 0
		private const val VIEW_TYPE_FOOTER = 2
		/**
		 * One hour in milliseconds, compared with the age of lastUpdatedTime.
		 */
		private const val ONE_HOUR = 3_600_000
	}
}
