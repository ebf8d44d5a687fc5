// A plain stand-in for the IM SDK's cache file kinds (not served).
package com.netease.nimlib.sdk.misc;

public enum DirCacheFileType {
    THUMB, IMAGE, AUDIO, LOG, OTHER
}
