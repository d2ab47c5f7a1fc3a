/*
 * Shows the bundled terms.html page inside EmbeddedWebViewActivity under the terms-of-service
 * title.
 */
package com.braridor.pokeratlasmobile.ui.activity

import com.braridor.pokeratlasmobile.R

class TermsActivity : EmbeddedWebViewActivity(
    R.string.terms_of_service,
    "terms.html"
)
