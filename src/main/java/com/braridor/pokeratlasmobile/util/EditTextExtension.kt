/*
 * Turns an EditText into a cents-based currency field. Each edit is reduced to its digits, read as
 * cents, formatted for the given locale and written back with the cursor at the end. The numeric
 * value is reported only after input pauses.
 */
package com.braridor.pokeratlasmobile.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun EditText.addMoneyFormatter(
    limit: BigDecimal,
    scope: CoroutineScope,
    locale: Locale = Locale.US,
    onFinalValue: (BigDecimal) -> Unit,
) {
    val numberFormatter = NumberFormat.getCurrencyInstance(locale).apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }
    var job: Job? = null
    var currentText = ""

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            if (text == currentText) return
            // The listener detaches while it rewrites the text so that setText does not re-enter
            // this callback; finishInputUpdate reattaches it.
            removeTextChangedListener(this)

            // Digits are read as cents, so typing 5 after $1.23 gives 1235, which becomes 12.35; a
            // digit string too long for a Long yields 0.
            val parsed = text.replace(Regex("\\D"), "").toLongOrNull() ?: 0L
            val number = BigDecimal.valueOf(parsed).movePointLeft(2)
            // Over the limit, the previous formatted text is restored and nothing is reported.
            if (number > limit) return finishInputUpdate()

            currentText = numberFormatter.format(number)
            finishInputUpdate()
            // Each new value cancels the pending report, so only a value left unchanged for 200 ms
            // reaches onFinalValue.
            job?.cancel()
            job = scope.launch {
                delay(200)
                onFinalValue(number)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        private fun finishInputUpdate() {
            setText(currentText)
            setSelection(currentText.length)
            addTextChangedListener(this)
        }
    })
}
