/*
 * Holds a tournament purchase reply as Jackson reads it; JSON keys match property names, unknown
 * keys are skipped, and absent keys leave nulls.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.braridor.pokeratlasmobile.objects.TournamentPurchase
import com.braridor.pokeratlasmobile.objects.TournamentPurchaseMetadata

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class TournamentPurchaseResponse {
    var metadata: TournamentPurchaseMetadata? = null

    var purchases: List<TournamentPurchase>? = null
}
