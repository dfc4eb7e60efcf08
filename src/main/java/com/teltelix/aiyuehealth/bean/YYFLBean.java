/*
 * Holds one type entry as an id and name pair, both Strings, in public fields behind plain getters
 * and setters.
 */
package com.teltelix.aiyuehealth.bean;

public class YYFLBean {
    /**
     * TypeID : TypeID
     * TypeName : TypeName
     */

    public String TypeID;
    public String TypeName;

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}
