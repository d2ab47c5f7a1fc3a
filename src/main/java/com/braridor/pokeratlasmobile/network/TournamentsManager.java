/*
 * Builds query URLs for the tournaments API, fetches tournament data, and reports it to a
 * RequestListener. Each public method assembles a PAUri from the shared BaseManager and hands the
 * URL to one of three fetch paths: GetTouramentsTask for lists, GetTournamentTask for a single
 * tournament, or a new thread with a Pandler callback for venue lists and purchases. Each path
 * ends in a PAJsonRequest. Its success lambda parses the JSON with a lenient ObjectMapper and
 * calls onFinished with the page number supplied at the start, and its failure lambda calls
 * onError. No method returns data; results arrive only through the listener.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.Request;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.response.TournamentPurchaseResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentResponse;
import com.braridor.pokeratlasmobile.objects.response.TournamentsResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.PAUri;
import com.braridor.pokeratlasmobile.util.Pandler;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

public class TournamentsManager {
	/**
	 * Every method in this class starts its URL from this instance, so changing the base path
	 * moves all tournament requests.
	 */
	private static final BaseManager urls = new BaseManager("/api/tournaments");

	public static void getTournamentById(final Integer id, final RequestListener<TournamentResponse> requestListener) {
		final String url = urls.apiUrl(id).toString();

		// A single tournament is always reported to the listener as page 1; see GetTournamentTask.
		new GetTournamentTask(url, requestListener).execute();
	}

	public static void getTournamentByPermId(final String permId,
								   final String areaId,
								   final RequestListener<TournamentResponse> requestListener) {
		// The perm id is the path argument and the area id is sent as topid. Both are strings and
		// are passed on unchanged.
		final String url = urls.apiUrl(permId)
				.addParam("topid", areaId)
				.toString();

		new GetTournamentTask(url, requestListener).execute();
	}

	public static void getTournamentsByAreaId(final int areaId,
											  final String startDate,
											  final int perPage,
											  final int pageNum,
											  final List<Integer> buyInLevels,
											  final List<Integer> gameTypes,
											  final List<String> eventTypes,
											  final Boolean filteredByFavorites,
											  final RequestListener<TournamentsResponse> requestListener) {
		// Each filter list goes under its own query key. String event types use addStringList and
		// numeric lists use addParam.
		final PAUri uri = urls.apiUrl()
				.addParam("area_id", areaId)
				.addParam("limit", perPage)
				.addParam("page_num", pageNum)
				.addParam("with_buy_in_level", buyInLevels)
				.addParam("with_game_type", gameTypes)
				.addStringList("with_event_type", eventTypes);
		// A null flag counts as false, so the favorites filter is sent only for an explicit true.
		if (filteredByFavorites != null && filteredByFavorites) {
			uri.addParam("with_venue_favorited", "1");
		}
		// startDate must not be null, because isEmpty is called on it. An empty string leaves out
		// start_date entirely.
		if (!startDate.isEmpty()) {
			uri.addParam("start_date", startDate);
		}
		// pageNum is sent as page_num and also echoed to onFinished, so callers can tell which
		// page arrived.
		new GetTouramentsTask(uri.toString(), pageNum, requestListener).execute();
	}

	public static void getTournamentsByIds(final List<Integer> ids,
										   final RequestListener<TournamentsResponse> requestListener) {
		// An empty id list is rejected before any request is built. The error reaches the listener
		// only if it is non-null, and nothing else is called.
		if (ids.isEmpty()) {
			if (requestListener != null) {
				requestListener.onError("ids cannot be empty");
			}

			return;
		}

		final PAUri uri = urls.apiUrl();
		uri.addParam("id", ids);

		// No paging parameters are sent, so the result is reported as page 1.
		new GetTouramentsTask(uri.toString(), 1, requestListener).execute();
	}

	/**
	 * The tournaments of one recurring tournament, handed back as page 1.
	 */
	public static void getTournamentsByRecurringId(final Integer recurringId,
												   final RequestListener<TournamentsResponse> requestListener) {
		final PAUri uri = urls.apiUrl()
				.addParam("recurring_tournament_id", recurringId);

		new GetTouramentsTask(uri.toString(), 1, requestListener).execute();
	}

	public static void getTournamentsByVenueId(final int venueId,
											   final String startDate,
											   final int perPage,
											   final int pageNum,
											   final List<Integer> buyInLevels,
											   final List<Integer> gameTypes,
											   final List<String> eventTypes,
							 				   final RequestListener<TournamentsResponse> requestListener) {
		final PAUri uri = urls.apiUrl()
				.addParam("venue_id", venueId)
				.addParam("limit", perPage)
				.addParam("page_num", pageNum)
				.addParam("with_buy_in_level", buyInLevels)
				.addParam("with_game_type", gameTypes)
				.addStringList("with_event_type", eventTypes);

		if (!startDate.isEmpty()) {
			uri.addParam("start_date", startDate);
		}
		// Unlike the area query, this one has no favorites filter and goes through
		// getTournamentsThread. That path calls removeFromCache before enqueueing.
		getTournamentsThread(uri.toString(), pageNum, requestListener);
	}

	public static void getTournamentPurchases(final int page_num, final int per_page, final String type, final RequestListener<TournamentPurchaseResponse> requestListener) {

		// Purchases use the keys page and per_page rather than page_num and limit, and the type
		// argument becomes the status filter.
		final PAUri uri = urls.apiUrl("purchases")
				.addParam("page", page_num)
				.addParam("per_page", per_page)
				.addParam("status", type);

		fetchTournamentsPurchases(uri.toString(), page_num, requestListener);
	}

	/**
	 * run only sends an empty message, so msg.obj never holds a TournamentsResponse and the
	 * callback takes the branch that issues the GET. The instanceof branch would deliver a ready
	 * response only if some message carried one.
	 */
	private static void getTournamentsThread(final String url, final int pageNum, final RequestListener<TournamentsResponse> requestListener) {
		final Thread t = new Thread(new Runnable() {
			private final Pandler handler = new Pandler(msg -> {
				// If we got a successful response
				if (msg.obj instanceof TournamentsResponse) {
					requestListener.onFinished((TournamentsResponse) msg.obj, pageNum);
				} else {
					final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
																	url,
																	response -> {
																		try {
																			final ObjectMapper mapper = new ObjectMapper();
																			// A new mapper is built per response, and unknown
																			// JSON fields are ignored so that extra server
																			// fields don't fail the parse.
																			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																			final TournamentsResponse tournamentsResponse = mapper.readValue(response.toString(),
																																			 TournamentsResponse.class);

																			requestListener.onFinished(tournamentsResponse, pageNum);
																		} catch (final IOException e) {
																			e.printStackTrace();
																			// A parse failure reports the localized json_error
																			// string rather than the exception text; the stack
																			// trace is only printed.
																			requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
																		}
																	},
																	error -> requestListener.onError(error.getMessage()));
					request.removeFromCache().enqueue(false);
				}
				return true;
			});

			@Override
			public void run() {
				// We don't worry about cache here
				handler.sendEmptyMessage(0);
			}
		});
		t.start();
	}

	/**
	 * Follows the same flow as getTournamentsThread but parses into TournamentPurchaseResponse.
	 * page_num is echoed unchanged to onFinished.
	 */
	private static void fetchTournamentsPurchases(final String url, final int page_num,  final RequestListener<TournamentPurchaseResponse> requestListener){
		final Thread t = new Thread(new Runnable() {
			private final Pandler handler = new Pandler(msg -> {
				// If we got a successful response
				if (msg.obj instanceof TournamentPurchaseResponse) {
					requestListener.onFinished((TournamentPurchaseResponse) msg.obj, page_num);
				} else {
					final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
							url,
							response -> {
								try {
									final ObjectMapper mapper = new ObjectMapper();
									mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
									final TournamentPurchaseResponse tournamentsResponse = mapper.readValue(response.toString(),
											TournamentPurchaseResponse.class);

									requestListener.onFinished(tournamentsResponse, page_num);
								} catch (final IOException e) {
									e.printStackTrace();
									// As in the list path, a JSON failure becomes the json_error
									// message and not the IOException text.
									requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
								}
							},
							error -> requestListener.onError(error.getMessage()));
					request.removeFromCache().enqueue(false);
				}
				return true;
			});

			@Override
			public void run() {
				// We don't worry about cache here
				handler.sendEmptyMessage(0);
			}
		});
		t.start();
	}

	/**
	 * pageNum echoes the page the caller asked for. onError defaults to doing nothing, so a
	 * listener that doesn't override it never hears of failures.
	 */
	public interface RequestListener<T> {
		void onFinished(T response, int pageNum);

		default void onError(final String msg) {}
	}

	/**
	 * doInBackground yields null, so when onPostExecute receives that null it issues the GET
	 * itself. The non-null branch only forwards a response that is already parsed.
	 */
	private static class GetTouramentsTask extends AsyncTaskCoroutine<Void, Void, TournamentsResponse> {
		private final String url;
		private final RequestListener<TournamentsResponse> requestListener;
		private final int pageNum;

		GetTouramentsTask(String url, int pageNum, RequestListener<TournamentsResponse> requestListener) {
			this.url = url;
			this.requestListener = requestListener;
			this.pageNum = pageNum;
		}

		@Override
		public void onPostExecute(TournamentsResponse tournamentsResponse) {
			if (tournamentsResponse != null) {
				requestListener.onFinished(tournamentsResponse, pageNum);
				return;
			}

			final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
															url,
															response -> {
																try {
																	final ObjectMapper mapper = new ObjectMapper();
																	mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																	final TournamentsResponse result = mapper.readValue(response.toString(),
																														TournamentsResponse.class);

																	requestListener.onFinished(result, pageNum);
																} catch (final IOException e) {
																	e.printStackTrace();
																	requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
																}
															},
															error -> requestListener.onError(error.getMessage()));
			// Unlike GetTournamentTask and getTournamentsThread, this request is enqueued without
			// calling removeFromCache first.
			request.enqueue(false);
		}

		@Override
		public Object doInBackground(Void[] voids, Continuation<? super TournamentsResponse> continuation) {
			// No work is done here. The null result leaves the fetch to onPostExecute.
			return null;
		}
	}

	/**
	 * Fetches one tournament and reports page 1 in both the ready branch and the parsed branch.
	 */
	private static class GetTournamentTask extends AsyncTaskCoroutine<Void, Void, TournamentResponse> {
		private final String url;
		private final RequestListener<TournamentResponse> requestListener;

		GetTournamentTask(String url, RequestListener<TournamentResponse> requestListener) {
			this.url = url;
			this.requestListener = requestListener;
		}

		@Override
		public void onPostExecute(TournamentResponse tournamentResponse) {
			if (tournamentResponse != null) {
				requestListener.onFinished(tournamentResponse, 1);
				return;
			}

			final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
															url,
															response -> {
																try {
																	final ObjectMapper mapper = new ObjectMapper();
																	mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																	final TournamentResponse result = mapper.readValue(response.toString(),
																													   TournamentResponse.class);

																	requestListener.onFinished(result, 1);
																} catch (final IOException e) {
																	e.printStackTrace();
																	requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
																}
															},
															error -> requestListener.onError(error.getMessage()));
			request.removeFromCache().enqueue(false);
		}

		@Override
		public Object doInBackground(Void[] params, Continuation<? super TournamentResponse> continuation) {
			return null;
		}
	}
}
