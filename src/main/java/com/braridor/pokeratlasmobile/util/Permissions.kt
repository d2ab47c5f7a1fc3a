/*
 * Holds integer codes for permission and settings requests, plus a code for a canceled request.
 */
package com.braridor.pokeratlasmobile.util

object Permissions {
  const val PERMISSION_CANCELED = 11

  const val LOCATION_COURSE = 1101
  const val LOCATION_FINE = 1102
  const val PHONE = 1103
  const val PUSH = 1104
  const val OVERLAY = 1105

  const val LOCATION_SETTINGS = 1106
  const val CALENDAR = 1107
}
