/*
 * Inflates the reminders sheet layout into a frameless bottom sheet with the transparent sheet
 * style. The one listener set here dismisses the sheet.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.MyRemindersBottomSheetBinding

/**
 * One-time introduction to reminders, shown the first time the reminders screen opens; its button
 * closes it.
 */
class ReminderIntroSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before dialog creation, so it is set in onCreate rather than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MyRemindersBottomSheetBinding.inflate(inflater, container, false)
        binding.myReminderBottomSheetButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
