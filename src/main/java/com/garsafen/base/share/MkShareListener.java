/*
 * One callback, registered through ShareExecutor.registerShareListener, that carries no result.
 */
package com.garsafen.base.share;

/**
 * Told when a share ends (done, failed or cancelled).
 */
public interface MkShareListener {
    void onComplete();
}
