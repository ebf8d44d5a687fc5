package app.cylatix.syveza.entity

/** Written minimal so UserApi compiles; its area adds the fields it reads. */
class NewUserInfoEntity
