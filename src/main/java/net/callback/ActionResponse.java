package net.callback;

/**
 * Base of every API response: the envelope fields that the server sends with each answer.
 * {@code code} is 0 on success; otherwise {@code message} tells why the call failed.
 * Subclasses add the body fields of their own call; Gson fills them from the same JSON object.
 */
public class ActionResponse {

    /** Result code of the call: 0 means success. */
    public int code;

    /** Message of the server, filled when the call failed. */
    public String message;

    /** Whether the server answered with the success code. */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
