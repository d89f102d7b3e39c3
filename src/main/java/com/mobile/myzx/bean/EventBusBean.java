/*
 * Serializable event payload wrapping one mutable message string, which subscribers read through
 * the getter.
 */
package com.mobile.myzx.bean;

import java.io.Serializable;

public class EventBusBean implements Serializable {

    /**
     * Null if the constructor was given null.
     */
    private String eventMessage;

    public EventBusBean(String eventMessage) {
        this.eventMessage = eventMessage;
    }

    public String getEventMessage() {
        return eventMessage;
    }

    public void setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
    }

}
