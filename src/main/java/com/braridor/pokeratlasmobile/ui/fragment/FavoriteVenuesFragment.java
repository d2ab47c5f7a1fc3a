/*
 * Supplies the venue favorite type to FavoritesFragmentBase, whose list then holds only venue
 * favorites and opens a poker room screen on tap.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import androidx.annotation.NonNull;

import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;

public class FavoriteVenuesFragment extends FavoritesFragmentBase {

	public static FavoriteVenuesFragment newInstance() {

		return new FavoriteVenuesFragment();
	}

	@NonNull
	@Override
	protected FavoriteType setFavoriteType() {

		return FavoriteType.VENUE;
	}
}
