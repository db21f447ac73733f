package com.garsafen.base.share;

/**
 * What is shared.
 */
public class ShareItem {
}
