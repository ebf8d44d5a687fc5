package app.cylatix.syveza.entity

/** The reply of tim/refreshUserSig. */
class UserSignEntity
