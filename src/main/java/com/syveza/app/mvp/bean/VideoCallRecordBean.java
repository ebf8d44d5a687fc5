/*
 * One call record pairs the other user with the call's status, duration, hang-up type, direction
 * and creation time.
 */
package com.syveza.app.mvp.bean;

import com.google.gson.annotations.SerializedName;

/** A video call record: the other user and the call's state. */
public class VideoCallRecordBean {
    public static class Data {
        public static class VideoCallRecordList {
            public UserBean user;
            public Call call;
        }

        public static class Call {
            public int status;
            public int duration;
            public int hangUpType;
            /**
             * The JSON key is "in", a Java keyword, so the field is named incoming and mapped by
             * SerializedName; getIn exposes it.
             */
            @SerializedName("in")
            private int incoming;
            public String createdTime;

            public int getIn() {
                return incoming;
            }
        }
    }
}
