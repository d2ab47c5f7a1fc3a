/*
 * Reads and writes table talk posts: paged lists, single posts, categories, new posts and
 * comments. Reads go through three private task classes whose background step may return a result
 * parsed from VolleySingleton's cache, keyed by "0:" plus the URL. When it yields nothing, the
 * post-execute step queues a GET and maps the JSON reply instead. Writes POST a caller-built
 * JSONObject and map the reply with a Jackson mapper that ignores unknown fields. Callers get
 * results and failures through RequestListener or, for paged lists, PagingRequestListener, which
 * also carries the page number.
 */
package com.braridor.pokeratlasmobile.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.async.AsyncTaskCoroutine;
import com.braridor.pokeratlasmobile.objects.Comment;
import com.braridor.pokeratlasmobile.objects.TableTalk;
import com.braridor.pokeratlasmobile.objects.TableTalkCategory;
import com.braridor.pokeratlasmobile.objects.response.GetTableTalksResponse;
import com.braridor.pokeratlasmobile.object.response.TableTalkResponse;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableTalkManager {
	/**
	 * Base path for every URL built here.
	 */
	private static final BaseManager urls = new BaseManager("/api/table_talks");


	public interface RequestListener<T> {
		void onFinished(T result);
		default void onError(String errorMessage) { }
	}

	/**
	 * Paged callback; page is the number the request was built with, echoed back so replies can be
	 * matched to the page asked for.
	 */
	public interface PagingRequestListener<T> {
		void onFinished(T result, int page);
		default void onError(String errorMessage) { }
	}

	/**
	 * Lists posts newest first, e.g. perPage 25 and page 2 send per=25, page=2 and order=newest.
	 * useCache is fixed to false, so the cache is never read and each call goes to the network.
	 */
	public static void getAllTableTalks(int perPage, int page, PagingRequestListener<GetTableTalksResponse> requestListener) {
		String url = urls.apiUrl()
				.addParam("per", perPage)
				.addParam("page", page)
				.addParam("order", "newest")
				.toString();

		new GetTableTalksTask(url, page, false, requestListener).execute();
	}


	/**
	 * Numeric and string ids both build <base>/{id} and pass the caller's useCache on to the task.
	 */
	@SuppressWarnings("unused")
	public static void getTableTalkById(int id, boolean useCache, RequestListener<TableTalkResponse> requestListener) {
		getTableTalkByUrl(urls.apiUrl(id).toString(), useCache, requestListener);
	}

	public static void getTableTalkById(String id, boolean useCache, RequestListener<TableTalkResponse> requestListener) {
		getTableTalkByUrl(urls.apiUrl(id).toString(), useCache, requestListener);
	}


	/**
	 * Categories come from <base>/categories with useCache true, so a readable cached array is
	 * served without a request.
	 */
	public static void getTableTalkCategories(RequestListener<List<TableTalkCategory>> requestListener) {
		String url = urls.apiUrl("categories").toString();

		new GetTableTalksCategoriesTask(url, true, requestListener).execute();
	}


	/**
	 * POSTs the caller-built JSON body to <base>/{tableTalkId}/comment and delivers the created
	 * comment.
	 */
	public static void postComment(int tableTalkId, JSONObject jsonObject, RequestListener<Comment> requestListener) {
		String url = urls.apiUrl(tableTalkId, "comment").toString();

		new PAJsonRequest(Request.Method.POST,
				url,
				jsonObject,
				(JSONObject response) -> {
					// The catch covers Exception, so a runtime exception thrown inside the
					// listener's onFinished is also caught and followed by an onError call with
					// json_error.
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						Comment comment = mapper.readValue(response.toString(), Comment.class);
						requestListener.onFinished(comment);

					} catch (Exception e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> requestListener.onError(error.getMessage()))
				.enqueue(false);
	}


	/**
	 * Creates a post at <base>/create from the caller's JSON body; reply mapping and error
	 * handling match postComment.
	 */
	public static void postTableTalk(JSONObject jsonObject, RequestListener<TableTalk> requestListener) {
		String url = urls.apiUrl("create").toString();

		new PAJsonRequest(Request.Method.POST,
				url,
				jsonObject,
				(JSONObject response) -> {
					try {
						ObjectMapper mapper = new ObjectMapper();
						mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
						TableTalk tableTalk = mapper.readValue(response.toString(), TableTalk.class);
						requestListener.onFinished(tableTalk);

					} catch (Exception e) {
						e.printStackTrace();
						requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
					}
				},
				(VolleyError error) -> requestListener.onError(error.getMessage()))
				.enqueue(false);
	}


	/**
	 * Shared tail of both getTableTalkById overloads.
	 */
	private static void getTableTalkByUrl(String url, boolean useCache, RequestListener<TableTalkResponse> requestListener) {
		new GetTableTalkTask(url, useCache, requestListener).execute();
	}


	/**
	 * Paged list task; pageNum is forwarded to every onFinished call, whether the result was
	 * cached or fetched.
	 */
	private static class GetTableTalksTask extends AsyncTaskCoroutine<Void,Void,GetTableTalksResponse> {
		private final String url;
		private final int pageNum;
		private boolean useCache;
		private final PagingRequestListener<GetTableTalksResponse> requestListener;

		GetTableTalksTask(String url, int pageNum, boolean useCache, PagingRequestListener<GetTableTalksResponse> requestListener) {
			this.url = url;
			this.pageNum = pageNum;
			this.useCache = useCache;
			this.requestListener = requestListener;
		}

		@Override public GetTableTalksResponse doInBackground(Void[] v, Continuation<? super GetTableTalksResponse> c) {
			// With useCache false no lookup happens, and the null result forces the network
			// branch.
			if (!this.useCache) {
				return null;
			}

			// The cache is read directly under "0:" + url; a hit occurs only if an entry was
			// stored under exactly that string.
			String key = "0:" + url;
			byte[] cachedEntry = VolleySingleton.getFromCache(key);

			if (cachedEntry != null) {
				try {
					// Bytes are decoded with the platform default charset; a decode or mapping
					// failure is printed and falls through to null, which sends the request.
					String cacheString = new String(cachedEntry);
					ObjectMapper mapper = new ObjectMapper();
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					return mapper.readValue(cacheString, GetTableTalksResponse.class);

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override public void onPostExecute(GetTableTalksResponse result) {
			// Only null triggers a request; any non-null parsed value is delivered as is.
			if (result != null) {
				requestListener.onFinished(result, pageNum);

			} else {
				// A cache miss or unreadable entry ends here, so each call still yields one
				// onFinished or onError.
				new PAJsonRequest(Request.Method.GET,
						url,
						(JSONObject response) -> {
							try {
								ObjectMapper mapper = new ObjectMapper();
								mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
								GetTableTalksResponse mResponse = mapper.readValue(response.toString(), GetTableTalksResponse.class);
								requestListener.onFinished(mResponse, pageNum);

							} catch (IOException e) {
								e.printStackTrace();
								requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
							}
						},
						(VolleyError error) -> requestListener.onError(error.getMessage()))
						.removeFromCache()
						.enqueue(this.useCache);
			}
		}
	}

	/**
	 * Category task; unlike the other two tasks, it parses a JSON array element by element, both
	 * from the cache and from the network.
	 */
	private static class GetTableTalksCategoriesTask extends AsyncTaskCoroutine<Void,Void,List<TableTalkCategory>> {
		private final String url;
		private boolean useCache;
		private final RequestListener<List<TableTalkCategory>> requestListener;

		GetTableTalksCategoriesTask(String url, boolean useCache, RequestListener<List<TableTalkCategory>> requestListener) {
			this.url = url;
			this.useCache = useCache;
			this.requestListener = requestListener;
		}

		@Override public List<TableTalkCategory> doInBackground(Void[] v, Continuation<? super List<TableTalkCategory>> c) {
			if (!this.useCache) {
				return null;
			}

			String key = "0:" + url;
			byte[] cachedEntry = VolleySingleton.getFromCache(key);

			if (cachedEntry != null) {
				try {
					// Elements are mapped one at a time and null results are skipped; a single
					// malformed element throws, which discards the partial list and returns null.
					List<TableTalkCategory> categoryList = new ArrayList<>();
					ObjectMapper mapper = new ObjectMapper();
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

					String cacheString = new String(cachedEntry);
					JSONArray jsonArray = new JSONArray(cacheString);
					TableTalkCategory category;

					for (int i = 0; i < jsonArray.length(); i++) {
						category = mapper.readValue(jsonArray.getJSONObject(i).toString(), TableTalkCategory.class);
						if (category != null) {
							categoryList.add(category);
						}
					}
					return categoryList;

				} catch (IOException | JSONException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override public void onPostExecute(List<TableTalkCategory> result) {
			// Util.isPresent decides between delivering the cached list and making a fresh
			// request.
			if (Util.isPresent(result)) {
				requestListener.onFinished(result);

			} else {
				new PAJsonArrayRequest(Request.Method.GET,
						url,
						(JSONArray response) -> {
							try {
								List<TableTalkCategory> categories = new ArrayList<>();
								ObjectMapper mapper = new ObjectMapper();
								mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

								// The network reply is delivered even when the array is empty, in
								// which case the listener receives an empty list.
								for (int i = 0; i < response.length(); i++) {
									TableTalkCategory category = mapper.readValue(response.getJSONObject(i).toString(), TableTalkCategory.class);
									if (category != null) {
										categories.add(category);
									}
								}
								requestListener.onFinished(categories);

							} catch (IOException | JSONException e) {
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
	 * Single-post task; the caller's useCache controls both the cache read and the flag given to
	 * enqueue.
	 */
	private static class GetTableTalkTask extends AsyncTaskCoroutine<Void,Void,TableTalkResponse> {
		private final String url;
		private boolean useCache;
		private final RequestListener<TableTalkResponse> requestListener;

		GetTableTalkTask(String url, boolean useCache, RequestListener<TableTalkResponse> requestListener) {
			this.url = url;
			this.useCache = useCache;
			this.requestListener = requestListener;
		}

		@Override public TableTalkResponse doInBackground(Void[] v, Continuation<? super TableTalkResponse> c) {
			if (!this.useCache) {
				return null;
			}

			String key = "0:" + url;
			byte[] cachedEntry = VolleySingleton.getFromCache(key);

			if (cachedEntry != null) {
				try {
					String cacheString = new String(cachedEntry);
					ObjectMapper mapper = new ObjectMapper();
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					return mapper.readValue(cacheString, TableTalkResponse.class);

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override public void onPostExecute(TableTalkResponse result) {
			// A cached TableTalkResponse is delivered without any request.
			if (result != null) {
				requestListener.onFinished(result);

			} else {
				new PAJsonRequest(Request.Method.GET,
						url,
						(JSONObject response) -> {
							try {
								ObjectMapper mapper = new ObjectMapper();
								mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
								TableTalkResponse mResponse = mapper.readValue(response.toString(), TableTalkResponse.class);
								requestListener.onFinished(mResponse);

							} catch (IOException e) {
								e.printStackTrace();
								requestListener.onError(PokerAtlasApp.getMsg(R.string.json_error));
							}
						},
						(VolleyError error) -> requestListener.onError(error.getMessage()))
						.removeFromCache()
						.enqueue(this.useCache);
			}
		}
	}
}
