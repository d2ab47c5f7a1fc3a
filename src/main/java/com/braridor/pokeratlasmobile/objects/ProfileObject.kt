package com.braridor.pokeratlasmobile.objects

/**
 * The fields of a profile update, sent by UserManager; never parsed from a response.
 */
class ProfileObject {
    var firstName: String? = null
    var lastName: String? = null
    var alias: String? = null
    var birthdate: String? = null
    var email: String? = null
    var phone: String? = null
    var countryId: String? = null
    var cityState: String? = null
    var currentPassword: String? = null
    var newPassword: String? = null
    var image: String? = null
}
