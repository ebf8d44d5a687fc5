// A plain stand-in for the IM SDK's misc service (not served): the size of its cache folders, and clearing them.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;
import java.util.List;

public interface MiscService {
    /** Bytes of the files of these kinds last changed between the times (ms; an end of 0 means now). */
    InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> types, long startTime, long endTime);

    /** Deletes the files of these kinds last changed between the times (ms; an end of 0 means now). */
    InvocationFuture<Void> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime);
}
