package com.teltelix.aiyuehealth.bean;

import java.util.List;

/**
 * Reply of Question?: {status, msg, data}, data being the list of questions with their answers.
 */
public class CommonProblemBean {
    public int status;
    public String msg;
    public List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Title : 问题
         * Content : 回答（富文本）
         */
        public String Title;
        public String Content;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
