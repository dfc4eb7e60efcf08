/*
 * Holds a name, an int imageId and a jiage string for one item. The constructor sets all three,
 * and the setters can change each one afterwards.
 */
package com.teltelix.aiyuehealth.bean;

public class Fruit2 {

    public String name;
    public int imageId;
    public String jiage;

    /**
     * No no-argument constructor exists, so every instance must be built with all three values.
     */
    public Fruit2(String name, int imageId,String jiage) {
        this.name = name;
        this.imageId = imageId;
        this.jiage = jiage;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getJiage() {
        return jiage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }
}
