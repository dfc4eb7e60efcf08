/*
 * Represents a contact or user entry that sorts alphabetically by a pinyin key. Both constructors
 * build that key from HZMark when it is not empty, otherwise from the name, and then take its
 * first character, uppercased, as the group letter start; anything outside A to Z, or a failure,
 * becomes "#". compareTo places every "#" entry after all lettered entries and orders the rest by
 * a case-insensitive comparison of pinyin. The setters change fields directly and never recompute
 * pinyin or start, so the sort key is fixed at construction unless it is replaced by hand.
 */
package com.teltelix.aiyuehealth.bean;

import android.text.TextUtils;

import com.teltelix.aiyuehealth.view.Cn2Spell;

import java.io.Serializable;

/**
 * Serializable, so a User can be serialized whole; Comparable, so a list of users can be sorted
 * with Collections.sort.
 */
public  class User implements Serializable, Comparable<User> {
    public String NickName;
    public String HZMark;
    public String MobileNo;
    public String time;
    /**
     * The sort key used by compareTo; the constructors set it from whatever Cn2Spell.getPinYins
     * returns.
     */
    public String pinyin;
    /**
     * After construction this always holds one letter from A to Z or "#".
     */
    public String start;           //第一个字的首字母(大写)
    public String content;
    public String PhotoUrl;
    /**
     * A selection flag that the caller passes in; nothing in this class reads it.
     */
    public boolean chechbox;
    public String AYUserGuid;

    public boolean isChechbox() {
        return chechbox;
    }

    public void setChechbox(boolean chechbox) {
        this.chechbox = chechbox;
    }

    /**
     * headerid is stored as PhotoUrl; MobileNo stays null with this constructor.
     */
    public User(String name, String headerid,String AYUserGuid,boolean chechbox,String HZMark) {
        this.PhotoUrl = headerid;
        this.NickName = name;
        this.AYUserGuid= AYUserGuid;
        this.chechbox = chechbox;
        this.HZMark = HZMark;
        // TextUtils.isEmpty is true for null and for "", so both fall back to the name.
        if (!TextUtils.isEmpty(HZMark)){
            this.pinyin = Cn2Spell.getPinYins(HZMark);
        }else {
            this.pinyin = Cn2Spell.getPinYins(name);
        }
        // substring throws if pinyin is empty, and a null pinyin makes the call throw as well;
        // either case is caught and start becomes "#". For example, pinyin "zhangsan" gives "Z".
        try {
            this.start = pinyin.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            this.start = "#";
        }

        // matches tests the whole string, so a first character such as "1" or "_" fails and
        // becomes "#", and the compareTo grouping only ever sees letters or "#".
        if (!start.matches("[A-Z]")) {
            this.start = "#";
        }
    }
    /**
     * Same steps as the other constructor plus MobileNo; the two copies of the pinyin and start
     * logic must be changed together.
     */
    public User(String name, String headerid,String AYUserGuid,boolean chechbox,String HZMark,String MobileNo) {
        this.PhotoUrl = headerid;
        this.MobileNo = MobileNo;
        this.NickName = name;
        this.AYUserGuid= AYUserGuid;
        this.chechbox = chechbox;
        this.HZMark = HZMark;
        if (!TextUtils.isEmpty(HZMark)){
            this.pinyin = Cn2Spell.getPinYins(HZMark);
        }else {
            this.pinyin = Cn2Spell.getPinYins(name);
        }
        try {
            this.start = pinyin.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            this.start = "#";
        }

        if (!start.matches("[A-Z]")) {
            this.start = "#";
        }
    }

    public String getHZMark() {
        return HZMark;
    }

    public void setHZMark(String HZMark) {
        this.HZMark = HZMark;
    }

    public String getAYUserGuid() {
        return AYUserGuid;
    }

    public void setAYUserGuid(String AYUserGuid) {
        this.AYUserGuid = AYUserGuid;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Does not update start, so after this call the group letter can disagree with the new key.
     */
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getStart() {
        return start;
    }

    /**
     * compareTo only checks whether start equals "#"; any other value sorts among the letters by
     * pinyin.
     */
    public void setStart(String start) {
        this.start = start;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time = time;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    /**
     * setHeaderid and getHeaderid are aliases for PhotoUrl, and setName and getName are aliases
     * for NickName.
     */
    public void setHeaderid(String headerid) {
        this.PhotoUrl = headerid;
    }

    public String getHeaderid() {
        return PhotoUrl;
    }

    public void setName(String name) {
        this.NickName = name;
    }

    public String getName() {
        return NickName;
    }

    /**
     * Example: a user with start "#" compared with one whose start is "A" returns 1, so the "#"
     * user sorts last. When both are "#" or both are letters, "Li" and "li" return 0 because case
     * is ignored. Equal results do not mean the users are equal.
     */
    @Override
    public int compareTo(User user) {
        if (this.start.equals("#") && !user.getStart().equals("#")) {
            return 1;
        } else if (!this.start.equals("#") && user.getStart().equals("#")) {
            return -1;
        } else {
            return pinyin.compareToIgnoreCase(user.getPinyin());
        }
    }

}
