/*
 * Holds one chat row's state and one parsed chat answer in a single class. Gson fills answer and
 * session_id, and the other fields hold row state. getItemType returns chatType, so a multi-type
 * chat list picks the layout from it. globalSessionId is one static value for the whole process,
 * read and written through the class rather than through any row.
 */
package com.garsafen.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garsafen.base.bean.BaseBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One chat row, and one answer of the chat server (its first answer carries the session id, the
 * streamed lines fill the answer). chatType is the row type: 1 answer, 2 question, 3 picture, 4
 * no-free-times hint. Rows are kept in MMKV by Java serialization.
 */
public final class ChatContentBean extends BaseBean implements MultiItemEntity {

    /**
     * The session of the home chat, shared by every screen that asks without its own session.
     */
    @NotNull
    public static String globalSessionId = "";

    /**
     * Since the field is static, the new value applies to every instance and every screen at once.
     */
    public static void setGlobalSessionId(@NotNull String sessionId) {
        globalSessionId = sessionId;
    }

    /**
     * Plain int with no SerializedName; the response keys that Gson reads are answer and
     * session_id.
     */
    private int id;

    @SerializedName("answer")
    @Nullable
    private String answer;

    /**
     * Has no SerializedName; it is the value returned as the item type.
     */
    private int chatType;

    /**
     * The row the answer belongs to; -1 means the row the request was made for.
     */
    private int implicitId = -1;

    /**
     * getLoading and isLoading both return this field, so either name reads it.
     */
    private boolean loading;

    @Nullable
    private String imagePath;

    private boolean startLoading;

    @Nullable
    private String headUrl;

    private int statusCode;

    /**
     * Starts as an empty string, so the getter never sees the initial null of a plain String
     * field.
     */
    @SerializedName("session_id")
    @NotNull
    private String sessionId = "";

    private boolean flowResponseComplete;

    /**
     * The field named isContinue is read through isContinue and written through setContinue, the
     * Java bean form for a boolean named that way.
     */
    private boolean isContinue;

    private boolean showLookVideoView;

    /**
     * Like loading, it has both a get reader and an is reader returning the same field.
     */
    private boolean homeChat;

    private int selectStatus;

    /**
     * Nullable, and it stays null until setTipWords is called or the field is filled another way.
     */
    @Nullable
    private List<String> tipWords;

    private int playStatus;

    /**
     * Read through isDel and written through setDel, following the same bean naming as isContinue.
     */
    private boolean isDel;

    /**
     * Returns chatType unchanged, so a row whose chatType changes gets a different view type at
     * its next bind.
     */
    @Override
    public int getItemType() {
        return chatType;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Nullable
    public final String getAnswer() {
        return answer;
    }

    /**
     * Replaces the whole text; nothing here appends to an existing answer.
     */
    public final void setAnswer(@Nullable String answer) {
        this.answer = answer;
    }

    public final int getChatType() {
        return chatType;
    }

    public final void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public final int getImplicitId() {
        return implicitId;
    }

    public final void setImplicitId(int implicitId) {
        this.implicitId = implicitId;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Nullable
    public final String getImagePath() {
        return imagePath;
    }

    public final void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }

    public final boolean isStartLoading() {
        return startLoading;
    }

    public final void setStartLoading(boolean startLoading) {
        this.startLoading = startLoading;
    }

    @Nullable
    public final String getHeadUrl() {
        return headUrl;
    }

    public final void setHeadUrl(@Nullable String headUrl) {
        this.headUrl = headUrl;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @NotNull
    public final String getSessionId() {
        return sessionId;
    }

    /**
     * The parameter is marked NotNull, matching the empty-string start of the field.
     */
    public final void setSessionId(@NotNull String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean getFlowResponseComplete() {
        return flowResponseComplete;
    }

    public final void setFlowResponseComplete(boolean flowResponseComplete) {
        this.flowResponseComplete = flowResponseComplete;
    }

    public final boolean isContinue() {
        return isContinue;
    }

    /**
     * Sets the isContinue field; the setter drops the "is" prefix in its name.
     */
    public final void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public final boolean getShowLookVideoView() {
        return showLookVideoView;
    }

    public final void setShowLookVideoView(boolean showLookVideoView) {
        this.showLookVideoView = showLookVideoView;
    }

    public final boolean getHomeChat() {
        return homeChat;
    }

    public final boolean isHomeChat() {
        return homeChat;
    }

    public final void setHomeChat(boolean homeChat) {
        this.homeChat = homeChat;
    }

    public final int getSelectStatus() {
        return selectStatus;
    }

    public final void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    @Nullable
    public final List<String> getTipWords() {
        return tipWords;
    }

    public final void setTipWords(@Nullable List<String> tipWords) {
        this.tipWords = tipWords;
    }

    public final int getPlayStatus() {
        return playStatus;
    }

    public final void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public final boolean isDel() {
        return isDel;
    }

    public final void setDel(boolean isDel) {
        this.isDel = isDel;
    }
}
