/*
 * Immutable pair of an int state and a content string; both are fixed by the constructor and there
 * are no setters.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class TripOrderEntity {

    private int state;
    private String content;

    public TripOrderEntity(int state, String content) {
        this.state = state;
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public String getContent() {
        return content;
    }
}
