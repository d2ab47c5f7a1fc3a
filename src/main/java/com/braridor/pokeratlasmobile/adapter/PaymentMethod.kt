package com.braridor.pokeratlasmobile.adapter

// Class to hold Payment Method objects
data class PaymentMethod(val iconResId: Int,
                         val title: String,
                         val description: String,
                         val type: PaymentType,
                         var isSelected:Boolean = false)
