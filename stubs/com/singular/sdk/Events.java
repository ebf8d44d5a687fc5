// A plain stand-in for the Singular SDK's event names (not served by any registry).
package com.singular.sdk;

public enum Events {
    sngCompleteRegistration
}
