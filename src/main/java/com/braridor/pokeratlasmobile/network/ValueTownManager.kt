/*
 * Fetches Value Town deal data: a list of deals filtered by states, one deal by id, and a
 * redemption for a deal. Each call issues a GET and maps the body with the shared
 * JsonMapper.mapper. Results are reported through plain success and error lambdas instead of
 * listener interfaces.
 */
package com.braridor.pokeratlasmobile.network

import com.android.volley.Request
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.JsonMapper
import com.braridor.pokeratlasmobile.objects.ValueTownDeal
import com.braridor.pokeratlasmobile.objects.ValueTownRedemption
import com.braridor.pokeratlasmobile.objects.response.ValueTownDealsResponse
import com.braridor.pokeratlasmobile.state.PokerAtlasApp

/**
 * Handles network requests for Value Town deals.
 */
object ValueTownManager : BaseManager("/api/value_town/deals") {

    fun getDeals(
        states: List<String> = emptyList(),
        onSuccess: (ValueTownDealsResponse) -> Unit,
        onError: (String?) -> Unit
    ) {
        // The states list goes to addStringList under the with_state key. The default empty list
        // is passed on as it is.
        val url = apiUrl()
            .addStringList("with_state", states)

        // Network errors pass error?.message straight on, so onError can receive null here and in
        // the two calls below.
        PAJsonRequest(
            Request.Method.GET,
            url.toString(),
            { response ->
                try {
                    val dealsResponse =
                        JsonMapper.mapper.readValue(response.toString(), ValueTownDealsResponse::class.java)
                    onSuccess.invoke(dealsResponse)
                } catch (e: Exception) {
                    // Any exception during mapping, or thrown by onSuccess itself, is reported as
                    // a JSON error.
                    e.printStackTrace()
                    onError.invoke(PokerAtlasApp.getMsg(R.string.json_error))
                }
            },
            { error ->
                onError.invoke(error?.message)
            }
        ).enqueue(false)
    }

    fun getDeal(
        dealId: Int,
        onSuccess: (ValueTownDeal) -> Unit,
        onError: (String?) -> Unit
    ) {
        // The deal id is appended as a path segment after the base deals path.
        val url = apiUrl()
            .appendPath(dealId)

        PAJsonRequest(
            Request.Method.GET,
            url.toString(),
            { response ->
                try {
                    val deal = JsonMapper.mapper.readValue(response.toString(), ValueTownDeal::class.java)
                    onSuccess.invoke(deal)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onError.invoke(PokerAtlasApp.getMsg(R.string.json_error))
                }
            },
            { error ->
                onError.invoke(error?.message)
            }
        ).enqueue(false)
    }

    fun redeem(
        dealId: Int,
        onSuccess: (ValueTownRedemption) -> Unit,
        onError: (String?) -> Unit
    ) {
        // Appends the id and then redeem. Redemption is sent as a GET, like the reads above.
        val url = apiUrl()
            .appendPath(dealId)
            .appendPath("redeem")

        PAJsonRequest(
            Request.Method.GET,
            url.toString(),
            { response ->
                try {
                    val redemption = JsonMapper.mapper.readValue(response.toString(), ValueTownRedemption::class.java)
                    onSuccess.invoke(redemption)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onError.invoke(PokerAtlasApp.getMsg(R.string.json_error))
                }
            },
            { error ->
                onError.invoke(error?.message)
            }
        ).enqueue(false)
    }
}
