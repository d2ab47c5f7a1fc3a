/*
 * Shows privacy.html in an embedded web view, titled privacy policy.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.R

class PrivacyActivity : EmbeddedWebViewActivity(R.string.privacy_policy, "privacy.html")
