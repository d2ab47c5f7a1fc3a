/*
 * Fixed lists of location filters for the United States and Canada, each entry pairing a display
 * title with a lowercase, underscore-joined value. No entry in either list is marked as a header.
 * The selection flag is mutable while both lists are shared companion values, so toggling an entry
 * changes it for every reader of that list.
 */
package com.braridor.pokeratlasmobile.objects

/**
 * Being a data class with isSelected in the primary constructor, equality and hashCode include the
 * selection flag, so the same location selected and unselected compares unequal.
 */
data class LocationFilter(
	val title: String,
	val value: String,
	val isHeader: Boolean = false,
	var isSelected: Boolean = false,
) {
	/**
	 * The lists are built once, when the companion is first used, and the same instances are
	 * handed to every caller.
	 */
	companion object {
		/**
		 * Holds 51 entries, the states in alphabetical order with District of Columbia placed
		 * between Delaware and Florida; each value is the title lowercased with spaces turned into
		 * underscores, e.g. "New Hampshire" becomes "new_hampshire".
		 */
		val USA = listOf(
			LocationFilter(
				"Alabama",
				"alabama"
			),
			LocationFilter(
				"Alaska",
				"alaska"
			),
			LocationFilter(
				"Arizona",
				"arizona"
			),
			LocationFilter(
				"Arkansas",
				"arkansas"
			),
			LocationFilter(
				"California",
				"california"
			),
			LocationFilter(
				"Colorado",
				"colorado"
			),
			LocationFilter(
				"Connecticut",
				"connecticut"
			),
			LocationFilter(
				"Delaware",
				"delaware"
			),
			LocationFilter(
				"District of Columbia",
				"district_of_columbia"
			),
			LocationFilter(
				"Florida",
				"florida"
			),
			LocationFilter(
				"Georgia",
				"georgia"
			),
			LocationFilter(
				"Hawaii",
				"hawaii"
			),
			LocationFilter(
				"Idaho",
				"idaho"
			),
			LocationFilter(
				"Illinois",
				"illinois"
			),
			LocationFilter(
				"Indiana",
				"indiana"
			),
			LocationFilter(
				"Iowa",
				"iowa"
			),
			LocationFilter(
				"Kansas",
				"kansas"
			),
			LocationFilter(
				"Kentucky",
				"kentucky"
			),
			LocationFilter(
				"Louisiana",
				"louisiana"
			),
			LocationFilter(
				"Maine",
				"maine"
			),
			LocationFilter(
				"Maryland",
				"maryland"
			),
			LocationFilter(
				"Massachusetts",
				"massachusetts"
			),
			LocationFilter(
				"Michigan",
				"michigan"
			),
			LocationFilter(
				"Minnesota",
				"minnesota"
			),
			LocationFilter(
				"Mississippi",
				"mississippi"
			),
			LocationFilter(
				"Missouri",
				"missouri"
			),
			LocationFilter(
				"Montana",
				"montana"
			),
			LocationFilter(
				"Nebraska",
				"nebraska"
			),
			LocationFilter(
				"Nevada",
				"nevada"
			),
			LocationFilter(
				"New Hampshire",
				"new_hampshire"
			),
			LocationFilter(
				"New Jersey",
				"new_jersey"
			),
			LocationFilter(
				"New Mexico",
				"new_mexico"
			),
			LocationFilter(
				"New York",
				"new_york"
			),
			LocationFilter(
				"North Carolina",
				"north_carolina"
			),
			LocationFilter(
				"North Dakota",
				"north_dakota"
			),
			LocationFilter(
				"Ohio",
				"ohio"
			),
			LocationFilter(
				"Oklahoma",
				"oklahoma"
			),
			LocationFilter(
				"Oregon",
				"oregon"
			),
			LocationFilter(
				"Pennsylvania",
				"pennsylvania"
			),
			LocationFilter(
				"Rhode Island",
				"rhode_island"
			),
			LocationFilter(
				"South Carolina",
				"south_carolina"
			),
			LocationFilter(
				"South Dakota",
				"south_dakota"
			),
			LocationFilter(
				"Tennessee",
				"tennessee"
			),
			LocationFilter(
				"Texas",
				"texas"
			),
			LocationFilter(
				"Utah",
				"utah"
			),
			LocationFilter(
				"Vermont",
				"vermont"
			),
			LocationFilter(
				"Virginia",
				"virginia"
			),
			LocationFilter(
				"Washington",
				"washington"
			),
			LocationFilter(
				"West Virginia",
				"west_virginia"
			),
			LocationFilter(
				"Wisconsin",
				"wisconsin"
			),
			LocationFilter(
				"Wyoming",
				"wyoming"
			)
		)

		/**
		 * Holds 13 provinces and territories in alphabetical order, using the same value rule,
		 * except "Québec" maps to "quebec" with the accent dropped.
		 */
		val CANADA = listOf(
			LocationFilter(
				"Alberta",
				"alberta"
			),
			LocationFilter(
				"British Columbia",
				"british_columbia"
			),
			LocationFilter(
				"Manitoba",
				"manitoba"
			),
			LocationFilter(
				"New Brunswick",
				"new_brunswick"
			),
			LocationFilter(
				"Newfoundland and Labrador",
				"newfoundland_and_labrador",
			),
			LocationFilter(
				"Northwest Territories",
				"northwest_territories"
			),
			LocationFilter(
				"Nova Scotia",
				"nova_scotia"
			),
			LocationFilter(
				"Nunavut",
				"nunavut"
			),
			LocationFilter(
				"Ontario",
				"ontario"
			),
			LocationFilter(
				"Prince Edward Island",
				"prince_edward_island"
			),
			LocationFilter(
				"Québec",
				"quebec"
			),
			LocationFilter(
				"Saskatchewan",
				"saskatchewan"
			),
			LocationFilter(
				"Yukon",
				"yukon"
			)
		)
	}
}
