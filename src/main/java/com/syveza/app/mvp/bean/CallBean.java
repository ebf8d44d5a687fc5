package com.syveza.app.mvp.bean;

/** A call: its price per started minute, who pays, its state (1 connected, 0 refused: too few coins), and once ended its duration (s) and cost; a free call plays the callee's video. */
public class CallBean implements java.io.Serializable {
    public String id;
    public long price;
    public long payUserId;
    public int status;
    public boolean free;
    public String videoPath;
    public Boolean mute;
    public long duration;
    public long cost;
}
