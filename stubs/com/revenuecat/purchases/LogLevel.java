// Stand-in for RevenueCat's LogLevel (see Purchases).
package com.revenuecat.purchases;

public enum LogLevel {
    DEBUG
}
