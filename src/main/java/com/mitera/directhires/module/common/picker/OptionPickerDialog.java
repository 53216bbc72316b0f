/*
 * Wraps an OptionProvider into OptionPicker's DataProvider through a mutable Holder. The
 * superclass takes its provider in the constructor, but this provider is only set later through
 * setOptionProvider. Until one is set, the Holder reports two levels and null lists, and null
 * lists hide the wheels. The wheel count is fixed at the first show, so a three-level provider
 * must be set before show.
 */
package com.mitera.directhires.module.common.picker;

import android.content.Context;

import com.mitera.picker.listener.OnPickedListener;

import java.util.List;

/**
 * The linked-lists picker set up through an {@link OptionProvider}, with the start rows given by
 * their text.
 */
public class OptionPickerDialog extends OptionPicker {

    /** Gives the lists. */
    public interface OptionProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    /**
     * Forwards each call to whatever provider it holds at the moment of the call, so the provider
     * can be swapped after construction.
     */
    private static final class Holder implements DataProvider {
        OptionProvider provider;

        @Override
        public boolean isOnlyTwoLevels() {
            // With no provider this counts as two levels, so columnCount returns 2 rather than
            // calling through null.
            return provider == null || provider.isOnlyTwo();
        }

        @Override
        public List<String> provideFirstData() {
            return provider != null ? provider.provideFirstData() : null;
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            return provider != null ? provider.provideSecondData(firstIndex) : null;
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            return provider != null ? provider.provideThirdData(firstIndex, secondIndex) : null;
        }
    }

    private final Holder holder;

    public OptionPickerDialog(Context context) {
        this(context, new Holder());
    }

    /**
     * The same Holder instance is passed to super and stored here, so setOptionProvider reaches
     * the object the superclass reads from.
     */
    private OptionPickerDialog(Context context, Holder holder) {
        super(context, holder);
        this.holder = holder;
    }

    public void setOptionProvider(OptionProvider provider) {
        holder.provider = provider;
    }

    /** Starts on the rows with these texts (the first row where one isn't found). */
    public void setSelectedItem(String first, String second) {
        // Example: if the first list is ["A","B"] and first is "B", one is 1, and second is then
        // looked up in provideSecondData(1). A text that is missing, or null or empty, gives row
        // 0. The third row always starts at 0.
        int one = indexOf(holder.provideFirstData(), first);
        int two = indexOf(holder.provideSecondData(one), second);
        setSelectedItems(one, two, 0);
    }

    public void setCycleEnabled(boolean enabled) {
        setCyclic(enabled);
    }

    /**
     * Takes the raw listener type and forwards it to the typed setter, so callers without a type
     * argument still compile.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setOnPickedListener(OnPickedListener listener) {
        super.setOnPickedListener(listener);
    }
}
