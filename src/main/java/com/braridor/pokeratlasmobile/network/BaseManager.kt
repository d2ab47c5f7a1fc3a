/*
 * Gives each manager subclass its base path; both URL builders start from the singleton's
 * apiBaseUrl, then basePath, then the given segments, using withPath or withCleanPath.
 */
package com.braridor.pokeratlasmobile.network

import com.braridor.pokeratlasmobile.state.PokerAtlasSingleton
import com.braridor.pokeratlasmobile.util.PAUri

open class BaseManager(private val basePath: String) {

    fun apiUrl(vararg path: Any): PAUri {
        return PAUri.withPath(
            PokerAtlasSingleton.getInstance().apiBaseUrl,
            basePath,
            *path
        )
    }

    fun webUrl(vararg path: Any): PAUri {
        return PAUri.withCleanPath(
            PokerAtlasSingleton.getInstance().apiBaseUrl,
            basePath,
            *path
        )
    }
}
