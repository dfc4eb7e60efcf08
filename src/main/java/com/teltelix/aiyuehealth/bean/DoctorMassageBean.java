/*
 * Holds one message entry with a title, content, date text and a sequence number; the getters and
 * setters only read and write the public fields.
 */
package com.teltelix.aiyuehealth.bean;

//Title": 0, //标题
//        "Content": 0, //内容
//        "Date": 0, //时间
//        "NO": 0 //序号

public class DoctorMassageBean {

    /**
     * Title : 0
     * Content : 0
     * Date : 0
     * NO : 0
     */

    public String Title;
    public String Content;
    public String Date;
    /**
     * An int, so an entry with no number reads 0, while the three String fields read as null.
     */
    public int NO;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
