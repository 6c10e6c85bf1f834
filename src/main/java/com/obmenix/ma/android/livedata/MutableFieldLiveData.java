package com.obmenix.ma.android.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData holding a mutable object: setFields changes the held object in place and then tells
 * the observers, as if a new value had been set.
 */
public class MutableFieldLiveData<T> extends MutableLiveData<T> {

    public interface FieldSetter<T> {
        void set(T value);
    }

    /**
     * Nothing happens while no value is held. Call on the main thread, like setValue.
     */
    public void setFields(FieldSetter<T> setter) {
        T value = getValue();
        if (value != null) {
            setter.set(value);
            // Setting the same object again is what notifies observers; they get the instance they
            // already had, so old and new can't be compared.
            setValue(value);
        }
    }
}
