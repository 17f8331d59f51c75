/*
 * Pairs an int id with an int status.
 */
package com.obnonia.renmaituanJinguoZhang.me.entity;

public class CommonEntity {

    private int id;
    private int status;

    /**
     * The only constructor needs both values, so no instance exists without them, though the
     * setters may change them later.
     */
    public CommonEntity(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
