/*
 * Holds two strings, jinbi and type. Both stay null after the no-argument constructor until the
 * setters fill them, while the two-argument constructor sets both in that order.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class JinDialogShowEvent {
    private String jinbi;
    private String type;

    public JinDialogShowEvent( ){
    }
    public JinDialogShowEvent(String jinbi,String type){
        this.jinbi=jinbi;
        this.type=type;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
