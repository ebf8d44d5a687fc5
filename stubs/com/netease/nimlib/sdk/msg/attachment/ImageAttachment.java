// A plain stand-in for the IM SDK's picture attachment (not served).
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
