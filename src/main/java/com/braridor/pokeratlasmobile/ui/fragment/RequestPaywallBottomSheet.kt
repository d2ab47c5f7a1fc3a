/*
 * Shows a bottom sheet with a title and description taken from its arguments, a button that starts
 * a paywall and a close button. newInstance stores the two strings in the argument bundle.
 * onViewCreated creates a PaywallManager with this fragment as both host and result listener,
 * binds the views, fills in the text and wires the buttons. The manager reports back through
 * onPaywallResult, and the sheet dismisses itself only after a purchase or a restore.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult

class RequestPaywallBottomSheet : BottomSheetDialogFragment(), PaywallManager.Listener {

    private lateinit var paywallManager: PaywallManager
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var learnMoreButton: Button
    private lateinit var closeButton: ImageButton

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"

        @JvmStatic
        fun newInstance(title: String, description: String): RequestPaywallBottomSheet {
            val fragment = RequestPaywallBottomSheet()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style combined with the transparent theme lets the layout draw its own
        // background and shape.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.request_paywall_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize PaywallManager
        paywallManager = PaywallManager(this, this)

        // Bind views
        title = view.findViewById(R.id.request_paywall_title)
        description = view.findViewById(R.id.request_paywall_description)
        learnMoreButton = view.findViewById(R.id.request_paywall_learn_more_button)
        closeButton = view.findViewById(R.id.request_paywall_bottom_sheet_close_button)

        // Set text from arguments
        arguments?.let {
            // If a key is missing, getString returns null and the TextView shows no text.
            val titleText = it.getString(ARG_TITLE)
            val descriptionText = it.getString(ARG_DESCRIPTION)
            title.text = titleText
            description.text = descriptionText
        }

        // Set up button listeners
        learnMoreButton.setOnClickListener {
            // Whether a paywall is actually shown is decided inside PaywallManager, and the
            // outcome arrives later in onPaywallResult.
            paywallManager.launchPaywallIfNeeded()
        }

        closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Any result other than Purchased or Restored leaves the sheet open, so the user can try again
     * or close it.
     */
    override fun onPaywallResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Purchased,
            is PaywallResult.Restored -> {
                dismiss()
            }
            else -> {}
        }
    }
}
