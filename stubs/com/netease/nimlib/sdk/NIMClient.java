// A plain stand-in for the IM SDK's entry point (not served): hands out its services by interface.
package com.netease.nimlib.sdk;

import com.netease.nimlib.ImCore;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;
import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(MiscService.class, new com.netease.nimlib.sdk.misc.DirCache());
        // Only these five services are served here; others the SDK offers, such as TeamService,
        // give null.
        for (Class<?> service : new Class<?>[]{AuthService.class, MsgService.class, MsgServiceObserve.class, UserService.class}) {
            SERVICES.put(service, ImCore.INSTANCE);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) SERVICES.get(service);
    }
}
