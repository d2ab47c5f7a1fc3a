/*
 * Shows a live cash game's waitlist in a full-screen dialog. It shows either every player or only
 * the user's own position with a paywall card, and puts a venue ad in a collapsible bottom sheet.
 * newInstance assigns the game, user and venue straight to fields, so onViewCreated checks they
 * are initialized before it binds views. After binding, onViewCreated sets up the sheet, then
 * chooses the list mode, then requests the ad. onResume and a purchased or restored paywall result
 * run the mode choice again, against the same views.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.WaitingListAdapter
import com.braridor.pokeratlasmobile.network.AdsManager
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.braridor.pokeratlasmobile.objects.LiveCashGame
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Venue
import com.braridor.pokeratlasmobile.objects.WaitlistPlayer
import com.braridor.pokeratlasmobile.objects.response.WaitlistAdResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.AdLauncher
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.Util
import com.braridor.pokeratlasmobile.widget.RobotoTextView
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult

/**
 * Gets paywall outcomes through PaywallManager.Listener; onPaywallResult is the callback that
 * turns a purchase or restore into a refreshed list.
 */
class WaitlistDialogFragment : DialogFragment(), PaywallManager.Listener {
    private lateinit var paywallManager: PaywallManager
    private lateinit var liveCashGame: LiveCashGame

    private lateinit var closeImage: ImageView
    private lateinit var gameText: RobotoTextView
    private lateinit var venueText: RobotoTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var positionContainer: FrameLayout
    private lateinit var positionText: RobotoTextView

    private lateinit var requiredPaywallCard: FrameLayout

    // Ad related properties
    private lateinit var bottomSheetAdContainer: LinearLayout
    private lateinit var adUnitImage: ImageView
    private lateinit var adUnitLogo: ImageView
    private lateinit var collapseToggleContainer: FrameLayout
    private lateinit var collapseExpandIcon: ImageView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Set only when the ad response has both a logo and an image URL. The expanded-sheet callback
     * reads it to load the image, and the ad click reads it for the link.
     */
    private var waitlistAdResponse: WaitlistAdResponse? = null

    /**
     * Set in onAttach and used for the adapters and the string lookup inside the posted paywall
     * block.
     */
    private lateinit var mContext: Context

    private lateinit var mVenue: Venue
    private lateinit var user: User

    companion object {
        /**
         * Sets fields directly rather than through fragment arguments, so a fragment recreated by
         * the system has none of them and onViewCreated returns early.
         */
        fun newInstance(
            game: LiveCashGame,
            user: User,
            venue: Venue
        ): WaitlistDialogFragment {
            val fragment = WaitlistDialogFragment()
            fragment.liveCashGame = game
            fragment.user = user
            fragment.mVenue = venue
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.waiting_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves every view field unbound. The later guards on positionContainer
        // and requiredPaywallCard make onResume do nothing in that case.
        if (!::liveCashGame.isInitialized || !::mVenue.isInitialized || !::user.isInitialized)
            return

        // Without waitlist names the dialog keeps the inflated layout with no game text, no close
        // listener, no list and no ad request.
        if(!Util.isPresent(liveCashGame.waitlistNames))
            return

        closeImage = view.findViewById(R.id.waiting_list_close_image)
        gameText = view.findViewById(R.id.waiting_list_game_text)
        venueText = view.findViewById(R.id.waiting_list_venue_text)
        recyclerView = view.findViewById(R.id.waiting_list_recyclerView)
        positionContainer =
            view.findViewById(R.id.waiting_list_position_container)
        positionText = view.findViewById(R.id.waiting_list_position_text)
        requiredPaywallCard =
            view.findViewById(R.id.waiting_list_paywall_layout)
        collapseToggleContainer =
            view.findViewById(R.id.waiting_list_collapse_toggle_container)
        collapseExpandIcon =
            view.findViewById(R.id.waiting_list_collapse_expand_icon)
        adUnitImage = view.findViewById(R.id.waiting_list_ad_unit_image)
        adUnitLogo = view.findViewById(R.id.waiting_list_ad_unit_logo)
        bottomSheetAdContainer =
            view.findViewById(R.id.waiting_list_persistent_ad_bottom_sheet)

        // Needs recyclerView, the sheet container and the toggle views bound above, because it
        // sets the list padding and the sheet listeners.
        setupAdBottomSheet()

        paywallManager = PaywallManager(this, this)

        gameText.text = liveCashGame.gameName
        venueText.text = mVenue.name

        closeImage.setOnClickListener {
            this.dismiss()
        }

        waitlistViewModes()
        // Runs after the mode choice. A loaded ad expands the sheet over whichever list mode is
        // showing.
        setupWaitlistAd()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so a pro status gained while the dialog was in the
        // background shows the full list.
        waitlistViewModes()
    }

    /**
     * Detects whether to show full waitlist or just user position
     */
    private fun waitlistViewModes() {
        if (!::liveCashGame.isInitialized) return

        // Any one of the three conditions is enough. A promo game or a game flagged to always show
        // names skips the paywall even for users who are not pro.
        val shouldViewFullList =
            isProUser() ||
                    liveCashGame.promo == true ||
                    liveCashGame.alwaysShowWaitlistNames == true

        if (shouldViewFullList) {
            viewFullWaitingList()
        } else {
            viewUserPositionOnly()
        }
    }


    /**
     * Shows all players on the waiting list
     */
    private fun viewFullWaitingList() {
        if (!::positionContainer.isInitialized || !::requiredPaywallCard.isInitialized) return

        positionContainer.visibility = View.GONE
        requiredPaywallCard.visibility = View.GONE

        // A null player list gives an empty adapter rather than skipping the list.
        val adapter = WaitingListAdapter(
            mContext,
            liveCashGame.waitlistPlayers ?: emptyList(),
            mVenue,
            user
        )
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
    }

    /**
     * Shows only the user's own position on the waiting list
     */
    private fun viewUserPositionOnly() {
        if (!::positionContainer.isInitialized || !::requiredPaywallCard.isInitialized) return

        positionContainer.visibility = View.VISIBLE
        requiredPaywallCard.visibility = View.VISIBLE

        // Matches the user's alias against the plain name list. If the names are null or the alias
        // is missing the result is -1, which takes the else branch.
        var userForcedPosition =
            (liveCashGame.waitlistNames ?: emptyList()).indexOfFirst { it == user.tmpAlias }

        if (userForcedPosition >= 0) {
            // Shows the position counting from one: an index of 2 in [A, B, alias] is shown as
            // position 3.
            positionText.text =
                getString(R.string.waiting_list_position_text, userForcedPosition + 1)
            // Builds a one-row list from a new WaitlistPlayer carrying only the user's alias and
            // the "online" sign-up method, and passes the real index to the adapter separately.
            val adapter = WaitingListAdapter(
                mContext,
                listOf(
                    WaitlistPlayer().apply {
                        name = user.tmpAlias
                        signUpMethod = "online"
                    }),
                mVenue,
                user,
                userForcedPosition
            )
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = adapter
        } else {
            // Only the position box is hidden. The paywall card made visible above stays shown.
            positionContainer.visibility = View.GONE
        }

        if (isAdded && ::requiredPaywallCard.isInitialized) {
            setupRequiredPaywallCard()
        }
    }

    /**
     * Displays the required-paywall card in its container
     */
    private fun setupRequiredPaywallCard() {
        // Posting defers the fragment transaction until the view has been through a layout pass.
        requiredPaywallCard?.post {

            val text = mContext.getString(R.string.required_paywall_waiting_list_text)
            val requiredPaywallCardFragment =
                RequirePaywallCardFragment.newInstance(text)

            // Skips the commit after state is saved, because commit() then throws
            // IllegalStateException. The card is placed again when onResume reruns the mode
            // choice.
            if (!childFragmentManager.isStateSaved) {
                childFragmentManager.beginTransaction()
                    .replace(requiredPaywallCard.id, requiredPaywallCardFragment)
                    .commit()
            }
        }
    }

    /**
     * Loads the venue's waitlist ad into the persistent bottom sheet
     */
    private fun setupWaitlistAd() {
        // Each callback hides the sheet when there is no usable ad, so the sheet is shown only
        // once both image URLs arrive.
        AdsManager.getWaitlistAds(mVenue.id!!, object :
            AdsManager.RequestListener<WaitlistAdResponse> {
            override fun onError(errorMessage: String?) {
                bottomSheetAdContainer.visibility = View.GONE
            }

            override fun onFinished(responseObject: WaitlistAdResponse?) {
                if (responseObject == null ||
                    responseObject.logoUrl == null ||
                    responseObject.imageUrl == null
                ) {
                    bottomSheetAdContainer.visibility = View.GONE
                    return
                }

                this@WaitlistDialogFragment.waitlistAdResponse = responseObject
                bottomSheetAdContainer.visibility = View.VISIBLE

                // Only the logo loads now. The larger image waits for the expanded state in the
                // sheet callback.
                PokerAtlasApp.glide(responseObject.logoUrl)?.into(adUnitLogo)

                adUnitImage.setOnClickListener { handleAdClick() }
                // The sheet starts collapsed in setupAdBottomSheet, so this toggle expands it.
                // That fires STATE_EXPANDED, which loads the ad image.
                toggleAdBottomSheet()
            }
        })
    }

    private fun handleAdClick() {
        // Does nothing if no ad has loaded or it has no link. requireContext throws if the
        // fragment is no longer attached.
        waitlistAdResponse?.link?.let { link ->
            AdLauncher.handleAdClick(link, requireContext())
        }
    }

    private fun setupAdBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetAdContainer)
        // Turning off drag leaves the toggle container and toggleAdBottomSheet as the only ways to
        // change the sheet's state.
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        collapseToggleContainer.setOnClickListener {
            toggleAdBottomSheet()
        }

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        collapseExpandIcon.setImageResource(R.drawable.keyboard_arrow_up_24px)
                        adUnitImage.visibility = View.VISIBLE

                        // Loads the image only when there is a stored response, so expanding
                        // before the ad arrives just shows an empty image view.
                        waitlistAdResponse?.imageUrl?.let { imageUrl ->
                            PokerAtlasApp.glide(imageUrl)?.into(adUnitImage)
                        }
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        collapseExpandIcon.setImageResource(R.drawable.keyboard_arrow_up_24px)
                        adUnitImage.visibility = View.GONE
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Rotates the arrow from 0° when collapsed (offset 0) to 180° when expanded
                // (offset 1); halfway, at 0.5, gives 90°.
                collapseExpandIcon.rotation = slideOffset * 180f
            }
        })

        // The padding of peek height plus 100 pixels lets the last list row scroll clear of the
        // collapsed sheet. Turning off clipToPadding lets rows draw into that padding while
        // scrolling.
        recyclerView.setPadding(0, 0, 0, bottomSheetBehavior.peekHeight + 100)
        recyclerView.clipToPadding = false
    }

    private fun toggleAdBottomSheet() {
        // Any state other than collapsed, including expanded or settling, maps to collapsed, so a
        // tap mid-animation collapses the sheet.
        bottomSheetBehavior.state =
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onPaywallResult(result: PaywallResult) {
        // Purchased and Restored re-evaluate the list mode. Cancelled and Error leave the current
        // view as it is.
        when (result) {
            is PaywallResult.Purchased,
            is PaywallResult.Restored -> waitlistViewModes()

            is PaywallResult.Cancelled -> {}

            is PaywallResult.Error -> {}
        }
    }
}
