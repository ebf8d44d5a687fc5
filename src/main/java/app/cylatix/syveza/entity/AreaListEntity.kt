package app.cylatix.syveza.entity

/** A home list tab (area): its id, name and icon. */
class AreaListEntity(var areaId: Int = 0, var name: String? = null, var icon: String? = null)
