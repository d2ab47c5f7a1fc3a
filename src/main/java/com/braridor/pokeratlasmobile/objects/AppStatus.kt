package com.braridor.pokeratlasmobile.objects

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp
import com.braridor.pokeratlasmobile.util.DateUtil
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AppStatus {
	/**
	 * Handle null/empty server messages.
	 *
	 * @return [String] message
	 */
	val message: String
		get() {
			// Null and empty messages both fall back to the localized force-update text.
			val message = _message ?: ""
			return if (message == "") PokerAtlasApp.getMsg(R.string.force_update_message) else message
		}

	@JsonProperty("message")
	private var _message: String? = null

	@JsonProperty("dfp")
	var dfp: Boolean = false

	@JsonProperty("force_update")
	var forceUpdate: Boolean = false

	/**
	 * maintenanceMessage reads as null unless this is true, whatever text the server sends.
	 */
	@JsonProperty("maintenance")
	var maintenance: Boolean = false

	/**
	 * Don't handle null/empty server maintenance messages.
	 * If message empty string or null return null.
	 *
	 * @return [String] maintenanceMessage
	 */
	@JsonProperty("maintenance_message")
	var maintenanceMessage: String? = null
		get() = if (!maintenance || field == "") null else field

	/**
	 * Handle null/empty strings returning Date
	 *
	 * @return [Date] server time
	 */
	val promptNameAt: Date?
		get() = DateUtil.serverDate(_promptNameAt)

	/**
	 * Kept as a raw string and converted by DateUtil.serverDate on every read.
	 */
	@JsonProperty("prompt_name_at")
	private var _promptNameAt: String? = null

	/**
	 * Handle null/empty strings returning Date
	 *
	 * @return [Date]
	 */
	val promptPhoneAt: Date?
		get() = DateUtil.serverDate(_promptPhoneAt)

	@JsonProperty("prompt_phone_at")
	private var _promptPhoneAt: String? = null

	/**
	 * These two-element defaults apply when the server omits the keys.
	 */
	@JsonProperty("review_body")
	var reviewBody: List<Int> = arrayListOf(200, 5000)
	@JsonProperty("review_head")
	var reviewHead: List<Int> = arrayListOf(4, 75)

	/**
	 * An empty or absent url falls back to the Play Store page for this package. uri is lazy, so
	 * later changes to url are not seen after its first access.
	 */
	@JsonProperty("url")
	var url: String = ""
		get() = if (field == "") "https://play.google.com/store/apps/details?id=${PokerAtlasApp.getPkgName()}" else field

	/**
	 * Return parsed URI from URL.
	 *
	 * @return [Uri]  parsed URI from URL.
	 */
	val uri: Uri by lazy { Uri.parse(url) }

	/**
	 * Return "market://" URL string from PokerAtlasApp.getPkgName().
	 *
	 * @return [String] "market://" URl string.
	 */
	private val marketUrl: String
		get() = "market://details?id=${PokerAtlasApp.getPkgName()}"

	/**
	 * Parse and return URI from marketUrl.
	 *
	 * @return [Uri]  parsed URI from marketUrl.
	 */
	val marketUri: Uri by lazy { Uri.parse(marketUrl) }
}
