/*
 * Supplies the cash-game favorite type to FavoritesFragmentBase, so the shared list shows and
 * opens only cash-game favorites; newInstance takes no arguments.
 */
package com.braridor.pokeratlasmobile.ui.fragment;

import androidx.annotation.NonNull;

import com.braridor.pokeratlasmobile.objects.enums.FavoriteType;

public class FavoriteCashGamesFragment extends FavoritesFragmentBase {

	public static FavoriteCashGamesFragment newInstance() {

		return new FavoriteCashGamesFragment();
	}

	@Override
	@NonNull
	protected FavoriteType setFavoriteType() {

		return FavoriteType.CASH_GAME;
	}
}
