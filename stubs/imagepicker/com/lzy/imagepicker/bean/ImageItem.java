/*
 * Stands in for the image picker library's ImageItem (com.lzy.imagepicker.bean), which no registry
 * serves: one picked (or listed) image, passed in result intents as Serializable: its name, path
 * and pixel size (0 when unknown). The app also keeps an id and a local path in it.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /**
     * No equals is defined here, so two items with the same path are equal only if they are the
     * same object. The library's ImageItem counts items as equal when their path and add time
     * match.
     */
    public String name;
    public String path;
    public int width;
    public int height;
    public int id;
    public String localPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
