/*
 * Stand-in for the Shumeng device-ID SDK's Listener (cn.shuzilm.core), which no registry here
 * serves: receives an ID.
 */
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
