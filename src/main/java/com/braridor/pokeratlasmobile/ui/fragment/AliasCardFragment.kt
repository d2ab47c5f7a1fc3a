/*
 * Renders a card showing the user's alias state, switching between a pro-styled and a
 * standard-styled layout. The fragment is created through newInstance, which sets the user. In
 * onViewCreated it creates its PaywallManager and looks up its views. On every resume, and after a
 * paywall purchase or restore, setupWaitlistContainerView picks a style and one of four view
 * states. Each view state first hides every optional view with cleanAliasCardView and then shows
 * only its own views. Views must be bound before any setup runs, because all view fields are
 * lateinit.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.PaywallManager
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.ui.activity.OnlyAliasActivity
import com.braridor.pokeratlasmobile.util.isProUser
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult

class AliasCardFragment : Fragment(), PaywallManager.Listener {

    /**
     * Set only by newInstance and never written to the fragment's arguments. If the system
     * recreates the fragment through the no-argument constructor, this stays uninitialized and
     * setupWaitlistContainerView draws nothing.
     */
    private lateinit var user: User

    private lateinit var mContainer: LinearLayout

    private lateinit var mChangeAliasTextButton: TextView
    private lateinit var mPendingStatus: TextView
    private lateinit var mPendingStatusText: TextView
    /**
     * Holds the layout's original color state list so the pro style can undo the black color the
     * non-pro path applies to mPendingStatusText.
     */
    private var mPendingStatusTextColors: ColorStateList? = null

    private lateinit var mAliasNameText: TextView
    private lateinit var mProAliasNameText: TextView

    private lateinit var mAliasLayout: LinearLayout
    private lateinit var mChooseYourAliasButton: LinearLayout
    private lateinit var mProAliasLayout: LinearLayout
    private lateinit var mChooseYourAliasProButton: LinearLayout
    private lateinit var mPersonalizeWithProButton: LinearLayout

    private lateinit var mTitle: TextView

    private lateinit var paywallManager: PaywallManager

    companion object {
        @JvmStatic
        fun newInstance(user: User) =
            AliasCardFragment().apply {
                this.user = user
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alias_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new manager is made for each view creation. This fragment fills both arguments, and as
        // a Listener it receives results in onPaywallResult.
        paywallManager = PaywallManager(this, this)
        super.onViewCreated(view, savedInstanceState)
        bind(view)
    }

    override fun onResume() {
        super.onResume()
        // Re-renders from the current user object on every resume, including the return from
        // OnlyAliasActivity, so a change in pro status shows up.
        setupWaitlistContainerView()
    }

    private fun bind(view: View) {
        mContainer = view.findViewById(R.id.fragment_alias_card_container)

        mTitle = view.findViewById(R.id.fragment_alias_card_title)
        mChangeAliasTextButton = view.findViewById(R.id.fragment_alias_card_change_text_button)
        mChooseYourAliasButton = view.findViewById(R.id.fragment_alias_card_change_button)
        mChooseYourAliasProButton = view.findViewById(R.id.fragment_alias_card_pro_change_button)
        mAliasLayout = view.findViewById(R.id.fragment_alias_card_layout)
        mProAliasLayout = view.findViewById(R.id.fragment_alias_card_pro_layout)
        mPendingStatus = view.findViewById(R.id.fragment_alias_card_pending_status)
        mPendingStatusText = view.findViewById(R.id.fragment_alias_card_pending_status_text)
        // Captured here, before any setup call can recolor the text.
        mPendingStatusTextColors = mPendingStatusText.textColors

        mAliasNameText = view.findViewById(R.id.fragment_alias_card_alias_name_text)
        mProAliasNameText = view.findViewById(R.id.fragment_alias_card_pro_alias_name_text)
        mPersonalizeWithProButton = view.findViewById(R.id.fragment_alias_card_update_to_pro_button)
    }

    fun setupWaitlistContainerView() {
        // Skips rendering while user is unset or the fragment is detached, so the user getters
        // below never touch an uninitialized field.
        if(this::user.isInitialized && !isDetached) {
            if (isProUser()) {
                setupAliasCardWithProUser()
            } else {
                setupAliasCardWithNoProUser()
            }
        }
    }

    private fun userHasTmpAlias(): Boolean =
        !user.tmpAlias.isNullOrBlank()

    /**
     * Either alias field counts, and null or blank strings count as absent.
     */
    private fun userHasAlias(): Boolean =
        !user.aliasName.isNullOrBlank() || !user.aliasShort.isNullOrBlank()

    /**
     * True only when needsAliasShort is exactly false. Null or true gives false, which routes both
     * pro and non-pro users to their no-alias view.
     */
    private fun getUserNeedsAlias(): Boolean =
        user.needsAliasShort == false

    private fun setupAliasCardWithProUser() {
        applyProAliasCardStyle()

        // has alias??
        if(userHasAlias() && getUserNeedsAlias()) {
            viewWithProUserWithAlias()

            if(user.isAliasApproved != true) {
                // Only a null check, so a blank tmpAlias still shows the pending views.
                if(user.tmpAlias != null) {
                    mPendingStatus.visibility = View.VISIBLE
                    mPendingStatusText.visibility = View.VISIBLE
                    mPendingStatusText.text =
                        getString(R.string.pending_alias_status_message, user.tmpAlias)
                }
            }
        } else {
            // has no alias
            viewWithProUserNoAlias()
        }
    }

    private fun setupAliasCardWithNoProUser() {
        applyNoProAliasCardStyle()
        // has alias??
        if(userHasTmpAlias() && getUserNeedsAlias()) {
            viewNoProUserWithAlias()
            if(user.isAliasApproved != true) {
                // Only the message is shown here, without the mPendingStatus label the pro path
                // also reveals.
                mPendingStatusText.visibility = View.VISIBLE
                mPendingStatusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                mPendingStatusText.text =
                    getString(R.string.pending_alias_status_message, user.tmpAlias)
            }
        } else {
            viewNoProUserNoAlias()
        }
    }

    private fun viewWithProUserWithAlias() {
        cleanAliasCardView()

        // Falls back to aliasDisplay only when aliasName is null, not when it is blank.
        val aliasNameText = user.aliasName ?: user.aliasDisplay
        mProAliasNameText.text = aliasNameText
        mChangeAliasTextButton.visibility = View.VISIBLE
        mProAliasLayout.visibility = View.VISIBLE
        mProAliasNameText.visibility = View.VISIBLE
        mChangeAliasTextButton.setOnClickListener {
            val intent = Intent(context, OnlyAliasActivity::class.java)
            startActivity(intent)
        }
    }

    private fun viewWithProUserNoAlias() {
        cleanAliasCardView()

        mChooseYourAliasProButton.visibility = View.VISIBLE
        mChooseYourAliasProButton.setOnClickListener {
            val intent = Intent(context, OnlyAliasActivity::class.java)
            startActivity(intent)
        }
    }

    private fun viewNoProUserNoAlias() {
        cleanAliasCardView()

        mChooseYourAliasButton.visibility = View.VISIBLE
        mChooseYourAliasButton.setOnClickListener {
            val intent = Intent(context, OnlyAliasActivity::class.java)
            startActivity(intent)
        }
    }

    private fun viewNoProUserWithAlias() {
        cleanAliasCardView()

        mAliasNameText.text = user.aliasShort
        mAliasLayout.visibility = View.VISIBLE
        mAliasNameText.visibility = View.VISIBLE
        mChangeAliasTextButton.visibility = View.VISIBLE
        mChangeAliasTextButton.setOnClickListener {
            val intent = Intent(context, OnlyAliasActivity::class.java)
            startActivity(intent)
        }

        mPersonalizeWithProButton.visibility = View.VISIBLE
        mPersonalizeWithProButton.setOnClickListener {
            // The outcome of the paywall arrives asynchronously through onPaywallResult.
            paywallManager.launchPaywallIfNeeded()
        }
    }


    /**
     * Each view* method calls this first, so views from an earlier state, such as the upgrade
     * button after a purchase, do not stay visible. Click listeners are left attached, but their
     * views are hidden.
     */
    private fun cleanAliasCardView() {
        mChangeAliasTextButton.visibility = View.GONE
        mChooseYourAliasButton.visibility = View.GONE
        mChooseYourAliasProButton.visibility = View.GONE

        mAliasLayout.visibility = View.GONE
        mProAliasLayout.visibility = View.GONE
        mPendingStatus.visibility = View.GONE
        mPendingStatusText.visibility = View.GONE
        mAliasNameText.visibility = View.GONE
        mProAliasNameText.visibility = View.GONE

        mPersonalizeWithProButton.visibility = View.GONE
    }

    private fun applyProAliasCardStyle() {
        // Returns before touching views when the fragment has no context, because requireContext
        // would throw.
        if(!isAdded || context == null) return
        mContainer.setBackgroundResource(R.drawable.required_paywall_card_bg)
        mTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        mChangeAliasTextButton.setTextColor(Color.parseColor("#84B5FF"))
        // Undoes the black color a previous non-pro render set on the pending text.
        mPendingStatusTextColors?.let { mPendingStatusText.setTextColor(it) }
    }

    private fun applyNoProAliasCardStyle() {
        // Does not reset mPendingStatusText; setupAliasCardWithNoProUser sets its color itself
        // when it shows it.
        mContainer.setBackgroundResource(R.drawable.rounded_waitlist_alias_background)
        mTitle.setTextColor(Color.parseColor("#5C5858"))
        mChangeAliasTextButton.setTextColor(Color.parseColor("#171E7D"))
    }

    /**
     * Only Purchased and Restored re-render the card, and they do so through the same isProUser
     * check. Every other result leaves the card as it is.
     */
    override fun onPaywallResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Purchased, is PaywallResult.Restored -> {
                setupWaitlistContainerView()
            }

            else -> {}
        }
    }
}
