package com.braridor.pokeratlasmobile.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Paging information of the purchases list; nothing in it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TournamentPurchaseMetadata
