/*
 * Bundles four strings (id, identity, name and photo) that are given all at once to the only
 * constructor, so every instance starts with each member set to exactly what was passed, null
 * included. The setters can change any of them later; nothing checks their content.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class UploadAuthenticationBean {

    private String id;
    private String identity;
    private String name;
    private String photo;

    public UploadAuthenticationBean(String id, String identity, String name, String photo) {
        this.id = id;
        this.identity = identity;
        this.name = name;
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
