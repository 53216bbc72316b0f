package net.api;

import java.io.Serializable;
import java.util.List;
import net.callback.ActionResponse;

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
