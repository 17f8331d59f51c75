/*
 * Immutable event holding a single JSON string that is set only in the constructor.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class ShowCancleEvent {

    private String jsonstr;

    public ShowCancleEvent(String jsonstr) {
        this.jsonstr = jsonstr;
    }

    public String getJsonstr() {
        return jsonstr;
    }
}
