package com.braridor.pokeratlasmobile.util.sort

import com.braridor.pokeratlasmobile.objects.Tournament

/**
 * Same order as TournamentStartTimeComparator: by start time, earliest first, unparseable last.
 */
class TournamentTimeComparator : Comparator<Tournament> by TournamentStartTimeComparator()
