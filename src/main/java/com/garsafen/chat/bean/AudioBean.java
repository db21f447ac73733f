/*
 * Holds one voice or music item. value and audioUrl are the two strings from the response, and
 * both start as empty strings. selected and playing are the two flags that bindAudio reads to draw
 * the row.
 */
package com.garsafen.chat.bean;

import com.google.gson.annotations.SerializedName;
import com.garsafen.base.bean.BaseBean;

import org.jetbrains.annotations.NotNull;

/**
 * One dubbing voice or background music of the make-video config. value is what the make-video
 * request sends; audioUrl is the sample the dialogs play.
 */
public final class AudioBean extends BaseBean {

    @SerializedName("value")
    @NotNull
    private String value = "";

    @SerializedName("audio_url")
    @NotNull
    private String audioUrl = "";

    /**
     * Each flag has both a get reader and an is reader that return the same field, so callers may
     * use either name.
     */
    private boolean selected;

    /**
     * playing decides the play icon's state in bindAudio and, together with the list's loading
     * flag, whether the loading mark shows.
     */
    private boolean playing;

    @NotNull
    public final String getValue() {
        return value;
    }

    public final void setValue(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getAudioUrl() {
        return audioUrl;
    }

    public final void setAudioUrl(@NotNull String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean getPlaying() {
        return playing;
    }

    public final boolean isPlaying() {
        return playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
