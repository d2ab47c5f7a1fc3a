/*
 * Runs a two-page phone verification flow: it loads the current user, then shows a phone-number
 * page and a code page, and one Next button acts on whichever page is visible. On the first page
 * it saves the entered number, reloads the user and requests a code through sendTfaToken, which
 * moves the pager to the second page. On the second page it verifies the code, and
 * checkUserForNameAndAlias then either closes the screen or routes to the alias screen or the
 * waitlist, checking age along the way. The pager and both fragments exist only after
 * setupViewPager has run, and the Next handler does nothing until then.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.network.WaitlistManager
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.response.CheckUserErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.fragment.EnterCodeFragment
import com.braridor.pokeratlasmobile.ui.fragment.EnterPhoneNumberFragment
import com.braridor.pokeratlasmobile.ui.util.CustomProgressDialog
import com.braridor.pokeratlasmobile.util.IntentUtils
import com.braridor.pokeratlasmobile.util.Pandler
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.FirebaseAnalyticsHelper
import com.braridor.pokeratlasmobile.widget.NoSwipeViewPager

class VerifyPhoneActivity : AppCompatActivity() {

  internal var mUser: User? = null
  private var mViewPager: NoSwipeViewPager? = null
  internal var enterPhoneNumberFragment: EnterPhoneNumberFragment? = null
  private var enterCodeFragment: EnterCodeFragment? = null
  internal var mProgressBar: ProgressBar? = null
  private var mVenue: Venue? = null
  private var mCheckMark: ImageView? = null
  private var nextButton: AppCompatButton? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_verify_phone)

    // The venue extra arrives as JSON and is parsed here, before the extras are cleared below, so
    // mVenue is the only copy kept for forwarding to the next screen.
    val venueJson = intent.getStringExtra(ARG_VENUE)
    if (Util.isPresent(venueJson)) {
      mVenue = Gson().fromJson(venueJson, Venue::class.java)
    }

    if (intent != null && intent.extras != null) {
      intent.extras!!.clear()
    }

    mProgressBar = findViewById(R.id.verify_phone_progressBar)
    mCheckMark = findViewById(R.id.verify_phone_check_mark)

    FirebaseAnalyticsHelper.logScreenView(this, "Waitlist-ProfileSignUp")

    setupToolbar()
    setupNextButton()
    loadUser()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  /**
   * Shows the spinner while the user is fetched. On success the pages are built; on failure a
   * toast is shown and the screen is left through onBackPressed.
   */
  private fun loadUser() {
    if (mProgressBar != null) {
      mProgressBar!!.visibility = View.VISIBLE
    }

    UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
      public override fun onFinished(showUserResponse: ShowUserResponse?) {
        // A null response leaves mUser null, and setupViewPager then skips the birthdate check and
        // builds the pages with a null user.
        mUser = showUserResponse?.getUser()
        setupViewPager()
        mProgressBar?.visibility = View.GONE
      }

      public override fun onError(error: String?, errorCode: String?) {
        mProgressBar?.visibility = View.GONE
        Toast.makeText(
          this@VerifyPhoneActivity,
          getString(R.string.verify_phone_error),
          Toast.LENGTH_LONG
        ).show()
        onBackPressed()
      }
    })
  }

  private fun setupToolbar() {
    setSupportActionBar(findViewById(R.id.verify_phone_toolbar))
    if (supportActionBar != null) {
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
    if (supportActionBar != null) {
      supportActionBar!!.title = getString(R.string.waitlist_registration)
    }
  }

  /**
   * Page 0 is the phone fragment and every other position is the code fragment, with the count
   * fixed at two. Both fragments must be created before this adapter is attached, or the non-null
   * assertions throw.
   */
  private inner class VerifyPhonePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
      return if (position == 0) enterPhoneNumberFragment!! else enterCodeFragment!!
    }

    override fun getCount(): Int {
      return 2
    }
  }

  private fun setupViewPager() {
    // A user with no birthdate gets a blocking dialog instead of pages, so mViewPager stays null
    // and Next clicks are ignored.
    if (mUser != null && !Util.isPresent(mUser!!.getBirthdate())) {
      birthdateIsEmpty()
      return
    }

    enterPhoneNumberFragment = EnterPhoneNumberFragment.newInstance(mUser)
    enterCodeFragment = EnterCodeFragment.newInstance()
    mViewPager = findViewById(R.id.verify_phone_viewPager)
    val fm = supportFragmentManager
    val adapter = VerifyPhonePagerAdapter(fm)
    // A limit of 2 keeps both pages alive, so the code page already exists when setPhoneNumber is
    // called on it.
    mViewPager?.offscreenPageLimit = 2
    mViewPager?.adapter = adapter
  }

  private fun birthdateIsEmpty() {
    val message = getString(R.string.birthdate_is_empty_message)
    val title = getString(R.string.birthdate_is_empty_title)
    val builder = AlertDialog.Builder(this)
    // The dialog cannot be dismissed without OK, and OK closes the activity.
    builder.setPositiveButton(getString(R.string.dialog_ok)
    ) { dialog, which -> finish() }
        .setCancelable(false)
        .setTitle(title)
        .setMessage(message)
    val alertDialog = builder.create()
    alertDialog.show()
  }

  private fun setupNextButton() {
    nextButton = findViewById(R.id.verify_phone_next_button)
    if (nextButton != null) {
      nextButton!!.setOnClickListener(View.OnClickListener {
        // The current page decides the action; while mViewPager is still null, neither branch
        // runs.
        if (mViewPager != null && mViewPager!!.currentItem == 0) {
          if (enterPhoneNumberFragment == null) {
            return@OnClickListener
          }
          if (enterCodeFragment == null) {
            return@OnClickListener
          }

          val phoneNumber = enterPhoneNumberFragment!!.getPhoneNumber()
          // Keep only the digits of the entered number
          var strippedPhone: String? = null
          if (phoneNumber != null) {
            // Every run of non-digits is removed, so "(555) 123-4567" becomes "5551234567"; a null
            // number stays null and is still sent.
            strippedPhone = phoneNumber.replace("\\D+".toRegex(), "")
          }
          // The code page receives the country code and digits before the update request is made,
          // so it holds them even if the request fails.
          enterCodeFragment?.setPhoneNumber(
                  enterPhoneNumberFragment?.getSelectedCountryCode(),
                  strippedPhone
          )

          mProgressBar?.visibility = View.VISIBLE
          UserManager.updatePhone(
                  strippedPhone,
                  enterPhoneNumberFragment?.getSelectedCountryNameCode(),
                  object : UserManager.RequestListener<ShowUserResponse> {
                    public override fun onFinished(showUserResponse: ShowUserResponse?) {
                      // After a successful update the user is fetched again, so mUser and the
                      // phone page hold the saved data before a code is requested.
                      UserManager.showUser(object : UserManager.RequestListener<ShowUserResponse> {
                        public override fun onFinished(showUserResponse: ShowUserResponse?) {
                          mUser = showUserResponse?.getUser()
                          enterPhoneNumberFragment?.updateUser(showUserResponse?.getUser())

                          sendTfaToken()
                        }

                        public override fun onError(errorMessage: String?, errorCode: String?) {
                          mProgressBar?.visibility = View.GONE
                          Toast.makeText(
                            this@VerifyPhoneActivity,
                            getString(R.string.verify_phone_error),
                            Toast.LENGTH_LONG
                          ).show()
                        }
                      })
                    }

                    // On update failure the pager stays on the first page, so the user can edit
                    // the number and press Next again.
                    public override fun onError(error: String?, errorCode: String?) {
                      Toast.makeText(
                          this@VerifyPhoneActivity,
                          getString(R.string.verify_phone_update_error),
                          Toast.LENGTH_LONG
                      ).show()

                      mProgressBar?.visibility = View.GONE
                    }
                  })
        } else if (mViewPager != null && mViewPager!!.currentItem == 1) {
          if (enterCodeFragment == null) {
            return@OnClickListener
          }
          // Without a code no request is made; only a toast with the verification_code string is
          // shown.
          if (Util.isPresent(enterCodeFragment?.getVerificationCode())) {
            UserManager.verifyTfaToken(
                  enterCodeFragment?.getVerificationCode(),
                  object : UserManager.RequestListener<ShowUserResponse> {
                    public override fun onFinished(showUserResponse: ShowUserResponse?) {
                      // The request counts as successful only when the response carries a user; a
                      // response without one is treated as a failed verification.
                      if (showUserResponse?.getUser() != null) {
                        checkUserForNameAndAlias()
                      } else {
                        Toast.makeText(
                          this@VerifyPhoneActivity,
                          getString(R.string.verification_failed),
                          Toast.LENGTH_LONG
                        ).show()
                      }
                    }

                    public override fun onError(error: String?, errorCode: String?) {
                      Toast.makeText(this@VerifyPhoneActivity, error, Toast.LENGTH_LONG).show()
                    }
                  })
          } else {
            Toast.makeText(
              this@VerifyPhoneActivity,
              getString(R.string.verification_code),
              Toast.LENGTH_LONG
            ).show()
          }
        }
      })
    }
  }

  /**
   * Requests a code and, on success, moves to the code page and records the phone prompt time in
   * the singleton. It reads mViewPager with a non-null assertion, so it expects the pages to be
   * built.
   */
  internal fun sendTfaToken() {
    mProgressBar?.visibility = View.VISIBLE
    UserManager.sendTfaToken(object : UserManager.RequestListener<Any> {
      public override fun onFinished(o: Any?) {
        mViewPager!!.currentItem = 1
        mProgressBar?.visibility = View.GONE
        PokerAtlasSingleton.getInstance().saveLocalPromptPhoneAt()
      }

      public override fun onError(error: String?, errorCode: String?) {
        mProgressBar?.visibility = View.GONE
        // An error whose text matches the verification_user_success string (ignoring case) is
        // treated as an already verified number: the prompt time is recorded and the flow goes
        // straight to the profile check.
        if (error.equals(getString(R.string.verification_user_success), ignoreCase = true)) {
          PokerAtlasSingleton.getInstance().saveLocalPromptPhoneAt()
          checkUserForNameAndAlias()
        } else {
          Toast.makeText(this@VerifyPhoneActivity, error, Toast.LENGTH_LONG).show()
          // An error matching verify_phone_send_token is shown as a toast but still moves to the
          // code page.
          if (error.equals(getString(R.string.verify_phone_send_token), ignoreCase = true)) {
            mViewPager!!.currentItem = 1
          }
        }
      }
    })
  }

  /**
   * Runs the waitlist user check. On success, a screen opened from the waitlist status screen
   * shows the check mark and closes after 450 ms. Otherwise, a user with an alias goes on to the
   * age check and a user without one goes to the alias screen.
   */
  internal fun checkUserForNameAndAlias() {
    WaitlistManager.checkUser(object : WaitlistManager.CheckUserRequestListener<Any> {
      public override fun onFinished(o: Any?) {
        if (IntentUtils.isCalledFromWaitlistStatusActivity(this@VerifyPhoneActivity)) {
          animateCheckMark()
          Pandler.runIn(450) {
            finish()
          }
        } else {
          if (mUser != null && Util.isPresent(mUser!!.getAliasDisplay())) {
            checkUser18()
          } else {
            startAliasActivity()
          }
        }
      }

      public override fun onError(checkUserErrorResponse: CheckUserErrorResponse?) {
        val checkUserError = checkUserErrorResponse?.getError()
        if (checkUserError != null) {
          // A disabled error shows only its first message and stays on this screen; any other
          // error goes to the alias screen; no error object shows the profile-not-found toast.
          if (Util.isPresent(checkUserError.disabled)) {
            Toast.makeText(this@VerifyPhoneActivity, checkUserError.disabled!![0], Toast.LENGTH_LONG).show()
          } else {
            startAliasActivity()
          }
        } else {
          Toast.makeText(this@VerifyPhoneActivity, getString(R.string.waitlist_cant_find_profile), Toast.LENGTH_LONG).show()
        }
      }
    })
  }

  /**
   * The check mark's drawable is cast to Animatable, so the layout must give it an animated
   * drawable or this cast throws.
   */
  private fun animateCheckMark() {
    mCheckMark!!.visibility = View.VISIBLE
    (mCheckMark!!.drawable as Animatable).start()
    Toast.makeText(this, getString(R.string.verify_phone_number_success), Toast.LENGTH_LONG).show()
  }

  /**
   * When the singleton says the birthdate was already updated, the server age check is skipped and
   * the waitlist opens directly. Otherwise a progress dialog is shown and Next is disabled until
   * the check finishes.
   */
  private fun checkUser18() {
    if (PokerAtlasSingleton.getInstance().isBirthdateUpdated){
      startWaitlistActivity()
    } else {
      val progressDialog = CustomProgressDialog(
        this,
        getString(R.string.checking_profile)
      )
      progressDialog.show()
      nextButton!!.isEnabled = false

      WaitlistManager.checkUser18(object : WaitlistManager.CheckUser18RequestListener<Any> {
        public override fun onFinished(obj: Any?) {
          startWaitlistActivity()
          nextButton!!.isEnabled = true
          progressDialog.dismiss()
        }

        public override fun onError(errorResponse: ErrorResponse?) {
          val errorCode = errorResponse?.code
          // These four codes all concern the birthdate and send the user to the alias screen; any
          // other error code still opens the waitlist.
          if ("no_dob" == errorCode
              || "too_young" == errorCode
              || "unverified_dob" == errorCode
              || "update_birthdate" == errorCode
          ) {
            startAliasActivity()
          } else {
            startWaitlistActivity()
          }
          nextButton!!.isEnabled = true
          progressDialog.dismiss()
        }
      })
    }
  }

  /**
   * Shows the check mark, then after 450 ms opens AliasActivity with the venue and user as JSON.
   * The flag for a launch from the waitlist status screen is passed on, and this screen is closed.
   */
  private fun startAliasActivity() {
    animateCheckMark()
    Pandler.runIn(450) {
      val intent = Intent(
        this@VerifyPhoneActivity,
        AliasActivity::class.java
      )
      intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
      intent.putExtra("user", Gson().toJson(mUser, User::class.java))
      IntentUtils.addWaitlistStatusActivityFlag(intent, IntentUtils.isCalledFromWaitlistStatusActivity(this))
      startActivity(intent)
      overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
      finish()
    }
  }

  /**
   * Like startAliasActivity, but it forwards only the venue and keeps the default transition.
   */
  private fun startWaitlistActivity() {
    animateCheckMark()
    Pandler.runIn(450) {
      val intent = Intent(
        this@VerifyPhoneActivity,
        WaitlistActivity::class.java
      )
      intent.putExtra("venue", Gson().toJson(mVenue, Venue::class.java))
      startActivity(intent)
      finish()
    }
  }

  companion object {
    /**
     * The same "venue" key is written directly into the intents this screen starts.
     */
    const val ARG_VENUE = "venue"
  }
}
