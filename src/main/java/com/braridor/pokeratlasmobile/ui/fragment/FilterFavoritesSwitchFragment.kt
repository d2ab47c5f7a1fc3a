package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.braridor.pokeratlasmobile.R

/**
 * This is the dumbest switch that just throws events back to whatever uses it.
 */
class FilterFavoritesSwitchFragment : Fragment() {

    private var listener: FilterFavoritesSwitchListener? = null
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filter_by_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A listener is set through newInstance, or else taken from a parent fragment or activity
        // that implements it. Without either, the switch is left unwired.
        if (this.listener == null) {
            this.listener = parentFragment as? FilterFavoritesSwitchListener
                ?: activity as? FilterFavoritesSwitchListener
        }
        if (this.listener == null) {
            return
        }
        val filterFavoritesSwitch : SwitchCompat = view.findViewById(R.id.filter_by_favorites_switch)
        // Fires on every toggle in either direction. The checked state is not passed on, so the
        // listener must track it itself.
        filterFavoritesSwitch.setOnCheckedChangeListener { _, _ ->
            this.listener?.tappedFilterByFavorites()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(listener: FilterFavoritesSwitchListener): FilterFavoritesSwitchFragment {
            val fragment = FilterFavoritesSwitchFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
