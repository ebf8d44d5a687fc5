package app.cylatix.syveza.entity;

/** A match the server made: the matched user. */
public class MatchEntity extends LiveStreamUserEntity {
}
