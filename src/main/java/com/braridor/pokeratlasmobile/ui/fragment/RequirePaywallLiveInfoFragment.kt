/*
 * Hosts a paywall card as a child fragment and, below it, either an image or a linked text, chosen
 * by whether any venue in the shared singleton has live data shown. onViewCreated binds the views,
 * commits the child card and then starts collecting the card's paywallResult flow. A completed
 * purchase or restore makes the hosting PokerAtlasActivity select its current mode tab. onResume
 * re-evaluates the venue list each time the screen returns, so it can switch between the image and
 * the text.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.network.AppsManager
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.ui.activity.PokerAtlasActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import kotlinx.coroutines.launch

class RequirePaywallLiveInfoFragment : Fragment() {

    private var requirePaywallLiveInfoCard: FrameLayout? = null
    private var tableCaptainTextView: TextView? = null
    private var liveInfoImage: ImageView? = null
    /**
     * Set in showPaywallCard and read by observePaywallResult, so it must be assigned before the
     * collector starts.
     */
    internal var requirePaywallCardFragment: RequirePaywallCardFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(): RequirePaywallLiveInfoFragment {
            return RequirePaywallLiveInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.require_paywall_live_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requirePaywallLiveInfoCard = view.findViewById(R.id.require_paywall_live_info_card)
        tableCaptainTextView =
            view.findViewById(R.id.require_paywall_live_info_table_captain_text) as TextView?
        liveInfoImage = view.findViewById(R.id.require_paywall_live_info_image) as ImageView?
        showPaywallCard()
        // Must follow showPaywallCard. Otherwise requirePaywallCardFragment is still null and the
        // safe call skips collecting entirely.
        observePaywallResult()
    }

    override fun onResume() {
        super.onResume()
        showLiveInfoContent()
    }

    private fun showLiveInfoContent() {
        // An empty venue list, or venues whose showLive is false or null, fall through to the
        // table-captain text.
        val showLiveInfoImage = PokerAtlasSingleton.getInstance().venues.any { it.showLive == true }
        if (showLiveInfoImage) {
            showLiveInfoImage()
        } else {
            showTableCaptainText()
        }
    }

    private fun showPaywallCard() {
        val cardText = getString(R.string.required_paywall_live_info_text)
        requirePaywallCardFragment = RequirePaywallCardFragment.newInstance(cardText)
        // The child card goes into the container found by ID. The `!!` throws if the layout has no
        // view with that ID.
        childFragmentManager.beginTransaction()
            .replace(requirePaywallLiveInfoCard!!.id, requirePaywallCardFragment!!)
            .commit()
    }

    private fun observePaywallResult() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow collect never completes, so it suspends until the view drops below
                // STARTED. On each restart it replays the current value, so a stored Purchased
                // result selects the tab again.
                requirePaywallCardFragment?.paywallResult?.collect { result ->
                    if (result is PaywallResult.Purchased || result is PaywallResult.Restored) {
                        (activity as? PokerAtlasActivity?)?.selectCurrentModeTab()
                    }
                }
            }
        }
    }

    private fun showLiveInfoImage() {
        liveInfoImage?.visibility = View.VISIBLE
        tableCaptainTextView?.visibility = View.GONE
    }

    private fun showTableCaptainText() {
        tableCaptainTextView?.visibility = View.VISIBLE
        liveInfoImage?.visibility = View.GONE
        val longText = getString(R.string.required_paywall_live_info_table_captain_text)
        // The check phrase must occur inside longText, or indexOf returns -1 and setSpan receives
        // an invalid start. For example, "… check it out" gives a span from the "c" of "check" to
        // the final character.
        val startIndexOfLink = longText.indexOf(getString(R.string.check))
        // The link runs from the "check" phrase to the end of the text
        val spannable = SpannableString(longText)
        spannable.setSpan(
            createTextLinkSpan(),
            startIndexOfLink,
            longText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tableCaptainTextView?.text = spannable
        // Without LinkMovementMethod, the TextView does not dispatch taps to the ClickableSpan.
        tableCaptainTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createTextLinkSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The link address is built by AppsManager from the "table-captain" path and
                // opened in whichever app handles ACTION_VIEW for that URI.
                val url = AppsManager.webUrl("table-captain").toString()
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.setData(Uri.parse(url))
                startActivity(browserIntent)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // This replaces the default link styling: no underline, and the LiveBlue color
                // instead of the theme's link color.
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(requireContext(), R.color.LiveBlue);
            }
        }
    }

}
