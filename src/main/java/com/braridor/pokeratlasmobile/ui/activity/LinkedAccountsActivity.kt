/*
 * Shows the user's linked venue accounts in a list, reloads them on pull-to-refresh, and lets a
 * leftward swipe start a delete confirmation. fetchData asks LinkedVenueAccountManager.getAccounts
 * for the accounts, and its callback either shows the empty view or shows the list and passes the
 * data to the adapter. A swipe looks up the row's item and opens showDeleteDialog. Confirming
 * calls deleteAccount: a true result reloads through fetchData, while a false result, an error,
 * Cancel or dismissal rebinds the swiped row with notifyItemChanged so it slides back. The adapter
 * and views are shared by all these paths and are assigned in onCreate before fetchData or
 * setupSwipeToDelete runs.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.VenueAccountsAdapter
import com.braridor.pokeratlasmobile.network.LinkedVenueAccountManager
import com.braridor.pokeratlasmobile.objects.response.LinkedVenueAccountsResponse
import com.braridor.pokeratlasmobile.objects.response.VenueAccountResponse

class LinkedAccountsActivity : AppCompatActivity() {
    /**
     * Public and lateinit; it starts empty and is refilled by setData after each non-empty fetch.
     */
    lateinit var adapter: VenueAccountsAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linked_accounts)

        val toolbar = findViewById<Toolbar>(R.id.pokeratlas_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.linked_account_title)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        emptyView = findViewById(R.id.empty_view)
        recyclerView = findViewById(R.id.recyclerView)
        // The empty list means nothing is shown until the first fetch answers.
        adapter = VenueAccountsAdapter(ArrayList(), this)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Pull-to-refresh reruns the same fetch, and the fetch callback is what turns the spinner
        // off.
        swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }

        // fetchData touches swipeRefreshLayout, recyclerView and adapter, so it has to run after
        // they are assigned above.
        fetchData()
        setupSwipeToDelete()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back key. Other menu items go to the superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun fetchData() {
        // The spinner is shown at the start of every fetch, including the first one, and is
        // cleared only in onFinished.
        swipeRefreshLayout.isRefreshing = true
        LinkedVenueAccountManager.getAccounts(object :
            LinkedVenueAccountManager.RequestListener<LinkedVenueAccountsResponse?> {
            override fun onFinished(responseObject: LinkedVenueAccountsResponse?) {
                swipeRefreshLayout?.isRefreshing = false

                // A null response and a null list are both treated as an empty list.
                val data = responseObject?.linkedVenueAccounts ?: emptyList()
                // On an empty result setData is not called, so the adapter's earlier rows are only
                // hidden, not replaced.
                if (data.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    adapter.setData(data)
                }
            }
        })
    }

    private fun setupSwipeToDelete() {
        // The drag flags are 0 and the swipe flags allow only LEFT, so rows can be swiped left but
        // never reordered.
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            )= false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // This is the row's position in this adapter. It is passed to the dialog so the
                // same row can be rebound if the delete does not go ahead.
                val position = viewHolder.bindingAdapterPosition
                val item: VenueAccountResponse? = adapter.getItem(position)
                // When the item or its id is null, no dialog opens.
                item?.id?.let { id ->
                    showDeleteDialog(id, position)
                }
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
                // The background and label are drawn only while swiping, not while dragging or
                // idle.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    // Draw a red background when sliding to left
                    val background = ColorDrawable(Color.RED)
                    // dX is negative for a left swipe, so the strip runs from the slid edge to the
                    // right edge. Example: with right=1080 and dX=-300, the strip spans x
                    // 780–1080.
                    background.setBounds(
                        itemView.right + dX.toInt(),
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                    background.draw(c)

                    // Dynamically write your text
                    val paint = Paint()
                    paint.color = Color.WHITE
                    // The text size is in pixels.
                    paint.textSize = 30f
                    paint.isAntiAlias = true
                    paint.textAlign = Paint.Align.CENTER

                    val text = getString(R.string.delete)

                    // Label sits 100px from the right edge, vertically centered in the item
                    val x = itemView.right - 100f
                    // ascent is negative, so subtracting half of (descent+ascent) moves the
                    // baseline down to centre the glyphs. Example: with top 0, height 200, ascent
                    // -28 and descent 7, y = 100 + 10.5 = 110.5. x does not depend on dX.
                    val y = itemView.top + itemView.height / 2f - (paint.descent() + paint.ascent()) / 2

                    c.drawText(text, x, y, paint)
                }
                // The superclass applies the dX/dY translation that makes the row follow the
                // finger over the strip drawn above.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
        val touchHelper = ItemTouchHelper(swipeHandler)
        // Swipes are detected only once the helper is attached to this list.
        touchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Every path except a successful delete calls notifyItemChanged(position), which rebinds the
     * row so it returns from its swiped-away state. A successful delete reloads the whole list
     * instead.
     */
    private fun showDeleteDialog(itemId: Int, position: Int) {
        val builder = AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.dialog_delete)) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed before the request, so a failure is reported by a toast
                // rather than in the dialog.
                LinkedVenueAccountManager.deleteAccount(
                    itemId,
                    object : LinkedVenueAccountManager.RequestListener<Boolean> {
                        override fun onFinished(responseObject: Boolean) {
                            if (responseObject == true) {
                                // refresh the list
                                fetchData()
                            } else {
                                // roll back the swipe to delete
                                adapter.notifyItemChanged(position)
                            }
                        }

                        // The server's errorMessage is not shown. The user sees a fixed string.
                        override fun onError(errorMessage: String?) {
                            Toast.makeText(
                                this@LinkedAccountsActivity,
                                getString(R.string.linked_account_error_message),
                                Toast.LENGTH_LONG
                            ).show()
                            adapter.notifyItemChanged(position) // Rollback visual
                        }
                    })
            }
            .setTitle(getString(R.string.delete_linked_account_title))
            .setMessage(getString(R.string.delete_linked_account_message))
            .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, which ->
                dialog.dismiss()
                adapter.notifyItemChanged(position) // Rollback visual
            }
            .setOnCancelListener {
                // Cancelling by the back key or by tapping outside does not go through the
                // negative button, so it needs its own rollback.
                adapter.notifyItemChanged(position) // Rollback visual
            }
        builder.create().show()
    }

}
