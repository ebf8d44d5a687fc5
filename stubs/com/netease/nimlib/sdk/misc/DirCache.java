// A plain stand-in for the IM SDK's misc service (not served): its cache is a folder per kind under the app's cache dir (nim/<kind>).
package com.netease.nimlib.sdk.misc;

import com.base.common.base.BaseApplication;
import com.netease.nimlib.sdk.InvocationFuture;
import java.io.File;
import java.util.List;
import java.util.Locale;

public final class DirCache implements MiscService {
    static File dir(DirCacheFileType type) {
        return new File(BaseApplication.getInstance().getCacheDir(), "nim/" + type.name().toLowerCase(Locale.US));
    }

    private static long walk(File file, long start, long end, boolean delete) {
        File[] children = file.listFiles();
        if (children != null) {
            long sum = 0;
            for (File child : children) sum += walk(child, start, end, delete);
            return sum;
        }
        long time = file.lastModified();
        if (!file.isFile() || time < start || (end > 0 && time > end)) return 0;
        long size = file.length();
        if (delete) file.delete();
        return size;
    }

    @Override
    public InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        // The folders are walked on the calling thread and the future completes at once, so a
        // callback fires as soon as it is set; the SDK does this work off the calling thread.
        long sum = 0;
        for (DirCacheFileType type : types) sum += walk(dir(type), startTime, endTime, false);
        return new InvocationFuture<>(sum, null);
    }

    @Override
    public InvocationFuture<Void> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        for (DirCacheFileType type : types) walk(dir(type), startTime, endTime, true);
        return new InvocationFuture<>(null, null);
    }
}
