package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the pay combo call, as the server's JSON names its fields.
 */
public class PayComboResponse extends ActionResponse {

    public List<PayCombo> payCombos;

    public static class PayCombo implements Serializable {

        public int currentPrice;

        public boolean selected;
    }
}
