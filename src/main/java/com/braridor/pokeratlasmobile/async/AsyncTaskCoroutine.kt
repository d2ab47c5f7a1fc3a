package com.braridor.pokeratlasmobile.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An abstract class which makes a async coroutine
 * @param <I> The paramaters
 * @param <P> data structure to publish progress updates to the main thread
 * @param <O> data structure to store the result of the work to be passed to onPostExecute()
 */
abstract class AsyncTaskCoroutine<I, P, O> {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope. Main makes every callback
     * except doInBackground run on the main thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Override this method to do custom work
     */
    abstract suspend fun doInBackground(vararg params: I): O

    /**
     * Override this method to get data back on the main thread once doInBackground is complete
     */
    open fun onPostExecute(result: O) {}

    /**
     * Override this method to accept data to update an item on the main thread
     */
    open fun onProgressUpdate(progress: P) {}

    /**
     * Override to impliment action before async work starts
     */
    open fun onPreExecute() {}

    /**
     * Override to customize error handler
     */
    open fun onError(error: Exception) {
        error.printStackTrace()
    }

    /**
     * Allow an async process to trigger onProgressUpdate() with data
     */
    suspend fun publishProgress(progress: P){
        withContext(Dispatchers.Main) {
            onProgressUpdate(progress)
        }
    }

    fun execute(vararg input: I){
        coroutineScope.launch {
            try{
                onPreExecute()
                // Only doInBackground moves to IO. onPreExecute and onPostExecute run on Main.
                val result = withContext(Dispatchers.IO) {
                    doInBackground(*input)
                }
                onPostExecute(result)
            }catch (e: Exception){
                // Exceptions from onPreExecute, doInBackground and onPostExecute all land here,
                // and this can include the CancellationException raised after cancel().
                onError(e)
            }
        }
    }

    fun cancel(){
        // This cancels the scope for good, so later execute() calls start nothing.
        coroutineScope.cancel()
    }
}
