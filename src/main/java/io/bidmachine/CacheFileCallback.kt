package io.bidmachine

import cachefiles.CacheResult
import cachefiles.FileCache

import functions.ValueProvider

import java.io.File

import loader.FileLoader

import process.ProcessRequest

/**
 * Hands a loaded file and its cache result to a cache slave, or builds the
 * ad process callback value from a request and an [AdResponse].
 */
class CacheFileCallback(
    val slave: Any,
    val response: Any
) : ValueProvider, FileLoader.Listener {

    /**
     * result and file are assigned before onReady runs, so the callback sees both. Here slave must
     * be a FileCache.Slave and response a CacheResult.
     */
    override fun onFileReady(file: File) {
        val cacheSlave = slave as FileCache.Slave
        val result = response as CacheResult

        cacheSlave.result = result
        cacheSlave.file = file
        cacheSlave.onReady?.run()
    }

    /**
     * In this form, slave must be a ProcessRequest and response an AdResponse.
     */
    override fun get(): Any = AdResponseAdProcessCallback.create(
        slave as ProcessRequest,
        response as AdResponse
    )
}
