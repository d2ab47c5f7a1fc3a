// Stand-in for Pushwoosh's Callback (the Pushwoosh SDK is not served): receives an operation's result.
package com.pushwoosh.function;

public interface Callback<T, E extends Exception> {
    void process(Result<T, E> result);
}
