/*
 * Callback that receives the text a user submits from an input.
 */
package app.shop.web;

public interface InputCallback {
    void onInput(String param);
}
