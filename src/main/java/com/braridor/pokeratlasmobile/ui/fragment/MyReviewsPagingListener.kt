/*
 * Passes a page of reviews to the fragment. On an error it passes an empty list, so the fragment
 * still gets a list to show.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import com.braridor.pokeratlasmobile.network.ReviewsManager
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.response.ReviewsResponse

class MyReviewsPagingListener(
    private val fragment: OverviewFragment
) : ReviewsManager.PagingRequestListener<ReviewsResponse> {

    override fun onFinished(responseObject: ReviewsResponse, page: Int) {
        val reviews = responseObject.reviews
        // If the reviews list is null, the fragment receives nothing at all; only onError supplies
        // the empty list.
        if (reviews != null) {
            fragment.setupMyReviews(reviews)
            return
        }
    }

    override fun onError(errorMessage: String?) {
        fragment.setupMyReviews(ArrayList<Review>())
    }
}
