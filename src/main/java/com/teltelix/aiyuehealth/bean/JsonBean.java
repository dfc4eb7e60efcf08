package com.teltelix.aiyuehealth.bean;

import java.util.List;

/**
 * One region of assets/region.json: province → city → district, each {name, children}.
 */
public class JsonBean {
    public String name;
    public List<JsonBean> children;

    public String getName() {
        return name;
    }

    public List<JsonBean> getChildren() {
        return children;
    }
}
