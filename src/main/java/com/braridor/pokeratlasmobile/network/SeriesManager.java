/*
 * Fetches series from the series endpoint, either as a list (all of them, or filtered by venue) or
 * as a single series by numeric or string id. Every public call hands its URL to one of two
 * private task classes. Each task's background step returns null, so its post-execute step takes
 * the network branch, queues a GET and maps the JSON reply with a Jackson mapper that ignores
 * unknown fields. Results and failures reach the caller through RequestListener, with parse
 * failures reported as the json_error string and request failures as the raw Volley message.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.response.SeriesResponse;
import com.braridor.pokeratlasmobile.objects.response.SingleSeriesResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public class SeriesManager {
	/**
	 * Base path for every URL built here.
	 */
	private static final BaseManager urls = new BaseManager("/api/series");


	/**
	 * onError has an empty default, so listeners that skip it never hear about failures.
	 */
	public interface RequestListener<T> {
		void onFinished(T result);
		default void onError(String errorMessage) { }
	}


	/**
	 * Lists all series from the bare base path.
	 */
	public static void getAllSeries(RequestListener<SeriesResponse> requestListener) {
		String url = urls.apiUrl().toString();

		new GetAllSeriesTask(url, requestListener).execute();
	}


	/**
	 * Numeric and string ids both resolve to <base>/{id} and share getSeriesByUrl.
	 */
	public static void getSeriesById(int seriesId, RequestListener<SingleSeriesResponse> requestListener) {
		getSeriesByUrl(urls.apiUrl(seriesId).toString(), requestListener);
	}


	@SuppressWarnings("unused")
	public static void getSeriesById(String seriesId, RequestListener<SingleSeriesResponse> requestListener) {
		getSeriesByUrl(urls.apiUrl(seriesId).toString(), requestListener);
	}


	/**
	 * Same list task as getAllSeries, narrowed by a venue_id query parameter.
	 */
	public static void getSeriesByVenue(int venueId, RequestListener<SeriesResponse> requestListener) {
		String url = urls.apiUrl()
				.addParam("venue_id", venueId)
				.toString();

		new GetAllSeriesTask(url, requestListener).execute();
	}


	/**
	 * Carries the URL and listener into the task callbacks; one class serves both list queries.
	 */
	private static class GetAllSeriesTask extends AsyncTaskCoroutine<Void,Void,SeriesResponse> {
		private final String url;
		private final RequestListener<SeriesResponse> requestListener;

		GetAllSeriesTask(String url, RequestListener<SeriesResponse> requestListener) {
			this.url = url;
			this.requestListener = requestListener;
		}

		/**
		 * Returns null without any lookup, so, given this result, the null check in onPostExecute
		 * sends the request.
		 */
		@Override public SeriesResponse doInBackground(Void[] v, Continuation<? super SeriesResponse> c) {
			return null;
		}

		@Override public void onPostExecute(SeriesResponse result) {
			// A non-null result goes straight to the listener, with no request made.
			if (result != null) {
				requestListener.onFinished(result);

			} else {
				new PAJsonRequest(
						Request.Method.GET,
						url,
						(JSONObject response) -> {
							try {
								ObjectMapper mapper = new ObjectMapper();
								mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
								// Unknown fields are ignored; malformed JSON or a type mismatch
								// ends in the json_error message.
								SeriesResponse mResponse = mapper.readValue(response.toString(), SeriesResponse.class);
								requestListener.onFinished(mResponse);

							} catch (IOException e) {
								e.printStackTrace();
								requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
							}
						},
						(VolleyError error) -> requestListener.onError(error.getMessage()))
						.removeFromCache()
						.enqueue(false);
			}
		}
	}

	/**
	 * Single-series twin of GetAllSeriesTask, differing only in the response type it maps.
	 */
	private static class GetSingleSeriesTask extends AsyncTaskCoroutine<Void, Void, SingleSeriesResponse> {
		private final String url;
		private final RequestListener<SingleSeriesResponse> requestListener;

		GetSingleSeriesTask(String url, RequestListener<SingleSeriesResponse> requestListener) {
			this.url = url;
			this.requestListener = requestListener;
		}

		/**
		 * Null here means onPostExecute fetches the series from the network.
		 */
		@Override public SingleSeriesResponse doInBackground(Void[] v, Continuation<? super SingleSeriesResponse> c) {
			return null;
		}

		@Override public void onPostExecute(SingleSeriesResponse result) {
			if (result != null) {
				requestListener.onFinished(result);

			} else {
				new PAJsonRequest(
						Request.Method.GET,
						url,
						(JSONObject response) -> {
							try {
								ObjectMapper mapper = new ObjectMapper();
								mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
								SingleSeriesResponse mResponse = mapper.readValue(response.toString(), SingleSeriesResponse.class);
								requestListener.onFinished(mResponse);

							} catch (IOException e) {
								e.printStackTrace();
								requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
							}
						},
						(VolleyError error) -> requestListener.onError(error.getMessage()))
						.removeFromCache()
						.enqueue(false);
			}
		}
	}

	/**
	 * Shared tail of both getSeriesById overloads.
	 */
	private static void getSeriesByUrl(String url, RequestListener<SingleSeriesResponse> requestListener) {
		new GetSingleSeriesTask(url, requestListener).execute();
	}
}
