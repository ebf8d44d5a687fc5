package app.cylatix.syveza.chatroom.entity

/** Where to PUT a file ([uploadUrl]) and where it is then read ([url]). */
class FileUploadEntity(var uploadUrl: String = "", var url: String = "")
