/*
 * Lets the user pick a date of birth from year, month and day spinners, sends it to the server,
 * and hands the updated user back to the calling screen. onCreate builds all three spinners once.
 * Any change to the year or month rebuilds the day list through setDaysSpinner, and each spinner
 * shows or hides its own label. update() turns the three picks into an ISO 8601 string and sends
 * it through UserManager.updateBirthdate while a progress dialog is shown. Success returns the
 * response as JSON in the result intent; failure shows either the server's birthdate message or a
 * generic toast.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.CreateUserError
import com.braridor.pokeratlasmobile.objects.ProfileObject
import com.braridor.pokeratlasmobile.objects.response.CreateUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.Util
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar

class UpdateBirthdateActivity : AppCompatActivity() {

    private lateinit var mMainLayout: LinearLayout

    private lateinit var mDobLabel: AppCompatTextView
    private lateinit var mDobErrorLabel: AppCompatTextView
    private lateinit var mDobContainer: LinearLayout

    /**
     * Each of the three adapters starts with a hint item whose value is null, so null from
     * getItem(...).obj means nothing has been chosen yet.
     */
    private lateinit var mDayLabel: AppCompatTextView
    private lateinit var mDaySpinner: AppCompatSpinner
    private lateinit var mDayAdapter: SpinnerAdapter<Int?>

    private lateinit var mMonthLabel: AppCompatTextView
    private lateinit var mMonthSpinner: AppCompatSpinner
    private lateinit var mMonthAdapter: SpinnerAdapter<Int?>

    private lateinit var mYearLabel: AppCompatTextView
    private lateinit var mYearSpinner: AppCompatSpinner
    private lateinit var mYearAdapter: SpinnerAdapter<Int?>

    /**
     * Cleared after the first tap on update, so every later tap first undoes the error styling
     * left by the previous attempt.
     */
    private var firstUpdateAttempt = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_birthdate)
        mMainLayout = findViewById(R.id.update_birthdate_main_layout)
        buildUpdateLayout()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The cancel code is set before super.onBackPressed() finishes the activity, so the caller
        // receives it instead of the default result.
        setResult(RESULT_UPDATE_BIRTHDATE_CANCEL)
        super.onBackPressed()
        // Runs after the activity has finished, so the reverse slide plays when returning to the
        // previous screen.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.activity_slide_in_back, R.anim.activity_slide_out_back)
    }

    private fun buildUpdateLayout() {
        // cache views
        mDobLabel = findViewById(R.id.update_birthdate_dob_label)
        mDobErrorLabel = findViewById(R.id.update_birthdate_dob_error_label)
        mDobContainer = findViewById(R.id.update_birthdate_dob_layout)
        // build dob layout
        buildDobLayout()
        // update listener
        findViewById<AppCompatButton>(R.id.update_birthdate_button_update).setOnClickListener { update() }
    }

    private fun buildDobYearLayout() {
        // cache views
        mYearLabel = findViewById(R.id.update_birthdate_year_label)
        mYearSpinner = findViewById(R.id.update_birthdate_year_spinner)
        // initialize adapter
        mYearAdapter = SpinnerAdapter(this, 20F, R.color.white)

        // populate adapter
        val safetyThreshold = 18
        // With current year Y, the list runs from Y-18 down to Y-120: that is 103 years plus the
        // hint, newest first.
        val age = 120
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        var yearIndex = currentYear - safetyThreshold
        val minYear = currentYear - age

        // first item is a hint, so add that to the adapter before adding the rest.
        val yearItemLabel = getString(R.string.year)
        mYearAdapter.addItem(yearItemLabel, null)

        // Guards the do-while, which stops only when yearIndex equals minYear; if the start were
        // already below minYear, the loop would never end.
        if (minYear <= yearIndex) {
            do {
                mYearAdapter.addItem(yearIndex.toString(), yearIndex)
            } while (yearIndex-- != minYear)
        }
        // set adapter on spinner
        mYearSpinner.adapter = mYearAdapter

        // listen for updates
        mYearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Spinners also report their first selection (the hint) after layout, so the day list
            // and label start in a consistent state.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Rebuilding the days also puts the day spinner back on its hint, so a day that is
                // no longer valid cannot stay selected.
                setDaysSpinner()
                updateYearLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun buildDobMonthLayout() {
        // cache views
        mMonthLabel = findViewById(R.id.update_birthdate_month_label)
        mMonthSpinner = findViewById(R.id.update_birthdate_month_spinner)
        // initialize adapter
        mMonthAdapter = SpinnerAdapter(this, 20F, R.color.white)

        // populate adapter
        val monthItemLabel = getString(R.string.month)
        mMonthAdapter.addItem(monthItemLabel, null)
        // Calendar months start at zero, so the +1 stores 1 to 12; setDaysSpinner subtracts one
        // again when it builds a GregorianCalendar.
        mMonthAdapter.addItem(getString(R.string.month_name_january), Calendar.JANUARY + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_february), Calendar.FEBRUARY + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_march), Calendar.MARCH + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_april), Calendar.APRIL + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_may), Calendar.MAY + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_june), Calendar.JUNE + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_july), Calendar.JULY + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_august), Calendar.AUGUST + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_september), Calendar.SEPTEMBER + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_october), Calendar.OCTOBER + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_november), Calendar.NOVEMBER + 1)
        mMonthAdapter.addItem(getString(R.string.month_name_december), Calendar.DECEMBER + 1)
        // set adapter on spinner
        mMonthSpinner.adapter = mMonthAdapter

        // listen for updates
        mMonthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setDaysSpinner()
                updateMonthLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun buildDobDayLayout() {
        // cache views
        mDayLabel = findViewById(R.id.update_birthdate_day_label)
        mDaySpinner = findViewById(R.id.update_birthdate_day_spinner)
        // initialize adapter
        mDayAdapter = SpinnerAdapter(this, 20F, R.color.white)

        // populate adapter
        val dayItemLabel = getString(R.string.day)
        // Only the hint is added here; real days appear once setDaysSpinner knows both a year and
        // a month.
        mDayAdapter.addItem(dayItemLabel, null)
        // set adapter on spinner
        mDaySpinner.adapter = mDayAdapter

        // listen for updates
        mDaySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateDayLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * setDaysSpinner reads mDayAdapter and mDaySpinner, so the day spinner must exist before any
     * year or month selection calls it.
     */
    private fun buildDobLayout() {
        // build individual dob layout
        this.buildDobYearLayout()
        this.buildDobMonthLayout()
        this.buildDobDayLayout()
    }

    /**
     * Example: for February of a leap year, getActualMaximum returns 29, so the list becomes the
     * hint plus 1 to 29. If the year or the month is still on its hint, only the day hint remains.
     */
    private fun setDaysSpinner() {
        // the number of days should be equal to the maximum number of days in the month
        // for the given year.
        mDayAdapter.clear()

        val dayItemLabel = getString(R.string.day)
        mDayAdapter.addItem(dayItemLabel, null)

        val year = mYearAdapter.getItem(mYearSpinner.selectedItemPosition).obj
        val month = mMonthAdapter.getItem(mMonthSpinner.selectedItemPosition).obj
        if (year != null && month != null) {
            // since gregorian calendar has January as 0, we must subtract one from the month
            val gregorianCalendar = GregorianCalendar(year, month - 1, 1)
            val days = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 1..days) {
                mDayAdapter.addItem(i.toString(), i)
            }
        }

        // Back to the hint after every rebuild, so the user has to pick the day again after
        // changing the year or month.
        mDaySpinner.setSelection(0)
    }

    private fun updateYearLabel() {
        val year = mYearAdapter.getItem(mYearSpinner.selectedItemPosition).obj
        // INVISIBLE, unlike GONE, keeps the label's space, so the layout does not shift when a
        // value is picked or cleared.
        mYearLabel.visibility = if (year != null) View.VISIBLE else View.INVISIBLE
    }

    private fun updateMonthLabel() {
        val month = mMonthAdapter.getItem(mMonthSpinner.selectedItemPosition).obj
        mMonthLabel.visibility = if (month != null) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDayLabel() {
        val day = mDayAdapter.getItem(mDaySpinner.selectedItemPosition).obj
        mDayLabel.visibility = if (day != null) View.VISIBLE else View.INVISIBLE
    }

    private fun update() {
        // Clears the red styling from the previous attempt before checking again; on the first
        // attempt there is nothing to clear.
        if (!firstUpdateAttempt) {
            resetFields()
        }
        firstUpdateAttempt = false

        val request = ProfileObject()

        val year = mYearAdapter.getItem(mYearSpinner.selectedItemPosition).obj
        val month = mMonthAdapter.getItem(mMonthSpinner.selectedItemPosition).obj
        val day = mDayAdapter.getItem(mDaySpinner.selectedItemPosition).obj

        // If this returns an empty string, the code treats the date as missing: it styles the
        // field as an error and sends no request.
        val dob = Util.toISO8601(year, month, day)
        if (dob == "") {
            mDobLabel.alpha = 1.0f
            mDobLabel.setTextColor(ContextCompat.getColor(this, R.color.Red600))
            mDobErrorLabel.visibility = View.VISIBLE
            mDobErrorLabel.text = getString(R.string.birthdate_must_be_entered)
            return
        }
        request.birthdate = dob

        // The dialog is dismissed in both callbacks, so every path out of the request closes it.
        val progressDialog = CustomProgressDialog(this, R.string.updating)
        progressDialog.show()

        UserManager.updateBirthdate(request, object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse) {
                progressDialog.dismiss()
                // The response goes back as a JSON string under the "showUserResponse" extra with
                // the OK code; the caller has to read it back as ShowUserResponse.
                val response = Gson().toJson(responseObject, ShowUserResponse::class.java)
                val intent = Intent()
                intent.putExtra("showUserResponse", response)
                setResult(RESULT_UPDATE_BIRTHDATE_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_slide_in_back, R.anim.activity_slide_out_back)
            }

            override fun onError(errorMessage: String, errorCode: String) {
                progressDialog.dismiss()
                // The error body is parsed with Jackson and unknown properties are ignored.
                // Jackson's parse errors are IOExceptions, so an unreadable body falls through to
                // the generic toast below.
                if (Util.isPresent(errorMessage)) {
                    try {
                        val mapper = ObjectMapper()
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        val createUserErrorResponse = mapper.readValue(errorMessage, CreateUserErrorResponse::class.java)
                        // Returning here prevents a second toast, because validateErrors shows its
                        // own messages.
                        validateErrors(createUserErrorResponse)
                        return
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val errorText = getString(R.string.birthdate_update_error)
                val toast = Toast.makeText(this@UpdateBirthdateActivity, errorText, Toast.LENGTH_LONG)
                toast.show()
            }
        })

        // focus on the main layout
        mMainLayout.requestFocus()
    }

    /**
     * Displays the field specific errors of the `errorResponse`, or a generic error toast when it has none.
     *
     * @param errorResponse  Error response of the update request.
     */
    fun validateErrors(errorResponse: CreateUserErrorResponse?) {
        val genericError = getString(R.string.birthdate_update_error)
        // Null if there was no response at all; otherwise its birthdate messages decide which path
        // is taken.
        val error = errorResponse?.error

        // if we are given no response or it has no "error" key
        // produce a generic error message
        if (error == null || !Util.isPresent(error.birthdate)) {
            val errorToast = Toast.makeText(this, genericError, Toast.LENGTH_LONG)
            errorToast.show()
            return
        }
        // check for field specific errors
        displayErrors(error)
    }

    /**
     * Only the first birthdate message is shown, inserted into the birthdate_error string. The !!
     * depends on the isPresent check just above it.
     */
    private fun displayErrors(error: CreateUserError) {
        if (Util.isPresent(error.birthdate)) {
            mDobLabel.alpha = 1.0f
            mDobLabel.setTextColor(ContextCompat.getColor(this, R.color.Red600))
            val message = getString(R.string.birthdate_error, error.birthdate!![0])
            mDobErrorLabel.visibility = View.VISIBLE
            mDobErrorLabel.text = message
            requestLayoutFocus(mDobContainer)
        }
    }

    private fun requestLayoutFocus(view: View) {
        view.requestFocus()
    }

    /**
     * Resets view fields to default visual state.
     */
    private fun resetFields() {
        // Undoes the error styling used in update() and displayErrors: dimmed white label and a
        // GONE error label that takes no space.
        mDobLabel.alpha = 0.54f
        mDobLabel.setTextColor(ContextCompat.getColor(this, R.color.white))
        mDobErrorLabel.visibility = View.GONE
    }

    companion object {
        /**
         * Result codes for the caller: OK comes with the JSON extra, CANCEL is set on back press.
         */
        const val RESULT_UPDATE_BIRTHDATE_OK = 4001
        const val RESULT_UPDATE_BIRTHDATE_CANCEL = 4002

        const val REQUEST_UPDATE_BIRTHDATE = 4000
    }

}
