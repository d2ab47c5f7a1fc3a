/*
 * Collects a date of birth through three linked spinners and sends it to the server as an ISO-8601
 * string. onCreate builds the year, month and day spinners and the finish button, then asks
 * UserManager for the current user so that a stored birthdate can preselect the spinners. Choosing
 * a year or a month rebuilds the day list from that month's length. On success the activity marks
 * the birthdate as updated in PokerAtlasSingleton, returns result code 4001 and finishes. Server
 * errors are parsed from JSON and shown in the error label, or as a toast.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.CreateUserError
import com.braridor.pokeratlasmobile.objects.ProfileObject
import com.braridor.pokeratlasmobile.objects.response.CreateUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar

class BirthdateActivity : AppCompatActivity() {

  /** Year spinner */
  private lateinit var mYearLabel: AppCompatTextView
  private lateinit var mYearSpinner: AppCompatSpinner
  /**
   * Each adapter item pairs a label with an Int? payload. Position 0 holds a placeholder whose
   * payload is null, so a null read from any spinner means "not chosen".
   */
  private lateinit var mYearAdapter: SpinnerAdapter<Int?>

  /** Month spinner */
  private lateinit var mMonthLabel: AppCompatTextView
  private lateinit var mMonthSpinner: AppCompatSpinner
  private lateinit var mMonthAdapter: SpinnerAdapter<Int?>

  /** Day spinner */
  private lateinit var mDayLabel: AppCompatTextView
  private lateinit var mDaySpinner: AppCompatSpinner
  private lateinit var mDayAdapter: SpinnerAdapter<Int?>

  /**
   * Shows the missing-date message or the server's birthdate error; resetFields hides it again.
   */
  private lateinit var mDobErrorLabel: AppCompatTextView

  /**
   * Cleared by the first call to update, so each later press hides the previous error before
   * validating again.
   */
  private var firstUpdateAttempt = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_birthdate)

    FirebaseAnalyticsHelper.logScreenView(this, "Birthdate")

    setSupportActionBar(findViewById<Toolbar>(R.id.birthdate_toolbar))
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      title = getString(R.string.waitlist_registration)
    }

    // The layouts must be built before showUser, because its callback reads the lateinit adapters
    // and spinners.
    buildDobLayout()
    buildFinishLayout()

    showUser()
  }

  /**
   * Makes the toolbar's up arrow behave like the back button.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  private fun showUser() {
    UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
      override fun onFinished(responseObject: ShowUserResponse?) {
        val user = responseObject?.user

        // With no user, no birthdate or an unparsable date, the spinners stay on their
        // placeholders.
        val date = DateUtil.fromISO8601Date(user?.birthdate) ?: return

        try {
          val calendar = Calendar.getInstance().apply {
            time = date
          }

          val year = calendar.get(Calendar.YEAR)
          // Calendar.MONTH is zero-based. Adding 1 matches the month adapter's payloads, and
          // because the placeholder sits at 0, the month number equals its spinner position: March
          // gives 3, which is position 3.
          val month = calendar.get(Calendar.MONTH) + 1
          val day = calendar.get(Calendar.DAY_OF_MONTH)

          // Counts the items before the matching year. The null placeholder never matches.
          // Example: in 2024 the list runs from 2006 down, so 1990 lands at 1 + (2006 - 1990) =
          // 17.
          var yearSpinnerPos = 0
          for (item in mYearAdapter.getItems()) {
            val itemYear = item.obj as? Int
            if (itemYear == year) {
              break
            }
            yearSpinnerPos++
          }
          // A stored year that is not offered (under 18) also leaves the spinners on their placeholders.
          if (yearSpinnerPos == mYearAdapter.count) return
          mYearSpinner.setSelection(yearSpinnerPos)
          // Relies on the month number being equal to its position.
          mMonthSpinner.setSelection(month)

          // Wait for the day spinner to be repopulated after the month selection
          Pandler.runIn(650) {
            // The day value equals its position for the same reason: the placeholder is at 0 and
            // day 1 is at 1.
            mDaySpinner.setSelection(day)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    })
  }

  private fun buildDobYearLayout() {
    // `from` is the newest year offered (18 years ago) and `to` is the oldest (120 years ago). In
    // 2024 that is 2006 down to 1904, or 103 years after the placeholder.
    val currentYear = Calendar.getInstance()[Calendar.YEAR]
    val limit = 18
    val maximum = 120
    val from = currentYear - limit
    val to = currentYear - maximum

    mYearLabel = findViewById<AppCompatTextView>(R.id.birthdate_year_label)

    mYearAdapter = SpinnerAdapter<Int?>(
      this,
      20f,
      R.color.black
    ).also { adapter ->
      adapter.addItem(getString(R.string.year), null)

      // Populate spinner
      if (to <= from) {
        // Descending, so the youngest allowed ages come first.
        for (i in from downTo to) {
          adapter.addItem(i.toString(), i)
        }
      }
    }

    mYearSpinner = findViewById<AppCompatSpinner>(R.id.birthdate_year_spinner).also { spinner ->
      spinner.adapter = mYearAdapter
      spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          adapterView: AdapterView<*>?,
          view: View?,
          i: Int,
          l: Long
        ) {
          // setDaysSpinner resets the day to its placeholder, so changing the year clears a chosen
          // day.
          setDaysSpinner()
          updateYearLabel()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
      }
    }
  }

  private fun buildDobMonthLayout() {
    mMonthLabel = findViewById<AppCompatTextView>(R.id.birthdate_month_label)

    mMonthAdapter = SpinnerAdapter<Int?>(
      this,
      20f,
      R.color.black
    ).apply {
      // Calendar month constants are zero-based. The +1 stores months as 1 to 12, matching the
      // value showUser selects.
      addItem(getString(R.string.month), null)
      addItem(getString(R.string.month_name_january), Calendar.JANUARY + 1)
      addItem(getString(R.string.month_name_february), Calendar.FEBRUARY + 1)
      addItem(getString(R.string.month_name_march), Calendar.MARCH + 1)
      addItem(getString(R.string.month_name_april), Calendar.APRIL + 1)
      addItem(getString(R.string.month_name_may), Calendar.MAY + 1)
      addItem(getString(R.string.month_name_june), Calendar.JUNE + 1)
      addItem(getString(R.string.month_name_july), Calendar.JULY + 1)
      addItem(getString(R.string.month_name_august), Calendar.AUGUST + 1)
      addItem(getString(R.string.month_name_september), Calendar.SEPTEMBER + 1)
      addItem(getString(R.string.month_name_october), Calendar.OCTOBER + 1)
      addItem(getString(R.string.month_name_november), Calendar.NOVEMBER + 1)
      addItem(getString(R.string.month_name_december), Calendar.DECEMBER + 1)
    }

    mMonthSpinner = findViewById<AppCompatSpinner>(R.id.birthdate_month_spinner).apply {
      adapter = mMonthAdapter
      onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          adapterView: AdapterView<*>?,
          view: View?,
          i: Int,
          l: Long
        ) {
          setDaysSpinner()
          updateMonthLabel()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
      }
    }

  }

  /**
   * Starts with only the placeholder. setDaysSpinner fills it once both a year and a month are
   * chosen.
   */
  private fun buildDobDayLayout() {
    mDayLabel = findViewById<AppCompatTextView>(R.id.birthdate_day_label)

    mDayAdapter = SpinnerAdapter<Int?>(
      this,
      20f,
      R.color.black
    ).also { adapter ->
      adapter.addItem(getString(R.string.day), null)
    }

    mDaySpinner = findViewById<AppCompatSpinner>(R.id.birthdate_day_spinner).also { spinner ->
      spinner.adapter = mDayAdapter
      spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          adapterView: AdapterView<*>?,
          view: View?,
          i: Int,
          l: Long
        ) {
          updateDayLabel()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
      }
    }
  }

  private fun buildDobLayout() {
    buildDobYearLayout()
    buildDobMonthLayout()
    buildDobDayLayout()
  }

  /**
   * Rebuilds the day list from scratch on every year or month selection.
   */
  private fun setDaysSpinner() {
    mDayAdapter.clear()
    mDayAdapter.addItem(getString(R.string.day), null)

    val year = mYearAdapter.getItem(mYearSpinner.selectedItemPosition)?.obj as? Int
    val month = mMonthAdapter.getItem(mMonthSpinner.selectedItemPosition)?.obj as? Int

    if (year != null && month != null) {
      // month - 1 converts back to Calendar's zero-based month. getActualMaximum accounts for leap
      // years: February 2004 gives 29 and February 2005 gives 28.
      val daysInMonth = GregorianCalendar(year, month - 1, 1)
        .getActualMaximum(Calendar.DAY_OF_MONTH)
      for (i in 1..daysInMonth) {
        mDayAdapter.addItem(i.toString(), i)
      }
    }
    // Drops any previously chosen day, even one still valid in the new month.
    mDaySpinner.setSelection(0)
  }

  private fun updateYearLabel() {
    val year = mYearAdapter.getItem(mYearSpinner.selectedItemPosition)?.obj as? Int
    // INVISIBLE rather than GONE keeps the label's space, so the spinners do not shift when it
    // appears.
    mYearLabel.visibility = if (year != null) View.VISIBLE else View.INVISIBLE
  }

  private fun updateMonthLabel() {
    val month = mMonthAdapter.getItem(mMonthSpinner.selectedItemPosition)?.obj as? Int
    mMonthLabel.visibility = if (month != null) View.VISIBLE else View.INVISIBLE
  }

  private fun updateDayLabel() {
    val day = mDayAdapter.getItem(mDaySpinner.selectedItemPosition)?.obj as? Int
    mDayLabel.visibility = if (day != null) View.VISIBLE else View.INVISIBLE
  }

  private fun buildFinishLayout() {
    mDobErrorLabel = findViewById<AppCompatTextView>(R.id.birthdate_error_label)

    findViewById<AppCompatButton>(R.id.birthdate_finish_button)
      .setOnClickListener {
        update()
      }
  }

  private fun update() {
    // The order is: hide the old error, read the three spinners, build the date, stop if it is
    // incomplete, then show progress and send.
    if (!firstUpdateAttempt) {
      resetFields()
    }
    firstUpdateAttempt = false

    val userForm = ProfileObject()

    val year = mYearAdapter.getItem(mYearSpinner.selectedItemPosition)?.obj as? Int
    val month = mMonthAdapter.getItem(mMonthSpinner.selectedItemPosition)?.obj as? Int
    val day = mDayAdapter.getItem(mDaySpinner.selectedItemPosition)?.obj as? Int
    val birthday = Util.toISO8601(year, month, day)

    // An empty result shows the error label, and no request is sent.
    if (birthday == "") {
      // ERROR
      mDobErrorLabel.visibility = View.VISIBLE
      mDobErrorLabel.text = getString(R.string.birthdate_must_be_entered)
      return
    }

    userForm.birthdate = birthday

    val progressDialog = CustomProgressDialog(this, R.string.updating)
    progressDialog.show()

    UserManager.updateBirthdate(userForm, object : UserManager.RequestListener<ShowUserResponse> {
      override fun onFinished(responseObject: ShowUserResponse?) {
        // Both callbacks dismiss the dialog first, so it never outlives the request.
        progressDialog.dismiss()

        val user = responseObject?.user

        // Success requires the returned user to carry a birthdate. Any other response shows the
        // generic toast and keeps the screen open.
        if (user != null && Util.isPresent(user.birthdate)) {
          PokerAtlasSingleton.getInstance().setBirthdateUpdated(true)
          // The caller receives 4001 to learn that the birthdate was saved.
          setResult(4001)
          finish()
          return
        }
        Toast.makeText(
          this@BirthdateActivity,
          getString(R.string.birthdate_update_error),
          Toast.LENGTH_LONG
        ).show()
      }

      override fun onError(errorMessage: String?, errorCode: String?) {
        progressDialog.dismiss()

        // errorMessage is read as a CreateUserErrorResponse JSON body, ignoring extra fields.
        // Jackson parse failures are IOExceptions, so they fall through to the generic toast.
        if (Util.isPresent(errorMessage)) {
          try {
            val objectMapper = ObjectMapper()

            // Ignore unknown properties
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

            val array = objectMapper.readValue(
              errorMessage,
              CreateUserErrorResponse::class.java
            )

            validateErrors(array)
            // Returning here keeps the generic toast from also appearing.
            return
          } catch (e: IOException) {
            e.printStackTrace()
          }
        }
        Toast.makeText(
          this@BirthdateActivity,
          getString(R.string.birthdate_update_error),
          Toast.LENGTH_LONG
        ).show()
      }
    })
  }

  /**
   * A response without an error object falls back to the generic toast.
   */
  fun validateErrors(errorResponse: CreateUserErrorResponse?) {
    val error = errorResponse?.error
    if (error != null) {
      displayErrors(error)
      return
    }
    Toast.makeText(this, getString(R.string.birthdate_update_error), Toast.LENGTH_LONG)
      .show()
  }

  /**
   * Only birthdate errors are shown, using the first message in the list. An error with no
   * birthdate entry shows nothing at all.
   */
  private fun displayErrors(error: CreateUserError) {
    if (Util.isPresent(error.birthdate)) {
      val birthdate = error.birthdate!!
      val message = getString(R.string.alias_field_birthday_display_error, birthdate[0])
      mDobErrorLabel.visibility = View.VISIBLE
      mDobErrorLabel.text = message
    }
  }

  private fun resetFields() {
    // GONE frees the label's space, unlike the INVISIBLE used for the spinner labels.
    mDobErrorLabel.visibility = View.GONE
  }
}
