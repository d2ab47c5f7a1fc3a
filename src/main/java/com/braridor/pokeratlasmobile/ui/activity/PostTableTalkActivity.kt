/*
 * Runs a two-step screen for writing a new post. The user first picks a category from buttons
 * built after a server request, which slides the category list out and the form in. They then fill
 * in a title, a bbcode body and poker room tags found by search, and submit. Whether
 * mFormContainer is visible acts as the mode flag: the options menu and back handling both branch
 * on it. Each tag is a child view that carries its Venue in view.tag, and the post request reads
 * the venue ids back from those children.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.PokerRoomSearchAdapter
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.network.PASearchManager
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.TableTalkManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.TableTalk
import com.braridor.pokeratlasmobile.objects.TableTalkCategory
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.PostTableTalkType
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.EditTextFieldUtil
import com.braridor.pokeratlasmobile.ui.util.SessionExpiredDialog
import com.braridor.pokeratlasmobile.util.DefaultTextWatcher
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.util.setupOwnUserChip
import com.braridor.pokeratlasmobile.widget.CardChooserDialog
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.braridor.pokeratlasmobile.widget.TableTalkCategoryButton
import com.pushwoosh.tags.TagsBundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements TableTalkCategoryButton.Listener so that each category button built in
 * setupCategories calls back into onCategoryClick.
 */
class PostTableTalkActivity : AppCompatActivity(), TableTalkCategoryButton.Listener {
    private var mUserImage: ImageView? = null
    private var mUserChip: ImageView? = null
    private var mCategoryTextView: RobotoTextView? = null
    private var mCategorySelectionContainer: LinearLayout? = null
    private var mFormContainer: LinearLayout? = null
    private var mTitleField: AppCompatEditText? = null
    private var mBodyField: AppCompatEditText? = null
    private var mTagContainer: LinearLayout? = null
    private var mTagPokerRoomView: AppCompatAutoCompleteTextView? = null
    private var mTagAdapter: PokerRoomSearchAdapter? = null

    private var mBoldImage: ImageView? = null
    private var mItalicImage: ImageView? = null
    private var mSpadeImage: ImageView? = null

    private var slideInLeft: Animation? = null
    private var slideInRight: Animation? = null
    private var slideOutLeft: Animation? = null
    private var slideOutRight: Animation? = null

    private var mCardChooserDialog: CardChooserDialog? = null
    private var mSelectedCategory: TableTalkCategory? = null
    private var mUser: User? = null
    /**
     * Set at the start of postTableTalk. It is cleared on a validation error, on a JSONException,
     * or in either network callback, and while it is true the post menu action does nothing.
     */
    internal var isSubmitting = false

    /**
     * Kept so that goToForm and backToCategories can inflate or clear the menu outside
     * onCreateOptionsMenu.
     */
    private var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_table_talk)

        mUserImage = findViewById<ImageView>(R.id.post_table_talk_toolbar_user_image)
        mCategoryTextView = findViewById<RobotoTextView>(R.id.post_table_talk_toolbar_category_text)
        mTagPokerRoomView = findViewById<AppCompatAutoCompleteTextView>(R.id.post_table_talk_tag_field)
        mFormContainer = findViewById<LinearLayout>(R.id.post_table_talk_form_container)
        mCategorySelectionContainer = findViewById<LinearLayout>(R.id.post_table_talk_category_selection_container)
        mTitleField = findViewById<AppCompatEditText>(R.id.post_table_talk_title_editText)
        mBodyField = findViewById<AppCompatEditText>(R.id.post_table_talk_body_editText)
        mTagContainer = findViewById<LinearLayout>(R.id.post_table_talk_tag_container)

        mBoldImage = findViewById<ImageView>(R.id.post_table_talk_bold_image)
        mItalicImage = findViewById<ImageView>(R.id.post_table_talk_italic_image)
        mSpadeImage = findViewById<ImageView>(R.id.post_table_talk_spade_image)

        // The slide_out/slide_in pair animates moving forward from categories to the form, and the
        // _back pair animates returning.
        slideOutLeft = AnimationUtils.loadAnimation(this@PostTableTalkActivity, R.anim.activity_slide_out)
        slideInLeft = AnimationUtils.loadAnimation(this@PostTableTalkActivity, R.anim.activity_slide_in)
        slideOutRight = AnimationUtils.loadAnimation(this@PostTableTalkActivity, R.anim.activity_slide_out_back)
        slideInRight = AnimationUtils.loadAnimation(this@PostTableTalkActivity, R.anim.activity_slide_in_back)

        mUserChip = findViewById<ImageView>(R.id.post_table_talk_user_chip)

        // The chooser hands the picked card back, and its bbcode is inserted at the body cursor.
        mCardChooserDialog = CardChooserDialog(this@PostTableTalkActivity) { playingCard -> insertPlayingCardBbCode(playingCard) }
        FirebaseAnalyticsHelper.logScreenView(this@PostTableTalkActivity, "TableTalk-NewPost")
        setupToolbar()
        setupUser()
        setupTextFields()
        setupBbCodeToolbar()
        // The request is asynchronous, so category buttons appear only once it returns.
        makeCategoriesRequest()
        setupTextFieldScrollable()
    }

    override fun onResume() {
        super.onResume()
        // Clears any leftover search text and re-checks the tag count, so the search field's
        // enabled state matches the tags currently shown.
        updateTagSearchView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // The post action exists only while the form is showing; during category selection the
        // menu stays empty.
        if (mFormContainer!!.visibility == View.VISIBLE) {
            menuInflater.inflate(R.menu.post_table_talk_menu, mMenu)
        } else {
            mMenu!!.clear()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_post -> {
                // Hides the soft keyboard of whichever view has focus before posting.
                currentFocus?.let { getSystemService(INPUT_METHOD_SERVICE).let { it as InputMethodManager }.hideSoftInputFromWindow(it.windowToken, 0) }
                // Taps that arrive while a request is pending are ignored, so the post is not
                // submitted twice.
                if (!isSubmitting) postTableTalk()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // From the form, back returns to the category list and keeps the typed text. From the
        // category list, back asks to discard only if title, body or tags hold something;
        // otherwise it leaves the screen.
        if (mFormContainer!!.visibility == View.VISIBLE) {
            currentFocus?.let { getSystemService(INPUT_METHOD_SERVICE).let { it as InputMethodManager }.hideSoftInputFromWindow(it.windowToken, 0) }
            backToCategories()
        } else if (changesMade()) {
            showChangesDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by a TableTalkCategoryButton; the chosen category is later sent as
     * table_talk_category_id.
     */
    override fun onCategoryClick(category: TableTalkCategory) {
        mSelectedCategory = category
        goToForm()
    }

    private fun setupTextFieldScrollable() {
        mTitleField?.let { EditTextFieldUtil.setEditTextScrollable(it) }
        mBodyField?.let { EditTextFieldUtil.setEditTextScrollable(it) }
        mTagPokerRoomView?.let { EditTextFieldUtil.setEditTextScrollable(it) }
    }

    private fun goToForm() {
        // The toolbar label comes from PostTableTalkType, given the category's id and name.
        mCategoryTextView?.setText(PostTableTalkType.getLocalizedName(this@PostTableTalkActivity, mSelectedCategory?.id, mSelectedCategory?.name))
        mCategorySelectionContainer!!.visibility = View.GONE
        mCategorySelectionContainer!!.startAnimation(slideOutLeft)
        mFormContainer!!.visibility = View.VISIBLE
        mFormContainer!!.startAnimation(slideInLeft)
        // Inflates into the saved menu. This relies on backToCategories clearing it first, since
        // inflating into a menu that already holds the items would add them a second time.
        menuInflater.inflate(R.menu.post_table_talk_menu, mMenu)
    }

    private fun backToCategories() {
        mSelectedCategory = null
        mCategoryTextView?.setText(getString(R.string.table_talk_tag_select_category))
        mCategorySelectionContainer!!.visibility = View.VISIBLE
        mCategorySelectionContainer!!.startAnimation(slideInRight)
        mFormContainer!!.visibility = View.GONE
        mFormContainer!!.startAnimation(slideOutRight)
        // Removes the post action, because no category is selected any more.
        mMenu!!.clear()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.post_table_talk_toolbar))

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    private fun makeCategoriesRequest() {
        TableTalkManager.getTableTalkCategories(object : TableTalkManager.RequestListener<List<TableTalkCategory>> {
            override fun onFinished(responseObject: List<TableTalkCategory>?) {
                // A missing result and a failed request both show the same toast, and the category
                // list stays empty.
                if (Util.isPresent(responseObject)) {
                    setupCategories(responseObject!!.toMutableList())
                } else {
                    Toast.makeText(this@PostTableTalkActivity, getString(R.string.could_not_load_categories), Toast.LENGTH_LONG).show()
                }
            }

            override fun onError(errorMessage: String?) {
                Toast.makeText(this@PostTableTalkActivity, getString(R.string.could_not_load_categories), Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun setupCategories(categories: MutableList<TableTalkCategory>) {
        // Buttons are added in ascending position order, each with a bottom margin; categories
        // marked readOnly get no button.
        categories.sortWith { lhs, rhs -> lhs.position!!.compareTo(rhs.position!!) }
        for (category in categories) {
            if (!category.readOnly!!) {
                val view = TableTalkCategoryButton(this@PostTableTalkActivity, category, this)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, Util.pixelsFromDip(resources, 6))
                view.layoutParams = params
                mCategorySelectionContainer!!.addView(view)
            }
        }
    }

    private fun setupUser() {
        // When the response has no user, the session-expired dialog is shown instead of loading
        // the avatar.
        UserManager.showUser { response ->
            val user: User? = response?.user
            if (user != null) {
                mUser = user
                PokerAtlasApp.glide(user.imageUrl).into(mUserImage!!)
                if (mUserChip != null && mUserImage != null) setupOwnUserChip(mUserChip!!)
            } else {
                SessionExpiredDialog.display()
            }
        }
    }

    private fun setupTextFields() {
        val venues = ArrayList<Venue>()
        mTagAdapter = PokerRoomSearchAdapter(this@PostTableTalkActivity, R.layout.spinner_dropdown_item, venues)

        // Tell the autocomplete view how many characters it must accumulate
        // before it starts to propose options for autocomplete
        mTagPokerRoomView!!.threshold = TAG_POKER_ROOM_FILTER_THRESHOLD

        // Each edit that leaves three or more characters starts a PASearchManager search. Any
        // venues returned replace the adapter's list, and the dropdown is shown at once.
        mTagPokerRoomView!!.addTextChangedListener(object : DefaultTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val search = s.toString()
                if (search.length >= 3) {
                    PASearchManager.search(search) { result ->
                        if (result != null && Util.isPresent(result.venues)) {
                            mTagAdapter!!.setVenues(result.venues!!)
                            showPokerRoomDropdown(false)
                        }
                    }
                }
            }
        })

        // Picking a suggestion adds a tag chip. setupPokerRoomTag then clears the search text
        // through updateTagSearchView.
        mTagPokerRoomView!!.setOnItemClickListener { _, _, position, _ ->
            val venue = mTagAdapter!!.getItem(position)
            setupPokerRoomTag(venue!!)
        }

        // Focusing or clicking the field reopens the dropdown after a delay, if it already holds
        // at least three characters.
        mTagPokerRoomView!!.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showPokerRoomDropdown(true)
        }

        mTagPokerRoomView!!.setOnClickListener { showPokerRoomDropdown(true) }

        mTagPokerRoomView!!.setAdapter<PokerRoomSearchAdapter>(mTagAdapter)
    }

    /**
     * Does nothing below three characters. With delayed set, the text is read now, but filtering
     * and showing run later through Pandler.runIn(200).
     */
    private fun showPokerRoomDropdown(delayed: Boolean) {
        val search = mTagPokerRoomView!!.text.toString()
        if (search.length >= 3) {
            if (delayed) {
                Pandler.runIn(200) {
                    mTagAdapter!!.filter.filter(search)
                    mTagPokerRoomView!!.showDropDown()
                }
            } else {
                mTagAdapter!!.filter.filter(search)
                mTagPokerRoomView!!.showDropDown()
            }
        }
    }

    /**
     * Builds one removable tag chip. Storing the Venue in view.tag is what lets postTableTalk
     * collect venue ids by casting each child's tag.
     */
    private fun setupPokerRoomTag(venue: Venue) {
        val view = View.inflate(this@PostTableTalkActivity, R.layout.tag_poker_room_item, null)
        view.tag = venue
        val textView = view.findViewById<RobotoTextView>(R.id.tag_poker_room_name_text)
        val imageView = view.findViewById<ImageView>(R.id.tag_poker_room_close_image)

        textView.text = venue.name
        // Removing a chip re-runs updateTagSearchView, which can re-enable a field that six tags
        // had disabled.
        imageView.setOnClickListener {
            mTagContainer!!.removeView(view)
            updateTagSearchView()
        }

        mTagContainer!!.addView(view)
        updateTagSearchView()
    }

    /**
     * The field stays enabled only while the tag container has fewer than six children. For
     * example, with five tags it is still enabled; adding a sixth disables it, and removing one
     * enables it again.
     */
    private fun updateTagSearchView() {
        mTagPokerRoomView!!.setText("")
        mTagPokerRoomView!!.isEnabled = mTagContainer!!.childCount < 6
    }

    private fun setupBbCodeToolbar() {
        mBoldImage!!.setOnClickListener { insertTextFormatBbCode("[b][/b]") }
        mItalicImage!!.setOnClickListener { insertTextFormatBbCode("[i][/i]") }
        mSpadeImage!!.setOnClickListener { mCardChooserDialog!!.show() }
    }

    /**
     * Inserts the tag pair at the cursor, or appends it when the cursor is at the end. The +3
     * places the cursor just after the opening tag. For example, body "ab" with the cursor at 1
     * becomes "a[b][/b]b" with the cursor at 4, between "[b]" and "[/b]".
     */
    private fun insertTextFormatBbCode(code: String) {
        val text = mBodyField!!.text.toString()
        val selectionStart = mBodyField!!.selectionStart

        var newText: String
        if (selectionStart < text.length) {
            val before = text.substring(0, selectionStart)
            val after = text.substring(selectionStart)
            newText = before + code + after
        } else {
            newText = text + code
        }

        mBodyField!!.setText(newText)
        mBodyField!!.setSelection(selectionStart + 3)
    }

    /**
     * Same insertion as insertTextFormatBbCode, but the cursor always moves four characters past
     * the insertion point, whatever the length of the card's bbCode.
     */
    private fun insertPlayingCardBbCode(playingCard: CardChooserDialog.PlayingCard) {
        val code = playingCard.bbCode
        val text = mBodyField!!.text.toString()
        val selectionStart = mBodyField!!.selectionStart

        var newText: String
        if (selectionStart < text.length) {
            val before = text.substring(0, selectionStart)
            val after = text.substring(selectionStart)
            newText = before + code + after
        } else {
            newText = text + code
        }

        mBodyField!!.setText(newText)
        mBodyField!!.setSelection(selectionStart + 4)
    }

    /**
     * Trimming drops every character up to and including space, so a title or body made only of
     * whitespace does not count as a change.
     */
    private fun changesMade(): Boolean {
        val title = mTitleField!!.text.toString().trim { it <= ' ' }
        val body = mBodyField!!.text.toString().trim { it <= ' ' }
        return Util.isPresent(title) || Util.isPresent(body) || mTagContainer!!.childCount > 0
    }

    private fun showChangesDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.discard_title) { dialog, _ ->
            dialog.dismiss()
            finish()
        }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
                .setTitle(R.string.discard_post)
                .setMessage(R.string.discard_post_message)
        builder.create().show()
    }

    /**
     * Validates first, then builds the request JSON, shows a progress dialog, and posts.
     * isSubmitting goes back to false on every exit path shown here.
     */
    private fun postTableTalk() {
        isSubmitting = true
        // Only the first error is shown. For example, when both title and body are empty, only
        // TITLE_REQ's message appears.
        val errors = tableTalkErrors
        if (Util.isPresent(errors)) {
            val error = errors.firstOrNull()
            error?.let {
                Toast.makeText(this@PostTableTalkActivity, getString(it.errorMessage), Toast.LENGTH_LONG).show()
                isSubmitting = false
                return
            }
        }

        try {
            val json = JSONObject()
            // publish is sent as the string "true", not as a JSON boolean.
            json.put("publish", "true")
            val tableTalk = JSONObject()
            tableTalk.put("title", mTitleField!!.text.toString().trim { it <= ' ' })
            tableTalk.put("body_bbcode", mBodyField!!.text.toString().trim { it <= ' ' })
            // A category is always set here, because the form, and with it the post action, is
            // reached only through onCategoryClick.
            tableTalk.put("table_talk_category_id", mSelectedCategory!!.id)
            val venueIds = JSONArray()
            // Venue ids are sent in the order the tag chips appear in the container.
            for (i in 0 until mTagContainer!!.childCount) {
                val venue = mTagContainer!!.getChildAt(i).tag as Venue
                venueIds.put(venue.id)
            }
            tableTalk.put("venue_ids", venueIds)
            json.put("table_talk", tableTalk)
            // Dismissed in both onFinished and onError, so it never outlives the request.
            val progressDialog = CustomProgressDialog(this, R.string.posting_table_talk_custom)
            progressDialog.show()
            TableTalkManager.postTableTalk(json, object : TableTalkManager.RequestListener<TableTalk> {
                override fun onFinished(responseObject: TableTalk?) {
                    progressDialog.dismiss()
                    isSubmitting = false
                    // The post counts as a success only when the response carries an id; a null
                    // response or a null id shows the failure dialog.
                    val success = responseObject?.id

                    if (success == null) {
                        failedPost()
                    } else {
                        val builder = AlertDialog.Builder(this@PostTableTalkActivity)
                        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                            dialog.dismiss()
                            // The analytics event is sent only after the user presses OK on the
                            // non-cancelable dialog. It carries the new id, or -1 if none, and the
                            // screen then closes.
                            PushwooshManager.postEvent(PushwooshEvents.WROTE_TABLE_TALK, object : PushwooshManager.AttributeHandler {
                                override fun update(params: TagsBundle.Builder?) {
                                    params?.putInt("tabletalk_id", responseObject.id ?: -1)
                                }
                            })
                            finish()
                        }.setCancelable(false).setTitle(getString(R.string.table_talk_posted_title)).setMessage(getString(R.string.table_talk_posted_message))
                        builder.create().show()

                        // post a new event so we can refetch the table talk list
                        PokerAtlasSingleton.postEvent(PABus.UpdateTableTalkList())
                    }
                }

                override fun onError(errorMessage: String?) {
                    progressDialog.dismiss()
                    isSubmitting = false
                    failedPost()
                }
            })
        } catch (e: JSONException) {
            // On a JSON error only the flag is reset; no message is shown to the user.
            e.printStackTrace()
            isSubmitting = false
        }

    }

    /**
     * Recomputed on every access from the trimmed field text. The title is checked before the
     * body, which fixes the order of the list.
     */
    private val tableTalkErrors: List<TableTalkErrorType>
        get() {
            val title = mTitleField!!.text.toString().trim { it <= ' ' }
            val body = mBodyField!!.text.toString().trim { it <= ' ' }
            val errors = ArrayList<TableTalkErrorType>()
            if (!Util.isPresent(title)) errors.add(TableTalkErrorType.TITLE_REQ)
            if (!Util.isPresent(body)) errors.add(TableTalkErrorType.BODY_REQ)

            return errors
        }

    /**
     * Each entry carries the string resource id that postTableTalk shows in a toast.
     */
    private enum class TableTalkErrorType constructor(internal val errorMessage: Int) {
        TITLE_REQ(R.string.title_is_required),
        BODY_REQ(R.string.body_is_required)
    }

    /**
     * Shared by the null-id result and the onError path; it only informs and leaves the form
     * filled in.
     */
    internal fun failedPost() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }.setTitle(getString(R.string.title_bad_beat)).setMessage(getString(R.string.table_talk_posted_failed))
        builder.create().show()
    }

    companion object {
        /**
         * Used as the autocomplete threshold. The text watcher and showPokerRoomDropdown repeat
         * the same value of 3 as a literal.
         */
        private const val TAG_POKER_ROOM_FILTER_THRESHOLD = 3
    }
}
