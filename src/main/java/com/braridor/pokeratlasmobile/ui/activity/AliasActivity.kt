/*
 * Collects a first name, last name and date of birth, sends them as a profile update, then
 * confirms the user before going on to the waitlist or back to the caller. onCreate reads an
 * optional venue and user as Gson JSON from the intent and builds the fields. When no user came
 * in, it fetches one and prefills the form from it. Each of the three date spinners holds a label
 * item with a null value at position 0, and any year or month change rebuilds the day list, with
 * currentDay carrying the chosen day across rebuilds. The finish button runs updateProfile, which
 * validates in order and sends the update; on success it chains checkUser and getAlias before a
 * dialog decides where to go next.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.CreateUserError
import com.braridor.pokeratlasmobile.objects.ProfileObject
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.CreateUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.objects.response.SuccessResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.IntentUtils
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper

import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Inclusive bounds of the offered birth years; lower is the oldest year and upper the most recent.
 */
private class YearRange(val lower: Int, val upper: Int)

@Suppress("DEPRECATION")
class AliasActivity : AppCompatActivity() {
    private lateinit var mFirstNameEditText: AppCompatEditText
    private lateinit var mFirstNameLayout: TextInputLayout
    private lateinit var mLastNameEditText: AppCompatEditText
    private lateinit var mLastNameLayout: TextInputLayout
    /**
     * Parsed from ARG_VENUE. When null, the finish button reads as an update, and the success
     * dialog returns a result instead of opening the waitlist.
     */
    private var mVenue: Venue? = null
    /**
     * Source for prefilling the form, and of tmpAlias in updateProfile; getAlias replaces it with
     * the freshly fetched user.
     */
    private var mUser: User? = null
    private var mCalledFromWaitlistStatus = false
    private lateinit var mMainLayout: LinearLayout

    private lateinit var mScrollView: NestedScrollView
    /**
     * Becomes false on the first press of the finish button, so every later press first clears the
     * previous error state.
     */
    private var firstSignupAttempt = true
    // Date of birth fields
    private var mDobErrorLabel: AppCompatTextView? = null
    private var mYearLabel: AppCompatTextView? = null
    private var mYearSpinner: AppCompatSpinner? = null
    /**
     * Holds the label item with a null value, then every year from upper down to lower, each
     * carrying its year as the value.
     */
    private var mYearAdapter: SpinnerAdapter<Int?>? = null
    private var mMonthLabel: AppCompatTextView? = null
    private var mMonthSpinner: AppCompatSpinner? = null
    private var mMonthAdapter: SpinnerAdapter<Int?>? = null
    private var mDayLabel: AppCompatTextView? = null
    private var mDaySpinner: AppCompatSpinner? = null
    private var mDayAdapter: SpinnerAdapter<Int?>? = null
    // Current day of month of date picked
    private var currentDay = 0

    companion object {
		/**
		 * Intent extra keys; both carry Gson JSON strings, and values that Util.isPresent rejects
		 * leave the matching field null.
		 */
		const val ARG_VENUE = "venue"
		const val ARG_USER = "user"
	}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alias)
        FirebaseAnalyticsHelper.logScreenView(this, "Alias")

        val toolbar = findViewById<Toolbar>(R.id.alias_toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.waitlist_registration)
        }

        val intent = intent
        if (intent != null) {
            val venue = intent.getStringExtra(ARG_VENUE)
            if (Util.isPresent(venue)) {
                mVenue = Gson().fromJson(venue, Venue::class.java)
            }

            val user = intent.getStringExtra(ARG_USER)
            if (Util.isPresent(user)) {
                mUser = Gson().fromJson(user, User::class.java)
            }

            // Evaluated before the extras are cleared below.
            mCalledFromWaitlistStatus = IntentUtils.isCalledFromWaitlistStatusActivity(this)
            val bundle: Bundle? = intent.extras
            // Clears the extras once they are parsed, so the intent no longer carries the venue or
            // user.
            bundle?.clear()
        }

        mMainLayout = findViewById(R.id.alias_main_layout)
        mScrollView = findViewById(R.id.alias_scrollView)
        setupFields()
        setupFinishButton()

        // The fetch happens only when no user came with the intent; its callback prefills the
        // fields, or shows the missing-birthdate dialog.
        if (mUser == null) {
            UserManager.showUser { user ->
                mUser = user?.user
                updateFields()
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Offers birth years from 120 down to 18 years before the current year; upper minus lower is
     * 102, so the inclusive range holds 103 years.
     */
    private fun getYearRange(): YearRange {
        // We'll base our year range on the current year
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

		// Calculate the lower and upper bounds of the range
		val lowerBound = currentYear - 120
		val upperBound = currentYear - 18
		return YearRange(lowerBound, upperBound)
	}

    /**
     * With upper year U, year U maps to 1 and U-5 to 6. A year later than U gives a negative value
     * clamped to 0, the label slot, which setTheDate rejects; a year before lower gives an index
     * at or past the adapter count, also rejected.
     */
    private fun yearToIndex(year: Int): Int {
        // The year will correspond to an index in the date of birth lists. Due to there being a year label at
        // position 0 (index 0), the real indexes of the years are offset by 1
        val index = getYearRange().upper - year + 1

        return if (index < 0) 0 else index
    }

    /**
     * A 103-year range yields 104 items including the label. Each selection rebuilds the day list
     * before toggling the year label.
     */
    private fun buildDobYearLayout() {
        // Setup label for year spinner
        mYearLabel = findViewById<View>(R.id.birthdate_year_label) as AppCompatTextView
        mYearAdapter = SpinnerAdapter<Int?>(this,
            20f,
            R.color.black)

        // Add our label to year adapter list
        val label = getString(R.string.year)
        mYearAdapter!!.addItem(label, null)

        // Add years to year adapter list
        val defaultRange = getYearRange()
		var year = defaultRange.upper
		while (year >= defaultRange.lower) {
            mYearAdapter!!.addItem(year.toString(), year)
            year--
        }

        // Setup year spinner
        val spinner = findViewById<View>(R.id.birthdate_year_spinner) as AppCompatSpinner
        spinner.adapter = mYearAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setDaysSpinner()
                updateYearLabel()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        mYearSpinner = spinner
    }

    /**
     * Each month sits at the position equal to its number, so setTheDate can pass a month number
     * straight to setSelection.
     */
    private fun buildDobMonthLayout() {
        // Setup label for month spinner
        mMonthLabel = findViewById<View>(R.id.birthdate_month_label) as AppCompatTextView
        mMonthAdapter = SpinnerAdapter<Int?>(this,
            20f,
            R.color.black)

        // Add our label to month adapter list
        mMonthAdapter!!.addItem(getString(R.string.month), null)

        // Add months to month adapter list
        mMonthAdapter!!.addItem(getString(R.string.month_name_january), 1)
        mMonthAdapter!!.addItem(getString(R.string.month_name_february), 2)
        mMonthAdapter!!.addItem(getString(R.string.month_name_march), 3)
        mMonthAdapter!!.addItem(getString(R.string.month_name_april), 4)
        mMonthAdapter!!.addItem(getString(R.string.month_name_may), 5)
        mMonthAdapter!!.addItem(getString(R.string.month_name_june), 6)
        mMonthAdapter!!.addItem(getString(R.string.month_name_july), 7)
        mMonthAdapter!!.addItem(getString(R.string.month_name_august), 8)
        mMonthAdapter!!.addItem(getString(R.string.month_name_september), 9)
        mMonthAdapter!!.addItem(getString(R.string.month_name_october), 10)
        mMonthAdapter!!.addItem(getString(R.string.month_name_november), 11)
        mMonthAdapter!!.addItem(getString(R.string.month_name_december), 12)

        // Setup month spinner
        val spinner = findViewById<View>(R.id.birthdate_month_spinner) as AppCompatSpinner
        spinner.adapter = mMonthAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
             override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                 setDaysSpinner()
                 updateMonthLabel()
             }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
         }

        mMonthSpinner = spinner
    }

    /**
     * Starts with only the label item; setDaysSpinner adds the days once both a year and a month
     * are chosen.
     */
    private fun buildDobDayLayout() {
        // Setup label for day spinner
        mDayLabel = findViewById<View>(R.id.birthdate_day_label) as AppCompatTextView
        mDayAdapter = SpinnerAdapter<Int?>(this,
            20f,
            R.color.black)

        // Add our label to day adapter list
        mDayAdapter!!.addItem(getString(R.string.day), null)

        // Setup day spinner
        val spinner = findViewById<View>(R.id.birthdate_day_spinner) as AppCompatSpinner
        spinner.adapter = mDayAdapter


		spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				// Remember the picked day only while the list holds days, since the label sits at 0.
				if (mDayAdapter!!.count > 1) {
					// Because the label occupies position 0, the position equals the day number,
					// for example position 15 is day 15. Skipping position 0 also keeps a day
					// stored by setTheDate until the day list is built.
					currentDay = position
				}
				updateDayLabel()
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {
				// Do nothing
			}
		}

        mDaySpinner = spinner
    }

    /**
     * The error label and all three spinners must exist before updateFields runs, since setTheDate
     * and updateProfile dereference them with !!.
     */
    private fun buildDobLayout() {
        // Setup date of birth error label
        mDobErrorLabel = findViewById<View>(R.id.birthdate_error_label) as AppCompatTextView

        // Build drop down menus for date of birth
        buildDobYearLayout()
        buildDobMonthLayout()
        buildDobDayLayout()
    }

    /**
     * Example: year U-5, month 3 and day 31 select year index 6 and month index 3 (March), and
     * store 31 in currentDay.
     */
    private fun setTheDate(year: Int, month: Int, day: Int) {
        // A year not offered (under 18) leaves the date unset, as on the birthdate screen.
        val yearIndex = yearToIndex(year)
        if (yearIndex !in 1 until mYearAdapter!!.count) return
        // Save day for later since we don't know how many days are in the month yet
        currentDay = day

        // Set year and month
        mYearSpinner!!.setSelection(yearIndex)
        // Month positions match month numbers because of the label at 0.
        mMonthSpinner!!.setSelection(month)
        // setDaysSpinner() and updateDayLabel() will be called and currentDay will be restored
    }

	/**
	 * Runs once from setupFields and again from the user fetch in onCreate. A null user does
	 * nothing, and a user without a birthdate gets the blocking dialog.
	 */
	private fun updateFields() {
        if (mUser == null) return

		if (!Util.isPresent(mUser!!.birthdate)) {
			birthdateIsEmpty()
			return
		}

		val birthdate = mUser!!.birthdate!!
		// Expects at least three dash-separated numeric parts in year, month, day order;
		// dropLastWhile discards empty pieces left by a trailing dash.
		val str = birthdate.split("-".toRegex()).dropLastWhile { it.isEmpty() }
			.toTypedArray()

		setTheDate(str[0].toInt(), str[1].toInt(), str[2].toInt())
		// Name fields are filled only after a birthdate was found; on the early return above they
		// stay as they were.
		if (Util.isPresent(mUser!!.firstName)) {
			mFirstNameEditText.setText(mUser!!.firstName)
		}
		if (Util.isPresent(mUser!!.lastName)) {
			mLastNameEditText.setText(mUser!!.lastName)
		}
	}

	private fun setupFields() {
		mFirstNameLayout = findViewById(R.id.alias_first_name_layout)
		mFirstNameEditText = findViewById(R.id.alias_first_name_field)
		mLastNameLayout = findViewById(R.id.alias_last_name_layout)
		mLastNameEditText = findViewById(R.id.alias_last_name_field)
		// Builds the date spinners before updateFields so that setTheDate has adapters and
		// spinners to select into.
		buildDobLayout()
		updateFields()
	}

    /**
     * Rebuilds the day list from scratch each time the year or month changes. Example: for
     * February of a leap year with currentDay 31, the month has 29 days, so currentDay becomes 29
     * and position 29, day 29, is selected.
     */
    private fun setDaysSpinner() {
        mDayAdapter!!.clear()
        mDayAdapter!!.addItem(getString(R.string.day), null)

        // Get year and month that the user selected. We need to know how many days are in the currently selected month
        // for setting up the days spinner
        val year = mYearAdapter!!.getItem(mYearSpinner!!.selectedItemPosition).obj
        val month = mMonthAdapter!!.getItem(mMonthSpinner!!.selectedItemPosition).obj

        // Only set up days in selected month when both the year and month spinners have a valid selection
        if ((year != null) && (month != null)) {
            // GregorianCalendar months are zero-based, hence month - 1; the year matters because
            // February has 28 or 29 days.
            val daysMaxCount = GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

            // Restore last selected day
            if (currentDay > daysMaxCount) {
                currentDay = daysMaxCount
            }

            for (x in 1..daysMaxCount) {
                mDayAdapter!!.addItem(x.toString(), x)
            }
        }

        // With only the label listed (count 1), any stored day falls back to position 0, but
        // currentDay itself is kept so a later rebuild can restore it.
        mDaySpinner!!.setSelection(if (currentDay < mDayAdapter!!.count) currentDay else 0)
    }

    /**
     * The small label above the spinner shows only when a real value is chosen; INVISIBLE keeps
     * its space in the layout, so nothing shifts.
     */
    private fun updateYearLabel() {
        val obj = mYearAdapter!!.getItem(mYearSpinner!!.selectedItemPosition).obj as Int?
        mYearLabel!!.visibility = if (obj != null) View.VISIBLE else View.INVISIBLE
    }

    private fun updateMonthLabel() {
         val obj = mMonthAdapter!!.getItem(mMonthSpinner!!.selectedItemPosition).obj as Int?
         mMonthLabel!!.visibility = if (obj != null) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDayLabel() {
        val obj = mDayAdapter!!.getItem(mDaySpinner!!.selectedItemPosition).obj as Int?
        mDayLabel!!.visibility = if (obj != null) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The dialog cannot be cancelled and its only button finishes the activity, so the form is
     * never left open for a user without a birthdate.
     */
    private fun birthdateIsEmpty() {
        val message = getString(R.string.birthdate_is_empty_message)
        val title = getString(R.string.birthdate_is_empty_title)

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setPositiveButton(getString(R.string.dialog_ok)) { _: DialogInterface?, _: Int -> finish() }.setCancelable(false).setTitle(title)
            .setMessage(message)
        dialogBuilder.create().show()
    }

    private fun setupFinishButton() {
        val finishButton = findViewById<View>(R.id.alias_finish_button) as AppCompatButton
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        if (mVenue == null) {
            finishButton.text = getString(R.string.update).uppercase(Locale.ROOT)
        }

        finishButton.setOnClickListener {
            // The keyboard is hidden right after the request starts, not when it completes.
            updateProfile()
            // Hide keyboard
            val view = this@AliasActivity.currentFocus
            if (view != null) {
                val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Validates in a fixed order (first name, last name, birthdate) and stops at the first
     * failure, showing only that field's error. Only when all pass does it build the ProfileObject
     * request and show a progress dialog.
     */
    private fun updateProfile() {
        if (!firstSignupAttempt) {
            resetUpdateFields()
        }
        firstSignupAttempt = false

        // If there is no input in FirstName or LastName, we need to prompt user for the field
        val obj = ProfileObject()

        // Trimming every character at or below a space removes leading and trailing whitespace and
        // control characters, so a name of only spaces counts as missing.
        val firstName = mFirstNameEditText.text.toString().trim { it <= ' ' }
        if (!Util.isPresent(firstName)) {
            // First Name missing
            setErrorTextColor(mFirstNameLayout)
            mFirstNameLayout.error = getString(R.string.alias_field_name_error)
            requestLayoutFocus(mFirstNameLayout)
            return
        }
        obj.firstName = firstName

        val lastName = mLastNameEditText.text.toString().trim { it <= ' ' }
        if (!Util.isPresent(lastName)) {
            // Last Name missing
			setErrorTextColor(mLastNameLayout)
            mLastNameLayout.error = getString(R.string.alias_field_lastname_error)
            requestLayoutFocus(mLastNameLayout)
            return
        }
        obj.lastName = lastName

        // Each value is null while its spinner rests on the label item.
        val year = mYearAdapter!!.getItem(mYearSpinner!!.selectedItemPosition).obj
        val month = mMonthAdapter!!.getItem(mMonthSpinner!!.selectedItemPosition).obj
        val day = mDayAdapter!!.getItem(mDaySpinner!!.selectedItemPosition).obj
        val formattedDate = Util.toISO8601(year, month, day)

        // Birthdate missing
        if (formattedDate == "") {
            mDobErrorLabel!!.visibility = View.VISIBLE
            mDobErrorLabel!!.text = getString(R.string.birthdate_must_be_entered)
            return
        }

        obj.birthdate = formattedDate

        // tmpAlias is sent as the alias only when present; otherwise the ProfileObject's alias
        // stays as constructed.
        if (mUser != null) {
            val tmpAlias = mUser!!.tmpAlias
            if (Util.isPresent(tmpAlias)) {
                obj.alias = tmpAlias
            }
        }

        val progress: CustomProgressDialog = CustomProgressDialog(this, R.string.updating_profile)
        progress.show()

        // mVenue?.id passes null when there is no venue.
        UserManager.updateAliasAndBirthdateOwl(mVenue?.id, obj, object : UserManager.RequestListener<SuccessResponse> {
            override fun onFinished(responseObject: SuccessResponse?) {
                // The response can arrive after the activity has finished, so the dialog is
                // dismissed only while it is still alive.
                if (!this@AliasActivity.isFinishing && !this@AliasActivity.isDestroyed) {
                    progress.dismiss()
                }
                // On success, local state records the name prompt and the birthdate update before
                // the user check runs; a false flag shows the generic toast.
                if (responseObject?.success!!) {
                    PokerAtlasSingleton.getInstance().saveLocalPromptNameAt()
                    PokerAtlasSingleton.getInstance().setBirthdateUpdated(true)
                    this@AliasActivity.checkUser()

                } else {
                    this@AliasActivity.showGenericUpdateError()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                if (!this@AliasActivity.isFinishing && !this@AliasActivity.isDestroyed) {
                    progress.dismiss()
                }
                if (Util.isPresent(errorMessage)) {
					try {
                        // Parses the error body with Jackson while ignoring unknown JSON
                        // properties. A parse failure is caught as an IOException, since Jackson's
                        // exceptions extend it, and falls through to the generic toast.
                        val response = ObjectMapper().configure(
                            DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue<CreateUserErrorResponse>(
							errorMessage,
							CreateUserErrorResponse::class.java)
                        this@AliasActivity.validateErrors(response)
                        return
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
                this@AliasActivity.showGenericUpdateError()
            }
        })
        // Retain our current layout
        mMainLayout.requestFocus()
    }

    /**
     * Disabling the error state removes the error text from both name layouts; the birthdate error
     * is hidden with GONE, so it takes no space.
     */
    private fun resetUpdateFields() {
        mFirstNameLayout.isErrorEnabled = false
        mFirstNameLayout.clearFocus()
        mLastNameLayout.isErrorEnabled = false
        mLastNameLayout.clearFocus()
        mDobErrorLabel!!.visibility = View.GONE
    }
    /**
     * Sets a one-space error so the layout has an error view, then reads its private field
     * mErrorView by name to recolor it. If the field is missing or inaccessible, the catch prints
     * the stack trace and leaves the default color.
     */
    private fun setErrorTextColor(textInputLayout: TextInputLayout) {
        // Set a placeholder error and colour the error view through reflection
        try {
            textInputLayout.error = " "
            val color = ContextCompat.getColor(this, R.color.Red600)

            val field = TextInputLayout::class.java.getDeclaredField("mErrorView") //NoSuchFieldException
            field.isAccessible = true

            val mErrorView = field.get(textInputLayout) as TextView //IllegalAccessException
            mErrorView.setTextColor(color)
            mErrorView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

	/**
	 * A null response or one without an error object falls back to the generic toast.
	 */
	private fun validateErrors(errorResponse: CreateUserErrorResponse?) {
		val error = errorResponse?.error
		if (error != null) {
			displayErrors(error)
		} else {
            showGenericUpdateError()
		}
	}

    /**
     * Only birthdate errors get a field message; an error object without one shows the generic
     * toast instead.
     */
    private fun displayErrors(error: CreateUserError) {
        if (Util.isPresent(error.birthdate)) {
            // Birthdate
            mDobErrorLabel!!.visibility = View.VISIBLE
            // Only the first birthdate message is shown, formatted into the display string.
            mDobErrorLabel!!.text = this.getString(R.string.alias_field_birthday_display_error, error.birthdate!![0])

        } else {
            this@AliasActivity.showGenericUpdateError()
        }
    }

    /**
     * Focuses the field, then hands the scroll to Pandler.run.
     */
    private fun requestLayoutFocus(v: View) {
        // Update scrollview to make sure we see the updated error label
        v.requestFocus()
        // Scrolls to the view's bottom edge so the error text under the field comes into view.
        Pandler.run { mScrollView.smoothScrollTo(0, v.bottom) }
    }

    private fun showGenericUpdateError() {
        Toast.makeText(this@AliasActivity, this@AliasActivity.getString(R.string.profile_update_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * The check's response content is ignored; success simply moves on to getAlias, while failure
     * shows a toast and closes the screen.
     */
    private fun checkUser() {
        WaitlistManager.checkUser(object : WaitlistManager.CheckUserRequestListener<Any?> {
            override fun onFinished(responseObject: Any?) {
                getAlias()
            }

            override fun onError(errorResponse: CheckUserErrorResponse?) {
                Toast.makeText(this@AliasActivity, this@AliasActivity.getString(R.string.waitlist_cant_find_profile), Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    /**
     * Fetches the user again after a successful update and check, then shows a blocking success
     * dialog. Nothing happens if the activity is already finishing or destroyed.
     */
    private fun getAlias() {
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                if (this@AliasActivity.isFinishing || this@AliasActivity.isDestroyed) {
                    return
                }
                if (responseObject?.user != null) {
                    // The refreshed user is stored before the dialog is built.
                    mUser = responseObject.user
                    val message = this@AliasActivity.getString(R.string.waitlist_info_message)
                    val dialogBuilder = AlertDialog.Builder(this@AliasActivity)
                    // With a venue, Continue opens WaitlistActivity with the venue JSON under the
                    // same key as ARG_VENUE. Without one, or when the flow began at the waitlist
                    // status screen, it returns RESULT_OK to the caller.
                    dialogBuilder.setPositiveButton(this@AliasActivity.getString(R.string.continue_label), { _, _ ->
                        if (mVenue != null && !mCalledFromWaitlistStatus) {
                            val intent = Intent(this@AliasActivity,
                                WaitlistActivity::class.java)
                            intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
                            this@AliasActivity.startActivity(intent)
                            finish()
                        } else {
                            this@AliasActivity.setResult(RESULT_OK)
                            this@AliasActivity.finish()
                        }
                    }).setTitle(this@AliasActivity.getString(R.string.waitlist_success_title)).setCancelable(false).setMessage(message)
                    dialogBuilder.create().show()
                } else {
                    // A response without a user counts as failed verification and closes the
                    // screen.
                    Toast.makeText(this@AliasActivity, this@AliasActivity.getString(R.string.verification_failed), Toast.LENGTH_LONG).show()
                    this@AliasActivity.finish()
                }
            }

            override fun onError(errorMessage: String?, errorCode: String?) {
                if (this@AliasActivity.isFinishing || this@AliasActivity.isDestroyed) {
                    return
                }
                Toast.makeText(this@AliasActivity, R.string.waitlist_cant_find_profile, Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }
}
