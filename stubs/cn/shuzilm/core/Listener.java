/*
 * Stand-in for the ShuMeng device-id SDK (cn.shuzilm.core), which no registry serves. Only the
 * callback the SDK's listener implements: it receives the queried device id.
 */
package cn.shuzilm.core;

public interface Listener {

    void handler(String id);
}
