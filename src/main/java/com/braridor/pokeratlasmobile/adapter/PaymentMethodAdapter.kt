/*
 * Shows payment methods in a RecyclerView, inflating one row per entry of the list it is given and
 * filling in the icon, title and description. A row whose title equals the credit-card string
 * resource is disabled and tinted grey. Every other row gets a click listener that hands its
 * method to the callback. The view holder is an inner class so that it can reach the adapter's
 * context and callback.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braridor.pokeratlasmobile.R

// Payment Method Adapter
class PaymentMethodAdapter(private val context: Context,
                           private val methods: List<PaymentMethod>,
                           private val onMethodClick: (PaymentMethod) -> Unit): RecyclerView.Adapter<PaymentMethodAdapter
        .PaymentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val paymentItem = inflater.inflate(R.layout.item_payment_method, parent, false)

        return PaymentViewHolder(paymentItem)
    }

    // The position indexes straight into methods, so methods must be the same list whose size
    // getItemCount reports.
    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val method = methods[position]
        holder.bind(method)
    }

    override fun getItemCount(): Int {
        return methods.size
    }

    // View holder
    inner class PaymentViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val iconImageView: ImageView
        private val titleTextView: TextView
        private val descriptionTextView: TextView

        /**
         * Child views are looked up once per holder, so later bind calls only set their contents.
         */
        init {
            iconImageView = view.findViewById(R.id.payment_type_icon)
            titleTextView = view.findViewById(R.id.payment_method_title)
            descriptionTextView = view.findViewById(R.id.payment_method_description)
        }

        fun bind(method: PaymentMethod) {
            iconImageView.setImageResource(method.iconResId)
            titleTextView.setText(method.title)
            descriptionTextView.setText(method.description)

            // Credit card entries are shown greyed out and cannot be clicked
            if (method.title != context.getString(R.string.payment_credit_card)) {
                // The lambda captures the method bound at this moment, so each rebind replaces the
                // listener with one for the new method.
                itemView.setOnClickListener { onMethodClick(method) }
                itemView.setEnabled(true)
            }
            else {
                // A disabled row does not dispatch the click, and no listener is set on this
                // branch.
                itemView.setEnabled(false)

                val greyedColor = ContextCompat.getColor(context, R.color.lightGray)
                titleTextView.setTextColor(greyedColor)
                descriptionTextView.setTextColor(greyedColor)
                iconImageView.setColorFilter(greyedColor, PorterDuff.Mode.MULTIPLY)
            }
        }
    }
}
