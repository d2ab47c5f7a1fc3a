/*
 * Lets the user write a Table Talk comment, or a reply to one user, as BBCode and post it to the
 * thread passed in by intent. onCreate parses the thread and the optional reply user from JSON
 * extras and closes at once if no thread came through. Otherwise it wires the toolbars, pre-fills
 * a reply mention and fetches the signed-in user for the avatar. Sending posts the trimmed text
 * under a progress dialog and ends in a success or failure dialog. Back and the close icon both
 * check for unsaved text before leaving.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.PushwooshManager
import com.braridor.pokeratlasmobile.network.TableTalkManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.Comment
import com.braridor.pokeratlasmobile.objects.TableTalk
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.enums.PushwooshEvents
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.bus.PABus
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.setupOwnUserChip
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.CardChooserDialog
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.pushwoosh.tags.TagsBundle
import org.json.JSONException
import org.json.JSONObject

class CommentActivity : AppCompatActivity() {

  private var mUserImageView: ImageView? = null
  private var mCloseImage: ImageView? = null
  private var mBoldImage: ImageView? = null
  private var mItalicImage: ImageView? = null
  private var mSpadeImage: ImageView? = null
  private var mCommentField: AppCompatEditText? = null
  private var mSendButton: AppCompatButton? = null
  private lateinit var mUserChip: ImageView

  private var mUser: User? = null
  /**
   * Must be non-null past onCreate: sending and both result dialogs dereference its id and author
   * with !!.
   */
  internal var mTableTalk: TableTalk? = null
  /**
   * Null means a top-level comment. Non-null switches the pre-filled text, the analytics screen
   * name and the wording of both result dialogs.
   */
  private var mReplyUser: User? = null

  /**
   * Built only once a thread has loaded; a card picked in it is inserted at the cursor by
   * insertPlayingCardBbCode.
   */
  private var mCardChooserDialog: CardChooserDialog? = null

  companion object {
    const val ARG_TABLE_TALK = "tableTalk"
    const val ARG_REPLY_USER = "replyUser"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_comment)

    if (intent != null) {
      // Gson returns null for a missing extra, so an absent thread falls through to the
      // toast-and-finish branch below.
      mTableTalk = Gson().fromJson(intent.getStringExtra(ARG_TABLE_TALK), TableTalk::class.java)
      mReplyUser = Gson().fromJson(intent.getStringExtra(ARG_REPLY_USER), User::class.java)
      intent.extras?.clear()
    }

    mUserImageView = findViewById(R.id.comment_user_image)
    mCloseImage = findViewById(R.id.comment_close_image)
    mBoldImage = findViewById(R.id.comment_bold_image)
    mItalicImage = findViewById(R.id.comment_italic_image)
    mSpadeImage = findViewById(R.id.comment_spade_image)
    mCommentField = findViewById(R.id.comment_editText)
    mSendButton = findViewById(R.id.comment_send_button)
    mUserChip = findViewById(R.id.comment_user_chip)
    mCommentField?.requestFocus()

    // setupReply runs before the user request, so the mention appears at once; the avatar and chip
    // are filled in later when that request answers.
    if (mTableTalk != null) {
      mCardChooserDialog = CardChooserDialog(this) { playingCard -> insertPlayingCardBbCode(playingCard) }
      logScreenView()
      setupTopToolbar()
      setupBottomToolbar()
      setupReply()
      makeUserRequest()
    } else {
      Toast.makeText(this, getString(R.string.could_not_load_table_talk_thread), Toast.LENGTH_LONG).show()
      finish()
    }
  }

  /**
   * The close icon calls this too, so both exits share the same discard check.
   */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    if (changesMade()) {
      showChangesDialog()
    } else {
      super.onBackPressed()
    }
  }

  private fun makeUserRequest() {
    // If the response or its user is null nothing changes, and the avatar and chip keep their
    // layout defaults.
    UserManager.showUser { data ->
      val user = data?.user
      if (user != null) {
        mUser = user
        setupUserImage()
        setupOwnUserChip(mUserChip)
      }
    }
  }

  private fun setupTopToolbar() {
    mCloseImage!!.setOnClickListener { onBackPressed() }
  }

  private fun setupBottomToolbar() {
    mSendButton!!.setOnClickListener { sendComment() }
    mBoldImage!!.setOnClickListener { insertTextFormatBbCode("[b][/b]") }
    mItalicImage!!.setOnClickListener { insertTextFormatBbCode("[i][/i]") }
    mSpadeImage!!.setOnClickListener { mCardChooserDialog!!.show() }
  }

  private fun setupReply() {
    val replyUser = mReplyUser
    if (replyUser == null) {
      return
    }

    // For username "ace" the field becomes "@ace " with the cursor at the end (5), ready for
    // typing.
    val replyString = "@" + replyUser.username + " "
    mCommentField!!.setText(replyString)
    mCommentField!!.setSelection(mCommentField!!.text!!.length)
  }

  private fun setupUserImage() {
    PokerAtlasApp.glide(mUser!!.imageUrl).into(mUserImageView!!)
  }

  private fun sendComment() {
    // Trimming characters up to ' ' strips spaces and control characters at both ends, so stray
    // newlines are not sent.
    val commentBody = mCommentField!!.text.toString().trim { it <= ' ' }

    if (!Util.isPresent(commentBody)) {
      val toast = Toast.makeText(this, getString(R.string.please_enter_comment), Toast.LENGTH_SHORT)
      toast.show()
      return
    }

    try {
      // The request body is {"table_talk_comment": {"body_bbcode": "<text>"}}.
      val commentData = JSONObject()
      val attributes = JSONObject()
      attributes.put("body_bbcode", commentBody)
      commentData.put("table_talk_comment", attributes)
      val progressDialog = CustomProgressDialog(this, R.string.posting_comment)

      progressDialog.show()

      // The progress dialog is dismissed in both callbacks before any result dialog opens.
      TableTalkManager.postComment(mTableTalk!!.id!!, commentData, object : TableTalkManager.RequestListener<Comment> {
        override fun onFinished(responseObject: Comment) {
          progressDialog.dismiss()
          commentPosted()
          // Sent after the success dialog is shown, so other screens listening on the bus can
          // reload the thread.
          PokerAtlasSingleton.postEvent(PABus.UpdateTableTalk())
        }

        override fun onError(errorMessage: String?) {
          progressDialog.dismiss()
          commentFailed()
        }
      })

    } catch (e: JSONException) {
      e.printStackTrace()
      commentFailed()
    }

  }

  /**
   * Names the reply user, or the thread's author for a top-level comment. The dialog cannot be
   * cancelled, so only OK leaves it: OK posts the Pushwoosh event with the thread id (-1 when
   * none) and then closes the screen.
   */
  internal fun commentPosted() {
    val message: String
    if (mReplyUser != null) {
      message = getString(R.string.table_talk_replied_user, mReplyUser!!.username)
    } else {
      message = getString(R.string.table_talk_commented_user, mTableTalk!!.user!!.username)
    }

    val builder = AlertDialog.Builder(this)
        .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
          dialog.dismiss()
          PushwooshManager.postEvent(PushwooshEvents.WROTE_TABLE_TALK, object : PushwooshManager.AttributeHandler {
            override fun update(params: TagsBundle.Builder?) {
              params?.putInt("tabletalk_id", mTableTalk?.id ?: -1)
            }
          })
          finish()
        }.setCancelable(false)
        .setTitle(getString(R.string.table_talk_comment_posted))
        .setMessage(message)
    builder.create().show()
  }

  /**
   * The activity stays open with the text untouched, so the user can send again.
   */
  internal fun commentFailed() {
    val message: String
    if (mReplyUser != null) {
      message = getString(R.string.table_talk_replied_user_failed, mReplyUser!!.username)
    } else {
      message = getString(R.string.table_talk_commented_user_failed, mTableTalk!!.user!!.username)
    }
    val builder = AlertDialog.Builder(this)
        .setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
        .setTitle(getString(R.string.ops))
        .setMessage(message)
    builder.create().show()
  }

  /**
   * Counts as changed whenever the trimmed text passes Util.isPresent, whether or not it differs
   * from any pre-filled mention.
   */
  private fun changesMade(): Boolean {
    val comment = mCommentField!!.text.toString().trim { it <= ' ' }
    var changesMade = false
    if (Util.isPresent(comment)) {
      changesMade = true
    }
    return changesMade
  }

  /**
   * Discard closes the screen and drops the text; Cancel only dismisses the dialog.
   */
  private fun showChangesDialog() {
    val builder = AlertDialog.Builder(this)
        .setPositiveButton(getString(R.string.discard_title)) { dialog, _ ->
          dialog.dismiss()
          finish()
        }.setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }.setTitle(R.string.discard_comment)
        .setMessage(R.string.discard_comment_message)
    builder.create().show()
  }

  /**
   * Inserts an empty tag pair at the cursor, or appends it when the cursor is at the end. The
   * cursor then moves three characters, the length of "[b]" or "[i]", so it sits between the tags.
   * Example: "hi" with the cursor at 2 becomes "hi[b][/b]" with the cursor at 5.
   */
  private fun insertTextFormatBbCode(bbCode: String) {
    var selectedPosition: Int
    val text = mCommentField!!.text.toString()
    selectedPosition = mCommentField!!.selectionStart
    if (selectedPosition < text.length) {
      val part1 = text.substring(0, selectedPosition)
      val part2 = text.substring(selectedPosition, text.length)
      mCommentField!!.setText(part1 + bbCode + part2)
    } else {
      mCommentField!!.setText(text + bbCode)
    }

    selectedPosition += 3
    mCommentField!!.setSelection(selectedPosition)
  }

  /**
   * Inserts the chosen card's BBCode the same way. The cursor is then set four characters past
   * where the insertion began, whatever the inserted code's length.
   */
  private fun insertPlayingCardBbCode(playingCard: CardChooserDialog.PlayingCard) {
    val bbCode = playingCard.bbCode
    var selectedPosition: Int
    val text = mCommentField!!.text.toString()
    selectedPosition = mCommentField!!.selectionStart
    if (selectedPosition < text.length) {
      val part1 = text.substring(0, selectedPosition)
      val part2 = text.substring(selectedPosition)
      mCommentField!!.setText(part1 + bbCode + part2)
    } else {
      mCommentField!!.setText(text + bbCode)
    }
    selectedPosition += 4
    mCommentField!!.setSelection(selectedPosition)
  }

  private fun logScreenView() {
    // Reply and new-comment screens are logged under separate names.
    val name = if (mReplyUser == null) "TableTalk-AddComment" else "TableTalk-Reply"
    FirebaseAnalyticsHelper.logScreenView(this, name)
  }

}
