package app.cylatix.syveza.chatroom.entity;

/** The answer to a coin transfer (its success is the response's code). */
public class TransferResponseResponseEntity {
}
