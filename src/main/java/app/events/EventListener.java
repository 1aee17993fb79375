/*
 * Callback interface that receives one event object through onEvent.
 */
package app.events;

public interface EventListener {

    void onEvent(pa.b_2 event);
}
