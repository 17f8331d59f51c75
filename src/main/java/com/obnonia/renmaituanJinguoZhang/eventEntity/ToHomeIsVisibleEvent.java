/*
 * Carries one int. The no-argument constructor leaves it at 0, and the other constructor stores
 * its parameter, named jinbi, into visitab.
 */
package com.obnonia.renmaituanJinguoZhang.eventEntity;

public class ToHomeIsVisibleEvent {
    private int visitab;
    public  ToHomeIsVisibleEvent( ){
    }
    public ToHomeIsVisibleEvent(int jinbi){
        this.visitab=jinbi;
    }

    public int getVisitab() {
        return visitab;
    }

    public void setVisitab(int visitab) {
        this.visitab = visitab;
    }
}
