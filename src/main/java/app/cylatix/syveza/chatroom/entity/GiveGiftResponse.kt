package app.cylatix.syveza.chatroom.entity

class GiveGiftResponse
