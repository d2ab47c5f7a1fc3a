/*
 * Base screen that shows a bundled HTML page. A subclass passes a string resource id for the title
 * and a file name under the app's assets. onCreate installs the toolbar with an Up arrow, sets the
 * title and loads that file into the layout's WebView.
 */
package com.braridor.pokeratlasmobile.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.widget.DaxlineTextView

abstract class EmbeddedWebViewActivity(private val titleId: Int, private val htmlFile: String) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_embedded_web_view)

        val toolbar: Toolbar = findViewById(R.id.embedded_web_view_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title: DaxlineTextView = findViewById(R.id.embedded_web_view_title)
        title.text = getString(titleId)

        val webView: WebView = findViewById(R.id.embedded_web_view)
        webView.loadUrl("file:///android_asset/" + htmlFile)
    }

    /**
     * Up in the toolbar acts like Back, returning to the previous screen rather than to a declared
     * parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
