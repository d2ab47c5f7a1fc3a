/*
 * Declares an empty ViewModel subclass with no fields or methods.
 */
package com.braridor.pokeratlasmobile.viewmodel;

import androidx.lifecycle.ViewModel;

public class TournamentsViewModel extends ViewModel {
}
