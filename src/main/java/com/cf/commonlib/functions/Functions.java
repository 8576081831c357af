/*
 * Generic supplier contract: invoke takes no arguments and returns a T.
 */
package com.cf.commonlib.functions;

public interface Functions<T> {
    public T invoke();
}
