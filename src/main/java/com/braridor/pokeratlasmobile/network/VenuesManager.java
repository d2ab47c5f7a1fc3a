/*
 * Fetches venue data from the venues API and reports it through listener callbacks. A single venue
 * goes through getVenueByUrl, which can answer from the Volley cache on a worker thread before
 * falling back to a network request. Venue lists go through GetVenuesTask, and club access, player
 * card and rewards program send a PAJsonRequest directly. The IncludeLocation and IncludeArea
 * methods chain these calls (optionally an area lookup, then the area's venues, then venues near a
 * point) and merge the last two lists by venue id. Successful responses are parsed with a lenient
 * ObjectMapper, and request or parse failures end in the listener's onError.
 */
package com.braridor.pokeratlasmobile.network;

import android.os.Message;

import com.android.volley.Request;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.Venue;
import com.braridor.pokeratlasmobile.objects.response.AreasResponse;
import com.braridor.pokeratlasmobile.object.response.PlayerCardResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueClubAccessResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueResponse;
import com.braridor.pokeratlasmobile.objects.response.VenueRewardsProgramResponse;
import com.braridor.pokeratlasmobile.objects.response.VenuesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton;
import com.braridor.pokeratlasmobile.util.PAUri;
import com.braridor.pokeratlasmobile.util.Pandler;
import com.braridor.pokeratlasmobile.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public class VenuesManager {
	/**
	 * Every URL in this class starts from this shared base.
	 */
	private static final BaseManager urls = new BaseManager("/api/venues");

	/**
	 * This overload and the String one below differ only in whether the path argument is a numeric
	 * id or a perm id string.
	 */
	public static void getVenueById(final int venueId,
									final boolean useCache,
									final RequestListener<VenueResponse> requestListener) {
		final String url = urls.apiUrl(venueId).toString();
		getVenueByUrl(url, useCache, requestListener);
	}

	public static void getVenueById(final String venuePermId,
									final boolean useCache,
									final RequestListener<VenueResponse> requestListener) {
		final String url = urls.apiUrl(venuePermId).toString();
		getVenueByUrl(url, useCache, requestListener);
	}

	public static void getVenueClubAccess(final int venueId,
										  final RequestListener<VenueClubAccessResponse> requestListener) {
		// Skips the cache lookup and thread that getVenueByUrl uses, and always reports page 1.
		final String url = urls.apiUrl(venueId, "club_access").toString();

		final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
														url,
														response -> {
															try {
																final ObjectMapper mapper = new ObjectMapper();
																mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																final VenueClubAccessResponse venueClubAccessResponse = mapper.readValue(response.toString(),
																																		 VenueClubAccessResponse.class);

																requestListener.onFinished(venueClubAccessResponse, 1);
															} catch (final IOException e) {
																e.printStackTrace();
																requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
															}
														},
													   error -> requestListener.onError(error.getMessage()));
		request.enqueue(false);
	}

	/**
	 * Takes a NoPageRequestListener, so no page number is passed. Inside this method the name
	 * RequestListener refers to the parameter, not the nested interface.
	 */
	public static void getVenuePlayerCard(int venueId,
										   final NoPageRequestListener<PlayerCardResponse> RequestListener) {
		final String url = urls.apiUrl(venueId, "player_card").toString();

		final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
														url,
														response -> {
															try {
																final ObjectMapper mapper = new ObjectMapper();
																mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																final PlayerCardResponse venuePlayerCardResponse = mapper.readValue(response.toString(),
																															   PlayerCardResponse.class);

																RequestListener.onFinished(venuePlayerCardResponse);
															} catch (final IOException e) {
																e.printStackTrace();
																RequestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
															}
														},
														error -> RequestListener.onError(error.getMessage()));
		request.enqueue(false);
	}

	public static void getVenueRewardsProgram(final int venueId,
											  final RequestListener<VenueRewardsProgramResponse> requestListener) {
		// Built the same way as club access, parsed into VenueRewardsProgramResponse and reported
		// as page 1.
		final String url = urls.apiUrl(venueId, "rewards_program").toString();
		final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
														url,
														response -> {
															try {
																final ObjectMapper mapper = new ObjectMapper();
																mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																final VenueRewardsProgramResponse rewardsProgramResponse = mapper.readValue(response.toString(),
																																			 VenueRewardsProgramResponse.class);

																requestListener.onFinished(rewardsProgramResponse, 1);
															} catch (final IOException e) {
																e.printStackTrace();
																requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
															}
														},
														error -> requestListener.onError(error.getMessage()));
		request.enqueue(false);
	}

	public static void getVenuesByAreaId(final int areaId,
										 final int perPage,
										 final int pageNum,
										 final Boolean filteredByFavorites,
										 final RequestListener<VenuesResponse> requestListener) {
		final PAUri uri = urls.apiUrl()
							  .addParam("area_id", areaId)
							  .addParam("limit", perPage)
							  .addParam("page_num", pageNum);
		// A null flag counts as false. The favorites key here is "favorites", not the
		// with_venue_favorited key that the tournament query uses.
		if (filteredByFavorites != null && filteredByFavorites) {
			uri.addParam("favorites", "1");
		}
		new GetVenuesTask(uri.toString(), pageNum, requestListener).execute();
	}

	public static void getVenuesFromAreaIncludeLocation(final int areaId,
														final double lat,
														final double lng,
														final AreaAndLocationRequestListener requestListener) {
		// The two requests run in sequence. The location query starts only after the area query
		// succeeds, and an area failure goes straight to onError. Area venues are fetched with
		// limit 100, page 1 and favorites off.
		VenuesManager.getVenuesByAreaId(areaId, 100, 1, false, new RequestListener<VenuesResponse>() {
			@Override
			public void onFinished(VenuesResponse areaVenueResponse, int pageNum) {
				final List<Venue> areaVenues = areaVenueResponse.getVenues();
				VenuesManager.getVenuesFromLocation(lat, lng, new RequestListener<VenuesResponse>() {
					@Override
					public void onFinished(VenuesResponse locationResponse, int pageNum) {
						final List<Venue> filteredVenues= new ArrayList<>();

						// Location venues come first, followed by each area venue whose id is not
						// already among them. Example: location ids [4, 9] and area ids [9, 12]
						// give [4, 9, 12]. Repeats within the area list are kept. If the location
						// list is not present, the area list is used as is.
						if (Util.isPresent(locationResponse.getVenues())) {
							filteredVenues.addAll(locationResponse.getVenues());
							if (Util.isPresent(areaVenues)) {
								// Each area venue is compared with every location venue. With both
								// queries limited to 100, this is at most 100 × 100 = 10,000 id
								// checks.
								for (final Venue v1 : areaVenues) {
									boolean add = true;
									for (final Venue v2 : locationResponse.getVenues()) {
										if (v1.getId().equals(v2.getId())) {
											add = false;
											break;
										}
									}
									if (add) {
										filteredVenues.add(v1);
									}
								}
							}
						} else if (Util.isPresent(areaVenues)) {
							filteredVenues.addAll(areaVenues);
						}

						requestListener.onFinished(filteredVenues);
					}

					@Override
					public void onError(String errorMessage) {
						// When Util.isPresent rejects the message, it is replaced with "Network
						// error" so the caller still gets text.
						if (!Util.isPresent(errorMessage)) {
							errorMessage = "Network error";
						}
						requestListener.onError(errorMessage);
					}
				});
			}

			@Override
			public void onError(String errorMessage) {
				if (!Util.isPresent(errorMessage)) {
					errorMessage = "Network error";
				}
				requestListener.onError(errorMessage);
			}
		});
	}

	public static void getVenuesByAreaIncludeLocation(final int areaId,
													  final double lat,
													  final double lng,
													  final boolean filteredByFavorites,
													  final AreaAndLocationRequestListener requestListener) {
		// Unlike getVenuesFromAreaIncludeLocation, this variant passes the favorites flag to both
		// queries, iterates both lists without a presence check, and forwards error messages
		// unchanged.
		VenuesManager.getVenuesByAreaId(areaId, 100, 1, filteredByFavorites, new RequestListener<VenuesResponse>() {
			@Override
			public void onFinished(VenuesResponse areaVenueResponse, int pageNum) {
				final List<Venue> areaVenues = areaVenueResponse.getVenues();
				VenuesManager.getVenuesFromLocation(lat, lng, filteredByFavorites, new RequestListener<VenuesResponse>() {
					@Override
					public void onFinished(VenuesResponse locationResponse, int pageNum) {
						// The location list seeds the result. Area venues whose ids don't match
						// are appended after it, for example location [4, 9] plus area [9, 12]
						// gives [4, 9, 12].
						final List<Venue> venues = new ArrayList<>(locationResponse.getVenues());

						for (final Venue v1 : areaVenues) {
							boolean add = true;
							for (final Venue v2 : locationResponse.getVenues()) {
								if (v1.getId().equals(v2.getId())) {
									add = false;
									break;
								}
							}
							if (add) {
								venues.add(v1);
							}
						}

						requestListener.onFinished(venues);
					}
				
					@Override
					public void onError(String errorMessage) {
						requestListener.onError(errorMessage);
					}
				});
			}

			@Override
			public void onError(String errorMessage) {
				requestListener.onError(errorMessage);
			}
		});
	}

	public static void getVenuesFromLocation(final double lat,
											 final double lng,
											 final RequestListener<VenuesResponse> requestListener) {
		// Defaults the favorites filter to off.
		getVenuesFromLocation(lat, lng, false, requestListener);
	}

	public static void getVenuesFromLocation(final double lat,
											 final double lng,
											 final Boolean filteredByFavorites,
											 final RequestListener<VenuesResponse> requestListener) {
		// Sends lat and lng with a fixed limit of 100, and the result is always reported as page
		// 1.
		final PAUri uri = urls.apiUrl()
							  .addParam("lat", lat)
							  .addParam("lng", lng)
							  .addParam("limit", 100);
		if (filteredByFavorites != null && filteredByFavorites) {
			uri.addParam("favorites", "1");
		}
		new GetVenuesTask(uri.toString(), 1, requestListener).execute();
	}

	public static void getVenuesFromLocationIncludeArea(final double lat,
														final double lng,
														final AreaAndLocationRequestListener requestListener) {
		// Defaults the favorites filter to off.
		getVenuesFromLocationIncludeArea(lat, lng, false, requestListener);
	}

	public static void getVenuesFromLocationIncludeArea(final double lat,
														final double lng,
														final Boolean filteredByFavorites,
														final AreaAndLocationRequestListener requestListener) {
		// Three calls are chained: area lookup, then area venues, then location venues. Each
		// starts only after the previous one succeeds, and a failure at any stage goes to onError.
		AreasManager.getAreaFromLocation(lat, lng, new AreasManager.RequestListener<AreasResponse>() {
			@Override
			public void onFinished(AreasResponse areasResponse) {
				// areaId stays -1 when no area comes back or the first area has a null id. The
				// venue query is still sent, with area_id set to -1.
				int areaId = -1;
				if (Util.isPresent(areasResponse.getAreas())) {
					// As a side effect, the first area returned becomes the area held by
					// PokerAtlasSingleton before the venue queries run.
					PokerAtlasSingleton.getInstance().setArea(areasResponse.getAreas().get(0));

					if (areasResponse.getAreas().get(0).getId() != null) {
						areaId = areasResponse.getAreas().get(0).getId();
					}
				}
				VenuesManager.getVenuesByAreaId(areaId, 100, 1, filteredByFavorites, new RequestListener<VenuesResponse>() {
					@Override
					public void onFinished(VenuesResponse areaVenueResponse, int pageNum) {
						final List<Venue> areaVenues = areaVenueResponse.getVenues();
						VenuesManager.getVenuesFromLocation(lat, lng, filteredByFavorites, new RequestListener<VenuesResponse>() {
							@Override
							public void onFinished(VenuesResponse locationResponse, int pageNum) {
								// Uses the same merge as getVenuesFromAreaIncludeLocation:
								// location venues first, then area venues whose ids are unmatched,
								// or the area list alone when no location venues are present.
								final List<Venue> filteredVenues= new ArrayList<>();

								if (Util.isPresent(locationResponse.getVenues())) {
									filteredVenues.addAll(locationResponse.getVenues());
									if (Util.isPresent(areaVenues)) {
										for (final Venue v1 : areaVenues) {
											boolean add = true;
											for (final Venue v2 : locationResponse.getVenues()) {
												if (v1.getId().equals(v2.getId())) {
													add = false;
													break;
												}
											}
											if (add) {
												filteredVenues.add(v1);
											}
										}
									}
								} else if (Util.isPresent(areaVenues)) {
									filteredVenues.addAll(areaVenues);
								}

								requestListener.onFinished(filteredVenues);
							}

							@Override
							public void onError(String errorMessage) {
								if (!Util.isPresent(errorMessage)) {
									errorMessage = "Network error";
								}
								requestListener.onError(errorMessage);
							}
						});
					}

					@Override
					public void onError(String errorMessage) {
						// An error message that Util.isPresent rejects becomes "Network error" at
						// each of the three stages.
						if (!Util.isPresent(errorMessage)) {
							errorMessage = "Network error";
						}
						requestListener.onError(errorMessage);
					}
				});
			}

			@Override
			public void onError(String errorMessage) {
				if (!Util.isPresent(errorMessage)) {
					errorMessage = "Network error";
				}
				requestListener.onError(errorMessage);
			}
		});
	}

	/**
	 * The cache read runs on a new thread, not on the caller's thread. Both the cached result and
	 * the network fallback are delivered through the Pandler callback.
	 */
	private static void getVenueByUrl(final String url,
									  final boolean useCache,
									  final RequestListener<VenueResponse> requestListener) {
		final Thread t = new Thread(new Runnable() {
			private final Pandler handler = new Pandler(msg -> {
				// If we got a successful response
				if (msg.obj instanceof VenueResponse) {
					requestListener.onFinished((VenueResponse) msg.obj, 1);
				} else {
					final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
															 url,
															 response -> {
																 try {
																	 final ObjectMapper mapper = new ObjectMapper();
																	 mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																	 // Network responses also accept a single JSON value
																	 // where the model expects an array. The
																	 // cached-response parse in run does not set this
																	 // option.
																	 mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
																	 final VenueResponse venueResponse = mapper.readValue(response.toString(),
																														  VenueResponse.class);
						
																	 requestListener.onFinished(venueResponse, 1);
																 } catch (final IOException e) {
																	 e.printStackTrace();
																	 requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
																 }
															 },
															 error -> requestListener.onError(error.getMessage()));
					// On the network path, removeFromCache is chained before enqueue, which
					// receives the caller's useCache flag.
					request.removeFromCache()
						   .enqueue(useCache);
				}
				return true;
			});

			@Override
			public void run() {
				// With useCache set, a cached body that parses is delivered with no network
				// request. If the parse fails, the error is printed and control falls through to
				// the network path.
				if (useCache) {
					// The lookup key is the url prefixed with "0:", so an entry is found only if
					// it was stored under exactly that key.
					final byte[] cacheResponse = VolleySingleton.getFromCache("0:" + url);
					if (cacheResponse != null) {
						// The cached bytes are decoded with the platform default charset.
						final String s = new String(cacheResponse);
						try {
							final ObjectMapper mapper = new ObjectMapper();
							mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
							final VenueResponse venueResponse = mapper.readValue(s, VenueResponse.class);
							final Message msg = Message.obtain();
							msg.obj = venueResponse;
							handler.sendMessage(msg);
							// Returning here keeps the empty message below from also being sent,
							// which would start a second fetch over the network.
							return;
						} catch (final IOException e) {
							e.printStackTrace();
						}
					}
				}
				// The empty message has no obj, so the callback takes the network branch.
				handler.sendEmptyMessage(0);
			}
		});
		t.start();
	}

	/**
	 * pageNum echoes the requested page; single-venue and sub-resource calls pass 1. onError does
	 * nothing unless it is overridden.
	 */
	public interface RequestListener<T> {
		void onFinished(T response, int pageNum);

		default void onError(String errorMessage) {}
	}

	/**
	 * Used where the response has no paging, so onFinished receives only the response.
	 */
	public interface NoPageRequestListener<T> {
		void onFinished(T response);

		default void onError(String errorMessage) {}
	}

	/**
	 * Follows the same pattern as the tournament list task: doInBackground returns null and
	 * onPostExecute sends the request. This task also forwards task exceptions to onError.
	 */
	private static class GetVenuesTask extends AsyncTaskCoroutine<Void, Void, VenuesResponse> {
		private final String url;
		private final RequestListener<VenuesResponse> requestListener;
		private final int pageNum;

		GetVenuesTask(final String url, final int pageNum, final RequestListener<VenuesResponse> requestListener) {
			this.url = url;
			this.pageNum = pageNum;
			this.requestListener = requestListener;
		}

		@Override
		public void onPostExecute(VenuesResponse venuesResponse) {
			if (venuesResponse != null) {
				requestListener.onFinished(venuesResponse, pageNum);
				return;
			}

			final PAJsonRequest request = new PAJsonRequest(Request.Method.GET,
															url,
															response -> {
																try {
																	final ObjectMapper mapper = new ObjectMapper();
																	mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
																	final VenuesResponse result = mapper.readValue(response.toString(),
																												   VenuesResponse.class);

																	requestListener.onFinished(result, pageNum);
																} catch (final IOException e) {
																	e.printStackTrace();
																	requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
																}
															},
															error -> requestListener.onError(error.getMessage()));
			// The request is enqueued without calling removeFromCache first.
			request.enqueue(false);
		}

		@Override
		public void onError(Exception e) {
			// Forwards only the exception's message, which can be null.
			requestListener.onError(e.getMessage());
		}

		@Override
		public Object doInBackground(Void[] voids, Continuation<? super VenuesResponse> continuation) {
			return null;
		}
	}

	/**
	 * Receives the merged venue list from the IncludeLocation and IncludeArea methods, with no
	 * page number.
	 */
	public interface AreaAndLocationRequestListener {
		void onFinished(List<Venue> venueList);

		default void onError(String errorMessage) {}
	}
}
