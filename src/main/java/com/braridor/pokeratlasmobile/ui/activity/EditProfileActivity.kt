/*
 * Lets the signed-in user edit their profile: email, phone, city and state, country, password and
 * profile photo, and delete their account. onCreate binds the views and starts an asynchronous
 * user fetch. When the user arrives, the header and form fields are filled from it. A new photo
 * from the camera or gallery is Base64-encoded and kept in mNewProfileBase64 until the save
 * action. On save, updateProfile validates locally, builds a ProfileObject and sends it through
 * UserManager. Server error text is then matched by keyword in validateErrors, which marks the
 * field it names.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SimpleAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.CityStateAdapter
import com.braridor.pokeratlasmobile.adapter.SpinnerAdapter
import com.braridor.pokeratlasmobile.network.CityStateManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.CityState
import com.braridor.pokeratlasmobile.objects.Country
import com.braridor.pokeratlasmobile.objects.ProfileObject
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.setupOwnUserChip
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * A header progress bar shows while the user loads. The form views are bound in setupFields and
 * filled only after the user response arrives. Shared state is the fetched user, the chosen
 * city/state, a pending image and a flag that controls when old error messages are cleared.
 */
class EditProfileActivity : AppCompatActivity() {

    private lateinit var mScrollView: NestedScrollView
    private lateinit var mMainLayout: LinearLayout
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mImageContainer: FrameLayout
    private lateinit var mCityStateLayout: TextInputLayout
    private lateinit var mCityStateView: AppCompatAutoCompleteTextView
    private lateinit var mCityStateAdapter: CityStateAdapter
    private lateinit var mCountrySpinner: AppCompatSpinner
    private lateinit var mCountryLabel: AppCompatTextView
    private lateinit var mCountryAdapter: SpinnerAdapter<Country?>
    private lateinit var mEmailLayout: TextInputLayout
    private lateinit var mEmailEditText: AppCompatEditText
    private lateinit var mPhoneLayout: TextInputLayout
    private lateinit var mPhoneEditText: AppCompatEditText
    private lateinit var mPwCheckBox: AppCompatCheckBox
    private lateinit var mPasswordContainer: LinearLayout
    private lateinit var mCurrentPasswordLayout: TextInputLayout
    private lateinit var mCurrentPasswordEditText: AppCompatEditText
    private lateinit var mNewPasswordLayout: TextInputLayout
    private lateinit var mNewPasswordEditText: AppCompatEditText
    private lateinit var mConfirmPasswordLayout: TextInputLayout
    private lateinit var mConfirmPasswordEditText: AppCompatEditText
    private lateinit var mUserChip: ImageView

    /**
     * Stays null until showUser returns a user; each initialize* method checks it before reading
     * any profile value.
     */
    private var mUser: User? = null
    /**
     * Set only by picking a dropdown entry or by initializeCityState. Typing in the field without
     * picking leaves the earlier selection in place, and that selection is what updateProfile
     * sends.
     */
    private var mSelectedCityState: CityState? = null
    /**
     * Backs the SimpleAdapter of the photo popup. The list order is the click index: 0 opens the
     * camera and 1 opens the gallery picker.
     */
    private val mPhotoUploadMenuItems = mutableListOf<HashMap<String, Any>>()
    /**
     * Stays true until the first save attempt. Later attempts clear the error state of the earlier
     * attempt before validating again.
     */
    private var firstSignupAttempt = true

    /**
     * An empty string means no new photo was chosen. updateProfile attaches it to the request only
     * when Util.isPresent accepts it.
     */
    private var mNewProfileBase64 = ""

    /**
     * The order matters. The photo menu items must exist before the popup can open, and
     * setupProfileHeader starts the user fetch before setupFields binds the views that its
     * callback fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        setSupportActionBar(findViewById(R.id.edit_profile_toolbar))
        // Shows the toolbar's up arrow, which onSupportNavigateUp turns into a back press.
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        mScrollView = findViewById(R.id.edit_profile_scrollView)
        mMainLayout = findViewById(R.id.edit_profile_main_layout)
        mProgressBar = findViewById(R.id.edit_profile_progressBar)
        mUserChip = findViewById(R.id.edit_profile_user_chip)

        setupPhotoUploadMenu()
        setupProfileHeader()
        setupDeleteAccount()

        // initializeFields, run from the showUser callback, writes into views bound here, so it
        // needs this call to have finished first.
        setupFields()
    }

    /**
     * Sends the up arrow through onBackPressed so it also clears the error state before leaving.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_profile_menu, menu)
        return true
    }

    /**
     * Only the save item is handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_save) {
            // Hides the soft keyboard of the focused view before validation may move focus and
            // scroll to a field.
            if (currentFocus != null) {
                val imm : InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
            updateProfile()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears error flags and focus on every form layout, then lets the default back handling
     * finish the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        resetUpdateFields()
        super.onBackPressed()
    }

    /**
     * Handles only the camera request. Once the permission is granted,
     * checkAndRequestCameraPermission is called again, its check passes, and it launches the
     * capture intent. A denial or an empty result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            checkAndRequestCameraPermission()
        }
    }

    /**
     * Cancelled or failed results are ignored. For the photo codes, the picked image is scaled,
     * encoded and shown as a preview only; nothing is uploaded until the user saves.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // A successful result from the alias screen closes this screen as well.
            REQUEST_EDIT_ALIAS -> finish()
            REQUEST_CAMERA -> {
                // The capture intent is started without an output URI, so the image comes back as
                // a Bitmap under the "data" extra. It is scaled with a target of 200 and encoded
                // as JPEG at quality 100.
                val bitmap = data?.extras!!["data"] as Bitmap
                val resizedBitmap  = Util.getResizedBitmap(bitmap, 200)
                val baos  = ByteArrayOutputStream()
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos )
                // NO_WRAP keeps the Base64 text on one line with no line breaks.
                mNewProfileBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP )
                updateProfileImage(resizedBitmap)
            }
            // The picked image keeps PNG format when its content type contains "png" in any case,
            // for example "image/png". A null type becomes the text "null", which does not match,
            // so JPEG is used.
            SELECT_PHOTO -> {
                val selectedImageUri = data?.data!!
                var bitmap : Bitmap? = null
                var imgFormat = Bitmap.CompressFormat.JPEG
                val contentResolver = this.contentResolver
                val contentType = contentResolver.getType(selectedImageUri)
                val png = Pattern.compile(Pattern.quote("png"), Pattern.CASE_INSENSITIVE).matcher(contentType.toString())
                if (png.find()) {
                    imgFormat = Bitmap.CompressFormat.PNG
                }

                // Stays 0 when the query returns no row or the cursor is null. The bitmap is then
                // only resized, not rotated.
                var orientation = 0
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(contentResolver, selectedImageUri)
                    val columns = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
                    val cursor = contentResolver.query(selectedImageUri, columns, null, null, null)
                    cursor?.use {
                        if (cursor.moveToFirst()) {
                            orientation = cursor.getInt(cursor.getColumnIndex(columns[0]))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (bitmap != null) {
                    // Scales with the same target of 200 as camera photos and rotates by the
                    // orientation read from MediaStore.
                    val rotatedBitmap = Util.getResizedRotatedBitmap(bitmap, 200, orientation)
                    val baos = ByteArrayOutputStream()
                    rotatedBitmap.compress(imgFormat, 100, baos)
                    mNewProfileBase64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                    updateProfileImage(rotatedBitmap)
                    }
                }
            }
        }

    /**
     * Fetches the signed-in user and fills the header. The progress bar is hidden whether the call
     * succeeds or fails. A response with no user opens the session-expired dialog. A call that
     * errors only hides the bar and leaves the form empty.
     */
    private fun setupProfileHeader() {
        mProgressBar.visibility = View.VISIBLE
        UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
            override fun onFinished(responseObject: ShowUserResponse?) {
                mProgressBar.visibility = View.GONE

                val user = responseObject?.user

                if (user != null) {
                    mUser = user
                    val imageProfile = findViewById<ImageView>(R.id.edit_profile_image)
                    val nameText = findViewById<RobotoTextView>(R.id.edit_profile_name_text)
                    val memberText = findViewById<RobotoTextView>(R.id.edit_profile_member_since_text)
                    // Loads the profile image from its URL through the app's Glide helper.
                    PokerAtlasApp.glide(user.imageUrl).into(imageProfile)

                    setupOwnUserChip(mUserChip)

                    // The pattern describes how createdAt arrives, for example
                    // 2020-01-31T18:45:00.000-0500, before DateUtil formats it for display.
                    val createdAtDate = DateUtil.formattedMemberDate(user.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    val formattedDate = getString(R.string.member_since_date, createdAtDate)
                    memberText.text = formattedDate
                    // Shows an empty name instead of whatever raw value the user has when
                    // Util.isPresent rejects the username.
                    if (Util.isPresent(user.username)) {
                        nameText.text = user.username
                    } else {
                        nameText.text = ""
                    }
                    // Fills the form only after mUser is set, since each initializer reads from
                    // it.
                    initializeFields()
                    logScreenView()
                } else {
                    // no user in the response
                    SessionExpiredDialog.display()
                }
            }
            override fun onError(errorMessage: String?, errorCode: String?) {
                mProgressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Checks the camera permission at the time of the call, so a permission revoked in settings is
     * asked for again.
     */
    private fun checkAndRequestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is not yet granted, only the request is made; the camera starts once
            // it is granted (onRequestPermissionsResult).
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION);
        } else {
            // ACTION_IMAGE_CAPTURE with no EXTRA_OUTPUT returns a small bitmap in the result
            // extras, which onActivityResult reads.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(cameraIntent, REQUEST_CAMERA)
        }
    }

    /**
     * Binds the form views and attaches their listeners. It does not read user data;
     * initializeFields does that later.
     */
    private fun setupFields() {
        buildCityStateLayout()
        buildCountryLayout()
        buildEmailLayout()
        buildImageLayout()
        buildPasswordLayout()
        buildPhoneLayout()
    }

    /**
     * Sets up the city/state autocomplete. The adapter starts empty and is refilled from
     * CityStateManager results. The same threshold of 3 characters is used for the widget's own
     * filtering, the remote lookup and showing the dropdown.
     */
    private fun buildCityStateLayout() {
        mCityStateLayout = findViewById(R.id.edit_profile_city_layout)
        mCityStateAdapter = CityStateAdapter(this, R.layout.spinner_dropdown_item, mutableListOf<CityState>())
        mCityStateView = findViewById(R.id.edit_profile_city_field)
        mCityStateView.threshold = CITY_STATE_FILTER_THRESHOLD
        mCityStateView.addTextChangedListener(object : DefaultTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var cityStateTerm = s.toString()
                // Removes the first space when the text starts with one. setText runs this watcher
                // again on the shorter text, so a run of leading spaces is stripped one per pass.
                // For example "  Aus" becomes " Aus" and then "Aus".
                if (cityStateTerm.startsWith(" ")) {
                    cityStateTerm = cityStateTerm.replaceFirst(" ".toRegex(), "")
                    mCityStateView.setText(cityStateTerm)
                    mCityStateView.setSelection(cityStateTerm.length)
                }
                // A term such as "Au" (2 chars) sends no request. "Aus" (3 chars) queries
                // CityStateManager.
                if (cityStateTerm.length >= CITY_STATE_FILTER_THRESHOLD) {
                    CityStateManager.getCityStateTerm(cityStateTerm) { cityStates: List<CityState>? ->
                        if (!cityStates.isNullOrEmpty()) {
                            mCityStateAdapter.setCityStates(cityStates)
                            showCityStateDropdown(false)
                        }
                    }
                }
            }
        })

        // Keeps the whole CityState picked, not only the visible text, so updateProfile can send
        // its name.
        mCityStateView.setOnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long -> mSelectedCityState = mCityStateAdapter.getItem(i) }
        // Focusing or tapping the field uses the delayed path, so the dropdown opens after the
        // focus change has been handled.
        mCityStateView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> if (hasFocus) showCityStateDropdown(true) }
        mCityStateView.setOnClickListener { showCityStateDropdown(true) }
        mCityStateView.setAdapter(mCityStateAdapter)
    }

    /**
     * Position 0 of the spinner is a title entry with a null object. Each country therefore sits
     * one position after its index in countries, and a null object means no country is chosen.
     */
    private fun buildCountryLayout() {
        mCountryLabel = findViewById(R.id.edit_profile_country_label)
        mCountrySpinner = findViewById(R.id.edit_profile_country_field)

        // The adapter is attached before the countries are added, so the first selection event
        // fires with the title entry and keeps the label hidden.
        mCountryAdapter = SpinnerAdapter(this@EditProfileActivity, 18f, R.color.black_primary)
        mCountryAdapter.addItem(getString(R.string.country_title), null)

        mCountrySpinner.adapter = mCountryAdapter
        mCountrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateCountryLabel()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Every entry in countries has a name, so the non-null assertion holds for this list.
        for (country in countries) mCountryAdapter.addItem(country.name!!, country)
    }

    /**
     * The email field uses SpaceWatcher, so any typed space is removed as it is entered.
     */
    private fun buildEmailLayout() {
        mEmailLayout = findViewById(R.id.edit_profile_email_layout)
        mEmailLayout.hint = getString(R.string.edit_profile_email)
        mEmailEditText = findViewById(R.id.edit_profile_email_field)
        mEmailEditText.addTextChangedListener(SpaceWatcher(mEmailEditText))
    }

    /**
     * Tapping anywhere in the photo container opens the upload popup anchored to it.
     */
    private fun buildImageLayout() {
        mImageContainer = findViewById(R.id.edit_profile_image_container)
        mImageContainer.setOnClickListener { showPhotoUploadMenu() }
    }

    /**
     * The password fields are hidden until the checkbox is checked, and updateProfile reads them
     * only while it is checked. Each field drops spaces through SpaceWatcher.
     */
    private fun buildPasswordLayout() {
        mPasswordContainer = findViewById(R.id.edit_profile_password_container)
        mPwCheckBox = findViewById(R.id.edit_profile_password_checkbox)
        mPwCheckBox.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean -> mPasswordContainer.visibility = if (checked) View.VISIBLE else View.GONE }
        mCurrentPasswordLayout = findViewById(R.id.edit_profile_current_password_layout)
        mCurrentPasswordEditText = findViewById(R.id.edit_profile_current_password_field)
        mNewPasswordLayout = findViewById(R.id.edit_profile_new_password_layout)
        mNewPasswordEditText = findViewById(R.id.edit_profile_new_password_field)
        mConfirmPasswordLayout = findViewById(R.id.edit_profile_confirm_password_layout)
        mConfirmPasswordEditText = findViewById(R.id.edit_profile_confirm_password_field)
        mCurrentPasswordEditText.addTextChangedListener(SpaceWatcher(mCurrentPasswordEditText))
        mNewPasswordEditText.addTextChangedListener(SpaceWatcher(mNewPasswordEditText))
        mConfirmPasswordEditText.addTextChangedListener(SpaceWatcher(mConfirmPasswordEditText))
    }

    /**
     * PhoneNumberFormattingTextWatcher adds formatting characters as the user types. updateProfile
     * removes every non-digit before sending.
     */
    private fun buildPhoneLayout() {
        mPhoneLayout = findViewById(R.id.edit_profile_phone_layout)
        mPhoneEditText = findViewById(R.id.edit_profile_phone_field)
        mPhoneEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    /**
     * Runs from the showUser callback after mUser is set. A missing value leaves the field empty
     * or keeps its default selection.
     */
    private fun initializeFields() {
        initializeCityState()
        initializeCountry()
        initializeEmail()
        initializePhone()
    }

    /**
     * Fills the field only when the user has both a city id and a city/state name that
     * Util.isPresent accepts, and seeds mSelectedCityState so saving without editing sends the
     * same value back.
     */
    private fun initializeCityState() {
        if (mUser == null || mUser!!.cityId == null || !Util.isPresent(mUser!!.cityState)) return
        mSelectedCityState = CityState(mUser!!.cityId, mUser!!.cityState)
        // This setText also runs the text watcher, which may query CityStateManager with the
        // restored text.
        mCityStateView.setText(mUser!!.cityState)
    }

    /**
     * Searches countries in list order. For example, id 2 (Canada) is at list index 1 and becomes
     * spinner position 2. Id 245 is at list index 206 and becomes position 207, because the loop
     * follows list order, not ids. An unknown id selects nothing and the spinner stays on the
     * title.
     */
    private fun initializeCountry() {
        if (mUser == null || mUser!!.countryId == null) return

        val userCountryId = mUser!!.countryId

        // spinner position 0 holds the title, so countries start at 1
        var index = 0
        for (countryId in countries.map { it.id }) {
            index++
            if (countryId != null && countryId == userCountryId) {
                mCountrySpinner.setSelection(index)
                return
            }
        }
    }

    private fun initializeEmail() {
        val email = mUser?.email ?: ""
        mEmailEditText.setText(email)
    }

    private fun initializePhone() {
        val phone = mUser?.phone ?: ""
        mPhoneEditText.setText(phone)
    }

    /**
     * Shows the label only when a real country is selected. INVISIBLE keeps the label's space in
     * the layout, so the form does not shift when the title entry is selected.
     */
    private fun updateCountryLabel() {
        val country = mCountryAdapter.getItem(mCountrySpinner.selectedItemPosition).obj as Country?
        mCountryLabel.visibility = if (country != null) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Filters the adapter by the current text and then opens the popup. Its name differs from the
     * Boolean overload below only in the capital D.
     */
    private fun showCityStateDropDown(cityText: String) {
        mCityStateAdapter.filter.filter(cityText)
        mCityStateView.showDropDown()
    }

    /**
     * Text shorter than the threshold opens nothing. The delayed path passes 200 to Pandler.runIn,
     * and the text is read now, not when the delayed call runs.
     */
    private fun showCityStateDropdown(delayed: Boolean) {
        val cityText = mCityStateView.text.toString()
        if (cityText.length >= CITY_STATE_FILTER_THRESHOLD) {
            if (delayed) Pandler.runIn(200) {
                showCityStateDropDown(cityText)
            } else {
                showCityStateDropDown(cityText)
            }
        }
    }

    // EDIT PROFILE IMAGE
    private fun setupPhotoUploadMenu() {
        val takePhotoTitle = getString(R.string.take_a_photo)
        addPhotoMenuItem(takePhotoTitle)

        val chooseGalleryTitle = getString(R.string.choose_from_gallery)
        addPhotoMenuItem(chooseGalleryTitle)
    }

    /**
     * The keys must match TITLE and ICON in the companion, which map them onto the dropdown row
     * views. The icon is always set to 0.
     */
    private fun addPhotoMenuItem(title: String) {
        val item: HashMap<String, Any> = hashMapOf(
            "title" to title,
            "icon" to 0
        )
        mPhotoUploadMenuItems.add(item)
    }

    /**
     * Uses the decor view's measured width, which is 0 until the window has been measured. The
     * popup is only built after a tap, by which time it has been measured.
     */
    private fun getActivityWidth(): Int {
        val display = window.decorView
        return display.measuredWidth
    }

    /**
     * Returns the container's left edge in window coordinates, used to centre the popup width.
     */
    private fun getImageContainerX(): Int {
        val imageViewLocation = IntArray(2)
        mImageContainer.getLocationInWindow(imageViewLocation)
        return imageViewLocation[0]
    }

    /**
     * Builds a new modal popup on each tap. The popup is inset 48dp to the right of the photo
     * container and pulled 48dp up over it. Its width leaves the container's x plus 48dp free on
     * both sides.
     */
    private fun showPhotoUploadMenu() {
        val popupMenu = ListPopupWindow(this)

        val adapter = SimpleAdapter(
            this, mPhotoUploadMenuItems, R.layout.photo_upload_dropdown_item, arrayOf(
                TITLE,
                ICON
            ), intArrayOf(R.id.photo_upload_dropdown_item_text, R.id.photo_upload_dropdown_item_icon)
        )

        val metrics = resources.displayMetrics
        val dpx48 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, metrics)
        val dpx104 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 104f, metrics)
        // Example at density 3: a width of 1080 px, container x of 100 and dpx48 of 144 give 1080
        // - 2 × (100 + 144) = 592 px.
        val popupWidth = getActivityWidth() - 2 * (getImageContainerX() + dpx48)

        popupMenu.isModal = true
        popupMenu.setAnchorView(mImageContainer)
        popupMenu.horizontalOffset = dpx48.roundToInt()
        popupMenu.verticalOffset = -dpx48.roundToInt()
        popupMenu.width = popupWidth.roundToInt()
        // The 104dp height fits the two menu rows, about 312 px at density 3.
        popupMenu.height = dpx104.roundToInt()
        popupMenu.setDropDownGravity(Gravity.START)
        popupMenu.setAdapter(adapter)
        popupMenu.setOnItemClickListener(
            AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
                when (i) {
                    0 -> {
                        checkAndRequestCameraPermission()
                    }

                    1 -> {
                        val photoPickerIntent = Intent(Intent.ACTION_PICK)
                        // The picker is limited to image types in external MediaStore content and
                        // is wrapped in a chooser, so the user can pick which gallery app to use.
                        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        val chooserIntent = Intent.createChooser(photoPickerIntent, getString(R.string.select_photo))
                        startActivityForResult(chooserIntent, SELECT_PHOTO)
                    }
                }
                popupMenu.dismiss()
            })
        popupMenu.show()
    }

    /**
     * Validation stops at the first local failure. An empty email is checked before mismatched
     * passwords, and only one error is shown at a time. Values that pass are copied into the
     * ProfileObject, the progress dialog is shown, and the request is sent. Server-side errors
     * come back later through validateErrors.
     */
    private fun updateProfile() {
        if (!firstSignupAttempt) {
            resetUpdateFields()
        }

        firstSignupAttempt = false
        val profile = ProfileObject()
        val showPwFields = mPwCheckBox.isChecked
        val newPassword: String
        val confirmPassword: String
        // trim with `it <= ' '` strips spaces and control characters from both ends.
        val emailText = mEmailEditText.text.toString().trim { it <= ' ' }
        if (emailText.isEmpty()) {
            setErrorTextColor(mEmailLayout)
            mEmailLayout.error = getString(R.string.error_email_cant_be_blank)
            requestLayoutFocus(mEmailLayout)
            return
        }

        // Only checks that the new password and the confirmation match. Two empty fields are equal
        // and pass, leaving length rules to the server.
        if (showPwFields) {
            val currentPassword = mCurrentPasswordEditText.text.toString().trim { it <= ' ' }
            newPassword = mNewPasswordEditText.text.toString().trim { it <= ' ' }
            confirmPassword = mConfirmPasswordEditText.text.toString().trim { it <= ' ' }
            if (newPassword != confirmPassword) {
                setErrorTextColor(mConfirmPasswordLayout)
                mConfirmPasswordLayout.error = getString(R.string.error_passwords_not_match)
                requestLayoutFocus(mConfirmPasswordLayout)
                return
            }
            profile.currentPassword = currentPassword
            profile.newPassword = newPassword
        }

        if (Util.isPresent(mNewProfileBase64)) {
            profile.image = mNewProfileBase64
        }
        profile.email = emailText
        // The title entry at position 0 has a null object, so no country selected becomes an empty
        // countryId.
        val country = mCountryAdapter.getItem(mCountrySpinner.selectedItemPosition).obj as Country?
        profile.countryId = country?.id?.toString() ?: ""
        val phoneText = mPhoneEditText.text.toString().trim { it <= ' ' }
        // Only the digits are sent. For example, "(555) 123-4567" becomes "5551234567".
        profile.phone = phoneText.replace("\\D+".toRegex(), "")
        // Sends an empty string when no city/state was picked or loaded.
        profile.cityState = mSelectedCityState?.name?.toString() ?: ""
        val progressDialog = CustomProgressDialog(this, R.string.updating_profile)
        progressDialog.show()
        // On success the caller receives RESULT_PROFILE_UPDATED (99) and this screen closes.
        UserManager.updateProfile(profile, UpdateProfileRequestListener(progressDialog, this))

        // take focus off the input fields
        mMainLayout.requestFocus()
    }

    /**
     * Turns off the error display and clears focus on the email, phone, city/state, new password
     * and confirm password layouts. It runs on back press and before every save attempt after the
     * first.
     */
    private fun resetUpdateFields() {
        mEmailLayout.isErrorEnabled = false
        mEmailLayout.clearFocus()
        mPhoneLayout.isErrorEnabled = false
        mPhoneLayout.clearFocus()
        mCityStateLayout.isErrorEnabled = false
        mCityStateLayout.clearFocus()
        mNewPasswordLayout.isErrorEnabled = false
        mNewPasswordLayout.clearFocus()
        mConfirmPasswordLayout.isErrorEnabled = false
        mConfirmPasswordLayout.clearFocus()
    }

    /**
     * Colours the error text of a layout red. It sets a placeholder error so the error view
     * exists, then reads the private mErrorView field by reflection. If that field is missing or
     * not accessible, the exception is printed and the default colour stays. Callers set the real
     * message straight afterwards.
     */
    private fun setErrorTextColor(inputLayout: TextInputLayout) {
        try {
            inputLayout.error = " " // an error must be set so the error view exists

            val mErrorViewField = TextInputLayout::class.java.getDeclaredField("mErrorView")

            mErrorViewField.isAccessible = true
            val mErrorView = mErrorViewField[inputLayout] as TextView

            val defaultTextColor = ContextCompat.getColor(this, R.color.Red600)
            mErrorView.setTextColor(defaultTextColor)

            mErrorView.requestLayout()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Focuses the layout, then hands Pandler.run a scroll to the layout's bottom edge, so the
     * field and its error line come into view.
     */
    private fun requestLayoutFocus(inputLayout : View ) {
        inputLayout.requestFocus()
        Pandler.run {
            mScrollView.smoothScrollTo(0, inputLayout.bottom)
        }
    }

    /**
     * Maps server error text to one field by keyword. The first match wins, in this order:
     * "email", "city", "current password", then "password" together with "too short". For example,
     * "Password is too short" reaches the last rule and marks the new password field. "Current
     * password is invalid" stops at the third rule. A missing message or one with no keyword shows
     * the generic toast.
     */
    internal fun validateErrors(errorMessage : String? ) {
        if (!Util.isPresent(errorMessage)) {
            showGenericUpdateError()
            return
        }

        var focusEmail = false
        var focusCityState = false
        var focusPassword = false
        var focusNewPassword = false

        val emailMatch = Pattern.compile(Pattern.quote("email"), Pattern.CASE_INSENSITIVE).matcher(errorMessage)
            .find() // check for "email" or "Email"
        if (emailMatch) {
            focusEmail = true
            setErrorTextColor(mEmailLayout)
            mEmailLayout.error = getString(R.string.error_invalid_email)
            if (focusEmail) requestLayoutFocus(mEmailLayout)
            return
        }

        val cityMatch = Pattern.compile(Pattern.quote("city"), Pattern.CASE_INSENSITIVE).matcher(errorMessage)
            .find()  // check for "city" or "City"
        if (cityMatch) {
            focusCityState = true
            setErrorTextColor(mCityStateLayout)
            mCityStateLayout.error = getString(R.string.error_invalid_city)
            if (focusCityState) requestLayoutFocus(mCityStateLayout)
            return
        }

        // Must come before the broader "password" check below, or a current-password error would
        // be shown on the new password field.
        val passwordMatch = Pattern.compile(Pattern.quote("current password"), Pattern.CASE_INSENSITIVE).matcher(errorMessage)
            .find()  // check for "current password" in any case
        if (passwordMatch) {
            focusPassword = true
            setErrorTextColor(mCurrentPasswordLayout) // have to use reflection on this
            mCurrentPasswordLayout.error = getString(R.string.error_invalid_password)
            if (focusPassword) requestLayoutFocus(mCurrentPasswordLayout)
            return
        }

        val invalidNewMatch = Pattern.compile(Pattern.quote("password"), Pattern.CASE_INSENSITIVE).matcher(errorMessage)
            .find()  // check for "password" or "Password"
        val invalidNewMatch2 = Pattern.compile(Pattern.quote("too short"), Pattern.CASE_INSENSITIVE).matcher(errorMessage)
            .find()  // check for "too short" in any case
        // Both keywords are needed, so "Password can't be blank" falls through to the generic
        // toast.
        if (invalidNewMatch && invalidNewMatch2) {
            focusNewPassword = true
            setErrorTextColor(mNewPasswordLayout) // have to use reflection on this
            // The value 6 is filled into the error string as the minimum length shown to the user.
            mNewPasswordLayout.error = getString(R.string.error_short_password, 6)
            if (focusNewPassword) requestLayoutFocus(mNewPasswordLayout)
            return
        }

        showGenericUpdateError()    // catch all
    }

    /**
     * A short toast used when the server's message cannot be tied to a field.
     */
    internal fun showGenericUpdateError() {
        Toast.makeText(this@EditProfileActivity, getString(R.string.failed_to_update_profile), Toast.LENGTH_SHORT).show()
    }

    // PROFILE IMAGE
    private fun updateProfileImage(bitmap : Bitmap ) {
        val imageProfile = findViewById<ImageView>(R.id.edit_profile_image)
        imageProfile.setImageBitmap(bitmap)
    }

    /**
     * Logs the screen view under the name "EditProfile". It is called only after the user has
     * loaded.
     */
    private fun logScreenView() {
        val TAG = "EditProfile"
        FirebaseAnalyticsHelper.logScreenView(this, TAG)
    }

    private fun showDeleteAccountConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        // The dialog closes after the request finishes. On success the app signs out and restarts,
        // and on error the screen stays open.
        builder.setPositiveButton(getString(R.string.dialog_delete)) { dialog, _ ->
            UserManager.deleteAccount(DeleteAccountRequestListener(this, dialog))
        }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
            .setTitle(getString(R.string.delete_account_title))
            .setMessage(getString(R.string.delete_account_message))
        builder.create().show()
    }

    /**
     * Any number of taps is allowed; each tap builds and shows a new confirmation dialog.
     */
    private fun setupDeleteAccount() {
        findViewById<AppCompatButton>(R.id.delete_account_button)
            .setOnClickListener { showDeleteAccountConfirmDialog() }
    }

    /**
     * Removes every space as soon as one appears and shows a toast. The inner setText runs
     * afterTextChanged again, but the text then has no spaces, so the recursion stops after one
     * pass. It is used for the email and the three password fields.
     */
    private inner class SpaceWatcher(private val editText: AppCompatEditText) : DefaultTextWatcher {

        override fun afterTextChanged(s: Editable) {
            if (s.toString().contains(" ")) {
                Toast.makeText(this@EditProfileActivity, getString(R.string.no_spaces_in_passwords), Toast.LENGTH_SHORT).show()
                val text = s.toString().replace(" ".toRegex(), "")
                editText.setText(text)
                editText.setSelection(text.length)
            }
        }
    }

    /**
     * Built when the activity object is constructed, before onCreate, so buildCountryLayout and
     * initializeCountry can read it. There are 245 entries, and the spinner adds one title row in
     * front. Ids follow list order except 245, which comes right after 206. The id of the selected
     * entry is what updateProfile sends as countryId.
     */
    val countries = listOf(
        Country(1,"United States"),
        Country(2, "Canada"),
        Country(3, "Afghanistan"),
        Country(4, "Aland Islands"),
        Country(5, "Albania"),
        Country(6, "Algeria"),
        Country(7, "American Samoa"),
        Country(8, "Andorra"),
        Country(9, "Angola"),
        Country(10, "Anguilla"),
        Country(11, "Antarctica"),
        Country(12, "Antigua and Barbuda"),
        Country(13, "Argentina"),
        Country(14, "Armenia"),
        Country(15, "Aruba"),
        Country(16, "Australia"),
        Country(17, "Austria"),
        Country(18, "Azerbaijan"),
        Country(19, "Bahamas"),
        Country(20, "Bahrain"),
        Country(21, "Bangladesh"),
        Country(22, "Barbados"),
        Country(23, "Belarus"),
        Country(24, "Belgium"),
        Country(25, "Belize"),
        Country(26, "Benin"),
        Country(27, "Bermuda"),
        Country(28, "Bhutan"),
        Country(29, "Bolivia"),
        Country(30, "Bosnia and Herzegovina"),
        Country(31, "Botswana"),
        Country(32, "Bouvet Island"),
        Country(33, "Brazil"),
        Country(34, "British Indian Ocean Territory"),
        Country(35, "Brunei Darussalam"),
        Country(36, "Bulgaria"),
        Country(37, "Burkina Faso"),
        Country(38, "Burundi"),
        Country(39, "Cambodia"),
        Country(40, "Cameroon"),
        Country(41, "Cape Verde"),
        Country(42, "Cayman Islands"),
        Country(43, "Central African Republic"),
        Country(44, "Chad"),
        Country(45, "Chile"),
        Country(46, "China"),
        Country(47, "Christmas Island"),
        Country(48, "Cocos (Keeling) Islands"),
        Country(49, "Colombia"),
        Country(50, "Comoros"),
        Country(51, "Congo"),
        Country(52, "Congo, The Democratic Republic of The"),
        Country(53, "Cook Islands"),
        Country(54, "Costa Rica"),
        Country(55, "Cote D’ivoire"),
        Country(56, "Croatia"),
        Country(57, "Cuba"),
        Country(58, "Cyprus"),
        Country(59, "Czech Republic"),
        Country(60, "Denmark"),
        Country(61, "Djibouti"),
        Country(62, "Dominica"),
        Country(63, "Dominican Republic"),
        Country(64, "Ecuador"),
        Country(65, "Egypt"),
        Country(66, "El Salvador"),
        Country(67, "Equatorial Guinea"),
        Country(68, "Eritrea"),
        Country(69, "Estonia"),
        Country(70, "Ethiopia"),
        Country(71, "Falkland Islands (Malvinas)"),
        Country(72, "Faroe Islands"),
        Country(73, "Fiji"),
        Country(74, "Finland"),
        Country(75, "France"),
        Country(76, "French Guiana"),
        Country(77, "French Polynesia"),
        Country(78, "French Southern Territories"),
        Country(79, "Gabon"),
        Country(80, "Gambia"),
        Country(81, "Georgia"),
        Country(82, "Germany"),
        Country(83, "Ghana"),
        Country(84, "Gibraltar"),
        Country(85, "Greece"),
        Country(86, "Greenland"),
        Country(87, "Grenada"),
        Country(88, "Guadeloupe"),
        Country(89, "Guam"),
        Country(90, "Guatemala"),
        Country(91, "Guernsey"),
        Country(92, "Guinea"),
        Country(93, "Guinea-bissau"),
        Country(94, "Guyana"),
        Country(95, "Haiti"),
        Country(96, "Heard Island and Mcdonald Islands"),
        Country(97, "Holy See (Vatican City State)"),
        Country(98, "Honduras"),
        Country(99, "Hong Kong"),
        Country(100, "Hungary"),
        Country(101, "Iceland"),
        Country(102, "India"),
        Country(103, "Indonesia"),
        Country(104, "Iran, Islamic Republic of"),
        Country(105, "Iraq"),
        Country(106, "Ireland"),
        Country(107, "Isle of Man"),
        Country(108, "Israel"),
        Country(109, "Italy"),
        Country(110, "Jamaica"),
        Country(111, "Japan"),
        Country(112, "Jersey"),
        Country(113, "Jordan"),
        Country(114, "Kazakhstan"),
        Country(115, "Kenya"),
        Country(116, "Kiribati"),
        Country(117, "Korea, Democratic People’s Republic of"),
        Country(118, "Korea, Republic of"),
        Country(119, "Kuwait"),
        Country(120, "Kyrgyzstan"),
        Country(121, "Lao People’s Democratic Republic"),
        Country(122, "Latvia"),
        Country(123, "Lebanon"),
        Country(124, "Lesotho"),
        Country(125, "Liberia"),
        Country(126, "Libyan Arab Jamahiriya"),
        Country(127, "Liechtenstein"),
        Country(128, "Lithuania"),
        Country(129, "Luxembourg"),
        Country(130, "Macao"),
        Country(131, "Macedonia, The Former Yugoslav Republic of"),
        Country(132, "Madagascar"),
        Country(133, "Malawi"),
        Country(134, "Malaysia"),
        Country(135, "Maldives"),
        Country(136, "Mali"),
        Country(137, "Malta"),
        Country(138, "Marshall Islands"),
        Country(139, "Martinique"),
        Country(140, "Mauritania"),
        Country(141, "Mauritius"),
        Country(142, "Mayotte"),
        Country(143, "Mexico"),
        Country(144, "Micronesia, Federated States of"),
        Country(145, "Moldova, Republic of"),
        Country(146, "Monaco"),
        Country(147, "Mongolia"),
        Country(148, "Montenegro"),
        Country(149, "Montserrat"),
        Country(150, "Morocco"),
        Country(151, "Mozambique"),
        Country(152, "Myanmar"),
        Country(153, "Namibia"),
        Country(154, "Nauru"),
        Country(155, "Nepal"),
        Country(156, "Netherlands"),
        Country(157, "Netherlands Antilles"),
        Country(158, "New Caledonia"),
        Country(159, "New Zealand"),
        Country(160, "Nicaragua"),
        Country(161, "Niger"),
        Country(162, "Nigeria"),
        Country(163, "Niue"),
        Country(164, "Norfolk Island"),
        Country(165, "Northern Mariana Islands"),
        Country(166, "Norway"),
        Country(167, "Oman"),
        Country(168, "Pakistan"),
        Country(169, "Palau"),
        Country(170, "Palestinian Territory, Occupied"),
        Country(171, "Panama"),
        Country(172, "Papua New Guinea"),
        Country(173, "Paraguay"),
        Country(174, "Peru"),
        Country(175, "Philippines"),
        Country(176, "Pitcairn"),
        Country(177, "Poland"),
        Country(178, "Portugal"),
        Country(179, "Puerto Rico"),
        Country(180, "Qatar"),
        Country(181, "Reunion"),
        Country(182, "Romania"),
        Country(183, "Russian Federation"),
        Country(184, "Rwanda"),
        Country(185, "Saint Helena"),
        Country(186, "Saint Kitts and Nevis"),
        Country(187, "Saint Lucia"),
        Country(188, "Saint Pierre and Miquelon"),
        Country(189, "Saint Vincent and The Grenadines"),
        Country(190, "Samoa"),
        Country(191, "San Marino"),
        Country(192, "Sao Tome and Principe"),
        Country(193, "Saudi Arabia"),
        Country(194, "Senegal"),
        Country(195, "Serbia"),
        Country(196, "Seychelles"),
        Country(197, "Sierra Leone"),
        Country(198, "Singapore"),
        Country(199, "Slovakia"),
        Country(200, "Slovenia"),
        Country(201, "Solomon Islands"),
        Country(202, "Somalia"),
        Country(203, "South Africa"),
        Country(204, "South Georgia and The South Sandwich Islands"),
        Country(205, "Spain"),
        Country(206, "Sri Lanka"),
        Country(245, "St. Maarten"),
        Country(207, "Sudan"),
        Country(208, "Suriname"),
        Country(209, "Svalbard and Jan Mayen"),
        Country(210, "Swaziland"),
        Country(211, "Sweden"),
        Country(212, "Switzerland"),
        Country(213, "Syrian Arab Republic"),
        Country(214, "Taiwan, Province of China"),
        Country(215, "Tajikistan"),
        Country(216, "Tanzania, United Republic of"),
        Country(217, "Thailand"),
        Country(218, "Timor-leste"),
        Country(219, "Togo"),
        Country(220, "Tokelau"),
        Country(221, "Tonga"),
        Country(222, "Trinidad and Tobago"),
        Country(223, "Tunisia"),
        Country(224, "Turkey"),
        Country(225, "Turkmenistan"),
        Country(226, "Turks and Caicos Islands"),
        Country(227, "Tuvalu"),
        Country(228, "Uganda"),
        Country(229, "Ukraine"),
        Country(230, "United Arab Emirates"),
        Country(231, "United Kingdom"),
        Country(232, "United States Minor Outlying Islands"),
        Country(233, "Uruguay"),
        Country(234, "Uzbekistan"),
        Country(235, "Vanuatu"),
        Country(236, "Venezuela"),
        Country(237, "Viet Nam"),
        Country(238, "Virgin Islands, British"),
        Country(239, "Virgin Islands, U.S."),
        Country(240, "Wallis and Futuna"),
        Country(241, "Western Sahara"),
        Country(242, "Yemen"),
        Country(243, "Zambia"),
        Country(244, "Zimbabwe")
    )

    /**
     * The three private request codes tell apart the permission, camera and gallery callbacks. The
     * public codes let other screens start this one and recognise its results.
     */
    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 1001
        private const val REQUEST_CAMERA = 1002
        private const val SELECT_PHOTO = 1003
        // Public so a caller can use the same code when starting this screen for a result.
        const val REQUEST_EDIT_PROFILE = 199
        // Public so a caller can compare the result it gets back with this code.
        const val RESULT_PROFILE_UPDATED = 99

        // Minimum length of city/state text before the widget filters, a remote lookup is made or
        // the dropdown opens.
        private const val CITY_STATE_FILTER_THRESHOLD = 3

        // Column keys for the SimpleAdapter; they must equal the keys that addPhotoMenuItem
        // writes.
        private const val TITLE = "title"
        private const val ICON = "icon"

        // A successful result for this code makes onActivityResult finish this screen.
        const val REQUEST_EDIT_ALIAS = 198
    }
}
