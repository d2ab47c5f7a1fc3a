/*
 * Shows a bottom sheet whose title and text live in the fragment's arguments and are read back in
 * onCreateView. onCreate sets a frameless transparent style so the layout draws its own
 * background. The no-argument constructor lets the system recreate the fragment, and the
 * two-argument one is for callers.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.FragmentBasicBottomSheetBinding

/**
 * Sheet showing a title and a text, closed by its close button.
 */
class BasicBottomSheetFragment() : BottomSheetDialogFragment() {

    /**
     * Title and text go into the arguments, so they survive the fragment being recreated.
     */
    constructor(title: String, content: String) : this() {
        arguments = bundleOf(ARG_TITLE to title, ARG_CONTENT to content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBasicBottomSheetBinding.inflate(inflater, container, false)
        // When built with the no-argument constructor, arguments is null and both texts come out
        // empty.
        binding.titleTextview.text = arguments?.getString(ARG_TITLE)
        binding.bodyTextview.text = arguments?.getString(ARG_CONTENT)
        // dismiss closes the sheet through the fragment manager, so it is not restored later.
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT = "content"
    }
}
