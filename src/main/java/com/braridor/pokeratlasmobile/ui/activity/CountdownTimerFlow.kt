package com.braridor.pokeratlasmobile.ui.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountdownTimerFlow(private val initialTime: Long) {
    // Emits the remaining milliseconds once per second until it drops below zero
    fun start(): Flow<Long> = flow {
        var timeRemaining = initialTime
        // With initialTime 2500 this emits 2500, 1500, 500, then stops; a negative initialTime
        // emits nothing.
        while (timeRemaining >= 0) {
            emit(timeRemaining)
            delay(1000)
            timeRemaining -= 1000
        }
    }
}
