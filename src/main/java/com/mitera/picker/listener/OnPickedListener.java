package com.mitera.picker.listener;

/** Told the options picked in up to three linked wheels, with their positions. */
public interface OnPickedListener<T> {
    void onPicked(T first, T second, T third, int firstPosition, int secondPosition, int thirdPosition);
}
