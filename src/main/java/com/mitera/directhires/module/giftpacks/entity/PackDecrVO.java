/*
 * Serializable value object that pairs a name with a list of text spans, each with start and end
 * indexes, a length, its text and a color.
 */
package com.mitera.directhires.module.giftpacks.entity;

import java.io.Serializable;
import java.util.List;

public class PackDecrVO implements Serializable {

    public String name;
    public List<Offsets> offsets;

    public static class Offsets implements Serializable {

        public int endIdx;
        public int length;
        public int startIdx;
        public String text;
        public String color;

    }
}
