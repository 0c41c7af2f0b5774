/*
 * Callback interface whose single method receives an arbitrary Object argument.
 */
package com.android.scjkgj.callback;

public interface EventBusInterface {

    void event(Object position);
}
