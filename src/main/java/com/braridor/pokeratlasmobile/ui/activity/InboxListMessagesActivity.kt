/*
 * Shows the Pushwoosh inbox inside this app's screen. setupUI finds the toolbar and sets the inbox
 * colours and empty-list text through PushwooshInboxStyle. setupToolbar installs that toolbar as
 * the action bar, and setupInboxMessages adds the library's inbox fragment once. The order in
 * onCreate matters because setupToolbar reads the toolbar field that setupUI assigns.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.R
import com.pushwoosh.inbox.ui.PushwooshInboxStyle
import com.pushwoosh.inbox.ui.PushwooshInboxUi

class InboxListMessagesActivity : AppCompatActivity() {
    /**
     * Assigned in setupUI; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar

    companion object {
        /**
         * Tag under which the inbox fragment is added and later looked up, so the fragment is not
         * added twice.
         */
        const val TAG: String = "InboxListMessagesActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox_list_messages)
        setupUI()
        setupToolbar()
        setupInboxMessages(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Styles are applied again on every resume, not only at creation; this also reassigns
        // toolbar to the same view.
        setupUI()
    }

    private fun setupUI() {
        toolbar = findViewById(R.id.inbox_list_messages_toolbar)

        // Read and unread messages get separate colours: read titles and dates use Grey500, while
        // unread titles are black.
        PushwooshInboxStyle.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        PushwooshInboxStyle.setReadTitleColor(ContextCompat.getColor(this, R.color.Grey500))
        PushwooshInboxStyle.setReadDateColor(ContextCompat.getColor(this, R.color.Grey500))
        PushwooshInboxStyle.setReadDescriptionColor(ContextCompat.getColor(this, R.color.Grey900))

        PushwooshInboxStyle.setTitleColor(ContextCompat.getColor(this, R.color.black))
        PushwooshInboxStyle.setDateColor(ContextCompat.getColor(this, R.color.Grey900))
        PushwooshInboxStyle.setDescriptionColor(ContextCompat.getColor(this, R.color.Grey900))

        PushwooshInboxStyle.setListEmptyText(getString(R.string.inbox_empty_message))
    }

    private fun setupInboxMessages(savedInstanceState: Bundle?) {

        // The fragment is added only on a fresh start when none exists under TAG. After recreation
        // the fragment manager restores the existing fragment, and adding another would stack a
        // duplicate.
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.inbox_list_messages_container,
                    PushwooshInboxUi.createInboxFragment(),
                    TAG
                )
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes through the back dispatcher so any registered back callbacks still run.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
