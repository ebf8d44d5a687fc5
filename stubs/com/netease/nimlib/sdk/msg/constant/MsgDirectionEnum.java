// A plain stand-in for the IM SDK's message directions (not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
