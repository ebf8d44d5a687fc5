// A plain stand-in for the IM SDK's session type (the SDK is not served).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
