/*
 * Shows the user's own profile as the single header row of a RecyclerView. onCreateViewHolder
 * inflates the header layout and keeps it in `view`, and onBindViewHolder looks up the reminders
 * option, the alias card container and the inbox badge from that view, then fills in the picture,
 * name, join date and pro badge. setWallet stores wallet state and rebinds the row.
 * updateUnreadMessagesCount redraws the badge directly once a bind has found its views, and
 * otherwise leaves the count for the next bind. Taps are passed on through ProfileAdapterListener.
 */
package com.braridor.pokeratlasmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.User
import com.braridor.pokeratlasmobile.objects.Wallet
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.ui.fragment.AliasCardFragment
import com.braridor.pokeratlasmobile.util.DateUtil
import com.braridor.pokeratlasmobile.util.isProUser
import com.braridor.pokeratlasmobile.util.setupOwnUserChip

class ProfileAdapter(
        mContext: Context, private val mUser: User,
        private val mListener: ProfileAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Null both before setWallet runs and when setWallet passes no wallet; isWalletInitialized
     * tells these two cases apart.
     */
    private var mWallet: Wallet? = null
    /**
     * These lateinit views are assigned only in onBindViewHolder, so reading any of them before
     * the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var reminderItemOption: LinearLayout
    private lateinit var waitlistAliasContainer: FragmentContainerView
    private lateinit var inboxBadge: FrameLayout
    private lateinit var inboxUnreadMessageTextView: TextView
    private lateinit var view: View
    private var unreadMessagesCount: Int = 0
    private var isWalletInitialized = false
    private var isWalletCreationAllowed = false
    private var hasPendingWithdrawal = false

    /**
     * Marks wallet state as loaded even when mWallet is null, so the holder can show a create
     * option instead of treating the wallet as still loading; notifyDataSetChanged rebinds the one
     * header row.
     */
    fun setWallet(mWallet: Wallet?, allowCreation: Boolean, hasPendingWithdrawal: Boolean) {
        isWalletInitialized = true
        isWalletCreationAllowed = allowCreation
        this.mWallet = mWallet
        this.hasPendingWithdrawal = hasPendingWithdrawal
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept in a field because onBindViewHolder reads its views from this last inflated view
        // rather than from the holder; with one row, this is the header.
        view = mInflater.inflate(R.layout.profile_header_item, parent, false)
        return HeaderHolder(view, mListener)
    }

    /**
     * An unchanged count does nothing; if no bind has found the badge views yet, the new value is
     * only stored and is drawn by the next onBindViewHolder.
     */
    fun updateUnreadMessagesCount(count: Int) {
        if (unreadMessagesCount != count) {
            unreadMessagesCount = count
            if (this::inboxBadge.isInitialized && this::inboxUnreadMessageTextView.isInitialized)
                setUnreadMessagesCount()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These lookups repeat on every bind, each time against the view from the latest
        // onCreateViewHolder.
        reminderItemOption = view.findViewById(R.id.profile_header_reminders)
        waitlistAliasContainer = view.findViewById(R.id.profile_user_waitlist_card)
        inboxBadge = view.findViewById(R.id.profile_header_messages_count_badge)
        inboxUnreadMessageTextView = view.findViewById(R.id.profile_header_messages_count_text)
        if (holder is HeaderHolder) {
            viewProEnabledFeatures()
            setUnreadMessagesCount()
            holder.userChip.setupOwnUserChip()
            holder.proBadge.visibility = if (isProUser()) View.VISIBLE else View.GONE
            PokerAtlasApp.glide(mUser.imageUrl).into(holder.userImage)
            holder.userNameTextView.text = mUser.username.orEmpty()
            // The pattern expects createdAt with milliseconds and a numeric zone offset such as
            // +0000.
            holder.memberSinceTextView.text = PokerAtlasApp.getMsg(R.string.member_since_date, DateUtil.formattedMemberDate(mUser.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            // The wallet section is configured only when the app-wide hasOTRMode flag is set.
            if (PokerAtlasApp.hasOTRMode) {
                holder.setupWallet(mWallet, isWalletInitialized, isWalletCreationAllowed, hasPendingWithdrawal)
            }
        }
    }

    override fun getItemCount(): Int {
        return VIEW_ITEM_COUNT
    }

    private fun viewProEnabledFeatures() {
        reminderItemOption.visibility = View.VISIBLE
        waitlistAliasContainer.visibility = View.VISIBLE
        setupWaitlistAliasCard()
    }

    private fun setupWaitlistAliasCard() {
        // A new fragment is built on every bind; replace removes whatever fragment the container
        // held, so only one alias card stays attached. The cast fails with ClassCastException
        // unless the view's context is a FragmentActivity.
        val aliasCardFragment = AliasCardFragment.newInstance(mUser)
        (view.context as FragmentActivity).supportFragmentManager
                .beginTransaction()
                .replace(waitlistAliasContainer.id, aliasCardFragment)
                .commit()
        // commit only schedules the transaction, so the setup call is posted to the container's
        // queue to run later rather than straight after commit.
        waitlistAliasContainer.post { aliasCardFragment.setupWaitlistContainerView() }
    }

    private fun setUnreadMessagesCount() {
        // With a count of 3 the badge is shown reading "3"; with 0 or a negative count it is
        // hidden and its text is reset to "0".
        when {
            unreadMessagesCount > 0 -> {
                inboxBadge.visibility = View.VISIBLE
                inboxUnreadMessageTextView.text = unreadMessagesCount.toString()
            }
            else -> {
                inboxBadge.visibility = View.GONE
                inboxUnreadMessageTextView.text = 0.toString()
            }
        }
    }

    /**
     * Taps are forwarded here; the listener is nullable, so with no listener a tap does nothing.
     */
    interface ProfileAdapterListener {
        fun onUserClick()
        fun onWalletCreationClick()
        fun onWalletClick(processorUuid: String?)
        fun onWalletWithdrawClick(processorUuid: String?)
        fun onFaqClick()
        fun onCheckInsClick()
        fun onRemindersClick()
        fun onFavoritesClick()
        fun onMessagesClick()
        fun onBankrollLocationsClick()
        fun onAccountsClick()
        fun onReviewsClick()
        fun onReceiptsClick()
        fun onPurchaseHistoryClick()
    }

    companion object {

        const val VIEW_ITEM_COUNT = 1
    }

}
