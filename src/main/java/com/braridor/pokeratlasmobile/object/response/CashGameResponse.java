/*
 * Wraps the single CashGame found under the cash_game key of a JSON reply. The field has no
 * default, so the getter returns null if that key is missing, and NON_NULL drops a null value when
 * the object is written back.
 */
package com.braridor.pokeratlasmobile.object.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.braridor.pokeratlasmobile.object.CashGame;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cash_game"
})
public class CashGameResponse {

    @JsonProperty("cash_game")
    private CashGame cashGame;

    @JsonProperty("cash_game")
    public CashGame getCashGame() {
        return cashGame;
    }

    @JsonProperty("cash_game")
    public void setCashGame(CashGame cashGame) {
        this.cashGame = cashGame;
    }


}
