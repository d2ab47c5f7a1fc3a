/*
 * Shows a bottom sheet of United States and Canada location filters with a search box, removable
 * chips for the chosen entries, and apply and clear buttons. The chosen filter values live in
 * currentFilters. syncSelection copies that list into the isSelected flags of completeList,
 * redraws the rows and rebuilds the chips. Every toggle, from a row or from a chip close icon,
 * goes through addOrRemoveFilter and then syncSelection. The initial filters and the onApply
 * callback arrive through the constructor, so onCreate closes a sheet the system recreates.
 */
package com.braridor.pokeratlasmobile.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.adapter.LocationFilterAdapter
import com.braridor.pokeratlasmobile.databinding.FragmentLocationFilterListDialogBinding
import com.braridor.pokeratlasmobile.objects.LocationFilter

class LocationFilterListDialogFragment(
    initialFilters: List<String> = emptyList(),
    private val onApply: (List<String>) -> Unit = {}
) : BottomSheetDialogFragment() {
    // A copy is taken, so toggling never changes the caller's list. Values with no matching entry
    // in completeList stay here but get no chip and are not passed to onApply.
    private val currentFilters: MutableList<String> = initialFilters.toMutableList()

    private var _binding: FragmentLocationFilterListDialogBinding? = null

    // This throws outside the span from onCreateView to onDestroyView, where _binding is null.
    private val binding get() = _binding!!

    private var adapter: LocationFilterAdapter? = null

    // Built once per fragment instance. The order is the United States header, the United States
    // entries, the Canada header, then the Canada entries.
    private val completeList by lazy {
        val usa = LocationFilter(
            "United States of America",
            "",
            true
        )
        val canada = LocationFilter(
            "Canada",
            "",
            true
        )

        mutableListOf(usa)
            .apply { addAll(LocationFilter.USA) }
            .apply { add(canada) }
            .apply { addAll(LocationFilter.CANADA) }
            .toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes and is opened again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentLocationFilterListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.locationsList.layoutManager = LinearLayoutManager(context)
        // A row click toggles that entry's value, then refreshes the row flags and chips.
        adapter = LocationFilterAdapter { filter ->
            addOrRemoveFilter(filter)
            syncSelection()
            refreshChips()
        }.also { it.submitList(completeList) }
        // This first sync marks the initial filters as selected and builds their chips before the
        // sheet is shown.
        syncSelection()
        binding.buttonApply.setOnClickListener {
            // Values come out in completeList order, not in click order. For example, choosing a
            // Canada entry and then a United States entry passes the United States value first.
            onApply(getSelectedItems().map { it.value })
            dismiss()
        }

        binding.buttonClear.setOnClickListener {
            // Clearing applies an empty list at once and closes the sheet, without waiting for the
            // apply button.
            currentFilters.clear()
            syncSelection()
            onApply(emptyList())
            dismiss()
        }
        binding.locationsList.adapter = adapter

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Matching is a case-insensitive substring test on the title. An empty box matches
                // every entry, so clearing the search restores the full list.
                val query = s.toString().lowercase()
                // Headers always stay visible; other entries must match the query
                val filtered = completeList.filter { item ->
                    item.isHeader || item.title.lowercase().contains(query)
                }
                // Filtering only changes which rows show. currentFilters is untouched, so hidden
                // entries stay selected and keep their chips.
                adapter?.submitList(filtered)
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    // Each call makes the chip group visible and appends one chip. Closing that chip toggles the
    // entry off, the same way a row click does.
    fun createChip(item: LocationFilter) {
        binding.chipGroup.visibility = View.VISIBLE

        // The themed wrapper gives the Chip the attributes of the custom chip style that it is
        // built from.
        val chipContext = ContextThemeWrapper(
            requireContext(), R.style.CustomChipTheme
        )
        val chip = Chip(chipContext).apply {
            text = item.title
            isCloseIconVisible = true
            setOnCloseIconClickListener {
                addOrRemoveFilter(item)
                binding.chipGroup.removeView(this)
                syncSelection()
                refreshChips()
            }
            chipBackgroundColor = AppCompatResources.getColorStateList(
                chipContext, R.color.GreenOpacity
            )
            setTextColor(
                AppCompatResources.getColorStateList(
                    chipContext, R.color.BadgeGreen
                )
            )
            closeIconTint =
                AppCompatResources.getColorStateList(
                    chipContext, R.color.BadgeGreen
                )
        }
        binding.chipGroup.addView(chip)
    }

    // Toggling is by value. If "a" is present it is removed; otherwise it is appended.
    private fun addOrRemoveFilter(filter: LocationFilter) {
        if (currentFilters.contains(filter.value)) {
            currentFilters.remove(filter.value)
        } else {
            currentFilters.add(filter.value)
        }
    }

    private fun syncSelection() {
        // Both branches give the same flags when currentFilters is empty. In every case an entry
        // is selected only when its value is in currentFilters.
        if (currentFilters.isNotEmpty()) {
            completeList.forEach { it.isSelected = currentFilters.contains(it.value) }
        } else {
            completeList.forEach { it.isSelected = false }
        }

        // The flags are changed on the row objects already given to the adapter, so every row is
        // redrawn to show them.
        adapter?.notifyDataSetChanged()
        refreshChips()
        // Clear is enabled only while at least one value is chosen.
        binding.buttonClear.isEnabled = currentFilters.isNotEmpty()
    }

    private fun refreshChips() {
        binding.chipGroup.removeAllViews()
        getSelectedItems().forEach { createChip(it) }
    }

    private fun getSelectedItems(): List<LocationFilter> {
        if (currentFilters.isEmpty()) {
            return emptyList()
        }

        // Only entries of completeList can be returned, in list order, so unknown values drop out
        // here.
        return completeList.filter { currentFilters.contains(it.value) }
    }
}
