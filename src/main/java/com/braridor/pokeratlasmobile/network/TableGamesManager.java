/*
 * Fetches live table-game listings, either for a list of venue ids or for one venue, and maps each
 * reply to LiveCashGamesResponse. Both methods queue a GET against the table-games base path and
 * parse the reply with a Jackson mapper that ignores unknown fields. Parse failures are reported
 * as the json_error string and request failures as the raw Volley message.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.object.response.LiveCashGamesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class TableGamesManager {
	private static final BaseManager urls = new BaseManager("/api/live/table_games");

	/**
	 * Listener type used by getLiveTableGamesByVenue; getLiveTableGames takes CashGamesManager's
	 * listener instead, so callers of the two methods need different listener types.
	 */
	public interface RequestListener<T> {
		void onFinished(T result);
		default void onError(String errorMessage) { }
	}

	/**
	 * The whole id list goes into a single venue_ids parameter; its encoding is left to addParam.
	 */
	public static void getLiveTableGames(List<Integer> venueIdList, CashGamesManager.RequestListener<LiveCashGamesResponse> requestListener) {
		String url = urls.apiUrl()
				.addParam("venue_ids", venueIdList)
				.toString();

		new PAJsonRequest(
				Request.Method.GET,
				url,
				(JSONObject response) -> {
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						// Unknown fields are ignored, so new server fields do not trip the
						// IOException path.
						LiveCashGamesResponse requestResponse = mapper.readValue(response.toString(), LiveCashGamesResponse.class);

						requestListener.onFinished(requestResponse);

					} catch (IOException e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> requestListener.onError(error.getMessage()))
				.enqueue(false);
	}

	/**
	 * Single-venue form, passing the id as venue_id rather than venue_ids.
	 */
	public static void getLiveTableGamesByVenue(int venueId, RequestListener<LiveCashGamesResponse> requestListener) {
		String url = urls.apiUrl()
				.addParam("venue_id", venueId)
				.toString();

		new PAJsonRequest(
				Request.Method.GET,
				url,
				(JSONObject response) -> {
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						LiveCashGamesResponse requestResponse = mapper.readValue(response.toString(), LiveCashGamesResponse.class);

						requestListener.onFinished(requestResponse);

					} catch (IOException e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> requestListener.onError(error.getMessage()))
				.enqueue(false);
	}
}
