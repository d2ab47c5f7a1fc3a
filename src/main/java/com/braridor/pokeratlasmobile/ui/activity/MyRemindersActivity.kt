/*
 * Shows the reminders returned by ReminderManager to pro users, and a paywall card to everyone
 * else, choosing again on every resume. For pro users, showReminders hides all content, starts the
 * fetch and may show a one-time intro sheet. The fetch callback refills the shared reminders list,
 * then on the main thread shows either the empty view or a freshly built adapter with
 * swipe-to-delete. A left swipe sends a delete request; the row leaves the list only once the
 * request finishes, while a failed delete rebinds the swiped row.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.MyRemindersAdapter
import com.braridor.pokeratlasmobile.network.ReminderManager
import com.braridor.pokeratlasmobile.objects.response.NotificationResponse
import com.braridor.pokeratlasmobile.objects.response.NotificationsResponse
import com.braridor.pokeratlasmobile.ui.fragment.ReminderIntroSheetFragment
import com.braridor.pokeratlasmobile.ui.fragment.RequirePaywallCardFragment
import com.braridor.pokeratlasmobile.util.isProUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyRemindersActivity : AppCompatActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var requiredPaywallCard: FrameLayout
    internal lateinit var recyclerView: RecyclerView
    /**
     * Changed in place by the fetch and delete callbacks rather than reassigned. The adapter is
     * built from this instance, and the indexes passed to notify calls are looked up here.
     */
    internal val reminders = mutableListOf<NotificationResponse>()
    internal lateinit var adapter: MyRemindersAdapter
    internal lateinit var emptyView: FrameLayout
    /**
     * Kept so each rebuild can detach the previous helper before attaching a new one; without
     * that, every refresh would add another swipe handler to the same list.
     */
    private var swipeHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_reminders)

        toolbar = findViewById(R.id.my_reminders_toolbar)
        requiredPaywallCard = findViewById(R.id.activity_my_reminders_required_paywall)
        recyclerView = findViewById(R.id.my_reminders_recycler_view)
        emptyView = findViewById(R.id.activity_my_reminders_no_yet_reminders)

        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Running the pro check here rather than in onCreate means a change in status is picked up
        // whenever the screen is returned to, and the reminders are fetched again each time.
        setupView()
    }

    private fun setupView() {
        if (isProUser()) {
            showReminders()
        } else {
            showRequiredPaywallCard()
        }
    }

    private fun showReminders() {
        // All three content views stay hidden until the fetch answers, so nothing from a previous
        // state shows while loading.
        requiredPaywallCard.visibility = View.GONE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
        getReminders()
        showReminderBottomSheet()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.white))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Called after each non-empty fetch, so a new layout manager and adapter replace the old ones
     * every time.
     */
    internal fun setupRecyclerView() {
        requiredPaywallCard.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MyRemindersAdapter(reminders)
        recyclerView.adapter = adapter

        setupSwipeToDelete()
    }

    private fun getReminders() {
        ReminderManager.getReminders(object : ReminderManager.RequestListener<NotificationsResponse> {
            override fun onFinished(responseObject: NotificationsResponse?) {
                // A null response or a null list counts as empty, which leads to the empty view
                // rather than an error.
                val notifications = responseObject?.notifications.orEmpty()

                reminders.clear()
                reminders.addAll(notifications)

                // The callback's thread is not fixed here, and these lines touch views, so they
                // are posted to the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    if (reminders.isEmpty()) {
                        recyclerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        setupRecyclerView()
                    }
                }
            }

            override fun onError(errorMessage: String) {
                Toast.makeText(this@MyRemindersActivity, getString(R.string.failed_to_get_reminders), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun deleteReminder(id: Int?, position: Int) {
        id?.let { reminderId ->
            ReminderManager.deleteReminder(reminderId, object : ReminderManager.RequestListener<Boolean> {
                override fun onFinished(responseObject: Boolean?) {
                    // The reminder is looked up by id, and that index is used for both the list
                    // and the adapter notification, keeping them in step.
                    val index = reminders.indexOfFirst { it.id == reminderId }
                    // If the id is no longer in the list, for example after a second confirmation
                    // for the same reminder, nothing is removed or notified.
                    if (index < 0) return
                    reminders.removeAt(index)
                    CoroutineScope(Dispatchers.Default).launch {
                        // Only the adapter notification and the visibility changes need the main
                        // thread; the removal from the list above runs on the callback's own
                        // thread.
                        withContext(Dispatchers.Main) {
                            adapter.notifyItemRemoved(index)
                            if (reminders.isEmpty()) {
                                recyclerView.visibility = View.GONE
                                emptyView.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onError(errorMessage: String) {
                    Toast.makeText(this@MyRemindersActivity, getString(R.string.failed_to_delete_reminder), Toast.LENGTH_SHORT).show()
                    // ItemTouchHelper leaves a swiped row translated off screen. Rebinding it with
                    // notifyItemChanged brings the reminder back into view when the server refused
                    // the delete.
                    runOnUiThread {
                        val index = reminders.indexOfFirst { it.id == reminderId }
                        if (index >= 0) adapter.notifyItemChanged(index)
                    }
                }
            })
        }
    }

    private fun setupSwipeToDelete() {
        // No drag directions and left swipe only; onMove returning false keeps items from being
        // reordered.
        val swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // adapterPosition can be NO_POSITION (-1) while the list is changing. getOrNull
                // then yields null, and deleteReminder ignores a null id.
                val position = viewHolder.adapterPosition
                val id = reminders.getOrNull(position)?.id
                deleteReminder(id, position)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                drawSwipeBackground(c, viewHolder, dX)
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        // Detaches the helper from any earlier setup before the new one is attached.
        swipeHelper?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        swipeHelper = itemTouchHelper
    }

    /**
     * Paints the red area uncovered by a left swipe. dX is negative, so the rectangle runs from
     * right + dX to right. For example, right = 1080 and dX = -300 fill x 780 to 1080.
     */
    private fun drawSwipeBackground(c: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val itemView = viewHolder.itemView
        val background = Paint().apply {
            color = ContextCompat.getColor(itemView.context, R.color.Red600)
        }
        c.drawRect(
            itemView.right + dX,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat(),
            background
        )

        val textPaint = Paint().apply {
            color = Color.WHITE
            textSize = 42f
            isAntiAlias = true
            textAlign = Paint.Align.RIGHT
        }
        val text = getString(R.string.delete)
        // The text is right-aligned 40px inside the row's right edge. The baseline is centred
        // vertically by subtracting half of (descent + ascent). For example, top 0, height 200,
        // ascent -40 and descent 10 give 100 - (-30 / 2) = 115.
        c.drawText(
            text,
            itemView.right - 40f,
            itemView.top + itemView.height / 2f - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        )
    }

    /**
     * The flag is written right after the sheet is shown. The intro therefore appears on the first
     * pro visit only, even though this runs on every resume.
     */
    private fun showReminderBottomSheet() {
        val sharedPreferences = getSharedPreferences(PREFS_REMINDERS, Context.MODE_PRIVATE)
        val hasSeenVenueReminders = sharedPreferences.getBoolean(HAS_SEEN_REMINDER_SCREEN, false)

        if (!hasSeenVenueReminders) {
            val sheetFragment = ReminderIntroSheetFragment()
            sheetFragment.show(supportFragmentManager, REMINDERS_ACTIVITY_TAG)

            sharedPreferences.edit().putBoolean(HAS_SEEN_REMINDER_SCREEN, true).apply()
        }
    }

    private fun showRequiredPaywallCard() {
        val requiredText = getString(R.string.required_paywall_reminders_text)
        val fragment = RequirePaywallCardFragment.newInstance(requiredText)
        // replace, not add, so repeated resumes by a non-pro user keep a single paywall fragment
        // in the container.
        supportFragmentManager
            .beginTransaction()
            .replace(requiredPaywallCard.id, fragment)
            .commit()

        recyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
    }

    companion object {
        private const val PREFS_REMINDERS = "reminders_screen"
        private const val HAS_SEEN_REMINDER_SCREEN = "has_seen_reminder_screen"
        private const val REMINDERS_ACTIVITY_TAG = "MyRemindersActivity"
    }
}
