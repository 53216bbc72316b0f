package com.mitera.directhires.module.common.picker;

import android.content.Context;

import com.mitera.picker.listener.OnPickedListener;

import java.util.List;

/**
 * Picks from two or three linked lists of text (the second list depends on the first pick, the
 * third on the first two), as its {@link DataProvider} gives them.
 */
public class OptionPicker extends WheelPickerDialog {

    /** Gives the lists. */
    public interface DataProvider {
        boolean isOnlyTwoLevels();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    private final DataProvider provider;
    private OnPickedListener<String> listener;

    public OptionPicker(Context context, DataProvider provider) {
        super(context);
        this.provider = provider;
    }

    public void setOnPickedListener(OnPickedListener<String> listener) {
        this.listener = listener;
    }

    /** The positions to start on. */
    public void setSelectedItems(int first, int second, int third) {
        setInitial(first, second, third);
    }

    /** The wheels never wrap round. */
    public void setCyclic(boolean cyclic) {
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setCanLoop(cyclic);
        }
    }

    @Override
    protected int columnCount() {
        return provider.isOnlyTwoLevels() ? 2 : 3;
    }

    @Override
    protected List<String> columnData(int column, int[] selected) {
        if (column == 0) {
            return provider.provideFirstData();
        }
        if (column == 1) {
            return provider.provideSecondData(selected[0]);
        }
        return provider.provideThirdData(selected[0], selected[1]);
    }

    @Override
    protected void onConfirm(int[] selected) {
        if (listener == null) {
            return;
        }
        String[] picked = new String[3];
        int[] pos = new int[3];
        for (int i = 0; i < selected.length; i++) {
            pos[i] = selected[i];
            picked[i] = wheels.get(i).getSelectedItem();
        }
        listener.onPicked(picked[0], picked[1], picked[2], pos[0], pos[1], pos[2]);
    }
}
