/*
 * Global, mutable ad platform app ids that can be reassigned at runtime.
 */
package com.garsafen.chat.sdk

// The ad platforms' app ids, used while the server's config names none.
var CSJ_APP_ID = "YOUR_CSJ_APP_ID"
var GDT_APP_ID = "YOUR_GDT_APP_ID"
var KUAI_SHOU_APP_ID = "YOUR_KUAI_SHOU_APP_ID"
