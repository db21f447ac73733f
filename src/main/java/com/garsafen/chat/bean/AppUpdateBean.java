/*
 * Holds app-update information mapped by Gson, using SerializedName to link snake_case JSON keys
 * such as "apk_url" and "version_code" to camelCase fields. channel and progress have no
 * annotation, so they match the JSON keys "channel" and "progress" by field name. Plain getters
 * and setters expose every field, and toString renders all fields except progress as one line for
 * logging.
 */
package com.garsafen.chat.bean;

import com.google.gson.annotations.SerializedName;
import com.garsafen.base.bean.BaseBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringAppendUtils;
import unnamed.StringBuilderFactory;

public final class AppUpdateBean extends BaseBean {
    @SerializedName("apk_url")
    @Nullable
    private String apkUrl;

    @Nullable
    private String channel;

    /**
     * This is a plain int, so it stays 0 when the key is absent from the JSON.
     */
    @SerializedName("force_upgrade")
    private int forceUpgrade;

    @SerializedName("package_name")
    @Nullable
    private String packageName;

    /**
     * progress can be read from a "progress" key if one is present, and setProgress can change it
     * later; it is left out of toString.
     */
    private int progress;

    /**
     * The JSON key "upgrade_info" fills updateContent, so the key and the field name differ.
     */
    @SerializedName("upgrade_info")
    @Nullable
    private String updateContent;

    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("version_name")
    @Nullable
    private String versionName;

    @Nullable
    public final String getApkUrl() {
        return this.apkUrl;
    }

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    public final int getForceUpgrade() {
        return this.forceUpgrade;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Nullable
    public final String getUpdateContent() {
        return this.updateContent;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @Nullable
    public final String getVersionName() {
        return this.versionName;
    }

    public final void setApkUrl(@Nullable String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public final void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    public final void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public final void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setUpdateContent(@Nullable String updateContent) {
        this.updateContent = updateContent;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(@Nullable String versionName) {
        this.versionName = versionName;
    }

    @Override
    @NotNull
    public String toString() {
        // The output starts with the label "ApplyUpdataBean", not the class name, so searches in
        // logs must use that label.
        StringBuilder append = StringBuilderFactory.newStringBuilder("ApplyUpdataBean{package_name='");
        String str = this.packageName;
        // The earlier fields go through StringBuilder.append, so a null String prints as "null".
        // For example, packageName "a" with a null channel gives ApplyUpdataBean{package_name='a',
        // channel='null', …. The last two pieces, updateContent and the closing "'}", are added
        // through appendTwo.
        return StringAppendUtils.appendTwo(append.append(str).append("', channel='").append(this.channel).append("', apk_url='").append(this.apkUrl).append("', version_code=").append(this.versionCode).append(", force_upgrade=").append(this.forceUpgrade).append(", upgrade_info='"), this.updateContent, "'}");
    }
}
