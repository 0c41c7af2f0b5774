/*
 * Generic EventBus message that carries an int type, an int id and any payload object.
 */
package com.android.scjkgj.bean;

/**
 * EventBus 消息：type 区分事件，object 携带数据
 */
public class EventBusEntity {

    private int type;

    private int id;

    private Object object;

    public EventBusEntity() {
    }

    /**
     * This constructor leaves id at its default of 0, so call setId when a receiver needs it.
     */
    public EventBusEntity(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
