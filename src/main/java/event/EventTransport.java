/*
 * Sends an encoded payload string with extras and reports the outcome as a SendResult.
 */
package event;

import transport.SendResult;

public interface EventTransport {

    SendResult send(String payload, Encoding encoding, EventExtras extras);

}
