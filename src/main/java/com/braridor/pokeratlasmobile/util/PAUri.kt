package com.braridor.pokeratlasmobile.util

import android.net.Uri
import kotlin.jvm.JvmStatic

/*
 * shared Android-to-API URI builder
 */

class PAUri private constructor(private var builder: Uri.Builder) {

  // add a path segment from an Int
  fun appendPath(segment: Int): PAUri {
    // Path segments added here are percent-encoded, so a "/" inside a segment becomes %2F rather
    // than a separator.
    builder.appendPath(segment.toString())
    return this
  }

  // add a path segment from a String
  fun appendPath(segment: String): PAUri {
    builder.appendPath(segment)
    return this
  }

  // add a double param (lat, lng, zoom, etc..)
  fun addParam(name: String, value: Double): PAUri {
    builder.appendQueryParameter(name, value.toString())
    return this
  }

  // add an int param (limits, offsets, IDs...)
  fun addParam(name: String, value: Int): PAUri {
    builder.appendQueryParameter(name, value.toString())
    return this
  }

  // add a Int ArrayList param (kind_ids, etc...)
  fun addParam(name: String, value: List<Int>): PAUri {
    // Each element is sent under a repeated "name[]" key, e.g. kind_ids [1, 2] gives
    // kind_ids[]=1&kind_ids[]=2. An empty list adds nothing.
    val arrayKey = "$name[]"
    for (i in value) {
      addParam(arrayKey, i)
    }
    return this
  }

  /**
   * Same repeated "name[]" form as the Int list, for String values.
   */
  fun addStringList(name: String, value : List<String>): PAUri {
    val arrayKey = "$name[]"
    for (s in value) {
      addParam(arrayKey, s)
    }
    return this
  }

  // add a String params (filters, keywords, etc...
  fun addParam(name: String, value: String): PAUri {
    builder.appendQueryParameter(name, value)
    return this
  }

  // builds the final URI to string
  override fun toString(): String {
    return builder.build().toString()
  }

  companion object {

    // shortcut to create a build with given path elements
    @JvmStatic
    fun withPath(apiBaseURL: String, vararg path: Any): PAUri {
      val builder = Uri.parse(apiBaseURL)
        .buildUpon()

      // append all of our path elements
      path.forEach {
        val pathString = it.toString()

        // if it starts with /api, remove the slash and append as encoded
        if (pathString.startsWith("/api")) {
          // Appended pre-encoded so inner slashes stay separators, e.g. "/api/v1/venues" adds the
          // segments api, v1 and venues.
          val stripped = pathString.substring(1)
          builder.appendEncodedPath(stripped)
        } else {
          builder.appendPath(pathString)
        }
      }

      return PAUri(builder)
    }

    @JvmStatic
    fun withCleanPath(apiBaseURL: String, vararg path: Any): PAUri {
      val builder = Uri.parse(apiBaseURL).buildUpon()

      path.forEach {
        // A leading "/api" or "/api/" is dropped, e.g. "/api/venues" becomes "venues", and the
        // rest is appended as one encoded segment.
        val clean = it.toString().replace("^/api/?".toRegex(), "")
        builder.appendPath(clean)
      }

      return PAUri(builder)
    }
  }
}
