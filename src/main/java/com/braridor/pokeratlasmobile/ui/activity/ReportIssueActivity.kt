/*
 * Lets the user write a free-text issue report about one subject and send it to the server. The
 * subject can be a tournament, cash game, series, table talk post, venue or area. The companion
 * launchers put a subject type and the subject objects into the intent as Gson JSON strings.
 * onCreate decodes them into nullable fields, then builds the subject label and sets up the
 * toolbar and body field. Submitting trims the body, builds a ReportRequest with subject type
 * name, subject id and optional location, and sends it through UserManager behind a progress
 * dialog. Leaving with non-blank text asks before discarding.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar

import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.CashGame
import com.braridor.pokeratlasmobile.objects.Series
import com.braridor.pokeratlasmobile.objects.SeriesMini
import com.braridor.pokeratlasmobile.objects.TableTalk
import com.braridor.pokeratlasmobile.objects.Tournament
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.objects.request.ReportRequest
import com.braridor.pokeratlasmobile.objects.response.ReportResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.ui.util.EditTextFieldUtil
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.RobotoTextView

class ReportIssueActivity : AppCompatActivity() {

    private lateinit var mProgressDialog: CustomProgressDialog

    /**
     * Set at the start of submitReport and cleared on a blank message, on a server answer or on an
     * error, so a second tap on submit while a request is pending does nothing.
     */
    var isSubmitting: Boolean = false

    /**
     * Assigned in onCreate; changesMade and submitReport dereference it with !!, so they rely on
     * onCreate having reached findViewById.
     */
    private var mBodyField: AppCompatEditText? = null

    private var mSubjectTextView: RobotoTextView? = null

    /**
     * Each of these stays null when its extra is absent or blank; mSubjectType decides which one
     * feeds the label and the subject id.
     */
    private var mCashGame: CashGame? = null
    private var mSeries: SeriesMini? = null
    private var mSubjectType: SubjectType? = null
    private var mTableTalk: TableTalk? = null
    private var mTournament: Tournament? = null
    private var mVenue: Venue? = null

    /**
     * For every known key, a non-blank string is decoded with Gson into its field; a blank or
     * missing key leaves the field untouched. Gson writes an enum as its constant name, so the
     * subject type round-trips by name, not by displayName.
     */
    private fun initializeFromBundle(bundle: Bundle) {
        val cashGameJSON = bundle.getString(ARG_CASH_GAME)
        if (Util.isPresent(cashGameJSON)) {
            mCashGame = Gson().fromJson(cashGameJSON, CashGame::class.java)
        }
        val seriesJSON = bundle.getString(ARG_SERIES)
        if (Util.isPresent(seriesJSON)) {
            mSeries = Gson().fromJson(seriesJSON, SeriesMini::class.java)
        }
        val subjectTypeJSON = bundle.getString(ARG_SUBJECT_TYPE)
        if (Util.isPresent(subjectTypeJSON)) {
            mSubjectType = Gson().fromJson(subjectTypeJSON, SubjectType::class.java)
        }
        val tableTalkJSON = bundle.getString(ARG_TABLE_TALK)
        if (Util.isPresent(tableTalkJSON)) {
            mTableTalk = Gson().fromJson(tableTalkJSON, TableTalk::class.java)
        }
        val tournamentJSON = bundle.getString(ARG_TOURNAMENT)
        if (Util.isPresent(tournamentJSON)) {
            mTournament = Gson().fromJson(tournamentJSON, Tournament::class.java)
        }
        val venueJSON = bundle.getString(ARG_VENUE)
        if (Util.isPresent(venueJSON)) {
            mVenue = Gson().fromJson(venueJSON, Venue::class.java)
        }
    }

    private fun initializeFromExtras() {
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                initializeFromBundle(bundle)
                bundle.clear()
            }
        }
    }

    /**
     * Reads the same keys as the intent extras from a restored bundle; a null bundle changes
     * nothing.
     */
    private fun initializeFromSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }
        initializeFromBundle(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Start over instead of restoring from a saved instance state.
            PokerAtlasActivity.startOverOnPurposeSoIDontWakeUpInADitchWithNoMemory(this)
            // Returning here skips setContentView and all field setup, so mProgressDialog stays
            // uninitialized and the view fields stay null on this path.
            return
        }
        setContentView(R.layout.activity_report_issue)
        // Extras must be decoded before setupLabels runs below, because the label is built from
        // the decoded subject fields.
        initializeFromExtras()
        initializeFromSavedInstanceState(savedInstanceState)
        mSubjectTextView = findViewById(R.id.report_issue_subject_text)
        mBodyField = findViewById(R.id.report_issue_body_editText)
        mProgressDialog = CustomProgressDialog(this, R.string.sending_feedback)
        logScreenView()
        setupToolbar()
        setupLabels()
        setupTextFieldScrollable()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Adds an entry to the saved state; on recreation onCreate gets a non-null bundle and
        // starts over rather than rebuilding this screen.
        outState.putInt("PA", 1)
    }

    /**
     * Routes the toolbar Up arrow through onBackPressed, so the discard check applies to it too.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A body of only spaces or newlines trims to empty and counts as no change, so the
        // activity closes without a prompt.
        if (changesMade()) {
            showChangesDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.write_review_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_submit) {
            // Hide keyboard when submit is pressed.
            val view = currentFocus
            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // submitReport does its own blank-text check and re-entry guard, so the keyboard is
            // hidden even when nothing is sent.
            submitReport()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupTextFieldScrollable() {
        if (mBodyField != null) {
            EditTextFieldUtil.setEditTextScrollable(mBodyField!!)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.report_issue_toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Hide the title
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Gives the venue short name plus one space, e.g. "Downtown ", or an empty string when there
     * is no venue or no short name.
     */
    private fun getSubjectPrefix(): String {
        var prefix = ""
        if (mVenue != null && mVenue!!.shortName != null) {
            prefix += mVenue!!.shortName + " "
        }
        return prefix
    }

    /**
     * Picks text by subject type: no type gives an empty string; a type whose object is present
     * gives that object's text. VENUE and AREA have no branch here, and neither does a type whose
     * object is missing, so they fall through to the general feedback string.
     */
    private fun getSubjectName(): String? {
        var suffix = ""
        if (mSubjectType == null) {
            return suffix
        }
        if (mSubjectType == SubjectType.CASH_GAME && mCashGame != null) {
            return mCashGame!!.gameNameShort
        }
        if (mSubjectType == SubjectType.SERIES && mSeries != null) {
            return mSeries!!.shortName
        }
        if (mSubjectType == SubjectType.TABLE_TALK && mTableTalk != null) {
            return getString(R.string.table_talk_title, mTableTalk!!.title)
        }
        if (mSubjectType == SubjectType.TOURNAMENT && mTournament != null) {
            val timeZone = mTournament?.venue?.timeZoneName
            // The server start time is formatted in the venue's time zone; a non-blank result is
            // followed by a space, otherwise nothing is added.
            suffix += DateUtil.formatStartTimeFromUtc(mTournament?.startTimeServer.toString(), timeZone).takeIf {
                Util.isPresent(it)
            } ?.let { "$it " }.orEmpty()

            // For example, a start of "7:00 PM", a buy-in formatted as "$150", game type "NLH" and
            // name "Daily" produce "7:00 PM $150 NLH - Daily"; with no name the " - ..." part is
            // dropped.
            suffix += Util.currencyFormat(
                mTournament!!.totalBuyIn,
                mTournament!!.currencyLocale
            ) + " " + mTournament!!.gameType + (" - ${mTournament?.name}".takeIf {
                Util.isPresent(mTournament?.name)
            }?:"")
            return suffix
        }
        // If we don't know enough to specify which subject, it is a general feedback message.
        return getString(R.string.general_feedback)
    }

    private fun setupLabels() {
        // For a cash game at a venue, this shows the venue prefix followed by the game's short
        // name.
        mSubjectTextView!!.text = getSubjectPrefix() + getSubjectName()
    }

    private fun changesMade(): Boolean {
        // Trimming every char at or below a space strips spaces, tabs, newlines and other control
        // chars from both ends.
        val comment = mBodyField!!.text.toString().trim { it <= ' ' }
        return Util.isPresent(comment)
    }

    /**
     * Starts at 0 and is overwritten only by the branch matching the subject type whose object is
     * present. A null type or a missing object therefore sends 0. AREA takes the app-wide current
     * area from the singleton rather than an intent extra. Enum constants are single instances, so
     * === matches like ==.
     */
    private fun getSubjectId(): Int? {
        var id: Int? = 0
        if (mSubjectType === SubjectType.CASH_GAME && mCashGame != null) {
            id = mCashGame!!.id
        }
        if (mSubjectType === SubjectType.SERIES && mSeries != null) {
            id = mSeries!!.id
        }
        if (mSubjectType === SubjectType.TABLE_TALK && mTableTalk != null) {
            id = mTableTalk!!.id
        }
        if (mSubjectType === SubjectType.TOURNAMENT && mTournament != null) {
            id = mTournament!!.tournamentId
        }
        if (mSubjectType === SubjectType.VENUE && mVenue != null) {
            id = mVenue!!.id
        }
        if (mSubjectType === SubjectType.AREA) {
            val area = PokerAtlasSingleton.getInstance().area
            if (area != null) {
                id = area.id
            }
        }
        return id
    }

    private fun submitReport() {
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        val message = mBodyField!!.text.toString().trim { it <= ' ' }
        // A blank body shows a toast and resets the flag, so the user can fix the text and submit
        // again.
        if (!Util.isPresent(message)) {
            val tst = Toast.makeText(this, getString(R.string.please_enter_comment), Toast.LENGTH_LONG)
            tst.show()
            isSubmitting = false
            return
        }
        val request = ReportRequest()
        request.message = message
        request.appVersion = PokerAtlasApp.currentVersion
        // Sends the enum's displayName, e.g. TABLE_TALK becomes "TableTalk"; null when no subject
        // type was passed.
        request.subjectType = mSubjectType?.displayName
        request.subjectId = getSubjectId()

        // Location is optional; when known, it is sent as decimal strings.
        val location = PokerAtlasSingleton.getInstance().location
        if (location != null) {
            request.lat = location.latitude.toString()
            request.lng = location.longitude.toString()
        }

        // Show progress dialog and send feedback
        mProgressDialog.show()
        // Success needs a feedback id in the response; a null response, missing feedback or
        // missing id all go to failedReport.
        UserManager.sendReport(request, object : UserManager.RequestListener<ReportResponse> {
            override fun onFinished(reportResponse: ReportResponse?) {
                if (reportResponse?.feedback?.id != null) {
                    val builder = AlertDialog.Builder(this@ReportIssueActivity)
                    // The dialog cannot be cancelled, so the event is posted and the activity
                    // finishes only through this OK button.
                    builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
                        dialog.dismiss()
                        PushwooshManager.postEvent(PushwooshEvents.WROTE_FEEDBACK)
                        finish()
                    }.setCancelable(false)
                        .setTitle(R.string.thanks_for_the_heads_up)
                        .setMessage(R.string.thanks_for_the_heads_up_message)
                    builder.create().show()
                } else {
                    failedReport()
                }
                // The flag and progress dialog are reset after the result dialog is shown, on both
                // the success and failure branches.
                isSubmitting = false
                mProgressDialog.dismiss()
            }

            // On a transport or server error the activity stays open with the text intact, so the
            // user can retry.
            override fun onError(errorMessage: String?, errorCode: String?) {
                mProgressDialog.dismiss()
                isSubmitting = false
                failedReport()
            }
        })
    }

    /**
     * Discard closes the activity without sending; Cancel only closes the dialog and keeps the
     * typed text.
     */
    private fun showChangesDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.discard_title) { dialog, _ ->
            dialog.dismiss()
            finish()
        }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
            .setTitle(R.string.discard_feedback)
            .setMessage(R.string.discard_feedback_message)
        builder.create().show()
    }

    private fun failedReport() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
            dialog.dismiss()
        }.setTitle(getString(R.string.title_bad_beat))
            .setMessage(R.string.failed_to_report_issue)
        builder.create().show()
    }

    private fun logScreenView() {
        FirebaseAnalyticsHelper.logScreenView(this, "ReportIssue")
    }

    /**
     * displayName is the value sent to the server; the launchers encode the constant name instead.
     */
    private enum class SubjectType(val displayName: String) {
        AREA("Area"),
        TOURNAMENT("Tournament"),
        VENUE("Venue"),
        CASH_GAME("CashGame"),
        TABLE_TALK("TableTalk"),
        SERIES("Series")
    }

    companion object {
        /**
         * These keys are shared between the launchers below and initializeFromBundle; a rename
         * must change both.
         */
        const val ARG_CASH_GAME = "cashGame"
        const val ARG_SERIES = "series"
        const val ARG_SUBJECT_TYPE = "subjectType"
        const val ARG_TABLE_TALK = "tableTalk"
        const val ARG_TOURNAMENT = "tournament"
        const val ARG_VENUE = "venue"

        @JvmStatic
        fun startFeedbackOn(tableTalk: TableTalk, context: Context) {
            val intent = Intent(context, ReportIssueActivity::class.java)
            intent.putExtra(ARG_SUBJECT_TYPE, Gson().toJson(SubjectType.TABLE_TALK, SubjectType::class.java))
            intent.putExtra(ARG_TABLE_TALK, Gson().toJson(tableTalk, TableTalk::class.java))
            context.startActivity(intent)
        }

        @JvmStatic
        fun startGeneralFeedback(context: Context) {
            val intent = Intent(context, ReportIssueActivity::class.java)
            // General feedback is sent as an AREA report whose id comes from the singleton's area.
            // With no AREA branch in getSubjectName, the label is the general feedback string.
            intent.putExtra(ARG_SUBJECT_TYPE, Gson().toJson(SubjectType.AREA, SubjectType::class.java))
            context.startActivity(intent)
        }

        /**
         * The venue is optional and only adds the label prefix; the subject id still comes from
         * the cash game.
         */
        fun startFeedbackOn(cashGame: CashGame, venue: Venue?, context: Context) {
            val intent = Intent(context, ReportIssueActivity::class.java)
            intent.putExtra(ARG_SUBJECT_TYPE, Gson().toJson(SubjectType.CASH_GAME, SubjectType::class.java))
            intent.putExtra(ARG_CASH_GAME, Gson().toJson(cashGame, CashGame::class.java))
            if (venue != null) {
                intent.putExtra(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            }
            context.startActivity(intent)
        }

        fun startFeedbackOn(series: Series, venue: Venue?, context: Context) {
            val intent = Intent(context, ReportIssueActivity::class.java)
            intent.putExtra(ARG_SUBJECT_TYPE, Gson().toJson(SubjectType.SERIES, SubjectType::class.java))
            // The series is reduced to a SeriesMini before encoding, matching the type
            // initializeFromBundle decodes.
            intent.putExtra(ARG_SERIES, Gson().toJson(series.toMini(), SeriesMini::class.java))
            if (venue != null) {
                intent.putExtra(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            }
            context.startActivity(intent)
        }

        fun startFeedbackOn(tournament: Tournament, venue: Venue?, context: Context) {
            val intent = Intent(context, ReportIssueActivity::class.java)
            intent.putExtra(ARG_SUBJECT_TYPE, Gson().toJson(SubjectType.TOURNAMENT, SubjectType::class.java))
            intent.putExtra(ARG_TOURNAMENT, Gson().toJson(tournament, Tournament::class.java))
            if (venue != null) {
                intent.putExtra(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            }
            context.startActivity(intent)
        }

        /**
         * A venue report gets its id from the venue; its label is the venue prefix plus the
         * general feedback string.
         */
        fun startFeedbackOn(venue: Venue, context: Context) {
            val intent = Intent(context, ReportIssueActivity::class.java)
            intent.putExtra(ARG_SUBJECT_TYPE, Gson().toJson(SubjectType.VENUE, SubjectType::class.java))
            intent.putExtra(ARG_VENUE, Gson().toJson(venue, Venue::class.java))
            context.startActivity(intent)
        }
    }
}
