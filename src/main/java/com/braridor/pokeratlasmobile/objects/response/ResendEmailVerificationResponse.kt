package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Answer to a resent verification e-mail; nothing in it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResendEmailVerificationResponse
