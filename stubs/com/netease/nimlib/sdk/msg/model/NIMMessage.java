// A plain stand-in for the IM SDK's message (not served); every message is one.
package com.netease.nimlib.sdk.msg.model;

public interface NIMMessage extends IMMessage {
}
