/*
 * Supplies the series favorite type to FavoritesFragmentBase, which then keeps only series
 * favorites and opens series details when one is tapped.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import androidx.annotation.NonNull;

import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;

public class FavoriteSeriesFragment extends FavoritesFragmentBase {

	public static FavoriteSeriesFragment newInstance() {

		return new FavoriteSeriesFragment();
	}

	@NonNull
	@Override
	protected FavoriteType setFavoriteType() {

		return FavoriteType.SERIES;
	}
}
