/*
 * Fetcher whose result is whatever the supplied mapper returns for the fetch source.
 */
package app.fetch

import app.fetch.core.FetchSource
import app.fetch.core.Fetcher

import java.io.IOException

class MappingFetcher<T>(val mapper: (FetchSource) -> T) : Fetcher<T> {
    @Throws(IOException::class)
    override fun fetch(data: FetchSource): T? {
        return mapper.invoke(data)
    }
}
