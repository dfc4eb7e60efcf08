/*
 * Holds one entry of a message list in public fields, with accessors that only copy values in and
 * out. Type and IsRead are separate fields, and nothing here derives one from the other.
 */
package com.teltelix.aiyuehealth.bean;

/**
 * ************************************
 * 系统消息
 * ***********************************
 */
public class MessageListBean {
    public String AYUserGuid;//本人guid
    public String MessageGuid;
    public String NickName;
    public String PhotoUrl;
    public String Content;
    public String Date;
    public int Type;//信息是否查看
    /**
     * NO is a plain int that defaults to 0 when never set; the class neither orders entries nor
     * checks that numbers are unique.
     */
    public int NO;
    public String HZMark;//患者状态
    /**
     * The field name already starts with Is, so the boolean getter becomes isIsRead; the value is
     * false until set.
     */
    public boolean IsRead;

    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean read) {
        IsRead = read;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getNO() {
        return NO;
    }

    /**
     * this is needed because the parameter shares the field's name; without it the assignment
     * would change nothing.
     */
    public void setNO(int NO) {
        this.NO = NO;
    }


    public String getAYUserGuid() {
        return AYUserGuid;
    }

    public void setAYUserGuid(String AYUserGuid) {
        this.AYUserGuid = AYUserGuid;
    }

    public String getMessageGuid() {
        return MessageGuid;
    }

    public void setMessageGuid(String messageGuid) {
        MessageGuid = messageGuid;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getHZMark() {
        return HZMark;
    }

    public void setHZMark(String HZMark) {
        this.HZMark = HZMark;
    }
}
