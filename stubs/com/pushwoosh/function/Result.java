// Stand-in for Pushwoosh's Result (the Pushwoosh SDK is not served): the data of a finished operation.
package com.pushwoosh.function;

public class Result<T, E extends Exception> {
    private final T data;

    private Result(T data) {
        this.data = data;
    }

    public static <T, E extends Exception> Result<T, E> success(T data) {
        return new Result<>(data);
    }

    /**
     * The stand-in's operations are local and don't fail.
     */
    public boolean isSuccess() {
        return true;
    }

    public T getData() {
        return data;
    }
}
