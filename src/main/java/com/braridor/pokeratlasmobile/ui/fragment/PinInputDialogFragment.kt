/*
 * Shows a dialog with four PIN fields and passes their joined text to onSubmit when the user
 * confirms. Each field's watcher moves focus to the next field once it holds one character. The
 * watcher also resets the error style and enables confirm only when the joined text has four
 * characters. pinFields and the watchers exist only after onViewCreated, because they need the
 * binding created in onCreateView.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.databinding.FragmentPinInputDialogBinding

class PinInputDialogFragment(
    val onSubmit: (String) -> Unit = {}
) :
    DialogFragment() {

    private  var _binding: FragmentPinInputDialogBinding? = null
    // This throws if it is read before onCreateView assigns _binding.
    private val binding get() = _binding!!
    var pinFields: List<EditText> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost its callback, so it closes and is opened again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPinInputDialogBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize list of all PIN fields
        pinFields = with(binding) {
            listOf(inputPin1, inputPin2, inputPin3, inputPin4)
        }

        setupPinInputs()

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The button starts disabled because the fields begin empty; validatePin enables it later.
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener {
            // submit
            pinFields.forEach {
                it.clearFocus()
            }
            val pin = buildPin()
            onSubmit(pin)
            dismiss()
        }

        // Focus first input
        binding.inputPin1.requestFocus()

        resetPinStyle()
    }

    private fun setupPinInputs() {
        for (i in pinFields.indices) {
            val current = pinFields[i]

            current.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Move focus to next field if current is filled
                    if (s?.length == 1 && i < pinFields.lastIndex) {
                        pinFields[i + 1].requestFocus()
                    }
                    resetPinStyle()
                    validatePin()
                }
            })
        }
    }

    fun validatePin() {
        val pin = buildPin()
        // This checks the length of the joined string. For example, '1', '2', '3' and an empty
        // fourth field give '123', of length 3, so the button stays disabled.
        if (pin.length == 4) {
            binding.confirmButton.isEnabled = true
        } else {
            binding.confirmButton.isEnabled = false
        }
    }

    private fun buildPin(): String {
        // Concatenates the fields in order, first to fourth, with no separator.
        return pinFields.joinToString(separator = "") { it.text }
    }

    fun resetPinStyle() {
        binding.errorText.visibility = View.GONE
        for (field in pinFields) {
            // Gives every field the gray frame, replacing any background it had before.
            field.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_frame_gray)
        }
    }

    private fun shakePinContainer() {
        // Moves the container sideways by offsets that shrink from 15 to 5 pixels on each side,
        // then returns it to 0 over 600 ms.
        ObjectAnimator.ofFloat(binding.pinContainer, "translationX", 0f, 15f, -15f, 10f, -10f, 5f, -5f, 0f).apply {
            duration = 600
            start()
        }
    }
}
