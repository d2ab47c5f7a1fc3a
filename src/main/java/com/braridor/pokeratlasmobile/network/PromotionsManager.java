/*
 * Wraps the promotions HTTP endpoints: each method that talks to the server builds a URL from the
 * shared base path, queues a JSON request, and hands the caller's listener either a typed object
 * or a displayable error string. Replies are mapped with a fresh Jackson mapper that ignores
 * unknown fields, so extra server fields do not break parsing. Error text comes from server JSON
 * where a method parses it, from app string resources for timeouts, lost connectivity and parse
 * failures, or else from the raw Volley message. getCreditCardPayWebviewUrl sends nothing and only
 * returns a URL.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.ClubAccessPurchase;
import com.braridor.pokeratlasmobile.objects.PurchaseError;
import com.braridor.pokeratlasmobile.objects.request.PromosRegisterRequest;
import com.braridor.pokeratlasmobile.objects.response.ErrorResponse;
import com.braridor.pokeratlasmobile.objects.response.PromotionsResponse;
import com.braridor.pokeratlasmobile.object.response.PurchaseHistoryResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.PAUri;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionsManager {
	/**
	 * Base path shared by every request here except getCreditCardPayWebviewUrl, which builds from
	 * the API base URL directly.
	 */
	private static final BaseManager urls = new BaseManager("/api/promos");

	/**
	 * Single-result callback; onError has an empty default, so a listener that overrides only
	 * onFinished silently drops failures.
	 */
	public interface RequestListener<T> {
		void onFinished(T result);
		default void onError(String errorMessage) { }
	}

	/**
	 * Paged callback; onFinished also receives the page number the request was built with, so
	 * replies can be matched to the page asked for.
	 */
	public interface PagingRequestListener<T> {
		void onFinished(T result, int page);
		default void onError(String errorMessage) { }
	}

	/**
	 * Fetches the promotion list from the bare base path, with no query parameters.
	 */
	public static void getPromotions(RequestListener<PromotionsResponse> requestListener) {
		String url = urls.apiUrl().toString();

		new PAJsonRequest(Request.Method.GET,
				url,
				(JSONObject response) -> {
					try {
						ObjectMapper mapper = new ObjectMapper();
						// Unknown JSON fields are ignored; malformed or mismatched JSON lands in
						// the IOException branch with the json_error message.
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						PromotionsResponse promotionsResponse = mapper.readValue(response.toString(), PromotionsResponse.class);
						requestListener.onFinished(promotionsResponse);

					} catch (IOException e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> {
					// The code reads error.getMessage() as ErrorResponse JSON; a null or non-JSON
					// message, or any other exception here, falls back to unknown_error.
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						ErrorResponse errorResponse = mapper.readValue(error.getMessage(), ErrorResponse.class);

						requestListener.onError(errorResponse.getError());
					} catch (Exception e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.unknown_error));
					}
				}).enqueue(false);
	}

	/**
	 * POSTs postBody to <base>/{promotionId}/register and delivers the resulting purchase.
	 */
	public static void register(int promotionId, PromosRegisterRequest postBody, RequestListener<ClubAccessPurchase> requestListener) {
		String url = urls.apiUrl(promotionId, "register").toString();

		JSONObject jsonObject;

		// postBody goes through Jackson to a string and then into an org.json JSONObject, because
		// PAJsonRequest takes a JSONObject body; a failure in either step is caught at the bottom
		// and printed.
		try {
			ObjectMapper mapper = new ObjectMapper();
			String jsonString = mapper.writeValueAsString(postBody);
			jsonObject = new JSONObject(jsonString);

			new PAJsonRequest(Request.Method.POST,
					url,
					jsonObject,
					(JSONObject response) -> {
						try {
							ObjectMapper objectMapper = new ObjectMapper();
							objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
							ClubAccessPurchase club = objectMapper.readValue(response.toString(), ClubAccessPurchase.class);
							requestListener.onFinished(club);

						} catch (IOException e) {
							e.printStackTrace();
							requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
						}
					},
					(VolleyError error) -> {
						String errorMessage = error.getMessage();

						// Transport failures are classified first: TimeoutError maps to
						// error_timeout, and NetworkError, which in Volley also covers
						// NoConnectionError, maps to error_no_internet.
						if (error instanceof TimeoutError) {
							errorMessage = PokerAtlasApp.getMsg(R.string.error_timeout);
						} else if (error instanceof NetworkError) {
							errorMessage = PokerAtlasApp.getMsg(R.string.error_no_internet);
						} else {
							// Other errors are read as PurchaseError JSON and the first listed
							// message wins, e.g. errors ["Sold out","Card declined"] yields "Sold
							// out"; an empty list, a null list or unparseable text leaves
							// errorMessage as the raw Volley message.
							try {
								ObjectMapper objectMapper = new ObjectMapper();
								objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
								PurchaseError purchaseError = objectMapper.readValue(error.getMessage(), PurchaseError.class);

								if (!purchaseError.getErrors().isEmpty()) {
									errorMessage = purchaseError.getErrors().get(0);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Every failure branch ends here, so the listener gets one onError call
						// with whichever message was chosen.
						requestListener.onError(errorMessage);
					})
					.enqueue(false);
		} catch (JsonProcessingException | JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests one page from <base>/purchases, e.g. perPage 20 and page 3 carry per=20 and page=3
	 * as query parameters.
	 */
	public static void getPurchaseHistory(int perPage, int page, PagingRequestListener<PurchaseHistoryResponse> requestListener) {
		String url = urls
				.apiUrl("purchases")
				.addParam("per", perPage)
				.addParam("page", page)
				.toString();

		// Unlike getPromotions, request failures reach the listener as the raw Volley message,
		// without parsing a server error body.
		new PAJsonRequest(Request.Method.GET,
				url,
				(JSONObject response) -> {
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						PurchaseHistoryResponse history = mapper.readValue(response.toString(), PurchaseHistoryResponse.class);
						// page is echoed from the argument, not read from the response.
						requestListener.onFinished(history, page);

					} catch (IOException e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> requestListener.onError(error.getMessage()))
				.enqueue(false);
	}

	/**
	 * Builds the purchase page address under the API base URL rather than the /api/promos path:
	 * promotions/{promoId}/purchase with layout=webview, amount=price and card_origin=originUrl as
	 * query parameters.
	 */
	public static String getCreditCardPayWebviewUrl(String promoId, String price, String originUrl) {
		return PAUri.withPath(
				PokerAtlasSingleton.getInstance().getApiBaseUrl(),
				"promotions",
				promoId,
				"purchase"
		).addParam("layout", "webview")
				.addParam("amount", price)
				.addParam("card_origin", originUrl)
				.toString();
	}

	/**
	 * Fetches one purchase record from <base>/{receiptId}/receipt and maps it to
	 * ClubAccessPurchase; request failures pass through as the raw Volley message.
	 */
	public static void getReceipt(String id, String receiptId, RequestListener<ClubAccessPurchase> requestListener) {
		String url = urls.apiUrl(receiptId, "receipt").toString();

		new PAJsonRequest(Request.Method.GET,
				url,
				(JSONObject response) -> {
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						ClubAccessPurchase purchase = mapper.readValue(response.toString(), ClubAccessPurchase.class);
						requestListener.onFinished(purchase);

					} catch (IOException e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> requestListener.onError(error.getMessage()))
				.enqueue(false);
	}
}
