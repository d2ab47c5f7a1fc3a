/*
 * Lists the reviews of a user that another screen passes in as a JSON extra, reusing the paging
 * and list handling of ReviewsActivityBase. The user is parsed before super.onCreate runs.
 * makeReviewsRequest sends one page request for that user, with this activity as the listener.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.util.Util

class MyReviewsActivity : ReviewsActivityBase() {
  private var mUser: User? = null

  companion object {
    const val ARG_USER = "user"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val args = intent.getStringExtra(ARG_USER)
    if(Util.isPresent(args)) {
      mUser = Gson().fromJson(args, User::class.java)
    }

    intent.extras?.clear()

    super.onCreate(savedInstanceState)
  }

  override fun addMoreReviewActivityExtras(intent: Intent): Intent {
    return intent
  }

  override fun makeReviewsRequest() {
    // Without a parsed user, neither the progress bar nor a request is started.
    val user = mUser ?: return

    mProgressBar.visibility = View.VISIBLE
    // The request uses the base class's current mPageNumber, and the results come back through
    // this activity.
    ReviewsManager.getReviewsByUserId(user.id!!, 20, mPageNumber, false, this)
  }

  override fun setTitle(): String = getString(R.string.review_my_reviews)
}
