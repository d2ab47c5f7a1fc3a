/*
 * Converts a generic push message into a typed notification chosen by its sub-action, building it
 * from the message's JSON. Missing, unknown or failing cases return the original message.
 */
package com.braridor.pokeratlasmobile.objects

object NotificationFactory {
	fun createFromPushwooshMessage(message: PushwooshMessage): PushwooshMessage {
		try {
			// A null subAction leaves the function at once with the message unchanged.
			return when (message.subAction ?: return message) {
				"elim", "elim_pay" -> EliminationNotification(message.toJson())
				"seat", "seat_new" -> SeatAssignmentNotification(message.toJson())
				"reg" -> RegistrationNotification(message.toJson())
				"alt_pg", "alt" -> AlternateNotification(message.toJson())
				else -> message
			}
		} catch (e: Exception) {
			// Any exception from building a typed notification is printed, and execution falls
			// through to return the untyped message.
			e.printStackTrace()
		}
		return message
	}
}
