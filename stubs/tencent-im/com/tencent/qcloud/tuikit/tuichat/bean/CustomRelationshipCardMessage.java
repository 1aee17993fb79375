// Stand-in for Tencent TUIKit (TUIChat, app-made card payload; not served by any registry), written from the app's calls.
// A relationship (CP) request or answer, in the shape of a Kotlin data class: the app's Java calls the defaults
// constructor (13 values, a bit mask of the ones to default, a marker), its Kotlin calls copy(). status: 0 request,
// 2 accepted, 3 dissolved (others: answered); handled 1 once answered. update_time and days are not named by the app's
// calls (it passes their defaults).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomRelationshipCardMessage implements Serializable {
    private String logo_url;
    private String name;
    private int id;
    private int type;
    private int other_id;
    private int user_id;
    private int status;
    private int handled;
    private String msgId;
    private String businessID = "relationship_card";
    private long apply_time;
    private long update_time;
    private int days;
    /** Set by the message view before a click is handed on: whether the logged-in user sent the card. */
    private boolean isSelf;

    public CustomRelationshipCardMessage() {
    }

    public CustomRelationshipCardMessage(String logo_url, String name, int id, int type, int other_id, int user_id, int status,
                                         int handled, String msgId, String businessID, long apply_time, long update_time, int days) {
        this.logo_url = logo_url;
        this.name = name;
        this.id = id;
        this.type = type;
        this.other_id = other_id;
        this.user_id = user_id;
        this.status = status;
        this.handled = handled;
        this.msgId = msgId;
        this.businessID = businessID;
        this.apply_time = apply_time;
        this.update_time = update_time;
        this.days = days;
    }

    /** Kotlin's defaults constructor: each set bit of mask (bit 0 = logo_url ... bit 12 = days) takes the default. */
    public CustomRelationshipCardMessage(String logo_url, String name, int id, int type, int other_id, int user_id, int status,
                                         int handled, String msgId, String businessID, long apply_time, long update_time, int days,
                                         int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : logo_url, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? 0 : id,
                (mask & 8) != 0 ? 0 : type, (mask & 16) != 0 ? 0 : other_id, (mask & 32) != 0 ? 0 : user_id,
                (mask & 64) != 0 ? 0 : status, (mask & 128) != 0 ? 0 : handled, (mask & 256) != 0 ? null : msgId,
                (mask & 512) != 0 ? "relationship_card" : businessID, (mask & 1024) != 0 ? 0L : apply_time,
                (mask & 2048) != 0 ? 0L : update_time, (mask & 4096) != 0 ? 0 : days);
    }

    public CustomRelationshipCardMessage copy() {
        CustomRelationshipCardMessage c = new CustomRelationshipCardMessage(logo_url, name, id, type, other_id, user_id, status,
                handled, msgId, businessID, apply_time, update_time, days);
        // Unlike the copy() of a Kotlin data class, which builds the new object from the 13
        // constructor values alone so that a property outside them, such as isSelf, takes its
        // initial value, this stub also carries isSelf over to the copy.
        c.isSelf = isSelf;
        return c;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOther_id() {
        return other_id;
    }

    public void setOther_id(int other_id) {
        this.other_id = other_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHandled() {
        return handled;
    }

    public void setHandled(int handled) {
        this.handled = handled;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public long getApply_time() {
        return apply_time;
    }

    public void setApply_time(long apply_time) {
        this.apply_time = apply_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomRelationshipCardMessage)) return false;
        CustomRelationshipCardMessage m = (CustomRelationshipCardMessage) o;
        return id == m.id && type == m.type && other_id == m.other_id && user_id == m.user_id && status == m.status
                && handled == m.handled && apply_time == m.apply_time && update_time == m.update_time && days == m.days
                && Objects.equals(logo_url, m.logo_url) && Objects.equals(name, m.name) && Objects.equals(msgId, m.msgId)
                && Objects.equals(businessID, m.businessID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(logo_url, name, id, type, other_id, user_id, status, handled, msgId, businessID, apply_time,
                update_time, days);
    }

    @Override
    public String toString() {
        return "CustomRelationshipCardMessage(logo_url=" + logo_url + ", name=" + name + ", id=" + id + ", type=" + type
                + ", other_id=" + other_id + ", user_id=" + user_id + ", status=" + status + ", handled=" + handled
                + ", msgId=" + msgId + ", businessID=" + businessID + ", apply_time=" + apply_time + ", update_time="
                + update_time + ", days=" + days + ")";
    }
}
