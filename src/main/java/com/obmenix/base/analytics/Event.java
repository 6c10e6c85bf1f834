/*
 * A mutable analytics event made of a name plus string attributes and numeric metrics. It is
 * filled through chained withAttribute and withMetric calls and read back by senders through
 * getName and the two forEach methods.
 */
package com.obmenix.base.analytics;

import java.util.HashMap;
import java.util.Map;

import java9.util.function.BiConsumer;

public class Event {

    private String name;
    protected Map<String,String> attributes;
    protected Map<String,Double> metrics;

    public Event(String name){
        this.name = name;
        // Because both maps are HashMaps, a repeated key keeps only the last value put, and the
        // forEach methods visit entries in no fixed order.
        this.attributes = new HashMap<>();
        this.metrics = new HashMap<>();
    }

    public Event withMetric(String key, Number val){
        // Any Number is widened to double, so an int 5 or a long 5 is stored as 5.0, and a null
        // val throws NullPointerException.
        metrics.put(key, val.doubleValue());
        return this;
    }

    public Event withAttribute(String key, String val){
        attributes.put(key, val);
        return this;
    }

    public String getName(){
        return this.name;
    }

    public void forEachMetric(BiConsumer<String, Double> consumer){
        for (Map.Entry<String,Double> entry : metrics.entrySet()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }

    public void forEachAttribute(BiConsumer<String, String> consumer){
        for (Map.Entry<String,String> entry : attributes.entrySet()) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String toString() {
        return "Event{" +
                "name='" + name + '\'' +
                ", attributes=" + attributes +
                ", metrics=" + metrics +
                '}';
    }
}
