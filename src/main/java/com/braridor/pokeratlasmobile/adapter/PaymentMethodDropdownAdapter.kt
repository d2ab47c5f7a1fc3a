/*
 * Supplies an ArrayAdapter of payment methods for a spinner-style dropdown. getDropDownView builds
 * each row of the open list, and its radio button mirrors the item's isSelected flag. getView
 * builds the collapsed view of the chosen item, so its radio button is always checked. Both
 * methods reuse convertView when one is passed and hide the subtitle when the description is
 * empty.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.braridor.pokeratlasmobile.R

/**
 * The resource id passed to ArrayAdapter is 0 because both view methods inflate their own layouts.
 */
class PaymentMethodDropdownAdapter(context: Context,
                                   private val data: List<PaymentMethod>): ArrayAdapter<PaymentMethod>(context, 0, data) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The open list uses dropdown_item_payment_method, while getView uses the separate
        // selected layout.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.dropdown_item_payment_method, parent, false)
        val item = data[position]

        val radioButton = view.findViewById<RadioButton>(R.id.radio_button)
        val titleTextView = view.findViewById<TextView>(R.id.item_title)
        val subtitleTextView = view.findViewById<TextView>(R.id.item_subtitle)
        val imageView = view.findViewById<ImageView>(R.id.item_image)

        titleTextView.text = item.title

        // The subtitle is set back to VISIBLE in the else branch because a recycled view may still
        // be GONE from an earlier item with no description.
        if (item.description.isEmpty()) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = item.description
        }
        imageView.setImageResource(item.iconResId)

        // Selection comes only from the data, since this adapter never writes isSelected itself.
        radioButton.isChecked = item.isSelected

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.dropdown_item_payment_method_selected,
            parent, false)
        val item = data[position]

        val radioButton = view.findViewById<RadioButton>(R.id.radio_button)
        val titleTextView = view.findViewById<TextView>(R.id.item_title)
        val subtitleTextView = view.findViewById<TextView>(R.id.item_subtitle)
        val imageView = view.findViewById<ImageView>(R.id.item_image)

        titleTextView.text = item.title

        if (item.description.isEmpty()) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = item.description
        }
        imageView.setImageResource(item.iconResId)

        // The collapsed view always shows the current choice, so it is checked whatever isSelected
        // holds.
        radioButton.isChecked = true

        return view
    }
}
