/*
 * Maps the purchases array of a JSON reply to a list of ClubAccessPurchase objects through the
 * annotated getter and setter.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.objects.ClubAccessPurchase;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "purchases"
})
public class PurchaseHistoryResponse {

    // Defaults to null rather than an empty list, so callers must null-check getPurchases when the
    // reply omits purchases.
    @JsonProperty("purchases")
    private List<ClubAccessPurchase> purchases = null;

    @JsonProperty("purchases")
    public List<ClubAccessPurchase> getPurchases() {
        return purchases;
    }

    @JsonProperty("purchases")
    public void setPurchases(List<ClubAccessPurchase> purchases) {
        this.purchases = purchases;
    }

}
