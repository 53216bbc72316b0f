package net.api;

import net.callback.ActionResponse;

import java.io.Serializable;

/**
 * Answer of the flash employ card call, as the server's JSON names its fields.
 */
public class FlashEmployCardResponse extends ActionResponse {

    public int flashEmployCardShow;
    
    public CardInfo flashEmployCardinfo;


    public static class CardInfo implements Serializable {

        public int dataFrom;
    }
}
