package com.braridor.pokeratlasmobile.objects.enums

enum class RakeType(var id: Int) {
    PERCENTAGE(id = 0),
    PER_HALF_HOUR(id = 1),
    PER_HOUR(id = 2),
    PER_HAND(id = 3),
    STAGGERED(id = 4),
    ;

    companion object {
        /**
         * Returns null for a null id or an id with no match (CashGame.rake_type_cd).
         */
        @JvmStatic
        fun find(id: Int?): RakeType? {
            for (value in values()) {
                if (id != null && value.id == id) {
                    return value
                }
            }

            return null
        }
    }
}
