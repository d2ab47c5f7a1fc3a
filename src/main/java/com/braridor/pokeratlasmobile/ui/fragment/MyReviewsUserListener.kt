/*
 * When the user record arrives, requests that user's first page of 50 reviews with the same cache
 * choice. The result goes to the fragment through a MyReviewsPagingListener.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.network.UserManager
import com.braridor.pokeratlasmobile.objects.response.ShowUserResponse

class MyReviewsUserListener(
    private val useCache: Boolean,
    private val fragment: OverviewFragment
) : UserManager.RequestListener<ShowUserResponse> {

    override fun onFinished(responseObject: ShowUserResponse?) {
        // If the user or its id is missing, no reviews request is made and the fragment is never
        // called.
        if (responseObject?.user != null && responseObject.user!!.id != null) {
            ReviewsManager.getReviewsByUserId(
                responseObject.user!!.id!!, 50, 1,
                useCache, MyReviewsPagingListener(fragment)
            )
        }
    }
}
